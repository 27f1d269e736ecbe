/*
 * An immutable text style (optional text, size, spacing) that can pass through a Parcel.
 * writeToParcel writes a string and then two floats. The Parcel constructor reads them back in
 * that same order, and CREATOR calls that constructor. Any new field must be added to both sides
 * at the same position.
 */
package app.model.crop;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

/**
 * <p>说明：文本样式</p>
 */
public class TextStyle implements Parcelable {

    /**
     * <p>字段说明：对应的文本</p>
     */
    @Nullable
    public final String text;

    /**
     * <p>字段说明：字号</p>
     */
    public final float size;

    /**
     * <p>字段说明：文字间距</p>
     */
    public final float spacing;

    /**
     * <p>方法说明：从 Parcel 创建 TextStyle 实例</p>
     */
    public TextStyle(Parcel parcel) {
        // The read order must match the write order in writeToParcel exactly, or size and spacing
        // would swap or misread.
        this.text = parcel.readString();
        this.size = parcel.readFloat();
        this.spacing = parcel.readFloat();
    }

    /**
     * <p>方法说明：构造 TextStyle 实例</p>
     */
    public TextStyle(@Nullable String text, float size, float spacing) {
        this.text = text;
        this.size = size;
        this.spacing = spacing;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no special objects such as file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.text);
        dest.writeFloat(this.size);
        dest.writeFloat(this.spacing);
    }

    /**
     * <p>字段说明：Parcelable 创建器</p>
     */
    public static final Creator<TextStyle> CREATOR =
            new Creator<TextStyle>() {
                public TextStyle createFromParcel(Parcel source) {
                    return new TextStyle(source);
                }

                // Returns an array of the requested length with every slot null.
                public TextStyle[] newArray(int size) {
                    return new TextStyle[size];
                }
            };
}

/*
 * Describes one menu item. Its six final fields set its identity, and its public mutable fields
 * set its layout and look. equals and hashCode use exactly the six final fields. Changing offset,
 * fallbackColor, elevation, alpha, scale, font or textSize therefore never changes equality, and
 * never moves an entry already stored in a hash set. fallbackColor starts as gray. The other
 * mutable fields start at Java's defaults, so alpha and scale are 0 until they are set.
 */
package menu;

import java.util.Objects;

import android.graphics.Color;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.FontRes;

import strings.StringDecoder;

public final class MenuEntry {
    public final int itemId;
    public final CharSequence title;
    public final int iconRes;

    public final boolean enabled;

    public final int color;
    public final boolean visible;

    public float offsetX, offsetY;
    public int fallbackColor;

    public float elevation;
    public float alpha;
    public float scale;

    @FontRes
    public int fontResId;
    public float textSize;

    public MenuEntry(int itemId, CharSequence title, @DrawableRes int iconRes, boolean enabled, @ColorInt int color, boolean visible) {
        StringDecoder.decode("");
        this.itemId = itemId;
        this.title = title;
        this.iconRes = iconRes;
        this.enabled = enabled;
        this.color = color;
        this.visible = visible;
        this.fallbackColor = Color.GRAY;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // A null argument also fails this test and gives false.
        if (!(obj instanceof MenuEntry)) {
            return false;
        }
        MenuEntry other = (MenuEntry) obj;
        if (itemId != other.itemId) {
            return false;
        }
        // Objects.equals lets two null titles count as equal.
        if (!Objects.equals(title, other.title)) {
            return false;
        }
        if (iconRes != other.iconRes) {
            return false;
        }
        if (enabled != other.enabled) {
            return false;
        }
        if (color != other.color) {
            return false;
        }
        return visible == other.visible;
    }

    @Override
    public int hashCode() {
        int result = itemId;
        // Uses the 31-multiplier scheme. Example: itemId 1, title "A", icon 0, enabled, color 0
        // and visible gives 1, then 96, 2976, 92257, 2859967 and finally 88658978.
        result = 31 * result + title.hashCode();
        result = 31 * result + iconRes;
        result = 31 * result + (enabled ? 1 : 0);
        result = 31 * result + color;
        result = 31 * result + (visible ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode(""));
        builder.append(itemId).append("");
        builder.append(title);
        builder.append(StringDecoder.decode(""));
        builder.append(iconRes).append("");
        builder.append(enabled);
        builder.append(StringDecoder.decode(""));
        builder.append(color).append("");
        return builder.append(visible).append(')').toString();
    }
}

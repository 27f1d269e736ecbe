/*
 * Handles two click actions on a short-video screen. Both read a value from the params map under a
 * decoded key and use the holder's activity context. Action 0 shows a loading dialog, then has
 * Glide load that value as a bitmap into a ShortVideoCoverLoader, which receives the result
 * asynchronously. Any other action opens an input dialog prefilled with the map value and a name
 * built from the current time. Exceptions inside either try block are printed and swallowed.
 */
package app.toollisteners;

import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.ralverel.yuntu.activity.ShortVideoActivityHolder;
import com.ralverel.yuntu.activity.ShortVideoCoverLoader;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Objects;

import strings.StringDecoder;
import app.dialog.DialogUtils;

public final class MapActionClickListener implements View.OnClickListener {
    public final int action;

    public final ShortVideoActivityHolder shortVideoActivity;
    public final HashMap params;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                ShortVideoActivityHolder holder = shortVideoActivity;
                HashMap map = params;
                // This sits outside the try block, so a null holder throws NullPointerException to
                // the caller instead of being swallowed.
                Objects.requireNonNull(holder);

                try {
                    DialogUtils.showLoadingDialog(holder.activity.context);
                    // String.valueOf turns a missing map entry into the text "null" rather than
                    // throwing, so Glide is then handed that string as its source.
                    RequestBuilder builder = Glide.with(holder.activity.context).asBitmap().load(String.valueOf(map.get(StringDecoder.decode(""))));
                    builder.into(new ShortVideoCoverLoader(holder));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            default: {
                ShortVideoActivityHolder holder = shortVideoActivity;
                HashMap map = params;
                Objects.requireNonNull(holder);

                try {
                    DialogUtils.showInputDialog(holder.activity.context, StringDecoder.decode(""), StringDecoder.decode(""), String.valueOf(map.get(StringDecoder.decode(""))), StringDecoder.decode(""), StringDecoder.decode("") + new SimpleDateFormat(StringDecoder.decode("")).format(new Date()) + StringDecoder.decode(""));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public MapActionClickListener(ShortVideoActivityHolder holder, HashMap map, int i) {
        this.action = i;
        this.shortVideoActivity = holder;
        this.params = map;
    }
}

/*
 * Routes a main click to one of thirty activity screens. Each constructor stores one activity type
 * as an untyped target together with a matching number, and onClick switches on that number, casts
 * the target back and calls the activity's static handler with it and the clicked view. The
 * constructor's number and its case must name the same type, since the cast is the only check.
 * Every Picture-prefixed type here routes to onPickClick or pickImage, and the twenty types shared
 * with ExtraClickListener reach a different handler there, such as JsonFormatActivity's
 * onFormatClick here against onCopyClick there.
 */
package app.toollisteners;

import android.view.View;

import com.ralverel.yuntu.activity.AbbreviationActivity;
import com.ralverel.yuntu.activity.ApkActivity;
import com.ralverel.yuntu.activity.AttributionActivity;
import com.ralverel.yuntu.activity.BiliActivity;
import com.ralverel.yuntu.activity.BrowserActivity;
import com.ralverel.yuntu.activity.ConversionActivity;
import com.ralverel.yuntu.activity.DebugActivity;
import com.ralverel.yuntu.activity.DictionaryActivity;
import com.ralverel.yuntu.activity.ExtractAudioActivity;
import com.ralverel.yuntu.activity.FirstActivity;
import com.ralverel.yuntu.activity.IdiomActivity;
import com.ralverel.yuntu.activity.JsonFormatActivity;
import com.ralverel.yuntu.activity.LedTextActivity;
import com.ralverel.yuntu.activity.LevelActivity;
import com.ralverel.yuntu.activity.MorseActivity;
import com.ralverel.yuntu.activity.MusicActivity;
import com.ralverel.yuntu.activity.PhotoViewActivity;
import com.ralverel.yuntu.activity.PictureBlurActivity;
import com.ralverel.yuntu.activity.PictureClarityActivity;
import com.ralverel.yuntu.activity.PictureColourActivity;
import com.ralverel.yuntu.activity.PictureCompressActivity;
import com.ralverel.yuntu.activity.PictureGifmakerActivity;
import com.ralverel.yuntu.activity.PictureGreyActivity;
import com.ralverel.yuntu.activity.PictureHideActivity;
import com.ralverel.yuntu.activity.PicturePixelActivity;
import com.ralverel.yuntu.activity.PictureSearchActivity;
import com.ralverel.yuntu.activity.PictureSketchActivity;
import com.ralverel.yuntu.activity.PictureTextActivity;
import com.ralverel.yuntu.activity.PictureWaterActivity;
import com.ralverel.yuntu.activity.QrcodeActivity;

/**
 * Sends a main click to a static handler of the activity it was built with. One class serves
 * thirty activity types.
 */
public final class MainClickListener implements View.OnClickListener {
    /**
     * position is fixed by which constructor ran, and onClick switches on it.
     */
    public final int position;
    /**
     * Held as Object. The matching case casts it back to the type its constructor took.
     */
    public final Object target;

    /**
     * Each constructor's number must equal the case that casts target to that same type. A
     * mismatch throws ClassCastException on click. These numbers belong to this class only, and
     * ExtraClickListener numbers the same activities differently.
     */
    public MainClickListener(AbbreviationActivity abbreviationActivity) {
        // The overload, and with it this number, is fixed at compile time by the argument's
        // declared type rather than the object's runtime class.
        this.position = 0;
        // A null argument is stored unchanged; casting null never throws, so onBackClick would
        // receive null on click.
        this.target = abbreviationActivity;
    }

    public MainClickListener(PictureColourActivity pictureColourActivity) {
        // Worked through: position 19 selects case 19, the cast to PictureColourActivity succeeds,
        // and onPickClick receives the activity and the view; ExtraClickListener gives this
        // activity 20 and onSaveClick.
        this.position = 19;
        this.target = pictureColourActivity;
    }

    public MainClickListener(PictureGifmakerActivity pictureGifmakerActivity) {
        this.position = 21;
        this.target = pictureGifmakerActivity;
    }

    public MainClickListener(PictureSketchActivity pictureSketchActivity) {
        this.position = 26;
        this.target = pictureSketchActivity;
    }

    public MainClickListener(PictureSearchActivity pictureSearchActivity) {
        // PictureSearchActivity is one of ten types only this class accepts; ExtraClickListener
        // has no constructor for it.
        this.position = 25;
        this.target = pictureSearchActivity;
    }

    public MainClickListener(BiliActivity biliActivity) {
        this.position = 3;
        this.target = biliActivity;
    }

    public MainClickListener(DebugActivity debugActivity) {
        // DebugActivity's main click goes to onBackClick here, while ExtraClickListener routes it
        // to onCopyClick.
        this.position = 6;
        this.target = debugActivity;
    }

    public MainClickListener(DictionaryActivity dictionaryActivity) {
        this.position = 7;
        this.target = dictionaryActivity;
    }

    public MainClickListener(LevelActivity levelActivity) {
        this.position = 13;
        this.target = levelActivity;
    }

    public MainClickListener(PhotoViewActivity photoViewActivity) {
        // PhotoViewActivity's main click saves rather than picks, unlike the other image screens'
        // main clicks here.
        this.position = 16;
        this.target = photoViewActivity;
    }

    /**
     * 29 has no case of its own and reaches the default branch. A new activity needs an unused
     * number and its own case, or it too would fall into default.
     */
    public MainClickListener(QrcodeActivity qrcodeActivity) {
        this.position = 29;
        // The thirty constructors use 0 to 29 once each and position is final, so 29 is the only
        // value default ever receives and only this constructor sets it.
        this.target = qrcodeActivity;
    }

    public MainClickListener(PictureTextActivity pictureTextActivity) {
        this.position = 27;
        this.target = pictureTextActivity;
    }

    public MainClickListener(PictureWaterActivity pictureWaterActivity) {
        this.position = 28;
        this.target = pictureWaterActivity;
    }

    public MainClickListener(LedTextActivity ledTextActivity) {
        this.position = 12;
        this.target = ledTextActivity;
    }

    public MainClickListener(IdiomActivity idiomActivity) {
        this.position = 10;
        this.target = idiomActivity;
    }

    public MainClickListener(PictureClarityActivity pictureClarityActivity) {
        this.position = 18;
        this.target = pictureClarityActivity;
    }

    public MainClickListener(PictureBlurActivity pictureBlurActivity) {
        // 17 is PictureBlurActivity's number in both listeners, but the cases call onPickClick
        // here and onSaveClick there.
        this.position = 17;
        this.target = pictureBlurActivity;
    }

    public MainClickListener(FirstActivity firstActivity) {
        this.position = 9;
        this.target = firstActivity;
    }

    public MainClickListener(PicturePixelActivity picturePixelActivity) {
        this.position = 24;
        this.target = picturePixelActivity;
    }

    public MainClickListener(AttributionActivity attributionActivity) {
        this.position = 2;
        this.target = attributionActivity;
    }

    public MainClickListener(PictureCompressActivity pictureCompressActivity) {
        this.position = 20;
        this.target = pictureCompressActivity;
    }

    public MainClickListener(PictureGreyActivity pictureGreyActivity) {
        this.position = 22;
        this.target = pictureGreyActivity;
    }

    public MainClickListener(ExtractAudioActivity extractAudioActivity) {
        this.position = 8;
        this.target = extractAudioActivity;
    }

    public MainClickListener(PictureHideActivity pictureHideActivity) {
        this.position = 23;
        this.target = pictureHideActivity;
    }

    public MainClickListener(ConversionActivity conversionActivity) {
        this.position = 5;
        this.target = conversionActivity;
    }

    public MainClickListener(MusicActivity musicActivity) {
        // The listener keeps the activity reachable through target for as long as the listener
        // itself is reachable.
        this.position = 15;
        this.target = musicActivity;
    }

    public MainClickListener(MorseActivity morseActivity) {
        this.position = 14;
        this.target = morseActivity;
    }

    public MainClickListener(JsonFormatActivity jsonFormatActivity) {
        this.position = 11;
        this.target = jsonFormatActivity;
    }

    public MainClickListener(ApkActivity apkActivity) {
        this.position = 1;
        this.target = apkActivity;
    }

    public MainClickListener(BrowserActivity browserActivity) {
        // BrowserActivity, like ApkActivity, ConversionActivity and LevelActivity, has only this
        // main-click constructor and no ExtraClickListener number.
        this.position = 4;
        this.target = browserActivity;
    }

    // position tells which activity the target is and so which handler gets the click
    @Override
    public final void onClick(View view) {
        // Cases run 0 to 29 in alphabetical order of activity name.
        switch (this.position) {
            // Every case ends in return, so none falls through; removing one would run the
            // following case's cast to another activity type as well.
            case 0:
                // target is typed Object, so this cast alone restores AbbreviationActivity, and it
                // throws ClassCastException if the constructor's number and this type disagree.
                AbbreviationActivity.onBackClick((AbbreviationActivity) this.target, view);
                return;
            case 1:
                ApkActivity.onBackClick((ApkActivity) this.target, view);
                return;
            case 2:
                // AttributionActivity's main click looks up, while ExtraClickListener sends its
                // extra click to onCopyClick.
                AttributionActivity.onLookupClick((AttributionActivity) this.target, view);
                return;
            case 3:
                // Position 3 lands here and calls onParseClick; the same BiliActivity gets number
                // 4 and onSaveClick in ExtraClickListener.
                BiliActivity.onParseClick((BiliActivity) this.target, view);
                return;
            case 4:
                BrowserActivity.onBackClick((BrowserActivity) this.target, view);
                return;
            case 5:
                ConversionActivity.onBackClick((ConversionActivity) this.target, view);
                return;
            case 6:
                DebugActivity.onBackClick((DebugActivity) this.target, view);
                return;
            case 7:
                DictionaryActivity.onLookupClick((DictionaryActivity) this.target, view);
                return;
            case 8:
                // Each branch hands the clicked view on unchanged; onClick itself never reads it.
                ExtractAudioActivity.onPickClick((ExtractAudioActivity) this.target, view);
                return;
            case 9:
                FirstActivity.onBackClick((FirstActivity) this.target, view);
                return;
            case 10:
                IdiomActivity.onLookupClick((IdiomActivity) this.target, view);
                return;
            case 11:
                // JsonFormatActivity gets 11 here and 12 in ExtraClickListener, so numbers from
                // one listener can't be reused in the other.
                JsonFormatActivity.onFormatClick((JsonFormatActivity) this.target, view);
                return;
            case 12:
                LedTextActivity.onBackClick((LedTextActivity) this.target, view);
                return;
            case 13:
                LevelActivity.onBackClick((LevelActivity) this.target, view);
                return;
            case 14:
                MorseActivity.onBackClick((MorseActivity) this.target, view);
                return;
            case 15:
                // MusicActivity's main click goes to its back-button handler, not to an
                // onBackClick.
                MusicActivity.onBackButtonClick((MusicActivity) this.target, view);
                return;
            case 16:
                // PhotoViewActivity appears only in this listener, so its saving is reached only
                // through case 16.
                PhotoViewActivity.onSaveClick((PhotoViewActivity) this.target, view);
                return;
            case 17:
                PictureBlurActivity.onPickClick((PictureBlurActivity) this.target, view);
                return;
            case 18:
                PictureClarityActivity.onPickClick((PictureClarityActivity) this.target, view);
                return;
            case 19:
                PictureColourActivity.onPickClick((PictureColourActivity) this.target, view);
                return;
            case 20:
                PictureCompressActivity.onPickClick((PictureCompressActivity) this.target, view);
                return;
            case 21:
                PictureGifmakerActivity.onPickClick((PictureGifmakerActivity) this.target, view);
                return;
            case 22:
                PictureGreyActivity.onPickClick((PictureGreyActivity) this.target, view);
                return;
            case 23:
                PictureHideActivity.onPickClick((PictureHideActivity) this.target, view);
                return;
            case 24:
                PicturePixelActivity.onPickClick((PicturePixelActivity) this.target, view);
                return;
            case 25:
                // The search and sketch activities both use the main click to pick an image.
                PictureSearchActivity.pickImage((PictureSearchActivity) this.target, view);
                return;
            case 26:
                // ExtraClickListener routes the same PictureSketchActivity to saveSketch, so
                // picking and saving go through different listeners.
                PictureSketchActivity.pickImage((PictureSketchActivity) this.target, view);
                return;
            case 27:
                PictureTextActivity.onPickClick((PictureTextActivity) this.target, view);
                return;
            case 28:
                // The last numbered case; any position above 28 skips every case and reaches
                // default.
                PictureWaterActivity.onPickClick((PictureWaterActivity) this.target, view);
                return;
            default:
                // Any position without a case arrives here, and the cast then fails unless target
                // is a QrcodeActivity.
                QrcodeActivity.onBackClick((QrcodeActivity) this.target, view);
                return;
        }
    }
}

/*
 * Routes a click to one of thirty activity screens. Each constructor takes one activity type,
 * stores it as an untyped target and fixes a matching number; onClick later switches on that
 * number, casts the target back and calls that activity's static handler with the target and the
 * clicked view. Nothing but the agreement between each constructor's number and its case ties the
 * stored object to its real type. MainClickListener accepts twenty of the same activity types and
 * sends each of them to a different handler than this class does: ExtractAudioActivity, for
 * instance, reaches onExtractClick here and onPickClick there.
 */
package app.toollisteners;

import android.view.View;

import com.ralverel.yuntu.activity.AbbreviationActivity;
import com.ralverel.yuntu.activity.AttributionActivity;
import com.ralverel.yuntu.activity.AvatarTwoActivity;
import com.ralverel.yuntu.activity.Base64Activity;
import com.ralverel.yuntu.activity.BiliActivity;
import com.ralverel.yuntu.activity.CompassActivity;
import com.ralverel.yuntu.activity.DayNewsActivity;
import com.ralverel.yuntu.activity.DebugActivity;
import com.ralverel.yuntu.activity.ExtractAudioActivity;
import com.ralverel.yuntu.activity.FirstActivity;
import com.ralverel.yuntu.activity.GameActivity;
import com.ralverel.yuntu.activity.IptvActivity;
import com.ralverel.yuntu.activity.JsonFormatActivity;
import com.ralverel.yuntu.activity.LedTextActivity;
import com.ralverel.yuntu.activity.MetalDetectingActivity;
import com.ralverel.yuntu.activity.MorseActivity;
import com.ralverel.yuntu.activity.MusicActivity;
import com.ralverel.yuntu.activity.PictureBlurActivity;
import com.ralverel.yuntu.activity.PictureClarityActivity;
import com.ralverel.yuntu.activity.PictureColorActivity;
import com.ralverel.yuntu.activity.PictureColourActivity;
import com.ralverel.yuntu.activity.PictureCompressActivity;
import com.ralverel.yuntu.activity.PictureGifmakerActivity;
import com.ralverel.yuntu.activity.PictureGreyActivity;
import com.ralverel.yuntu.activity.PictureHideActivity;
import com.ralverel.yuntu.activity.PictureNineActivity;
import com.ralverel.yuntu.activity.PicturePixelActivity;
import com.ralverel.yuntu.activity.PictureSketchActivity;
import com.ralverel.yuntu.activity.PictureTextActivity;
import com.ralverel.yuntu.activity.PictureUrlActivity;

/**
 * Sends an extra click to a static handler of the activity it was built with. One class serves
 * thirty activity types.
 */
public final class ExtraClickListener implements View.OnClickListener {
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
     * mismatch throws ClassCastException on click. These numbers differ from MainClickListener's,
     * for example MusicActivity is 16 here and 15 there.
     */
    public ExtraClickListener(AbbreviationActivity abbreviationActivity) {
        // The overload, and so this number, is chosen at compile time from the argument's declared
        // type, not from the object's runtime class.
        this.position = 0;
        // A null argument is stored as is; casting null never throws in Java, so a click would
        // hand null straight on to onLookupClick.
        this.target = abbreviationActivity;
    }

    public ExtraClickListener(PictureTextActivity pictureTextActivity) {
        // Worked through: position 28 makes onClick take case 28, the cast to PictureTextActivity
        // succeeds, and onSaveClick receives the activity and the clicked view.
        this.position = 28;
        this.target = pictureTextActivity;
    }

    public ExtraClickListener(PictureSketchActivity pictureSketchActivity) {
        this.position = 27;
        this.target = pictureSketchActivity;
    }

    public ExtraClickListener(MorseActivity morseActivity) {
        // Position 15 selects case 15 and MorseActivity.onCopyClick, while MainClickListener gives
        // the same activity 14 and routes it to onBackClick.
        this.position = 15;
        this.target = morseActivity;
    }

    public ExtraClickListener(MetalDetectingActivity metalDetectingActivity) {
        // MetalDetectingActivity is one of ten types accepted here and not by MainClickListener,
        // so no main-click number exists for it.
        this.position = 14;
        this.target = metalDetectingActivity;
    }

    public ExtraClickListener(JsonFormatActivity jsonFormatActivity) {
        this.position = 12;
        this.target = jsonFormatActivity;
    }

    public ExtraClickListener(BiliActivity biliActivity) {
        // BiliActivity's extra click reaches onSaveClick; its main click in MainClickListener
        // reaches onParseClick instead.
        this.position = 4;
        this.target = biliActivity;
    }

    public ExtraClickListener(IptvActivity iptvActivity) {
        this.position = 11;
        this.target = iptvActivity;
    }

    public ExtraClickListener(LedTextActivity ledTextActivity) {
        this.position = 13;
        this.target = ledTextActivity;
    }

    public ExtraClickListener(FirstActivity firstActivity) {
        this.position = 9;
        this.target = firstActivity;
    }

    /**
     * 29 has no case of its own and reaches the default branch. A new activity needs an unused
     * number and its own case, or it too would fall into default.
     */
    public ExtraClickListener(PictureUrlActivity pictureUrlActivity) {
        this.position = 29;
        // Across all thirty constructors the numbers 0 to 29 each appear exactly once, and
        // position is final, so 29 is the only value default ever sees and only this constructor
        // produces it.
        this.target = pictureUrlActivity;
    }

    public ExtraClickListener(PictureBlurActivity pictureBlurActivity) {
        this.position = 17;
        this.target = pictureBlurActivity;
    }

    public ExtraClickListener(PictureClarityActivity pictureClarityActivity) {
        this.position = 18;
        this.target = pictureClarityActivity;
    }

    public ExtraClickListener(CompassActivity compassActivity) {
        this.position = 5;
        this.target = compassActivity;
    }

    public ExtraClickListener(PictureNineActivity pictureNineActivity) {
        this.position = 25;
        this.target = pictureNineActivity;
    }

    public ExtraClickListener(AvatarTwoActivity avatarTwoActivity) {
        this.position = 2;
        this.target = avatarTwoActivity;
    }

    public ExtraClickListener(PictureHideActivity pictureHideActivity) {
        this.position = 24;
        this.target = pictureHideActivity;
    }

    public ExtraClickListener(ExtractAudioActivity extractAudioActivity) {
        this.position = 8;
        this.target = extractAudioActivity;
    }

    public ExtraClickListener(DayNewsActivity dayNewsActivity) {
        this.position = 6;
        this.target = dayNewsActivity;
    }

    public ExtraClickListener(PictureGreyActivity pictureGreyActivity) {
        this.position = 23;
        this.target = pictureGreyActivity;
    }

    /**
     * PictureColorActivity and PictureColourActivity are separate types with separate numbers, 19
     * and 20.
     */
    public ExtraClickListener(PictureColorActivity pictureColorActivity) {
        this.position = 19;
        // Case 19 sends this activity to onMakeClick, while PictureColourActivity at 20 goes to
        // onSaveClick; swapping the two numbers would make both casts throw.
        this.target = pictureColorActivity;
    }

    public ExtraClickListener(PictureCompressActivity pictureCompressActivity) {
        this.position = 21;
        this.target = pictureCompressActivity;
    }

    public ExtraClickListener(Base64Activity base64Activity) {
        this.position = 3;
        this.target = base64Activity;
    }

    public ExtraClickListener(GameActivity gameActivity) {
        this.position = 10;
        this.target = gameActivity;
    }

    public ExtraClickListener(PictureGifmakerActivity pictureGifmakerActivity) {
        this.position = 22;
        this.target = pictureGifmakerActivity;
    }

    public ExtraClickListener(MusicActivity musicActivity) {
        // The listener keeps a reference to the activity in target for as long as the listener
        // itself stays reachable.
        this.position = 16;
        this.target = musicActivity;
    }

    public ExtraClickListener(PictureColourActivity pictureColourActivity) {
        this.position = 20;
        this.target = pictureColourActivity;
    }

    public ExtraClickListener(PicturePixelActivity picturePixelActivity) {
        // 26 is PicturePixelActivity's number here but 24 in MainClickListener, so the two
        // classes' numbers can't be shared or copied between them.
        this.position = 26;
        this.target = picturePixelActivity;
    }

    public ExtraClickListener(AttributionActivity attributionActivity) {
        this.position = 1;
        this.target = attributionActivity;
    }

    public ExtraClickListener(DebugActivity debugActivity) {
        this.position = 7;
        this.target = debugActivity;
    }

    // position tells which activity the target is and so which handler gets the click
    @Override
    public final void onClick(View view) {
        // Cases run 0 to 29 in alphabetical order of activity name.
        switch (this.position) {
            // Every case ends in return, so none falls through; without it a click would also run
            // the next case and its cast to a different activity type.
            case 0:
                // Because target is typed Object, this explicit cast is what restores
                // AbbreviationActivity; it throws ClassCastException if a constructor's number and
                // this case's type disagree.
                AbbreviationActivity.onLookupClick((AbbreviationActivity) this.target, view);
                return;
            case 1:
                AttributionActivity.onCopyClick((AttributionActivity) this.target, view);
                return;
            case 2:
                // AvatarTwoActivity, like CompassActivity, DayNewsActivity, GameActivity and
                // IptvActivity, has no MainClickListener constructor, so only this class can route
                // its clicks.
                AvatarTwoActivity.onBackClick((AvatarTwoActivity) this.target, view);
                return;
            case 3:
                Base64Activity.onCopyClick((Base64Activity) this.target, view);
                return;
            case 4:
                BiliActivity.onSaveClick((BiliActivity) this.target, view);
                return;
            case 5:
                CompassActivity.onBackClick((CompassActivity) this.target, view);
                return;
            case 6:
                DayNewsActivity.onBackClick((DayNewsActivity) this.target, view);
                return;
            case 7:
                // Each branch passes the clicked view on unchanged; onClick itself never reads it.
                DebugActivity.onCopyClick((DebugActivity) this.target, view);
                return;
            case 8:
                // The extra click runs extraction here, whereas MainClickListener sends
                // ExtractAudioActivity's main click to onPickClick.
                ExtractAudioActivity.onExtractClick((ExtractAudioActivity) this.target, view);
                return;
            case 9:
                // FirstActivity's main click in MainClickListener goes to onBackClick, so this is
                // its only route to onConvertClick.
                FirstActivity.onConvertClick((FirstActivity) this.target, view);
                return;
            case 10:
                GameActivity.onBackClick((GameActivity) this.target, view);
                return;
            case 11:
                IptvActivity.onBackClick((IptvActivity) this.target, view);
                return;
            case 12:
                JsonFormatActivity.onCopyClick((JsonFormatActivity) this.target, view);
                return;
            case 13:
                LedTextActivity.onLedClick((LedTextActivity) this.target, view);
                return;
            case 14:
                MetalDetectingActivity.onBackClick((MetalDetectingActivity) this.target, view);
                return;
            case 15:
                MorseActivity.onCopyClick((MorseActivity) this.target, view);
                return;
            case 16:
                // MusicActivity's extra click goes to its search-button handler.
                MusicActivity.onSearchButtonClick((MusicActivity) this.target, view);
                return;
            case 17:
                PictureBlurActivity.onSaveClick((PictureBlurActivity) this.target, view);
                return;
            case 18:
                // PictureClarityActivity reaches onEnhanceClick from this case and onPickClick
                // from MainClickListener's case 18, the same number in both classes.
                PictureClarityActivity.onEnhanceClick((PictureClarityActivity) this.target, view);
                return;
            case 19:
                PictureColorActivity.onMakeClick((PictureColorActivity) this.target, view);
                return;
            case 20:
                PictureColourActivity.onSaveClick((PictureColourActivity) this.target, view);
                return;
            case 21:
                PictureCompressActivity.onSaveClick((PictureCompressActivity) this.target, view);
                return;
            case 22:
                PictureGifmakerActivity.onMakeClick((PictureGifmakerActivity) this.target, view);
                return;
            case 23:
                PictureGreyActivity.onSaveClick((PictureGreyActivity) this.target, view);
                return;
            case 24:
                // PictureHideActivity's extra click goes to onMakeClick; its main click goes to
                // onPickClick.
                PictureHideActivity.onMakeClick((PictureHideActivity) this.target, view);
                return;
            case 25:
                PictureNineActivity.onBackClick((PictureNineActivity) this.target, view);
                return;
            case 26:
                PicturePixelActivity.onSaveClick((PicturePixelActivity) this.target, view);
                return;
            case 27:
                // The sketch activity uses the extra click to save the sketch.
                PictureSketchActivity.saveSketch((PictureSketchActivity) this.target, view);
                return;
            case 28:
                // The last numbered case; any position above 28 skips every case and falls to
                // default.
                PictureTextActivity.onSaveClick((PictureTextActivity) this.target, view);
                return;
            default:
                // Any position without a case arrives here, and the cast then fails unless target
                // is a PictureUrlActivity.
                PictureUrlActivity.onDownloadClick((PictureUrlActivity) this.target, view);
                return;
        }
    }
}

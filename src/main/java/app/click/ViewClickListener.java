/*
 * One View.OnClickListener class serves thirty activities. Each constructor stores its activity in
 * target together with a fixed type code, and onClick switches on that code to call that activity
 * class's static onBackClick with the stored activity and the clicked view. Each constructor's
 * code must match its case in the switch, because the cast in each case assumes target has the
 * type that code was given for. A mismatch throws ClassCastException on the first click. Type 29
 * has no case of its own and is reached through the default branch.
 */
package app.click;

import android.view.View;

import com.ralverel.yuntu.DemoActivity;
import com.ralverel.yuntu.activity.AttributionActivity;
import com.ralverel.yuntu.activity.AvatarOneActivity;
import com.ralverel.yuntu.activity.Base64Activity;
import com.ralverel.yuntu.activity.BiliActivity;
import com.ralverel.yuntu.activity.ClockActivity;
import com.ralverel.yuntu.activity.CompassServantActivity;
import com.ralverel.yuntu.activity.DictionaryActivity;
import com.ralverel.yuntu.activity.ExtractAudioActivity;
import com.ralverel.yuntu.activity.HistoryActivity;
import com.ralverel.yuntu.activity.IdiomActivity;
import com.ralverel.yuntu.activity.JsonFormatActivity;
import com.ralverel.yuntu.activity.PhotoViewActivity;
import com.ralverel.yuntu.activity.PictureBlurActivity;
import com.ralverel.yuntu.activity.PictureClarityActivity;
import com.ralverel.yuntu.activity.PictureColorActivity;
import com.ralverel.yuntu.activity.PictureColoringActivity;
import com.ralverel.yuntu.activity.PictureColourActivity;
import com.ralverel.yuntu.activity.PictureCompressActivity;
import com.ralverel.yuntu.activity.PictureGifmakerActivity;
import com.ralverel.yuntu.activity.PictureGreyActivity;
import com.ralverel.yuntu.activity.PicturePixelActivity;
import com.ralverel.yuntu.activity.PictureSearchActivity;
import com.ralverel.yuntu.activity.PictureSketchActivity;
import com.ralverel.yuntu.activity.PictureUrlActivity;
import com.ralverel.yuntu.activity.PlayerActivity;
import com.ralverel.yuntu.activity.Rc4Activity;
import com.ralverel.yuntu.activity.RelativeActivity;
import com.ralverel.yuntu.activity.ScreenActivity;
import com.ralverel.yuntu.activity.ShortVideoActivity;

// Shared click listener; the type selects which activity's handler runs
public final class ViewClickListener implements View.OnClickListener {
  /**
   * Set only by a constructor, from 0 to 29. It picks both the cast applied to target and the
   * onBackClick that runs.
   */
  public final int type;
  /**
   * The activity passed to the constructor, kept as Object and cast back in onClick.
   */
  public final Object target;

  /**
   * Code 0; case 0 casts target back to DemoActivity.
   */
  public ViewClickListener(DemoActivity demoActivity) {
    this.type = 0;
    this.target = demoActivity;
  }

  /**
   * Code 1; case 1 casts target back to AttributionActivity.
   */
  public ViewClickListener(AttributionActivity attributionActivity) {
    this.type = 1;
    this.target = attributionActivity;
  }

  /**
   * Code 2; case 2 casts target back to AvatarOneActivity.
   */
  public ViewClickListener(AvatarOneActivity avatarOneActivity) {
    this.type = 2;
    this.target = avatarOneActivity;
  }

  /**
   * Code 3; case 3 casts target back to Base64Activity.
   */
  public ViewClickListener(Base64Activity base64Activity) {
    this.type = 3;
    this.target = base64Activity;
  }

  /**
   * Code 4; case 4 casts target back to BiliActivity.
   */
  public ViewClickListener(BiliActivity biliActivity) {
    this.type = 4;
    this.target = biliActivity;
  }

  /**
   * Code 5; case 5 casts target back to ClockActivity.
   */
  public ViewClickListener(ClockActivity clockActivity) {
    this.type = 5;
    this.target = clockActivity;
  }

  /**
   * Code 6; case 6 casts target back to CompassServantActivity.
   */
  public ViewClickListener(CompassServantActivity compassServantActivity) {
    this.type = 6;
    this.target = compassServantActivity;
  }

  /**
   * Code 7; case 7 casts target back to DictionaryActivity.
   */
  public ViewClickListener(DictionaryActivity dictionaryActivity) {
    this.type = 7;
    this.target = dictionaryActivity;
  }

  /**
   * Code 8; case 8 casts target back to ExtractAudioActivity.
   */
  public ViewClickListener(ExtractAudioActivity extractAudioActivity) {
    this.type = 8;
    this.target = extractAudioActivity;
  }

  /**
   * Code 9; case 9 casts target back to HistoryActivity.
   */
  public ViewClickListener(HistoryActivity historyActivity) {
    this.type = 9;
    this.target = historyActivity;
  }

  /**
   * Code 10; case 10 casts target back to IdiomActivity.
   */
  public ViewClickListener(IdiomActivity idiomActivity) {
    this.type = 10;
    this.target = idiomActivity;
  }

  /**
   * Code 11; case 11 casts target back to JsonFormatActivity.
   */
  public ViewClickListener(JsonFormatActivity jsonFormatActivity) {
    this.type = 11;
    this.target = jsonFormatActivity;
  }

  /**
   * Code 12; case 12 casts target back to PhotoViewActivity.
   */
  public ViewClickListener(PhotoViewActivity photoViewActivity) {
    this.type = 12;
    this.target = photoViewActivity;
  }

  /**
   * Code 13; case 13 casts target back to PictureBlurActivity.
   */
  public ViewClickListener(PictureBlurActivity pictureBlurActivity) {
    this.type = 13;
    this.target = pictureBlurActivity;
  }

  /**
   * Code 14; case 14 casts target back to PictureClarityActivity.
   */
  public ViewClickListener(PictureClarityActivity pictureClarityActivity) {
    this.type = 14;
    this.target = pictureClarityActivity;
  }

  /**
   * Code 15; case 15 casts target back to PictureColorActivity.
   */
  public ViewClickListener(PictureColorActivity pictureColorActivity) {
    this.type = 15;
    this.target = pictureColorActivity;
  }

  /**
   * Code 16; case 16 casts target back to PictureColoringActivity.
   */
  public ViewClickListener(PictureColoringActivity pictureColoringActivity) {
    this.type = 16;
    this.target = pictureColoringActivity;
  }

  /**
   * Code 17; case 17 casts target back to PictureColourActivity.
   */
  public ViewClickListener(PictureColourActivity pictureColourActivity) {
    this.type = 17;
    this.target = pictureColourActivity;
  }

  /**
   * Code 18; case 18 casts target back to PictureCompressActivity.
   */
  public ViewClickListener(PictureCompressActivity pictureCompressActivity) {
    this.type = 18;
    this.target = pictureCompressActivity;
  }

  /**
   * Code 19; case 19 casts target back to PictureGifmakerActivity.
   */
  public ViewClickListener(PictureGifmakerActivity pictureGifmakerActivity) {
    this.type = 19;
    this.target = pictureGifmakerActivity;
  }

  /**
   * Code 20; case 20 casts target back to PictureGreyActivity.
   */
  public ViewClickListener(PictureGreyActivity pictureGreyActivity) {
    this.type = 20;
    this.target = pictureGreyActivity;
  }

  /**
   * Code 21; case 21 casts target back to PicturePixelActivity.
   */
  public ViewClickListener(PicturePixelActivity picturePixelActivity) {
    this.type = 21;
    this.target = picturePixelActivity;
  }

  /**
   * Code 22; case 22 casts target back to PictureSearchActivity.
   */
  public ViewClickListener(PictureSearchActivity pictureSearchActivity) {
    this.type = 22;
    this.target = pictureSearchActivity;
  }

  /**
   * Code 23; case 23 casts target back to PictureSketchActivity.
   */
  public ViewClickListener(PictureSketchActivity pictureSketchActivity) {
    this.type = 23;
    this.target = pictureSketchActivity;
  }

  /**
   * Code 24; case 24 casts target back to PictureUrlActivity.
   */
  public ViewClickListener(PictureUrlActivity pictureUrlActivity) {
    this.type = 24;
    this.target = pictureUrlActivity;
  }

  /**
   * Code 25; case 25 casts target back to PlayerActivity.
   */
  public ViewClickListener(PlayerActivity playerActivity) {
    this.type = 25;
    this.target = playerActivity;
  }

  /**
   * Code 26; case 26 casts target back to Rc4Activity.
   */
  public ViewClickListener(Rc4Activity rc4Activity) {
    this.type = 26;
    this.target = rc4Activity;
  }

  /**
   * Code 27; case 27 casts target back to RelativeActivity.
   */
  public ViewClickListener(RelativeActivity relativeActivity) {
    this.type = 27;
    this.target = relativeActivity;
  }

  /**
   * Code 28; case 28 casts target back to ScreenActivity.
   */
  public ViewClickListener(ScreenActivity screenActivity) {
    this.type = 28;
    this.target = screenActivity;
  }

  /**
   * Code 29 has no explicit case; the default branch casts target back to ShortVideoActivity.
   */
  public ViewClickListener(ShortVideoActivity shortVideoActivity) {
    this.type = 29;
    this.target = shortVideoActivity;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    // Each case returns right after its call, so exactly one handler runs per click.
    switch (this.type) {
      case 0:
        DemoActivity.onBackClick((DemoActivity) this.target, view);
        return;
      case 1:
        AttributionActivity.onBackClick((AttributionActivity) this.target, view);
        return;
      case 2:
        AvatarOneActivity.onBackClick((AvatarOneActivity) this.target, view);
        return;
      case 3:
        Base64Activity.onBackClick((Base64Activity) this.target, view);
        return;
      case 4:
        BiliActivity.onBackClick((BiliActivity) this.target, view);
        return;
      case 5:
        ClockActivity.onBackClick((ClockActivity) this.target, view);
        return;
      case 6:
        CompassServantActivity.onBackClick((CompassServantActivity) this.target, view);
        return;
      case 7:
        DictionaryActivity.onBackClick((DictionaryActivity) this.target, view);
        return;
      case 8:
        ExtractAudioActivity.onBackClick((ExtractAudioActivity) this.target, view);
        return;
      case 9:
        HistoryActivity.onBackClick((HistoryActivity) this.target, view);
        return;
      case 10:
        IdiomActivity.onBackClick((IdiomActivity) this.target, view);
        return;
      case 11:
        JsonFormatActivity.onBackClick((JsonFormatActivity) this.target, view);
        return;
      case 12:
        PhotoViewActivity.onBackClick((PhotoViewActivity) this.target, view);
        return;
      case 13:
        PictureBlurActivity.onBackClick((PictureBlurActivity) this.target, view);
        return;
      case 14:
        PictureClarityActivity.onBackClick((PictureClarityActivity) this.target, view);
        return;
      case 15:
        PictureColorActivity.onBackClick((PictureColorActivity) this.target, view);
        return;
      case 16:
        PictureColoringActivity.onBackClick((PictureColoringActivity) this.target, view);
        return;
      case 17:
        PictureColourActivity.onBackClick((PictureColourActivity) this.target, view);
        return;
      case 18:
        PictureCompressActivity.onBackClick((PictureCompressActivity) this.target, view);
        return;
      case 19:
        PictureGifmakerActivity.onBackClick((PictureGifmakerActivity) this.target, view);
        return;
      case 20:
        PictureGreyActivity.onBackClick((PictureGreyActivity) this.target, view);
        return;
      case 21:
        PicturePixelActivity.onBackClick((PicturePixelActivity) this.target, view);
        return;
      case 22:
        PictureSearchActivity.onBackClick((PictureSearchActivity) this.target, view);
        return;
      case 23:
        PictureSketchActivity.onBackClick((PictureSketchActivity) this.target, view);
        return;
      case 24:
        PictureUrlActivity.onBackClick((PictureUrlActivity) this.target, view);
        return;
      case 25:
        PlayerActivity.onBackClick((PlayerActivity) this.target, view);
        return;
      case 26:
        Rc4Activity.onBackClick((Rc4Activity) this.target, view);
        return;
      case 27:
        RelativeActivity.onBackClick((RelativeActivity) this.target, view);
        return;
      case 28:
        ScreenActivity.onBackClick((ScreenActivity) this.target, view);
        return;
      // Only the constructors set the final type field, so type 29 is the only value that reaches
      // this branch. A new constructor added without its own case would also land here and fail
      // the cast.
      default:
        ShortVideoActivity.onBackClick((ShortVideoActivity) this.target, view);
        return;
    }
  }
}

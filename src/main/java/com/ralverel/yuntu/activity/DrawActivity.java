/*
 * Provides a finger-drawing board. DrawView records each touch gesture as a Path with its own
 * Paint in two lists, and onDraw replays them in order over a white fill. The activity's static
 * handlers change that shared state (the eraser flag, the stroke width and the two lists) and then
 * call invalidate so the board redraws. The stroke width is chosen in a dialog whose buttons are
 * wired only after it is shown. Saving renders the view into a bitmap and hands it to
 * PictureToolActivity.saveBitmap with a MediaScanListener.
 */
package com.ralverel.yuntu.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.click.ConfigKeys;
import app.toollisteners.ActionClickListener;
import app.toollisteners.DialogDismissListener;
import app.toollisteners.DrawAltClickListener;
import app.toollisteners.DrawClickListener;
import app.toollisteners.DrawButtonClickListener;
import app.toollisteners.DialogButtonsShowListener;
import app.toollisteners.MediaScanListener;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.ralverel.yuntu.base.BaseActivity;
import com.ralverel.yuntu.databinding.ActivityDrawBinding;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

import java.util.ArrayList;

// Drawing board: draw with the finger, switch pen and eraser, set the stroke width, undo, clear, save.
public class DrawActivity extends BaseActivity<ActivityDrawBinding> {
    public DrawView drawView;

    // The board: keeps each stroke with its paint and draws them on white.
    public static class DrawView extends View {
        /**
         * These two lists run in parallel: paints at index i is the Paint for the Path at index i.
         * Every add or remove must touch both lists together, as onTouchEvent and onUndoClick do,
         * because onDraw reads paints at each paths index.
         */
        public final ArrayList<Path> paths = new ArrayList<>();
        public final ArrayList<Paint> paints = new ArrayList<>();
        /**
         * Width in pixels given to the Paint of the next stroke; strokes already drawn keep the
         * width they started with. It starts at 10, and the dialog keeps it between 1 and 50.
         */
        public float strokeWidth = 10;
        /**
         * Read only on ACTION_DOWN, so toggling it in the middle of a gesture affects the next
         * stroke only.
         */
        public boolean eraser = false;

        public DrawView(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // The white fill makes white eraser strokes look like erasing. It also makes the saved
            // bitmap opaque rather than transparent.
            canvas.drawColor(Color.WHITE);
            for (int i = 0; i < paths.size(); i++) {
                canvas.drawPath(paths.get(i), paints.get(i));
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // ACTION_DOWN starts a new stroke; every other action, including UP and CANCEL,
            // extends the last stroke to the event point. A stroke is therefore the polyline
            // through all points reported for it.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setStrokeJoin(Paint.Join.ROUND);
                paint.setStrokeWidth(strokeWidth);
                // The eraser is white ink on the white background; the strokes under it stay in
                // the lists.
                paint.setColor(eraser ? Color.WHITE : Color.BLACK);
                Path path = new Path();
                path.moveTo(event.getX(), event.getY());
                paths.add(path);
                paints.add(paint);
            } else if (!paths.isEmpty()) {
                paths.get(paths.size() - 1).lineTo(event.getX(), event.getY());
            }
            invalidate();
            // Returning true claims the gesture, so the later MOVE and UP events reach this view.
            return true;
        }

        public Bitmap getBitmap() {
            // Bitmap.createBitmap rejects a zero width or height, so a view not yet laid out gets
            // a 1 by 1 bitmap instead of an exception.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
            // draw runs onDraw into the bitmap's canvas, so the bitmap holds the white fill plus
            // every stroke.
            draw(new Canvas(bitmap));
            return bitmap;
        }
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        binding.toolBar.setTitle(ConfigKeys.applyCipher(""));
        setSupportActionBar(binding.toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The board is created in code and added to the board container; every handler reaches it
        // through the public drawView field.
        drawView = new DrawView(this);
        binding.board.addView(drawView);
        binding.toolBar.setNavigationOnClickListener(new DrawClickListener(this, 0));
        binding.button1.setOnClickListener(new DrawClickListener(this, 1));
        binding.button2.setOnClickListener(new DrawButtonClickListener(this, 0));
        binding.button3.setOnClickListener(new DrawButtonClickListener(this, 1));
        binding.button4.setOnClickListener(new DrawAltClickListener(this, 0));
        binding.button5.setOnClickListener(new DrawAltClickListener(this, 1));
    }

    public static void onBackClick(DrawActivity activity, View view) {
        activity.onBackPressed();
    }

    // Pen / eraser.
    public static void onEraserClick(DrawActivity activity, View view) {
        activity.drawView.eraser = !activity.drawView.eraser;
        // The button's selected state mirrors the flag, so the button shows which tool is active.
        view.setSelected(activity.drawView.eraser);
    }

    // The stroke width dialog.
    public static void onWidthClick(DrawActivity activity, View view) {
        DiscreteSeekBar seekBar = new DiscreteSeekBar(activity, null);
        seekBar.setMax(50);
        // The bar starts at the current width truncated to an int; for example 10.0 shows as 10.
        seekBar.setProgress((int) activity.drawView.strokeWidth);
        AlertDialog dialog = new MaterialAlertDialogBuilder(activity)
                .setTitle(ConfigKeys.applyCipher(""))
                .setView(seekBar)
                .setPositiveButton(ConfigKeys.applyCipher(""), null)
                .setNegativeButton(ConfigKeys.applyCipher(""), null)
                .create();
        // Dialog buttons exist only once the dialog is shown, so their click listeners are
        // attached from the show listener. Setting them on the buttons replaces the dialog's own
        // dismiss-on-click.
        dialog.setOnShowListener(new DialogButtonsShowListener(activity, dialog, seekBar));
        dialog.show();
    }

    public static void onSeekBarDialogShow(DrawActivity activity, AlertDialog dialog, DiscreteSeekBar seekBar, DialogInterface dialogInterface) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new ActionClickListener(activity, dialog, seekBar));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new DialogDismissListener(dialog, 0));
    }

    public static void onSeekBarClick(DrawActivity activity, AlertDialog dialog, DiscreteSeekBar seekBar, View view) {
        // Progress 0 becomes width 1, so a stroke never gets width 0; for example progress 25
        // gives 25 and progress 0 gives 1.
        activity.drawView.strokeWidth = Math.max(1, seekBar.getProgress());
        dialog.dismiss();
    }

    public static void onDialogButtonClick(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    // Undo the last stroke.
    public static void onUndoClick(DrawActivity activity, View view) {
        // Without this guard, remove at index -1 on an empty list would throw
        // IndexOutOfBoundsException.
        if (!activity.drawView.paths.isEmpty()) {
            activity.drawView.paths.remove(activity.drawView.paths.size() - 1);
            activity.drawView.paints.remove(activity.drawView.paints.size() - 1);
            activity.drawView.invalidate();
        }
    }

    public static void onClearClick(DrawActivity activity, View view) {
        activity.drawView.paths.clear();
        activity.drawView.paints.clear();
        activity.drawView.invalidate();
    }

    public static void onSaveClick(DrawActivity activity, View view) {
        PictureToolActivity.saveBitmap(activity, activity.drawView.getBitmap(), new MediaScanListener(activity));
    }

    public static void onMediaScanned(DrawActivity activity, String path, Uri uri) {
        PictureToolActivity.notifyScanned(activity, uri);
    }
}

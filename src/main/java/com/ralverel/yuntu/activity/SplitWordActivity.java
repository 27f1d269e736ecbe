/*
 * Turns text typed into the screen's input field into a spaced-out string by looking up each
 * character in a SQLite database that is copied from the app's assets to external storage.
 * initActivity styles the system bars and toolbar, copies the database unless a preference flag is
 * set and the checked file exists, and then wires the input, split button and copy button
 * listeners. A split click rejects empty input, shows the result card and starts a thread holding
 * a TaskRunnable built with the characters. splitText posts its finished builder to the main
 * thread in another TaskRunnable. The public static methods forward to the private handlers,
 * giving code outside the class a way to reach them.
 */
package com.ralverel.yuntu.activity;

import android.content.ClipData;
import com.ralverel.yuntu.R;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import app.click.ConfigKeys;
import app.toollisteners.ButtonClickListener;
import app.toollisteners.DispatchClickListener;
import app.toollisteners.MultiTargetClickListener;
import app.toollisteners.TaskRunnable;
import app.toollisteners.TransitionHelper;
import app.toast.ToastMaker;

import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.yuntu.base.BaseActivity;
import com.ralverel.yuntu.databinding.ActivitySplitWordBinding;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;

public class SplitWordActivity extends BaseActivity<ActivitySplitWordBinding> {
    /**
     * Preference key for the boolean flag that is set once the asset copy has finished without an
     * IOException.
     */
    private final String KEY = ConfigKeys.applyCipher("");
    public static final String DB_NAME = ConfigKeys.applyCipher("");//assets中数据库的名字
    /**
     * Built once, when the class loads, from the external storage directory.
     */
    public static final String SD_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + ConfigKeys.applyCipher("");//获取SD卡路径

    private Thread thread;

    /**
     * Only opens a file that already exists: onCreate and onUpgrade are empty, so the tables must
     * already be in the copied file, and the factory argument is dropped in favour of null.
     */
    public static class WordDbHelper extends SQLiteOpenHelper {
        public WordDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
            super(context, name, null, version);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    /**
     * sharedPreferences is the private store holding the copy flag; preferences is the default
     * store, read here for the number of spaces.
     */
    private SharedPreferences sharedPreferences, preferences;

    /**
     * Each character becomes the first matching row's column value, or stays as it is when there
     * is no row, and is followed by spaceCount spaces. Example: input "ab" with spaceCount 2 and
     * no matches gives "a  b  ", trailing spaces included.
     */
    private void splitText(char[] charArray) {
        WordDbHelper dbHelper = new WordDbHelper(this, SD_PATH + ConfigKeys.applyCipher(""), null, 1);
        StringBuilder stringBuilder = new StringBuilder();
        // parseInt throws NumberFormatException if the stored value is not an integer; zero or a
        // negative count adds no spaces.
        int spaceCount = Integer.parseInt(preferences.getString(ConfigKeys.applyCipher(""), ConfigKeys.applyCipher("")));
        for (char ch : charArray) {
            String word = String.valueOf(ch);
            // The database and cursor are opened and closed again for every character, so none
            // stay open between lookups.
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            Cursor cursor = db.rawQuery(ConfigKeys.applyCipher(""), new String[]{word.toString()});
            // moveToFirst returns false when the query finds no row, giving null; only the first
            // row is used.
            String translation = cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndex(ConfigKeys.applyCipher(""))) : null;
            cursor.close();
            db.close();

            word = translation != null ? translation : word;

            stringBuilder.append(word);

            for (int i = 0; i < spaceCount; i++) {
                stringBuilder.append(" ");
            }
        }
        // Views may only be touched on the main thread, so the result is posted there rather than
        // set from this thread.
        runOnUiThread(new TaskRunnable(SplitWordActivity.this, stringBuilder));
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.fitsSystemWindows(true);
        immersionBar.statusBarColor(R.color.colorPrimary);
        immersionBar.navigationBarColor(R.color.colorPrimaryDark);
        immersionBar.autoDarkModeEnable(true);
        immersionBar.init();
        binding.toolBar.setTitle(ConfigKeys.applyCipher(""));
        setSupportActionBar(binding.toolBar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        binding.toolBar.setNavigationOnClickListener(new DispatchClickListener(this));
        sharedPreferences = getSharedPreferences(ConfigKeys.applyCipher(""), Context.MODE_PRIVATE);
        preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        // Reads false when the flag has never been written.
        boolean isFirstLaunch = sharedPreferences.getBoolean(KEY, false);

        // The copy runs on the main thread during initActivity whenever the flag is unset or the
        // checked file is missing.
        if (!isFirstLaunch || !new File(SD_PATH + DB_NAME).exists()) {
            String outFileName = SD_PATH + ConfigKeys.applyCipher("");
            File file = new File(SD_PATH);
            // mkdirs also creates missing parent directories; its return value is ignored.
            if (!file.exists()) {
                file.mkdirs();
            }
            File databaseFile = new File(outFileName);
            AssetManager asset = getAssets();
            BufferedInputStream is = null;
            BufferedOutputStream os = null;
            try {
                is = new BufferedInputStream(asset.open(DB_NAME));
                os = new BufferedOutputStream(new FileOutputStream(databaseFile));
                // read returns -1 at end of stream, and only length bytes are written, so a final
                // partial chunk adds no leftover bytes from the buffer.
                byte[] buffer = new byte[1024];
                int length;
                while ((length = is.read(buffer)) != -1) {
                    os.write(buffer, 0, length);
                    os.flush();
                }
                // Reached only after the whole loop succeeds, so a failed copy leaves the flag
                // unset and is tried again on the next start.
                sharedPreferences.edit().putBoolean(KEY, true).apply();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Each stream is closed in its own try, so a failure closing one does not skip
                // closing the other.
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                if (os != null) {
                    try {
                        os.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        binding.textInputLayout.setHelperText(ConfigKeys.applyCipher(""));
        binding.textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Clears any error set by onSplitClick as soon as the user edits the text.
                binding.textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        binding.fab.setOnClickListener(new ButtonClickListener(this));
        binding.copy.setOnClickListener(new MultiTargetClickListener(this));
    }

    /**
     * Bridges like this one forward to the private method of the same purpose on the given
     * activity.
     */
    public static void splitText(SplitWordActivity activity, char[] charArray) {
        activity.splitText(charArray);
    }

    public static void onCopyClick(SplitWordActivity activity, View view) {
        activity.copyResultText(view);
    }

    public static void onSplitButtonClick(SplitWordActivity activity, View view) {
        activity.onSplitClick(view);
    }

    public static void onNavigateBack(SplitWordActivity activity, View view) {
        activity.onNavigateBack(view);
    }

    public static void showResult(SplitWordActivity activity, StringBuilder result) {
        activity.showResult(result);
    }

    private void onNavigateBack(View view) {
       onBackPressed();
    }
    
    private void onSplitClick(View view) {
        // isEmpty is true for null or zero length; input made only of spaces still passes.
        if(TextUtils.isEmpty(binding.textInputEditText.getText())) {
            binding.textInputLayout.setError(ConfigKeys.applyCipher(""));  // 设置错误信息
            binding.textInputLayout.setErrorEnabled(true);  // 启用错误信息显示
        }else {
            TransitionHelper.beginTransition(binding.getRoot());
            binding.card.setVisibility(View.VISIBLE);
            try {
                char[] charArray = String.valueOf(binding.textInputEditText.getText()).toCharArray();

                // Create a thread and start it
                thread = new Thread(new TaskRunnable(SplitWordActivity.this, charArray));
                // The lookup runs off the main thread; the field keeps only the most recent
                // thread, replaced on each click.
                thread.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    
    private void showResult(StringBuilder result) {
        binding.textView.setText(result.toString());
    }
    
    private void copyResultText(View view) {
        // The cast assumes the service returned is a ClipboardManager.
        ClipboardManager clipboard = (ClipboardManager) view.getContext().getSystemService(ConfigKeys.applyCipher(""));
        // Copies whatever the result view shows at the moment, which is empty text before any
        // split.
        ClipData clip = ClipData.newPlainText(ConfigKeys.applyCipher(""), binding.textView.getText().toString());
        clipboard.setPrimaryClip(clip);
        ToastMaker.make(this, ConfigKeys.applyCipher(""), Toast.LENGTH_SHORT, true).show();
    }

}

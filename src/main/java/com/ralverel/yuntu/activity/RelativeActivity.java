/*
 * Builds a chain of relation steps from key taps and names the relative the chain reaches. Each
 * key's tag is a step code, or back or clear. show() spells out the chain with WORDS and looks up
 * its name in NAMES after simplify() has collapsed equivalent steps. NAMES holds the single steps
 * as well as longer chains, so a one-step chain always resolves. A chain with no entry after
 * simplifying shows the unknown text.
 */
package com.ralverel.yuntu.activity;

import android.os.Bundle;
import android.view.View;

import app.click.ViewClickListener;

import com.ralverel.yuntu.R;
import com.ralverel.yuntu.base.BaseActivity;
import com.ralverel.yuntu.databinding.ActivityRelativeBinding;

import java.util.ArrayList;
import java.util.HashMap;

// Kinship calculator: tap the chain of relations (father, mother, husband, wife, elder/younger brother and
// sister, son, daughter) and it shows what to call that relative.
public class RelativeActivity extends BaseActivity<ActivityRelativeBinding> {
    /**
     * The keys are step codes joined by commas in tap order, going outward from self, for example
     * f,ob,w.
     */
    static final HashMap<String, String> NAMES = new HashMap<>();
    /**
     * Step code to its word; used only to spell out the chain.
     */
    static final HashMap<String, String> WORDS = new HashMap<>();
    // A chain with one of these steps in it says the same as the shorter chain.
    static final String[][] SAME = {{"f,w", "m"}, {"m,h", "f"}, {"ob,f", "f"}, {"lb,f", "f"}, {"os,f", "f"},
            {"ls,f", "f"}, {"ob,m", "m"}, {"lb,m", "m"}, {"os,m", "m"}, {"ls,m", "m"}};

    static {
        // Code and word pairs. Both maps get them, so one-step chains also resolve in NAMES.
        String[] words = {"f", "父亲", "m", "母亲", "h", "丈夫", "w", "妻子", "ob", "哥哥", "lb", "弟弟", "os", "姐姐",
                "ls", "妹妹", "s", "儿子", "d", "女儿"};
        for (int i = 0; i < words.length; i += 2) {
            WORDS.put(words[i], words[i + 1]);
            NAMES.put(words[i], words[i + 1]);
        }
        // Must hold an even count, because the loop reads i + 1 for each key.
        String[] names = {
                "f,f", "爷爷", "f,m", "奶奶", "m,f", "外公", "m,m", "外婆",
                "f,ob", "伯父", "f,lb", "叔叔", "f,os", "姑妈", "f,ls", "姑妈",
                "m,ob", "舅舅", "m,lb", "舅舅", "m,os", "姨妈", "m,ls", "姨妈",
                "f,ob,w", "伯母", "f,lb,w", "婶婶", "f,os,h", "姑父", "f,ls,h", "姑父",
                "m,ob,w", "舅妈", "m,lb,w", "舅妈", "m,os,h", "姨父", "m,ls,h", "姨父",
                "f,ob,s", "堂兄弟", "f,lb,s", "堂兄弟", "f,ob,d", "堂姐妹", "f,lb,d", "堂姐妹",
                "f,os,s", "表兄弟", "f,ls,s", "表兄弟", "f,os,d", "表姐妹", "f,ls,d", "表姐妹",
                "m,ob,s", "表兄弟", "m,lb,s", "表兄弟", "m,ob,d", "表姐妹", "m,lb,d", "表姐妹",
                "m,os,s", "表兄弟", "m,ls,s", "表兄弟", "m,os,d", "表姐妹", "m,ls,d", "表姐妹",
                "f,f,f", "曾祖父", "f,f,m", "曾祖母", "m,m,m", "外曾祖母", "m,m,f", "外曾祖父",
                "h,f", "公公", "h,m", "婆婆", "w,f", "岳父", "w,m", "岳母",
                "h,ob", "大伯子", "h,lb", "小叔子", "h,os", "大姑子", "h,ls", "小姑子",
                "w,ob", "大舅子", "w,lb", "小舅子", "w,os", "大姨子", "w,ls", "小姨子",
                "ob,w", "嫂子", "lb,w", "弟媳", "os,h", "姐夫", "ls,h", "妹夫",
                "ob,s", "侄子", "lb,s", "侄子", "ob,d", "侄女", "lb,d", "侄女",
                "os,s", "外甥", "ls,s", "外甥", "os,d", "外甥女", "ls,d", "外甥女",
                "s,w", "儿媳", "d,h", "女婿", "s,s", "孙子", "s,d", "孙女", "d,s", "外孙", "d,d", "外孙女",
                "s,s,s", "曾孙", "s,s,d", "曾孙女", "f,f,ob", "伯祖父", "f,f,lb", "叔祖父"};
        for (int i = 0; i < names.length; i += 2) {
            NAMES.put(names[i], names[i + 1]);
        }
    }

    /**
     * Step codes in tap order; only onKey changes it.
     */
    final ArrayList<String> chain = new ArrayList<>();

    @Override
    public void initActivity(Bundle savedInstanceState) {
        setSupportActionBar(binding.toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolBar.setNavigationOnClickListener(new ViewClickListener(this));
        for (int i = 0; i < binding.keys.getChildCount(); i++) {
            binding.keys.getChildAt(i).setOnClickListener(this::onKey);
        }
        show();
    }

    private void onKey(View key) {
        // Every child of keys needs a String tag, or the cast or equals call fails.
        String step = (String) key.getTag();
        if (step.equals("back")) {
            // back on an empty chain leaves it empty.
            if (!chain.isEmpty()) {
                chain.remove(chain.size() - 1);
            }
        } else if (step.equals("clear")) {
            chain.clear();
        } else {
            chain.add(step);
        }
        show();
    }

    private void show() {
        StringBuilder text = new StringBuilder(getString(R.string.relative_self));
        for (String step : chain) {
            text.append(getString(R.string.relative_of)).append(WORDS.get(step));
        }
        binding.chain.setText(text);
        // An empty chain names self without a lookup.
        if (chain.isEmpty()) {
            binding.result.setText(R.string.relative_self);
            return;
        }
        // For example, the taps f, ob, f join to f,ob,f; simplify turns ob,f into f and gives f,f,
        // whose NAMES entry is 爷爷.
        String name = NAMES.get(simplify(String.join(",", chain)));
        binding.result.setText(name != null ? name : getString(R.string.relative_unknown));
    }

    /**
     * Runs full passes over SAME until one pass changes nothing, because a rewrite can create a
     * new match for an earlier rule: m,h,w becomes f,w in the first pass, and f,w becomes m only
     * in the second.
     */
    static String simplify(String key) {
        String before;
        do {
            before = key;
            for (String[] same : SAME) {
                // Commas on both ends make a pattern match only on whole steps, also at the start
                // and end of the chain; the substring below strips the added commas again.
                key = ("," + key + ",").replace("," + same[0] + ",", "," + same[1] + ",");
                key = key.substring(1, key.length() - 1);
            }
        } while (!key.equals(before));
        return key;
    }

    public static void onBackClick(RelativeActivity activity, View view) {
        activity.finish();
    }
}

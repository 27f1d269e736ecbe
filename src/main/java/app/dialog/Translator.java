/*
 * Translates text in the background by requesting a URL built from the source language, target
 * language and encoded text, then joining the translated pieces of the JSON reply. TranslateTask
 * runs the request in doInBackground and hands the result to a TranslateListener in onPostExecute.
 * Because TranslateTask is an inner class, creating one needs a Translator instance.
 */
package app.dialog;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import app.click.ConfigKeys;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONArray;

public class Translator {

    static {
        ConfigKeys.applyCipher("");
        ConfigKeys.applyCipher("");
        ConfigKeys.applyCipher("");
    }

    public class TranslateTask extends AsyncTask<Void, String, String> {

        public TranslateListener listener;
        public String from;
        public String to;
        public String text;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        public TranslateTask(Context context, String fromLang, String toLang, String inputText, TranslateListener translateListener) {
            text = inputText;
            listener = translateListener;
            from = fromLang;
            to = toLang;
        }

        @Override
        public String doInBackground(Void... params) {
            String vResult = "";
            String mInput = text;
            // Null or empty input skips the request and yields an empty string.
            if (mInput == null || mInput.equals("")) {
                return vResult;
            }
            try {
                URL mUrl = new URL(buildUrl(from, to, text));
                HttpURLConnection mRequest = (HttpURLConnection) mUrl.openConnection();
                mRequest.setConnectTimeout(5000);
                mRequest.setReadTimeout(5000);
                mRequest.setUseCaches(false);
                mRequest.setRequestMethod(ConfigKeys.applyCipher(""));
                mRequest.setRequestProperty(ConfigKeys.applyCipher(""), ConfigKeys.applyCipher(""));
                mRequest.connect();
                String mResult = "";
                // Any status other than 200 leaves the body empty, which makes the JSON parsing
                // below fail and ends in an empty result.
                if (mRequest.getResponseCode() == 200) {
                    InputStream vResponse = mRequest.getInputStream();
                    try {
                        ByteArrayOutputStream vBaos = new ByteArrayOutputStream();
                        byte[] vTemp = new byte[1024];
                        int i;
                        while ((i = vResponse.read(vTemp)) != -1) {
                            vBaos.write(vTemp, 0, i);
                        }
                        vBaos.close();
                        vResponse.close();
                        // Decoded with the platform default charset.
                        mResult = new String(vBaos.toByteArray());
                    } catch (Exception e) {
                        mResult = null;
                    }
                }
                mRequest.disconnect();
                // Expects an array whose first element lists segments, each starting with a
                // translated piece: [[["Hola ", ...], ["mundo", ...]]] joins to "Hola mundo".
                JSONArray vJsonArray = new JSONArray(mResult);
                JSONArray vSegments = vJsonArray.getJSONArray(0);
                String vOutput = "";
                for (int index = 0; index < vSegments.length(); index++) {
                    JSONArray mResultX = vSegments.getJSONArray(index);
                    vOutput += mResultX.getString(0);
                }
               vResult = vOutput;
            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.d(ConfigKeys.applyCipher(""),ConfigKeys.applyCipher("")+vResult);
            return vResult;

        }

        @Override
        public void onPostExecute(String result) {
            // Runs on the main thread after doInBackground; with a null listener the result is
            // dropped.
            if (listener != null) {
                listener.onTranslated(result);
            }
            super.onPostExecute(result);
        }
    }

    /**
     * Parameter order follows TranslateTask's call, so lang is the source language and foreign the
     * target. If encoding the text throws, the raw text is inserted instead.
     */
    public static String buildUrl(String lang, String foreign, String text) {
        String vRequestUri = "";
        try {
            vRequestUri = ConfigKeys.applyCipher("") + lang + ConfigKeys.applyCipher("") + foreign + ConfigKeys.applyCipher("") + URLEncoder.encode(text, ConfigKeys.applyCipher(""));
        } catch (Exception e) {
            vRequestUri = ConfigKeys.applyCipher("") + lang + ConfigKeys.applyCipher("") + foreign + ConfigKeys.applyCipher("") + text;
        }
        return vRequestUri;
    }

    public interface TranslateListener {
        void onTranslated(String result);
    }

}

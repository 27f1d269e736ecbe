/*
 * Builds the OkHttp request for a form POST. Without files, the params become a URL-encoded
 * FormBody. With files, they become a multipart/form-data body, and each file part carries a
 * content type guessed from its filename.
 */
package app.request;

import java.net.URLConnection;
import java.util.List;
import java.util.Map;

import app.upload.FileInput;
import http.OkHttpRequest;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * A form POST; with files it is sent as multipart form data.
 */
public class PostFormRequest extends OkHttpRequest {
    public final List<FileInput> files;

    public PostFormRequest(String url, Object tag, Map<String, String> params, Map<String, String> headers,
                           List<FileInput> files, int id) {
        super(url, tag, params, headers, id);
        this.files = files;
    }

    @Override
    protected Request buildRequest(Request.Builder builder) {
        RequestBody body;
        // A null file list and an empty one both select the plain form; null params produce an
        // empty form body.
        if (files == null || files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    form.add(entry.getKey(), entry.getValue());
                }
            }
            body = form.build();
        } else {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    multipart.addFormDataPart(entry.getKey(), entry.getValue());
                }
            }
            for (FileInput input : files) {
                // guessContentTypeFromName returns null for an unrecognised extension such as
                // .xyz, and that file part is then sent with no media type.
                String type = URLConnection.guessContentTypeFromName(input.filename);
                multipart.addFormDataPart(input.key, input.filename,
                        RequestBody.create(input.file, type == null ? null : MediaType.parse(type)));
            }
            body = multipart.build();
        }
        // Only the URL and the POST body are set here; anything else on the builder comes from the
        // caller.
        return builder.url(url).post(body).build();
    }
}

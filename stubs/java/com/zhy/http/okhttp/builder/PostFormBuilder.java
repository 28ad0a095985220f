/*
 * Part of the stand-in for the okhttputils request helper (not served by the Maven registry),
 * written from the app's calls: OkHttpUtils.post().url(..).addHeader(..).addParams(key, value)
 * .addFile(name, fileName, file).build().
 */
package com.zhy.http.okhttp.builder;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * POST of form fields. With files added the body is multipart/form-data holding the fields and
 * the file parts; otherwise it is url-encoded.
 */
public class PostFormBuilder extends OkHttpRequestBuilder<PostFormBuilder> {
    private final Map<String, String> params = new LinkedHashMap<>();
    private final List<FilePart> files = new ArrayList<>();

    /**
     * The value is sent as text.
     */
    public PostFormBuilder addParams(String key, Object value) {
        params.put(key, String.valueOf(value));
        return this;
    }

    public PostFormBuilder addFile(String name, String fileName, File file) {
        files.add(new FilePart(name, fileName, file));
        return this;
    }

    @Override
    protected Request buildRequest(Request.Builder builder) {
        RequestBody body;
        if (files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> param : params.entrySet()) {
                form.add(param.getKey(), param.getValue());
            }
            body = form.build();
        } else {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> param : params.entrySet()) {
                multipart.addFormDataPart(param.getKey(), param.getValue());
            }
            for (FilePart part : files) {
                RequestBody fileBody = RequestBody.create(mediaTypeOf(part.fileName), part.file);
                multipart.addFormDataPart(part.name, part.fileName, fileBody);
            }
            body = multipart.build();
        }
        return builder.url(url).post(body).build();
    }

    private static MediaType mediaTypeOf(String fileName) {
        String type = URLConnection.getFileNameMap().getContentTypeFor(fileName);
        return MediaType.parse(type == null ? "application/octet-stream" : type);
    }

    private static class FilePart {
        final String name;
        final String fileName;
        final File file;

        FilePart(String name, String fileName, File file) {
            this.name = name;
            this.fileName = fileName;
            this.file = file;
        }
    }
}

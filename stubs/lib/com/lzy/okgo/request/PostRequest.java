// Stand-in for the OkGo 3 library (com.lzy.okgo.request.PostRequest), not the real library.
// Collects url, headers, form params or a string body, and execute() hands the POST to OkHttp
// (asynchronously). convertResponse runs on the OkHttp thread; onSuccess/onError run on the main looper.
// A non-2xx answer goes to onError without conversion (body null, code() = HTTP code);
// a network or conversion exception goes to onError with getException() set and no raw response.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostRequest<T> {
    private final String url;
    private Object tag;
    private final HttpHeaders headers = new HttpHeaders();
    private final Map<String, String> params = new LinkedHashMap<>();
    private String upString;
    private MediaType upMediaType;

    public PostRequest(String url) {
        this.url = url;
    }

    /** Only kept with the request; nothing cancels by tag. */
    public PostRequest<T> tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public PostRequest<T> headers(String key, String value) {
        headers.put(key, value);
        return this;
    }

    public PostRequest<T> headers(HttpHeaders more) {
        if (more != null) {
            for (String name : more.getNames()) {
                headers.put(name, more.get(name));
            }
        }
        return this;
    }

    /** A null key or value is left out; the same key again replaces the value. */
    public PostRequest<T> params(String key, String value) {
        if (key != null && value != null) {
            params.put(key, value);
        }
        return this;
    }

    public PostRequest<T> params(String key, int value) {
        return params(key, String.valueOf(value));
    }

    public PostRequest<T> params(String key, boolean value) {
        return params(key, String.valueOf(value));
    }

    /** The body is this string with this media type; params are then not sent. */
    public PostRequest<T> upString(String string, MediaType mediaType) {
        this.upString = string;
        this.upMediaType = mediaType;
        return this;
    }

    public void execute(final Callback<T> callback) {
        RequestBody body;
        if (upString != null) {
            body = RequestBody.create(upString, upMediaType);
        } else {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                form.add(e.getKey(), e.getValue());
            }
            body = form.build();
        }
        Request.Builder builder = new Request.Builder().url(url).post(body).tag(tag);
        for (String name : headers.getNames()) {
            builder.header(name, headers.get(name));
        }
        OkGo.getInstance().getOkHttpClient().newCall(builder.build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, Response.<T>error(e, null));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response raw) {
                try {
                    if (!raw.isSuccessful()) {
                        deliver(callback, Response.<T>error(
                                new IOException("http response code is " + raw.code()), raw));
                        return;
                    }
                    T converted = callback.convertResponse(raw);
                    deliver(callback, Response.success(converted, raw));
                } catch (Throwable t) {
                    deliver(callback, Response.<T>error(t, null));
                } finally {
                    raw.close();
                }
            }
        });
    }

    private static <T> void deliver(final Callback<T> callback, final Response<T> response) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (response.isSuccessful()) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(response);
                }
            }
        });
    }
}

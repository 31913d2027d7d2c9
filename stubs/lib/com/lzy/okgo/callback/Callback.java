// Stand-in for the OkGo 3 library (com.lzy.okgo.callback.Callback), not the real library.
// convertResponse turns the raw answer into T (on the OkHttp thread); onSuccess/onError run on the main looper.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

public interface Callback<T> {
    T convertResponse(okhttp3.Response response) throws Throwable;

    void onSuccess(Response<T> response);

    void onError(Response<T> response);
}

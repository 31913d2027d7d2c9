/*
 * Base OkGo callback that turns the raw body into the requested class with Gson and logs every
 * error. Subclasses supply onSuccess; when they override onError they must call super, or a 401 no
 * longer reaches the filter.
 */
package com.nordaro.wzis.net;

import android.util.Log;

import com.google.gson.Gson;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import okhttp3.ResponseBody;

/**
 * OkGo 回调：返回体用 Gson 解析成给定的类；HTTP 401 (token 失效) 交给 filter("token404")。
 * 注意：匿名子类会直接调用外部类的 toast/showLoadingDialog/finish/listener/mFilter 等，
 * 所以这里的字段都是 private，也不要加同名的方法。
 */
public abstract class NordaRoCallBack<T> extends AbsCallback<T> {

    private static final String CALLBACK_TAG = "NordaRoCallBack";
    private final Class<T> mClazz;
    private final INordaRoFilter mCallbackFilter;

    public NordaRoCallBack(Class<T> clazz) {
        // Without a filter a 401 is only logged.
        this(clazz, null);
    }

    public NordaRoCallBack(Class<T> clazz, INordaRoFilter filter) {
        mClazz = clazz;
        mCallbackFilter = filter;
    }

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        // A reply with no body yields null, which onSuccess then receives as the response body.
        if (body == null) {
            return null;
        }
        // string() consumes the body, so it is read only once, here.
        String json = body.string();
        return new Gson().fromJson(json, mClazz);
    }

    @Override
    public void onError(Response<T> response) {
        super.onError(response);
        Log.e(CALLBACK_TAG, "onError: code " + response.code(), response.getException());
        if (response.code() == 401 && mCallbackFilter != null) {
            mCallbackFilter.filter("token404");
        }
    }
}

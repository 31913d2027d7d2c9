// Stand-in for the OkGo 3 library (com.lzy.okgo.callback.AbsCallback), not the real library.
// A Callback whose onError does nothing; convertResponse and onSuccess are left to subclasses.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

public abstract class AbsCallback<T> implements Callback<T> {
    @Override
    public void onError(Response<T> response) {
    }
}

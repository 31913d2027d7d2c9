/*
 * Fragment base that forwards toasts, loading dialogs, token headers and token-failure handling to
 * its host. The host must be a BaseActivity for the casts to succeed. While the fragment is
 * detached, every call except getTokenHeader does nothing.
 */
package com.nordaro.wzis.base;

import android.support.v4.app.Fragment;

import com.lzy.okgo.model.HttpHeaders;
import com.nordaro.wzis.net.INordaRoFilter;

/**
 * Fragment 基类：Toast、加载框、token 请求头和 token 失效处理都交给所在的 BaseActivity。
 */
public class BaseFragment extends Fragment implements INordaRoFilter {

    public HttpHeaders getTokenHeader() {
        // There is no attachment check here, so call this only while the fragment is attached.
        return ((BaseActivity) getActivity()).getTokenHeader();
    }

    public void toast(int resId) {
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).toast(resId);
        }
    }

    public void toast(String msg) {
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).toast(msg);
        }
    }

    public void showLoadingDialog() {
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).showLoadingDialog();
        }
    }

    public void cancelLoadingDialog() {
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).cancelLoadingDialog();
        }
    }

    @Override
    public void filter(String code) {
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).filter(code);
        }
    }
}

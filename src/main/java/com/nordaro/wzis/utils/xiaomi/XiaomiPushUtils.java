/*
 * Keeps in memory the account bound for push, taken from the saved current user and dropped on
 * unbind.
 */
package com.nordaro.wzis.utils.xiaomi;

import android.app.Application;
import android.util.Log;

import com.nordaro.wzis.base.commonbean.UserInfoBean;
import com.nordaro.wzis.utils.manager.SSPMgr;

/**
 * 小米推送账号绑定。
 * 替身：小米推送服务在这里没有，这里只记下要求绑定的账号（当前用户 id），解绑时清掉。
 */
public class XiaomiPushUtils {

    private static final String TAG = "XiaomiPushUtils";
    private static XiaomiPushUtils mInstance;
    private String mAccount;

    public static synchronized XiaomiPushUtils getInstance() {
        if (mInstance == null) {
            mInstance = new XiaomiPushUtils();
        }
        return mInstance;
    }

    public void bindAccount(Application application) {
        // Needs SSPMgr.init to have run; with no saved user the account becomes null.
        UserInfoBean.UserInfo user = SSPMgr.getInstance().getCurrentUser();
        mAccount = user == null ? null : user.getId();
        Log.d(TAG, "bindAccount: " + mAccount);
    }

    public void unbindAccout(Application application) {
        // Logs the old account before clearing it; the application argument is not read.
        Log.d(TAG, "unbindAccout: " + mAccount);
        mAccount = null;
    }
}

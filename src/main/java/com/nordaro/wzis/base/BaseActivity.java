/*
 * Base activity shared by the app's pages. Setting the content view wires the back icon and
 * reapplies any title set earlier. Text watchers report when a chosen set of inputs is all filled.
 * A main-thread Handler drives an optional ten-second timeout on the loading dialog, and
 * permission results are passed on to PermissionUtils. When a request reports token404, filter
 * clears the token, opens the login page and marks this page, so onResume calls wakeup(true) once
 * a token exists again.
 */
package com.nordaro.wzis.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lzy.okgo.model.HttpHeaders;
import com.nordaro.commonutils.os.PermissionUtils;
import com.nordaro.wzis.R;
import com.nordaro.wzis.main.login.login.LoginActivity;
import com.nordaro.wzis.net.INordaRoFilter;
import com.nordaro.wzis.utils.manager.SSPMgr;

/**
 * 所有页面的基类：标题栏（返回键、标题）、输入框监听、Toast、加载框、权限请求、token 失效后的重新登录。
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener, INordaRoFilter {

    private static final String BASE_TAG = "BaseActivity";
    private static final long LOADING_TIMEOUT_MS = 10 * 1000;
    private static final int PERMISSION_REQUEST_CODE = 0x100;

    private ProgressDialog mLoadingDialog;
    private final Handler mBaseHandler = new Handler(Looper.getMainLooper());
    /**
     * Posted by showLoadingDialogWithTimeOut; cancelLoadingDialog and onDestroy remove it.
     */
    private final Runnable mLoadingTimeout = new Runnable() {
        @Override
        public void run() {
            cancelLoadingDialog();
        }
    };

    /**
     * Starts as an empty array so the first setAllEts call has nothing to unregister.
     */
    private EditText[] mWatchedEts = new EditText[0];
    private final TextWatcher mEtsWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            checkEts();
        }
    };

    /**
     * 本页面因 token 失效打开了登录页：回到本页面且已重新登录时调用 wakeup(true)
     */
    private boolean mSentToLogin;
    private boolean mTitleSet;

    /**
     * 页面回来时的钩子（重新登录后刷新等）
     */
    protected abstract void wakeup(boolean reLogin);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // filter puts this extra on the login intent. A BaseActivity started with it calls
        // wakeup(true) here, inside the subclass's super.onCreate and before the subclass has set
        // its content view.
        if (getIntent().getBooleanExtra("KEY_reLogin", false)) {
            wakeup(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // If the user comes back without logging in, the flag stays set and every later resume
        // checks again.
        if (mSentToLogin && SSPMgr.getInstance().isExistUserToken()) {
            mSentToLogin = false;
            wakeup(true);
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the timeout and anything else posted, then dismisses the dialog, so neither
        // outlives the activity.
        mBaseHandler.removeCallbacksAndMessages(null);
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Runs after the layout is set so that iv_back and tv_title can be found. A title set
        // earlier is shown now through mTitleSet.
        initTitleBar();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        initTitleBar();
    }

    /*标题栏返回键*/
    private void initTitleBar() {
        View ivBack = findViewById(R.id.iv_back);
        if (ivBack != null) {
            ivBack.setOnClickListener(this);
        }
        if (mTitleSet) {
            showTitle(getTitle());
        }
    }

    /*setTitle(int) 也走这里：标题写进标题栏的 tv_title*/
    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        mTitleSet = true;
        showTitle(title);
    }

    private void showTitle(CharSequence title) {
        TextView tvTitle = findViewById(R.id.tv_title);
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    @Override
    public void onClick(View v) {
        // Subclasses that override onClick must call super to keep the back icon working, because
        // this activity is its listener.
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    /**
     * 监听这些输入框：全部有内容 → allFilledContent()，否则 notFilled()。再次调用会替换上一组。
     */
    public void setAllEts(EditText... ets) {
        // Old inputs are unhooked first so they stop triggering checkEts. Nothing is checked until
        // the next text change.
        for (EditText et : mWatchedEts) {
            et.removeTextChangedListener(mEtsWatcher);
        }
        mWatchedEts = ets;
        for (EditText et : mWatchedEts) {
            et.addTextChangedListener(mEtsWatcher);
        }
    }

    private void checkEts() {
        // Any empty or null text calls notFilled and stops. An empty set of inputs goes straight
        // to allFilledContent.
        for (EditText et : mWatchedEts) {
            if (TextUtils.isEmpty(et.getText())) {
                notFilled();
                return;
            }
        }
        allFilledContent();
    }

    public void allFilledContent() {
    }

    public void notFilled() {
    }

    public void toast(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    public void toast(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /*服务器错误提示，无内容时给通用提示*/
    public void toastSeverErr(String msg) {
        if (TextUtils.isEmpty(msg)) {
            toast(R.string.server_request_erro);
        } else {
            toast(msg);
        }
    }

    public void showLoadingDialog() {
        showLoading(getString(R.string.loading_dialog_msg));
    }

    /*加载框，超时后自动关闭*/
    public void showLoadingDialogWithTimeOut(String msg) {
        showLoading(msg);
        // Removing the callback first restarts the window: calls at 0 s and 4 s close the dialog
        // at 14 s.
        mBaseHandler.removeCallbacks(mLoadingTimeout);
        mBaseHandler.postDelayed(mLoadingTimeout, LOADING_TIMEOUT_MS);
    }

    private void showLoading(String msg) {
        if (isFinishing()) {
            return;
        }
        // One dialog is reused, and later calls only change its message.
        if (mLoadingDialog == null) {
            mLoadingDialog = new ProgressDialog(this);
            mLoadingDialog.setCanceledOnTouchOutside(false);
        }
        mLoadingDialog.setMessage(msg);
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    public void cancelLoadingDialog() {
        mBaseHandler.removeCallbacks(mLoadingTimeout);
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    public void requestPermission(String[] permissions) {
        ActivityCompat.requestPermissions(this, permissions, PERMISSION_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every result is forwarded; PermissionUtils acts only on codes it holds a listener for.
        PermissionUtils.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    public HttpHeaders getTokenHeader() {
        HttpHeaders headers = new HttpHeaders();
        // The token is read on each call, so headers built before a re-login keep the old value.
        headers.put("TwiAuth", SSPMgr.getInstance().getUserToken());
        headers.put("Twi_Client", "app");
        return headers;
    }

    @Override
    public void filter(String code) {
        Log.d(BASE_TAG, "filter: " + code);
        if ("token404".equals(code)) {
            // 只处理一次：token 已清掉时，后续的 token404 不再打开登录页
            if (!SSPMgr.getInstance().isExistUserToken()) {
                return;
            }
            // Clearing comes first so that further token404 reports hit the guard above. Other
            // codes are only logged.
            SSPMgr.getInstance().cleanUserToken();
            cancelLoadingDialog();
            // Lets onResume call wakeup(true) after the login page returns with a token.
            mSentToLogin = true;
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("KEY_reLogin", true);
            startActivity(intent);
        }
    }
}

/*
 * Mediates the login screen: each public method hands user input to LoginInteractor with an
 * anonymous listener that turns its callbacks into LoginView calls. The static loginType, set by
 * changeLoginType, is shared by every presenter instance and decides which interactor login call
 * login() makes. Loading is signalled by onLoadingParams("-1") before a login request and by "1"
 * on each outcome, so every listener branch must hide the loading state. WeChat login has two
 * steps: loginByWX sends the auth request, then loadWxOpenIdFromServer exchanges the returned code
 * and either signs the user in or reports that the account still needs binding.
 */
package com.nordaro.wzis.main.login.login;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordaro.wzis.R;
import com.nordaro.wzis.utils.manager.Cache;
import com.nordaro.wzis.utils.manager.SSPMgr;
import com.nordaro.wzis.wxapi.WXUserInfoBean;

/**
 * Connects LoginView (LoginActivity) to LoginInteractor.
 */
public class LoginPresenter {

    /**
     * 0 = 用户名/手机号 + 密码, 1 = 手机号 + 短信验证码 (both with the picture code).
     */
    public static int loginType = 0;

    private LoginView loginView;
    private LoginInteractor loginInteractor;

    public LoginPresenter(LoginView loginView, LoginInteractor loginInteractor) {
        this.loginView = loginView;
        this.loginInteractor = loginInteractor;
    }

    /**
     * Loads one picture code (one per uuid on the server) into both images; each image's tag
     * becomes the uuid. The reload labels are hidden on success and shown on failure.
     */
    public void setPicCode(final ImageView ivPicTypePassword, final ImageView ivPicCode,
                           final TextView tvReload1, final TextView tvReload2) {
        // The same handlers serve both the plain and the verify-code variants of the picture-code
        // callback, so whichever one the interactor fires, both images update together.
        loginInteractor.loadPicCodeForLoginTypeVerifyCode(new LoginInteractor.OnPicCodeLoadFinish() {
            @Override
            public void onPicCodeLoadFinish(Bitmap bitmap) {
                showPicCode(bitmap);
            }

            @Override
            public void onPicCodeLoadFailure(String err) {
                showReload();
            }

            @Override
            public void onPicCodeVerifyCodeLoadFinish(Bitmap bitmap) {
                showPicCode(bitmap);
            }

            @Override
            public void onPicCodeVerifyCodeLoadFailed(String err) {
                showReload();
            }

            private void showPicCode(Bitmap bitmap) {
                for (ImageView iv : new ImageView[]{ivPicTypePassword, ivPicCode}) {
                    iv.setImageBitmap(bitmap);
                    // Cache.UUID is read when the callback runs, not when setPicCode was called,
                    // so a later reload overwrites both tags with the newer uuid.
                    iv.setTag(Cache.UUID);
                    iv.setVisibility(View.VISIBLE);
                }
                tvReload1.setVisibility(View.GONE);
                tvReload2.setVisibility(View.GONE);
            }

            // On failure the old images are left as they are; only the reload labels appear.
            private void showReload() {
                tvReload1.setVisibility(View.VISIBLE);
                tvReload2.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Because loginType is static, the choice stays in effect for every presenter until it is
     * changed again.
     */
    public void changeLoginType(int type) {
        loginType = type;
    }

    /**
     * 发送短信验证码 (phone and picture code are checked first).
     */
    public void sendVerifyCode(String phone, String picCode) {
        loginInteractor.sendVerifyCode(phone, picCode, new LoginInteractor.OnSendPhoneVerifyCodeListener() {
            @Override
            public void onSendPhoneVerifyCodeSuccess(String result) {
                // onSuccess(String) shows the text
                loginView.onSuccess(result);
            }

            @Override
            public void onSendPhoneVerifyCodeFailure(String result) {
                loginView.onFailure(result);
            }

            @Override
            public void onStartSendCode() {
                loginView.onStartSendCode();
            }
        });
    }

    /**
     * loginType 0 uses account, password and picCode; loginType 1 uses account (the phone),
     * verifyCode and picCode. The other arguments are ignored.
     */
    public void login(String account, String verifyCode, String password, String picCode, String picTag) {
        // One listener serves both login paths, and each callback sends "1" first so the loading
        // state started below is hidden whatever the result.
        LoginInteractor.OnUserNamePasswordLoginFinishedListener listener = new LoginInteractor.OnUserNamePasswordLoginFinishedListener() {
            @Override
            public void inputInvalid(String msg) {
                loginView.onLoadingParams("1");
                loginView.onFailure(msg);
            }

            @Override
            public void inputInvalid(int msgId) {
                loginView.onLoadingParams("1");
                loginView.inputInvalid(msgId);
            }

            @Override
            public void success() {
                loginView.onLoadingParams("1");
                loginView.onSuccess();
            }

            @Override
            public void onAccountLoginError() {
                // No message is shown from this callback; only the loading state is cleared.
                loginView.onLoadingParams("1");
            }

            @Override
            public void onFailure(String errMsg) {
                loginView.onLoadingParams("1");
                loginView.onFailure(errMsg);
            }
        };
        // Loading is shown before the request is made, so the "1" sent by any callback always
        // comes after it.
        loginView.onLoadingParams("-1");
        if (loginType == 0) {
            loginInteractor.loginByUserNameAndPassword(account, password, picCode, listener);
        } else {
            // null takes the place of the WeChat openid that WXLoginWithPhoneActivity passes in
            // this position.
            loginInteractor.loginByPhoneCode(account, verifyCode, picCode, null, listener);
        }
    }

    /**
     * 微信登录: sends the auth request to WeChat; the code comes back through WXEntryActivity.
     */
    public void loginByWX() {
        // A false result is reported with the login_wx_not_installed message; a true result gets
        // no callback here, because the code arrives later through another screen.
        if (!loginInteractor.loginByWX()) {
            loginView.onFailure(R.string.login_wx_not_installed);
        }
    }

    /**
     * Exchanges the WeChat code: "0" → user stored, onLoadingParams("0", token);
     * "405" → onLoadingParams("405", openid, code, unionid); errors → listener.onWechatFailure.
     */
    public void loadWxOpenIdFromServer(final String wxCode, final LoginInteractor.OnWechatListener listener) {
        // The caller's listener hears only about failures; success is routed to loginView instead.
        loginInteractor.loadWxOpenIdFromServer(wxCode, new LoginInteractor.OnWechatListener() {
            @Override
            public void onWechatFailure(String err) {
                listener.onWechatFailure(err);
            }

            @Override
            public void onWechatSuccess(WXUserInfoBean bean) {
                WXUserInfoBean.DataBean data = bean.getData();
                // The constant comes first in each equals, so a null code falls through to the
                // error branch.
                if ("0".equals(data.getCode())) {
                    // The user and token are stored before the view is told, so the stored session
                    // is in place before the view reacts.
                    SSPMgr.getInstance().setCurrentUser(data.getUser(), data.getToken());
                    loginView.onLoadingParams("0", data.getToken());
                } else if ("405".equals(data.getCode())) {
                    // The argument order (openid, code, unionid) must match what
                    // LoginView.onLoadingParams documents for "405".
                    loginView.onLoadingParams("405", data.getOpenid(), wxCode, data.getUnionid());
                } else {
                    // Any other code, including null, passes the response's errors text to the
                    // caller's listener.
                    listener.onWechatFailure(bean.getErrors());
                }
            }
        });
    }
}

/*
 * Checks login input locally, sends the login, picture-code, SMS-code and WeChat requests, and
 * turns each answer into listener callbacks. Both login methods share one callback from
 * newLoginCallBack, which saves the user and token in SSPMgr before calling success. Cache.UUID is
 * sent with the picture-code load, the SMS request and both logins, which links a typed picture
 * code to the image loaded for it. Each OkGo request carries the TAG tag, so they can be cancelled
 * together. The countdown handler is built once per interactor and routes its ticks by the
 * activity's concrete type.
 */
package com.nordaro.wzis.main.login.login;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.nordaro.wzis.R;
import com.nordaro.wzis.base.BaseActivity;
import com.nordaro.wzis.base.BaseApplication;
import com.nordaro.wzis.base.commonbean.UserInfoBean;
import com.nordaro.wzis.main.login.login.bean.GetVerifyCodeBean;
import com.nordaro.wzis.main.login.login.bean.LoginByPasswordReqBean;
import com.nordaro.wzis.main.login.register.RegisterInteractor;
import com.nordaro.wzis.main.user.UpdatePasswordActivity;
import com.nordaro.wzis.net.NordaRoCallBack;
import com.nordaro.wzis.utils.NordaRoHandler;
import com.nordaro.wzis.utils.RegularUtils;
import com.nordaro.wzis.utils.manager.Cache;
import com.nordaro.wzis.utils.manager.SSPMgr;
import com.nordaro.wzis.wxapi.WXUserInfoBean;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import okhttp3.MediaType;

/**
 * Login requests: picture code, SMS code, password login, SMS-code login, WeChat login.
 * The activity passed in is the filter of every request and shows the loading dialog; the
 * SMS countdown ticks go to its updateTiming (LoginActivity, UpdatePasswordActivity or
 * WXLoginWithPhoneActivity).
 */
public class LoginInteractor {

    /**
     * Results of loadWxOpenIdFromServer: failure carries the server errors text or the network
     * hint, and success the whole parsed answer.
     */
    public interface OnWechatListener {
        void onWechatFailure(String err);

        void onWechatSuccess(WXUserInfoBean bean);
    }

    /**
     * Callbacks of both login methods. inputInvalid(int) gets the string resource of the first
     * failed local check, success follows the stored login, and onFailure gets the server error or
     * the network hint.
     */
    public interface OnUserNamePasswordLoginFinishedListener {
        void inputInvalid(String msg);

        void inputInvalid(int msgId);

        void success();

        void onAccountLoginError();

        void onFailure(String errMsg);
    }

    /**
     * Picture-code results. loadPicCodeForLoginTypeVerifyCode reports through the VerifyCode pair,
     * with either a decoded Bitmap or an error text.
     */
    public interface OnPicCodeLoadFinish {
        void onPicCodeLoadFinish(Bitmap bitmap);

        void onPicCodeLoadFailure(String err);

        void onPicCodeVerifyCodeLoadFinish(Bitmap bitmap);

        void onPicCodeVerifyCodeLoadFailed(String err);
    }

    /**
     * SMS-code results: after a sent code, success comes first, then onStartSendCode, then the
     * countdown starts; failure gets a readable reason.
     */
    public interface OnSendPhoneVerifyCodeListener {
        void onSendPhoneVerifyCodeSuccess(String result);

        void onSendPhoneVerifyCodeFailure(String result);

        void onStartSendCode();
    }

    private String TAG = "LoginInteractor";
    private BaseActivity mBaseActivity;
    /**
     * There is one handler per interactor, and each message's arg1 is passed unchanged to the
     * activity's updateTiming.
     */
    private final NordaRoHandler mTimingHandler;

    public LoginInteractor(BaseActivity activity) {
        mBaseActivity = activity;
        mTimingHandler = new NordaRoHandler(activity) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // An activity of any other type gets no tick.
                Activity activity = mActivity.get();
                // Ticks are dropped once the activity reference is gone.
                if (activity instanceof LoginActivity) {
                    ((LoginActivity) activity).updateTiming(msg.arg1);
                } else if (activity instanceof UpdatePasswordActivity) {
                    ((UpdatePasswordActivity) activity).updateTiming(msg.arg1);
                } else if (activity instanceof WXLoginWithPhoneActivity) {
                    ((WXLoginWithPhoneActivity) activity).updateTiming(msg.arg1);
                }
            }
        };
    }

    /**
     * 账号(用户名或手机号)+密码+图形码登录. Checks in order: account, password, picture code.
     * On success the token and the user are stored before success().
     */
    public void loginByUserNameAndPassword(String account, String pwd, String picCode, OnUserNamePasswordLoginFinishedListener listener) {
        // Only emptiness is checked locally; account format and password rules are left to the
        // server.
        if (TextUtils.isEmpty(account)) {
            listener.inputInvalid(R.string.login_input_account);
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            listener.inputInvalid(R.string.login_input_password);
            return;
        }
        if (TextUtils.isEmpty(picCode)) {
            listener.inputInvalid(R.string.login_input_pic_code);
            return;
        }
        // The password login posts a JSON body built by Gson, unlike the form params of the other
        // requests, and Cache.UUID names the picture code to check.
        String body = new Gson().toJson(new LoginByPasswordReqBean(account, pwd, Cache.UUID, picCode));
        OkGo.<LoginBean>post(Api.LOGIN_BY_PASSWORD)
                .tag(TAG)
                .headers("Twi_Client", "app")
                .upString(body, MediaType.parse("application/json"))
                .execute(newLoginCallBack(listener));
    }

    /**
     * 手机号+短信验证码+图形码登录. Checks in order: phone, picture code, SMS code.
     * A WeChat openid (or null) is bound to the account that logs in.
     */
    public void loginByPhoneCode(String phone, String code, String picCode, String openid, OnUserNamePasswordLoginFinishedListener listener) {
        // Unlike the password login, the phone number is also format-checked here, so a malformed
        // number fails before any request.
        if (TextUtils.isEmpty(phone) || !RegularUtils.isMobileNO(phone)) {
            listener.inputInvalid(R.string.please_input_correct_phone_num);
            return;
        }
        if (TextUtils.isEmpty(picCode)) {
            listener.inputInvalid(R.string.login_input_pic_code);
            return;
        }
        if (TextUtils.isEmpty(code)) {
            listener.inputInvalid(R.string.login_input_verify_code);
            return;
        }
        // Sent as form params rather than JSON, and it shares the callback of the password login.
        OkGo.<LoginBean>post(Api.LOGIN_BY_PHONE_CODE)
                .tag(TAG)
                .headers("Twi_Client", "app")
                .params("phoneNum", phone)
                .params("code", code)
                .params("graphicCode", picCode)
                .params("uuid", Cache.UUID)
                .params("openid", openid)
                .execute(newLoginCallBack(listener));
    }

    /**
     * Builds the shared login callback. A success flag together with data stores the user and
     * token, then calls success. A false flag or missing data calls onFailure with the server
     * errors text.
     */
    private NordaRoCallBack<LoginBean> newLoginCallBack(final OnUserNamePasswordLoginFinishedListener listener) {
        return new NordaRoCallBack<LoginBean>(LoginBean.class, mBaseActivity) {
            @Override
            public void onSuccess(Response<LoginBean> response) {
                LoginBean bean = response.body();
                if (bean.isSuccess() && bean.getData() != null) {
                    // Stored before success(), so code run from success() already finds the new
                    // user and token.
                    SSPMgr.getInstance().setCurrentUser(bean.getData().getUser(), bean.getData().getToken());
                    listener.success();
                } else {
                    listener.onFailure(bean.getErrors());
                }
            }

            @Override
            public void onError(Response<LoginBean> response) {
                // The shared NordaRoCallBack handling runs first, then the listener gets the
                // generic network hint instead of the response body.
                super.onError(response);
                listener.onFailure(mBaseActivity.getString(R.string.net_err_hint));
            }
        };
    }

    /**
     * 图形验证码 for Cache.UUID (the server keeps one per uuid).
     */
    public void loadPicCodeForLoginTypeVerifyCode(OnPicCodeLoadFinish listener) {
        // Without a uuid there is nothing to tie the picture to, so it fails locally with a fixed
        // text and no request is sent.
        if (TextUtils.isEmpty(Cache.UUID)) {
            Log.d(TAG, "loadPicCode: uuid is null");
            listener.onPicCodeVerifyCodeLoadFailed("uuid is null");
            return;
        }
        OkGo.<PicCodeBean>post(RegisterInteractor.Api.GET_PIC_CODE)
                .tag(TAG)
                .headers("Twi_Client", "app")
                .params("uuid", Cache.UUID)
                .execute(new NordaRoCallBack<PicCodeBean>(PicCodeBean.class, mBaseActivity) {
                    @Override
                    public void onSuccess(Response<PicCodeBean> response) {
                        // data is a Base64 image. A decode exception, or bytes BitmapFactory
                        // cannot read, leaves bitmap null, so both cases end in the failure
                        // callback with the server errors text.
                        Bitmap bitmap = null;
                        try {
                            byte[] bytes = Base64.decode(response.body().getData(), Base64.DEFAULT);
                            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (bitmap != null) {
                            listener.onPicCodeVerifyCodeLoadFinish(bitmap);
                        } else {
                            listener.onPicCodeVerifyCodeLoadFailed(response.body().getErrors());
                        }
                    }

                    @Override
                    public void onError(Response<PicCodeBean> response) {
                        super.onError(response);
                        // Transport failures report the response code as text, such as "code 500",
                        // instead of a localized hint.
                        listener.onPicCodeVerifyCodeLoadFailed("code " + response.code());
                    }
                });
    }

    /**
     * 发送短信验证码. Checks the phone, then the picture code; on success a countdown 60..0
     * (one tick a second) reaches the activity's updateTiming.
     */
    public void sendVerifyCode(String phone, String picCode, OnSendPhoneVerifyCodeListener listener) {
        // The same phone check as in loginByPhoneCode, but failures go out as resolved strings
        // rather than resource ids.
        if (TextUtils.isEmpty(phone) || !RegularUtils.isMobileNO(phone)) {
            listener.onSendPhoneVerifyCodeFailure(mBaseActivity.getString(R.string.please_input_correct_phone_num));
            return;
        }
        if (TextUtils.isEmpty(picCode)) {
            listener.onSendPhoneVerifyCodeFailure(mBaseActivity.getString(R.string.login_input_pic_code));
            return;
        }
        // The dialog opens only after the local checks pass, and it is closed in both onSuccess
        // and onError.
        mBaseActivity.showLoadingDialog();
        OkGo.<GetVerifyCodeBean>post(RegisterInteractor.Api.SEND_PHONE_VERIFY_CODE)
                .tag(TAG)
                .params("uuid", Cache.UUID)
                .params("phoneNum", phone)
                .params("graphicCode", picCode)
                .params("TwiAuth", SSPMgr.getInstance().getUserToken())
                .execute(new NordaRoCallBack<GetVerifyCodeBean>(GetVerifyCodeBean.class, mBaseActivity) {
                    @Override
                    public void onSuccess(Response<GetVerifyCodeBean> response) {
                        GetVerifyCodeBean bean = response.body();
                        mBaseActivity.cancelLoadingDialog();
                        if (bean.isSuccess()) {
                            // success with BUSINESS_LIMIT_CONTROL: asked again too soon, no new code
                            if (bean.getErrors() != null && bean.getErrors().contains("BUSINESS_LIMIT_CONTROL")) {
                                listener.onSendPhoneVerifyCodeFailure("发送次数过多!请稍后重试");
                            } else {
                                listener.onSendPhoneVerifyCodeSuccess(mBaseActivity.getString(R.string.send_successfully));
                                listener.onStartSendCode();
                                // A rate-limited or failed answer never reaches this point, so no
                                // countdown runs in those cases.
                                mTimingHandler.startCountdown();
                            }
                        } else {
                            listener.onSendPhoneVerifyCodeFailure(bean.getErrors());
                        }
                    }

                    @Override
                    public void onError(Response<GetVerifyCodeBean> response) {
                        super.onError(response);
                        mBaseActivity.cancelLoadingDialog();
                        listener.onSendPhoneVerifyCodeFailure(mBaseActivity.getString(R.string.net_err_hint));
                    }
                });
    }

    /**
     * Sends the WeChat auth request; false when WeChat is not installed.
     * The answer comes back through wxapi.WXEntryActivity.
     */
    public boolean loginByWX() {
        // A new IWXAPI is created and registered on every call; the true flag asks the SDK to
        // check the app signature.
        IWXAPI api = WXAPIFactory.createWXAPI(mBaseActivity, BaseApplication.WX_APP_ID, true);
        api.registerApp(BaseApplication.WX_APP_ID);
        if (!api.isWXAppInstalled()) {
            return false;
        }
        SendAuth.Req req = new SendAuth.Req();
        // snsapi_userinfo requests the user-info scope, and the fixed state string comes back with
        // the auth answer so it can be compared there.
        req.scope = "snsapi_userinfo";
        req.state = "wzis_login";
        // The result is sendReq's: true only means the request was handed to WeChat, not that the
        // login succeeded.
        return api.sendReq(req);
    }

    /**
     * 用微信 code 换取登录结果 (WxLogin).
     */
    public void loadWxOpenIdFromServer(String wxCode, OnWechatListener listener) {
        // Trades the auth code for the server's answer. Success needs both the flag and non-null
        // data; otherwise the server errors text is passed on.
        OkGo.<WXUserInfoBean>post(Api.WX_LOGIN)
                .tag(TAG)
                .headers("Twi_Client", "app")
                .params("code", wxCode)
                .execute(new NordaRoCallBack<WXUserInfoBean>(WXUserInfoBean.class, mBaseActivity) {
                    @Override
                    public void onSuccess(Response<WXUserInfoBean> response) {
                        WXUserInfoBean bean = response.body();
                        if (bean.isSuccess() && bean.getData() != null) {
                            listener.onWechatSuccess(bean);
                        } else {
                            listener.onWechatFailure(bean.getErrors());
                        }
                    }

                    @Override
                    public void onError(Response<WXUserInfoBean> response) {
                        super.onError(response);
                        listener.onWechatFailure(mBaseActivity.getString(R.string.net_err_hint));
                    }
                });
    }

    /**
     * 登录的返回: data = {token, user}.
     */
    public static class LoginBean {
        private boolean success;
        private String errors;
        private DataBean data;

        public boolean isSuccess() {
            return success;
        }

        public String getErrors() {
            return errors;
        }

        public DataBean getData() {
            return data;
        }

        public static class DataBean {
            private String token;
            /**
             * user and token are saved together by newLoginCallBack through SSPMgr.setCurrentUser.
             */
            private UserInfoBean.UserInfo user;

            public String getToken() {
                return token;
            }

            public UserInfoBean.UserInfo getUser() {
                return user;
            }
        }
    }

    /**
     * Endpoints of this class only; the picture-code and SMS-code endpoints come from
     * RegisterInteractor.Api.
     */
    static class Api {
        /**
         * 账号密码登录
         */
        final static String LOGIN_BY_PASSWORD = "https://api.vendor.example/User/UserManage/LoginByPassword";
        /**
         * 短信验证码登录
         */
        final static String LOGIN_BY_PHONE_CODE = "https://api.vendor.example/User/UserManage/LoginByPhoneCode";
        /**
         * 微信登录
         */
        final static String WX_LOGIN = "https://api.vendor.example/User/UserManage/WxLogin";
    }
}

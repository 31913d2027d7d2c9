/*
 * Does the network work for sign-up, posting to three server endpoints: picture code, phone code
 * and register. Results go back to the listener the presenter supplies. The filter passed in must
 * be the RegisterActivity itself, because it is cast to Activity, BaseActivity and
 * RegisterActivity to show dialogs and to drive the countdown. Input is checked locally before
 * each request that sends user data, and the loading dialog opens only after the checks pass.
 * Every request shares the same Cache.UUID, which ties the picture code to the later calls.
 */
package com.nordaro.wzis.main.login.register;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.nordaro.wzis.R;
import com.nordaro.wzis.base.BaseActivity;
import com.nordaro.wzis.main.login.login.PicCodeBean;
import com.nordaro.wzis.main.login.login.bean.GetVerifyCodeBean;
import com.nordaro.wzis.net.INordaRoFilter;
import com.nordaro.wzis.net.NordaRoCallBack;
import com.nordaro.wzis.utils.RegularUtils;
import com.nordaro.wzis.utils.NordaRoHandler;
import com.nordaro.wzis.utils.manager.Cache;
import com.nordaro.wzis.utils.manager.SSPMgr;

import okhttp3.MediaType;

public class RegisterInteractor {

    /**
     * Callbacks that the presenter turns into RegisterView calls. Failed picture loads come
     * through showPicCodeLoadErr and not as a null bitmap.
     */
    protected interface IOnRegisterListener {

        void showRegisterSuccess();

        void showInputErr(String msg);

        void showInputErr(int msgId);

        void picCode(Bitmap bitmap);

        void showPicCodeLoadErr();

        void sendPhoneVerifyCodeSuccess();

        void onFailure(String errMsg);

        void onStartSendCode();
    }

    /**
     * The same object as the activity. It is passed to NordaRoCallBack and also cast to show and
     * cancel the loading dialog.
     */
    private INordaRoFilter mFilter;
    /**
     * Receives the countdown ticks. Each message's arg1 holds the seconds left.
     */
    private final NordaRoHandler mTimingHandler;
    private IOnRegisterListener listener;


    public RegisterInteractor(IOnRegisterListener listener, INordaRoFilter filter) {
        mFilter = filter;
        this.listener = listener;
        // The handler reads its activity through mActivity.get(). When that yields null the tick
        // is skipped, so a closed screen gets no updates.
        mTimingHandler = new NordaRoHandler((Activity) filter) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                Activity activity = mActivity.get();
                if (activity == null
                        ) {
                    return;
                }
                ((RegisterActivity) activity).updateTiming(msg.arg1);
            }
        };
    }

    public void getVerifyCode(String number) {

    }


    public void getPicCode() {
        // The request is tagged with the class's simple name, and the uuid links the picture to
        // the later phone-code request.
        PostRequest<PicCodeBean> getPicPost = OkGo.<PicCodeBean>post(Api.GET_PIC_CODE)
                .tag(this.getClass().getSimpleName())
                .headers("Twi_Client", "app")
                .params("uuid", Cache.UUID);
        getPicPost.execute(new NordaRoCallBack<PicCodeBean>(PicCodeBean.class, mFilter) {
            @Override
            public void onSuccess(Response<PicCodeBean> response) {
                // The data field holds the image as Base64 text. It is decoded to bytes and then
                // to a bitmap.
                String base64Str = response.body().getData();
                try {
                    byte[] decode = Base64.decode(base64Str, Base64.DEFAULT);
                    Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                    // decodeByteArray returns null for bytes that are not a readable image. That
                    // case is reported the same way as a network error.
                    if (bitmap != null) {
                        listener.picCode(bitmap);
                    } else {
                        listener.showPicCodeLoadErr();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.showPicCodeLoadErr();
                }
            }

            @Override
            public void onError(Response<PicCodeBean> response) {
                super.onError(response);
                // After the callback's own error handling, the listener shows the reload text.
                listener.showPicCodeLoadErr();
            }
        });
    }


    /**
     * Checks run in this order: phone empty, phone format, picture code empty. The first failure
     * sends one message and stops before any request is made.
     */
    public void sendPhoneVerifyCode(String phone, String picCode) {
        String uuid = Cache.UUID;
        String token = SSPMgr.getInstance().getUserToken();
        if (TextUtils.isEmpty(phone)) {
            listener.showInputErr("手机号不能为空");
            return;
        } else if (!RegularUtils.isMobileNO(phone)) {
            listener.showInputErr("请输入正确的手机号码");
            return;
        } else if (TextUtils.isEmpty(picCode)) {
            listener.showInputErr("图形码不能为空");
            return;
        }
        ((BaseActivity) mFilter).showLoadingDialog();

        // Sends the shared uuid, the phone, the picture code and the user token as form
        // parameters.
        PostRequest<GetVerifyCodeBean> post = OkGo.<GetVerifyCodeBean>post(Api.SEND_PHONE_VERIFY_CODE)
                .params("uuid", uuid)
                .tag(this.getClass().getSimpleName())
                .params("phoneNum", phone)
                .params("graphicCode", picCode)
                .params("TwiAuth", token);
        post.execute(new NordaRoCallBack<GetVerifyCodeBean>(GetVerifyCodeBean.class, mFilter) {
            @Override
            public void onSuccess(Response<GetVerifyCodeBean> response) {
                GetVerifyCodeBean getVCodeBean = response.body();
                ((BaseActivity) mFilter).cancelLoadingDialog();
                // A response marked successful can still name BUSINESS_LIMIT_CONTROL in its
                // errors. In that case the code is not sent, the user is told they have sent too
                // many times, and no countdown starts.
                if (getVCodeBean.isSuccess()) {
                    if (getVCodeBean.getErrors() != null && getVCodeBean.getErrors().contains("BUSINESS_LIMIT_CONTROL")) {
                        listener.onFailure("发送次数过多!请稍后重试");
                    } else {
                        // Order matters: the success toast, then the button is disabled, then the
                        // countdown begins ticking toward 0, which re-enables it.
                        listener.sendPhoneVerifyCodeSuccess();
                        listener.onStartSendCode();
                        // Countdown: posts one tick per second from 60 down to 0
                        mTimingHandler.startCountdown();

                    }
                } else {
                    listener.onFailure(getVCodeBean.getErrors());
                }

            }

            @Override
            public void onError(Response<GetVerifyCodeBean> response) {
                // On a network error only the dialog is closed. The send button was never
                // disabled, so it needs no reset.
                super.onError(response);
                ((BaseActivity) mFilter).cancelLoadingDialog();
            }
        });
    }

    /**
     * Checks phone length exactly 11, picture code length exactly 4, and password at least 6. For
     * example, a 10-digit phone fails the first check. The phone code itself is not checked here,
     * and the picture code is validated but not put in the body.
     */
    void register(String phone, String picCode, String verificationCode, String pwd) {
        if (phone.length() != 11) {
            listener.showInputErr(R.string.please_input_correct_phone_num);
            return;
        }
        if (picCode.length() != 4) {
            listener.showInputErr(R.string.please_input_correct_pic_code);
            return;
        }
        if (TextUtils.isEmpty(pwd) || pwd.length() < 6) {
            listener.showInputErr(R.string.password_need_six);
            return;
        }
        String uuid = Cache.UUID;
        RegisterReqBean requestBody = new RegisterReqBean();

        requestBody.setCode(verificationCode);
        requestBody.setPassword(pwd);
        requestBody.setPhoneNumber(phone);
        requestBody.setUuid(uuid);
        // Gson turns the bean into the JSON string that upString sends as the request body.
        String body = new Gson().toJson(requestBody);
        ((RegisterActivity) mFilter).showLoadingDialog();
        PostRequest<RegisterBean> registerPost = OkGo.<RegisterBean>post(RegisterInteractor.Api.REGISTER_NOW)
                .headers("Twi_Client", "app")
                .tag(this.getClass().getSimpleName())
                .upString(body, MediaType.parse("application/json"));
        registerPost.execute(new NordaRoCallBack<RegisterBean>(RegisterBean.class, mFilter) {
            @Override
            public void onSuccess(Response<RegisterBean> registerBeanResponse) {
                ((RegisterActivity) mFilter).cancelLoadingDialog();
                // The dialog is already closed before this early return, so a null response leaves
                // no spinner behind.
                if (registerBeanResponse == null) {
                    return;
                }
                RegisterBean registerBean = registerBeanResponse.body();
                if (registerBean != null) {
                    if (registerBean.isSuccess()) {
                        listener.showRegisterSuccess();
                    } else {
                        listener.onFailure(registerBean.getErrors());
                    }
                }
            }

            @Override
            public void onError(Response<RegisterBean> response) {
                ((RegisterActivity) mFilter).cancelLoadingDialog();
                super.onError(response);
            }
        });
    }

    /**
     * Returns the first non-null argument. For example, getHint(null, "a", "b") gives "a". With no
     * arguments, or only nulls, it returns null.
     */
    private String getHint(String... hint) {
        for (String s:hint){
            if(s!=null){
                return s;
            }
        }
        return null;
    }
    
    /**
     * Endpoint addresses for the three sign-up requests. All are sent as POST.
     */
    public static class Api {
        /**
         * 获取图形验证码
         * GetVerificationCode
         */
        public final static String GET_PIC_CODE = "https://api.vendor.example/User/UserManage/GetVerificationCode";
        /**
         * 发送手机验证码
         */
        public final static String SEND_PHONE_VERIFY_CODE = "https://api.vendor.example/User/UserManage/SendPhoneCode";
        /*
        注册
         */
        public final static String REGISTER_NOW = "https://api.vendor.example/User/UserManage/UserRegister";

    }
}

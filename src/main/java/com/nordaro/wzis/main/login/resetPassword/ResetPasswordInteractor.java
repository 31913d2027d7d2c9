/*
 * Talks to the backend for a password reset: it checks input, posts requests through OkGo, and
 * turns each reply into callbacks on a listener. modifyNow sends the new password as a JSON body,
 * getVerifyCode asks the server to send a phone code, and loadPicCode fetches the picture code as
 * Base64 and decodes it to a Bitmap. All three read the shared Cache.UUID, and the first two also
 * read the user token from SSPMgr. Input failures are reported at once on the calling thread;
 * network results arrive later through NordaRoCallBack subclasses.
 */
package com.nordaro.wzis.main.login.resetPassword;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.nordaro.wzis.base.BaseActivity;
import com.nordaro.wzis.main.login.login.PicCodeBean;
import com.nordaro.wzis.main.login.login.bean.GetVerifyCodeBean;
import com.nordaro.wzis.net.INordaRoFilter;
import com.nordaro.wzis.net.NordaRoCallBack;
import com.nordaro.wzis.utils.RegularUtils;
import com.nordaro.wzis.utils.manager.Cache;
import com.nordaro.wzis.utils.manager.SSPMgr;

import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

public class ResetPasswordInteractor {
    /**
     * The screen that owns this interactor; getVerifyCode casts it to BaseActivity to show and
     * hide the loading dialog, so it must be one.
     */
    private INordaRoFilter mNordaRoFilter;
    public ResetPasswordInteractor(INordaRoFilter iNordaRoFilter) {
        mNordaRoFilter = iNordaRoFilter;
    }

    private  String TAG= "ResetPasswordInteractor";

    /**
     * Checks stop at the first failure in the order phone, picture code, verify code, password, so
     * a blank phone hides every other error; a 5-character password such as 12345 reaches
     * showPasswordIllegal. The picture code is only checked for emptiness and is not put in the
     * body.
     */
    public void modifyNow(String phoneNum, String picCode, String verifyCode, String password, IResetPasswordListener listener) {
        if (TextUtils.isEmpty(phoneNum)) {
            listener.showPhoneNumIllegal();
        } else if (TextUtils.isEmpty(picCode)) {
            listener.showPicCodeWrong();
        } else if (TextUtils.isEmpty(verifyCode)) {
            listener.showVerifyCodeWrong();
        } else if (TextUtils.isEmpty(password) || password.length() < 6) {
            listener.showPasswordIllegal();
        } else {
            JSONObject paramsObj = new JSONObject();
            try {
                paramsObj.put("uuid", Cache.UUID);
                paramsObj.put("phoneNumber", phoneNum);
                paramsObj.put("code", verifyCode);
                paramsObj.put("password", password);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String json = paramsObj.toString();
            OkGo.<ResetPasswordBean>post("https://api.app-backend.example/User/UserManage/EditPwd")
                    .tag(this.getClass().getSimpleName())
                    .headers("Twi_Client", "app")
                    .headers("TwiAuth", SSPMgr.getInstance().getUserToken())
                    .upString(json, MediaType.parse("application/json"))
                    .execute(new NordaRoCallBack<ResetPasswordBean>(ResetPasswordBean.class) {
                        @Override
                        public void onSuccess(Response<ResetPasswordBean> response) {
                            ResetPasswordBean body = response.body();
                            // A false success flag routes the server's error text to onFailure.
                            if (body.isSuccess()) {
                                listener.showModifySuccess();
                            }else {
                                listener.onFailure(body.getErrors());
                            }
                        }


                    });
        }
    }

    public void getVerifyCode(String phoneNum, String picCode,IResetPasswordListener listener) {
        String uuid = Cache.UUID;
        // The phone number must be non-empty and pass RegularUtils.isPhoneNum before the picture
        // code is checked at all.
        if (TextUtils.isEmpty(phoneNum) || !RegularUtils.getInstance().isPhoneNum(phoneNum)) {
            listener.showPhoneNumIllegal();
        } else {//获取验证码
            String token = SSPMgr.getInstance().getUserToken();
            if(TextUtils.isEmpty(picCode)){
                listener.showPicCodeWrong();
            }else {
                ((BaseActivity) mNordaRoFilter).showLoadingDialog();
                OkGo.<GetVerifyCodeBean>post("https://api.app-backend.example/User/UserManage/SendPhoneCode")
                        .tag(this.getClass().getSimpleName())
                        .params("uuid",uuid)
                        .params("phoneNum",phoneNum)
                        .params("graphicCode",picCode)
                        .params("TwiAuth",token)
                        .execute(new NordaRoCallBack<GetVerifyCodeBean>(GetVerifyCodeBean.class,mNordaRoFilter) {
                            @Override
                            public void onSuccess(Response<GetVerifyCodeBean> response) {
                                ((BaseActivity)mNordaRoFilter).cancelLoadingDialog();
                                if(response.body().isSuccess()){
                                    // In this flow showModifySuccess means the code was sent; the
                                    // presenter's sendCode listener turns it into the countdown.
                                    listener.showModifySuccess();
                                    // A limit error inside a success reply still starts the
                                    // countdown and then also shows a fixed message through
                                    // onFailure.
                                    if(response.body().getErrors()!=null && response.body().getErrors().contains("BUSINESS_LIMIT_CONTROL")){
                                        listener.onFailure("发送次数过多,请稍候重试");

                                    }
                                }else{
                                    listener.onFailure(response.body().getErrors());
                                }
                            }

                            @Override
                            public void onError(Response<GetVerifyCodeBean> response) {
                                super.onError(response);
                                ((BaseActivity)mNordaRoFilter).cancelLoadingDialog();
                            }
                        });

            }

        }
    }

    public void loadPicCode(OnPicCodeLoadListener listener) {
        // Without a UUID no request is made and neither listener method is called.
        if(Cache.UUID ==null ||Cache.UUID.isEmpty()){
            Log.d(TAG, "loadLoginPicCode: uuid is null");
            return;
        }

        OkGo.<PicCodeBean>post("https://api.app-backend.example/User/UserManage/GetVerificationCode")
                .tag(this.getClass().getSimpleName())
                .params("uuid",Cache.UUID)
                .headers("Twi_Client","app")
                .execute(new NordaRoCallBack<PicCodeBean>(PicCodeBean.class,mNordaRoFilter) {
                    @Override
                    public void onSuccess(Response<PicCodeBean> response) {
                        String imgBase64 = response.body().getData();
                        try {
                            // A Base64 string that fails to decode throws and is reported as a
                            // failure; bytes that are not an image make decodeByteArray return
                            // null, which still goes to onPicCodeLoadFinish.
                            byte[] bytes= Base64.decode(imgBase64, Base64.DEFAULT);
                            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes,0,bytes.length);
                            listener.onPicCodeLoadFinish(bitmap);

                        }catch (Exception e){
                            e.printStackTrace();
                            listener.onPicCodeLoadFailure(e.getMessage());
                        }
                    }
                    @Override
                    public void onError(Response<PicCodeBean> response) {
                        super.onError(response);
                        // Passes the response's message text to the listener after the base class
                        // has handled the error.
                        listener.onPicCodeLoadFailure(response.message());
                    }

                });
    }

    /**
     * Callbacks for the modify and send-code flows; the presenter supplies a new one per call and
     * forwards most results to the view.
     */
    public interface IResetPasswordListener {
        void showModifySuccess();
        void showVerifyCodeCountDown();

        void showPhoneNumIllegal();

        void showPicCodeWrong();

        void showVerifyCodeWrong();

        void showPasswordIllegal();

        void onFailure(String msg);

        void onSuccess(String msg);
    }

    /**
     * Result of loadPicCode; the bitmap given on success may be null if the data was not an image.
     */
    public interface OnPicCodeLoadListener {
        void onPicCodeLoadFinish(Bitmap bitmap);
        void onPicCodeLoadFailure(String msg);
    }
}

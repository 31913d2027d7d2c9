/*
 * Stores session and selection values in one private SharedPreferences file, objects as Gson JSON,
 * all through a singleton created by init. Single-key setters go through putString, and every
 * write uses apply, so readers in this process see the new value at once while the disk write
 * finishes later. getInstance returns null until init has run.
 */
package com.nordaro.wzis.utils.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.nordaro.wzis.base.commonbean.UserInfoBean;
import com.nordaro.wzis.main.bean.GetUserStateBean;

/**
 * SharedPreferences ("SSP") 中保存的会话与设置：token、当前用户、用户身份、隐私政策同意、选择的小区/楼栋/房号。
 * 重新登录标志只在内存中（新进程没有它），cleanUserToken 时清除。
 * BaseApplication.onCreate 调用 init。
 */
public class SSPMgr {

    private static final String SP_NAME = "SSP";
    private static final String KEY_USER_TOKEN = "userToken";
    private static final String KEY_CURRENT_USER = "currentUser";
    private static final String KEY_CURRENT_USER_STATE = "currentUserState";
    private static final String KEY_AGREE_PRIVACY_POLICY = "agreePrivacyPolicy";
    private static final String KEY_COMMUNITY_ID = "managerFacePassCommunityId";
    private static final String KEY_UNIT_ID = "unitId";
    private static final String KEY_UNIT_NAME = "unitName";
    private static final String KEY_HOUSE_NUMBER = "houseNumber";
    private static final String KEY_HOUSE_ID = "houseId";

    private static SSPMgr mInstance;
    private final SharedPreferences mSp;
    private final Gson mGson = new Gson();
    private boolean mFlagRelogin;

    private SSPMgr(Context context) {
        mSp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized void init(Context context) {
        // Only the application context is kept, so the singleton holds no activity; calling init
        // again replaces the instance.
        mInstance = new SSPMgr(context.getApplicationContext());
    }

    public static synchronized SSPMgr getInstance() {
        return mInstance;
    }

    private String getString(String key) {
        // Absent keys read as null rather than as an empty string.
        return mSp.getString(key, null);
    }

    private void putString(String key, String value) {
        // Passing null removes the key, as SharedPreferences treats a null string.
        mSp.edit().putString(key, value).apply();
    }

    public String getUserToken() {
        return getString(KEY_USER_TOKEN);
    }

    public void setUserToken(String token) {
        putString(KEY_USER_TOKEN, token);
    }

    public boolean isExistUserToken() {
        // An empty stored token counts as no token.
        return !TextUtils.isEmpty(getUserToken());
    }

    /*清空用户信息：token、用户、用户身份、重新登录标志*/
    public void cleanUserToken() {
        // Privacy consent and the community, unit and house choices survive this; only the three
        // session keys are removed.
        mSp.edit().remove(KEY_USER_TOKEN).remove(KEY_CURRENT_USER).remove(KEY_CURRENT_USER_STATE).apply();
        mFlagRelogin = false;
    }

    public UserInfoBean.UserInfo getCurrentUser() {
        String json = getString(KEY_CURRENT_USER);
        // No saved user gives null without calling Gson.
        return json == null ? null : mGson.fromJson(json, UserInfoBean.UserInfo.class);
    }

    public void setCurrentUser(UserInfoBean.UserInfo user, String token) {
        // User and token go in one edit, so they are committed together.
        mSp.edit().putString(KEY_CURRENT_USER, mGson.toJson(user)).putString(KEY_USER_TOKEN, token).apply();
    }

    public GetUserStateBean.DataBean getmCurrentUserState() {
        String json = getString(KEY_CURRENT_USER_STATE);
        // Null when no state has been stored, or after cleanUserToken removed it.
        return json == null ? null : mGson.fromJson(json, GetUserStateBean.DataBean.class);
    }

    public void setmCurrentUserState(GetUserStateBean.DataBean state) {
        putString(KEY_CURRENT_USER_STATE, mGson.toJson(state));
    }

    public void setFlagRelogin() {
        mFlagRelogin = true;
    }

    public boolean isFlagRelogin() {
        return mFlagRelogin;
    }

    public void setAgreePrivacyPolicy(boolean agree) {
        mSp.edit().putBoolean(KEY_AGREE_PRIVACY_POLICY, agree).apply();
    }

    public boolean isAgreePricacyPolicy() {
        // Defaults to false until the user has agreed once.
        return mSp.getBoolean(KEY_AGREE_PRIVACY_POLICY, false);
    }

    public String getManagerFacePassCommunityId() {
        // Written by the community picker's onPicked; null before any pick.
        return getString(KEY_COMMUNITY_ID);
    }

    public void setManagerFacePassCommunityId(String id) {
        putString(KEY_COMMUNITY_ID, id);
    }

    public String getUnitId() {
        return getString(KEY_UNIT_ID);
    }

    public void setUnitId(String id) {
        // Unit id and name are written by the unit picker as a pair under separate keys.
        putString(KEY_UNIT_ID, id);
    }

    public String getUnitName() {
        return getString(KEY_UNIT_NAME);
    }

    public void setUnitName(String name) {
        putString(KEY_UNIT_NAME, name);
    }

    public String getHouseNumber() {
        return getString(KEY_HOUSE_NUMBER);
    }

    public void setHouseNumber(String number) {
        // The house picker stores the list name here as the number, and the id under its own key.
        putString(KEY_HOUSE_NUMBER, number);
    }

    public String getHouseId() {
        return getString(KEY_HOUSE_ID);
    }

    public void setHouseId(String id) {
        putString(KEY_HOUSE_ID, id);
    }
}

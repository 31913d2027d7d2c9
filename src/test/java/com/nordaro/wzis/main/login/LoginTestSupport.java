package com.nordaro.wzis.main.login;

import com.google.gson.JsonObject;
import com.nordaro.wzis.AppHost;
import com.nordaro.wzis.main.login.login.LoginActivity;

import android.os.Looper;

import java.util.Random;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/** Shared steps of the login tests: the login screen with its picture code, fresh users, direct backend calls. */
final class LoginTestSupport {

    private LoginTestSupport() {
    }

    /** The launcher as a person opens it: READ_PHONE_STATE granted, picture codes loaded. */
    static AppHost loginScreen() {
        return AppHost.launch(LoginActivity.class).grant(true);
    }

    /** Runs the main looper until the condition holds (real time: the SMS countdown ticks once a second). */
    static void waitUntil(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** A phone number no test has used. */
    static String freshPhone() {
        return "139" + String.format("%08d", new Random().nextInt(100_000_000));
    }

    /** Signs a phone up at the backend (as RegisterActivity would) with an SMS code it was sent. */
    static void signUpWithCode(String phone, String password, String smsCode) {
        JsonObject reg = new JsonObject();
        reg.addProperty("phoneNumber", phone);
        reg.addProperty("password", password);
        reg.addProperty("code", smsCode);
        reg.addProperty("uuid", "x");
        check(post("UserRegister", json(reg)));
    }

    /** Sets a password back through EditPwd with an SMS code the phone still holds. */
    static void setPassword(String phone, String smsCode, String password) {
        JsonObject req = new JsonObject();
        req.addProperty("phoneNumber", phone);
        req.addProperty("code", smsCode);
        req.addProperty("password", password);
        req.addProperty("uuid", "x");
        check(post("EditPwd", json(req)));
    }

    /** True when the backend accepts this account and password. */
    static boolean canLogIn(String account, String password) {
        return AppHost.passwordLogin(account, password).get("success").getAsBoolean();
    }

    static JsonObject post(String name, RequestBody body) {
        return AppHost.post("User/UserManage/" + name, body);
    }

    private static RequestBody json(JsonObject o) {
        return RequestBody.create(o.toString(), MediaType.get("application/json"));
    }

    private static void check(JsonObject answer) {
        if (!answer.get("success").getAsBoolean()) {
            throw new IllegalStateException(answer.toString());
        }
    }
}

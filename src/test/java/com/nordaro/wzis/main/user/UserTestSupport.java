package com.nordaro.wzis.main.user;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.nordaro.wzis.AppHost;
import com.nordaro.wzis.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import backend.BackendServer;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/** Shared steps of the user-screen tests: the user tab, a fresh user, list rows, direct backend calls. */
final class UserTestSupport {

    private UserTestSupport() {
    }

    /** MainActivity's user tab, logged in (the main permissions are refused). */
    static AppHost userTab(String account, String password) {
        AppHost host = AppHost.loggedIn(account, password);
        if (host.permissionPending()) {
            host.grant(false);
        }
        return host.click(R.id.tab_user);
    }

    /** Signs a fresh phone up at the backend with password 123456 (no name, no community); returns the phone. */
    static String freshUser() {
        BackendServer.ensureStarted();
        String phone = "137" + String.format("%08d", new Random().nextInt(100_000_000));
        String uuid = UUID.randomUUID().toString();
        post("User/UserManage/GetVerificationCode", new FormBody.Builder().add("uuid", uuid).build());
        post("User/UserManage/SendPhoneCode", new FormBody.Builder().add("uuid", uuid).add("phoneNum", phone)
                .add("graphicCode", AppHost.picCode(uuid)).build());
        JsonObject reg = new JsonObject();
        reg.addProperty("phoneNumber", phone);
        reg.addProperty("password", "123456");
        reg.addProperty("code", AppHost.smsCode(phone));
        reg.addProperty("uuid", uuid);
        post("User/UserManage/UserRegister", RequestBody.create(reg.toString(), MediaType.get("application/json")));
        return phone;
    }

    /** A backend call with the stored token; fails unless the answer says success. */
    static void post(String path, RequestBody body) {
        JsonObject answer = AppHost.post(path, body);
        if (!answer.get("success").getAsBoolean()) {
            throw new AssertionError(path + ": " + answer);
        }
    }

    /** The text of view textId in each shown row of list listId. */
    static List<String> rows(AppHost host, int listId, int textId) {
        RecyclerView list = host.view(listId);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return rows;
    }
}

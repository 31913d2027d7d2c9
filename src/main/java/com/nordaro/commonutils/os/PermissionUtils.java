/*
 * Wraps runtime permission checks and requests in a lazily created singleton.
 * getPermisionForResponse stores its listener under the request code. The activity's permission
 * result must then be passed to onRequestPermissionsResult, which takes the listener out and calls
 * exactly one of its two methods. getPermissionWithoutResponse stores nothing, so its results are
 * ignored unless a listener is registered under the same code.
 */
package com.nordaro.commonutils.os;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;

/**
 * Runtime permission requests. getPermisionForResponse keeps its listener per request code until
 * the activity's onRequestPermissionsResult (forwarded by BaseActivity) answers it.
 */
public class PermissionUtils {

    private static final int REQUEST_CODE_WITHOUT_RESPONSE = 0x100;
    /**
     * volatile lets the double-checked creation in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile PermissionUtils mInstance;
    private final SparseArray<OnRequestPermissionsResultCallbackListener> mListeners = new SparseArray<>();

    public static PermissionUtils getInstance() {
        if (mInstance == null) {
            synchronized (PermissionUtils.class) {
                if (mInstance == null) {
                    mInstance = new PermissionUtils();
                }
            }
        }
        return mInstance;
    }

    private PermissionUtils() {
    }

    public boolean checkPermissionAllGranted(Activity activity, String[] permissions) {
        // An empty permissions array has nothing to fail, so the method returns true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public void getPermissionWithoutResponse(Activity activity, String[] permissions) {
        ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE_WITHOUT_RESPONSE);
    }

    public void getPermisionForResponse(Activity activity, int requestCode,
                                        OnRequestPermissionsResultCallbackListener listener, String[] permissions) {
        // A second request with the same code replaces the earlier listener, and that earlier
        // listener never hears back.
        mListeners.put(requestCode, listener);
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    /**
     * Called from BaseActivity.onRequestPermissionsResult. Everything granted → passPermissons,
     * otherwise (also an interrupted request with empty arrays) → forbitPermissons.
     */
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        OnRequestPermissionsResultCallbackListener listener = mListeners.get(requestCode);
        if (listener == null) {
            return;
        }
        // The listener is removed before it is called, so each listener runs at most once and a
        // repeated result for the same code is ignored.
        mListeners.remove(requestCode);
        // The flag then turns false on any non-granted entry. For example, results {GRANTED,
        // DENIED} end false and {GRANTED, GRANTED} end true.
        boolean allGranted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
            }
        }
        if (allGranted) {
            listener.passPermissons();
        } else {
            listener.forbitPermissons();
        }
    }

    public interface OnRequestPermissionsResultCallbackListener {
        void passPermissons();

        void forbitPermissons();
    }
}

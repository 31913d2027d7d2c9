/*
 * Keeps per-feature lists of Android runtime permissions in a lazily created singleton and hands
 * them to PermissionUtils. Most request methods follow one pattern. They build a fixed array and
 * ask PermissionUtils whether every entry is granted. If all are granted, they call passPermissons
 * on the listener when it is non-null. Otherwise they pass the array to
 * getPermissionWithoutResponse without the listener, so the caller hears nothing in that branch.
 * Only the two requestReadAndWritePermission overloads that take a requestCode go through
 * getPermisionForResponse with a listener.
 */
package com.nordaro.commonutils.os;

import android.Manifest;
import android.app.Activity;

public class PermissionMng {

    /**
     * volatile makes the instance assigned inside the synchronized block visible to threads that
     * read it in the unsynchronized first check.
     */
    private static volatile PermissionMng mInstance;
    private OnPermissionMngResultCallbackListener onPermissionMngResultCallbackListener;

    /**
     * Double-checked creation: the outer null test skips the lock once the instance exists. The
     * inner test stops two threads that both saw null from each building an instance.
     */
    public static PermissionMng getInstance() {
        if (mInstance == null) {
            synchronized (PermissionMng.class) {
                if (mInstance == null) {
                    mInstance = new PermissionMng();
                }
            }
        }
        return mInstance;
    }

    private PermissionMng() {
    }


    /**
     * 拍照需要的权限
     */
    public void requestCameraPermission(Activity context, final OnPermissionMngResultCallbackListener onPermissionMngResultCallbackListener) {
        // All three (camera plus external storage read and write) must be granted for
        // passPermissons to fire. A single missing one sends the whole array to
        // getPermissionWithoutResponse.
        String[] permissionsNeed = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (!PermissionUtils.getInstance().checkPermissionAllGranted(context, permissionsNeed)) {
                PermissionUtils.getInstance().getPermissionWithoutResponse(context, permissionsNeed);
        } else {
            if (onPermissionMngResultCallbackListener != null) {
                onPermissionMngResultCallbackListener.passPermissons();
            }
        }
    }

    /**
     * 文件读写需要的权限
     */
    public void requestReadAndWritePermission(Activity context,  int requestCode,
                                              final OnPermissionMngResultCallbackListener onPermissionMngResultCallbackListener) {

        final String[] permissionsNeed = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE};
        PermissionUtils.getInstance().checkPermissionAllGranted(context, permissionsNeed);

        // This overload reaches getPermisionForResponse whatever the check above returned. The
        // anonymous listener relays each outcome to the caller's listener, dropping it when that
        // is null.
        PermissionUtils.getInstance().getPermisionForResponse(context, requestCode, new PermissionUtils.OnRequestPermissionsResultCallbackListener() {
            @Override
            public void passPermissons() {
                if (onPermissionMngResultCallbackListener != null) {
                    onPermissionMngResultCallbackListener.passPermissons();
                }
            }

            @Override
            public void forbitPermissons() {
                if (onPermissionMngResultCallbackListener != null) {
                    onPermissionMngResultCallbackListener.forbitPermissons();
                }
            }
        }, permissionsNeed);

    }

    /**
     * Short-circuits with passPermissons and returns when both storage permissions are already
     * granted, so getPermisionForResponse only sees the request when at least one is missing. The
     * caller's listener is passed through as is, even if null.
     */
    public void requestReadAndWritePermission(Activity context,  int requestCode,
                                              PermissionUtils.OnRequestPermissionsResultCallbackListener onRequestPermissionsResultCallbackListener) {

        final String[] permissionsNeed = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE};
        if (PermissionUtils.getInstance().checkPermissionAllGranted(context, permissionsNeed)) {
            if (onRequestPermissionsResultCallbackListener != null) {
                onRequestPermissionsResultCallbackListener.passPermissons();
            }
            return;
        }

        PermissionUtils.getInstance().getPermisionForResponse(context, requestCode, onRequestPermissionsResultCallbackListener, permissionsNeed);

    }

    /**
     * 文件读写需要的权限
     */
    public void requestReadAndWritePermission(Activity context, final OnPermissionMngResultCallbackListener onPermissionMngResultCallbackListener) {
        // Same storage pair as the requestCode overloads, but without a requestCode the
        // not-granted branch gives no callback to the listener.
        String[] permissionsNeed = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE};
        if (!PermissionUtils.getInstance().checkPermissionAllGranted(context, permissionsNeed)) {
            PermissionUtils.getInstance().getPermissionWithoutResponse(context, permissionsNeed);
        } else {
            if (onPermissionMngResultCallbackListener != null) {
                onPermissionMngResultCallbackListener.passPermissons();
            }
        }
    }



    /**
     * 定位所需要的权限
     */
    public void requestLocationPermission(Activity context, final OnPermissionMngResultCallbackListener onPermissionMngResultCallbackListener) {
        // Lists the same three permissions as requestBLEPermission (fine location, Bluetooth,
        // Bluetooth admin), so both methods behave identically.
        String[] permissionsNeed = new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN};
        if (!PermissionUtils.getInstance().checkPermissionAllGranted(context, permissionsNeed)) {
            PermissionUtils.getInstance().getPermissionWithoutResponse(context, permissionsNeed);
        } else if (onPermissionMngResultCallbackListener != null) {
            onPermissionMngResultCallbackListener.passPermissons();
        }

    }

    /**
     * 小米推送所需的权限
     */
    public void requestXIAOMIPushPermission() {
    }

    /**
     * 录音权限
     */
    public void requestRecorderAudioPermission() {

    }

    /**
     * 开启wifi权限
     */
    public void requestWIFIPermission() {
    }

    /**
     * Android Oreo设置是否允许安装未知应用的权限
     */
    public void requestAndroidOreoUnknownSourcesPermission() {
        String[] permissionsNeed = new String[]{Manifest.permission.REQUEST_INSTALL_PACKAGES};
    }

    /**
     * 蓝牙扫描需要的权限
     */
    public void requestBLEPermission(Activity context, final OnPermissionMngResultCallbackListener onPermissionMngResultCallbackListener) {
        String[] permissionsNeed = new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN};
        if (!PermissionUtils.getInstance().checkPermissionAllGranted(context, permissionsNeed)) {
            PermissionUtils.getInstance().getPermissionWithoutResponse(context, permissionsNeed);
        } else if (onPermissionMngResultCallbackListener != null) {
            onPermissionMngResultCallbackListener.passPermissons();
        }
    }

    /**
     * 获取电话权限
     */
    public void requestPhonePermission(Activity context, final OnPermissionMngResultCallbackListener onPermissionMngResultCallbackListener) {
        // With one permission the all-granted check is simply whether READ_PHONE_STATE is granted.
        String[] permissionsNeed = new String[]{Manifest.permission.READ_PHONE_STATE};
        if (!PermissionUtils.getInstance().checkPermissionAllGranted(context, permissionsNeed)) {
            PermissionUtils.getInstance().getPermissionWithoutResponse(context, permissionsNeed);
        } else if (onPermissionMngResultCallbackListener != null) {
            onPermissionMngResultCallbackListener.passPermissons();
        }

    }

    /**
     * 友盟分享所需要的权限
     */
    public void requestUmengSharePermission(Activity context, final OnPermissionMngResultCallbackListener onPermissionMngResultCallbackListener) {
        // All six of these must be granted for passPermissons to fire. A single missing one sends
        // the whole list to the request.
        String[] permissionsNeed = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CALL_PHONE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.GET_ACCOUNTS};
        if (!PermissionUtils.getInstance().checkPermissionAllGranted(context, permissionsNeed)) {
            PermissionUtils.getInstance().getPermissionWithoutResponse(context, permissionsNeed);
        } else if (onPermissionMngResultCallbackListener != null) {
            onPermissionMngResultCallbackListener.passPermissons();
        }
    }

    /**
     * 主界面所需要的权限
     */
    public void requestNordaroMainPermission(Activity context, final OnPermissionMngResultCallbackListener onPermissionMngResultCallbackListener) {
        // Seven permissions, covering both fine and coarse location. Any one not granted sends all
        // seven on, and the listener is then not called.
        String[] permissionsNeed = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN,
                Manifest.permission.READ_PHONE_STATE};
        if (!PermissionUtils.getInstance().checkPermissionAllGranted(context, permissionsNeed)) {
            PermissionUtils.getInstance().getPermissionWithoutResponse(context, permissionsNeed);
        } else if (onPermissionMngResultCallbackListener != null) {
            onPermissionMngResultCallbackListener.passPermissons();
        }

    }


    /**
     * Result callback for callers of this class. passPermissons is used on the granted path.
     * forbitPermissons is reached only through the requestCode overload that takes this interface,
     * via getPermisionForResponse.
     */
    public interface OnPermissionMngResultCallbackListener {
        void passPermissons();

        void forbitPermissons();
    }

}

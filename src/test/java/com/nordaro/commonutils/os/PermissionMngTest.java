package com.nordaro.commonutils.os;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.nordaro.wzis.AppHost;
import com.nordaro.wzis.main.peopleSecurityMap.MapActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PermissionMngTest {
    private final List<String> heard = new ArrayList<>();
    private final PermissionMng.OnPermissionMngResultCallbackListener listener = new PermissionMng.OnPermissionMngResultCallbackListener() {
        @Override
        public void passPermissons() {
            heard.add("pass");
        }

        @Override
        public void forbitPermissons() {
            heard.add("forbit");
        }
    };
    // any screen of the app (a BaseActivity) hands its permission results to PermissionUtils
    private AppHost host;

    @Before
    public void setUp() {
        host = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), MapActivity.class));
    }

    @Test
    public void groupRequestsWhatIsMissingThenPassesWhenHeld() {
        Activity activity = host.top();
        PermissionMng.getInstance().requestCameraPermission(activity, listener);
        assertArrayEquals(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        assertTrue(heard.isEmpty());
        host.grant(true);
        assertTrue(heard.isEmpty());
        PermissionMng.getInstance().requestCameraPermission(activity, listener);
        assertEquals("[pass]", heard.toString());
    }

    // one request per screen: the activity takes one permission request at a time
    private String readAndWriteAnswered(boolean granted) {
        PermissionMng.getInstance().requestReadAndWritePermission(host.top(), 7, listener);
        host.grant(granted);
        return heard.toString();
    }

    @Test
    public void requestCodeOverloadReportsRefusal() {
        assertEquals("[forbit]", readAndWriteAnswered(false));
    }

    @Test
    public void requestCodeOverloadReportsGrant() {
        assertEquals("[pass]", readAndWriteAnswered(true));
    }
}

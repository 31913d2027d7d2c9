package com.nordaro.wzis.main;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.nordaro.commonutils.os.PermissionMng;
import com.nordaro.wzis.R;
import com.nordaro.wzis.base.BaseActivity;
import com.nordaro.wzis.main.home.HomeFragment;
import com.nordaro.wzis.utils.manager.Cache;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * 主界面: five tabs under a bottom bar. Each tab fragment is added the first time its tab is shown
 * (so it reads the user state HomeFragment has stored by then) and switched with show/hide, so a tab
 * coming back gets onHiddenChanged(false) (PeopleSecurityFragment reloads there).
 */
public class MainActivity extends BaseActivity {

    private static final String TAG = "MainActivity";
    /**
     * SecurityLoopFragment starts EditEssayActivity on this activity with this request code.
     */
    static final int REQUEST_EDIT_ESSAY = 986;

    private static final int[] TAB_IDS = {R.id.tab_home, R.id.tab_people_security, R.id.tab_console,
            R.id.tab_security_loop, R.id.tab_user};

    private final Fragment[] fragments = new Fragment[TAB_IDS.length];
    private int currentTab = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // 定位城市 (Cache.city) is read by PeopleSecurityFragment, so ask before the tabs are built.
        PermissionMng.getInstance().requestNordaroMainPermission(this, new PermissionMng.OnPermissionMngResultCallbackListener() {
            @Override
            public void passPermissons() {
                loadCity();
            }

            @Override
            public void forbitPermissons() {
            }
        });

        if (savedInstanceState != null) {
            // 重建时 the fragment manager has restored the tabs shown before
            FragmentManager fm = getSupportFragmentManager();
            for (int i = 0; i < fragments.length; i++) {
                fragments[i] = fm.findFragmentByTag("tab" + i);
            }
        }
        for (int id : TAB_IDS) {
            findViewById(id).setOnClickListener(this);
        }
        showTab(0);
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < TAB_IDS.length; i++) {
            if (v.getId() == TAB_IDS[i]) {
                showTab(i);
                return;
            }
        }
        super.onClick(v);
    }

    /**
     * Shows tab index, adding its fragment the first time, and hides the others.
     */
    private void showTab(int index) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (fragments[index] == null) {
            fragments[index] = newTab(index);
            ft.add(R.id.fl_main_container, fragments[index], "tab" + index);
        }
        for (int i = 0; i < fragments.length; i++) {
            TextView tab = findViewById(TAB_IDS[i]);
            if (i == index) {
                ft.show(fragments[i]);
                tab.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
            } else {
                if (fragments[i] != null) ft.hide(fragments[i]);
                tab.setTextColor(ContextCompat.getColor(this, R.color.gray_text_light));
            }
        }
        ft.commit();
        currentTab = index;
    }

    private Fragment newTab(int index) {
        switch (index) {
            case 0:
                return new HomeFragment();
            case 1:
                return new PeopleSecurityFragment();
            case 2:
                return new ConsoleFragment();
            case 3:
                return new SecurityLoopFragment();
            default:
                return new UserFragment();
        }
    }

    /**
     * After a re-login the shown tab is rebuilt (detach + attach), which reloads its data.
     */
    @Override
    protected void wakeup(boolean reLogin) {
        Log.d(TAG, "wakeup " + reLogin);
        if (currentTab < 0) return;
        Fragment fragment = fragments[currentTab];
        getSupportFragmentManager().beginTransaction().detach(fragment).attach(fragment).commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 发帖返回: SecurityLoopFragment passes it on to its child pages
        if (requestCode == REQUEST_EDIT_ESSAY) {
            fragments[3].onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        loadCity();
    }

    /**
     * 定位城市: the last known location of the device, turned into its city by the Geocoder.
     */
    private void loadCity() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        Location location = null;
        for (String provider : new String[]{LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER, LocationManager.PASSIVE_PROVIDER}) {
            if (location == null) {
                location = locationManager.getLastKnownLocation(provider);
            }
        }
        if (location == null) {
            Log.d(TAG, "no location");
            return;
        }
        try {
            List<Address> addresses = new Geocoder(this, Locale.CHINA).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses != null && addresses.size() > 0) {
                Cache.city = addresses.get(0).getLocality();
                Log.d(TAG, "city " + Cache.city);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}

package com.nordaro.wzis.main.emergencyRescue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.nordaro.wzis.AppHost;
import com.nordaro.wzis.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EmergencyRescueActivityTest {

    private static AppHost open() {
        AppHost host = AppHost.loggedIn("resident", "123456")
                .click(R.id.tab_people_security).click(R.id.tv_air_emergency_rescue);
        assertTrue(host.top() instanceof EmergencyRescueActivity);
        return host;
    }

    private static String dialled(AppHost host) {
        List<String> tel = new ArrayList<>();
        for (Intent intent : host.external) {
            if (Intent.ACTION_CALL.equals(intent.getAction())) {
                tel.add(intent.getDataString());
            }
        }
        return tel.toString();
    }

    private static String text(AppHost host, int id) {
        return ((TextView) host.view(id)).getText().toString();
    }

    @Test
    public void serverRowsFilledAndATapDialsOnceCallPhoneIsGranted() {
        AppHost host = open();
        assertEquals("报警电话", text(host, R.id.tv_co_organizer));
        assertEquals("110", text(host, R.id.tv_co_organizer_num));
        assertEquals("火警电话", text(host, R.id.tv_emergency_management));
        assertEquals("急救电话", text(host, R.id.tv_dark_horse_rescue_team));
        assertEquals("人防办值班", text(host, R.id.tv_blue_rescue_team));
        assertEquals("057788960000", text(host, R.id.tv_blue_rescue_team_num));

        host.click(R.id.tv_blue_rescue_team_num);
        assertEquals("[]", dialled(host));
        host.grant(true);
        assertEquals("[tel:057788960000]", dialled(host));
        host.click(R.id.tv_fire_alarm_num);   // granted now: dials at once
        assertEquals("[tel:057788960000, tel:119]", dialled(host));
    }

    @Test
    public void refusedCallPhoneShowsToastAndDialsNothing() {
        AppHost host = open();
        host.click(R.id.tv_fire_alarm_num);
        host.grant(false);
        assertEquals("您需要同意拨打电话权限", AppHost.lastToast());
        assertEquals("[]", dialled(host));
    }
}

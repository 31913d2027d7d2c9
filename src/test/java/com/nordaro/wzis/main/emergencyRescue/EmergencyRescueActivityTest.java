/*
 * Checks the emergency rescue screen opened from the people-security tab: rows filled from the
 * server's contacts, and dialling gated on CALL_PHONE. host.dialled() lists the dialled tel: URIs
 * in order, so it shows whether a tap dialled before the grant, after it or never.
 */
package com.nordaro.wzis.main.emergencyRescue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.nordaro.wzis.AppHost;
import com.nordaro.wzis.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EmergencyRescueActivityTest {

    /**
     * Reaches the screen the way a user does, through the people-security tab.
     */
    private static AppHost open() {
        AppHost host = AppHost.loggedIn("resident", "123456")
                .click(R.id.tab_people_security).click(R.id.tv_air_emergency_rescue);
        assertTrue(host.top() instanceof EmergencyRescueActivity);
        return host;
    }

    @Test
    public void serverRowsFilledAndATapDialsOnceCallPhoneIsGranted() {
        AppHost host = open();
        assertEquals("报警电话", host.text(R.id.tv_co_organizer));
        assertEquals("110", host.text(R.id.tv_co_organizer_num));
        assertEquals("火警电话", host.text(R.id.tv_emergency_management));
        assertEquals("急救电话", host.text(R.id.tv_dark_horse_rescue_team));
        assertEquals("人防办值班", host.text(R.id.tv_blue_rescue_team));
        assertEquals("057788960000", host.text(R.id.tv_blue_rescue_team_num));

        // The first tap asks for the permission, and nothing is dialled until it is granted.
        host.click(R.id.tv_blue_rescue_team_num);
        assertEquals("[]", host.dialled());
        // Granting dials the number that was tapped while the request was pending.
        host.grant(true);
        assertEquals("[tel:057788960000]", host.dialled());
        host.click(R.id.tv_fire_alarm_num);   // granted now: dials at once
        assertEquals("[tel:057788960000, tel:119]", host.dialled());
    }

    @Test
    public void refusedCallPhoneShowsToastAndDialsNothing() {
        AppHost host = open();
        // Refusing leaves the dialled list empty and shows the permission toast.
        host.click(R.id.tv_fire_alarm_num);
        host.grant(false);
        assertEquals("您需要同意拨打电话权限", AppHost.lastToast());
        assertEquals("[]", host.dialled());
    }
}

/*
 * Opens the organisation page from the security tab as a logged-in resident and checks the address
 * loaded into its WebView. It then checks the contact and complaint screens, where a coloured
 * phone number dials when tapped. AppHost.dialled returns every number dialled so far as one list
 * string.
 */
package com.nordaro.wzis.main.organization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.nordaro.wzis.AppHost;
import com.nordaro.wzis.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OrganizationActivityTest {

    @Test
    public void pageWithContactAndComplaintScreensThatDial() {
        AppHost host = AppHost.loggedIn("resident", "123456")
                .click(R.id.tab_people_security).click(R.id.tv_organizational_structure);
        assertTrue(host.top() instanceof OrganizationActivity);
        assertEquals("https://h5safety.company.example/#/console/organization",
                shadowOf((WebView) host.view(R.id.web_view)).getLastLoadedUrl());

        host.click(R.id.tv_contact);
        assertTrue(host.top() instanceof ContactActivity);
        assertEquals("联系方式", host.text(R.id.tv_title));
        // The fifth value holds a ForegroundColorSpan. The text from where that span starts to the
        // end must be exactly the phone number.
        Spanned val5 = (Spanned) ((TextView) host.view(R.id.tv_name_val5)).getText();
        ForegroundColorSpan blue = val5.getSpans(0, val5.length(), ForegroundColorSpan.class)[0];
        assertEquals(0xFF0000CC, blue.getForegroundColor());
        assertEquals("0577-88018700", val5.subSequence(val5.getSpanStart(blue), val5.length()).toString());
        // Before CALL_PHONE is granted the tap dials nothing; granting it completes the pending
        // call, with the hyphen removed from the number.
        host.click(R.id.tv_name_val5);
        assertEquals("[]", host.dialled());
        host.grant(true);
        assertEquals("[tel:057788018700]", host.dialled());

        host.back();
        host.click(R.id.tv_complaint);
        assertTrue(host.top() instanceof Contact_ComplaintActivity);
        assertEquals("投诉咨询", host.text(R.id.tv_title));
        host.click(R.id.tv_name_val7);   // CALL_PHONE already held
        // The complaint number is dialled with its hyphen kept and appended after the earlier
        // entry.
        assertEquals("[tel:057788018700, tel:0577-88018712]", host.dialled());
    }
}

/*
 * Drives MainActivity's five tabs after a real login against BackendServer, checking which
 * fragment is added and shown, what each tab fills from the fetched user and city data, and which
 * screen each tile opens. main() sets the device location, then logs in and grants any pending
 * permissions, so Cache.city is filled from that location. noCityYet clears that static before
 * each test so one test's city cannot leak into the next. opensScreens checks tiles: it clicks
 * each view, idles the main looper and reads Robolectric's next started-for-result intent.
 * Reflection reads private state, such as the push utility's account field and the backend's
 * seeded SOS list.
 */
package com.nordaro.wzis.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.TextureMapView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.nordaro.wzis.AppHost;
import com.nordaro.wzis.R;
import com.nordaro.wzis.base.commonbean.UserInfoBean;
import com.nordaro.wzis.main.console.SecurityLoop.SecurityLoopActivity;
import com.nordaro.wzis.main.console.VideoFragment.VideoActivity;
import com.nordaro.wzis.main.console.deviceonline.DeviceOnLineActivity;
import com.nordaro.wzis.main.console.entrywatch.EntryWatchActivity;
import com.nordaro.wzis.main.console.eventrecorder.EventRecorderActivity;
import com.nordaro.wzis.main.console.manager.ManagerActivity;
import com.nordaro.wzis.main.console.securityinspection.SecurityInspectionActivity;
import com.nordaro.wzis.main.console.securityreport.SecurityReportActivity;
import com.nordaro.wzis.main.console.suspiciousreport.SuspiciousReportActivity;
import com.nordaro.wzis.main.emergencyRescue.EmergencyRescueActivity;
import com.nordaro.wzis.main.helping_report.HelpingReportActivity;
import com.nordaro.wzis.main.home.HomeFragment;
import com.nordaro.wzis.main.login.login.LoginActivity;
import com.nordaro.wzis.main.myCommunity.MyCommunityActivity;
import com.nordaro.wzis.main.organization.OrganizationActivity;
import com.nordaro.wzis.main.peopleSecurityMap.MapActivity;
import com.nordaro.wzis.main.user.FeedbackActivity;
import com.nordaro.wzis.main.user.FocusOnActivity;
import com.nordaro.wzis.main.user.SwithAccountActivity;
import com.nordaro.wzis.main.user.UpdatePasswordActivity;
import com.nordaro.wzis.main.user.UserInfoActivity;
import com.nordaro.wzis.main.user.currentVersion.CurrentVersionActivity;
import com.nordaro.wzis.main.user.setting.SettingActivity;
import com.nordaro.wzis.main.user.share.SoftwareShareActivity;
import com.nordaro.wzis.main.webView.WebActivity;
import com.nordaro.wzis.utils.manager.Cache;
import com.nordaro.wzis.utils.manager.SSPMgr;
import com.nordaro.wzis.utils.xiaomi.XiaomiPushUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.BackendServer;

/**
 * MainActivity and its tabs, run as the seeded users against the backend stand-in. The device's
 * location comes from Robolectric's LocationManager, its city from the geocoder of the host.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppHost.DeviceGeocoder.class)
public class MainTabsTest {

    /**
     * Latitudes passed to AppHost.locate; main() names the city by comparing exactly with
     * HANGZHOU, so any other latitude gives the other city.
     */
    private static final double WENZHOU = 28.0;
    private static final double HANGZHOU = 30.27;

    @Before
    public void noCityYet() {
        // Cache.city is static and would otherwise keep the last test's city.
        Cache.city = null;
    }

    /** The device stands at that latitude; the user logs in and grants the main permissions. */
    private static AppHost main(String account, String password, double latitude) {
        // The location is set before the activity starts; longitude stays fixed and only the
        // latitude picks the city.
        AppHost.locate(latitude, 120.6, latitude == HANGZHOU ? "杭州市" : "温州市");
        AppHost host = AppHost.loggedIn(account, password);
        // It grants only when a request is pending, so the helper works whether or not the
        // activity asks for permissions.
        return host.permissionPending() ? host.grant(true) : host;
    }

    /**
     * Returns the first added fragment of the type and fails with its class name when that tab was
     * never added.
     */
    private static <T extends Fragment> T tab(AppHost host, Class<T> cls) {
        for (Fragment f : ((MainActivity) host.top()).getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    private static <T extends View> T view(Fragment f, int id) {
        return f.getView().findViewById(id);
    }

    private static String text(Fragment f, int id) {
        return ((TextView) view(f, id)).getText().toString();
    }

    private static int shown(Fragment f, int id) {
        return view(f, id).getVisibility();
    }

    /** Clicks a view of the tab and gives back the intent of the screen it asked for. */
    private static Intent opened(AppHost host, Fragment f, int id) {
        // Idling the main looper runs whatever the click posted before the started intent is read.
        view(f, id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Each call takes the next queued intent, so successive clicks are checked one by one; the
        // failure message is the view's resource name.
        ShadowActivity.IntentForResult started = shadowOf(host.top()).getNextStartedActivityForResult();
        assertNotNull(f.getResources().getResourceEntryName(id), started);
        return started.intent;
    }

    /** Each view opens its screen: ids[i] → screens[i]; a String after a class is the expected "url" ending. */
    private static void opensScreens(AppHost host, Fragment f, int[] ids, Object... screens) {
        // i walks the ids and s walks the screens; s takes an extra step when a String follows a
        // class. For example, ids {a, b} with screens {Web, "/x", Map} check a against Web and
        // "/x", then b against Map at s = 2.
        for (int i = 0, s = 0; i < ids.length; i++, s++) {
            Intent intent = opened(host, f, ids[i]);
            assertEquals(((Class<?>) screens[s]).getName(), intent.getComponent().getClassName());
            if (s + 1 < screens.length && screens[s + 1] instanceof String) {
                // It uses the "type" extra when the intent has no "url" extra.
                String url = intent.getStringExtra("url") != null ? intent.getStringExtra("url") : intent.getStringExtra("type");
                assertTrue(url, url.endsWith((String) screens[++s]));
            }
        }
    }

    private static List<String> sosNames(AppHost host) {
        // Names are read in display order from the children of the SOS dialog's list.
        ViewGroup list = host.dialog().findViewById(R.id.ll_sos_list);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_sos_name)).getText().toString());
        }
        return names;
    }

    private static int color(int id) {
        return ContextCompat.getColor(RuntimeEnvironment.getApplication(), id);
    }

    private static Object field(Object target, String name) throws Exception {
        // getDeclaredField looks only at the object's own class, not its superclasses.
        Field f = target.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(target);
    }

    @Test
    public void tabsSwitchAndPeopleSecurityReloadsForTheLocatedCity() {
        AppHost host = main("resident", "123456", WENZHOU);
        assertEquals("温州市", Cache.city);
        int[] tabs = {R.id.tab_home, R.id.tab_people_security, R.id.tab_console, R.id.tab_security_loop, R.id.tab_user};
        List<Class<?>> fragments = Arrays.asList(HomeFragment.class, PeopleSecurityFragment.class,
                ConsoleFragment.class, SecurityLoopFragment.class, UserFragment.class);
        // Each click adds only the newly chosen fragment, tagged "tab" plus its index; earlier
        // fragments stay added but hidden.
        for (int i = 0; i < tabs.length; i++) {
            host.click(tabs[i]);
            // each tab's fragment is added when it is first shown
            for (int t = 0; t < tabs.length; t++) {
                Fragment f = ((MainActivity) host.top()).getSupportFragmentManager().findFragmentByTag("tab" + t);
                // For example, on i = 2 tabs 0 to 2 are added and only tab 2 is visible.
                assertEquals("tab " + t + " added on tab " + i, t <= i, f != null);
                assertEquals("tab " + t + " shown on tab " + i, t == i, f != null && fragments.get(t).isInstance(f) && !f.isHidden());
            }
        }
        host.click(R.id.tab_people_security);
        PeopleSecurityFragment ps = tab(host, PeopleSecurityFragment.class);
        // The readiness answer for the first city gives the state text and red color; the weather
        // line joins city and forecast.
        assertEquals("战备状态", text(ps, R.id.tv_state));
        assertEquals(color(R.color.red), ((TextView) view(ps, R.id.tv_state)).getCurrentTextColor());
        assertEquals("温州市 · 9~17 多云", text(ps, R.id.tv_weather));

        // the located city changes; coming back to the tab loads it again (readiness 0 here)
        Cache.city = "杭州市";
        // The same fragment instance is refilled in place when it is shown again, now with the
        // changed Cache.city.
        host.click(R.id.tab_home).click(R.id.tab_people_security);
        assertEquals("非战备状态", text(ps, R.id.tv_state));
        assertEquals(color(R.color.theme_green), ((TextView) view(ps, R.id.tv_state)).getCurrentTextColor());
        assertEquals("杭州市 · 3~11 晴", text(ps, R.id.tv_weather));

        // Backing out of the main screen leaves no activity on top.
        host.back();    // MainActivity is destroyed with its map
        assertNull(host.top());
    }

    @Test
    public void homeShowsTheUserHelpAndTiles() throws Exception {
        AppHost host = main("resident", "123456", WENZHOU);
        HomeFragment home = tab(host, HomeFragment.class);
        assertEquals("张居民", text(home, R.id.tv_username));
        // The middle four digits of the phone are masked: 13800000001 becomes 138****0001.
        assertEquals("138****0001", text(home, R.id.tv_user_phone));
        assertEquals("翠苑小区", text(home, R.id.tv_community_name));
        assertEquals("1幢101室", text(home, R.id.tv_unit_name));
        assertNotNull(((ImageView) view(home, R.id.iv_avatar)).getDrawable());
        // The time text equals what the fragment's getTime returns at the moment of the check.
        assertEquals(home.getTime(), text(home, R.id.tv_home_time));
        // The pager held inside vp_home has a single page.
        assertEquals(1, ((ViewPager) ((ViewGroup) view(home, R.id.vp_home)).getChildAt(0)).getAdapter().getCount());
        // After login the push utility's private account holds "1001".
        assertEquals("1001", field(XiaomiPushUtils.getInstance(), "mAccount"));

        // One-key help opens a dialog that lists the server's SOS contacts in order; back closes
        // it.
        host.click(R.id.tv_one_key_help);
        assertEquals(Arrays.asList("张居民家属", "物业值班室", "社区网格员"), sosNames(host));
        host.back();

        // Tiles are paired with screens in order, and the two web tiles also check the ending of
        // their url.
        opensScreens(host, home, new int[]{R.id.tv_suspicious_report, R.id.tv_device_online, R.id.tv_userinfo,
                        R.id.tv_video_function, R.id.tv_security_report, R.id.tv_security_inspection, R.id.tv_feed_back,
                        R.id.tv_security_account, R.id.tv_security_knowledge, R.id.tv_manager},
                SuspiciousReportActivity.class, DeviceOnLineActivity.class, UserInfoActivity.class, VideoActivity.class,
                SecurityReportActivity.class, SecurityInspectionActivity.class, FeedbackActivity.class,
                WebActivity.class, "/securitychart", WebActivity.class, "/securityknowledgelist", ManagerActivity.class);

        // The tile opens a real screen; back returns to the main screen.
        host.click(R.id.tv_suspicious_report);   // a screen the tabs only open: its title bar
        assertEquals("可疑报备", ((TextView) host.view(R.id.tv_title)).getText().toString());
        host.back();
        assertTrue(host.top() instanceof MainActivity);
    }

    @Test
    public void homeTakesAStoredUserWithoutPhone() {
        AppHost host = main("resident", "123456", WENZHOU);
        // The stored user goes through a Gson tree so one field can be dropped while every other
        // field is kept.
        JsonObject user = new Gson().toJsonTree(SSPMgr.getInstance().getCurrentUser()).getAsJsonObject();
        user.remove("phoneNum");
        // It is stored again under the same token.
        SSPMgr.getInstance().setCurrentUser(new Gson().fromJson(user, UserInfoBean.UserInfo.class),
                SSPMgr.getInstance().getUserToken());
        host.click(R.id.tv_userinfo).back();    // home resumes: the stored user first, then the fetched one
        // The masked phone still shows, taken from the fetched user that follows the stored one.
        assertEquals("138****0001", text(tab(host, HomeFragment.class), R.id.tv_user_phone));
    }

    @Test
    public void homeLeftBeforeItsUserAnswersArrive() throws Exception {
        main("resident", "123456", WENZHOU);
        // The class object serves as the lock the backend waits on.
        Object backend = Class.forName("backend.State");    // while held, the backend stand-in answers nothing
        // left before any answer: the user's answer finds the home tab out of its activity
        synchronized (backend) {
            // The activity is built and destroyed while the backend is blocked, so every reply
            // comes after the home tab has left its activity.
            Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        }
        // A new host settles the replies still pending.
        new AppHost().settle();
        // left between the answers: the user state finds the home tab's views unbound
        ActivityController<MainActivity> main;
        synchronized (backend) {
            // Setup runs while the backend is blocked, so no answer has arrived yet.
            main = Robolectric.buildActivity(MainActivity.class).setup();
        }
        // It waits until no request is in flight before taking the lock again.
        while (AppHost.networkBusy()) {
            Thread.sleep(5);
        }
        synchronized (backend) {
            // The callbacks already posted run once, then the activity is destroyed while further
            // answers are still held back.
            shadowOf(Looper.getMainLooper()).idle();
            main.pause().stop().destroy();
        }
        new AppHost().settle();
        // After both runs the stored user state still has isadmin 0 for the resident.
        assertEquals(0, SSPMgr.getInstance().getmCurrentUserState().getIsadmin());
    }

    @Test
    public void consoleShowsCountersBlocksAndTiles() {
        // The admin account is used so the manager and security blocks are present.
        AppHost host = AppHost.loggedIn("admin", "admin123").click(R.id.tab_console);
        ConsoleFragment console = tab(host, ConsoleFragment.class);
        assertEquals("0", text(console, R.id.tv_event_num));
        assertEquals("0", text(console, R.id.tv_tobe_process_num));
        // The news count is matched only as digits, so it does not depend on how many items are
        // seeded.
        assertTrue(text(console, R.id.tv_security_loop_num).matches("当前\\d+条资讯"));
        // The two counters use different Typeface objects.
        assertNotSame(((TextView) view(console, R.id.tv_tobe_process_num)).getTypeface(),
                ((TextView) view(console, R.id.tv_event_num)).getTypeface());
        assertEquals(View.VISIBLE, shown(console, R.id.container_manager));
        assertEquals(View.VISIBLE, shown(console, R.id.container_security));

        opensScreens(host, console, new int[]{R.id.iv_security_loop, R.id.rl_event, R.id.tv_security_account,
                        R.id.tv_security_knowledge, R.id.tv_video_function, R.id.tv_suspicious_report, R.id.tv_device_online,
                        R.id.tv_entry_watch, R.id.tv_security_report, R.id.tv_security_inspection, R.id.tv_manager},
                SecurityLoopActivity.class, EventRecorderActivity.class, WebActivity.class, "/securitychart",
                WebActivity.class, "/securityknowledgelist", VideoActivity.class, SuspiciousReportActivity.class,
                DeviceOnLineActivity.class, EntryWatchActivity.class, SecurityReportActivity.class,
                SecurityInspectionActivity.class, ManagerActivity.class);
    }

    @Test
    public void peopleSecurityShowsTheMapAndOpensItsTiles() {
        AppHost host = main("resident", "123456", WENZHOU).click(R.id.tab_people_security);
        PeopleSecurityFragment ps = tab(host, PeopleSecurityFragment.class);
        // The map tab holds a texture-backed map view.
        assertTrue(view(ps, R.id.map_view) instanceof TextureMapView);
        // Three tiles open MapActivity and differ only in the type string they pass.
        opensScreens(host, ps, new int[]{R.id.tv_air_defense_knowledge, R.id.tv_people_security_build, R.id.tv_notice,
                        R.id.tv_air_defense_shelter, R.id.tv_air_refuge_place, R.id.click_view, R.id.tv_air_emergency_rescue,
                        R.id.tv_air_helping_reporting, R.id.tv_organizational_structure, R.id.tv_my_community},
                WebActivity.class, "/defenseKnowledge", WebActivity.class, "/civilDefenceBuild", WebActivity.class,
                "/announcement", MapActivity.class, "air_defense_shelter", MapActivity.class, "refuge_place",
                MapActivity.class, "map", EmergencyRescueActivity.class, HelpingReportActivity.class,
                OrganizationActivity.class, "/organization", MyCommunityActivity.class);
    }

    @Test
    public void userShowsHeaderEntriesAndLogsOut() throws Exception {
        AppHost host = main("resident", "123456", WENZHOU).click(R.id.tab_user);
        UserFragment user = tab(host, UserFragment.class);
        assertEquals("张居民", text(user, R.id.tv_username));
        assertEquals("138****0001", text(user, R.id.tv_user_phone));
        assertEquals("翠苑小区", text(user, R.id.tv_community_name));
        assertEquals("v1.0.12", text(user, R.id.tv_app_version));
        opensScreens(host, user, new int[]{R.id.tv_user_info, R.id.tv_user_collection, R.id.tv_feedback,
                        R.id.tv_change_pwd, R.id.software_setting, R.id.user_software_share, R.id.tv_switch_account,
                        R.id.tv_app_version},
                UserInfoActivity.class, FocusOnActivity.class, FeedbackActivity.class, UpdatePasswordActivity.class,
                SettingActivity.class, SoftwareShareActivity.class, SwithAccountActivity.class, CurrentVersionActivity.class);

        // The left button cancels: the dialog closes and the token stays.
        host.click(R.id.tv_log_out).click(R.id.dialog2_btn_left);    // cancel
        assertNull(host.dialog());
        assertNotNull(SSPMgr.getInstance().getUserToken());
        // The right button confirms: the token and the push account are cleared and the login
        // screen is on top.
        host.click(R.id.tv_log_out).click(R.id.dialog2_btn_right);
        assertNull(SSPMgr.getInstance().getUserToken());
        assertNull(field(XiaomiPushUtils.getInstance(), "mAccount"));
        assertTrue(host.top() instanceof LoginActivity);
    }

    @Test
    public void adminAndGuideRolesDecideTheEntries() {
        // The same checks run for each role, and admin flips each visibility.
        for (String account : new String[]{"resident", "admin"}) {
            boolean admin = account.equals("admin");
            String password = admin ? "admin123" : "123456";
            // Each login goes through main(), so the home tab stores the user state that decides
            // these entries.
            AppHost host = main(account, password, HANGZHOU);    // one login: home stores the user state
            HomeFragment home = tab(host, HomeFragment.class);
            assertEquals(admin ? View.VISIBLE : View.GONE, shown(home, R.id.tv_manager));
            assertEquals(admin ? View.GONE : View.VISIBLE, shown(home, R.id.tv_security_knowledge));
            ConsoleFragment console = tab(host.click(R.id.tab_console), ConsoleFragment.class);
            assertEquals(admin ? View.VISIBLE : View.GONE, shown(console, R.id.container_manager));
            // For a resident blankView1 is INVISIBLE rather than GONE, so it keeps its space.
            assertEquals(admin ? View.GONE : View.INVISIBLE, shown(console, R.id.blankView1));
            assertEquals(admin ? View.VISIBLE : View.GONE, shown(console, R.id.container_security));
            host.click(R.id.tab_people_security);
            PeopleSecurityFragment ps = tab(host, PeopleSecurityFragment.class);
            for (int id : new int[]{R.id.tv_evacuation_guide, R.id.tv_my_community, R.id.divider4}) {
                assertEquals(admin ? View.VISIBLE : View.GONE, shown(ps, id));
            }
        }
    }

    @Test
    public void oneKeyHelpShowsTheDefaultListWhenTheServerHasNone() throws Exception {
        // The backend is started first so its static seed exists before reflection reads it.
        BackendServer.ensureStarted();
        Field seedField = Class.forName("backend.State").getDeclaredField("seed");
        seedField.setAccessible(true);
        Object seed = seedField.get(null);
        Field sos = seed.getClass().getDeclaredField("sos");
        sos.setAccessible(true);
        Object seeded = sos.get(seed);
        // The SOS seed is replaced by an empty list; the finally block puts the original back
        // because the seed is static and other tests use it.
        sos.set(seed, new ArrayList<>());
        try {
            AppHost host = AppHost.loggedIn("resident", "123456").click(R.id.tv_one_key_help);
            // With no contacts from the server, the dialog falls back to four default entries.
            assertEquals(Arrays.asList("报警电话", "火警电话", "急救电话", "交通事故"), sosNames(host));
        } finally {
            sos.set(seed, seeded);
        }
    }
}

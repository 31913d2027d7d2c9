/*
 * Inflates the screen's layout, binds its views, sets up a fixed map preview of the user's
 * location, fetches a readiness state and the weather for Cache.city, and opens other screens when
 * items are clicked. onCreateView and onHiddenChanged (on becoming visible) both run the two
 * requests and the check that reveals rows for users whose stored state has isguide equal to 1.
 * Resume, pause, save and destroy are forwarded to the map view, which exists only between binding
 * in onCreateView and onDestroyView. The network callbacks write straight into the bound text
 * views.
 */
package com.nordaro.wzis.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.MyLocationStyle;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.nordaro.wzis.R;
import com.nordaro.wzis.base.BaseFragment;
import com.nordaro.wzis.main.bean.StateBean;
import com.nordaro.wzis.main.bean.WeatherBean;
import com.nordaro.wzis.main.emergencyRescue.EmergencyRescueActivity;
import com.nordaro.wzis.main.helping_report.HelpingReportActivity;
import com.nordaro.wzis.main.myCommunity.MyCommunityActivity;
import com.nordaro.wzis.main.organization.OrganizationActivity;
import com.nordaro.wzis.main.peopleSecurityMap.MapActivity;
import com.nordaro.wzis.main.webView.WebActivity;
import com.nordaro.wzis.net.NordaRoCallBack;
import com.nordaro.wzis.utils.manager.Cache;
import com.nordaro.wzis.utils.manager.SSPMgr;

public class PeopleSecurityFragment extends BaseFragment {

    /**
     * The "type" extra values handed to MapActivity from onViewClicked; three of them are used
     * there to choose which map screen opens.
     */
    public static final String REFUGE_PLACE = "refuge_place";
    public static final String AIR_DEFENSE_SHELTER = "air_defense_shelter";
    public static final String MAP = "map";
    public static final String NOTIFY = "notify";
    /**
     * Package-private so the binder in the same package can assign them; they are null before
     * onCreateView binds and after onDestroyView unbinds.
     */
    TextView tvState;
    TextView tvWeather;
    View divider1;
    TextView tvEvacuationGuidance;
    TextView tvClickEnter;
    View divider2;
    TextView tvDeviceMaintenance;
    TextView tvAirDefenseShelter;
    TextView tvAirRefugePlace;
    TextView tvAirEmergencyRescue;
    TextView tvAirHelpingReporting;
    View divider3;
    TextView tvSecurityKnowledge;
    TextView tvNotice;
    TextView tvAirDefenseKnowledge;
    TextView tvPeopleSecurityBuild;
    TextView tvOrganizationalStructure;
    View divider4;
    TextView tvEvacuationGuide;
    TextView tvMyCommunity;
    View empty;
    View divider5;
    TextureMapView mapView;
    /**
     * Set in onCreateView and used in onDestroyView; it belongs to the current view only.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_people_security, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Passing savedInstanceState lets the map restore what onSaveInstanceState stored, and it
        // runs before initMap, which reads the map from this view.
        mapView.onCreate(savedInstanceState);// 必须要写
        initMap();
        // Only a non-null user state with isguide equal to 1 shows the guide and community rows
        // and their divider; any other case leaves them as the layout sets them, and nothing here
        // hides them again.
        if (SSPMgr.getInstance().getmCurrentUserState() != null && SSPMgr.getInstance().getmCurrentUserState().getIsguide() == 1) {
            tvEvacuationGuide.setVisibility(View.VISIBLE);
            tvMyCommunity.setVisibility(View.VISIBLE);
            divider4.setVisibility(View.VISIBLE);
        }
        // Both requests are skipped while Cache.city is null and update the views later, from
        // their callbacks.
        loadCombat();
        loadWeather();
        return view;
    }

    /**
     * Turns the map into a fixed preview: with zoom buttons, zoom and scroll gestures and the
     * location button all disabled, the user cannot move it, and the full map is reached through
     * the click_view case in onViewClicked.
     */
    private void initMap() {
        UiSettings uiSettings = mapView.getMap().getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setLogoBottomMargin(-50);
        uiSettings.setZoomGesturesEnabled(false);
        uiSettings.setScrollGesturesEnabled(false);
        uiSettings.setMyLocationButtonEnabled(false);
        BitmapDescriptor myLocationIcon =
                BitmapDescriptorFactory
                        .fromResource(R.drawable.airdefense_icon_location_1b);
        // 设置小蓝点的图标
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(myLocationIcon);
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);
        // The interval is in milliseconds, so 2000 means two seconds.
        myLocationStyle.interval(2000);
        mapView.getMap().setMyLocationStyle(myLocationStyle);// 设置定位蓝点的Style
        mapView.getMap().setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。
        // moveCamera sets zoom level 13 at once, without the animation that animateCamera would
        // play.
        mapView.getMap().moveCamera(CameraUpdateFactory.zoomTo(13));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("PeopleSecurityFragment","onDestroy");
    }

    @Override
    public void onResume() {
        super.onResume();
        // The map view does not follow the fragment lifecycle by itself, so resume and pause are
        // forwarded here.
        mapView.onResume();
        Log.e("PeopleSecurityFragment","onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
        Log.e("PeopleSecurityFragment","onPause");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.e("PeopleSecurityFragment","onSaveInstanceState");
        // Map state goes into the same bundle that onCreateView later hands to mapView.onCreate.
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The map is destroyed with its view, before unbind sets mapView to null.
        mapView.onDestroy();
        unbinder.unbind();
        Log.e("PeopleSecurityFragment","onDestroyView");
    }

    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id; ids with no case here, such as tv_state, the
        // dividers and empty, do nothing even though the binder gave them listeners.
        switch (view.getId()) {
            case R.id.tv_air_defense_knowledge:
                // The page address travels to WebActivity in the "url" extra; the notice and build
                // cases do the same.
                Intent knowledgeIntent=new Intent(getActivity(), WebActivity.class);
                knowledgeIntent.putExtra("url", "https://h5safety.company.example/#/console/defenseKnowledge");
                startActivity(knowledgeIntent);
                break;
            case R.id.tv_people_security_build:
                Intent buildIntent=new Intent(getActivity(), WebActivity.class);
                buildIntent.putExtra("url", "https://h5safety.company.example/#/console/civilDefenceBuild");
                startActivity(buildIntent);
                break;
            case R.id.tv_organizational_structure:
                // OrganizationActivity gets a "url" extra in the same way as the web screens.
                Intent organizationIntent=new Intent(getActivity(), OrganizationActivity.class);
                organizationIntent.putExtra("url", "https://h5safety.company.example/#/console/organization");
                startActivity(organizationIntent);
                break;
            case R.id.tv_my_community:
                startActivity(new Intent(getActivity(), MyCommunityActivity.class));
                break;
            case R.id.tv_air_defense_shelter://人防疏散地图
                // All three map entries open MapActivity and differ only in the "type" extra.
                Intent shelterIntent=new Intent(getActivity(), MapActivity.class);
                shelterIntent.putExtra("type",AIR_DEFENSE_SHELTER);
                startActivity(shelterIntent);
                break;
            case R.id.tv_air_refuge_place://避难场所地图
                Intent refugeIntent=new Intent(getActivity(), MapActivity.class);
                refugeIntent.putExtra("type",REFUGE_PLACE);
                startActivity(refugeIntent);
                break;
            case R.id.tv_notice:
                Intent noticeIntent=new Intent(getActivity(), WebActivity.class);
                noticeIntent.putExtra("url", "https://h5safety.company.example/#/console/announcement");
                startActivity(noticeIntent);
                break;
            case R.id.tv_air_emergency_rescue:
                startActivity(new Intent(getActivity(), EmergencyRescueActivity.class));
                break;
            case R.id.tv_air_helping_reporting:
                startActivity(new Intent(getActivity(), HelpingReportActivity.class));
                break;
            case R.id.click_view:
                Intent mapIntent=new Intent(getActivity(), MapActivity.class);
                mapIntent.putExtra("type",MAP);
                startActivity(mapIntent);
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // A fragment switched by show and hide keeps its view, so onCreateView does not run again;
        // this path repeats its loading each time the fragment becomes visible.
        super.onHiddenChanged(hidden);
        // Hiding triggers nothing; only the change to visible refreshes.
        if (hidden) return;
        loadCombat();
        loadWeather();
        if (SSPMgr.getInstance().getmCurrentUserState() != null && SSPMgr.getInstance().getmCurrentUserState().getIsguide() == 1) {
            tvEvacuationGuide.setVisibility(View.VISIBLE);
            tvMyCommunity.setVisibility(View.VISIBLE);
            divider4.setVisibility(View.VISIBLE);
        }
    }

    private void loadWeather() {
        // Without a city no request is sent, and the weather text keeps its current value.
        if (Cache.city != null) {
            OkGo.<WeatherBean>post("https://proapi.company.example/SafetySubject/Shelters/GetWeatherByCity")
                    .headers(getTokenHeader())
                    .params("city", Cache.city)
                    .execute(new NordaRoCallBack<WeatherBean>(WeatherBean.class, this) {
                        @Override
                        public void onSuccess(Response<WeatherBean> response) {
                            // Both the HTTP status and the body's own success flag must pass; only
                            // the first data entry is shown, and an empty list leaves the text
                            // unchanged.
                            if (response.isSuccessful() && response.body().isSuccess()) {
                                if (response.body().getData().size() > 0) {
                                    WeatherBean.DataBean dataBean = response.body().getData().get(0);
                                    // Night temperature comes first as the lower bound: city "A",
                                    // nighttemp 12, daytemp 20 and dayweather "Sunny" give "A ·
                                    // 12~20 Sunny".
                                    String weatherStr = dataBean.getCity() + " · " + dataBean.getNighttemp() + "~" + dataBean.getDaytemp() + " " + dataBean.getDayweather();
                                    tvWeather.setText(weatherStr);
                                }
                            }
                        }

                        @Override
                        public void onError(Response<WeatherBean> response) {
                            super.onError(response);
                        }
                    });
        }
    }

    private void loadCombat() {
        if (Cache.city != null) {
            OkGo.<StateBean>post("https://proapi.company.example/SafetySubject/Shelters/GetCombatByCity")
                    .headers(getTokenHeader())
                    .params("city", Cache.city)
                    .execute(new NordaRoCallBack<StateBean>(StateBean.class, this) {
                        @Override
                        public void onSuccess(Response<StateBean> response) {
                            if (response.isSuccessful() && response.body().isSuccess()) {
                                if (response.body().getData().size() > 0) {
                                    // Only state 0 selects the first text, theme_green and the _g
                                    // icon; any other value, for example 1 or 2, gets the second
                                    // text, red and the _r icon.
                                    int state = response.body().getData().get(0).getState();
                                    tvState.setText(state == 0 ? "非战备状态" : "战备状态");
                                    // The text is set even when the fragment is detached, but
                                    // colour lookup needs a context, so colour and icon change
                                    // only while getActivity is non-null; otherwise the old colour
                                    // and icon stay.
                                    if (getActivity() != null) {
                                        tvState.setTextColor(state == 0 ? ContextCompat.getColor(getActivity(), R.color.theme_green) :
                                                ContextCompat.getColor(getActivity(), R.color.red));
                                        // The icon goes in the left slot, and the zeros leave top,
                                        // right and bottom without a drawable.
                                        tvState.setCompoundDrawablesWithIntrinsicBounds(state == 0 ? R.drawable.airdefense_icon_battle_g :
                                                R.drawable.airdefense_icon_battle_r, 0, 0, 0);
                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(Response<StateBean> response) {
                            super.onError(response);
                        }
                    });
        }
    }
}

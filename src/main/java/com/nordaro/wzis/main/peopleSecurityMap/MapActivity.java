/*
 * Shows an AMap TextureMapView whose title depends on the "type" extra; any other or missing type
 * gets the generic map title. The map view has no lifecycle of its own, so each activity lifecycle
 * callback forwards to the matching map method, starting with onCreate and the saved state.
 */
package com.nordaro.wzis.main.peopleSecurityMap;

import android.os.Bundle;

import com.amap.api.maps.TextureMapView;
import com.nordaro.wzis.R;
import com.nordaro.wzis.base.BaseActivity;
import com.nordaro.wzis.main.PeopleSecurityFragment;

/**
 * The AMap map, titled by the "type" extra (PeopleSecurityFragment.AIR_DEFENSE_SHELTER,
 * REFUGE_PLACE or MAP).
 */
public class MapActivity extends BaseActivity {

    private TextureMapView mapView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        String type = getIntent().getStringExtra("type");
        // The constant comes first in equals, so a null type falls through to the generic title.
        if (PeopleSecurityFragment.AIR_DEFENSE_SHELTER.equals(type)) {
            setTitle(R.string.map_air_defense_shelter);
        } else if (PeopleSecurityFragment.REFUGE_PLACE.equals(type)) {
            setTitle(R.string.map_refuge_place);
        } else {
            setTitle(R.string.map);
        }
        mapView = findViewById(R.id.map_view);
        // Passing savedInstanceState lets the map restore what onSaveInstanceState stored in it.
        mapView.onCreate(savedInstanceState);
    }

    @Override
    protected void wakeup(boolean reLogin) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The map is destroyed after super, so its resources are released when the screen goes
        // away.
        mapView.onDestroy();
    }
}

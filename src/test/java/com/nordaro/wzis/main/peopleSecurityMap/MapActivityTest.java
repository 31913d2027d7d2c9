/*
 * Checks that each map tile on the security tab opens MapActivity with a TextureMapView and the
 * title for its type. The test goes back after each tile so the next click lands on the tab again.
 */
package com.nordaro.wzis.main.peopleSecurityMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.amap.api.maps.TextureMapView;
import com.nordaro.wzis.AppHost;
import com.nordaro.wzis.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MapActivityTest {

    private static void opens(AppHost host, int tile, String title) {
        host.click(tile);
        assertTrue(host.top() instanceof MapActivity);
        assertTrue(host.view(R.id.map_view) instanceof TextureMapView);
        assertEquals(title, ((TextView) host.view(R.id.tv_title)).getText().toString());
        host.back();
    }

    @Test
    public void mapTitledByItsType() {
        AppHost host = AppHost.loggedIn("resident", "123456").click(R.id.tab_people_security);
        opens(host, R.id.tv_air_defense_shelter, "人防工程");
        opens(host, R.id.tv_air_refuge_place, "避难场所");
        // The click_view tile opens the same map screen under the generic map title.
        opens(host, R.id.click_view, "地图");
    }
}

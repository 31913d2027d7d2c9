/*
 * Connects PeopleSecurityFragment's view fields and its single click handler to the views of an
 * inflated layout, and later undoes that wiring. bind only creates an InnerUnbinder, whose
 * constructor does the work. For each id it looks the view up in source, stores it in the fragment
 * field (cast to TextView where the field needs it), keeps its own reference, and attaches a
 * listener that forwards to onViewClicked. The map view is only assigned, and click_view only gets
 * a listener. unbind must be called once after bind; it clears the fragment fields, detaches every
 * listener, then drops the target.
 */
package com.nordaro.wzis.main;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.amap.api.maps.TextureMapView;
import com.nordaro.wzis.R;

/**
 * The generic bound lets this binder serve PeopleSecurityFragment and its subclasses; the binder
 * itself has no fields, so one instance can bind any number of targets.
 */
public class PeopleSecurityFragment$$ViewBinder<T extends PeopleSecurityFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The returned Unbinder is the only handle for releasing these bindings; the fragment stores
    // it in onCreateView and calls unbind from onDestroyView.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the bound target plus a private reference to each view that got a listener, because
   * unbind still needs those views after the target's own fields are nulled, and click_view has no
   * target field at all.
   */
  protected static class InnerUnbinder<T extends PeopleSecurityFragment> implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind treats null here as proof that it already
     * ran.
     */
    protected T target;

    /**
     * One saved view per listener, 23 in all, each cleared together with its listener in unbind.
     */
    private View tvStateView;

    private View tvWeatherView;

    private View divider1View;

    private View tvEvacuationGuidanceView;

    private View tvClickEnterView;

    private View divider2View;

    private View tvDeviceMaintenanceView;

    private View tvAirDefenseShelterView;

    private View tvAirRefugePlaceView;

    private View tvAirEmergencyRescueView;

    private View tvAirHelpingReportingView;

    private View divider3View;

    private View tvSecurityKnowledgeView;

    private View tvNoticeView;

    private View tvAirDefenseKnowledgeView;

    private View tvPeopleSecurityBuildView;

    private View tvOrganizationalStructureView;

    private View divider4View;

    private View tvEvacuationGuideView;

    private View tvMyCommunityView;

    private View emptyView;

    private View divider5View;

    /**
     * Kept only here: the fragment has no field for click_view, so this reference is the only way
     * unbind can remove its listener.
     */
    private View clickView;

    /**
     * target is final so the anonymous listeners can capture it; each listener therefore keeps the
     * fragment reachable from its view until unbind removes the listener.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // view is reused for each lookup, and every block repeats the same steps in the same order,
      // so a new binding should copy one block and add matching lines to unbind.
      View view;
      // findRequiredView throws with this description when the id is absent from source, so a
      // layout missing any of these ids stops binding at the first gap, with earlier fields
      // already assigned.
      view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState' and method 'onViewClicked'");
      // castView checks the found view against the TextView field type; a view of another class
      // fails here with the field named in the message.
      target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
      tvStateView = view;
      // DebouncingOnClickListener drops a click that arrives before the previous click from any
      // such listener has finished its frame, so a quick double tap runs onViewClicked once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // Every listener routes to the same method with the clicked view, and the fragment tells
          // the views apart by their ids.
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_weather, "field 'tvWeather' and method 'onViewClicked'");
      target.tvWeather = finder.castView(view, R.id.tv_weather, "field 'tvWeather'");
      tvWeatherView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // Dividers are stored as plain View, so no cast is needed, yet they still get a listener
      // that forwards clicks like the text views do.
      view = finder.findRequiredView(source, R.id.divider1, "field 'divider1' and method 'onViewClicked'");
      target.divider1 = view;
      divider1View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_evacuation_guidance, "field 'tvEvacuationGuidance' and method 'onViewClicked'");
      target.tvEvacuationGuidance = finder.castView(view, R.id.tv_evacuation_guidance, "field 'tvEvacuationGuidance'");
      tvEvacuationGuidanceView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_click_enter, "field 'tvClickEnter' and method 'onViewClicked'");
      target.tvClickEnter = finder.castView(view, R.id.tv_click_enter, "field 'tvClickEnter'");
      tvClickEnterView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.divider2, "field 'divider2' and method 'onViewClicked'");
      target.divider2 = view;
      divider2View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_device_maintenance, "field 'tvDeviceMaintenance' and method 'onViewClicked'");
      target.tvDeviceMaintenance = finder.castView(view, R.id.tv_device_maintenance, "field 'tvDeviceMaintenance'");
      tvDeviceMaintenanceView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_air_defense_shelter, "field 'tvAirDefenseShelter' and method 'onViewClicked'");
      target.tvAirDefenseShelter = finder.castView(view, R.id.tv_air_defense_shelter, "field 'tvAirDefenseShelter'");
      tvAirDefenseShelterView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_air_refuge_place, "field 'tvAirRefugePlace' and method 'onViewClicked'");
      target.tvAirRefugePlace = finder.castView(view, R.id.tv_air_refuge_place, "field 'tvAirRefugePlace'");
      tvAirRefugePlaceView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_air_emergency_rescue, "field 'tvAirEmergencyRescue' and method 'onViewClicked'");
      target.tvAirEmergencyRescue = finder.castView(view, R.id.tv_air_emergency_rescue, "field 'tvAirEmergencyRescue'");
      tvAirEmergencyRescueView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_air_helping_reporting, "field 'tvAirHelpingReporting' and method 'onViewClicked'");
      target.tvAirHelpingReporting = finder.castView(view, R.id.tv_air_helping_reporting, "field 'tvAirHelpingReporting'");
      tvAirHelpingReportingView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.divider3, "field 'divider3' and method 'onViewClicked'");
      target.divider3 = view;
      divider3View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_security_knowledge, "field 'tvSecurityKnowledge' and method 'onViewClicked'");
      target.tvSecurityKnowledge = finder.castView(view, R.id.tv_security_knowledge, "field 'tvSecurityKnowledge'");
      tvSecurityKnowledgeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_notice, "field 'tvNotice' and method 'onViewClicked'");
      target.tvNotice = finder.castView(view, R.id.tv_notice, "field 'tvNotice'");
      tvNoticeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_air_defense_knowledge, "field 'tvAirDefenseKnowledge' and method 'onViewClicked'");
      target.tvAirDefenseKnowledge = finder.castView(view, R.id.tv_air_defense_knowledge, "field 'tvAirDefenseKnowledge'");
      tvAirDefenseKnowledgeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_people_security_build, "field 'tvPeopleSecurityBuild' and method 'onViewClicked'");
      target.tvPeopleSecurityBuild = finder.castView(view, R.id.tv_people_security_build, "field 'tvPeopleSecurityBuild'");
      tvPeopleSecurityBuildView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_organizational_structure, "field 'tvOrganizationalStructure' and method 'onViewClicked'");
      target.tvOrganizationalStructure = finder.castView(view, R.id.tv_organizational_structure, "field 'tvOrganizationalStructure'");
      tvOrganizationalStructureView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.divider4, "field 'divider4' and method 'onViewClicked'");
      target.divider4 = view;
      divider4View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_evacuation_guide, "field 'tvEvacuationGuide' and method 'onViewClicked'");
      target.tvEvacuationGuide = finder.castView(view, R.id.tv_evacuation_guide, "field 'tvEvacuationGuide'");
      tvEvacuationGuideView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_my_community, "field 'tvMyCommunity' and method 'onViewClicked'");
      target.tvMyCommunity = finder.castView(view, R.id.tv_my_community, "field 'tvMyCommunity'");
      tvMyCommunityView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // empty is handled like the dividers: stored uncast, with a forwarding listener.
      view = finder.findRequiredView(source, R.id.empty, "field 'empty' and method 'onViewClicked'");
      target.empty = view;
      emptyView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.divider5, "field 'divider5' and method 'onViewClicked'");
      target.divider5 = view;
      divider5View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // findRequiredViewAsType does the lookup and the cast in one call; the map gets no listener,
      // so no reference is saved here and unbind only nulls the field.
      target.mapView = finder.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", TextureMapView.class);
      // The description names only the method because click_view is never assigned to a fragment
      // field.
      view = finder.findRequiredView(source, R.id.click_view, "method 'onViewClicked'");
      clickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }

    /**
     * Reverses the constructor in a fixed order: fragment fields first, then each listener with
     * its saved view, then the target reference itself.
     */
    @Override
    public void unbind() {
      T target = this.target;
      // A second call throws here instead of failing later with a null pointer on the already
      // cleared saved views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling the fragment fields lets the destroyed view hierarchy be collected while the
      // fragment object itself lives on; any code reading these fields afterwards gets null.
      target.tvState = null;
      target.tvWeather = null;
      target.divider1 = null;
      target.tvEvacuationGuidance = null;
      target.tvClickEnter = null;
      target.divider2 = null;
      target.tvDeviceMaintenance = null;
      target.tvAirDefenseShelter = null;
      target.tvAirRefugePlace = null;
      target.tvAirEmergencyRescue = null;
      target.tvAirHelpingReporting = null;
      target.divider3 = null;
      target.tvSecurityKnowledge = null;
      target.tvNotice = null;
      target.tvAirDefenseKnowledge = null;
      target.tvPeopleSecurityBuild = null;
      target.tvOrganizationalStructure = null;
      target.divider4 = null;
      target.tvEvacuationGuide = null;
      target.tvMyCommunity = null;
      target.empty = null;
      target.divider5 = null;
      target.mapView = null;

      // Removing the listener breaks the link from the view back to the fragment captured inside
      // it; the saved reference is dropped right after.
      tvStateView.setOnClickListener(null);
      tvStateView = null;
      tvWeatherView.setOnClickListener(null);
      tvWeatherView = null;
      divider1View.setOnClickListener(null);
      divider1View = null;
      tvEvacuationGuidanceView.setOnClickListener(null);
      tvEvacuationGuidanceView = null;
      tvClickEnterView.setOnClickListener(null);
      tvClickEnterView = null;
      divider2View.setOnClickListener(null);
      divider2View = null;
      tvDeviceMaintenanceView.setOnClickListener(null);
      tvDeviceMaintenanceView = null;
      tvAirDefenseShelterView.setOnClickListener(null);
      tvAirDefenseShelterView = null;
      tvAirRefugePlaceView.setOnClickListener(null);
      tvAirRefugePlaceView = null;
      tvAirEmergencyRescueView.setOnClickListener(null);
      tvAirEmergencyRescueView = null;
      tvAirHelpingReportingView.setOnClickListener(null);
      tvAirHelpingReportingView = null;
      divider3View.setOnClickListener(null);
      divider3View = null;
      tvSecurityKnowledgeView.setOnClickListener(null);
      tvSecurityKnowledgeView = null;
      tvNoticeView.setOnClickListener(null);
      tvNoticeView = null;
      tvAirDefenseKnowledgeView.setOnClickListener(null);
      tvAirDefenseKnowledgeView = null;
      tvPeopleSecurityBuildView.setOnClickListener(null);
      tvPeopleSecurityBuildView = null;
      tvOrganizationalStructureView.setOnClickListener(null);
      tvOrganizationalStructureView = null;
      divider4View.setOnClickListener(null);
      divider4View = null;
      tvEvacuationGuideView.setOnClickListener(null);
      tvEvacuationGuideView = null;
      tvMyCommunityView.setOnClickListener(null);
      tvMyCommunityView = null;
      emptyView.setOnClickListener(null);
      emptyView = null;
      divider5View.setOnClickListener(null);
      divider5View = null;
      clickView.setOnClickListener(null);
      clickView = null;

      // Set last, so the guard at the top rejects every later call.
      this.target = null;
    }
  }
}

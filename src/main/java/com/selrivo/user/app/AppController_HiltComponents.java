/*
 * The components nest by scope. SingletonC hands out the builder for ActivityRetainedC, which
 * hands out ActivityC builders, and ActivityC in turn hands out FragmentC builders; ViewModelC
 * supplies the view models. Each _GeneratedInjector supertype adds an inject method, so a
 * component can inject exactly the classes whose injectors it extends, and a class missing from
 * the list for its scope cannot be injected there. The service and view components inject nothing
 * here.
 */
package com.selrivo.user.app;

import androidx.lifecycle.ViewModel;

import com.selrivo.user.lifecycle.ManagerLifeCycleController;
import com.selrivo.user.modules.apartment.ui.AllContactsFragment_GeneratedInjector;
import com.selrivo.user.modules.apartment.ui.EmergencyAllContactsActivity_GeneratedInjector;
import com.selrivo.user.modules.apartment.ui.EmergencyContactsActivity_GeneratedInjector;
import com.selrivo.user.modules.apartment.ui.SecurityGuardsFragment_GeneratedInjector;
import com.selrivo.user.modules.dashboard.ui.ActivityFeedActivity_GeneratedInjector;
import com.selrivo.user.modules.dashboard.ui.HomeActivity_GeneratedInjector;
import com.selrivo.user.modules.dashboard.ui.fragments.HomeScreenFragment_GeneratedInjector;
import com.selrivo.user.modules.flats.ui.fragments.SelectFlatFragment_GeneratedInjector;
import com.selrivo.user.modules.search.engine.localrepo.recentkeyword.RecentSearchDbUtil;
import com.selrivo.user.modules.search.views.ui.GlobalSearchActivity_GeneratedInjector;
import com.selrivo.user.modules.search.views.ui.fragments.InitialStateFragment_GeneratedInjector;
import com.selrivo.user.modules.search.views.ui.fragments.PopularSearchFragment_GeneratedInjector;
import com.selrivo.user.modules.search.views.ui.fragments.RecentSearchFragment_GeneratedInjector;
import com.selrivo.user.modules.search.views.ui.fragments.SearchErrorFragment_GeneratedInjector;
import com.selrivo.user.modules.search.views.ui.fragments.SearchErrorStateFragment_GeneratedInjector;
import com.selrivo.user.modules.search.views.ui.fragments.SearchLoadMoreFragment_GeneratedInjector;
import com.selrivo.user.modules.search.views.ui.fragments.SearchResultsFragment_GeneratedInjector;
import com.selrivo.user.modules.testnotification.ui.TestNotificationActivity_GeneratedInjector;
import com.selrivo.user.modules.testnotification.ui.fragments.InitialCheckingFragment_GeneratedInjector;
import com.selrivo.user.modules.testnotification.ui.fragments.TestNotificationFailedBottomSheet_GeneratedInjector;
import com.selrivo.user.modules.testnotification.ui.fragments.TestNotificationFinishBottomSheet_GeneratedInjector;
import com.selrivo.user.modules.testnotification.ui.fragments.TestNotificationTroubleshootingFragment_GeneratedInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * The components of the app's Hilt graph, one per scope, as DaggerAppController_HiltComponents_SingletonC
 * implements them. Each component also answers the Hilt runtime's entry points (the default
 * methods below hand those calls to the names the implementation uses).
 */
public final class AppController_HiltComponents {
  /**
   * Holds the component types only; the private constructor keeps it from being created elsewhere.
   */
  private AppController_HiltComponents() {
  }

  /**
   * Root of the graph, living as long as the app. Besides injecting AppController, it is the entry
   * point through which ManagerLifeCycleController's and RecentSearchDbUtil's database utilities
   * read their bindings.
   */
  public interface SingletonC extends AppController_GeneratedInjector,
      ManagerLifeCycleController.IDbUtilEntryPoint,
      RecentSearchDbUtil.IRecentSearchDbUtilEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      SingletonComponent,
      dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      GeneratedComponent {
    /**
     * The builder the retained component manager asks for, through retainedComponentBuilder below,
     * to create an ActivityRetainedC for an activity.
     */
    ActivityRetainedComponentBuilder activityRetainedComponentBuilder();

    Set<Boolean> getEmptyBooleanSet();

    /**
     * Hilt reads the fragment getContext fix flag from this set. It is answered with
     * getEmptyBooleanSet, so no value is set here and Hilt's default decides.
     */
    @Override
    default Set<Boolean> getDisableFragmentGetContextFix() {
      return getEmptyBooleanSet();
    }

    @Override
    default ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return activityRetainedComponentBuilder();
    }
  }

  /**
   * No service injectors are listed, so this component has no members beyond its empty builder.
   */
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    public interface Builder {
    }
  }

  /**
   * Lives across the configuration changes of one activity; it hands out ActivityC builders and
   * exposes the retained lifecycle to Hilt.
   */
  public interface ActivityRetainedC extends ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Can inject the six activities whose injectors it extends.
   */
  public interface ActivityC extends ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      HomeActivity_GeneratedInjector,
      ActivityFeedActivity_GeneratedInjector,
      TestNotificationActivity_GeneratedInjector,
      GlobalSearchActivity_GeneratedInjector,
      EmergencyAllContactsActivity_GeneratedInjector,
      EmergencyContactsActivity_GeneratedInjector,
      GeneratedComponent {
    /**
     * The activity's view-model factories; the default method below passes them to Hilt's default
     * view-model factory code under the name that code expects.
     */
    DefaultViewModelFactories.InternalFactoryFactory getViewModelFactories();

    @Override
    default DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return getViewModelFactories();
    }

    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Can inject the fifteen fragments listed, among them the two test-notification result sheets
   * that TestNotificationNavigator opens.
   */
  public interface FragmentC extends FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      HomeScreenFragment_GeneratedInjector,
      AllContactsFragment_GeneratedInjector,
      SecurityGuardsFragment_GeneratedInjector,
      PopularSearchFragment_GeneratedInjector,
      RecentSearchFragment_GeneratedInjector,
      SearchResultsFragment_GeneratedInjector,
      SearchErrorFragment_GeneratedInjector,
      InitialStateFragment_GeneratedInjector,
      SearchErrorStateFragment_GeneratedInjector,
      SearchLoadMoreFragment_GeneratedInjector,
      InitialCheckingFragment_GeneratedInjector,
      TestNotificationTroubleshootingFragment_GeneratedInjector,
      TestNotificationFinishBottomSheet_GeneratedInjector,
      TestNotificationFailedBottomSheet_GeneratedInjector,
      SelectFlatFragment_GeneratedInjector,
      GeneratedComponent {
    /**
     * The same hand-off as in ActivityC, here for the factories that fragments use.
     */
    DefaultViewModelFactories.InternalFactoryFactory getViewModelFactories();

    @Override
    default DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return getViewModelFactories();
    }

    /**
     * The builder that ActivityC hands out through FragmentComponentBuilderEntryPoint to create a
     * FragmentC for each fragment.
     */
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Both view components inject nothing, so they carry only empty builders.
   */
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    public interface Builder {
    }
  }

  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    public interface Builder {
    }
  }

  /**
   * Created for each view model. Its map holds a provider for each injectable view model, keyed by
   * a string, and HiltViewModelFactory looks a view model up there when one is requested.
   */
  public interface ViewModelC extends ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    Map<String, Provider<ViewModel>> getViewModelMap();

    @Override
    default Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      return getViewModelMap();
    }

    /**
     * The builder Hilt uses to create this component for each view model.
     */
    interface Builder extends ViewModelComponentBuilder {
    }
  }
}

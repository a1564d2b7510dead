/*
 * Builds the app's dependency graph as a chain of nested components, from one application-wide
 * component down to activity, fragment and view-model components. The root component owns eleven
 * providers for storage, the business executor, the event bus, networking and the search
 * repositories. Each provider is wired once in initialize() and creates its object on the first
 * get(). Each lower component receives the components above it through its builder, and its inner
 * SwitchingProvider turns an integer id into one constructor call. View models come from a factory
 * the activity component builds, and fragments reuse that factory. The id given to each provider
 * in initialize() and the branch of the same number in get() must stay matched.
 */
package com.selrivo.user.app

import android.app.Activity

import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.google.common.collect.ImmutableMap
import com.google.common.collect.ImmutableSet
import com.selrivo.user.common.base.NetworkHandler
import com.selrivo.user.common.di.module.LocalRepoModule
import com.selrivo.user.common.di.module.RemoteRepoModule
import com.selrivo.user.common.navigation.viewmodel.NavigationCallbackViewModel
import com.selrivo.user.common.navigation.viewmodel.NavigationViewModel
import com.selrivo.user.modules.adView.ui.viewmodel.AdViewViewModel
import com.selrivo.user.modules.apartment.ui.AllContactsFragment
import com.selrivo.user.modules.apartment.ui.EmergencyAllContactsActivity
import com.selrivo.user.modules.apartment.ui.EmergencyContactsActivity
import com.selrivo.user.modules.apartment.ui.SecurityGuardsFragment
import com.selrivo.user.modules.apartment.ui.viewmodel.AllContactsViewModel
import com.selrivo.user.modules.apartment.ui.viewmodel.ContactsViewModel
import com.selrivo.user.modules.apartment.ui.viewmodel.SecurityGuardsViewModel
import com.selrivo.user.modules.dashboard.ui.ActivityFeedActivity
import com.selrivo.user.modules.dashboard.ui.HomeActivity
import com.selrivo.user.modules.dashboard.ui.fragments.HomeScreenFragment
import com.selrivo.user.modules.dashboard.ui.viewmodels.HomeViewModel
import com.selrivo.user.modules.flats.ui.fragments.SelectFlatFragment
import com.selrivo.user.modules.search.engine.localrepo.popularsearch.IPopularSearchLocalRepo
import com.selrivo.user.modules.search.engine.localrepo.popularsearch.PopularSearchImpl
import com.selrivo.user.modules.search.engine.localrepo.recentkeyword.IRecentSearchLocalRepo
import com.selrivo.user.modules.search.engine.localrepo.recentkeyword.RecentKeywordImpl
import com.selrivo.user.modules.search.engine.localrepo.recentkeyword.RecentSearchDbUtil
import com.selrivo.user.modules.search.engine.remoterepo.ISearchRepo
import com.selrivo.user.modules.search.engine.remoterepo.SearchRestApiImpl
import com.selrivo.user.modules.search.interactors.ClearRecentKeywords
import com.selrivo.user.modules.search.interactors.GetCachedPopularSearch
import com.selrivo.user.modules.search.interactors.GetRecentKeywords
import com.selrivo.user.modules.search.interactors.GetSearchLoadMoreResults
import com.selrivo.user.modules.search.interactors.GetSearchResults
import com.selrivo.user.modules.search.interactors.HasCacheExpired
import com.selrivo.user.modules.search.interactors.InsertRecentKeyword
import com.selrivo.user.modules.search.interactors.PopularSearch
import com.selrivo.user.modules.search.interactors.StorePopularSearch
import com.selrivo.user.modules.search.views.ui.GlobalSearchActivity
import com.selrivo.user.modules.search.views.ui.fragments.InitialStateFragment
import com.selrivo.user.modules.search.views.ui.fragments.PopularSearchFragment
import com.selrivo.user.modules.search.views.ui.fragments.RecentSearchFragment
import com.selrivo.user.modules.search.views.ui.fragments.SearchErrorFragment
import com.selrivo.user.modules.search.views.ui.fragments.SearchErrorStateFragment
import com.selrivo.user.modules.search.views.ui.fragments.SearchLoadMoreFragment
import com.selrivo.user.modules.search.views.ui.fragments.SearchResultsFragment
import com.selrivo.user.modules.search.views.viewmodels.GlobalSearchViewModel
import com.selrivo.user.modules.search.views.viewmodels.PopularSearchViewModel
import com.selrivo.user.modules.search.views.viewmodels.RecentSearchViewModel
import com.selrivo.user.modules.search.views.viewmodels.SearchResultViewModel
import com.selrivo.user.modules.search.views.viewmodels.SearchViewMoreViewModel
import com.selrivo.user.modules.testnotification.ui.TestNotificationActivity
import com.selrivo.user.modules.testnotification.ui.fragments.InitialCheckingFragment
import com.selrivo.user.modules.testnotification.ui.fragments.TestNotificationFailedBottomSheet
import com.selrivo.user.modules.testnotification.ui.fragments.TestNotificationFinishBottomSheet
import com.selrivo.user.modules.testnotification.ui.fragments.TestNotificationTroubleshootingFragment
import com.selrivo.user.modules.testnotification.ui.viewmodel.InitialCheckingNotificationTestViewModel
import com.selrivo.user.modules.testnotification.ui.viewmodel.TestNotificationFailedViewModel
import com.selrivo.user.modules.testnotification.ui.viewmodel.TestNotificationTroubleshootingViewModel
import com.selrivo.user.modules.testnotification.ui.viewmodel.TestNotificationViewModel
import com.selrivo.user.rest.filters.FilterFactory
import com.selrivo.user.utilities.eventbus.EventbusImpl
import com.selrivo.user.utilities.eventbus.IEventbus
import com.selrivo.user.utilities.threading.BusinessExecutor
import com.selrivo.user.utilities.threading.IBusinessExecutor

import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory
import dagger.internal.DaggerGenerated
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions

import io.objectbox.BoxStore

import java.util.Objects

import javax.inject.Provider

/**
 * Acts only as a namespace for the nested builders and component classes; it holds no state of its
 * own.
 */
@DaggerGenerated
class DaggerAppController_HiltComponents_SingletonC {

  /**
   * Holds optional module instances for the root component; both fields start as null.
   */
  class Builder {
    var localRepoModule: LocalRepoModule? = null

    var remoteRepoModule: RemoteRepoModule? = null
  }

  /**
   * Root component. It is built once from both modules, and its constructor wires every lateinit
   * provider before returning. The children below reach shared objects through this instance, so
   * there is one event bus, one executor and one set of repositories for the whole graph.
   */
  class SingletonCImpl : AppController_HiltComponents.SingletonC {
    /**
     * Self-reference handed to every SwitchingProvider and child builder, so that nested classes
     * can read this component's providers lazily at get() time.
     */
    val singletonCImpl: SingletonCImpl = this@SingletonCImpl

    val localRepoModule: LocalRepoModule

    val remoteRepoModule: RemoteRepoModule

    /**
     * This and the other lateinit providers below are assigned only in initialize(), which the
     * constructor calls. Reading one before then would throw UninitializedPropertyAccessException,
     * but no such read can happen once construction has finished.
     */
    lateinit var boxStoreProvider: Provider<BoxStore>

    lateinit var recentKeywordProvider: Provider<RecentKeywordImpl>

    lateinit var recentSearchLocalRepoProvider: Provider<IRecentSearchLocalRepo>

    lateinit var businessExecutorProvider: Provider<IBusinessExecutor>

    lateinit var eventbusProvider: Provider<IEventbus>

    lateinit var filterFactoryProvider: Provider<FilterFactory>

    lateinit var networkHandlerProvider: Provider<NetworkHandler>

    lateinit var searchRestApiProvider: Provider<SearchRestApiImpl>

    lateinit var searchRepoProvider: Provider<ISearchRepo>

    lateinit var popularSearchProvider: Provider<PopularSearchImpl>

    lateinit var popularSearchLocalRepoProvider: Provider<IPopularSearchLocalRepo>

    /**
     * The modules are stored first, then initialize() assigns the providers, so both are set
     * before any accessor can run.
     */
    constructor(localRepoModule: LocalRepoModule, remoteRepoModule: RemoteRepoModule) {
      this.localRepoModule = localRepoModule
      this.remoteRepoModule = remoteRepoModule
      initialize(localRepoModule, remoteRepoModule)
    }

    override fun injectAppController(controller: AppController) {
    }

    /**
     * Returns the DoubleCheck-cached executor, so every call yields the same object. That object
     * is itself the result of BusinessExecutor.getInstance(), taken on the first call.
     */
    override fun getBusinessExecutor(): IBusinessExecutor {
      return businessExecutorProvider.get()
    }

    /**
     * Unlike the provider-backed getters, this creates a new RecentSearchDbUtil on every call;
     * nothing is cached.
     */
    override fun getRecentSearchDbUtil(): RecentSearchDbUtil {
      return RecentSearchDbUtil()
    }

    /**
     * Returns Guava's empty immutable set on every call; callers cannot add to it.
     */
    override fun getEmptyBooleanSet(): Set<Boolean> {
      return ImmutableSet.of()
    }

    /**
     * Creates a new builder on each call, and every builder shares this same root component.
     */
    override fun activityRetainedComponentBuilder(): ActivityRetainedComponentBuilder {
      return DaggerAppController_HiltComponents_SingletonC.ActivityRetainedCBuilder(singletonCImpl)
    }

    /**
     * A new ClearRecentKeywords is made on each call, but each one wraps the single cached
     * recent-search repository, so all of them act on the same store.
     */
    override fun getClearRecentKeywords(): ClearRecentKeywords {
      return ClearRecentKeywords(recentSearchLocalRepoProvider.get())
    }

    /**
     * Assignment order need not follow dependency order, because a SwitchingProvider reads sibling
     * providers only inside get(), never at construction. For example, provider 0 is assigned
     * after 1 and 2, but nothing is read until a caller asks. DoubleCheck makes the first get()
     * build the object and later calls return that same instance, even under concurrent first
     * calls. Tracing recentSearchLocalRepoProvider.get(): id 0 asks id 1, id 1 asks id 2, and id 2
     * reads the box store. Each of the three results is then cached in its own wrapper.
     */
    private fun initialize(localRepoModule: LocalRepoModule,
        remoteRepoModule: RemoteRepoModule) {
      this.boxStoreProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 2))
      this.recentKeywordProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 1))
      this.recentSearchLocalRepoProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 0))
      this.businessExecutorProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 3))
      this.eventbusProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 4))
      this.filterFactoryProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 7))
      this.networkHandlerProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 6))
      this.searchRestApiProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 8))
      this.searchRepoProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 5))
      this.popularSearchProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 10))
      this.popularSearchLocalRepoProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 9))
    }

    /**
     * One class serves all eleven root bindings, choosing by switchId. get() itself creates a new
     * object on every call; only the DoubleCheck wrapper from initialize() makes each binding
     * single. An id with no branch throws AssertionError carrying that id. Adding a binding
     * therefore needs a new branch here and a matching id in initialize().
     */
    class SwitchingProvider<T> : Provider<T> {
      val singletonCImpl: SingletonCImpl

      val switchId: Int

      constructor(singletonCImpl: SingletonCImpl, switchId: Int) {
        this.singletonCImpl = singletonCImpl
        this.switchId = switchId
      }

      @Suppress("UNCHECKED_CAST")
      override fun `get`(): T {
        return when (switchId) {
          // Id 0 wraps the shared RecentKeywordImpl from id 1 in IRecentSearchLocalRepo.Database.
          0 -> IRecentSearchLocalRepo.Database(singletonCImpl.recentKeywordProvider.get()) as T
          1 -> RecentKeywordImpl(singletonCImpl.boxStoreProvider.get()) as T
          // The first request reads the store from AppController.getInstance(). After that,
          // DoubleCheck returns the cached store without asking the app again, and ids 1 and 10
          // both receive this same object.
          2 -> AppController.getInstance().boxStore as T
          // Ids 3, 4 and 7 delegate to static getInstance() calls; the DoubleCheck wrapper caches
          // whatever the first call returns.
          3 -> BusinessExecutor.getInstance() as T
          4 -> EventbusImpl.getInstance() as T
          // Id 5 needs the network handler (id 6, which in turn needs the filter factory, id 7)
          // and the REST API (id 8). A first request for the search repo therefore builds up to
          // three other objects.
          5 -> ISearchRepo.Network(singletonCImpl.networkHandlerProvider.get(), singletonCImpl.searchRestApiProvider.get()) as T
          6 -> NetworkHandler(singletonCImpl.filterFactoryProvider.get()) as T
          7 -> FilterFactory.getInstance() as T
          8 -> SearchRestApiImpl() as T
          // Ids 9 and 10 repeat the pattern of ids 0 and 1 for popular searches, and they share
          // the box store from id 2 with the recent-keyword chain.
          9 -> IPopularSearchLocalRepo.Database(singletonCImpl.popularSearchProvider.get()) as T
          10 -> PopularSearchImpl(singletonCImpl.boxStoreProvider.get()) as T
          else -> throw AssertionError(switchId)
        }
      }
    }
  }

  class ServiceCImpl : AppController_HiltComponents.ServiceC()

  /**
   * Carries only the root component; each build() call creates a new retained component, and
   * nothing is cached here.
   */
  class ActivityRetainedCBuilder : AppController_HiltComponents.ActivityRetainedC.Builder {
    val singletonCImpl: SingletonCImpl

    constructor(singletonCImpl: SingletonCImpl) {
      this.singletonCImpl = singletonCImpl
    }

    override fun build(): ActivityRetainedComponent {
      return DaggerAppController_HiltComponents_SingletonC.ActivityRetainedCImpl(singletonCImpl)
    }
  }

  /**
   * One instance per build() of ActivityRetainedCBuilder. It sits between the root and activity
   * components and owns only a lifecycle provider.
   */
  class ActivityRetainedCImpl : AppController_HiltComponents.ActivityRetainedC {
    val singletonCImpl: SingletonCImpl

    val activityRetainedCImpl: ActivityRetainedCImpl = this@ActivityRetainedCImpl

    /**
     * Cached per retained component through DoubleCheck: repeated calls on one instance return the
     * same lifecycle object, while another retained component gets its own.
     */
    lateinit var lifecycleProvider: Provider<ActivityRetainedLifecycle>

    constructor(singletonCImpl: SingletonCImpl) {
      this.singletonCImpl = singletonCImpl
      initialize()
    }

    override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle {
      return lifecycleProvider.get()
    }

    /**
     * The activity builder receives both this component and the root, so activities built here
     * share this retained-scope lifecycle as well as the root's singletons.
     */
    override fun activityComponentBuilder(): ActivityComponentBuilder {
      return DaggerAppController_HiltComponents_SingletonC.ActivityCBuilder(singletonCImpl, activityRetainedCImpl)
    }

    private fun initialize() {
      this.lifecycleProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, 0))
    }

    /**
     * Serves only id 0; the lifecycle object needs nothing from either component passed to the
     * constructor.
     */
    class SwitchingProvider<T> : Provider<T> {
      val switchId: Int

      constructor(singletonCImpl: SingletonCImpl, activityRetainedCImpl: ActivityRetainedCImpl,
          switchId: Int) {
        this.switchId = switchId
      }

      @Suppress("UNCHECKED_CAST")
      override fun `get`(): T {
        return when (switchId) {
          0 -> ActivityRetainedComponentManager_Lifecycle_Factory.newInstance() as T
          else -> throw AssertionError(switchId)
        }
      }
    }
  }

  /**
   * One instance per ViewModelCBuilder.build(). Its sixteen providers are assigned without
   * DoubleCheck, so each get() builds a new view model. The event bus, executor and repositories
   * inside those view models are still the root's cached instances.
   */
  class ViewModelCImpl : AppController_HiltComponents.ViewModelC {
    val singletonCImpl: SingletonCImpl

    val activityRetainedCImpl: ActivityRetainedCImpl

    val viewModelCImpl: ViewModelCImpl = this@ViewModelCImpl

    lateinit var adViewViewModelProvider: Provider<AdViewViewModel>

    lateinit var allContactsViewModelProvider: Provider<AllContactsViewModel>

    lateinit var contactsViewModelProvider: Provider<ContactsViewModel>

    lateinit var globalSearchViewModelProvider: Provider<GlobalSearchViewModel>

    lateinit var homeViewModelProvider: Provider<HomeViewModel>

    lateinit var initialCheckingNotificationTestViewModelProvider: Provider<InitialCheckingNotificationTestViewModel>

    lateinit var navigationCallbackViewModelProvider: Provider<NavigationCallbackViewModel>

    lateinit var navigationViewModelProvider: Provider<NavigationViewModel>

    lateinit var popularSearchViewModelProvider: Provider<PopularSearchViewModel>

    lateinit var recentSearchViewModelProvider: Provider<RecentSearchViewModel>

    lateinit var searchResultViewModelProvider: Provider<SearchResultViewModel>

    lateinit var searchViewMoreViewModelProvider: Provider<SearchViewMoreViewModel>

    lateinit var securityGuardsViewModelProvider: Provider<SecurityGuardsViewModel>

    lateinit var testNotificationFailedViewModelProvider: Provider<TestNotificationFailedViewModel>

    lateinit var testNotificationTroubleshootingViewModelProvider: Provider<TestNotificationTroubleshootingViewModel>

    lateinit var testNotificationViewModelProvider: Provider<TestNotificationViewModel>

    constructor(singletonCImpl: SingletonCImpl, activityRetainedCImpl: ActivityRetainedCImpl,
        savedStateHandleHolder: SavedStateHandle?) {
      this.singletonCImpl = singletonCImpl
      this.activityRetainedCImpl = activityRetainedCImpl
      initialize(savedStateHandleHolder)
    }

    /**
     * Builds a new map on each call, keyed by fully qualified class name, with an expected size of
     * 16 to match the sixteen put() calls. Guava's builder throws IllegalArgumentException at
     * build() if a key repeats. The same sixteen names are passed as a set in
     * ActivityCImpl.getViewModelFactories, so a new view model needs an entry in both places.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getViewModelMap(): Map<String, Provider<ViewModel>> {
      return ImmutableMap.builderWithExpectedSize<String, Provider<ViewModel>>(16).put("com.selrivo.user.modules.adView.ui.viewmodel.AdViewViewModel", adViewViewModelProvider as Provider<ViewModel>).put("com.selrivo.user.modules.apartment.ui.viewmodel.AllContactsViewModel", allContactsViewModelProvider as Provider<ViewModel>).put("com.selrivo.user.modules.apartment.ui.viewmodel.ContactsViewModel", contactsViewModelProvider as Provider<ViewModel>).put("com.selrivo.user.modules.search.views.viewmodels.GlobalSearchViewModel", globalSearchViewModelProvider as Provider<ViewModel>).put("com.selrivo.user.modules.dashboard.ui.viewmodels.HomeViewModel", homeViewModelProvider as Provider<ViewModel>).put("com.selrivo.user.modules.testnotification.ui.viewmodel.InitialCheckingNotificationTestViewModel", initialCheckingNotificationTestViewModelProvider as Provider<ViewModel>).put("com.selrivo.user.common.navigation.viewmodel.NavigationCallbackViewModel", navigationCallbackViewModelProvider as Provider<ViewModel>).put("com.selrivo.user.common.navigation.viewmodel.NavigationViewModel", navigationViewModelProvider as Provider<ViewModel>).put("com.selrivo.user.modules.search.views.viewmodels.PopularSearchViewModel", popularSearchViewModelProvider as Provider<ViewModel>).put("com.selrivo.user.modules.search.views.viewmodels.RecentSearchViewModel", recentSearchViewModelProvider as Provider<ViewModel>).put("com.selrivo.user.modules.search.views.viewmodels.SearchResultViewModel", searchResultViewModelProvider as Provider<ViewModel>).put("com.selrivo.user.modules.search.views.viewmodels.SearchViewMoreViewModel", searchViewMoreViewModelProvider as Provider<ViewModel>).put("com.selrivo.user.modules.apartment.ui.viewmodel.SecurityGuardsViewModel", securityGuardsViewModelProvider as Provider<ViewModel>).put("com.selrivo.user.modules.testnotification.ui.viewmodel.TestNotificationFailedViewModel", testNotificationFailedViewModelProvider as Provider<ViewModel>).put("com.selrivo.user.modules.testnotification.ui.viewmodel.TestNotificationTroubleshootingViewModel", testNotificationTroubleshootingViewModelProvider as Provider<ViewModel>).put("com.selrivo.user.modules.testnotification.ui.viewmodel.TestNotificationViewModel", testNotificationViewModelProvider as Provider<ViewModel>).build()
    }

    /**
     * Id n here selects branch n of SwitchingProvider.get(). For example, homeViewModelProvider
     * gets id 4, which constructs HomeViewModel.
     */
    private fun initialize(savedStateHandleHolder: SavedStateHandle?) {
      this.adViewViewModelProvider = SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0)
      this.allContactsViewModelProvider = SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1)
      this.contactsViewModelProvider = SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2)
      this.globalSearchViewModelProvider = SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3)
      this.homeViewModelProvider = SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4)
      this.initialCheckingNotificationTestViewModelProvider = SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5)
      this.navigationCallbackViewModelProvider = SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6)
      this.navigationViewModelProvider = SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7)
      this.popularSearchViewModelProvider = SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8)
      this.recentSearchViewModelProvider = SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9)
      this.searchResultViewModelProvider = SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10)
      this.searchViewMoreViewModelProvider = SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11)
      this.securityGuardsViewModelProvider = SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12)
      this.testNotificationFailedViewModelProvider = SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13)
      this.testNotificationTroubleshootingViewModelProvider = SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14)
      this.testNotificationViewModelProvider = SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15)
    }

    /**
     * Each get() builds a new view model. Every branch except 6 and 7 takes the root's shared
     * event bus and executor. Use-case objects such as InsertRecentKeyword are new for each view
     * model but wrap repositories from the root's cached providers.
     */
    class SwitchingProvider<T> : Provider<T> {
      val singletonCImpl: SingletonCImpl

      val viewModelCImpl: ViewModelCImpl

      val switchId: Int

      constructor(singletonCImpl: SingletonCImpl, activityRetainedCImpl: ActivityRetainedCImpl,
          viewModelCImpl: ViewModelCImpl, switchId: Int) {
        this.singletonCImpl = singletonCImpl
        this.viewModelCImpl = viewModelCImpl
        this.switchId = switchId
      }

      @Suppress("UNCHECKED_CAST")
      override fun `get`(): T {
        return when (switchId) {
          0 -> AdViewViewModel(singletonCImpl.eventbusProvider.get(),
              singletonCImpl.businessExecutorProvider.get()) as T
          1 -> AllContactsViewModel(singletonCImpl.eventbusProvider.get(),
              singletonCImpl.businessExecutorProvider.get()) as T
          2 -> ContactsViewModel(singletonCImpl.eventbusProvider.get(),
              singletonCImpl.businessExecutorProvider.get()) as T
          // viewModelCImpl.singletonCImpl is the same root instance as the singletonCImpl field,
          // since both come from the same ViewModelCImpl. So the repository given to
          // InsertRecentKeyword is the one that RecentSearchViewModel's GetRecentKeywords and
          // ClearRecentKeywords use.
          3 -> GlobalSearchViewModel(singletonCImpl.eventbusProvider.get(),
              singletonCImpl.businessExecutorProvider.get(),
              InsertRecentKeyword(viewModelCImpl.singletonCImpl.recentSearchLocalRepoProvider.get())) as T
          4 -> HomeViewModel(singletonCImpl.eventbusProvider.get(),
              singletonCImpl.businessExecutorProvider.get()) as T
          5 -> InitialCheckingNotificationTestViewModel(singletonCImpl.eventbusProvider.get(),
              singletonCImpl.businessExecutorProvider.get()) as T
          // Ids 6 and 7 take no dependencies at all.
          6 -> NavigationCallbackViewModel() as T
          7 -> NavigationViewModel() as T
          // PopularSearch reads from the shared network search repo, while StorePopularSearch and
          // GetCachedPopularSearch both receive the one cached popular-search local repo. What the
          // view model stores, it can therefore read back. HasCacheExpired is built without
          // arguments.
          8 -> PopularSearchViewModel(singletonCImpl.eventbusProvider.get(),
              singletonCImpl.businessExecutorProvider.get(),
              PopularSearch(viewModelCImpl.singletonCImpl.searchRepoProvider.get()),
              StorePopularSearch(viewModelCImpl.singletonCImpl.popularSearchLocalRepoProvider.get()),
              GetCachedPopularSearch(viewModelCImpl.singletonCImpl.popularSearchLocalRepoProvider.get()),
              HasCacheExpired()) as T
          9 -> RecentSearchViewModel(singletonCImpl.eventbusProvider.get(),
              singletonCImpl.businessExecutorProvider.get(),
              GetRecentKeywords(viewModelCImpl.singletonCImpl.recentSearchLocalRepoProvider.get())) as T
          // Ids 10 and 11 wrap the same cached search repo, so the result and load-more view
          // models query through one network repository.
          10 -> SearchResultViewModel(singletonCImpl.eventbusProvider.get(),
              singletonCImpl.businessExecutorProvider.get(),
              GetSearchResults(viewModelCImpl.singletonCImpl.searchRepoProvider.get())) as T
          11 -> SearchViewMoreViewModel(singletonCImpl.eventbusProvider.get(),
              singletonCImpl.businessExecutorProvider.get(),
              GetSearchLoadMoreResults(viewModelCImpl.singletonCImpl.searchRepoProvider.get())) as T
          12 -> SecurityGuardsViewModel(singletonCImpl.eventbusProvider.get(),
              singletonCImpl.businessExecutorProvider.get()) as T
          13 -> TestNotificationFailedViewModel(singletonCImpl.eventbusProvider.get(),
              singletonCImpl.businessExecutorProvider.get()) as T
          14 -> TestNotificationTroubleshootingViewModel(singletonCImpl.eventbusProvider.get(),
              singletonCImpl.businessExecutorProvider.get()) as T
          15 -> TestNotificationViewModel(singletonCImpl.eventbusProvider.get(),
              singletonCImpl.businessExecutorProvider.get()) as T
          else -> throw AssertionError(switchId)
        }
      }
    }
  }

  /**
   * Collects the activity before build(). activity() throws NullPointerException for null and
   * returns this for chaining. build() fails through Preconditions.checkBuilderRequirement unless
   * activity() was called first.
   */
  class ActivityCBuilder : AppController_HiltComponents.ActivityC.Builder {
    val singletonCImpl: SingletonCImpl

    val activityRetainedCImpl: ActivityRetainedCImpl

    var activity: Activity? = null

    constructor(singletonCImpl: SingletonCImpl, activityRetainedCImpl: ActivityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl
      this.activityRetainedCImpl = activityRetainedCImpl
    }

    override fun activity(activity: Activity): ActivityComponentBuilder {
      Objects.requireNonNull(activity)
      this.activity = activity
      return this
    }

    override fun build(): ActivityComponent {
      Preconditions.checkBuilderRequirement(activity, Activity::class.java)
      return DaggerAppController_HiltComponents_SingletonC.ActivityCImpl(singletonCImpl,
          activityRetainedCImpl)
    }
  }

  /**
   * Activity-level component holding references to the root and retained components; it passes
   * them on to the view-model factory and to fragment builders.
   */
  class ActivityCImpl : AppController_HiltComponents.ActivityC {
    val singletonCImpl: SingletonCImpl

    val activityRetainedCImpl: ActivityRetainedCImpl

    val activityCImpl: ActivityCImpl = this@ActivityCImpl

    constructor(singletonCImpl: SingletonCImpl, activityRetainedCImpl: ActivityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl
      this.activityRetainedCImpl = activityRetainedCImpl
    }

    /**
     * Creates a new factory on each call from three parts. The first is the application instance.
     * The second is the set of sixteen view-model names this graph can build, which must match the
     * keys in ViewModelCImpl.getViewModelMap. The third is a new ViewModelCBuilder bound to this
     * activity's root and retained components.
     */
    override fun getViewModelFactories(): DefaultViewModelFactories.InternalFactoryFactory {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(AppController.getInstance(), ImmutableSet.of("com.selrivo.user.modules.adView.ui.viewmodel.AdViewViewModel", "com.selrivo.user.modules.apartment.ui.viewmodel.AllContactsViewModel", "com.selrivo.user.modules.apartment.ui.viewmodel.ContactsViewModel", "com.selrivo.user.modules.search.views.viewmodels.GlobalSearchViewModel", "com.selrivo.user.modules.dashboard.ui.viewmodels.HomeViewModel", "com.selrivo.user.modules.testnotification.ui.viewmodel.InitialCheckingNotificationTestViewModel", "com.selrivo.user.common.navigation.viewmodel.NavigationCallbackViewModel", "com.selrivo.user.common.navigation.viewmodel.NavigationViewModel", "com.selrivo.user.modules.search.views.viewmodels.PopularSearchViewModel", "com.selrivo.user.modules.search.views.viewmodels.RecentSearchViewModel", "com.selrivo.user.modules.search.views.viewmodels.SearchResultViewModel", "com.selrivo.user.modules.search.views.viewmodels.SearchViewMoreViewModel", "com.selrivo.user.modules.apartment.ui.viewmodel.SecurityGuardsViewModel", "com.selrivo.user.modules.testnotification.ui.viewmodel.TestNotificationFailedViewModel", "com.selrivo.user.modules.testnotification.ui.viewmodel.TestNotificationTroubleshootingViewModel", "com.selrivo.user.modules.testnotification.ui.viewmodel.TestNotificationViewModel"), ViewModelCBuilder(singletonCImpl, activityRetainedCImpl))
    }

    /**
     * Fragment builders receive all three enclosing components, so fragments reach the same root,
     * retained and activity objects as their activity.
     */
    override fun fragmentComponentBuilder(): FragmentComponentBuilder {
      return DaggerAppController_HiltComponents_SingletonC.FragmentCBuilder(singletonCImpl,
          activityRetainedCImpl, activityCImpl)
    }

    override fun injectHomeActivity(activity: HomeActivity) {
    }

    override fun injectActivityFeedActivity(activity: ActivityFeedActivity) {
    }

    override fun injectTestNotificationActivity(activity: TestNotificationActivity) {
    }

    override fun inject(activity: GlobalSearchActivity) {
    }

    override fun inject(activity: EmergencyAllContactsActivity) {
    }

    override fun inject(activity: EmergencyContactsActivity) {
    }
  }

  /**
   * Same contract as ActivityCBuilder: fragment() rejects null with NullPointerException, and
   * build() fails unless fragment() was called first.
   */
  class FragmentCBuilder : AppController_HiltComponents.FragmentC.Builder {
    val singletonCImpl: SingletonCImpl

    val activityRetainedCImpl: ActivityRetainedCImpl

    val activityCImpl: ActivityCImpl

    var fragment: Fragment? = null

    constructor(singletonCImpl: SingletonCImpl, activityRetainedCImpl: ActivityRetainedCImpl,
        activityCImpl: ActivityCImpl) {
      this.singletonCImpl = singletonCImpl
      this.activityRetainedCImpl = activityRetainedCImpl
      this.activityCImpl = activityCImpl
    }

    override fun fragment(fragment: Fragment): FragmentComponentBuilder {
      Objects.requireNonNull(fragment)
      this.fragment = fragment
      return this
    }

    override fun build(): FragmentComponent {
      Preconditions.checkBuilderRequirement(fragment, Fragment::class.java)
      return DaggerAppController_HiltComponents_SingletonC.FragmentCImpl(singletonCImpl,
          activityRetainedCImpl, activityCImpl)
    }
  }

  /**
   * Fragment-level component. It holds the three enclosing components and takes its view-model
   * support from the activity component.
   */
  class FragmentCImpl : AppController_HiltComponents.FragmentC {
    val singletonCImpl: SingletonCImpl

    val activityRetainedCImpl: ActivityRetainedCImpl

    val activityCImpl: ActivityCImpl

    val fragmentCImpl: FragmentCImpl = this@FragmentCImpl

    constructor(singletonCImpl: SingletonCImpl, activityRetainedCImpl: ActivityRetainedCImpl,
        activityCImpl: ActivityCImpl) {
      this.singletonCImpl = singletonCImpl
      this.activityRetainedCImpl = activityRetainedCImpl
      this.activityCImpl = activityCImpl
    }

    /**
     * Delegates to the activity component, so fragment view models draw on the same name set and
     * the same root and retained components. Because the activity builds a new factory on each
     * call, so does this method.
     */
    override fun getViewModelFactories(): DefaultViewModelFactories.InternalFactoryFactory {
      return activityCImpl.getViewModelFactories()
    }

    override fun inject(fragment: HomeScreenFragment) {
    }

    override fun inject(fragment: AllContactsFragment) {
    }

    override fun injectSecurityGuardsFragment(fragment: SecurityGuardsFragment) {
    }

    override fun inject(fragment: PopularSearchFragment) {
    }

    override fun inject(fragment: RecentSearchFragment) {
    }

    override fun inject(fragment: SearchResultsFragment) {
    }

    override fun inject(fragment: SearchErrorFragment) {
    }

    override fun inject(fragment: InitialStateFragment) {
    }

    override fun inject(fragment: SearchErrorStateFragment) {
    }

    override fun inject(fragment: SearchLoadMoreFragment) {
    }

    override fun injectInitialCheckingFragment(fragment: InitialCheckingFragment) {
    }

    override fun injectTestNotificationTroubleshootingFragment(fragment: TestNotificationTroubleshootingFragment) {
    }

    override fun injectTestNotificationFinishBottomSheet(bottomSheet: TestNotificationFinishBottomSheet) {
    }

    override fun injectTestNotificationFailedBottomSheet(bottomSheet: TestNotificationFailedBottomSheet) {
    }

    override fun injectSelectFlatFragment(fragment: SelectFlatFragment) {
    }
  }

  class ViewWithFragmentCBuilder : AppController_HiltComponents.ViewWithFragmentC.Builder

  class ViewWithFragmentCImpl : AppController_HiltComponents.ViewWithFragmentC()

  /**
   * Gathers the SavedStateHandle required before a ViewModelCImpl can be built; it shares the root
   * and retained components it was created with.
   */
  class ViewModelCBuilder : AppController_HiltComponents.ViewModelC.Builder {
    val singletonCImpl: SingletonCImpl

    val activityRetainedCImpl: ActivityRetainedCImpl

    var savedStateHandle: SavedStateHandle? = null

    constructor(singletonCImpl: SingletonCImpl, activityRetainedCImpl: ActivityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl
      this.activityRetainedCImpl = activityRetainedCImpl
    }

    /**
     * requireNonNull throws NullPointerException for a null handle; returning this allows chained
     * calls.
     */
    override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder {
      Objects.requireNonNull(handle)
      this.savedStateHandle = handle
      return this
    }

    /**
     * Fails unless savedStateHandle() was called first. Each successful call creates a new
     * ViewModelCImpl with its own sixteen uncached providers.
     */
    override fun build(): ViewModelComponent {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle::class.java)
      return DaggerAppController_HiltComponents_SingletonC.ViewModelCImpl(singletonCImpl,
          activityRetainedCImpl, savedStateHandle)
    }
  }

  class ViewCBuilder : AppController_HiltComponents.ViewC.Builder

  class ViewCImpl : AppController_HiltComponents.ViewC()

  class ServiceCBuilder : AppController_HiltComponents.ServiceC.Builder
}

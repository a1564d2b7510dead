/*
 * Sits between the dashboard engine and the rest of the app. Engine result events arrive through
 * @Subscribe handlers, are persisted through the dashboard and home database controllers, and are
 * re-posted on the event bus as manager-level events. Most persistence is handed to the business
 * executor, either as inline Runnables or as task objects given this manager, while plain relays
 * post straight away. The manager also holds the signed-in profile and a feed cache, and advances
 * startup trace flags as section, visitor and spotlight results arrive. onStart must run first,
 * because it assigns the bus, executor and database controllers that most methods use.
 */
package com.selrivo.user.modules.dashboard.manager;

import com.selrivo.user.app.pojo.AppConfig;
import com.selrivo.user.common.interfaces.business.IManager;
import com.selrivo.user.modules.dashboard.engine.DashboardEngine;
import com.selrivo.user.modules.dashboard.engine.IDashboardEngine;
import com.selrivo.user.modules.dashboard.entity.DashboardDbController;
import com.selrivo.user.modules.dashboard.entity.Feed;
import com.selrivo.user.modules.dashboard.entity.HomeDbController;
import com.selrivo.user.modules.dashboard.entity.Household;
import com.selrivo.user.modules.dashboard.entity.IDashboardDbController;
import com.selrivo.user.modules.dashboard.entity.IHomeDbController;
import com.selrivo.user.modules.dashboard.entity.InAppUpdateInfo;
import com.selrivo.user.modules.dashboard.entity.SmartAccessStatus;
import com.selrivo.user.modules.dashboard.entity.VisitorsData;
import com.selrivo.user.modules.dashboard.events.ColdStartTraceState;
import com.selrivo.user.modules.dashboard.events.ICarouselDataFailedEngineEvent;
import com.selrivo.user.modules.dashboard.events.ICarouselDataSuccessEngineEvent;
import com.selrivo.user.modules.dashboard.events.IClearCarouselDataEvent;
import com.selrivo.user.modules.dashboard.events.IClearLaunchPadDataEvent;
import com.selrivo.user.modules.dashboard.events.IEducationCardEngineFailure;
import com.selrivo.user.modules.dashboard.events.IEducationCardEngineSuccess;
import com.selrivo.user.modules.dashboard.events.IEducationCardManagerFailure;
import com.selrivo.user.modules.dashboard.events.IEducationCardManagerSuccess;
import com.selrivo.user.modules.dashboard.events.IExclusionUrlEngineFailureEvent;
import com.selrivo.user.modules.dashboard.events.IExclusionUrlEngineSuccessEvent;
import com.selrivo.user.modules.dashboard.events.IFeedFailureEngineEvent;
import com.selrivo.user.modules.dashboard.events.IFeedFailureEvent;
import com.selrivo.user.modules.dashboard.events.IFeedInUserInfoEvent;
import com.selrivo.user.modules.dashboard.events.IFeedSuccessEngineEvent;
import com.selrivo.user.modules.dashboard.events.IFeedSuccessEvent;
import com.selrivo.user.modules.dashboard.events.IHomeStaticDataEngineFailureEvent;
import com.selrivo.user.modules.dashboard.events.IHomeStaticDataEngineSuccessEvent;
import com.selrivo.user.modules.dashboard.events.IHouseholdDetailsFailureEngineEvent;
import com.selrivo.user.modules.dashboard.events.IHouseholdDetailsFailureManagerEvent;
import com.selrivo.user.modules.dashboard.events.IHouseholdDetailsSuccessEngineEvent;
import com.selrivo.user.modules.dashboard.events.IHouseholdDetailsSuccessManagerEvent;
import com.selrivo.user.modules.dashboard.events.IInAppUpdateInfoSuccessEngineEvent;
import com.selrivo.user.modules.dashboard.events.IInAppUpdateInfoSuccessManagerEvent;
import com.selrivo.user.modules.dashboard.events.ILaunchPadFailedEngineEvent;
import com.selrivo.user.modules.dashboard.events.IMEFeedSuccessEngineEvent;
import com.selrivo.user.modules.dashboard.events.IMEFeedSuccessEvent;
import com.selrivo.user.modules.dashboard.events.IMeFeedFailureEngineEvent;
import com.selrivo.user.modules.dashboard.events.IMeFeedFailureEvent;
import com.selrivo.user.modules.dashboard.events.ISectionHSEngineEvent;
import com.selrivo.user.modules.dashboard.events.ISectionHSSuccessEngineEvent;
import com.selrivo.user.modules.dashboard.events.ISmartAccessEngineEvent;
import com.selrivo.user.modules.dashboard.events.ISmartAccessEvent;
import com.selrivo.user.modules.dashboard.events.IUnreadChatCountAndMissedCallsEngineSuccess;
import com.selrivo.user.modules.dashboard.events.IUnreadChatMissedCallsCountManagerSuccess;
import com.selrivo.user.modules.dashboard.events.IVisitorsDataFailedEngineEvent;
import com.selrivo.user.modules.dashboard.events.IVisitorsDataFailedManagerEvent;
import com.selrivo.user.modules.dashboard.events.IVisitorsDataSuccessEngineEvent;
import com.selrivo.user.modules.dashboard.events.IVisitorsDataSuccessManagerEvent;
import com.selrivo.user.modules.dashboard.events.IWidgetDataSuccessEngineEvent;
import com.selrivo.user.modules.dashboard.events.TraceType;
import com.selrivo.user.modules.dashboard.events.WarmStartTraceState;
import com.selrivo.user.modules.userprofile.entity.UserProfile;
import com.selrivo.user.modules.userprofile.events.manager.IUserInfoEvent;
import com.selrivo.user.utilities.eventbus.EventbusImpl;
import com.selrivo.user.utilities.eventbus.IEventbus;
import com.selrivo.user.utilities.logging.Log;
import com.selrivo.user.utilities.threading.BusinessExecutor;
import com.selrivo.user.utilities.threading.IBusinessExecutor;

import app.dashboard.engine.dispatch.ExclusionUrlSaveTask;
import app.dashboard.engine.dispatch.SectionHsManagerErrorEvent;
import app.dashboard.engine.dispatch.ClearCarouselTask;
import app.dashboard.engine.dispatch.SectionHsSuccessManagerEvent;
import app.dashboard.engine.dispatch.WidgetDataStoreTask;
import app.dashboard.engine.dispatch.ClearStaleFlatDataTask;
import app.dashboard.engine.dispatch.CarouselDataStoreTask;
import app.dashboard.engine.dispatch.HomeStaticManagerFailureEvent;
import app.dashboard.engine.dispatch.CarouselRefreshTask;
import app.dashboard.engine.dispatch.CarouselDataFailedManagerEvent;
import app.dashboard.engine.dispatch.WarmStartStateProvider;
import app.dashboard.engine.dispatch.WidgetDataFailedManagerEvent;
import app.dashboard.engine.dispatch.HomeStaticDataStoreTask;
import app.dashboard.engine.dispatch.ClearLaunchPadTask;
import app.dashboard.engine.dispatch.SectionDataStoreTask;
import app.dashboard.engine.dispatch.HomeStaticDataEventAdapter;
import app.dashboard.engine.dispatch.ColdStartStateProvider;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.Nullable;

public class DashboardManager implements IDashboardManager, IManager {

  /**
   * Created eagerly when the class is initialised. The field is public and not final, and INSTANCE
   * below keeps the object it held at that moment even if instance is later reassigned.
   */
  public static DashboardManager instance = new DashboardManager();
  public static final DashboardManager INSTANCE = instance;

  public static DashboardManager getInstance() {
    return instance;
  }

  /**
   * Current user's profile: set by onUserProfileLoaded and onUserProfileUpdated, reset to null by
   * initialize, and read by StoredHouseholdPostTask to find the active flat.
   */
  public UserProfile userProfile;
  /**
   * The bus, executor and both database controllers stay null from construction until onStart
   * assigns them, so any handler or task that touches them earlier throws NullPointerException.
   */
  public IEventbus eventbus;
  public IBusinessExecutor businessExecutor;
  public IDashboardEngine dashboardEngine;
  public IDashboardDbController dashboardDbController;
  public IHomeDbController homeDbController;
  /**
   * Feed cache, replaced in full by onActivityFeedInUserInfo and emptied by initialize.
   */
  public List<Feed> feeds;

  public DashboardManager() {
    dashboardEngine = new DashboardEngine();
    feeds = new ArrayList<>();
  }

  /**
   * Resets user-scoped state on the calling thread: it drops the profile and cached feeds and
   * wipes both database controllers. It dereferences the controllers, so it must not be called
   * before onStart.
   */
  @Override public void initialize() {
    Log.instance.log("DashboardManager", "onAuthenticationLost");
    userProfile = null;
    feeds.clear();
    homeDbController.clearAll();
    dashboardDbController.clearAll();
  }

  /**
   * Stores the profile reference as given, replacing any previous one. The update callback below
   * behaves the same way.
   */
  @Override public void onUserProfileLoaded(UserProfile userProfile) {
    Log.instance.log("DashboardManager", "onAuthenticated");
    this.userProfile = userProfile;
  }

  @Override public void onUserProfileUpdated(UserProfile userProfile) {
    Log.instance.log("DashboardManager", "onUserProfileUpdated");
    this.userProfile = userProfile;
  }

  /**
   * Config changes are only logged, and nothing in this manager reads AppConfig.
   */
  @Override public void applyConfig(AppConfig appConfig) {
    Log.instance.log("DashboardManager", "onAppConfigUpdated");
  }

  /**
   * Packs the flat and society details into a CarouselRefreshTask, together with this manager and
   * a trailing null, and hands it to businessExecutor. The task's argument order differs from this
   * method's, so compare the two carefully when adding or moving parameters.
   */
  public void postBusinessTask(boolean isMFSociety, final boolean isAdmin, final String flatId,
      final String societyId, final String societyType, final String block,
      final String oldFlatStatus, final String localPlacementInfo, Boolean isNewFlat) {

    businessExecutor.execute(new CarouselRefreshTask(this,
        isAdmin, localPlacementInfo, isMFSociety, block,
        isNewFlat, flatId, societyId, societyType,null));
  }

  /**
   * Marks one startup trace step finished and then posts the matching state-provider object. When
   * isAdmin is true it updates ColdStartTraceState, otherwise WarmStartTraceState. Every call in
   * this class passes true, so handlers here only advance the cold-start state.
   */
  public final void endTrace(boolean isAdmin, TraceType traceType) {
    // Ordinals follow the declaration order of TraceType
    if (isAdmin) {
      // Ordinal 0 sets the visitor flag, 1 the spotlight flag and 2 the payment-and-commerce flag.
      // Any other ordinal sets nothing, but the provider is still posted. For example, a TraceType
      // with ordinal 1 sets the spotlight flag and then ColdStartStateProvider.INSTANCE is posted.
      switch (traceType.ordinal()) {
        case 0:
          ColdStartTraceState.setVisitorFinished(true);
          break;
        case 1:
          ColdStartTraceState.setSpotLightFinished(true);
          break;
        case 2:
          ColdStartTraceState.setPaymentAndCommerceFinished(true);
          break;
      }
      eventbus.post(ColdStartStateProvider.INSTANCE);

    } else {
      // Warm-start branch: same ordinal mapping, but it posts WarmStartStateProvider.instance
      // instead.
      switch (traceType.ordinal()) {
        case 0:
          WarmStartTraceState.setVisitorFinished(true);
          break;
        case 1:
          WarmStartTraceState.setSpotLightFinished(true);
          break;
        case 2:
          WarmStartTraceState.setPaymentAndCommerceFinished(true);
          break;
      }
      eventbus.post(WarmStartStateProvider.instance);
    }
  }

  /**
   * Replaces the cached feeds rather than appending to them, so repeated user-info events never
   * pile up duplicates. A null list from the event makes addAll throw after the cache has already
   * been emptied.
   */
  @Subscribe public void onActivityFeedInUserInfo(final IFeedInUserInfoEvent event) {
    Log.instance.log("DashboardManager", "onActivityFeedInUserInfo");
    feeds.clear();
    feeds.addAll(event.getFeeds());
  }

  /**
   * Re-posts the engine failure as a manager-level IFeedFailureEvent. The anonymous wrapper calls
   * event.getMessage() each time it is read instead of copying the value, and the other anonymous
   * relays in this class work the same way.
   */
  @Subscribe public void onActivityFeedManagerFailure(final IFeedFailureEngineEvent event) {
    Log.instance.log("DashboardManager", "onActivityFeedManagerFailure");
    eventbus.post(new IFeedFailureEvent() {
      @Override public String getMessage() {
        return event.getMessage();
      }
    });
  }

  @Subscribe public void onActivityFeedManagerSuccess(final IFeedSuccessEngineEvent event) {
    Log.instance.log("DashboardManager", "onActivityFeedManagerSuccess");
    eventbus.post(new IFeedSuccessEvent() {
      @Override public List<Feed> getFeeds() {
        return event.getFeeds();
      }
    });
  }

  /**
   * The failure is relayed immediately through CarouselDataFailedManagerEvent, whereas the success
   * path below goes through the executor.
   */
  @Subscribe public void onCarouselDataFailure(final ICarouselDataFailedEngineEvent engineEvent) {
    Log.instance.log("DashboardManager", "onCardAndNoticeFailure");
    eventbus.post(new CarouselDataFailedManagerEvent(engineEvent));
  }

  /**
   * Posts nothing itself. The engine event and this manager go to CarouselDataStoreTask on
   * businessExecutor.
   */
  @Subscribe public void onCarouselDataSuccess(final ICarouselDataSuccessEngineEvent engineEvent) {

    Log.instance.log("DashboardManager", "onCarouselDataSuccess");
    businessExecutor.execute(new CarouselDataStoreTask(this,engineEvent));

  }

  /**
   * Both clear handlers only queue work. ClearCarouselTask and ClearLaunchPadTask are given this
   * manager when queued.
   */
  @Subscribe public void onClearCarouselDataEvent(final IClearCarouselDataEvent event) {
    Log.instance.log("DashboardManager", "onClearCarouselDataEvent");
    businessExecutor.execute(new ClearCarouselTask(this));
  }

  @Subscribe public void onClearLaunchPadDataEvent(final IClearLaunchPadDataEvent event) {
    Log.instance.log("DashboardManager", "onClearLaunchPadDataEvent");
    businessExecutor.execute(new ClearLaunchPadTask(this));
  }

  @Subscribe public void onEducationCardEngineFailure(final IEducationCardEngineFailure event) {
    Log.instance.log("DashboardManager", "onEducationCardEngineFailure");
    eventbus.post(new IEducationCardManagerFailure() {
      @Override public String getMessage() {
        return event.getMessage();
      }
    });
  }

  @Subscribe public void onEducationCardEngineSuccess(final IEducationCardEngineSuccess event) {
    Log.instance.log("DashboardManager", "onEducationCardEngineSuccess");
    eventbus.post(new IEducationCardManagerSuccess() {
      @Override public List<Feed> getEducationCard() {
        return event.getEducationCard();
      }
    });
  }

  /**
   * Only logs. Exclusion-list failures produce no manager event and change no stored data.
   */
  @Subscribe public void onExclusionListFailure(
      final IExclusionUrlEngineFailureEvent engineEvent) {

    Log.instance.log("DashboardManager", "onHomeStaticDataFailure");
  }

  @Subscribe public void onExclusionListSuccess(final IExclusionUrlEngineSuccessEvent engineEvent) {

    Log.instance.log("DashboardManager", "onHomeStaticDataSuccess");
    // ExclusionUrlSaveTask is the only task class queued here that is not given this manager.
    businessExecutor.execute(new ExclusionUrlSaveTask(engineEvent));
  }

  @Subscribe public void onHomeStaticDataFailure(final IHomeStaticDataEngineFailureEvent engineEvent) {

    Log.instance.log("DashboardManager", "onHomeStaticDataFailure");
    eventbus.post(new HomeStaticManagerFailureEvent(engineEvent));
  }

  /**
   * Queues the store task and posts HomeStaticDataEventAdapter in the same call. The post does not
   * depend on the result of the store task.
   */
  @Subscribe public void onHomeStaticDataSuccess(final IHomeStaticDataEngineSuccessEvent engineEvent) {

    Log.instance.log("DashboardManager", "onHomeStaticDataSuccess");
    businessExecutor.execute(new HomeStaticDataStoreTask(this,engineEvent));
    eventbus.post(new HomeStaticDataEventAdapter(engineEvent));
  }

  @Subscribe public void onHouseholdDetailsManagerFailure(
      final IHouseholdDetailsFailureEngineEvent event) {
    Log.instance.log("DashboardManager", "onHouseholdDetailsManagerFailure");
    eventbus.post(new IHouseholdDetailsFailureManagerEvent() {
      @Override public String getMessage() {
        return event.getMessage();
      }
    });
  }

  /**
   * Queues a store of the household, keyed by its own flat id, and then posts the success event
   * regardless of that store; HouseholdStoreTask performs the same store as a named class. A null
   * household is still posted, but the queued Runnable then throws on getFlatid().
   */
  @Subscribe public void onHouseholdDetailsManagerSuccess(
      final IHouseholdDetailsSuccessEngineEvent event) {
    Log.instance.log("DashboardManager", "onHouseholdDetailsManagerSuccess");
    businessExecutor.execute(new Runnable() {
      @Override public void run() {
        dashboardDbController.storeHouseholdData(event.getHousehold().getFlatid(),
            event.getHousehold());
      }
    });
    eventbus.post(new IHouseholdDetailsSuccessManagerEvent() {
      @Override public Household getHousehold() {
        return event.getHousehold();
      }
    });
  }

  /**
   * Forwards the engine's possibly-null InAppUpdateInfo unchanged, with no storage step.
   */
  @Subscribe public void onInAppUpdateInfoSuccess(
      final IInAppUpdateInfoSuccessEngineEvent engineEvent) {

    Log.instance.log("DashboardManager", "onInAppUpdateInfoSuccess");
    eventbus.post(new IInAppUpdateInfoSuccessManagerEvent() {
      @Nullable @Override public InAppUpdateInfo getInAppUpdateInfo() {
        //noinspection ConstantConditions
        return engineEvent.getInAppUpdateInfo();
      }
    });
  }

  @Subscribe public void onMEFeedManagerSuccess(final IMEFeedSuccessEngineEvent event) {
    Log.instance.log("DashboardManager", "onMEFeedManagerSuccess");
    eventbus.post(new IMEFeedSuccessEvent() {
      @Override public List<Feed> getFeeds() {
        return event.getFeeds();
      }
    });
  }

  @Subscribe public void onMeActivityFeedManagerFailure(final IMeFeedFailureEngineEvent event) {
    Log.instance.log("DashboardManager", "onActivityFeedManagerFailure");
    eventbus.post(new IMeFeedFailureEvent() {
      @Override public String getMessage() {
        return event.getMessage();
      }
    });
  }

  /**
   * A section failure still counts as a finished trace step. endTrace posts the cold-start state
   * before the error wrapper is posted.
   */
  @Subscribe public void onSectionHSEngineFailure(final ISectionHSEngineEvent engineEvent) {

    endTrace(true, TraceType.SECTION_API);
    eventbus.post(new SectionHsManagerErrorEvent(engineEvent));
  }

  @Subscribe public void onSectionHSEngineSuccess(
      final ISectionHSSuccessEngineEvent engineEvent) {

    // Queues the store first, then closes the SECTION_API trace, then posts the success wrapper,
    // so the trace-then-post order matches the failure path.
    businessExecutor.execute(new SectionDataStoreTask(this,engineEvent));

    endTrace(true, TraceType.SECTION_API);
    eventbus.post(new SectionHsSuccessManagerEvent(engineEvent));
  }

  @Subscribe public void onSmartAccessTokenReceivedEvent(
      final ISmartAccessEngineEvent smartAccessEngineEvent) {

    // Read-modify-write on the executor: loads the stored SmartAccessStatus for the event's flat,
    // overwrites only its expiry time and uuid, saves it, then posts that same object. A null
    // stored status makes setExpireTime throw.
    businessExecutor.execute(new Runnable() {
      @Override public void run() {
        final SmartAccessStatus smartAccessStatus =
            dashboardDbController.getSmartAccessStatus(smartAccessEngineEvent.getFlatId());
        smartAccessStatus.setExpireTime(smartAccessEngineEvent.getExpiryTime());
        smartAccessStatus.setUuid(smartAccessEngineEvent.getUuid());
        dashboardDbController.storeSmartAccess(smartAccessStatus);

        // Posted only after storeSmartAccess returns, so the event carries the saved expiry and
        // uuid.
        eventbus.postAsync(new ISmartAccessEvent() {
          @Override public SmartAccessStatus getSmartAccessStatus() {
            return smartAccessStatus;
          }
        });
      }
    });
  }

  /**
   * Must run before any other method. It assigns the shared singletons first, then registers on
   * the bus, because most handlers dereference these fields, and starts the engine last.
   */
  @Override public void onStart() {

    Log.instance.log("DashboardManager", "onStart");
    dashboardDbController = DashboardDbController.getInstance();
    homeDbController = HomeDbController.getInstance();
    eventbus = EventbusImpl.instance;
    businessExecutor = BusinessExecutor.instance;
    eventbus.register(this);
    dashboardEngine.onStart();
  }

  /**
   * The method reference is cast to IUnreadChatMissedCallsCountManagerSuccess, which the language
   * allows only for a functional interface. The resulting event calls
   * getUnreadChatAndMissedCallsCount on the engine event each time it is read.
   */
  @Subscribe
  public void onUnreadChatCountSuccess(
      final IUnreadChatCountAndMissedCallsEngineSuccess iUnreadChatCountSuccessCase) {

    eventbus.postAsync(
        (IUnreadChatMissedCallsCountManagerSuccess)iUnreadChatCountSuccessCase::getUnreadChatAndMissedCallsCount);
  }

  /**
   * Copies the event's flat ids into a new list before giving it to ClearStaleFlatDataTask, so
   * later changes to the event's own list do not reach the queued task. The list is raw, so
   * element types are not checked.
   */
  @Subscribe public void onUserInfoSuccess(IUserInfoEvent event) {
    Log.instance.log("DashboardManager", "onUserInfoSuccess");
    ArrayList activeFlatIds = new ArrayList<>();
    activeFlatIds.addAll(event.getFlats());
    businessExecutor.execute(new ClearStaleFlatDataTask(this,activeFlatIds));
  }

  @Subscribe
  public void onVisitorsDataFailure(final IVisitorsDataFailedEngineEvent engineEvent) {
    Log.instance.log("DashboardManager", "onVisitorsDataFailure");
    endTrace(true, TraceType.VISITOR);
    eventbus.post(new IVisitorsDataFailedManagerEvent() {
      @Override public String getErrorMessage() {
        return engineEvent.getErrorMessage();
      }
    });
  }

  /**
   * Unlike most handlers, this one stores inline on the delivering thread, before the trace ends
   * and the event is posted. Null visitor data clears that flat's stored visitors instead.
   * storeVisitorData takes the flat id then the user id, while clearVisitorDataOfFlat takes the
   * user id then the flat id. The posted wrapper can therefore return null.
   */
  @Subscribe
  public void onVisitorsDataSuccess(final IVisitorsDataSuccessEngineEvent engineEvent) {

    Log.instance.log("DashboardManager", "onVisitorsDataSuccess");
    if (engineEvent.getVisitorsData() != null) {
      homeDbController.storeVisitorData(engineEvent.getVisitorsData(), engineEvent.getFlatId(),
          engineEvent.getUserId());
    } else {
      homeDbController.clearVisitorDataOfFlat(engineEvent.getUserId(), engineEvent.getFlatId());
    }

    endTrace(true, TraceType.VISITOR);
    eventbus.post(new IVisitorsDataSuccessManagerEvent() {
      @Override public VisitorsData getVisitorsData() {

        return engineEvent.getVisitorsData();
      }
    });
  }

  /**
   * Failure closes the SPOTLIGHT trace just as success does, then posts the failure wrapper.
   */
  @Subscribe public void onWidgetDataFailure(final ILaunchPadFailedEngineEvent engineEvent) {

    Log.instance.log("DashboardManager", "onWidgetDataFailure");
    endTrace(true, TraceType.SPOTLIGHT);
    eventbus.post(new WidgetDataFailedManagerEvent(engineEvent));
  }

  /**
   * Queues the widget store and closes the SPOTLIGHT trace. No success event is posted from here.
   */
  @Subscribe public void onWidgetDataSuccess(final IWidgetDataSuccessEngineEvent engineEvent) {
    Log.instance.log("DashboardManager", "onWidgetDataSuccess");
    businessExecutor.execute(new WidgetDataStoreTask(this,engineEvent));

    endTrace(true, TraceType.SPOTLIGHT);
  }
}

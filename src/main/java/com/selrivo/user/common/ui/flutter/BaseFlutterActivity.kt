/*
 * Hosts a Flutter screen on a cached engine and answers the Flutter side's calls through
 * FlutterToNativeCallback. createIntent makes sure the engine exists, packs the route and its ids
 * into extras, and launches single-top. onCreate, onNewIntent and onSaveInstanceState move those
 * same extras into and out of the fields. Once the engine attaches, configureFlutterEngine wires a
 * MethodChannelHelper to this activity, and sendInitialData pushes user info and the chosen route
 * to Flutter, repeating this for every new intent. Calls coming back from Flutter either start
 * native screens or hand work to flutterViewModel's businessExecutor, and lifecycle changes report
 * screen visibility.
 */
package com.selrivo.user.common.ui.flutter

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.ContactsContract
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.selrivo.user.bah.R
import com.selrivo.user.common.navigation.util.FeatureNavigation
import com.selrivo.user.common.navigation.viewmodel.NavigationViewModel
import com.selrivo.user.common.ui.viewmodel.BaseFlutterViewModel
import com.selrivo.user.common.ui.viewmodel.CommonBaseViewModel
import com.selrivo.user.modules.dashboard.entity.ChatAndMissedCallsCountEntity
import com.selrivo.user.modules.dashboard.entity.LaunchPadAction
import com.selrivo.user.modules.dashboard.entity.Widgets
import com.selrivo.user.modules.dashboard.ui.HomeActivity
import com.selrivo.user.modules.flats.entity.Flat
import com.selrivo.user.modules.flats.ui.viewmodels.FlatManageViewModelFactory
import com.selrivo.user.modules.shared.SplashActivity
import com.selrivo.user.modules.userprofile.ui.viewmodel.UserProfileViewModelFactory
import com.selrivo.user.modules.visitors.entity.ShareInviteModel
import com.selrivo.user.utilities.ConnectivityUtil
import com.selrivo.user.utilities.eventbus.EventbusImpl
import com.selrivo.user.utilities.flutterUtils.FlutterConstant
import com.selrivo.user.utilities.flutterUtils.FlutterEngineManager
import com.selrivo.user.utilities.flutterUtils.FlutterToNativeCallback
import com.selrivo.user.utilities.flutterUtils.MethodChannelHelper
import com.selrivo.user.utilities.logging.Log
import d.h.b.b.d.flutter.FinishOnCancelListener
import d.h.b.b.d.flutter.FlutterViewEffectObserver
import d.h.b.b.d.flutter.NavigationModelObserver
import d.h.b.b.d.flutter.RecordAudioPermissionClickListener
import app.background.tasks.AdvertEvent
import app.background.tasks.LoggedOutEvent
import app.background.tasks.MetricsLogRunnable
import io.flutter.embedding.android.FlutterActivityLaunchConfigs
import io.flutter.embedding.android.FlutterFragmentActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.plugins.GeneratedPluginRegistrant
import org.json.JSONObject

class BaseFlutterActivity : FlutterFragmentActivity(),
    FlutterToNativeCallback {
    /**
     * Set in configureFlutterEngine; openUrl uses it to pop the Flutter route before finishing.
     */
    internal var flutterEngine: FlutterEngine? = null
    /**
     * Supplies the serialized user info sent to Flutter and the context for widget navigation; it
     * comes from the intent or saved state and is replaced on each new intent.
     */
    private var flat: Flat? = null
    /**
     * Null until configureFlutterEngine runs, so every ?. call on it before then, including those
     * in onResume and sendInitialData, does nothing.
     */
    private var methodChannelHelper: MethodChannelHelper? = null
    /**
     * This and the fields below are read from extras in onCreate and onNewIntent and saved in
     * onSaveInstanceState; together they decide which navigateFlutter call sendInitialData makes.
     */
    private var route: String? = null
    private var contentId: String? = null
    private var contentType : String? = null
    private var rid : String? = null
    private var uid : String? = null
    private var shareInviteModel: ShareInviteModel? = null
    /**
     * Bundle.getInt returns 0 for an absent key, so after onCreate or onNewIntent with any extras
     * this is 0, not null, even when no tab was passed.
     */
    private var tabIndex: Int? = null
    /**
     * Cache key of the engine this screen runs on; onCreate falls back to the navigation mode id
     * when it is null, and the value "navigation" also drives extraNavigation.
     */
    private var engineId: String? = null
    private var gatheringId: String? = null
    private var petId: String? = null
    private var source: String? = null


    /**
     * The provider objects serve as lazy initializers, so each factory is fetched only on first
     * use of its view model.
     */
    private val flatFactory: FlatManageViewModelFactory by lazy(FlatFactoryProvider.instance)
    /**
     * Scoped to this activity, so it survives configuration changes; it is public because
     * FendeLiaAction runs its task on this view model's businessExecutor.
     */
    val flutterViewModel: BaseFlutterViewModel by lazy {
        ViewModelProvider(this, flatFactory).get(
            BaseFlutterViewModel::class.java
        )
    }

    private val userFactory: UserProfileViewModelFactory by lazy(UserFactoryProvider.instance)
    val commonBaseViewModel: CommonBaseViewModel by lazy {
        ViewModelProvider(this, userFactory).get(
            CommonBaseViewModel::class.java
        )
    }

    /**
     * Built with the default factory; onLaunchPadAction posts to its navigationLiveData, which the
     * observer registered in onCreate consumes.
     */
    val navigationViewModel: NavigationViewModel by lazy {
        ViewModelProvider(this).get(
            NavigationViewModel::class.java
        )
    }
    private val eventBus : EventbusImpl by lazy(EventBusProvider.instance)

    override fun setScreenTitle(tabName: String) {
        Log.d(TAG, "refreshHomesP2PWebView")
    }

    override fun onHomePressed() {
        Log.d(TAG, "onInitialScreenRendered")
    }

    /**
     * getString throws JSONException when event_name is absent; any name other than the two
     * handled here is ignored.
     */
    override fun sendEventPayload(jsonObject: JSONObject) {
        val eventName = jsonObject.getString("event_name")
        if(eventName == FlutterConstant.FlutterUIEventName.LOGGED_OUT.name){
            // Logout work is handed to the view model's executor rather than run on this thread.
            flutterViewModel.businessExecutor.execute(
                LoggedOutEvent.INSTANCE
            )
        }
        else if(eventName == FlutterConstant.FlutterUIEventName.R2R_CALL_INITIATE.name) {
            // All five caller fields are required; a missing one throws before the network check
            // is made.
            val payloadObj = jsonObject.getJSONObject("data")
            val rUserIdCal = payloadObj.getString("rUserId")
            val toCallerNameCal = payloadObj.getString("toCallerName")
            val toCallerFlatNameCal = payloadObj.getString("toCallerFlatName")
            val toCallerSocietyNameCal = payloadObj.getString("toCallerSocietyName")
            val toCallImageCal = payloadObj.getString("toCallerImage")

            // With no network the call is not attempted and only a short toast is shown.
            if (ConnectivityUtil.isActiveNetworkConnected()){
                val action =
                    FendeLiaAction(
                        this,
                        rUserIdCal,
                        toCallerNameCal,
                        toCallerFlatNameCal,
                        toCallerSocietyNameCal,
                        toCallImageCal
                    )
                val msg = getString(R.string.reqAudioFromUser)
                // Before Android M there are no runtime permissions, so the call task is queued at
                // once.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    action.success(null)
                } else {
                    val permissionCheck = ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.RECORD_AUDIO
                    )
                    // The call task is queued only where RECORD_AUDIO is already held; the other
                    // two paths show a dialog or request the permission with code 115, and neither
                    // queues it.
                    if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                        // When no rationale is due, a dialog shows the message; its positive
                        // button goes to RecordAudioPermissionClickListener, and cancelling it
                        // goes to FinishOnCancelListener.
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(
                                this,
                                Manifest.permission.RECORD_AUDIO
                            )
                        ) {
                            val builder = AlertDialog.Builder(this)
                            builder.setMessage(msg)
                            builder.setPositiveButton(R.string.ok, RecordAudioPermissionClickListener(this))
                            builder.setOnCancelListener(FinishOnCancelListener(this))
                            builder.create().show()
                        } else {
                            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.RECORD_AUDIO), 115)
                        }
                    } else {
                        action.success(null)
                    }
                }
            } else {
                Toast.makeText(this, getString(R.string.msg_no_internet), Toast.LENGTH_SHORT).show()
            }

        }
    }

    override fun updateChatCounts(data: ChatAndMissedCallsCountEntity) {
    }

    override fun openDeepLink(pageName: String) {
    }

    override fun openNativeScreen(
        namespace: String,
        status: String,
        position: String,
        campaignId: String,
        referenceScreen: String,
        sourcePage: String,
        advertLink: String,
        adId : String?,
        priority: String?,
    ) {
        // The ad fields are wrapped in an AdvertEvent and run on businessExecutor.
        flutterViewModel.businessExecutor.execute(
            AdvertEvent(
                status,
                position,
                campaignId,
                referenceScreen,
                sourcePage,
                advertLink,
                adId,
                priority
            )
        )
    }

    /**
     * Each call re-sends user info, the current route and visibility to Flutter before returning
     * flat's serialized user info, or null when flat is null.
     */
    override fun getCurrentRoute(): String? {
        sendInitialData()
        return flat?.serliazedUserinfo
    }

    /**
     * Hands the raw payload string to HomeActivity under flutter_payload; CLEAR_TOP drops any
     * activities above an existing HomeActivity in its task, after which the Flutter route is
     * popped and this screen finishes.
     */
    override fun openUrl(jsonObject: String) {
        val intent = Intent(this@BaseFlutterActivity, HomeActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra("flutter_payload",jsonObject)

        startActivity(intent)
        flutterEngine?.let {
            it.navigationChannel?.popRoute()
        }
        finish()
    }

    override fun setProgressVisible(isShowing: Boolean) {

    }

    /**
     * Builds a contact-insert intent from the JSON. Invalid JSON makes the JSONObject constructor
     * throw, and that is not caught; each missing field throws JSONException, which is logged and
     * replaced by an empty name or number or a null label.
     */
    override fun openWebView(data: String) {
        val jsonObject = JSONObject(data)
        val fullName = try {
            jsonObject.getString("name") ?: ""
        } catch (e: Exception) {
            Log.e(TAG,(e.message?:e.toString()))
            ""
        }
        val phoneNumber = try {
            jsonObject.getString("number") ?: ""
        } catch (e: Exception) {
            Log.e(TAG,(e.message?:e.toString()))
            ""
        }
        val contactType = try {
            jsonObject.getString("label")
        } catch (e: Exception) {
            Log.e(TAG,(e.message?:e.toString()))
            null
        }
        val intent = Intent(Intent.ACTION_INSERT)
        intent.type = ContactsContract.Contacts.CONTENT_TYPE
        intent.putExtra(ContactsContract.Intents.Insert.NAME, fullName)
        intent.putExtra(ContactsContract.Intents.Insert.PHONE, phoneNumber)
        // A label is attached only when present and non-empty; for example,
        // {"name":"A","number":"5"} gives an intent with a name and phone but no phone type.
        if(contactType.isNullOrEmpty().not()){
            intent.putExtra(ContactsContract.Intents.Insert.PHONE_TYPE, contactType)
        }
        startActivity(intent)

    }

    override fun logEvent(campaignId: String, map: Map<String, Any>) {
        Log.d(TAG, "sendMetricsToNativeAdSDK: "+"campaignId: "+campaignId+", map: "+map)
    }

    override fun onMethodChannelInitialized() {
        Log.d(TAG, "onMethodChannelInitialized")
    }

    override fun trackEvent(
        namespace: String,
        action: String,
        map: Map<String, Any>,
        commonDimensions: Map<String, Any>
    ) {
        // Metrics are wrapped in a MetricsLogRunnable and run on businessExecutor.
        flutterViewModel.businessExecutor.execute(
            MetricsLogRunnable(
                namespace,
                action,
                map,
                commonDimensions
            )
        )
    }

    /**
     * putOpt skips null values, so only the fields that are set appear; for example, route
     * pet_profile with petId p1 and nothing else yields {"route":"pet_profile","petId":"p1"}. The
     * result reflects the latest fields, so it changes after onNewIntent.
     */
    override fun getUserInfo(): String {
        Log.d(TAG, "navigation onGetArguementsRequest")
        val itemObj = JSONObject()
        itemObj.putOpt("route", this.route)
        itemObj.putOpt("rid",this.rid)
        itemObj.putOpt("uid",this.uid)
        itemObj.putOpt("content_id",this.contentId)
        itemObj.putOpt("content_type",this.contentType)
        itemObj.putOpt("gethering_id",this.gatheringId)
        itemObj.putOpt("petId",this.petId)
        itemObj.putOpt("source",this.source)
        val jsonString = itemObj.toString()
        return jsonString
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.d(TAG, "onActivityResult")
    }

    /**
     * Called by the Flutter embedding once the engine is attached. The helper must be created and
     * attached before sendInitialData, because that method reaches Flutter only through it.
     */
    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        Log.d(TAG, "configureFlutterEngine$flutterEngine")
        this.flutterEngine = flutterEngine
        GeneratedPluginRegistrant.registerWith(flutterEngine)
        FlutterEngineManager.extraNavigation = true
        methodChannelHelper = MethodChannelHelper()
        methodChannelHelper?.attach(flutterEngine,this@BaseFlutterActivity)

        sendInitialData()
    }

    override fun onLaunchPadAction(
        action: LaunchPadAction,
        payload: JsonElement?,
        screenName: String?
    ) {
        // The widget carries only the action, the payload and this screen's name; every other slot
        // is null.
        val widget = Widgets(
            null, null, null,
            null, null, action,
            null,
            "BaseFlutterActivity", payload, null
        )
        // A non-empty call_to_action whose query has a non-empty flat_id, such as flat_id=12, is
        // relaunched through SplashActivity with that URI, and the method returns without posting
        // navigation.
        action.call_to_action?.takeIf { it != "" }?.let {
            val uri = Uri.parse(it)
            val flatId = uri.getQueryParameter("flat_id")
            if(flatId.isNullOrEmpty() == false){
                val intent = Intent(this, SplashActivity::class.java)
                intent.data = uri
                startActivity(intent)
                return
            }
        }
        // postValue delivers later on the main thread to NavigationModelObserver; when flat is
        // null the posted value is null.
        navigationViewModel.navigationLiveData.postValue(
            flat?.let {
                FeatureNavigation.getWidgetNavigationModel(
                    widget, this, it, "BaseFlutterActivity"
                )
            }
        )
    }

    override fun navigateToRoute(data: String) {
        // Notifies subscribers that the session is no longer authorized
        eventBus.post(object {})
    }

    /**
     * Pushes user info, then at most one navigateFlutter call chosen by the first matching branch,
     * then marks the screen visible. Branch order matters: uid beats rid, and any rid beats the
     * route-specific branches. For example, route pet_profile with petId p1 and rid r1 takes the
     * rid branch, and petId is not sent.
     */
    private fun sendInitialData(){
        Log.d(TAG, "navigation sendInitialData")
        methodChannelHelper?.sendUserInfoParams(flat?.serliazedUserinfo)

        if(route != null && contentId != null && contentType != null) {
            methodChannelHelper?.navigateFlutter(
                navigation = route!!,
                contentId = contentId!!,
                contentType = contentType!!
            )
        } else if(uid.isNullOrEmpty().not()) {
            methodChannelHelper?.navigateFlutter(
                navigation = route,
                rid = rid,
                uid = uid
            )
        } else if(rid.isNullOrEmpty().not()) {
            methodChannelHelper?.navigateFlutter(
                navigation = route,
                rid = rid
            )
        } else if(shareInviteModel!=null && route == "invite_share"){
            methodChannelHelper?.navigateFlutter(
                navigation = route,
                shareInviteJson = Gson().toJson(shareInviteModel)
            )
        }else if(gatheringId!=null && route == "guest_invite"){
            methodChannelHelper?.navigateFlutter(
                navigation = route,
                gatheringId = gatheringId
            )
        }else if(tabIndex!=null && route == "guest_invite"){
            // Reached only for guest_invite with no gatheringId; since getInt gives 0 for a
            // missing tab, tab 0 is sent in that case.
            methodChannelHelper?.navigateFlutter(
                navigation = route,
                tabIndex = tabIndex
            )
        } else if(route == "pet_profile" && petId.isNullOrEmpty().not()){
            methodChannelHelper?.navigateFlutter(
                navigation = route,
                petId = petId, source = source
            )
        } else route?.takeIf { it.isNotEmpty() }?.let {
            // Fallback: a non-empty route with no other data opens that route alone, while a null
            // or empty route sends no navigation.
            methodChannelHelper?.navigateFlutter(navigation = it)
        }

        // Sent after every branch, including when no navigation was sent.
        methodChannelHelper?.sendScreenVisibility("1")
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // Saved state takes priority over the launch intent's extras, so a recreated activity
        // keeps the values from the last onNewIntent.
        if (savedInstanceState != null) {
            // API 33 adds the class-typed getParcelable; older versions use the untyped call.
            flat = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                savedInstanceState.getParcelable(FLAT, Flat::class.java)
            else
                savedInstanceState.getParcelable(FLAT)
            contentId = savedInstanceState.getString(CONTENTID)
            contentType = savedInstanceState.getString(CONTENTTYPE)
            route = savedInstanceState.getString(ROUTE)
            rid = savedInstanceState.getString(RID)
            uid = savedInstanceState.getString(UID)
            shareInviteModel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                savedInstanceState.getParcelable(SHAREINVITEMODEL, ShareInviteModel::class.java)
            else
                savedInstanceState.getParcelable(SHAREINVITEMODEL)
            tabIndex = savedInstanceState.getInt(TAB)
            engineId = savedInstanceState.getString(ENGINE_ID)
            gatheringId = savedInstanceState.getString(GATHERING_ID)
            petId = savedInstanceState.getString(PET_ID)
            source = savedInstanceState.getString(SOURCE)
        } else {
            flat = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                intent.extras?.getParcelable(FLAT, Flat::class.java)
            else
                intent.extras?.getParcelable(FLAT)
            contentId = intent.extras?.getString(CONTENTID)
            contentType = intent.extras?.getString(CONTENTTYPE)
            route = intent.extras?.getString(ROUTE)
            rid = intent.extras?.getString(RID)
            uid = intent.extras?.getString(UID)
            shareInviteModel = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                intent.extras?.getParcelable(SHAREINVITEMODEL, ShareInviteModel::class.java)
            else
                intent.extras?.getParcelable(SHAREINVITEMODEL)
            tabIndex = intent.extras?.getInt(TAB)
            engineId = intent.extras?.getString(ENGINE_ID)
            gatheringId = intent.extras?.getString(GATHERING_ID)
            petId = intent.extras?.getString(PET_ID)
            source = intent.extras?.getString(SOURCE)
        }

        // Creates the engine only if its cache id is missing. This must come before
        // super.onCreate, where the Flutter embedding looks up the cached engine named in the
        // intent.
        FlutterEngineCache
            .getInstance()

            .takeIf { !it.contains(engineId ?: FlutterEngineManager.getNavigationMode()) }
            ?.apply {
                FlutterEngineManager.getOrCreateEngine(
                    engineId ?: FlutterEngineManager.getNavigationMode(),
                    flat
                )
            }



        // Mirrors createIntent's choice of a transparent background; the theme has to be set
        // before super.onCreate builds the window.
        if (shareInviteModel != null || FlutterConstant.isSpecialRoute(route)){
            this.setTheme(R.style.Theme_Transparent)
        }

        super.onCreate(savedInstanceState)

        // Paired with onDestroy, which clears the flag for the same engineId.
        if(engineId == "navigation"){
            FlutterEngineManager.extraNavigation = true
        }
        // All three view models observe this activity's lifecycle.
        lifecycle.addObserver(flutterViewModel)
        lifecycle.addObserver(commonBaseViewModel)
        lifecycle.addObserver(navigationViewModel)

        // Both observers are bound to the lifecycle, so values arrive only while the activity is
        // at least started.
        commonBaseViewModel.viewEffect.observe(this, FlutterViewEffectObserver(this))
        navigationViewModel.navigationLiveData.observe(this, NavigationModelObserver(this))

    }

    override fun onDestroy() {
        super.onDestroy()
        if(engineId == "navigation"){
            FlutterEngineManager.extraNavigation = false
        }
    }

    /**
     * createIntent launches with SINGLE_TOP and REORDER_TO_FRONT, so a running instance receives
     * new routes here. Every string and parcelable field is overwritten, becoming null when its
     * extra is absent, and the new values are sent to Flutter at once.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        flat = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            intent.extras?.getParcelable(FLAT, Flat::class.java)
        else
            intent.extras?.getParcelable(FLAT)
        contentId = intent.extras?.getString(CONTENTID)
        contentType = intent.extras?.getString(CONTENTTYPE)
        route = intent.extras?.getString(ROUTE)
        rid = intent.extras?.getString(RID)
        uid = intent.extras?.getString(UID)
        shareInviteModel = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                intent.extras?.getParcelable(SHAREINVITEMODEL, ShareInviteModel::class.java)
                else
                intent.extras?.getParcelable(SHAREINVITEMODEL)
        tabIndex = intent.extras?.getInt(TAB)
        engineId = intent.extras?.getString(ENGINE_ID)
        gatheringId = intent.extras?.getString(GATHERING_ID)
        petId = intent.extras?.getString(PET_ID)
        source = intent.extras?.getString(SOURCE)
        sendInitialData()
    }

    override fun onPause() {
        super.onPause()
        // Tells Flutter the screen is hidden; onResume sends "1" again.
        methodChannelHelper?.sendScreenVisibility("0")
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        methodChannelHelper?.sendScreenVisibility("1")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(FLAT,flat)
        outState.putString(CONTENTID,contentId)
        outState.putString(CONTENTTYPE,contentType)
        outState.putString(RID,rid)
        outState.putString(UID,uid)
        outState.putString(ROUTE,route)
        outState.putString(ENGINE_ID,engineId)
        outState.putParcelable(SHAREINVITEMODEL,shareInviteModel)
        // putInt needs a primitive, so a null tab is left out of the bundle, and restoring it then
        // reads 0.
        if (tabIndex != null)
        {
            outState.putInt(TAB, tabIndex!!)
        }
        outState.putString(GATHERING_ID,gatheringId)
        outState.putString(PET_ID,petId)
        outState.putString(SOURCE,source)
    }

    companion object{
        /**
         * Returns null only if the engine is still not cached after getOrCreateEngine. The intent
         * targets the cached engine by id and carries every argument as an extra under the keys
         * below.
         */
        fun createIntent(context: Context, flat: Flat?, route: String, contentId: String? = null,
                         contentType: String? = null, rid: String? = null,
                         uid: String? = null ,shareInviteModel: ShareInviteModel? = null, tab: Int? = null,
                         gatheringId : String? = null, petId: String? = null,
                         source: String? = null): Intent? {
            val id = FlutterEngineManager.getNavigationMode()
            if(FlutterEngineCache
                .getInstance().get(id) == null){
                FlutterEngineManager.getOrCreateEngine(id,flat)
            }
            return FlutterEngineCache
                .getInstance().get(id) ?.let {
                    // Transparent for share invites and special routes, matching the theme that
                    // onCreate sets.
                    val bgMode = if(shareInviteModel!=null || FlutterConstant.isSpecialRoute(route))
                        FlutterActivityLaunchConfigs.BackgroundMode.transparent
                    else
                        FlutterActivityLaunchConfigs.BackgroundMode.opaque

                    val x = FlutterFragmentActivity
                        .CachedEngineIntentBuilder(BaseFlutterActivity::class.java,id)
                        .backgroundMode(bgMode)
                    x.build(context)
                }?.apply {
                    putExtra(ENGINE_ID, id)
                    putExtra(FLAT, flat)
                    putExtra(CONTENTID,contentId)
                    putExtra(CONTENTTYPE,contentType)
                    putExtra(ROUTE,route)
                    putExtra(RID,rid)
                    putExtra(UID,uid)
                    putExtra(SHAREINVITEMODEL,shareInviteModel)
                    putExtra(TAB,tab)
                    putExtra(GATHERING_ID,gatheringId)
                    putExtra(PET_ID,petId)
                    putExtra(SOURCE, source)
                    // SINGLE_TOP with REORDER_TO_FRONT brings an existing instance forward and
                    // delivers this intent to its onNewIntent instead of stacking a new one.
                    flags = (Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                }
        }

        private const val TAG = "BaseFlutterActivity"
        /**
         * Extra and saved-state keys shared by createIntent, onCreate, onNewIntent and
         * onSaveInstanceState.
         */
        private const val ENGINE_ID = "engineId"
        private const val FLAT = "flat"
        private const val ROUTE = "route"
        private const val CONTENTID = "contentId"
        private const val CONTENTTYPE = "contentType"
        private const val RID = "rid"
        private const val UID = "uid"
        private const val SHAREINVITEMODEL = "shareInviteModel"
        private const val TAB = "tab"
        private const val GATHERING_ID = "gatheringId"
        private const val PET_ID = "petId"
        private const val SOURCE = "source"
    }
}

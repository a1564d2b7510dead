/*
 * Hands out FlutterEngine instances keyed by an id and keeps them in FlutterEngineCache, so later
 * calls with the same id get the same running engine. On a cache miss it makes sure the Flutter
 * loader is initialized, builds a "main" Dart entrypoint with start-up arguments taken from the
 * user profile and the active flat, and spawns the engine from the application's
 * FlutterEngineGroup. extraNavigation is a mutable flag, and getNavigationMode turns it into
 * "extra" or "navigation".
 */
package com.selrivo.user.utilities.flutterUtils

import android.content.Context

import com.selrivo.user.app.AppController
import com.selrivo.user.modules.flats.entity.Flat
import com.selrivo.user.modules.userprofile.entity.UserProfile
import com.selrivo.user.utilities.KotlinUtils
import com.selrivo.user.utilities.logging.Log

import io.flutter.FlutterInjector
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.embedding.engine.FlutterEngineGroup
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.embedding.engine.loader.FlutterLoader

object FlutterEngineManager {
    fun getNavigationMode(): String = if (extraNavigation) "extra" else "navigation"
    var extraNavigation: Boolean = false
    // Reuses a cached engine or creates one from the shared engine group
    fun getOrCreateEngine(engineId: String, activeFlat: Flat?): FlutterEngine {
        Log.debug("FlutterEngineManager", "method start")
        val appContext: Context = AppController.getAppContext()
        // Any exception from the cache lookup is logged and treated as a miss, so a new engine is
        // created and stored under this id.
        var engine = try {
            FlutterEngineCache.getInstance().get(engineId)
        } catch (e: Exception) {
            Log.error("FlutterEngineManager", e.message)
            null
        }
        if (engine == null) {
            val flutterLoader: FlutterLoader = FlutterInjector.instance().flutterLoader()
            // The loader must be initialized before findAppBundlePath is asked for the bundle
            // location used by the entrypoint.
            if (!flutterLoader.initialized()) {
                flutterLoader.startInitialization(appContext)
            }
            val dartEntrypoint = DartExecutor.DartEntrypoint(
                flutterLoader.findAppBundlePath(), "main"
            )
            // Arguments are "key=value" strings. Base URL and env are fixed here and not read from
            // ServerAddresses.
            val dartArgs: MutableList<String> = ArrayList()
            dartArgs.add("baseUrl=https://me-app.service.example")
            dartArgs.add("env=prod")
            val userProfile: UserProfile? = AppController.getInstance().getUserProfile()
            if (userProfile != null) {
                dartArgs.add("userId=" + userProfile.getUserid())
                dartArgs.add("isAdmin=" + userProfile.getIsAdmin())
                // has_admin_role is added only when the profile has a value, while the other
                // profile entries are always added.
                if (userProfile.getHasAdminRole() != null) dartArgs.add("has_admin_role=" + userProfile.getHasAdminRole())
                dartArgs.add("accessKey=" + userProfile.getApiKey())
                dartArgs.add("isPremium=" + KotlinUtils.isPremiumPlan())
            }
            if (activeFlat != null) {
                dartArgs.add("activeFlat=" + activeFlat.getFlatId())
                dartArgs.add("activeCityId=" + activeFlat.getCityId())
                dartArgs.add("roleid=" + activeFlat.getRoleId())
                dartArgs.add("lat=" + activeFlat.getLatitude())
                dartArgs.add("lng=" + activeFlat.getLongitude())
                dartArgs.add("societyId=" + activeFlat.getSocietyid())
            }

            val options =
                FlutterEngineGroup.Options(appContext)
                    .setDartEntrypoint(dartEntrypoint)
            var initialRouteCustom: String? = null
            // The argument list reaches Dart only when there is an active flat, so with no flat
            // the profile entries gathered above are not passed either.
            if (activeFlat != null) {
                options.setDartEntrypointArgs(dartArgs)
            }
            // Every id except "home_act" starts on the "navigation" route, and "home_act" keeps
            // the engine's default route.
            if (engineId != "home_act") {
                initialRouteCustom = "navigation"
                options.setInitialRoute(initialRouteCustom)
            }
            engine = AppController.getInstance().flutterEngineGroup.createAndRunEngine(options)
            // The cached engine keeps the arguments it was created with, so later profile or flat
            // changes do not reach it under the same id.
            FlutterEngineCache.getInstance().put(engineId, engine)
        }
        Log.debug("FlutterEngineManager", "method end")
        // engine is non-null here, having come either from the cache or from createAndRunEngine.
        return engine!!
    }
}

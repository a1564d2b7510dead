package shared.helpers.background.tasks;

import com.selrivo.user.app.AppController;
import com.selrivo.user.common.preferences.SavePref;
import com.selrivo.user.utilities.SelriVoGlideAppModule;

import app.text.AppHelpers;

/**
 * Keeps the new image-cache signature time of the Glide module, in the app config and under
 * "lastCachedImageTimeStamp" in the preferences that AppController reads at start.
 */
public class GlideCacheRefreshTask implements Runnable {
    public final SelriVoGlideAppModule module;

    public GlideCacheRefreshTask(SelriVoGlideAppModule module) {
        this.module = module;
    }

    @Override
    public void run() {
        AppController.getInstance().appConfig.lastCachedImageTimeStamp = module.cacheSignatureTime;
        AppHelpers.putLongPreference(new SavePref().prefs, "lastCachedImageTimeStamp", module.cacheSignatureTime);
    }
}

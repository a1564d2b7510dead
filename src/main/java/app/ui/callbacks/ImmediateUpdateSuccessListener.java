/*
 * Decides, from the app-update info result, whether to start a Play in-app update flow. An
 * available update starts an immediate flow for every status except FLEXIBLE; a flexible flow
 * starts only when the activity supports in-app updates. Immediate flows are skipped on the splash
 * screen, while the activity is hidden, or once one was started. With no update available and
 * status IMMEDIATE, a required-update dialog is shown instead.
 */
package app.ui.callbacks;

import android.content.IntentSender;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.selrivo.user.bah.R;
import com.selrivo.user.common.platform.InAppUpdateUtil;
import com.selrivo.user.common.ui.CommonBaseActivity;
import com.selrivo.user.common.ui.RequiredUpdateDialogClickListener;
import com.selrivo.user.lib.SelriVoConstant;
import com.selrivo.user.modules.shared.SplashActivity;
import com.selrivo.user.utilities.logging.Log;

public final class ImmediateUpdateSuccessListener implements OnSuccessListener {
    public final CommonBaseActivity activity;
    public final SelriVoConstant.InAppUpdateStatus updateStatus;

    public ImmediateUpdateSuccessListener(CommonBaseActivity commonBaseActivity, SelriVoConstant.InAppUpdateStatus inAppUpdateStatus) {
        this.activity = commonBaseActivity;
        this.updateStatus = inAppUpdateStatus;
    }

    @Override
    public final void onSuccess(Object obj) {
        AppUpdateInfo appUpdateInfo = (AppUpdateInfo) obj;
        CommonBaseActivity commonBaseActivity = activity;
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
            boolean isImmediate;
            int requestCode;
            // Every value that is not FLEXIBLE counts as immediate. Request codes 1001 and 1002
            // let the result handler tell the two flows apart.
            if (updateStatus != SelriVoConstant.InAppUpdateStatus.FLEXIBLE) {
                isImmediate = true;
                requestCode = 1001;
            } else {
                isImmediate = false;
                requestCode = 1002;
            }
            // This reduces to isImmediate || supportsInAppUpdate(): flexible updates need support,
            // while immediate ones do not.
            if ((!isImmediate && commonBaseActivity.supportsInAppUpdate()) || (isImmediate)) {
                try {
                    if (isImmediate) {
                        // The flag is checked before it is set. For example, a second success on a
                        // visible, non-splash activity finds isUpdateSnackbarShown already true
                        // and returns without starting another flow.
                        if (commonBaseActivity.isUpdateSnackbarShown || (commonBaseActivity instanceof
                                SplashActivity) || !commonBaseActivity.isActivityVisible) {
                            return;
                        } else {
                            commonBaseActivity.isUpdateSnackbarShown =
                                    true;
                        }
                    }
                    InAppUpdateUtil.appUpdateManager.startUpdateFlowForResult(appUpdateInfo, isImmediate ? AppUpdateType.IMMEDIATE : AppUpdateType.FLEXIBLE, commonBaseActivity,
                            requestCode);
                } catch (IntentSender.SendIntentException e) {
                    // A failed start is only logged, and the flag set above stays true.
                    String message = e + e.getMessage();
                    Log.instance.error("CommonBaseActivity",
                            message);
                }
            }
        } else {
            // Only IMMEDIATE on a supporting activity raises the dialog. Otherwise this branch
            // only logs.
            if (updateStatus == SelriVoConstant.InAppUpdateStatus.IMMEDIATE && commonBaseActivity.supportsInAppUpdate()) {

                commonBaseActivity.showInformationDialog(commonBaseActivity, commonBaseActivity.getString(R.string.update_available),
                        commonBaseActivity.getString(R.string.update_available_desc),
                        commonBaseActivity.getString(R.string.update),
                        null,
                        new RequiredUpdateDialogClickListener(activity), false);
            }
            Log.instance.debug("CommonBaseActivity", "ImmediateInAppUpdate: Update Not Available -> " +
                    " $appUpdateInfo");

        }
    }
}

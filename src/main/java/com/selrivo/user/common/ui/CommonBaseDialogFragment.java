/*
 * Base dialog fragment with shared helpers: dismissal and back-stack pops that tolerate a saved
 * instance state, keyboard hiding, posting metric events onto the app-wide event bus, and building
 * one-off dialogs and popups from layouts. The activity-based helpers check getActivity() first
 * and do nothing when detached; the custom alert dialog instead takes its own context. The
 * activity field is refreshed on each attach.
 */
package com.selrivo.user.common.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.selrivo.user.app.AppController;
import com.selrivo.user.bah.R;
import com.selrivo.user.utilities.CommonUtility;
import com.selrivo.user.utilities.GlideApp;
import com.selrivo.user.utilities.interfaces.AlertDialogButtonClickListener;
import com.selrivo.user.utilities.logging.Log;

import app.startup.CustomMetricEvent;
import app.ui.callbacks.AlertDialogPrimaryClickListener;
import app.ui.callbacks.DialogOkClickListener;

import java.util.Map;

public class CommonBaseDialogFragment extends DialogFragment {
    private static final String TAG = "CommonBaseDialogFragment";
    public Activity activity;
    public static final int DEFAULT_VALUE = 0;
    /**
     * Pops with no name and the inclusive flag, which empties the activity's whole back stack. An
     * IllegalStateException, such as one thrown after the state was saved, is logged at debug
     * level and swallowed.
     */
    public void popBackStackSafely() {
        try {
    if (getActivity() != null) {
        getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);

    }
} catch (IllegalStateException exception) {
    Log.Companion.d(TAG , exception.getMessage(), exception);
}
    }
    /** The activity this dialog is attached to, or null when detached. */
    public FragmentActivity getHostActivity() {
        return getActivity();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
    }

    /** Closes the dialog if it is still shown; safe after the state was saved. */
    public void dismissSafely() {
        // isAdded keeps a detached fragment from being dismissed, and allowing state loss avoids
        // the exception a dismissal after onSaveInstanceState would otherwise throw.
        if (isAdded()) {
            dismissAllowingStateLoss();
        }
    }

    public void dismissFragment() {
        dismissSafely();
    }

    /** Hides the keyboard before the dialog goes away. */
    public void prepareDismiss() {
        closeKeyboard();
    }

    public void savePropertyForMetrics(String action, Map additionalAttrs) {
        postCustomMetricEvent(action, additionalAttrs);
    }

    public void closeKeyboard() {
        Log.Companion.log(TAG, "closeKeyboard");
        if (getActivity() != null) {
            Log.Companion.log(TAG, "closeKeyboard getActivity");
            CommonUtility.hideKeyboard(getActivity());
            // A second hide goes through the input method manager with this fragment's own view
            // token, with flags 0. It is skipped when no input is active or the view is null, as
            // it is before onCreateView or after the view is destroyed.
            InputMethodManager imm =
                    (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            View view = this.getView();
            if ((imm != null) && (imm.isActive()) &&( view != null)) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), DEFAULT_VALUE);
            }
        }
    }


    public void showCustomAlertDialog(Context context, String title, String message,
                                      String positiveText, String negativeText,
                                      AlertDialogButtonClickListener listener) {
        // Builds a non-cancelable dialog, so back presses and outside taps don't close it. Each
        // null text hides its view, and a null button label hides the whole button layout; both
        // button listeners get the caller's listener and the dialog.
        Dialog dialog = new Dialog(context, R.style.alertDialogCustomRound);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_alert_dialog_layout);
        dialog.setCancelable(false);

        TextView txtHeading = dialog.findViewById(R.id.title_text);
        TextView txtMessage = dialog.findViewById(R.id.body_text);
        TextView txtPositive = dialog.findViewById(R.id.positive_text);
        TextView txtNegative = dialog.findViewById(R.id.negative_text);
        ConstraintLayout positiveLayout = dialog.findViewById(R.id.layout_positive_button);
        ConstraintLayout negativeLayout = dialog.findViewById(R.id.layout_negative_button);


        if (title != null) {
            txtHeading.setText(title);
        } else {
            txtHeading.setVisibility(View.GONE);
        }

        if (message != null) {
            txtMessage.setText(message);
        } else {
            txtMessage.setVisibility(View.GONE);
        }

        if (positiveText != null) {
            txtPositive.setText(positiveText);
        } else {
            positiveLayout.setVisibility(View.GONE);
        }

        if (negativeText != null) {
            txtNegative.setText(negativeText);
        } else {
            negativeLayout.setVisibility(View.GONE);
        }

        positiveLayout.setOnClickListener(new AlertDialogPrimaryClickListener(listener, dialog));
        negativeLayout.setOnClickListener(new DialogOkClickListener(listener, dialog));
        dialog.show();
    }

    public void postCustomMetricEvent(String action, Map additionalAttrs) {
        // A CustomMetricEvent carrying the action and attributes is posted on AppController's
        // event bus; savePropertyForMetrics routes here too.
        AppController.getInstance()
                .eventbus.post(new CustomMetricEvent(action, additionalAttrs));
        Log.Companion.log(TAG, "savePropertyForMetrics() " + "action = " + action);
    }

    public void showImageDialog(String imgURL, int placeholderResourceID) {
        if (getActivity() != null) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            LayoutInflater factory = LayoutInflater.from(getActivity());
            final View view = factory.inflate(R.layout.layout_image_dialog, null);
            builder.setView(view);
            final Dialog dialog = builder.create();
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // The transparent window background leaves only the inflated layout visible. The
            // dialog shows at once and the image fills in when loaded, with the same placeholder
            // used while loading and on error.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
            ImageView imageView = view.findViewById(R.id.imageView);
            GlideApp.with(AppController.getInstance()).asDrawable().load(imgURL).
                    placeholder(placeholderResourceID).error(placeholderResourceID).into(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the image closes the preview.
                    dialog.dismiss();
                }
            });
        }
    }
    public void showDescriptionPopup(View iv_down, String text) {
        if(getActivity()!=null){
            View view = getLayoutInflater().inflate(R.layout.layout_popup,null);
            PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setContentView(view);
            // Outside-touchable plus focusable lets a tap outside close the popup, and the
            // background drawable gives it a rounded white shape behind the 10dp elevation.
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(),R.drawable.white_bg_rounded_no_padding));
            popupWindow.setElevation(CommonUtility.dpToPx(10,AppController.getAppContext()));
            TextView tv_desc = view.findViewById(R.id.descView);
            tv_desc.setText(text);
            // The 100 and 20 offsets are raw pixels, unlike the dp-converted elevation; the popup
            // is placed below the anchor with CENTER alignment gravity.
            popupWindow.showAsDropDown(iv_down,100,20,Gravity.CENTER);
        }
    }

}

/*
 * Shows a non-cancelable alert dialog with a title, a message and one button, whose texts arrive
 * through newInstance as fragment arguments. onCreate copies the arguments into fields, and
 * onCreateDialog inflates the layout and binds the holder. onCreateView then fills in the texts
 * and makes the button dismiss the dialog. A dismissal posts an analytics metric unless it happens
 * because the screen's state was saved.
 */
package com.selrivo.user.modules.apartment.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrivo.user.bah.R;
import com.selrivo.user.common.ui.CommonBaseDialogFragment;
import com.selrivo.user.utilities.CommonUtility;
import com.selrivo.user.utilities.logging.Log;

import app.text.AppHelpers;

public class LimitReachedDialog extends CommonBaseDialogFragment {
    private static final String TAG = "LimitReachedDialog";
    private static final String KEY_TITLE = "KEY_TITLE";
    private static final String KEY_MSG = "KEY_MSG";
    private static final String KEY_BTN_NAME = "KEY_BTN_NAME";
    /**
     * Set only in onCreateDialog. onCreateView reads it only when getDialog() is non-null, which
     * means onCreateDialog returned a dialog and this holder was bound.
     */
    public CancelDialogHolder holder;
    public String title;
    public String message;
    public String buttonName;

    /**
     * Stores the three texts in the arguments bundle, not only in fields, so a fragment recreated
     * by the framework reads them again in onCreate.
     */
    public static LimitReachedDialog newInstance(String title, String message, String buttonName) {
        LimitReachedDialog fragment = new LimitReachedDialog();
        Bundle args = new Bundle();
        args.putString(KEY_TITLE, title);
        args.putString(KEY_MSG, message);
        args.putString(KEY_BTN_NAME, buttonName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Log.instance.debug(TAG, "onCreateDialog(),   showing fragment");
        // The activity supplies both the inflater and the builder context. With none, no
        // dialog or holder is created.
        Activity activity = getActivity();
        if (activity == null) {
            return null;
        }
        holder = new CancelDialogHolder();
        LayoutInflater inflater = activity.getLayoutInflater();
        // Inflated with no parent, because the alert dialog takes ownership of the view through
        // setView.
        View view = inflater.inflate(R.layout.layout_somthing_went_wrong, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // Fills the holder's @BindView fields from this view through the generated
        // CancelDialogHolder binding, so the holder is usable before onCreateView runs.
        ButterKnife.bind(holder, view);
        builder.setView(view);
        return builder.create();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.instance.debug(TAG, "onCreate");
        // Without arguments the three fields stay null.
        if (getArguments() != null) {
            title = getArguments().getString(KEY_TITLE);
            message = getArguments().getString(KEY_MSG);
            buttonName= getArguments().getString(KEY_BTN_NAME);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.instance.debug(TAG, "onCreateView");
        // When the dialog is null the texts and the button listener are never set.
        if (getDialog() != null) {
            getActivity();
            AppHelpers.setWindowBackgroundColor(0, getDialog().getWindow());
            // Keeps the keyboard hidden when the window opens and lets the window resize if the
            // keyboard does appear.
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            getDialog().setCancelable(false);
            // The button only dismisses; the metric for that tap is posted from onDismiss.
            holder.retryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LimitReachedDialog.this.dismiss();
                }
            });
            holder.errorTitleView.setText(title);
            holder.errorMessageView.setText(message);
            holder.retryButton.setText(buttonName);
        }

        // The dialog's content is the view set in onCreateDialog; the view returned here comes
        // from the base class.
        return super.onCreateView(inflater, container, savedInstanceState);
    }




    @Override
    public void onDismiss(@NonNull final DialogInterface dialog) {
        super.onDismiss(dialog);
        // The framework also calls this when the dialog goes down with its screen, after the state
        // was saved (a rotation, the screen closing): no one closed it, so nothing is recorded and
        // the fragment stays for the recreated screen.
        if (isStateSaved()) {
            return;
        }
        // The metric is recorded on every other dismissal, whatever closed the dialog.
        postCustomMetricEvent("residents", CommonUtility.buildPlaceStatusMap("Daily Limit Reached-Okay", null, null));
        // Also removes the fragment from its manager; the state-loss variant does not fail on the
        // manager's saved-state check.
        dismissAllowingStateLoss();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * View holder for the dialog layout. It is non-static, so each instance belongs to a
     * LimitReachedDialog, and its fields are public so the generated binding can write them.
     */
    public class CancelDialogHolder {

        @BindView(R.id.errorTitleView)
        public AppCompatTextView errorTitleView;
        @BindView(R.id.errorMessageView)
        public AppCompatTextView errorMessageView;
        @BindView(R.id.retryButton)
        public Button retryButton;
    }
}

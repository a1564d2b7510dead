/*
 * Drives an error screen binding that shows either a loading spinner or an error message with an
 * optional title and settings button. showError(true, null) shows only the progress bar,
 * showError(true, message) shows the message, and showError(false, …) hides the whole screen. The
 * retry button reports through ErrorScreenCallBack via ErrorScreenRetryClickListener, and the
 * settings button shares one listener instance. isErrorShown is true only while a message is
 * displayed, not while loading.
 */
package com.selrivo.user.common.ui;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.selrivo.user.bah.R;
import com.selrivo.user.databinding.LayoutErrorScreenBinding;

import app.ui.callbacks.ErrorScreenRetryClickListener;
import app.ui.callbacks.SettingButtonClickListener;

public class ErrorScreenHandler {

    public final LayoutErrorScreenBinding binding;
    public final ErrorScreenCallBack callback;


    public interface ErrorScreenCallBack {
        void onRetry();
    }

    public ErrorScreenHandler(ErrorScreenCallBack errorScreenCallBack,LayoutErrorScreenBinding  stubBinding) {
        this.callback = errorScreenCallBack;
        this.binding = stubBinding;

        // The retry listener gets this handler, which gives it access to the callback field.
        stubBinding.retryButton.setOnClickListener(new ErrorScreenRetryClickListener(this));

        stubBinding.settingButton.setOnClickListener(SettingButtonClickListener.INSTANCE);
    }

    public boolean isErrorShown() {
        // Returns false while the spinner is shown, because messageLayout is GONE in that state.
        return binding.contentLayout.getVisibility() == View.VISIBLE && binding.messageLayout.getVisibility() == View.VISIBLE;
    }

    public void setBackgroundColorRes(Context context, int colorResId) {
        binding.contentLayout.setBackgroundColor(ContextCompat.getColor(context, colorResId));
    }

    public void showError(boolean isShow, String errorMessage) {
        if(isShow) {
            binding.contentLayout.setVisibility(View.VISIBLE);
            binding.getRoot().setVisibility(View.VISIBLE);
            if (errorMessage == null) {
                binding.progressBar.setVisibility(View.VISIBLE);
                binding.messageLayout.setVisibility(View.GONE);
            } else {
                binding.progressBar.setVisibility(View.GONE);
                binding.messageLayout.setVisibility(View.VISIBLE);
                binding.errorMessageView.setText(errorMessage);

                // Matching is on the exact message text. For example, "Please check your network
                // connection." shows the seems_offline title and the settings button. The
                // servers-busy text shows something_went_wrong without settings. Any other text
                // hides both.
                switch (errorMessage) {
                    case "Please check your network connection.":
                    case "Please check your network connection or try after sometime.":
                        binding.errorTitleView.setVisibility(View.VISIBLE);
                        binding.errorTitleView.setText(R.string.seems_offline);
                        binding.settingButton.setVisibility(View.VISIBLE);
                        break;
                    case "Acme servers are busy, please wait for a moment and try again.":
                        binding.errorTitleView.setVisibility(View.VISIBLE);
                        binding.errorTitleView.setText(R.string.something_went_wrong);
                        binding.settingButton.setVisibility(View.GONE);
                        break;
                    default:
                        binding.errorTitleView.setVisibility(View.GONE);
                        binding.settingButton.setVisibility(View.GONE);
                        break;
                }
            }
        } else {
            // Hiding leaves the inner spinner and message views as they were; the next showError
            // call resets them.
            binding.contentLayout.setVisibility(View.GONE);
            binding.getRoot().setVisibility(View.GONE);
        }
    }
}

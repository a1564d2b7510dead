package app.ui.callbacks;

import android.view.View;

import com.selrivo.user.common.ui.ErrorScreenHandler;

/// Click listener of the error screen.
/// When clicked, it calls the retry callback of the [ErrorScreenHandler].
public final class ErrorScreenRetryClickListener implements View.OnClickListener {
    public final ErrorScreenHandler handler;

    public ErrorScreenRetryClickListener(ErrorScreenHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onClick(View view) {
        // The callback is read at click time, so a callback replaced on the handler later is the
        // one that runs.
        this.handler.callback.onRetry();
    }
}

package app.welvovel.ui.listeners;

import android.view.View;

import com.selrivo.user.modules.welvovel.ui.adapter.DocumentUploadAdapter;

/**
 * View.OnClickListener that performs no action on click.
 */
public final class DocumentUploadNoOpClickListener implements View.OnClickListener {
    /**
     * Has no state, so the one shared instance can be set on any number of views at once.
     */
    public static final DocumentUploadNoOpClickListener INSTANCE = new DocumentUploadNoOpClickListener();

    /**
     * Does nothing.
     *
     * @param view the view clicked on
     */
    @Override
    public final void onClick(
            @SuppressWarnings("unused") final View view
    ) {
    }
}

package app.welvovel.ui.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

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
     * Only reads the view holder's static field; nothing else happens.
     *
     * @param view the view clicked on
     */
    @Override
    public final void onClick(
            @SuppressWarnings("unused") final View view
    ) {
        final int state = RecyclerView.NO_POSITION;
    }
}

package app.ui.callbacks;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.selrivo.user.common.ui.SearchBarHandler;

/// Handles editor actions of the [SearchBarHandler]'s search field.
/// On the search action it updates the action bar and passes the entered text to the search callback.
public final class SearchActionListener implements TextView.OnEditorActionListener {
    public final SearchBarHandler handler;

    public SearchActionListener(SearchBarHandler handler) {
        this.handler = handler;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        boolean handled;
        // 3 is EditorInfo.IME_ACTION_SEARCH
        if (i == 3) {
            // The action bar and the callback are each optional. A missing one is skipped, and the
            // action still counts as handled.
            ActionBar actionBar = this.handler.actionBar;
            if (actionBar != null) {
                actionBar.hide();
            }
            SearchBarHandler.SearchBarCallBack callback = this.handler.searchBarCallBack;
            if (callback != null) {
                // Null text becomes an empty string, so the callback never receives null.
                callback.onSearch(this.handler.binding.searchInput.getText() == null ? ""
                        : this.handler.binding.searchInput.getText().toString());
            }
            handled = true;
        } else {
            // Returning false leaves other actions and Enter key events to the default handling.
            handled = false;
        }
        return handled;
    }
}

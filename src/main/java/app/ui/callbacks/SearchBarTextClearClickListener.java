/*
 * Clears the search text and hides the clear button, leaving the search bar itself open.
 */
package app.ui.callbacks;

import android.view.View;

import com.selrivo.user.common.ui.SearchBarHandler;

public final class SearchBarTextClearClickListener implements View.OnClickListener {
    public final SearchBarHandler searchBarHandler;

    public SearchBarTextClearClickListener(SearchBarHandler searchBarHandler) {
        this.searchBarHandler = searchBarHandler;
    }

    @Override
    public final void onClick(View v) {
        searchBarHandler.binding.clearButton.setVisibility(View.GONE);
        // Unlike the close listener, nothing is reported to the callback and the action bar is
        // left alone.
        searchBarHandler.binding.searchInput.setText("");
    }
}

/*
 * Closes the search bar: reports to the callback that search closed, hides the clear button and
 * the whole bar, brings the action bar back and hides the keyboard from the search input.
 */
package app.ui.callbacks;

import android.view.View;

import androidx.appcompat.app.ActionBar;

import com.selrivo.user.common.ui.SearchBarHandler;
import com.selrivo.user.utilities.CommonUtility;

public final class SearchBarClearClickListener implements View.OnClickListener {
    public final SearchBarHandler searchBarHandler;

    public SearchBarClearClickListener(SearchBarHandler searchBarHandler) {
        this.searchBarHandler = searchBarHandler;
    }

    @Override
    public final void onClick(View v) {
        SearchBarHandler.SearchBarCallBack callBack = searchBarHandler.searchBarCallBack;
        // The callback and the action bar are both optional and are skipped when null.
        if (callBack != null) {
            callBack.onSearchClosed();
        }
        searchBarHandler.binding.clearButton.setVisibility(View.GONE);
        searchBarHandler.binding.getRoot().setVisibility(View.GONE);
        ActionBar actionBar = searchBarHandler.actionBar;
        if (actionBar != null) {
            actionBar.show();
        }
        // The keyboard is hidden last, from the input view, after the bar itself is gone.
        CommonUtility.hideKeyboardForView(searchBarHandler.binding.searchInput);
    }
}

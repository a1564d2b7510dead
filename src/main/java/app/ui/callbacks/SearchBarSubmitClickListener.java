/*
 * Submits a search: hides the action bar, then passes the current search text to the callback if
 * one is set.
 */
package app.ui.callbacks;

import android.view.View;

import androidx.appcompat.app.ActionBar;

import com.selrivo.user.common.ui.SearchBarHandler;

public final class SearchBarSubmitClickListener implements View.OnClickListener {
    public final SearchBarHandler searchBarHandler;

    public SearchBarSubmitClickListener(SearchBarHandler searchBarHandler) {
        this.searchBarHandler = searchBarHandler;
    }

    @Override
    public final void onClick(View v) {
        ActionBar actionBar = searchBarHandler.actionBar;
        if (actionBar != null) {
            actionBar.hide();
        }
        SearchBarHandler.SearchBarCallBack callBack = searchBarHandler.searchBarCallBack;
        if (callBack != null) {
            // A null text becomes the empty string, so the callback always receives a non-null
            // query; getText is read twice, once for the check and once for the value.
            callBack.onSearch(searchBarHandler.binding.searchInput.getText() == null
                    ? ""
                    : searchBarHandler.binding.searchInput.getText().toString());
        }
    }
}

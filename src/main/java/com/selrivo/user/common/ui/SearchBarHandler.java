package com.selrivo.user.common.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.app.ActionBar;

import com.selrivo.user.databinding.LayoutSearchBarBinding;
import com.selrivo.user.utilities.CommonUtility;

import app.ui.callbacks.SearchActionListener;
import app.ui.callbacks.SearchBarClearClickListener;
import app.ui.callbacks.SearchBarSubmitClickListener;
import app.ui.callbacks.SearchBarTextClearClickListener;

/**
 * Drives the search bar laid over a screen's toolbar: opening it hides the action bar, typing shows
 * the clear button and reports the query, the keyboard's search key or the search button submits,
 * and the close button hides the bar again.
 */
public class SearchBarHandler {

    /**
     * What the screen hears from its search bar; it overrides the calls it needs. The screens name
     * the same four events in several ways, so each event is reported under all of its names.
     */
    public interface SearchBarCallBack {
        /** The query was submitted. */
        default void onSearch(String text) {
        }

        default void onQuerySubmitted(String text) {
        }

        default void onQuerySubmit(String text) {
        }

        default void onSearchSubmit(String text) {
        }

        default void onSearchSubmitted(String text) {
        }

        default void onSearchClick(String text) {
        }

        /** The query text changed. */
        default void onQueryChanged(String text) {
        }

        default void onQueryChange(String text) {
        }

        default void onSearchTextChanged(String text) {
        }

        default void onTextChange(String text) {
        }

        /** The bar was opened. */
        default void onSearchOpened() {
        }

        default void onSearchOpen() {
        }

        default void onSearchClicked() {
        }

        /** The bar was closed. */
        default void onSearchClosed() {
        }

        default void onSearchCleared() {
        }

        default void onSearchCancelled() {
        }

        default void onClose() {
        }
    }

    /** The screen's callback; a screen may set another one before opening the bar. */
    public SearchBarCallBack callBack;
    /** What the bar's listeners call: it hands each event on to callBack under all its names. */
    public final SearchBarCallBack searchBarCallBack = new SearchBarCallBack() {
        @Override
        public void onSearch(String text) {
            if (callBack == null) return;
            callBack.onSearch(text);
            callBack.onQuerySubmitted(text);
            callBack.onQuerySubmit(text);
            callBack.onSearchSubmit(text);
            callBack.onSearchSubmitted(text);
            callBack.onSearchClick(text);
        }

        @Override
        public void onQueryChanged(String text) {
            if (callBack == null) return;
            callBack.onQueryChanged(text);
            callBack.onQueryChange(text);
            callBack.onSearchTextChanged(text);
            callBack.onTextChange(text);
        }

        @Override
        public void onSearchOpened() {
            if (callBack == null) return;
            callBack.onSearchOpened();
            callBack.onSearchOpen();
            callBack.onSearchClicked();
        }

        @Override
        public void onSearchClosed() {
            if (callBack == null) return;
            callBack.onSearchClosed();
            callBack.onSearchCleared();
            callBack.onSearchCancelled();
            callBack.onClose();
        }
    };
    public final LayoutSearchBarBinding binding;
    /** The same binding under the name other screens use. */
    public final LayoutSearchBarBinding searchBarBinding;
    public final ActionBar actionBar;

    public SearchBarHandler(SearchBarCallBack searchBarCallBack, LayoutSearchBarBinding binding, ActionBar actionBar) {
        this.callBack = searchBarCallBack;
        this.binding = binding;
        this.searchBarBinding = binding;
        this.actionBar = actionBar;
        binding.closeButton.setOnClickListener(new SearchBarClearClickListener(this));
        binding.clearButton.setOnClickListener(new SearchBarTextClearClickListener(this));
        binding.searchButton.setOnClickListener(new SearchBarSubmitClickListener(this));
        binding.searchInput.setOnEditorActionListener(new SearchActionListener(this));
        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showClearButton(s.length() > 0);
                SearchBarHandler.this.searchBarCallBack.onQueryChanged(s.toString());
            }
        });
    }

    /** Shows the bar over the action bar; with showKeyboard the input takes focus and the keyboard. */
    public void openSearch(boolean showKeyboard) {
        binding.getRoot().setVisibility(View.VISIBLE);
        if (actionBar != null) {
            actionBar.hide();
        }
        if (showKeyboard) {
            CommonUtility.requestFocusAndShowKeyboard(null, binding.searchInput);
        }
        searchBarCallBack.onSearchOpened();
    }

    public void openSearch() {
        openSearch(true);
    }

    /** Closes the bar as its close button does; with clearText the query is emptied first. */
    public void closeSearch(boolean clearText) {
        if (clearText) {
            binding.searchInput.setText("");
        }
        binding.closeButton.performClick();
    }

    public void closeSearch() {
        closeSearch(false);
    }

    /** Opens the bar when show is true, closes it otherwise. */
    public void showSearchBar(boolean show) {
        if (show) {
            openSearch(true);
        } else if (isOpen()) {
            closeSearch(false);
        }
    }

    public void setSearchVisible(boolean visible) {
        showSearchBar(visible);
    }

    public void openSearchBar(boolean show) {
        showSearchBar(show);
    }

    public void setOpen(boolean open) {
        showSearchBar(open);
    }

    public boolean isOpen() {
        return binding.getRoot().getVisibility() == View.VISIBLE;
    }

    /** Shows or hides the bar's view alone, without opening or closing a search. */
    public void setSearchViewVisible(boolean visible) {
        binding.getRoot().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setVisible(boolean visible) {
        setSearchViewVisible(visible);
    }

    public boolean isSearchViewVisible() {
        return isOpen();
    }

    public int searchBarVisibility() {
        return binding.getRoot().getVisibility();
    }

    public String getSearchViewHint() {
        CharSequence hint = binding.searchInput.getHint();
        return hint == null ? null : hint.toString();
    }

    public void setSearchViewHint(String hint) {
        binding.searchInput.setHint(hint);
    }

    public void showClearButton(boolean show) {
        binding.clearButton.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void showProgress(boolean show) {
        binding.searchProgressBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void showSearchProgress(boolean show) {
        showProgress(show);
    }

    public void setSearching(boolean searching) {
        showProgress(searching);
    }

    public void setLoading(boolean loading) {
        showProgress(loading);
    }
}

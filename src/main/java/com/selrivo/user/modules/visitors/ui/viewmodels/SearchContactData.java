package com.selrivo.user.modules.visitors.ui.viewmodels;

/**
 * A search typed on the invite screen, for the page at tabSelected.
 */
public class SearchContactData {
    public int tabSelected;
    public boolean isSearchActive;
    public String query;
}

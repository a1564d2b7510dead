/*
 * Supplies the filter chain from one shared factory: each getFilters call builds a fresh list
 * holding only the shared AuthStatusFilter, so every list shares that filter's state.
 */
package com.selrivo.user.rest.filters;

import com.selrivo.user.rest.IFilterFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates filters {@link IFilter} and combines them into filter list
 */
public class FilterFactory implements IFilterFactory {
    public static FilterFactory instance = new FilterFactory();
    /**
     * Holds whatever object instance held when the class loaded; reassigning instance later does
     * not change it.
     */
    public static final FilterFactory INSTANCE = instance;

    public static FilterFactory getInstance() {
        return instance;
    }

    @Override
    public AuthStatusFilter getAuthStatusFilter() {
        return AuthStatusFilter.instance;
    }

    @Override
    public List<IFilter> getFilters() {
        List<IFilter> iFilters = new ArrayList<>();
        iFilters.add(AuthStatusFilter.instance);
        return  iFilters;
    }
}

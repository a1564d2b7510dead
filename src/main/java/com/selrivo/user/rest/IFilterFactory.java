/*
 * Gives the auth-status filter on its own and the full list of request filters.
 */
package com.selrivo.user.rest;

import com.selrivo.user.rest.filters.AuthStatusFilter;
import com.selrivo.user.rest.filters.IFilter;

import java.util.List;

/** Hands out the request filters. */
public interface IFilterFactory {
    AuthStatusFilter getAuthStatusFilter();

    List<IFilter> getFilters();
}

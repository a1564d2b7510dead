/*
 * Relays login and logout events to every filter in its list, which stays empty until onStart
 * fills it from FilterFactory, so onStart must run before login or logout has any effect.
 */
package com.selrivo.user.rest.filters;

import com.selrivo.user.modules.userprofile.entity.UserProfile;
import com.selrivo.user.rest.IFilterFactory;
import com.selrivo.user.rest.IRestFilterController;
import com.selrivo.user.utilities.logging.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives authentication state and forwards message to filter chain element
 */
public class RestFilterController implements IRestFilterController {
    public static RestFilterController instance = new RestFilterController();
    public IFilterFactory filterFactory;
    public List<IFilter> filters = new ArrayList<>();

    @Override
    public void onLogout() {
        // Filters are told in list order; with the shared AuthStatusFilter in the list, this turns
        // propagation off.
        for (IFilter filter : filters){
            filter.onAuthenticationLost();
        }
    }

    @Override
    public void onLogin(UserProfile userProfile) {
        for (IFilter filter : filters){
            filter.onAuthenticated(userProfile);
        }
    }

    @Override
    public void onStart() {
        Log.instance.debug("RestFilterController", "onStart");
        filterFactory = FilterFactory.instance;
        // Clearing first keeps repeated onStart calls from adding the same filters twice.
        filters.clear();
        filters.addAll(filterFactory.getFilters());
    }
}

package com.selrivo.user.rest.filters;

import com.selrivo.user.rest.IHttpFilter;

/**
 * Base filter class which controls whether an Http request should be propagated
 */
public abstract class BaseHttpFilter implements IHttpFilter, IFilter {
    @Override
    public boolean shouldPropagate() {
        // By default every request is let through. Subclasses override this to gate requests.
        return true;
    }
}

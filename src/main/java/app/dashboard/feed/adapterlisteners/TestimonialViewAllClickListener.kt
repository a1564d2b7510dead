/*
 * Handles a view-all tap by calling the testimonial adapter's optional view-all listener with the
 * key USER_TESTIMONIAL; if none is set, nothing happens.
 */
package app.dashboard.feed.adapterlisteners

import android.view.View
import com.selrivo.user.modules.dashboard.ui.adapters.UserTestimonialAdapter

class TestimonialViewAllClickListener(val adapter: UserTestimonialAdapter): View.OnClickListener{


    override fun onClick(view: View) {
        adapter.viewAllClickListener?.onViewAllClick("USER_TESTIMONIAL")
    }
}

/*
 * Each listener holds one LocalHelpsPojo and hands that same object to the adapter's onClick on
 * every click.
 */
package app.elvedex.listeners2

import android.view.View
import com.selrivo.user.modules.elvedex.entity.LocalHelpsPojo
import com.selrivo.user.modules.elvedex.ui.adapter.PaidServicesAdapter

class PaidServiceClickListener(
        private val adapter: PaidServicesAdapter,
        private val pojo: LocalHelpsPojo
) : View.OnClickListener {

    override fun onClick(view: View) {
        adapter.onClick(pojo)
    }
}

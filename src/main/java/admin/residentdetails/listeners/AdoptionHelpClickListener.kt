/*
 * Shows a help popup below the dashboard's anchor view each time the bound view is clicked. It
 * inflates the popup layout, fills its description text from a string resource and shows it as a
 * dropdown. A new PopupWindow is built on every click, so nothing is kept from one click to the
 * next.
 */
package admin.residentdetails.listeners

import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.selrivo.user.app.AppController
import com.selrivo.user.bah.R
import com.selrivo.user.modules.admin.ui.AdminDashboardActivityKotlin
import com.selrivo.user.utilities.CommonUtility

class AdoptionHelpClickListener(private val activity: AdminDashboardActivityKotlin) :
    View.OnClickListener {
    override fun onClick(v: View) {
        val anchorView = activity.binding.anchorView
        val description = activity.getString(R.string.app_adoption_help)
        val layoutInflater = activity.layoutInflater
        val popupView = layoutInflater.inflate(R.layout.admin_layout_popup, null)
        val popupWindow = PopupWindow(popupView, WRAP_CONTENT, WRAP_CONTENT)
        popupWindow.contentView = popupView
        // Outside-touchable plus focusable lets a tap outside the popup, or the back key, dismiss
        // it.
        popupWindow.isOutsideTouchable = true
        popupWindow.isFocusable = true
        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.white_bg_rounded_no_padding_admin))
        // Elevation is 10dp converted to pixels, so the shadow scales with screen density.
        popupWindow.elevation = CommonUtility.dpToPx(10f, AppController.getAppContext()).toFloat()
        val descView = popupView.findViewById<TextView>(R.id.descView)
        descView.text = description
        popupWindow.showAsDropDown(anchorView)
    }
}

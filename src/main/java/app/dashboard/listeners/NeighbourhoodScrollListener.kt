/*
 * Tracks scrolling through the home screen's extended neighbourhood web view and posts "start" and
 * "end" analytics events to the app event bus. Two fragment flags make each event fire only once:
 * p2pViewVisibleFlag for start and endReachedFlag for end. Nothing here resets either flag.
 */
package app.dashboard.listeners

import android.graphics.Point
import android.graphics.Rect
import android.view.View
import android.webkit.WebView
import androidx.core.widget.NestedScrollView
import com.selrivo.user.app.AppController
import com.selrivo.user.bah.R
import com.selrivo.user.modules.dashboard.ui.fragments.HomeScreenFragment
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.logging.Log
import app.text.AppHelpers

class NeighbourhoodScrollListener(private val scrollView: NestedScrollView, private val fragment: HomeScreenFragment) : View.OnScrollChangeListener {
    override fun onScrollChange(v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val scrollBounds = Rect()
        val offset = Point()
        // The scroll view's hit rect is used as the clip for the visibility test below.
        scrollView.getHitRect(scrollBounds)

        if (!fragment.p2pViewVisibleFlag) {
            // getChildVisibleRect returns true when any part of the web view falls inside the
            // given rect.
            val childVisibleRect = scrollView.getChildVisibleRect(fragment.rootView.findViewById<WebView>(R.id.wvExtendedNeighbourhood), scrollBounds, offset)
            if (childVisibleRect) {
                //P2P VISIBLE START
                fragment.p2pViewVisibleFlag = true
                AppHelpers.postMapEvent("homescreen", CommonUtility.buildKeyValueMap("P2P_Scroll", "start"), AppController.getInstance().eventbus)
                Log.Companion.log(fragment.TAG, AppHelpers.concatObjectToString("Extnded : VISIBLE : ", childVisibleRect))
            }
        }

        //P2P END REACHED
        if (!fragment.endReachedFlag && fragment.extendedViewLoadedFlag) {
            if (scrollView.getChildCount() > 0) {
                val view = scrollView.getChildAt(scrollView.getChildCount() - 1)
                // diff is how far the last child's bottom lies below the visible bottom. For
                // example, a bottom of 3000 with height 1200 and scrollY 1800 gives 0. Only an
                // exact 0 counts as the end.
                val diff: Int = view.bottom - (scrollView.getHeight() + scrollView.getScrollY())
                if (diff == 0) {
                    AppHelpers.postMapEvent("homescreen", CommonUtility.buildKeyValueMap("P2P_Scroll", "end"), AppController.getInstance().eventbus)
                    Log.Companion.log(fragment.TAG, "Extnded : END REACHED")
                    fragment.endReachedFlag = true
                }
            }
        }
    }
}

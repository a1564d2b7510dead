/*
 * Renders the admin dashboard each time its observed value changes. The value is cast to
 * AdminDashboardEntity and loading is turned off. When the entity is present, the header, progress
 * view colors, flat counts, a widget meter and the tile list are filled in on the activity's
 * binding. The widget's type decides how it is shown: either as a five-bar meter picked by value
 * ranges or as a percentage progress view. Click listeners are reattached and the tile list is
 * rebuilt on every update, so the screen reflects only the latest emission.
 */
package admin.residentdetails.listeners

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import app.text.AppHelpers.setAdminImageAndGetBinding as applyDrawable
import app.text.AppHelpers.setAdminImageAndGetBinding as applyDrawableAndGetBinding
import com.selrivo.user.bah.R
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.common.extensions.show
import com.selrivo.user.modules.admin.entity.AdminDashBoardUIModel
import com.selrivo.user.modules.admin.entity.AdminDashboardEntity
import com.selrivo.user.modules.admin.entity.SocietyFlatDetails
import com.selrivo.user.modules.admin.entity.Widgetdetails
import com.selrivo.user.modules.admin.ui.AdminDashboardActivityKotlin
import com.progress.progressview.ProgressView

/**
 * Writes straight into the activity's binding, adapterList and adapter, so it must run on the main
 * thread while that activity's views exist.
 */
class DashboardObserver(private val activity: AdminDashboardActivityKotlin): Observer<Any?> {
    override fun onChanged(t: Any?) {
        // The cast throws ClassCastException if anything other than an AdminDashboardEntity or
        // null is emitted.
        val dashboardEntity = t as AdminDashboardEntity?
        activity.showLoading(false, null)
        // Loading is switched off even for a null value, but a null entity leaves every other view
        // as it was.
        dashboardEntity?.let {
            activity.binding.statsCardLayout.show()
            activity.binding.titleText.text = activity.societyName.uppercase()
            // A new AdoptionHelpClickListener replaces the earlier one on each update, so repeated
            // emissions do not stack listeners.
            activity.binding.headerActionView.setOnClickListener(AdoptionHelpClickListener(activity))

            // The three gradient colors are listed in end, center, start order.
            val colors = intArrayOf(
                ContextCompat.getColor(activity, R.color.admin_gradient_end),
                ContextCompat.getColor(activity, R.color.admin_gradient_center),
                ContextCompat.getColor(activity, R.color.admin_gradient_start)
            )
            //Let's update the progress view colors:
            val progressView: ProgressView = activity.binding.progressView
            // A fresh array sized to the colors is assigned before copying, so the view never
            // shares the local array and the reversal below cannot change it.
            progressView.colors = IntArray(colors.size)
            System.arraycopy(colors, 0, progressView.colors, 0, colors.size)
            // For a FROM_RIGHT view, the copied array is handed to ProgressView.reverse before
            // being applied; any other direction keeps the end, center, start order.
            progressView.colors?.let {
                if (progressView.direction == ProgressView.Direction.FROM_RIGHT ) {
                    ProgressView.reverse(it)
                }
            }
            // applyColors comes after the array is filled and possibly reversed, so the view uses
            // the final order.
            progressView.applyColors()

            // Set before setProgress further down, so the progress set there uses a zero duration.
            activity.binding.progressView.setAnimationDuration(0)
            val societyFlatDetails: SocietyFlatDetails? = dashboardEntity.societyDetails?.societyFlatDetails
            // If societyFlatDetails is null, the safe call yields null and Kotlin's toString on it
            // puts the text "null" into both counts.
            activity.binding.activeFlatCount.text = societyFlatDetails?.activeFlat.toString()
            activity.binding.inactiveFlatCount.text = societyFlatDetails?.inactiveFlat.toString()
            // When the flat details or their widget details are null, neither meter is shown or
            // hidden, so both keep their previous visibility.
            societyFlatDetails?.let { flatDetails ->
                val widgetDetails: Widgetdetails? = flatDetails.widgetdetails
                widgetDetails?.let {
                    // The match ignores case, so "House" or "HOUSE" also selects the five-bar
                    // meter; any other type, empty included, selects the percentage view.
                    if (it.widgetType.lowercase() == "house") {
                        activity.binding.homeBarMeter.show()
                        activity.binding.speedBarMeter.hide()
                        // Each branch below nests five calls: the innermost handles meterBar1 and
                        // returns an object whose meterBar2 goes to the next call, out to
                        // meterBar5 in the outermost applyDrawable. Each bar gets one of three
                        // ids: 2131231679, 2131231680 or 2131231681.
                        val v = it.widgetValue.toDouble()
                        // The five meter bars are filled according to the widget value.
                        when {
                            // Above 45 all five bars get 2131231679. Each 5-point step down moves
                            // one more bar, from meterBar5 toward meterBar1, first to 2131231680
                            // and then, one step later, to 2131231681.
                            v > 45.0 -> {
                                applyDrawable(activity, 2131231679, applyDrawableAndGetBinding(
                                    activity, 2131231679, applyDrawableAndGetBinding(
                                        activity, 2131231679, applyDrawableAndGetBinding(
                                            activity, 2131231679, applyDrawableAndGetBinding(
                                                activity, 2131231679, activity.binding.meterBar1
                                            ).meterBar2
                                        ).meterBar3
                                    ).meterBar4
                                ).meterBar5)
                            }
                            // Bounds are upper-inclusive because when takes the first match: v =
                            // 45.0 fails v > 45.0 and lands here, so only meterBar5 moves to
                            // 2131231680.
                            v <= 45.0 && v > 40.0 -> {
                                applyDrawable(activity, 2131231680, applyDrawableAndGetBinding(
                                    activity, 2131231679, applyDrawableAndGetBinding(
                                        activity, 2131231679, applyDrawableAndGetBinding(
                                            activity, 2131231679, applyDrawableAndGetBinding(
                                                activity, 2131231679, activity.binding.meterBar1
                                            ).meterBar2
                                        ).meterBar3
                                    ).meterBar4
                                ).meterBar5)
                            }
                            // Above 35 up to 40, meterBar5 has advanced to 2131231681 and the
                            // other four still get 2131231679.
                            v <= 40.0 && v > 35.0 -> {
                                applyDrawable(activity, 2131231681, applyDrawableAndGetBinding(
                                    activity, 2131231679, applyDrawableAndGetBinding(
                                        activity, 2131231679, applyDrawableAndGetBinding(
                                            activity, 2131231679, applyDrawableAndGetBinding(
                                                activity, 2131231679, activity.binding.meterBar1
                                            ).meterBar2
                                        ).meterBar3
                                    ).meterBar4
                                ).meterBar5)
                            }
                            // Worked example: v = 32.0 lands here, giving meterBar5 2131231681,
                            // meterBar4 2131231680, and meterBar1 through meterBar3 2131231679.
                            v <= 35.0 && v > 30.0 -> {
                                applyDrawable(activity, 2131231681, applyDrawableAndGetBinding(
                                    activity, 2131231680, applyDrawableAndGetBinding(
                                        activity, 2131231679, applyDrawableAndGetBinding(
                                            activity, 2131231679, applyDrawableAndGetBinding(
                                                activity, 2131231679, activity.binding.meterBar1
                                            ).meterBar2
                                        ).meterBar3
                                    ).meterBar4
                                ).meterBar5)
                            }
                            // Above 25 up to 30, meterBar5 and meterBar4 get 2131231681 and the
                            // first three bars keep 2131231679.
                            v <= 30.0 && v > 25.0 -> {
                                applyDrawable(activity, 2131231681, applyDrawableAndGetBinding(
                                    activity, 2131231681, applyDrawableAndGetBinding(
                                        activity, 2131231679, applyDrawableAndGetBinding(
                                            activity, 2131231679, applyDrawableAndGetBinding(
                                                activity, 2131231679, activity.binding.meterBar1
                                            ).meterBar2
                                        ).meterBar3
                                    ).meterBar4
                                ).meterBar5)
                            }
                            // Above 20 up to 25, meterBar3 is the bar on 2131231680.
                            v <= 25.0 && v > 20.0 -> {
                                applyDrawable(activity, 2131231681, applyDrawableAndGetBinding(
                                    activity, 2131231681, applyDrawableAndGetBinding(
                                        activity, 2131231680, applyDrawableAndGetBinding(
                                            activity, 2131231679, applyDrawableAndGetBinding(
                                                activity, 2131231679, activity.binding.meterBar1
                                            ).meterBar2
                                        ).meterBar3
                                    ).meterBar4
                                ).meterBar5)
                            }
                            // Above 15 up to 20, meterBar3 through meterBar5 get 2131231681.
                            v <= 20.0 && v > 15.0 -> {
                                applyDrawable(activity, 2131231681, applyDrawableAndGetBinding(
                                    activity, 2131231681, applyDrawableAndGetBinding(
                                        activity, 2131231681, applyDrawableAndGetBinding(
                                            activity, 2131231679, applyDrawableAndGetBinding(
                                                activity, 2131231679, activity.binding.meterBar1
                                            ).meterBar2
                                        ).meterBar3
                                    ).meterBar4
                                ).meterBar5)
                            }
                            // Above 10 up to 15, meterBar2 is the bar on 2131231680.
                            v <= 15.0 && v > 10.0 -> {
                                applyDrawable(activity, 2131231681, applyDrawableAndGetBinding(
                                    activity, 2131231681, applyDrawableAndGetBinding(
                                        activity, 2131231681, applyDrawableAndGetBinding(
                                            activity, 2131231680, applyDrawableAndGetBinding(
                                                activity, 2131231679, activity.binding.meterBar1
                                            ).meterBar2
                                        ).meterBar3
                                    ).meterBar4
                                ).meterBar5)
                            }
                            // Above 5 up to 10, only meterBar1 keeps 2131231679.
                            v <= 10.0 && v > 5.0 -> {
                                applyDrawable(activity, 2131231681, applyDrawableAndGetBinding(
                                    activity, 2131231681, applyDrawableAndGetBinding(
                                        activity, 2131231681, applyDrawableAndGetBinding(
                                            activity, 2131231681, applyDrawableAndGetBinding(
                                                activity, 2131231679, activity.binding.meterBar1
                                            ).meterBar2
                                        ).meterBar3
                                    ).meterBar4
                                ).meterBar5)
                            }
                            // Zero and negative values also land here, leaving meterBar1 on
                            // 2131231680 and the other four on 2131231681. A NaN value fails every
                            // comparison, so it matches no branch and leaves the bars unchanged.
                            v <= 5.0 -> {
                                applyDrawable(activity, 2131231681, applyDrawableAndGetBinding(
                                    activity, 2131231681, applyDrawableAndGetBinding(
                                        activity, 2131231681, applyDrawableAndGetBinding(
                                            activity, 2131231681, applyDrawableAndGetBinding(
                                                activity, 2131231680, activity.binding.meterBar1
                                            ).meterBar2
                                        ).meterBar3
                                    ).meterBar4
                                ).meterBar5)
                            }
                        }
                    }
                    else {
                        // The percentage branch swaps which meter is visible.
                        activity.binding.homeBarMeter.hide()
                        activity.binding.speedBarMeter.show()
                        // setProgress takes a fraction, so the value is divided by 100: a
                        // widgetValue of 72 gives 0.72 and the label "72%".
                        activity.binding.progressView.setProgress(it.widgetValue.toFloat() / 100)
                        // toInt drops any fraction, so a value of 72.9 would show as "72%".
                        activity.binding.progressText.text = "${it.widgetValue.toInt()}%"
                        // Reaching or passing bestValue shows the fixed best message; below it,
                        // adoption_flats_message is filled with bestValue followed by a "%" sign.
                        if (it.widgetValue >= it.bestValue)
                            activity.binding.progressMessage.setText(R.string.mygates_best_message)
                        else
                            activity.binding.progressMessage.text = activity.getString(R.string.adoption_flats_message, "${it.bestValue}%")
                    }
                }
            }

            // Both listeners get new instances on every update, replacing the previous ones.
            activity.binding.nonSelrivoUnitsView.setOnClickListener(NonSelrivoUnitsClickListener(activity))
            activity.binding.inviteResidentsView.setOnClickListener(InviteResidentsClickListener(activity))
            // Clearing before the rebuild keeps tiles from piling up across emissions; with no
            // dashboardTiles, the list ends up empty.
            activity.adapterList.clear()
            // Each tile maps to one AdminDashBoardUIModel, kept in the same order.
            dashboardEntity.societyDetails?.dashboardTiles?.forEach {
                activity.adapterList.add(
                    AdminDashBoardUIModel(
                        it.imageUrl,
                        it.blockDesc,
                        it.blockName,
                        it.authorisation,
                        it.action
                    )
                )

            }
            // A full refresh is needed because the whole list was replaced rather than changed
            // item by item.
            activity.adapter.notifyDataSetChanged()
        }
    }
}

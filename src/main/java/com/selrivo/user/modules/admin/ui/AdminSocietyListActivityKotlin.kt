/*
 * Screen that lists the admin's societies and opens the dashboard for the chosen one. onCreate
 * stops early when no user profile is loaded. Otherwise it sets the layout, gets
 * AdminSocietyListViewModel from the shared factory, observes the list and error LiveData, and
 * wires AdapterAdminSocietyList over adapterList. Loading runs through the view model's
 * businessExecutor with AdminSocietyListTask, from onStart and from refreshData, and results reach
 * the screen through SocietyListObserver.
 */
package com.selrivo.user.modules.admin.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import admin.residentdetails.listeners.SocietyListObserver
import admin.residentdetails.listeners.SocietyListToastObserver
import admin.ui.callbacks.AdminSocietyListTask
import com.selrivo.user.app.AppController
import com.selrivo.user.bah.R
import com.selrivo.user.common.ui.MgBaseActivity
import com.selrivo.user.modules.admin.entity.AdminSocietyListItem
import com.selrivo.user.modules.admin.ui.viewmodel.AdminSocietyListViewModel
import com.selrivo.user.modules.admin.ui.viewmodel.AdminViewModelFactory

class AdminSocietyListActivityKotlin : MgBaseActivity() {
    lateinit var viewModel: AdminSocietyListViewModel
    lateinit var adapter: AdapterAdminSocietyList
    /**
     * This list is passed by reference to the adapter, so the click handler indexes the same rows
     * the adapter shows.
     */
    var adapterList = ArrayList<AdminSocietyListItem>()


    /** The error screen's retry reloads the list. */
    override fun onRetry() {
        refreshData()
    }

    fun refreshData() {
        // Shows progress before queuing the load task; onRetry also uses this path.
        showProgress(true, null)
        viewModel.businessExecutor.execute(AdminSocietyListTask.INSTANCE)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without a profile, the method returns before viewModel and adapter are set, which is why
        // onStart has to guard.
        if (AppController.getInstance().userProfile == null) {
            return
        }
        setContentLayout(R.layout.activity_admin_society_list)
        val factory = AdminViewModelFactory.instance
        viewModel = ViewModelProvider(
            this, factory
        )[AdminSocietyListViewModel::class.java]
        // Registering the view model as a lifecycle observer lets it receive this activity's
        // lifecycle events.
        lifecycle.addObserver(viewModel)
        viewModel.adminSocietyList.observe(this, SocietyListObserver(this))
        viewModel.errorMessage.observe(this, SocietyListToastObserver(this))
        findViewById<RecyclerView>(R.id.content_recycler_view).layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        adapter = AdapterAdminSocietyList(
            adapterList,
            this,
            object : AdapterAdminSocietyList.AdapterCallback {
                override fun onClick(view: View?) {
                    // The tag is the position the adapter stored at bind time. The double-bang
                    // throws if the callback ever receives null.
                    var position: Int = view!!.tag as Int
                    val item = adapterList[position]
                    val intent=Intent(this@AdminSocietyListActivityKotlin,AdminDashboardActivityKotlin::class.java)
                    // The society id, name and type go to AdminDashboardActivityKotlin as extras
                    // under these keys.
                    intent.putExtra("ARGS_SOCIETY_ID",item.societyId)
                    intent.putExtra("ARGS_SOCIETY_NAME",item.societyName)
                    intent.putExtra("ARGS_SOCIETY_TYPE",item.societyType)
                    startActivity(intent)

                }
            })
        findViewById<RecyclerView>(R.id.content_recycler_view).adapter = adapter
        // Progress appears here, but no load starts here; onStart, which follows onCreate, queues
        // the task.
        showProgress(true, null)
    }

    override fun onResume() {
        super.onResume()
        if (AppController.getInstance().userProfile == null) {
            return
        }
    }

    override fun onStart() {
        super.onStart()
        // isInitialized is false when onCreate returned early, so the task runs only after full
        // setup. It runs again on every start, including a return from the dashboard.
        if (!::viewModel.isInitialized) {
            return
        }
        viewModel.businessExecutor.execute(AdminSocietyListTask.INSTANCE)
    }

    companion object {
        const val DEFAULT_INT = 0

        /**
         * Runs once when the class is loaded, enabling vector drawables from resources before any
         * instance inflates its layout.
         */
        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
    }
}

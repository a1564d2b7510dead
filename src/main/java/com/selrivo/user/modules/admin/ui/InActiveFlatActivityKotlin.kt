/*
 * Lists the inactive flats of one society and lets the user expand a flat's row. onCreate returns
 * at once when there is no user profile, leaving viewModel unset and no layout. Otherwise it reads
 * the society id, builds the view model, observes inactiveFlatList and errorMessage, and sets up
 * the invite button and the RecyclerView. Then loadFlats shows progress and submits
 * InvalidFlatListTask. A row tap flips that flat's showList flag and redraws the list.
 */
package com.selrivo.user.modules.admin.ui

import admin.residentdetails.listeners.InactiveFlatObserver
import admin.residentdetails.listeners.InviteShareClickListener
import admin.residentdetails.listeners.ProgressMessageObserver
import admin.ui.callbacks.InvalidFlatListTask
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selrivo.user.app.AppController
import com.selrivo.user.bah.R
import com.selrivo.user.common.ui.MgBaseActivity
import com.selrivo.user.modules.admin.entity.Flatlist
import com.selrivo.user.modules.admin.ui.viewmodel.AdminViewModelFactory
import com.selrivo.user.modules.admin.ui.viewmodel.InActiveFlatsViewModel

class InActiveFlatActivityKotlin : MgBaseActivity() {
    lateinit var viewModel: InActiveFlatsViewModel
    lateinit var mAdapter: AdapterInActiveFlat
    private var societyId: String = ""
    /**
     * The adapter is given this list instance, and click handling indexes it by row position.
     */
    val flatList = java.util.ArrayList<Flatlist>()

    /**
     * Loads only when onCreate assigned viewModel, which it skips without a user profile.
     */
    override fun initViews() {
        if (!::viewModel.isInitialized) return
        loadFlats()
    }

    /**
     * Needs viewModel to be assigned first; before that, reading it throws
     * UninitializedPropertyAccessException.
     */
    fun loadFlats() {
        showProgress(true, null)
        viewModel.businessExecutor
            .execute(InvalidFlatListTask( societyId))
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (AppController.getInstance().userProfile == null) {
            return
        }
        setLayout(R.layout.activity_invalid_flats)
        // A missing extra leaves societyId as "", and that empty id is still sent with the task.
        societyId = intent.getStringExtra("ARGS_SOCIETY_ID") ?: ""
        val factory: AdminViewModelFactory = AdminViewModelFactory.instance
        viewModel = ViewModelProvider(
            this,
            factory
        )[InActiveFlatsViewModel::class.java]
        lifecycle.addObserver(viewModel)

        viewModel.inactiveFlatList.observe(this, InactiveFlatObserver(this))
        viewModel.errorMessage.observe(this, ProgressMessageObserver(this))
        findViewById<LinearLayout>(R.id.invite_btn).setOnClickListener(InviteShareClickListener(this))


        findViewById<RecyclerView>(R.id.content_recycler_view)
            .setLayoutManager(LinearLayoutManager(this, LinearLayout.VERTICAL, false))
        mAdapter = AdapterInActiveFlat(
            flatList,
            this@InActiveFlatActivityKotlin,
            object : AdapterInActiveFlat.AdapterCallback {
                override fun onClick(view: View?) {
                    // The row view's tag must be an Int position set by the adapter; a null view
                    // fails the !!, and another tag type fails the cast.
                    val pos = view!!.tag as Int
                    flatList[pos].showList = !flatList[pos].showList
                    // notifyDataSetChanged rebinds every row, so the flipped showList state is
                    // redrawn.
                    mAdapter.notifyDataSetChanged()
                }
            })
        findViewById<RecyclerView>(R.id.content_recycler_view).setAdapter(mAdapter)

        loadFlats()
    }

    override fun onResume() {
        super.onResume()
        if (AppController.getInstance().userProfile == null) {
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0

        init {
            // Runs once when the class is first loaded, before any instance exists, so AppCompat
            // can load vector drawables from resources for this screen.
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

        }
    }
}

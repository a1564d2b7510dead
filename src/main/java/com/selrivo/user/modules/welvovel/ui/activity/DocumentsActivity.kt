/*
 * Shows a list of documents supplied by createIntent and hands user actions to DocumentsViewModel.
 * createIntent packs the documents, user data, revision and read-only flag under keys param1 to
 * param4, and the lazy properties unpack them from the same keys on first use. In onCreate the
 * state and effect observers are attached before the recycler view gets its adapter and the
 * initial SetDocuments action is sent, so the view model's reaction to that action reaches the
 * screen. Adapter clicks either become view effects or open a custom tab.
 */
package com.selrivo.user.modules.welvovel.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.welvovel.listeners.DocumentsEffectObserver
import app.welvovel.listeners.DocumentsStateObserver
import com.selrivo.user.bah.R
import com.selrivo.user.common.ui.CustomTabHelper
import com.selrivo.user.common.ui.MgBaseActivity
import com.selrivo.user.modules.welvovel.entity.response.Document
import com.selrivo.user.modules.welvovel.entity.response.UserMoveInResponse
import com.selrivo.user.modules.welvovel.entity.viewentity.vieweffect.ParentViewEffect
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.DocumentsAction
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.DocumentsViewEffect
import com.selrivo.user.modules.welvovel.ui.activity.viewmodel.DocumentsViewModel
import com.selrivo.user.modules.welvovel.ui.activity.viewmodel.MIMOViewModelFactory
import com.selrivo.user.modules.welvovel.ui.adapter.DocumentsAdapter

class DocumentsActivity : MgBaseActivity() {
    /**
     * Holds views already found by id, so repeated getCachedView calls skip findViewById.
     */
    private val viewCache = mutableMapOf<Int, View>()
    private val viewModelFactory: MIMOViewModelFactory = MIMOViewModelFactory.instance
    val viewModel by lazy { ViewModelProvider(this, viewModelFactory).get(DocumentsViewModel::class.java) }
    /**
     * The intent must carry extras: the !! calls fail if it has none, so start this screen through
     * createIntent.
     */
    private val documents: ArrayList<Document> by lazy { intent!!.extras!!.getParcelableArrayList<Document>("param1") as ArrayList<Document> }
    val userData: UserMoveInResponse by lazy { intent!!.extras!!.getParcelable("param2") as UserMoveInResponse }
    /**
     * Revision defaults to an empty string and the read-only flag below to false when their keys
     * are absent.
     */
    val revision: String by lazy { intent!!.extras!!.getString("param3", "") as String }
    private val isReadOnly: Boolean by lazy { intent!!.extras!!.getBoolean("param4", false) }
    /**
     * Built on first access in onCreate; the read-only flag is fixed for the adapter's lifetime.
     */
    val adapter: DocumentsAdapter by lazy { DocumentsAdapter(isReadOnly, object : DocumentsAdapter.ClickListener {
        override fun onItemClick(position: Int) {
            viewModel.emitEffect(DocumentsViewEffect.OpenDocumentsDialog(position))
        }

        override fun onAttachmentClick(image: String, position: Int, overlay: Boolean) {
            // With overlay true the image goes to an in-app preview effect with its position; with
            // false the image string opens in a custom tab from this activity.
            if (overlay) {
                viewModel.emitEffect(ParentViewEffect.ShowImagePreview(image, position))
            } else {
                CustomTabHelper.openCustomTab(image, this@DocumentsActivity)
            }
        }
    }) }
    fun loadData() {
        // Requests the application data by flat id and move-in id, sending an empty id when none
        // is available.
        viewModel.handleAction(DocumentsAction.GetMoveInApplicationData(userData.moveInData.flatid, userData?.moveInData?.id ?: ""))
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayout(R.layout.activity_documents)
        lifecycle.addObserver(viewModel)
        viewModel.viewState.observe(this, DocumentsStateObserver(this))
        viewModel.viewEffects.observe(this, DocumentsEffectObserver(this))
        (getCachedView(R.id.recyclerView) as RecyclerView).adapter = adapter
        viewModel.handleAction(DocumentsAction.SetDocuments(documents, userData, revision))
    }






    /**
     * The first call for an id runs findViewById and stores the result; later calls return the
     * stored view.
     */
    fun getCachedView(id: Int): View? {
        viewCache[id] = viewCache[id] ?: findViewById<View>(id)
        return viewCache[id]
    }

    companion object {
        fun createIntent(context: Context, documents: List<Document>, userData: UserMoveInResponse, revision: String, isReadOnly: Boolean): Intent {
            val intent = Intent(context, DocumentsActivity::class.java)
            // Copied into an ArrayList because putParcelableArrayListExtra takes that type.
            val documentsParcel = ArrayList<Document>().also { it.addAll(documents) }
            intent.putParcelableArrayListExtra("param1", documentsParcel)
            intent.putExtra("param2", userData)
            intent.putExtra("param3", revision)
            intent.putExtra("param4", isReadOnly)
            return intent
        }
    }
}

/*
 * Shows one applicant's details taken from the launching intent, with approve, reject, edit and
 * call actions, family, owner and document lists, and request-time text. onCreate first registers
 * observers on the view model's applicantDetails, errorMessage and statusUpdateResult LiveData. It
 * then gives each RecyclerView an adapter over one of the activity's own lists and fills the
 * header views from the Applicant. Last, it shows the progress bar and submits an
 * ApproveResidentRequest on viewModel.businessExecutor, but only when the stored profile has both
 * a userid and an activeFlat.
 */
package com.selrivo.user.modules.admin.ui

import android.view.View
import admin.residentdetails.listeners.ApplicantApproveClickListener
import admin.residentdetails.listeners.ApplicantCallClickListener
import admin.residentdetails.listeners.ApplicantDetailsObserver
import admin.residentdetails.listeners.ApplicantEditClickListener
import admin.residentdetails.listeners.ApplicantRejectClickListener
import admin.residentdetails.listeners.ErrorMessageObserver
import admin.residentdetails.listeners.RejectResponseObserver
import admin.ui.callbacks.ApproveResidentRequest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.text.AppHelpers
import com.selrivo.user.app.AppController
import com.selrivo.user.bah.R
import com.selrivo.user.common.extensions.show
import com.selrivo.user.common.ui.CustomTabHelper
import com.selrivo.user.common.ui.MgBaseActivity
import com.selrivo.user.modules.admin.entity.Applicant
import com.selrivo.user.modules.admin.entity.ApplicantDetails
import com.selrivo.user.modules.admin.entity.BasicDetails
import com.selrivo.user.modules.admin.ui.viewmodel.AdminViewModelFactory
import com.selrivo.user.modules.admin.ui.viewmodel.ApplicantDetailViewModel
import com.selrivo.user.modules.admin.ui.viewmodel.FlatMemberAdapter
import com.selrivo.user.modules.welvovel.entity.response.PhotoObject
import com.selrivo.user.modules.welvovel.ui.adapter.DocumentsShowAdapter
import com.selrivo.user.modules.shared.viewmodels.NetworkResponseData
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ApplicantDetailActivity : MgBaseActivity() {
    private lateinit var layoutManagerFamily: LinearLayoutManager
    private lateinit var layoutManagerOwner: LinearLayoutManager
    lateinit var flatMemberAdapter: FlatMemberAdapter
    lateinit var ownerAdapter: FlatMemberAdapter
    lateinit var documentsAdapter: DocumentsShowAdapter
    var selectedFlatId: String? = null
    /**
     * The shared factory instance decides how ViewModelProvider builds ApplicantDetailViewModel,
     * so it must be ready before viewModel is first read.
     */
    private val viewModelFactory: AdminViewModelFactory = AdminViewModelFactory.instance
    val viewModel: ApplicantDetailViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[ApplicantDetailViewModel::class.java]
    }
    /**
     * Read once, on first access in onCreate; the !! throws if the intent has no "param1"
     * parcelable, so callers should build the intent with createIntent.
     */
    val applicant: Applicant by lazy { intent.extras?.getParcelable("param1")!! }
    /**
     * A missing "societyid" extra becomes an empty string, never null.
     */
    val societyID: String by lazy { intent.getStringExtra("societyid") ?: "" }
    private val networkResponseObserver: Observer<Any?> = RejectResponseObserver( this@ApplicantDetailActivity)
    /**
     * The adapters are handed these exact list instances, so rows come from whatever is placed in
     * these lists.
     */
    val familyMembers: ArrayList<BasicDetails> = ArrayList<BasicDetails>()
    val ownerMembers: ArrayList<BasicDetails> = ArrayList<BasicDetails>()
    val documents: ArrayList<PhotoObject> = ArrayList<PhotoObject>()

    /**
     * Left empty; all setup is done in onCreate.
     */
    override fun initViews() {
    }

    /**
     * Returns findViewById(id) directly, so every call does a fresh lookup.
     */
    fun `_$_findCachedViewById`(id: Int): View? = findViewById(id)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayout(R.layout.activity_approve_new_resident)
        lifecycle.addObserver(viewModel)
        // Removing the same observer instance before observe means it is attached only once to
        // each LiveData. These observers are property initializers, so they already exist here
        // even though some are declared below onCreate.
        viewModel.applicantDetails.removeObserver(applicantDetailsObserver)
        viewModel.applicantDetails.observe(this@ApplicantDetailActivity, applicantDetailsObserver)
        viewModel.errorMessage.removeObserver(errorMessageObserver)
        viewModel.errorMessage.observe(this@ApplicantDetailActivity,
            errorMessageObserver
        )
        viewModel.statusUpdateResult.removeObserver(networkResponseObserver);
        viewModel.statusUpdateResult.observe(this@ApplicantDetailActivity, networkResponseObserver)

        // Each RecyclerView gets its own vertical, non-reversed LinearLayoutManager, because one
        // layout manager cannot be attached to two RecyclerViews.
        layoutManagerFamily = LinearLayoutManager(this@ApplicantDetailActivity, LinearLayout.VERTICAL, false)
        layoutManagerOwner = LinearLayoutManager(this@ApplicantDetailActivity, LinearLayout.VERTICAL, false)
        findViewById<RecyclerView>(R.id.rvFLatMembers).setLayoutManager(layoutManagerFamily)
        findViewById<RecyclerView>(R.id.rvOwners).setLayoutManager(layoutManagerOwner)


        // One divider decoration is shared by both member lists; the !! fails fast if the drawable
        // cannot be loaded.
        val divider = ViewDivider(
            ContextCompat.getDrawable(
                AppController.getAppContext(),
                R.drawable.view_divider
            )!!
        )


        flatMemberAdapter = FlatMemberAdapter(familyMembers, this@ApplicantDetailActivity, flatMemberClickListner)
        ownerAdapter = FlatMemberAdapter(ownerMembers, this@ApplicantDetailActivity, flatMemberClickListner)
        documentsAdapter = DocumentsShowAdapter(listener)
        documentsAdapter.submitList(documents)
        findViewById<RecyclerView>(R.id.rvFLatMembers).setAdapter(flatMemberAdapter)
        // Index -1 appends the divider after any decorations the RecyclerView already has.
        findViewById<RecyclerView>(R.id.rvFLatMembers).addItemDecoration(divider, -1)

        findViewById<RecyclerView>(R.id.rvOwners).setAdapter(ownerAdapter)
        findViewById<RecyclerView>(R.id.rvOwners).addItemDecoration(divider, -1)

        findViewById<RecyclerView>(R.id.recyclerView).setAdapter(documentsAdapter)

        if (!TextUtils.isEmpty(applicant.uname)) {
            findViewById<AppCompatTextView>(R.id.textView41).setText(applicant.uname)
        }
        if (!TextUtils.isEmpty(applicant.mobile)) {
            // The call action is attached only when a mobile number exists, so an applicant
            // without one has no click handler on cl1.
            findViewById<ConstraintLayout>(R.id.cl1).setOnClickListener(ApplicantCallClickListener(this@ApplicantDetailActivity))
        }
        if (!TextUtils.isEmpty(applicant.email)) {
            findViewById<AppCompatTextView>(R.id.textView44).setText(applicant.email)
        }
        if (!TextUtils.isEmpty(applicant.bname)) {
            // The label depends on utype: "O" gives "Owner,", "T" gives "Tenant,", any other
            // non-empty value gives "Multi-Tenant,", and an empty utype gives "". For example,
            // utype "T" with bname "B" and fname "101" passes "Tenant,", a space, and the bname
            // and fname joined by a space. Without fname only bname is used, and nothing is set
            // when bname is empty.
            val type: String = if (!TextUtils.isEmpty(applicant.utype)) {
                if ("O" == applicant.utype) "Owner," else if ("T" == applicant.utype) "Tenant," else "Multi-Tenant,"
            } else ""
            val name: String = applicant.bname
            val result = AppHelpers.concatThreeStrings(
                type, " ",
                if (!TextUtils.isEmpty(applicant.fname)) AppHelpers.concatThreeStrings(
                    applicant.bname, " ", applicant.fname
                ) else name
            )
            findViewById<AppCompatTextView>(R.id.textView45).setText(result)
        }
        findViewById<ConstraintLayout>(R.id.cl3).setOnClickListener(
            ApplicantEditClickListener(
                this@ApplicantDetailActivity
            )
        )

        if (!TextUtils.isEmpty(applicant.requestTime)) {
            // Request time is in seconds; shown as "time • date"
            val date = Date(applicant.requestTime.toLong() * 1000)
            // Locale.ENGLISH keeps month names and the AM/PM marker in English whatever the device
            // language; "hh" is the 12-hour clock, and the device's default time zone is used.
            val dateFormat = SimpleDateFormat("dd MMM", Locale.ENGLISH)
            val timeFormat = SimpleDateFormat("hh:mm a", Locale.ENGLISH)
            findViewById<AppCompatTextView>(R.id.statusSpannable).setText(
                timeFormat.format(date) + " \u2022 " + dateFormat.format(date)
            )
        }
        findViewById<AppCompatTextView>(R.id.tvApprove).setOnClickListener(
            ApplicantApproveClickListener(
                this@ApplicantDetailActivity
            )
        )
        findViewById<AppCompatTextView>(R.id.tvReject).setOnClickListener(
            ApplicantRejectClickListener(
                this@ApplicantDetailActivity
            )
        )

        val progressBar = findViewById<ProgressBar>(R.id.progressBarLayout)
        // The bar is shown before the request is submitted; when userid or activeFlat is missing,
        // nothing is submitted.
        progressBar.show()
        val profile = AppController.getInstance().userProfile
        val userid = profile?.userid
        if (userid != null) {
            // activeFlat is read from the profile again rather than from the profile local above.
            val activeFlat = AppController.getInstance().userProfile?.activeFlat
            if (activeFlat != null) {
                viewModel.businessExecutor.execute(
                    ApproveResidentRequest(
                        applicant.userid,
                        applicant.flatid,
                        applicant.utype,
                        userid,
                        activeFlat
                    )
                )
            }
        }

    }

    /**
     * Both member adapters share this listener, so a call tap in either list dials that row's
     * mobile.
     */
    val flatMemberClickListner: FlatMemberAdapter.ButtonClickListner = object : FlatMemberAdapter.ButtonClickListner {
        override fun onCallClicked(basicDetails: BasicDetails) {
            dialPhoneNumber(basicDetails.mobile)
        }

    }

    val listener:DocumentsShowAdapter.OnClick = object: DocumentsShowAdapter.OnClick{
        // pos indexes the activity's documents list; true shows the URL in an image dialog with
        // R.drawable.replacement, and false opens it in a custom tab.
        override fun onItemClick(pos: Int, imageOrPdf: Boolean) {
            if (imageOrPdf)
                showImageDialog(documents[pos].url, R.drawable.replacement)
            else
                CustomTabHelper.openCustomTab(documents[pos].url, this@ApplicantDetailActivity)
        }

    }

    /**
     * Treats the input as seconds since the epoch and formats it as day, English short month and
     * year; non-numeric input throws NumberFormatException.
     */
    fun formatTimestamp(timeStamp: String): String {
        val secondsTimestamp = timeStamp.toLong()
        val tsInMill = Date(secondsTimestamp * 1000)
        return SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(tsInMill)
    }

    private val applicantDetailsObserver: Observer<Any?> =
        ApplicantDetailsObserver(this)

    private val errorMessageObserver = ErrorMessageObserver(this)

    companion object {
        // The extra keys here are the same ones the lazy applicant and societyID properties read.
        fun createIntent(
            context: Context,
            applicant: Applicant,
            societyID: String
        ): Intent {
            val intent = Intent(context, ApplicantDetailActivity::class.java)
            intent.putExtra("param1", applicant)
            intent.putExtra("societyid", societyID)
            return intent

        }
    }
}

package com.selrivo.user.modules.dorrivan.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrivo.user.bah.R;
import com.selrivo.user.common.navigation.model.EditFrequentGuestModel;
import com.selrivo.user.common.ui.MgBaseActivity;
import com.selrivo.user.modules.dorrivan.ui.pojo.FrequentEntryLogDetail;
import com.selrivo.user.modules.dorrivan.ui.pojo.GatepassDetail;
import com.selrivo.user.modules.dorrivan.ui.viewmodel.DorriVanViewModelFactory;
import com.selrivo.user.modules.dorrivan.ui.viewmodel.FrequentLogDetailViewModel;
import com.selrivo.user.modules.visitors.entity.ShareInviteModel;

import app.dorrivan.listeners.FrequentEntryLogDateObserver;
import app.dorrivan.listeners.InviteUpdateObserver;

/**
 * The entry log of a frequent (recurring) invitation or gate message: who it lets in, for which
 * window, and each entry and exit so far. The header's buttons edit the window, call the visitor
 * and share the code. Opened for a result (1213): a changed invitation sets RESULT_OK.
 */
public class FrequentEntryLogActivity extends MgBaseActivity {

    public static final String EXTRA_INVITATION_ID = "invitationId";
    public static final String EXTRA_GATHERING_ID = "gatheringId";
    public static final String EXTRA_SHARE_INVITE = "shareInviteModel";

    /** The invitation whose log is shown; the gathering (gate message) id when there is none. */
    public String entryId;
    public String gatheringId;
    @Nullable
    public ShareInviteModel shareInviteModel;
    @Nullable
    public FrequentEntryLogDetail entryLogDetail;
    /** The new entry window picked with the edit button, in milliseconds. */
    public long startTime;
    public long endTime;
    public FrequentLogDetailViewModel detailViewModel;
    public FrequentEntryLogAdapter adapter;
    public RecyclerView entryList;

    public static Intent createIntent(Context context, @Nullable String invitationId, @Nullable String gatheringId,
                                      @Nullable ShareInviteModel shareInviteModel) {
        Intent intent = new Intent(context, FrequentEntryLogActivity.class);
        intent.putExtra(EXTRA_INVITATION_ID, invitationId);
        intent.putExtra(EXTRA_GATHERING_ID, gatheringId);
        intent.putExtra(EXTRA_SHARE_INVITE, shareInviteModel);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        gatheringId = intent.getStringExtra(EXTRA_GATHERING_ID);
        entryId = intent.getStringExtra(EXTRA_INVITATION_ID);
        if (entryId == null) {
            entryId = gatheringId;
        }
        shareInviteModel = intent.getParcelableExtra(EXTRA_SHARE_INVITE);
        setContentLayout(R.layout.activity_frequent_entry_log);
        entryList = findViewById(R.id.entryLogList);
        entryList.setLayoutManager(new LinearLayoutManager(this));
        detailViewModel = new ViewModelProvider(this, DorriVanViewModelFactory.instance).get(FrequentLogDetailViewModel.class);
        getLifecycle().addObserver(detailViewModel);
        // On the bus now: onCreate asks for the entry log below, and an answer before onStart would be lost.
        detailViewModel.onStart(this);
        detailViewModel.frequentLogDetails.observe(this, this::showEntryLog);
        detailViewModel.inviteInfoList.observe(this, new InviteUpdateObserver(this));
        navigationCallbackViewModel.frequentDateChangeLiveData.observe(this, new FrequentEntryLogDateObserver(this));
        showLoading(true, null);
        detailViewModel.loadFrequentLogDetails(entryId, gatheringId);
    }

    public void showEntryLog(@Nullable FrequentEntryLogDetail detail) {
        showLoading(false, null);
        if (detail == null) {
            return;
        }
        entryLogDetail = detail;
        adapter = new FrequentEntryLogAdapter(this, detail, adapterCallback);
        // The header row (the pass with its edit and delete buttons) above the entries, no footer.
        adapter.mode = 301;
        entryList.setAdapter(adapter);
    }

    public final FrequentEntryLogAdapter.AdapterCallback adapterCallback = new FrequentEntryLogAdapter.AdapterCallback() {
        @Override
        public void onGatepassClicked(GatepassDetail gatepassDetail) {
        }

        /** Picks a new entry window; the answer comes back through FrequentEntryLogDateObserver. */
        @Override
        public void onEditClicked() {
            if (entryLogDetail == null) {
                return;
            }
            long start = entryLogDetail.getStartTime() == null ? System.currentTimeMillis() : entryLogDetail.getStartTime() * 1000;
            long end = entryLogDetail.getEndTime() == null ? start : entryLogDetail.getEndTime() * 1000;
            navigationViewModel.navigationLiveData.postValue(new EditFrequentGuestModel("FrequentEntryLogActivity",
                    FrequentEntryLogActivity.this, start, end, entryLogDetail.gatheringId, activeFlat));
        }

        @Override
        public void onShareCodeClicked() {
            if (entryLogDetail != null) {
                com.selrivo.user.utilities.PlayUtils.shareText(FrequentEntryLogActivity.this,
                        getString(R.string.frequent_entry_share_code, entryLogDetail.getPasscode()));
            }
        }

        @Override
        public void onCallClicked() {
            if (entryLogDetail != null && entryLogDetail.getVisitorMobile() != null) {
                startActivity(new Intent(Intent.ACTION_DIAL, android.net.Uri.parse("tel:" + entryLogDetail.getVisitorMobile())));
            }
        }

        @Override
        public void onDeleteClicked() {
        }
    };
}

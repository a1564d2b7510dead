/*
 * Shows a checkable list of recent contacts for a guest invite and keeps its checked rows in step
 * with the invite list held by a view model shared through the activity. onCreateView inflates the
 * layout and binds the view fields, which the observers added in onActivityCreated then use.
 * Contact lists from the view model are copied into contacts and shown through a new adapter.
 * Search, loading and sent-invite events adjust filtering, scrolling and check marks. Checking or
 * unchecking a row sends a ModifyInviteData back to the view model. The contacts list is saved
 * with the instance state and restored in onCreate.
 */
package com.selrivo.user.modules.visitors.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.LongSparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.selrivo.user.bah.R;
import com.selrivo.user.common.tasks.ContactModel;
import com.selrivo.user.common.ui.CommonBaseFragment;
import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.modules.shared.viewmodels.ListMetaLiveData;
import com.selrivo.user.modules.visitors.ui.adapter.ContactCustomAdapter;
import com.selrivo.user.modules.visitors.ui.viewmodels.GuestInviteViewModel;
import com.selrivo.user.modules.visitors.ui.viewmodels.RecentContactsLoadTask;
import com.selrivo.user.modules.visitors.ui.viewmodels.ModifyInviteData;
import com.selrivo.user.modules.visitors.ui.viewmodels.SearchContactData;
import com.selrivo.user.modules.visitors.ui.viewmodels.SendInviteData;
import com.selrivo.user.modules.visitors.ui.viewmodels.VisitorViewModelFactory;
import com.selrivo.user.utilities.logging.Log;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the recent contacts that can be picked for a guest invite.
 */
public class GuestInviteRecentContactFragment extends CommonBaseFragment {
    /**
     * Set in onAttach, onCreateView and onActivityCreated, and handed to each new adapter as its
     * context.
     */
    public Activity activity9;
    public Unbinder unbinder;

    public GuestInviteViewModel viewModel;
    public ContactCustomAdapter adapter;
    /**
     * Backing list handed to every adapter. It is cleared and refilled on each delivery rather
     * than replaced, and is restored from saved state in onCreate.
     */
    public ArrayList<ContactModel> contacts = new ArrayList<>();
    /**
     * Map from contactId to checked flag, taken from the current adapter when a sent invite
     * arrives.
     */
    public LongSparseArray<Boolean> selectedContacts;
    /**
     * Last non-null flat delivered by the view model. Phone hiding only takes effect if it has
     * arrived before the contact list.
     */
    public Flat flat;

    @BindView(R.id.bottom_sheet_calender)
    public ConstraintLayout calenderSheet;
    @BindView(R.id.calendarView)
    public MaterialCalendarView calenderView;
    @BindView(R.id.proressBarLayout)
    public RelativeLayout progressbarLayout;
    @BindView(R.id.progress_bar)
    public ProgressBar progressBar;
    @BindView(R.id.errorMessageView)
    public TextView errorMessageView;
    @BindView(R.id.listEmptyLayout)
    public RelativeLayout listEmptyLayout;
    @BindView(R.id.list_multi)
    public RecyclerView listView;
    @BindView(R.id.layout_no_result)
    public RelativeLayout noResultLayout;
    @BindView(R.id.text_no_result_found)
    public TextView noResultText;
    @BindView(R.id.empty_state_text)
    public TextView emptyStateMessage;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The view model is obtained with the owner from getActivity(), so fragments using the same owner
        // share its state. Observers are tied to the view lifecycle, so they stop when the view is
        // destroyed.
        super.onActivityCreated(savedInstanceState);
        activity9 = getActivity();
        viewModel = new ViewModelProvider(getActivity(), VisitorViewModelFactory.INSTANCE).get(GuestInviteViewModel.class);
        viewModel.recentContacts.observe(getViewLifecycleOwner(), new Observer<List<ContactModel>>() {
            @Override
            public void onChanged(@Nullable List<ContactModel> ls) {
                Log.instance.debug("GuestInviteRecentContactFragment", "getRecentContactsListSuccess: onChanged");
                // A null list is ignored, so the rows already shown stay as they are.
                if (ls != null) {
                    contacts.clear();
                    // Phone numbers are hidden when the flat makes the guest number optional
                    if(flat != null && "1".equals(flat.getGuestNumberOptional())) {
                        for (ContactModel model : ls) {
                            // This clears the phone on the same objects held in the live data's
                            // value, not on copies.
                            model.phone =null;
                        }
                    }
                    contacts.addAll(ls);
                    // A new adapter replaces the old one on every delivery. The search and invite
                    // observers act only on the current adapter and do nothing before the first
                    // one exists.
                    adapter = new ContactCustomAdapter(activity9, contacts, checkListCallback);
                    listView.setAdapter(adapter);
                    // The empty-state layout is shown only when the delivered list has zero
                    // contacts.
                    if (contacts.size() > 0) {
                        listEmptyLayout.setVisibility(View.GONE);
                    } else {
                        listEmptyLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        viewModel.searchContactData.observe(getViewLifecycleOwner(), new Observer<SearchContactData>() {
            @Override
            public void onChanged(@Nullable SearchContactData searchContactData) {
                // Only events whose tabSelected equals 1 are handled here. Others are ignored by
                // this fragment.
                if (searchContactData != null && searchContactData.tabSelected == 1) {
                    if (searchContactData.isSearchActive) {
                        // Nested scrolling stays off while searching. Ending a search only turns
                        // it back on and does not clear the adapter's filter.
                        listView.setNestedScrollingEnabled(false);
                        if(adapter != null) {
                            adapter.getFilter().filter(searchContactData.query);
                        }
                    } else {
                        listView.setNestedScrollingEnabled(true);
                    }
                }
            }
        });

        viewModel.isLoading.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean isLoading) {
                // A null loading flag changes nothing.
                if(isLoading != null) {
                    if(isLoading) {
                        listView.setNestedScrollingEnabled(false);
                    } else {
                        listView.setNestedScrollingEnabled(true);
                    }
                }
            }
        });
        viewModel.sendInviteData.observe(getViewLifecycleOwner(), new Observer<SendInviteData>() {
            @Override
            public void onChanged(@Nullable SendInviteData ls) {
                if (ls != null) {
                    if (adapter != null) {
                        selectedContacts = adapter.checkedItems;
                        // Every existing key is set to FALSE rather than removed. The invite loop
                        // below then marks only the invited contacts TRUE. For example, {5:true,
                        // 8:true} with invites for contact 8 and one contact with id -1 becomes
                        // {5:false, 8:true}.
                        for (int i = 0; i < selectedContacts.size(); i++) {
                            long key = selectedContacts.keyAt(i);
                            selectedContacts.put(key, Boolean.FALSE);
                        }
                        for (ContactModel model : ls.invites) {
                            // Invite entries with contactId -1 match no row, so they are skipped.
                            if (model.contactId == -1) {
                                continue;
                            }
                            if (selectedContacts != null) {
                                selectedContacts.put(model.contactId, Boolean.TRUE);
                            }
                        }
                        adapter.checkedItems=selectedContacts;
                        // Redraws every row so the new check marks show.
                        adapter.notifyDataSetChanged();
                    }
                }

            }
        });
        viewModel.flat.observe(getViewLifecycleOwner(), new Observer<Flat>() {
            @Override
            public void onChanged(@Nullable Flat flatObj) {
                // A null flat keeps the previous one.
                if (flatObj != null) {
                    flat = flatObj;
                }
            }
        });
        // Called after all observers are registered, so the flat it loads reaches the flat
        // observer while the view is active.
        viewModel.loadFlat();
        // Recent contacts are loaded by a task on the view model's business executor, not on this
        // thread.
        viewModel.getBusinessExecutor().execute(new RecentContactsLoadTask(viewModel));
        // The meta is only set when the shared view model holds no contact list yet, so a list
        // already loaded, for example after recreation, leaves it untouched.
        if (viewModel.recentContacts.getValue() == null) {
            viewModel.recentContactsMeta.setValue(new ListMetaLiveData(1, null));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Stores the activity before any view exists.
        this.activity9 = activity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.instance.debug("GuestInviteRecentContactFragment", "onCreate");
        if (savedInstanceState != null) {
            // Restores the list written under the same key in onSaveInstanceState.
            contacts = savedInstanceState.getParcelableArrayList("contactsList");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Log.instance.debug("GuestInviteRecentContactFragment", "onCreateView");
        if (getActivity() != null) {
            activity9 = getActivity();
        }
        // Inflated with a null parent, so the container passed in is not used and the root gets no
        // parent layout params.
        View root = getLayoutInflater().inflate(R.layout.fragment_invite_recent_contact, null, false);
        // Binding must happen before listView and emptyStateMessage are used below. The returned
        // unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, root);
        final Context context = getActivity();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        listView.setLayoutManager(linearLayoutManager);
        emptyStateMessage.setText(getString(R.string.local_service_list_empty_state));
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view field. Calling it a second time on the same binding throws
        // IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under the key that onCreate reads back.
        outState.putParcelableArrayList("contactsList", contacts);
    }

    /**
     * Passed to every adapter built in the recent-contacts observer. Search results are ignored,
     * and check changes are posted to the view model's modifyInviteData.
     */
    public ContactCustomAdapter.AdapterCheckListCallback checkListCallback = new ContactCustomAdapter.AdapterCheckListCallback() {
        @Override
        public void onSearchResult(boolean isAdapterEmpty, String filterText) {
        }

        @Override
        public void onContactUnchecked(ContactModel contact) {
            // Unchecking sends isAdded false and checking sends true. Each event carries a
            // single contact.
            ModifyInviteData modifyInviteData = new ModifyInviteData();
            modifyInviteData.contact = contact;
            modifyInviteData.isAdded = false;
            viewModel.modifyInviteData.setValue(modifyInviteData);
        }

        @Override
        public void onContactChecked(ContactModel contact) {
            ModifyInviteData modifyInviteData = new ModifyInviteData();
            modifyInviteData.contact = contact;
            modifyInviteData.isAdded = true;
            viewModel.modifyInviteData.setValue(modifyInviteData);
        }
    };


}

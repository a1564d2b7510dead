/*
 * Lets the user pick up to three security alert contacts from the device contacts. Contacts
 * already on the alert list arrive in the "contactData" extra. They seed both the picked list and
 * the adapter's conflict list. The adapter is built over allContacts, which is empty on a fresh
 * create and is filled through the observer on fetchedContacts after permission is granted. Search
 * text drives the adapter's filter. The callback keeps the summary of picks, the limit message and
 * the empty-search view in step with row taps.
 */
package com.selrivo.user.modules.dorrivan.ui;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.StyleSpan;
import android.util.LongSparseArray;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrivo.user.bah.R;
import com.selrivo.user.common.tasks.ContactModel;
import com.selrivo.user.common.ui.MgBaseActivity;
import com.selrivo.user.databinding.ActivityContactListBinding;
import com.selrivo.user.modules.dorrivan.ui.viewmodel.DorriVanViewModelFactory;
import com.selrivo.user.modules.dorrivan.ui.viewmodel.SecurityAlertContactViewModel;
import com.selrivo.user.modules.visitors.ui.viewmodels.ContactPickerViewModel;
import com.selrivo.user.modules.visitors.ui.viewmodels.GuestInviteViewModel;
import com.selrivo.user.modules.visitors.ui.viewmodels.VisitorViewModelFactory;
import com.selrivo.user.utilities.CommonUtility;
import com.selrivo.user.utilities.logging.Log;

import app.dorrivan.listeners.SelectContactsDoneClickListener;
import app.dorrivan.listeners.GuestInviteClickListener;
import app.dorrivan.listeners.SecurityContactsObserver;
import app.dorrivan.listeners.SecurityContactPermissionListener;

import java.util.ArrayList;

public class SelectSecurityAlertContactActivity extends MgBaseActivity {
    public ActivityContactListBinding binding;
    public ContactPickerViewModel contactPickerViewModel;
    public SecurityContactListAdapter adapter;
    public GuestInviteViewModel guestInviteViewModel;
    /**
     * Shared with the adapter as its initial displayed list. onResume reloads contacts while it is
     * still empty.
     */
    public final ArrayList<ContactModel> allContacts = new ArrayList<>();
    /**
     * Current picks shown in the summary line. onContactAdded keeps it to at most three.
     */
    public final ArrayList<ContactModel> selectedContacts = new ArrayList<>();
    /**
     * Entries from the "contactData" extra. They are handed to the adapter as its selectedContacts
     * and are trimmed by phone when a pick is removed.
     */
    public ArrayList<ContactModel> alertContacts = new ArrayList<>();
    /**
     * Uptime of the last recorded scroll, updated at most once per 500 ms.
     */
    public long lastScrollTime;
    /**
     * Running sum of vertical scroll deltas, so scrolling down and back up nets to zero.
     */
    public int scrollDistance;
    /**
     * Receives the adapter's and row listeners' events and updates the picks, the alert list and
     * this screen's views.
     */
    public SecurityContactListAdapter.AdapterCheckListCallbackSecurity callback = new SecurityContactListAdapter.AdapterCheckListCallbackSecurity() {
        @Override
        public void onEmptyStateChanged(boolean show, String query) {
            // Without contacts permission the empty-search view is left untouched, so it does not
            // cover the permission-denied layout.
            if (CommonUtility.hasContactsPermission(getApplicationContext())) {
                if (show) {
                    binding.emptyStateLayout.getRoot().setVisibility(View.VISIBLE);
                    // For the query "jo" this builds: No contact with name "jo" found, with the
                    // quoted part, quotes included, styled bold.
                    SpannableStringBuilder text = new SpannableStringBuilder("No contact with name ");
                    SpannableStringBuilder boldText = new SpannableStringBuilder("\"" + query + "\"");
                    boldText.setSpan(new StyleSpan(0x0001), 0, boldText.length(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
                    text.append(boldText);
                    text.append(" found");
                    binding.emptyStateLayout.textNoResultFound.setText(text);
                } else {
                    binding.emptyStateLayout.getRoot().setVisibility(View.GONE);
                    binding.emptyStateLayout.textNoResultFound.setText("");
                }
            }
        }

        @Override
        public void onContactRemoved(ContactModel contactModel) {
            // Removal uses equals, so only a matching picked entry is dropped.
            selectedContacts.remove(contactModel);
            refreshSelectedContacts();
            binding.tvMsgMaxLimit.setVisibility(View.GONE);

            // Drops every alert entry with the same phone. The i-- recheck stops the entry that
            // slides into the freed index from being skipped. The adapter is then pointed at the
            // trimmed list and its count.
            for (int i = 0; i < alertContacts.size(); i++) {
                if (contactModel.phone.equals(alertContacts.get(i).phone)) {
                    alertContacts.remove(alertContacts.get(i));
                    i--;
                    adapter.selectedContacts = alertContacts;
                    adapter.selectedCount = adapter.selectedContacts.size();
                }
            }

            checkedStates = adapter.checkedStates;
            adapter.checkedStates = checkedStates;
            // Rebinds every row so checks and dimming reflect the trimmed lists.
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onContactAdded(ContactModel contactModel) {
            // With three picks already held, the new contact is not added and the limit message
            // shows. A fourth tap leaves exactly three picks.
            if (selectedContacts.size() >= 3) {
                binding.tvMsgMaxLimit.setVisibility(View.VISIBLE);
            } else {
                selectedContacts.add(contactModel);
                refreshSelectedContacts();
                binding.tvMsgMaxLimit.setVisibility(View.GONE);
                checkedStates = adapter.checkedStates;
                adapter.checkedStates = checkedStates;
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onContactConflict(int position) {
            // The bounds check guards against a position from an older, longer filter result. A
            // toast is shown once for each alert entry that shares the row's phone.
            if (adapter.displayedContacts != null && adapter.displayedContacts.size() > position) {
                if (alertContacts != null) {
                    for (ContactModel model : alertContacts) {
                        if (adapter.displayedContacts.get(position).phone.equals(model.phone)) {
                            CommonUtility.showCompleteToast("Please delete the selected contact from the alert list");
                        }
                    }
                }
            }
        }

        @Override
        public void onLimitReached() {
            binding.tvMsgMaxLimit.setVisibility(View.VISIBLE);
        }
    };

    public LongSparseArray<Boolean> checkedStates;

    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void showProgress(boolean show, String loadingText) {
        // loadingText is not used; only the overlay's visibility changes.
        if (show) {
            binding.progressBarLayout.setVisibility(View.VISIBLE);
        } else {
            binding.progressBarLayout.setVisibility(View.GONE);
        }
    }

    public void loadContacts() {
        // Results arrive through the fetchedContacts observer registered in onCreate, not as a
        // return value.
        contactPickerViewModel.fetchContacts(true);
    }

    public final void setPermissionViewVisible(boolean visible) {
        // Showing the permission-denied view also hides the list-empty view so the two never
        // overlap.
        if (visible) {
            binding.listEmptyLayout.setVisibility(View.GONE);
            binding.permissionDeniedLayout.getRoot().setVisibility(View.VISIBLE);
        } else {
            binding.permissionDeniedLayout.getRoot().setVisibility(View.GONE);
        }
    }

    public final void refreshSelectedContacts() {

        // No picks hides the summary, the list container and the done button.
        if (selectedContacts.size() == 0) {
            binding.contentLayout.setVisibility(View.GONE);
            binding.recycleViewLayout.setVisibility(View.GONE);
            binding.inviteFloatingButton.hide();
        } else {
            // A single pick with a name shows that name alone. A single pick with an empty name
            // falls to the joined branch and yields empty text.
            if (selectedContacts.size() == 1 && !TextUtils.isEmpty(selectedContacts.get(0).name)) {
                binding.tvSelectedUser.setText(selectedContacts.get(0).name);
                binding.inviteFloatingButton.show();
                binding.contentLayout.setVisibility(View.VISIBLE);
                binding.recycleViewLayout.setVisibility(View.VISIBLE);
            } else {
                // Joins the non-empty names with ", ". For picks "Ann", "" and "Bo" it shows "Ann,
                // Bo".
                StringBuilder tempvisitors = new StringBuilder();
                for (int i = 0; i < selectedContacts.size(); i++) {

                    if (!TextUtils.isEmpty(selectedContacts.get(i).name)) {
                        if (tempvisitors.length() > 0)
                            tempvisitors.append(", ");
                        tempvisitors.append(selectedContacts.get(i).name);
                    }
                }
                binding.inviteFloatingButton.show();
                binding.tvSelectedUser.setText(tempvisitors.toString());
                binding.contentLayout.setVisibility(View.VISIBLE);
                binding.recycleViewLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    public void onSecondaryInit() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated against the base layout for layout parameters, but not attached to it, then set
        // as the content view.
        binding = ActivityContactListBinding.inflate(getLayoutInflater(), baseBinding.baseLayout, false);
        setContentView(binding.getRoot());
        // When the extra holds entries, they replace any picks and fill the summary before the
        // adapter exists.
        if (getIntent() != null && getIntent().hasExtra("contactData")) {
            alertContacts = getIntent().getParcelableArrayListExtra("contactData");
            if (alertContacts != null && alertContacts.size() > 0) {
                selectedContacts.clear();
                selectedContacts.addAll(alertContacts);
                refreshSelectedContacts();
            }
        }
        // One factory instance serves both visitor view models. The picker and security view
        // models are added as lifecycle observers, so they receive this activity's lifecycle
        // events.
        final VisitorViewModelFactory factory = VisitorViewModelFactory.INSTANCE;
        contactPickerViewModel = new ViewModelProvider(this, factory).get(ContactPickerViewModel.class);
        getLifecycle().addObserver(contactPickerViewModel);
        guestInviteViewModel = new ViewModelProvider(this, factory).get(GuestInviteViewModel.class);
        SecurityAlertContactViewModel securityAlertContactViewModel = new ViewModelProvider(this, DorriVanViewModelFactory.instance).get(SecurityAlertContactViewModel.class);
        getLifecycle().addObserver(securityAlertContactViewModel);
        showProgress(true, null);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        // The adapter receives allContacts as its displayed list and alertContacts as its conflict
        // list.
        adapter = new SecurityContactListAdapter(SelectSecurityAlertContactActivity.this, allContacts, callback, alertContacts);


        // On a fresh create allContacts is still empty here, so the list-empty view shows unless
        // the permission-denied view is already visible.
        if (allContacts.size() > 0) {
            binding.listEmptyLayout.setVisibility(View.GONE);
            setPermissionViewVisible(false);
        } else {
            if (binding.permissionDeniedLayout.getRoot().getVisibility() != View.VISIBLE)
                binding.listEmptyLayout.setVisibility(View.VISIBLE);
        }

        // Without permission a request is made and loading waits for onRequestPermissionsResult.
        // With permission, contacts load at once.
        if (!CommonUtility.hasContactsPermission(this)) {
            this.requestContactsPermission(null);
            Log.INSTANCE.d("SelectSecurityAlertContactActivity", "takePermission");
        } else
            loadContacts();
        // The observer receives this activity, so it can reach allContacts, the adapter and the
        // views.
        contactPickerViewModel.fetchedContacts.observe(
                this,
                new SecurityContactsObserver(this)
        );
        binding.searchInput.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        // no-op
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                        // Every keystroke starts a new filter pass. Android's Filter runs
                        // performFiltering off the main thread and delivers publishResults on it.
                        adapter.getFilter().filter(charSequence.toString());
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // no-op
                    }
                }
        );
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                                   @Override
                                   public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                                       super.onScrolled(recyclerView, dx, dy);
                                       scrollDistance += dy;
                                       // Records the time only when the net scroll is downward and
                                       // more than 500 ms have passed since the last record.
                                       if (scrollDistance > 0) {
                                           long currentTime = SystemClock.uptimeMillis(); // Get the current system time
                                           if (currentTime - lastScrollTime > 500) { // Check if more than 500ms have passed
                                               lastScrollTime = SystemClock.uptimeMillis(); // Update the last scroll time

                                           }
                                       }
                                   }
                               }

        );
        binding.recyclerView.setAdapter(adapter);
        binding.emptyStateLayout.emptyStateText.setText(getString(R.string.local_service_list_empty_state));
        // Each listener receives this activity so it can read the current picks and views.
        binding.inviteFloatingButton.setOnClickListener(new SelectContactsDoneClickListener(this));
        binding.searchButtonLayout.setOnClickListener(new GuestInviteClickListener(this));
        binding.permissionDeniedLayout.permissionAllow.setOnClickListener(new SecurityContactPermissionListener(this));

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @androidx.annotation.NonNull String[] permissions, @androidx.annotation.NonNull int[] grantResults) {
        switch (requestCode) {
            case 104:
                // An empty grantResults, as on an interrupted request, counts as denied. A grant
                // posts loadContacts to the main looper and hides the permission view. A denial
                // shows that view and, for this code, also a toast.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    final Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(this::loadContacts);
                    setPermissionViewVisible(false);
                } else {
                    setPermissionViewVisible(true);
                    Toast.makeText(this, R.string.reqContactFromUserFail,
                            Toast.LENGTH_LONG).show();
                }
                break;
            case 114:

                // Same grant handling as the other code, but a denial shows only the permission
                // view, without a toast.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // The user granted the contacts permissions.
                    final Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(this::loadContacts);
                    setPermissionViewVisible(false);
                } else setPermissionViewVisible(true);

                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.INSTANCE.d("SelectSecurityAlertContactActivity", "onResume: " + allContacts.size());
        // Reloads only when permission is now held and nothing has been loaded yet, so returning
        // after a grant made in settings fills the list.
        if (CommonUtility.hasContactsPermission(this))
        {
            if (allContacts.size() == 0)
                loadContacts();
        }
    }

    public void onPermissionsChanged() {
        CommonUtility.resetAndOpenForgotPassword();
    }

}

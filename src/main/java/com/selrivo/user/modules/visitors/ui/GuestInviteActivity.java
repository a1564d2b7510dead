/*
 * onCreate reads the page index, visit window and pre-approval from the intent, builds three pages
 * (contacts, recent, manual) and wires the view model's LiveData to this screen. The chosen guests
 * live in contactsList, which refreshContacts redraws and updateButtonState uses to decide whether
 * send is usable. A send reaches sendInvitations directly or through the view model's isRefreshing
 * flag. Its answer comes back through invitations (result set, screen closed) or errorMessage
 * (toast, button reusable). An enabled but unclickable submit button marks a send in progress,
 * which refreshContacts turns into opening the confirmation sheet.
 */
package com.selrivo.user.modules.visitors.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.selrivo.user.bah.R;
import com.selrivo.user.common.navigation.viewmodel.NavigationCallbackViewModel;
import com.selrivo.user.common.tasks.ContactModel;
import com.selrivo.user.common.ui.MgBaseActivity;
import com.selrivo.user.databinding.ActivityGuestInviteBinding;
import com.selrivo.user.modules.dashboard.ui.DTabs;
import com.selrivo.user.modules.dorrivan.entity.PreApproveData;
import com.selrivo.user.modules.dorrivan.ui.EditFrequentGuestFragment;
import com.selrivo.user.modules.dorrivan.ui.pojo.DayWeek;
import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.modules.visitors.entity.Invitation;
import com.selrivo.user.modules.visitors.ui.adapter.GuestInvitePagerAdapter;
import com.selrivo.user.modules.visitors.ui.viewmodels.GuestInviteViewModel;
import com.selrivo.user.modules.visitors.ui.viewmodels.SearchContactData;
import com.selrivo.user.modules.visitors.ui.viewmodels.VisitorViewModelFactory;
import com.selrivo.user.utilities.CommonUtility;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import app.visitors.guestinvite.listeners.AppBarOffsetListener;
import app.visitors.guestinvite.listeners.BackPressClickListener;
import app.visitors.guestinvite.listeners.ButtonStateObserver;
import app.visitors.guestinvite.listeners.ContactAddObserver;
import app.visitors.guestinvite.listeners.EditAdvanceClickListener;
import app.visitors.guestinvite.listeners.GuestInviteFlatObserver;
import app.visitors.guestinvite.listeners.FrequentDateObserver;
import app.visitors.guestinvite.listeners.ModifyInviteObserver;
import app.visitors.guestinvite.listeners.OnceDateChangeObserver;
import app.visitors.guestinvite.listeners.OpenInviteSheetClickListener;
import app.visitors.guestinvite.listeners.ProgressVisibilityObserver;
import app.visitors.guestinvite.listeners.ShareClickListener;
import app.visitors.guestinvite.listeners.ShowPickerObserver;
import app.visitors.guestinvite.listeners.ViewPagerPageObserver;

/**
 * Invites one or more guests: manual entry, phone contacts and recent contacts as pages, the
 * chosen guests in a list, the visit window in the header, and a send that goes through the
 * confirmation sheet. The sent invitations come back to the caller under "NetworkArrayList".
 */
public class GuestInviteActivity extends MgBaseActivity {

    public ActivityGuestInviteBinding binding;
    public GuestInviteViewModel viewModel;
    public NavigationCallbackViewModel navigationCallbackViewModel;
    public ContactsInput contactsInput;

    /**
     * Guests chosen so far; sendInvitations, refreshContacts and updateButtonState read it, and an
     * empty list keeps send off except on the manual page.
     */
    public ArrayList<ContactModel> contactsList = new ArrayList<>();
    public Flat selectedFlat;
    public PreApproveData preApproveData;
    /**
     * Index of the page on screen (0 contacts, 1 recent, 2 manual); clamped to 0..2 in onCreate
     * and sent as tabSelected with each search.
     */
    public int fragmentIndex;
    public int isMulti;
    /**
     * 1 only when the pre-approval is multi-day; it picks the day-count display and the frequency
     * flag of 1 passed to sendInvites.
     */
    public int frequencyMode;
    /**
     * Visit window in epoch milliseconds, as Date and the 86400000 divisor in getDurationDays
     * treat it; 0 when the intent has no value.
     */
    public long startTime;
    public long endTime;
    public long startDate;
    public long endDate;
    public DayWeek dayWeek;
    /**
     * Set only for multi-day pre-approvals, each true when its intent time is above 0; otherwise
     * both stay false.
     */
    public boolean hasStartDate;
    public boolean hasEndDate;
    /**
     * Handed unchanged to sendInvites and the date-range editor; onCreate does not read it from
     * the intent.
     */
    public String gatheringId;

    /**
     * Builds the launch intent; no dayWeek extra is added, so onCreate reads dayWeek as null for
     * intents built here.
     */
    public static Intent newIntent(Context context, int fragmentIndex, long start, long end, PreApproveData preApproveData) {
        Intent intent = new Intent(context, GuestInviteActivity.class);
        intent.putExtra("fragmentIndex", fragmentIndex);
        intent.putExtra("startTime", start);
        intent.putExtra("endTime", end);
        intent.putExtra("preApprove", preApproveData);
        return intent;
    }

    public static Intent createIntent(Context context, int fragmentIndex, long start, long end, PreApproveData preApproveData) {
        return newIntent(context, fragmentIndex, start, end, preApproveData);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates against the inherited parentView without attaching, then makes the root the
        // content view; contactsInput needs the binding, so it is created after.
        binding = ActivityGuestInviteBinding.inflate(getLayoutInflater(), parentView, false);
        setContentView(binding.getRoot());
        contactsInput = new ContactsInput(binding);

        Intent intent = getIntent();
        fragmentIndex = intent.getIntExtra("fragmentIndex", 0);
        preApproveData = intent.getParcelableExtra("preApprove");
        dayWeek = intent.getParcelableExtra("dayWeek");
        long start = intent.getLongExtra("startTime", 0L);
        long end = intent.getLongExtra("endTime", 0L);
        // A missing pre-approval and a null isMulti both count as 0, so the screen falls back to a
        // single visit.
        isMulti = preApproveData != null && preApproveData.getIsMulti() != null ? preApproveData.getIsMulti() : 0;
        // Example: isMulti 1 with start 0 and end above 0 gives frequencyMode 1, hasStartDate
        // false and hasEndDate true.
        if (isMulti == 1) {
            frequencyMode = 1;
            hasStartDate = start > 0L;
            hasEndDate = end > 0L;
        }
        startTime = start;
        endTime = end;

        viewModel = new ViewModelProvider(this, VisitorViewModelFactory.instance).get(GuestInviteViewModel.class);
        getLifecycle().addObserver(viewModel);
        navigationCallbackViewModel = new ViewModelProvider(this).get(NavigationCallbackViewModel.class);
        getLifecycle().addObserver(navigationCallbackViewModel);

        // Page order fixes the indices: contacts 0, recent 1, manual 2, which the == 2 checks
        // depend on.
        ArrayList<DTabs> tabs = new ArrayList<>();
        tabs.add(new DTabs(getString(R.string.guest_invite_tab_contacts), "1", 0, "C"));
        tabs.add(new DTabs(getString(R.string.guest_invite_tab_recent), "1", 1, "R"));
        tabs.add(new DTabs(getString(R.string.guest_invite_tab_manual), "1", 2, "M"));
        binding.viewPager.setAdapter(new GuestInvitePagerAdapter(this, getSupportFragmentManager(), tabs, preApproveData));
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // Clamps the requested page into range, so 5 becomes 2 and -1 becomes 0, and stores the
        // result.
        int page = Math.max(0, Math.min(fragmentIndex, tabs.size() - 1));
        fragmentIndex = page;
        // Every page stays alive, so the manual page always answers a send confirmation.
        binding.viewPager.setOffscreenPageLimit(tabs.size());
        binding.viewPager.setCurrentItem(page);
        binding.viewPager.addOnPageChangeListener(new androidx.viewpager.widget.ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // fragmentIndex is updated first so later searches carry the new page; being on
                // the manual page is enough to enable send.
                fragmentIndex = position;
                viewModel.postCount(position);
                updateButtonState(position == 2);
            }
        });

        binding.appBar.addOnOffsetChangedListener(new AppBarOffsetListener(this));
        binding.backButton.setOnClickListener(new BackPressClickListener(this));
        binding.submitButton.setOnClickListener(new ShareClickListener(this));
        binding.editAdvance.setOnClickListener(new EditAdvanceClickListener(this));
        // Tapping the count goes through openInviteSheet so the sheet sees the current window.
        binding.inviteCount.setOnClickListener(v -> openInviteSheet());
        binding.searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Each edit posts a fresh SearchContactData for the current page; an empty field gives
            // isSearchActive false, so clearing the text ends the search.
            @Override
            public void afterTextChanged(Editable s) {
                SearchContactData data = new SearchContactData();
                data.tabSelected = fragmentIndex;
                data.query = s.toString();
                data.isSearchActive = data.query.length() > 0;
                viewModel.searchContactData.setValue(data);
            }
        });

        viewModel.modifyInviteData.observe(this, new ModifyInviteObserver(this));
        viewModel.contact.observe(this, new ContactAddObserver(this));
        viewModel.flat.observe(this, new GuestInviteFlatObserver(this));
        viewModel.isSaving.observe(this, new ButtonStateObserver(this));
        viewModel.isLoading.observe(this, new ProgressVisibilityObserver(this));
        viewModel.numberValue.observe(this, new ViewPagerPageObserver(this));
        viewModel.isEnabled.observe(this, new ShowPickerObserver(this));
        // A true isRefreshing starts a send; false and null are ignored.
        viewModel.isRefreshing.observe(this, refreshing -> {
            if (refreshing != null && refreshing) {
                sendInvitations();
            }
        });
        // Any non-null fragmentData runs the same handler as tapping editAdvance.
        viewModel.fragmentData.observe(this, data -> {
            if (data != null) {
                new EditAdvanceClickListener(this).onClick(binding.editAdvance);
            }
        });
        // Progress hides on every post; only a non-null list returns RESULT_OK with the
        // invitations under NetworkArrayList and closes the screen.
        viewModel.invitations.observe(this, invitations -> {
            contactsInput.setProgressVisible(false);
            if (invitations != null) {
                Intent result = new Intent();
                result.putParcelableArrayListExtra("NetworkArrayList", invitations);
                setResult(Activity.RESULT_OK, result);
                finish();
            }
        });
        // Makes the submit button clickable again so the user can retry after a failure; a null
        // message hides progress without a toast.
        viewModel.errorMessage.observe(this, message -> {
            contactsInput.setProgressVisible(false);
            binding.submitButton.setClickable(true);
            if (message != null) {
                CommonUtility.showCompleteToast(message);
            }
        });
        navigationCallbackViewModel.onceDateChangeLiveData.observe(this, new OnceDateChangeObserver(this));
        navigationCallbackViewModel.frequentDateChangeLiveData.observe(this, new FrequentDateObserver(this));

        // Loads the flat, shows the window taken from the intent, and sets the count and button
        // state for the still-empty list.
        viewModel.loadFlat();
        updateDateDisplay();
        refreshContacts();
    }

    /** Sends every chosen guest for the chosen window. */
    public void sendInvitations() {
        // Contacts with neither name nor phone are skipped; if none are left, the button becomes
        // clickable again and no request is made.
        ArrayList<Invitation> invitations = new ArrayList<>();
        for (ContactModel contact : contactsList) {
            if (contact.name != null || contact.phone != null) {
                invitations.add(new Invitation(contact.name, contact.phone));
            }
        }
        if (invitations.isEmpty()) {
            binding.submitButton.setClickable(true);
            return;
        }
        // Progress stays up until the invitations or errorMessage observer answers.
        contactsInput.setProgressVisible(true);
        // The frequency flag is 1 for multi-day invites and 0 otherwise; the window, gatheringId
        // and the other arguments go through unchanged.
        viewModel.sendInvites(invitations, startTime, endTime, "1213", null, frequencyMode == 1 ? 1 : 0, gatheringId);
    }

    /** Shows the chosen guests and their count; the count opens the confirmation sheet. */
    public void refreshContacts() {
        // Joins names with a comma and a space, using the phone when the name is null: names A and
        // B give "A, B".
        StringBuilder names = new StringBuilder();
        for (ContactModel contact : contactsList) {
            if (names.length() > 0) names.append(", ");
            names.append(contact.name != null ? contact.name : contact.phone);
        }
        binding.contactsText.setText(names.toString());
        // The quantity string picks singular or plural wording from the list size and fills in
        // that size.
        binding.inviteCount.setText(getResources().getQuantityString(R.plurals.guest_invite_count, contactsList.size(), contactsList.size()));
        binding.inviteCount.setVisibility(contactsList.isEmpty() ? View.GONE : View.VISIBLE);
        // A send in progress (the button is enabled but was made unclickable) goes on to the confirmation sheet.
        boolean confirming = binding.submitButton.isEnabled() && !binding.submitButton.isClickable();
        // confirming must be read before this call, because updateButtonState sets clickable equal
        // to enabled and would erase the in-progress mark.
        updateButtonState(fragmentIndex == 2);
        if (confirming && !contactsList.isEmpty()) {
            openInviteSheet();
        }
    }

    /** The confirmation sheet shows startDate to endDate: the visit window as last chosen, once or frequent. */
    private void openInviteSheet() {
        startDate = startTime;
        endDate = endTime;
        new OpenInviteSheetClickListener(this).onClick(binding.inviteCount);
    }

    /** The send button works while the manual form holds a guest (formReady) or guests are chosen. */
    public void updateButtonState(boolean formReady) {
        // Enabled and clickable are always set together, so any call clears the
        // enabled-but-unclickable state that refreshContacts treats as a send in progress.
        boolean enabled = formReady || !contactsList.isEmpty();
        binding.submitButton.setEnabled(enabled);
        binding.submitButton.setClickable(enabled);
    }

    /** The visit window: a date range with its day count, or the single visit's date and hours. */
    public void updateDateDisplay() {
        if (frequencyMode == 1) {
            // Frequent mode shows the day count and its plural word; start and end midnights two
            // days apart give 3.
            binding.daysText.setText(getDurationDays() + " " + getResources().getQuantityString(R.plurals.days, getDurationDays()));
        } else if (startTime > 0L) {
            // English-locale 12-hour patterns in the device's default time zone; the end shows
            // only its time, as in 05 Mar, 10:00 AM - 12:00 PM.
            SimpleDateFormat day = new SimpleDateFormat("dd MMM, hh:mm a", Locale.ENGLISH);
            SimpleDateFormat hour = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
            binding.daysText.setText(day.format(new Date(startTime)) + " - " + hour.format(new Date(endTime)));
        } else {
            // With no start time, the window reads as today.
            binding.daysText.setText(R.string.guest_invite_today);
        }
    }

    /** Whole days from the start date to the end date, both counted. */
    public int getDurationDays() {
        // Integer division drops partial days: a 36-hour span gives 1 + 1 = 2, and equal times
        // give 1.
        return (int) ((endTime - startTime) / 86400000L) + 1;
    }

    public void showPicker() {
        showFrequencySelector();
    }

    /** Opens the date-range editor; its result comes back as a FrequentDateChangeModel. */
    public void showFrequencySelector() {
        // Passes the current window and gatheringId, naming this screen as the caller.
        showFragment(EditFrequentGuestFragment.newInstance(startTime, endTime, "GuestInviteActivity", gatheringId), "EditFrequentGuestFragment");
    }

    public void showFragment(Fragment fragment, String tag) {
        // Dialog fragments are shown as dialogs; anything else goes through addFragment.
        if (fragment instanceof DialogFragment) {
            showDialogFragment((DialogFragment) fragment, tag);
        } else {
            addFragment(fragment, tag);
        }
    }

    public void showBottomSheet(DialogFragment fragment, String tag) {
        showDialogFragment(fragment, tag);
    }

    /** The search field over the contact pages, with its busy indicator. */
    public static final class ContactsInput {
        public final ActivityGuestInviteBinding binding;

        public ContactsInput(ActivityGuestInviteBinding binding) {
            this.binding = binding;
        }

        /**
         * Counts the characters typed in the search field, not any contacts.
         */
        public int getContactCount() {
            return binding.searchEditText.length();
        }

        public void setProgressVisible(boolean visible) {
            // GONE rather than INVISIBLE, so the hidden indicator takes no layout space.
            binding.contactsProgress.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}

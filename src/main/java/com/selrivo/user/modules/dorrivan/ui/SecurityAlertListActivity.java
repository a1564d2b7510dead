/*
 * Shows the user's security-alert contacts for the active flat. From this screen the user can add
 * contacts through a picker screen, delete them, and resend a consent SMS from a popup. onCreate
 * subscribes field observers to the view model's LiveData streams and starts a flat load. When the
 * flat arrives, activeFlatObserver either fetches the contact list or, after the picker has
 * returned, submits only numbers not yet registered. contactsObserver rebuilds securityContacts,
 * contactModels and existingPhones from each response and switches between the add link and the
 * limit notice. Successful adds and deletes each lead to another fetch, so the list is reloaded
 * from the server rather than edited locally.
 */
package com.selrivo.user.modules.dorrivan.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selrivo.user.app.AppController;
import com.selrivo.user.bah.R;
import com.selrivo.user.common.tasks.ContactModel;
import com.selrivo.user.common.ui.MgBaseActivity;
import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.modules.dorrivan.ui.pojo.ContactDataResponse;
import com.selrivo.user.modules.dorrivan.ui.pojo.SecurityContact;
import com.selrivo.user.modules.dorrivan.ui.viewmodel.DorriVanViewModelFactory;
import com.selrivo.user.modules.dorrivan.ui.viewmodel.SecurityAlertListViewModel;
import com.selrivo.user.modules.dorrivan.ui.viewmodel.SecurityAlertListFlatLoadTask;
import com.selrivo.user.modules.dorrivan.ui.viewmodel.SecurityAlertListContactAddTask;
import com.selrivo.user.modules.dorrivan.ui.viewmodel.SecurityContactDeleteTask;
import com.selrivo.user.utilities.CommonUtility;
import com.selrivo.user.utilities.logging.Log;

import app.text.AppHelpers;
import app.dorrivan.listeners.SecurityAlertListResendSmsClickListener;
import app.dorrivan.listeners.ResendSmsResultObserver;
import app.dorrivan.listeners.SecurityAlertErrorObserver;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

public class SecurityAlertListActivity extends MgBaseActivity {

    @BindView(R.id.add_new_contact)
    public TextView tvAddNewContact;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.tv_limit_reached)
    public TextView tvLimitReached;
    /**
     * Type "C" contacts exchanged with the picker under the "contactData" extra. The picker's
     * returned list replaces it in onActivityResult.
     */
    public ArrayList<ContactModel> contactModels = new ArrayList<>();
    public SecurityAlertListViewModel viewModel;
    public AlerteeAdapter adapter;
    public Flat activeFlat;
    /**
     * Mobiles of the type "C" contacts from the latest non-empty response. Picker results are
     * filtered against it so registered numbers are not added again.
     */
    public HashSet<String> existingPhones = new HashSet<>();
    /**
     * Set when the picker returns contacts, so the next flat delivery takes the add path instead
     * of a plain fetch. activeFlatObserver clears it again.
     */
    public boolean contactsReturned;
    /**
     * The batch last submitted for adding. addContactDataObserver matches response contacts to it
     * by name to count pending approvals.
     */
    public List<SecurityContact> newContacts = new ArrayList<>();
    public static final int NO_RESULT_CODE;
    /**
     * The list last submitted to the adapter. Adapter callback positions index into it, so it must
     * stay in step with what is displayed.
     */
    public List<SecurityContact> securityContacts = new ArrayList<>();

    static {
        NO_RESULT_CODE = 0;
        // Allows vector drawables to be loaded from resources on older platforms.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts on result code 124 carrying a contactData extra, without looking at requestCode.
        if (resultCode == 124) {
            if (data.hasExtra("contactData")) {
                // The flag is set before the flat reload, so activeFlatObserver sees it and
                // submits additions rather than refetching.
                contactsReturned=true;
                viewModel.businessExecutor.execute(new SecurityAlertListFlatLoadTask(viewModel));
                contactModels.clear();
                contactModels = data.getParcelableArrayListExtra("contactData");
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Result 125 is reported to the caller both here and for the toolbar home button.
        setResult(125);
        finish();
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.security_alert_list);
        ButterKnife.bind(this);

        // Seeds the picker state from the launching intent when the caller supplies contacts.
        if (getIntent() != null && getIntent().hasExtra("contactData")) {
            contactModels = getIntent().getParcelableArrayListExtra("contactData");
        }
        DorriVanViewModelFactory factory = DorriVanViewModelFactory.instance;
        // The view model is scoped to this activity and built by the shared factory instance.
        viewModel = new ViewModelProvider(this, factory).get(SecurityAlertListViewModel.class);
        getLifecycle().addObserver(viewModel);
        // Removing each field observer before observing keeps the same observer object from being
        // registered twice.
        viewModel.flat.removeObserver(activeFlatObserver);
        viewModel.flat.observe(this, activeFlatObserver);
        // Flat loading runs on the view model's executor. With contactsReturned false, the
        // delivered flat triggers the first contact fetch.
        viewModel.businessExecutor.execute(new SecurityAlertListFlatLoadTask(viewModel));
        viewModel.addedContactData.removeObserver(addContactDataObserver);
        viewModel.addedContactData.observe(this, addContactDataObserver);
        viewModel.addErrorMessage.removeObserver(fetchErrorObserver);
        viewModel.addErrorMessage.observe(this, fetchErrorObserver);
        viewModel.securityContactsData.removeObserver(contactsObserver);
        viewModel.securityContactsData.observe(this, contactsObserver);
        viewModel.contactListError.removeObserver(resendErrorObserver);
        viewModel.contactListError.observe(this, resendErrorObserver);
        viewModel.deleteSuccessMessage.removeObserver(refreshObserver);
        viewModel.deleteSuccessMessage.observe(this, refreshObserver);
        viewModel.deleteErrorMessage.removeObserver(updateErrorObserver);
        viewModel.deleteErrorMessage.observe(this, updateErrorObserver);
        // The resend result observers are fresh instances each time and are not removed first.
        viewModel.resendSmsSuccessMessage.observe(this, new ResendSmsResultObserver(this));
        viewModel.resendSmsErrorMessage.observe(this, new SecurityAlertErrorObserver(this));
        adapter = new AlerteeAdapter("type_activity", new AlerteeAdapter.Listener() {
            @Override
            public void onItemViewClicked(int position, @NonNull View clickedView) {

                // Guards against a position outside the last loaded list.
                if (securityContacts != null && securityContacts.size() > position) {
                    SecurityContact securityContact = securityContacts.get(position);
                    View popupView = getLayoutInflater().inflate(R.layout.layout_pending_popup, null);
                    PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    popupWindow.setContentView(popupView);
                    popupWindow.setOutsideTouchable(true);
                    popupWindow.setFocusable(true);
                    Button buttonResend = popupView.findViewById(R.id.buttonResend);
                    TextView textViewResendTime = popupView.findViewById(R.id.textViewResendTime);
                    // The consent-sent time (consent_sent_on) is in seconds, so it is scaled by 1000 to
                    // milliseconds.
                    long timeDifferenceMillis = AppHelpers.currentTimeMillis() - new Date(securityContact.getResendTime() * 1000L).getTime();

                    // Integer division truncates: a resend 10 hours ago gives 36,000,000 /
                    // 3,600,000 = 10, and 23h59m still counts as 23, so the under-24 branch
                    // applies.
                    long timeDifferenceHours = timeDifferenceMillis / (60 * 60 * 1000);

                    // Inside the 24-hour window the relative time is shown at minute resolution
                    // and the button is drawn at half alpha. Only the look changes here, since the
                    // click listener is attached in both branches.
                    if (timeDifferenceHours < 24) {
                        textViewResendTime.setVisibility(View.VISIBLE);
                        textViewResendTime.setText(DateUtils.getRelativeTimeSpanString(new Date(securityContact.getResendTime() * 1000L).getTime(), new Date().getTime(), DateUtils.MINUTE_IN_MILLIS));
                        buttonResend.setAlpha(0.5F);
                    } else {
                        textViewResendTime.setVisibility(View.GONE);
                        buttonResend.setAlpha(1);

                    }
                    buttonResend.setOnClickListener(new SecurityAlertListResendSmsClickListener(SecurityAlertListActivity.this, buttonResend, popupWindow, securityContact));
                    // The popup opens below the tapped row; outside touches and focus let it be
                    // dismissed.
                    popupWindow.showAsDropDown(clickedView);
                }
            }

            @Override
            public void onCallClicked(int position) {
                // Sends a removal request for the contact's id, using the user id, active flat and
                // activeFlat's society id. activeFlat must already be set by activeFlatObserver.
                // The list refreshes through refreshObserver on success.
                if (securityContacts != null && securityContacts.size() > position) {
                    showProgress(true, null);
                    viewModel.businessExecutor.execute(new SecurityContactDeleteTask(viewModel,
                            AppController.getInstance().userProfile.getUserid(),
                            AppController.getInstance().userProfile.getActiveFlat(),
                            activeFlat.getSocietyid(), securityContacts.get(position).getContactid()));
                }
            }

            @Override
            public void onDeleteClicked(int position) {
                // The list rows' delete icon: the removal request above.
                onCallClicked(position);
            }

            @Override
            public void onApprovalChanged(int position, boolean value) {

            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            setResult(125);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Runs on a delete success message: hides progress and refetches the list. Null values are
     * skipped.
     */
    public final Observer<String> refreshObserver = new Observer<String>() {
        @Override
        public void onChanged(String s) {
            if (s != null) {
                showProgress(false, null);
                viewModel.sendSecurityContactRequest(AppController.getInstance().userProfile.getUserid(),
                        AppController.getInstance().userProfile.getActiveFlat(), activeFlat.getSocietyid());
            }
        }
    };

    /**
     * Stores the delivered flat. It then chooses between a plain fetch and submitting the picker's
     * new contacts, depending on contactsReturned. Null flats are ignored.
     */
    public final Observer<Flat> activeFlatObserver = new Observer<Flat>() {
        @Override
        public void onChanged(@Nullable Flat flat) {
            Log.logger.debug("SecurityAlertListActivity", AppHelpers.concatFlat("activeFlatObserver: onChanged: ", flat));
            if (flat != null) {
                activeFlat = flat;
                if (!contactsReturned) {
                    showProgress(true, null);
                    viewModel.sendSecurityContactRequest(AppController.getInstance().userProfile.getUserid(),
                            AppController.getInstance().userProfile.getActiveFlat(), flat.getSocietyid());
                } else {
                    contactsReturned=false;

                    // Only contacts that are not already registered are sent to the server.
                    ArrayList<SecurityContact> contactModelArrayList = new ArrayList<>();
                    // Example: the picker returns A with p1, already in existingPhones, and B with
                    // p2, which is new; only B is sent.
                    for (int i = 0; i < contactModels.size(); i++) {
                        if (!existingPhones.contains(contactModels.get(i).phone)) {
                            SecurityContact contact = new SecurityContact();
                            contact.setName(contactModels.get(i).name);
                            contact.setMobile(contactModels.get(i).phone);
                            contactModelArrayList.add(contact);
                        }
                    }

                    if (contactModelArrayList.size() > 0) {
                        // Recorded before the add task runs, so the response can be compared
                        // against exactly this batch.
                        newContacts = contactModelArrayList;
                        showProgress(true, null);
                        viewModel.businessExecutor.execute(new SecurityAlertListContactAddTask(viewModel,
                                AppController.getInstance().userProfile.getUserid(),
                                AppController.getInstance().userProfile.getActiveFlat(), activeFlat.getSocietyid(), contactModelArrayList));
                    } else {

                        // With nothing new, the picker state is rebuilt from every current
                        // type "C" contact.
                        contactModels.clear();
                        if (securityContacts != null) {
                            for (SecurityContact securityContact : securityContacts) {
                                if (securityContact.getRecordType() != null && securityContact.getRecordType().equalsIgnoreCase("C")) {
                                    ContactModel contactModel = new ContactModel(securityContact.getName(), securityContact.getMobile(), 0);
                                    contactModels.add(contactModel);
                                }
                            }
                        }
                    }
                }
            }
        }
    };

    public final Observer<ContactDataResponse> addContactDataObserver = new Observer<ContactDataResponse>() {
        @Override
        public void onChanged(@Nullable ContactDataResponse contactDataResponse) {
            Log.logger.debug("SecurityAlertListActivity", "addContactDataObserver: onChanged: " + contactDataResponse);
            if (contactDataResponse != null) {

                boolean alertNeedConsent = false;
                int pendingCount = 0;
                // Counts response contacts in PENDING_APPROVAL whose name equals the name of a
                // contact in newContacts. A response entry matching two same-named new contacts
                // counts twice.
                if (contactDataResponse.getSecurityContacts() != null && !contactDataResponse.getSecurityContacts().isEmpty() && newContacts != null && !newContacts.isEmpty()) {
                    for (SecurityContact securityContact : contactDataResponse.getSecurityContacts()) {
                        if ("PENDING_APPROVAL".equals(securityContact.getContactStatus())) {
                            for (SecurityContact addecContact : newContacts) {
                                if (securityContact.getName().equals(addecContact.getName())) {
                                    pendingCount++;
                                    alertNeedConsent = true;
                                }
                            }
                        }
                    }
                }

                if (alertNeedConsent) {
                    try {
                        // The dialog argument is true only for more than one pending match: two
                        // matches give true, one gives false.
                        boolean finalPendingCount = pendingCount > 1;
                        AlerteeConsentDialogFragment dialogFragment = new AlerteeConsentDialogFragment();
                        Bundle arguments = new Bundle();
                        arguments.putBoolean("param1", finalPendingCount);
                        dialogFragment.setArguments(arguments);
                        FragmentManager fragmentManager =
                                SecurityAlertListActivity.this.getSupportFragmentManager();
                        Fragment prev =
                                fragmentManager.findFragmentByTag(
                                        "AlerteeConsentDialogFragment");
                        // Adds the consent dialog only when no visible fragment already uses that
                        // tag, so repeat responses do not stack dialogs.
                        if (prev == null || !prev.isVisible()) {
                            FragmentTransaction fragmentTransaction =
                                    fragmentManager.beginTransaction();
                            fragmentTransaction.add(dialogFragment,
                                    "AlerteeConsentDialogFragment");
                            fragmentTransaction.commit();
                        }
                    } catch (Exception e) {
                        Log.logger.error("SecurityAlertListActivity",
                                e.getMessage());
                    }

                }

                // The list is refetched whether or not a dialog was shown, so newly added contacts
                // appear.
                viewModel.sendSecurityContactRequest(AppController.getInstance().userProfile.getUserid(),
                        AppController.getInstance().userProfile.getActiveFlat(), activeFlat.getSocietyid());
            }
        }
    };

    /**
     * Reports add errors. Progress is hidden on every change, including null.
     */
    public final Observer<String> fetchErrorObserver = new Observer<String>() {
        @Override
        public void onChanged(String errorMessage) {
            showProgress(false, null);
            if (errorMessage != null) {
                CommonUtility.showMessage(errorMessage);
            }
        }
    };

    /**
     * Reports contact-list errors the same way.
     */
    public final Observer<String> resendErrorObserver = new Observer<String>() {
        @Override
        public void onChanged(String errorMessage) {
            showProgress(false, null);
            if (errorMessage != null) {
                CommonUtility.showMessage(errorMessage);
            }
        }
    };

    /**
     * Reports delete errors the same way.
     */
    public final Observer<String> updateErrorObserver = new Observer<String>() {
        @Override
        public void onChanged(String errorMessage) {
            showProgress(false, null);
            if (errorMessage != null) {
                CommonUtility.showMessage(errorMessage);
            }
        }
    };

    /**
     * Rebuilds the screen from a fetched contact list. A null or empty response hides the list,
     * clears the picker state and shows the add link.
     */
    public final Observer<ContactDataResponse> contactsObserver = new Observer<ContactDataResponse>() {
        @Override
        public void onChanged(@Nullable ContactDataResponse dataResponse) {
            showProgress(false, null);
            if (dataResponse != null && dataResponse.getSecurityContacts() != null && dataResponse.getSecurityContacts().size() > 0) {
                contactModels.clear();
                existingPhones.clear();
                securityContacts = dataResponse.getSecurityContacts();
                recyclerView.setVisibility(View.VISIBLE);
                adapter.submitList(dataResponse.getSecurityContacts());
                // Only records typed "C", compared case-insensitively, count toward the limit and
                // feed the picker state. The adapter still receives every record.
                int cnt = 0;
                for (SecurityContact contact : securityContacts) {
                    if (contact.getRecordType() != null && contact.getRecordType().equalsIgnoreCase("C")) {
                        cnt = cnt + 1;
                        ContactModel contactModel = new ContactModel(contact.getName(), contact.getMobile(), 0);
                        contactModels.add(contactModel);
                        existingPhones.add(contact.getMobile());
                    }
                }
                // Example: three "C" records plus one other type give cnt 3, which shows the limit
                // notice and hides the add link.
                if (cnt >= 3) {
                    tvLimitReached.setVisibility(View.VISIBLE);
                    tvAddNewContact.setVisibility(View.GONE);
                } else {
                    tvLimitReached.setVisibility(View.GONE);
                    tvAddNewContact.setVisibility(View.VISIBLE);
                }
            } else {
                recyclerView.setVisibility(View.GONE);
                contactModels.clear();
                existingPhones.clear();
                tvAddNewContact.setVisibility(View.VISIBLE);
                tvLimitReached.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Wired through the binding's debounced listener. It opens the picker with the current
     * contacts under request code 124, which onActivityResult handles when the result is 124.
     */
    @OnClick({R.id.add_new_contact})
    public void onViewClicked(View view) {
        Intent intent;
        if (view.getId() == R.id.add_new_contact) {
            intent = new Intent(this, SelectSecurityAlertContactActivity.class);
            intent.putParcelableArrayListExtra("contactData", contactModels);
            startActivityForResult(intent, 124);
        }
    }

    public void onLayoutReady() {
    }

    @Override
    public void onStop() {
        super.onStop();
    }

}

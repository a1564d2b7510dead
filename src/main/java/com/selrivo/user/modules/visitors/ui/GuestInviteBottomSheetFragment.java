/*
 * Runs a bottom sheet that lists the invite's guest contacts, lets the user add or edit one guest
 * by name and phone, and shows the invite's date range. The contact list and dates come from saved
 * state or fragment arguments in onCreate. The list is handed to GuestContactEditAdapter in
 * onCreateView, after the views are bound. onActivityCreated then wires the view models, since it
 * needs the view lifecycle owner. Each added or removed contact is reported through
 * GuestInviteViewModel.modifyInviteData. Date edits arrive from NavigationCallbackViewModel and
 * rewrite the interval label. multiMode picks between a day count (1) and a time range (0).
 */
package com.selrivo.user.modules.visitors.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.selrivo.user.app.AppController;
import com.selrivo.user.bah.R;
import com.selrivo.user.common.navigation.model.FrequentDateChangeModel;
import com.selrivo.user.common.navigation.model.OnceDateChangeModel;
import com.selrivo.user.common.navigation.viewmodel.NavigationCallbackViewModel;
import com.selrivo.user.common.tasks.ContactModel;
import com.selrivo.user.modules.dashboard.entity.FragmentData;
import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.modules.visitors.ui.adapter.GuestContactEditAdapter;
import com.selrivo.user.modules.visitors.ui.viewmodels.GuestInviteViewModel;
import com.selrivo.user.modules.visitors.ui.viewmodels.ModifyInviteData;
import com.selrivo.user.modules.visitors.ui.viewmodels.VisitorViewModelFactory;
import com.selrivo.user.utilities.CommonUtility;
import com.selrivo.user.utilities.logging.Log;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * This class will handle user input for contact data and date duration of guest invitation flow.
 */
public class GuestInviteBottomSheetFragment extends BottomSheetDialogFragment {

    @BindView(R.id.main_content)
    public CoordinatorLayout parent;
    @BindView(R.id.btnCancel)
    public Button btnCancel;
    @BindView(R.id.barCL)
    public ConstraintLayout barCL;
    @BindView(R.id.editCL)
    public ConstraintLayout editCL;
    @BindView(R.id.intervalCLText)
    public TextView intervalCLText;
    @BindView(R.id.intervalCLLine)
    public View intervalCLLine;
    @BindView(R.id.intervalCLImage)
    public ImageView intervalCLImage;
    @BindView(R.id.intervalCL)
    public ConstraintLayout intervalCL;
    @BindView(R.id.guestnameET)
    public EditText guestnameET;
    @BindView(R.id.nameErrorText)
    public TextView nameErrorText;
    @BindView(R.id.guestPhoneET)
    public EditText guestPhoneET;
    @BindView(R.id.phoneErrorText)
    public TextView phoneErrorText;
    @BindView(R.id.btnSave)
    public Button btnSave;
    @BindView(R.id.send)
    public ConstraintLayout send;
    @BindView(R.id.timeRV)
    public RecyclerView timeRV;
    @BindView(R.id.addRV)
    public RecyclerView addRV;

    /**
     * Filled by the flat observer. Until a flat arrives it stays null, and every check then treats
     * the guest phone number as required.
     */
    public Flat currentFlat;
    @BindView(R.id.addCL)
    public ConstraintLayout addCL;
    @BindView(R.id.closeBS)
    public ImageView closeBS;
    @BindView(R.id.progressBarLayout)
    public RelativeLayout progressBarLayout;

    /**
     * Set to today in onCreateView. isSelectedDay dereferences it, so any date label built before
     * onCreateView would throw.
     */
    public CalendarDay selectedDay;
    /**
     * Epoch milliseconds of the invite window. They are restored from saved state or arguments and
     * overwritten by the date observers.
     */
    public long startDateMillis, endDateMillis;
    public GuestInviteViewModel inviteViewModel;
    public NavigationCallbackViewModel navigationViewModel;
    /**
     * Shared with the adapter built in onCreateView. Every mutation below is followed by
     * notifyDataSetChanged so the list redraws.
     */
    public ArrayList<ContactModel> contacts = new ArrayList<>();
    /**
     * The contact pulled out of the list while its fields sit in the edit form. It is appended
     * back on cancel, on the next edit and on dismiss, and cleared after a save.
     */
    public ContactModel editingContact = null;
    /**
     * Read only from arguments, not from saved state, so after a restore it keeps -1 when passed
     * to postCount.
     */
    public int fragmnetIndex = -1;
    public Unbinder unbinder;
    /**
     * 1 shows the interval as a day count (frequent invite). 0 shows it as a time range (one-time
     * invite).
     */
    public int multiMode;
    public LinearLayoutManager layoutManager;
    public GuestContactEditAdapter contactEditAdapter;

    /**
     * onActivityCreated removes this instance before observing it again, so it is never registered
     * twice.
     */
    public Observer<FrequentDateChangeModel> frequentDateObserver = new Observer<FrequentDateChangeModel>() {
        @Override
        public void onChanged(@Nullable FrequentDateChangeModel frequentDateChangeModel) {
            // The observer is tied to the view lifecycle, so it is removed when this view is destroyed.
            // Should ButterKnife have nulled the bound views first, the null check skips the update.
            if (frequentDateChangeModel != null && intervalCLText != null) {
                multiMode = 1;
                startDateMillis = frequentDateChangeModel.startTime;
                endDateMillis = frequentDateChangeModel.endTime;
                // Example: a span from day 10 to day 12 of one year gives getIntervalDays() = 3,
                // and the label reads "3" plus the plural form for 3 from R.plurals.days.
                intervalCLText.setText(getIntervalDays() + " " + AppController.getAppContext().getResources().getQuantityString(R.plurals.days, getIntervalDays()));
            }
        }
    };

    public final Observer<OnceDateChangeModel> onceDateObserver = new Observer<OnceDateChangeModel>() {
        @Override
        public void onChanged(@Nullable OnceDateChangeModel onceDateChangeModel) {
            // Only events whose inviteSource is "inviteInfo_edit" apply here. One-time date
            // changes from other sources leave this sheet untouched.
            if (onceDateChangeModel != null && intervalCLText != null &&
                    "inviteInfo_edit".equals(onceDateChangeModel.inviteSource)) {
                multiMode = 0;
                startDateMillis = onceDateChangeModel.startTime;
                endDateMillis = onceDateChangeModel.endTime;
                updateIntervalText();
            }
        }
    };

    /**
     * With equal start and end on the selected day, the label reads "Today" and both bounds are
     * reset to the current time. Otherwise the label shows a start-to-end range. The range omits
     * the date part when both ends fall on the selected day, and shows times with day and month
     * when they do not.
     */
    public final void updateIntervalText() {
        if (startDateMillis == endDateMillis) {
            if (isSelectedDay(startDateMillis)) {
                intervalCLText.setText("Today");
                startDateMillis = System.currentTimeMillis();
                endDateMillis = startDateMillis;
            } else {
                Date startDate = new Date();
                startDate.setTime(startDateMillis);
                Date endDate = new Date();
                endDate.setTime(endDateMillis);
                if (isSelectedDay(startDateMillis) && (isSelectedDay(endDateMillis))) {
                    SimpleDateFormat fmt = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
                    intervalCLText.setText(fmt.format(startDate) + " - " + fmt.format(endDate) + ", " + "Today");
                } else {
                    DateFormat formatLong = new SimpleDateFormat("hh:mm a, dd MMM", Locale.ENGLISH);
                    intervalCLText.setText(formatLong.format(startDate) + " - " + formatLong.format(endDate));
                }
            }
        } else {
            Date startDate = new Date();
            startDate.setTime(startDateMillis);
            Date endDate = new Date();
            endDate.setTime(endDateMillis);
            if (isSelectedDay(startDateMillis) && (isSelectedDay(endDateMillis))) {
                SimpleDateFormat fmt = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
                intervalCLText.setText(fmt.format(startDate) + " - " + fmt.format(endDate) + ", " + "Today");
            } else {
                DateFormat formatLong = new SimpleDateFormat("hh:mm a, dd MMM", Locale.ENGLISH);
                intervalCLText.setText(formatLong.format(startDate) + " - " + formatLong.format(endDate));
            }
        }
    }

    /**
     * Converts the millis to a CalendarDay and compares it for equality with selectedDay. Only the
     * calendar day counts; the time of day is ignored.
     */
    public final boolean isSelectedDay(long timeInMillis) {
        CalendarDay day = CalendarDay.from(new java.util.Date(timeInMillis));

        return selectedDay.equals(day);
    }

    /**
     * Checks if user input is empty for contact data and name data.
     * @return boolean
     */
    public final boolean isFormEmpty() {
        // When the flat's guest-number-optional flag is "1", only the name decides. Otherwise the
        // form is empty only when both name and phone are blank.
        if (currentFlat != null && "1".equalsIgnoreCase(currentFlat.getGuestNumberOptional())) {
            return CommonUtility.getTrimmedText(guestnameET).length() == 0;
        }
        return CommonUtility.getTrimmedText(guestnameET).length() == 0 &&
                CommonUtility.getTrimmedText(guestPhoneET).length() == 0;
    }

    /**
     * Updates the background of save button according to the contact data and
     * name data given by the user.
     */
    public final void updateSaveButton() {
        // Example for a flat needing a number: name "Ann" with trimmed phone "98765" (5
        // characters) fails, while "9876543210" (10 characters) passes. The allowed trimmed length
        // is 6 to 15.
        boolean isNameValid = false;
        if (currentFlat != null && "1".equalsIgnoreCase(currentFlat.getGuestNumberOptional())) {
            isNameValid = CommonUtility.getTrimmedText(guestnameET).length() > 0;
        } else {
            isNameValid = CommonUtility.getTrimmedText(guestnameET).length() > 0 &&
                    CommonUtility.getTrimmedText(guestPhoneET).length() < 16 && CommonUtility.getTrimmedText(guestPhoneET).length() > 5;
        }
        // The existing list enables saving only when it holds two or more contacts.
        boolean isListNonEmpty = contacts.size() > 1;
        if (isNameValid || isListNonEmpty) {
            btnSave.setBackground(AppController.getAppContext().getResources().getDrawable(R.drawable.button_background_gradient_rounded));
            btnSave.setEnabled(true);
        } else {
            btnSave.setBackground(AppController.getAppContext().getResources().getDrawable(R.drawable.button_background_grey_fill_radius30));
            btnSave.setEnabled(false);
        }
    }

    /**
     * Counts the calendar days covered by the invite's start and end date, both included.
     * @return number of days
     */
    public final int getIntervalDays() {
        // Worked number: start on day 10 and end on day 12 of the same year gives 12 - 10 + 1 = 3.
        // Start on day 364 of a 365-day year and end on day 2 of the next gives 365 - 364 + 2 + 1
        // = 4.
        Calendar calendarStartDate = Calendar.getInstance(Locale.ENGLISH);
        calendarStartDate.setTimeInMillis(startDateMillis);
        Calendar calendarEndDate = Calendar.getInstance(Locale.ENGLISH);
        calendarEndDate.setTimeInMillis(endDateMillis);
        int days = 0;
        if (calendarStartDate.get(Calendar.YEAR) == calendarEndDate.get(Calendar.YEAR)) {
            days = calendarEndDate.get(Calendar.DAY_OF_YEAR) - calendarStartDate.get(Calendar.DAY_OF_YEAR);
        } else {
            // getActualMaximum yields 365 or 366 depending on the start year.
            int totalNoOfDays = calendarStartDate.getActualMaximum(Calendar.DAY_OF_YEAR);
            int startDay = calendarStartDate.get(Calendar.DAY_OF_YEAR);
            days = totalNoOfDays - startDay + calendarEndDate.get(Calendar.DAY_OF_YEAR);
        }
        // The start day itself is counted, so equal start and end give 1.
        days += 1;
        return days;
    }

    /**
     * Checks for valid contact data entered by the user.
     * @return the phone number, an empty string when the number is optional, or null when the input is invalid
     */
    public final String validateContact() {
        // Besides returning a value, this toggles nameErrorText and can show phoneErrorText.
        // phoneErrorText is never hidden here, so once shown it stays until the view is rebuilt.
        if (contacts.size() == 0) {
            if (currentFlat != null && "1".equalsIgnoreCase(currentFlat.getGuestNumberOptional())) {
                if (CommonUtility.getTrimmedText(guestnameET).length() == 0) {
                    nameErrorText.setVisibility(View.VISIBLE);
                    return null;
                }
                nameErrorText.setVisibility(View.GONE);
                return "";
            }
            // All whitespace is stripped before CommonUtility.isValidPhoneDigits judges the
            // digits, so "98765 43210" is checked as "9876543210".
            String mobileNumber = CommonUtility.getTrimmedText(guestPhoneET).replaceAll("\\s", "");
            if ((CommonUtility.isValidPhoneDigits(mobileNumber)) && CommonUtility.getTrimmedText(guestnameET).length() != 0) {
                return mobileNumber;
            } else {
                if (CommonUtility.getTrimmedText(guestnameET).length() == 0) {
                    nameErrorText.setVisibility(View.VISIBLE);
                } else {
                    nameErrorText.setVisibility(View.GONE);
                }
                phoneErrorText.setVisibility(View.VISIBLE);
                return null;
            }
        } else {
            // With contacts already listed, a filled form is validated the same way as for an
            // empty list. An empty form still reports errors and returns null when a number is
            // required.
            if (!isFormEmpty()) {
                if (currentFlat != null && "1".equalsIgnoreCase(currentFlat.getGuestNumberOptional())) {
                    if (CommonUtility.getTrimmedText(guestnameET).length() == 0) {
                        nameErrorText.setVisibility(View.VISIBLE);
                        return null;
                    }
                    nameErrorText.setVisibility(View.GONE);
                    return "";
                }
                String mobileNumber = CommonUtility.getTrimmedText(guestPhoneET).replaceAll("\\s", "");
                if ((CommonUtility.isValidPhoneDigits(mobileNumber)) && CommonUtility.getTrimmedText(guestnameET).length() != 0) {
                    return mobileNumber;
                } else {
                    if (CommonUtility.getTrimmedText(guestnameET).length() == 0) {
                        nameErrorText.setVisibility(View.VISIBLE);
                    } else {
                        nameErrorText.setVisibility(View.GONE);
                    }
                    phoneErrorText.setVisibility(View.VISIBLE);
                    return null;
                }
            } else {
                if (currentFlat != null && "1".equalsIgnoreCase(currentFlat.getGuestNumberOptional())) {
                    if (CommonUtility.getTrimmedText(guestnameET).length() == 0) {
                        nameErrorText.setVisibility(View.VISIBLE);
                        return null;
                    }
                    nameErrorText.setVisibility(View.GONE);
                    return "";
                }
                if (CommonUtility.getTrimmedText(guestnameET).length() == 0) {
                    nameErrorText.setVisibility(View.VISIBLE);
                } else {
                    nameErrorText.setVisibility(View.GONE);
                }
                phoneErrorText.setVisibility(View.VISIBLE);
                return null;
            }
        }
    }

    /**
     * Both callbacks do nothing while the edit panel is visible, so only one contact can be in the
     * form at a time.
     */
    public GuestContactEditAdapter.AdapterCheckListCallback checkListCallback = new GuestContactEditAdapter.AdapterCheckListCallback() {
        @Override
        public void onContactDelete(ContactModel contactt) {
            if (editCL.getVisibility() != View.VISIBLE) {
                ModifyInviteData data = new ModifyInviteData();
                data.contact = contactt;
                data.isAdded = false;
                // The view model is told about the removal before the local list changes. When the
                // last contact goes, the sheet is dismissed.
                inviteViewModel.modifyInviteData.setValue(data);
                contacts.remove(contactt);
                contactEditAdapter.notifyDataSetChanged();
                if (contacts.size() == 0) {
                    dismissAllowingStateLoss();
                }
            }
        }

        @Override
        public void onContactEdit(ContactModel contact) {
            if (editCL.getVisibility() != View.VISIBLE) {
                // The index is taken before the previous editingContact is appended. Appending
                // goes to the end, so the index still points at the tapped contact when it is
                // removed below.
                int idx = contacts.indexOf(contact);
                // put back the contact that was being edited before
                if (editingContact != null) {
                    contacts.add(editingContact);
                }
                editingContact = contact;
                // A contact without a phone hides the phone field, so editing it cannot add a
                // number through this form.
                if (TextUtils.isEmpty(contact.phone)) {
                    guestPhoneET.setVisibility(View.GONE);
                    guestPhoneET.setText("");
                } else {
                    guestPhoneET.setVisibility(View.VISIBLE);
                    guestPhoneET.setText(contact.phone);
                }

                guestnameET.setText(contact.name);
                if (idx != -1) {
                    contacts.remove(idx);
                }
                contactEditAdapter.notifyDataSetChanged();
                editCL.setVisibility(View.VISIBLE);
                // The list is dimmed while the form is open. Save and cancel restore full opacity.
                addRV.setAlpha(0.5f);
                CommonUtility.requestFocusAndShowKeyboard(getActivity(), guestnameET);
            }
        }
    };


    public GuestInviteBottomSheetFragment() {
        // Required empty public constructor
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.logger.log("GuestInviteBottomSheetFragment", "onActivityCreated");

        // Scoped to the activity through VisitorViewModelFactory.instance, so other screens of the
        // same activity share this invite state.
        inviteViewModel = new ViewModelProvider(getActivity(), VisitorViewModelFactory.instance).get(GuestInviteViewModel.class);
        navigationViewModel = new ViewModelProvider(requireActivity()).get(NavigationCallbackViewModel.class);
        navigationViewModel.onceDateChangeLiveData.observe(getViewLifecycleOwner(), onceDateObserver);
        // Registers the navigation view model itself as an observer of this fragment's lifecycle
        // events.
        getLifecycle().addObserver(navigationViewModel);
        // Removing first keeps a single registration of this observer if onActivityCreated runs
        // again for the same instance.
        navigationViewModel.frequentDateChangeLiveData.removeObserver(frequentDateObserver);
        navigationViewModel.frequentDateChangeLiveData.observe(getViewLifecycleOwner(), frequentDateObserver);
        inviteViewModel.flat.observe(getViewLifecycleOwner(), new Observer<Flat>() {
            @Override
            public void onChanged(Flat flat) {
                // Null flats are ignored, so a previously loaded flat is kept.
                if (flat != null) {
                    currentFlat = flat;
                }
            }
        });
        inviteViewModel.loadFlat();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.logger.log("GuestInviteBottomSheetFragment", "onCreate");
        // Saved state takes precedence over arguments, so a recreated sheet keeps the contacts and
        // dates the user had changed.
        if (savedInstanceState != null) {
            contacts = savedInstanceState.getParcelableArrayList("contactsList");
            startDateMillis = savedInstanceState.getLong("startDate");
            endDateMillis = savedInstanceState.getLong("endDate");
            multiMode = savedInstanceState.getInt("isMulti");
        } else if (getArguments() != null) {
            contacts = getArguments().getParcelableArrayList("contactsList");
            startDateMillis = getArguments().getLong("startDate");
            endDateMillis = getArguments().getLong("endDate");
            multiMode = getArguments().getInt("isMulti");
            fragmnetIndex = getArguments().getInt("fragmnetIndex");
            // Arguments without a list give an empty list, so the adapter and size checks never
            // see null on this path.
            if (contacts == null) {
                contacts = new ArrayList<>();
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.logger.log("GuestInviteBottomSheetFragment", "onCreateView");
        View mView = inflater.inflate(R.layout.fragment_guests_invite_bottom_sheet, container, false);
        // The Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, mView);

        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        addRV.setLayoutManager(layoutManager);

        contactEditAdapter = new GuestContactEditAdapter(getActivity(), contacts, checkListCallback);
        addRV.setAdapter(contactEditAdapter);

        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        cal.setTimeInMillis(System.currentTimeMillis());
        // Date labels measure "today" against this value, fixed when the view is created.
        selectedDay = CalendarDay.today();

        guestnameET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                updateSaveButton();
            }
        });

        guestPhoneET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                updateSaveButton();
                // Ten raw characters, spaces included, hide the keyboard. Saving still uses the 6
                // to 15 character rule.
                if (editable.toString().length() == 10) {
                    CommonUtility.hideKeyboardForView(guestPhoneET);
                }
            }
        });

        // Restores the label in the same format the date observers use for the current mode.
        if (multiMode == 1) {
            intervalCLText.setText(getIntervalDays() + " " + AppController.getAppContext().getResources().getQuantityString(R.plurals.days, getIntervalDays()));
        } else {
            updateIntervalText();
        }

        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields may be cleared, which is why the date observers
        // null-check intervalCLText.
        unbinder.unbind();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Reports this sheet's index to the view model on every dismiss, including those from
        // close, send and removing the last contact.
        inviteViewModel.postCount(fragmnetIndex);
        // A contact still held in the edit form is appended back so dismissing does not drop it
        // from the shared list.
        if (editingContact != null) {
            contacts.add(editingContact);
            contactEditAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The keys match those read in onCreate. fragmnetIndex is not saved.
        outState.putParcelableArrayList("contactsList", contacts);
        outState.putLong("startDate", startDateMillis);
        outState.putLong("endDate", endDateMillis);
        outState.putInt("isMulti", multiMode);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            View bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
            // Makes the sheet container fill the screen height.
            bottomSheet.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        }

        final View contentView = getView();
        // Posted so the content is measured first. The peek height is then set to the full content
        // height, so the sheet opens completely. The parent background is cleared so only the
        // layout's own background shows.
        contentView.post(new Runnable() {
            @Override
            public void run() {
                View view = (View) contentView.getParent();
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) (view).getLayoutParams();
                BottomSheetBehavior behavior = (BottomSheetBehavior) params.getBehavior();
                behavior.setPeekHeight(contentView.getMeasuredHeight());
                view.setBackgroundColor(Color.TRANSPARENT);
            }
        });
    }

    /**
     * One handler serves all clickable views, dispatching on the clicked view's id.
     */
    @OnClick({2131363526, 2131364634, 2131362545, 2131361936, 2131362191, 2131362183, 2131362426})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.closeBS:
                CommonUtility.hideKeyboardForView(view);
                dismissAllowingStateLoss();
                break;
            case R.id.intervalCL:
                Log.logger.log("GuestInviteBottomSheetFragment", "onViewClicked: intervalCL");
                // A frequent invite asks the host to open its editor by setting isEnabled. A
                // one-time invite asks for GuestOnceAdvanceEditFragment through fragmentData. Each
                // result comes back through the date observers.
                if (multiMode == 1) {
                    Log.logger.log("GuestInviteBottomSheetFragment", "onViewClicked: openEditFreq");
                    inviteViewModel.isEnabled.setValue(Boolean.TRUE);
                } else {
                    FragmentData data = new FragmentData("GuestOnceAdvanceEditFragment");
                    inviteViewModel.fragmentData.setValue(data);
                }
                break;
            case R.id.send:
                // Requests a refresh and closes the sheet, and onDismiss then posts the count.
                inviteViewModel.isRefreshing.setValue(Boolean.TRUE);
                dismissAllowingStateLoss();
                break;
            case R.id.btnSave:
                if (isFormEmpty()) {
                    // With an empty form, validation runs only to show the error labels, and only
                    // when the list has no contacts yet.
                    if (contacts.size() == 0) {
                        validateContact();
                    }
                } else {
                    final String mobileNumber = validateContact();
                    if (mobileNumber != null) {
                        ContactModel guest = new ContactModel(
                                CommonUtility.getTrimmedText(guestnameET),
                                TextUtils.isEmpty(mobileNumber) ? null : mobileNumber, 0L);

                        contacts.add(guest);
                        ModifyInviteData data = new ModifyInviteData();
                        data.contact = guest;
                        data.isAdded = true;
                        // The view model hears of the added contact right after it joins the local
                        // list.
                        inviteViewModel.modifyInviteData.setValue(data);
                        // Cleared so onDismiss and later edits do not append the old copy next to
                        // the saved one.
                        editingContact = null;
                        guestnameET.setText("");
                        guestPhoneET.setText("");
                        contactEditAdapter.notifyDataSetChanged();

                        editCL.setVisibility(View.GONE);
                        addRV.setAlpha(1.0f);
                    }
                }
                CommonUtility.hideKeyboardForView(view);
                break;
            case R.id.btnCancel:
                guestnameET.setText("");
                guestPhoneET.setText("");
                contactEditAdapter.notifyDataSetChanged();
                editCL.setVisibility(View.GONE);
                addRV.setAlpha(1.0f);

                // Cancelling an edit puts the original contact back at the end of the list
                // unchanged.
                if (editingContact != null) {
                    contacts.add(editingContact);
                    contactEditAdapter.notifyDataSetChanged();
                    editingContact = null;
                }
                CommonUtility.hideKeyboardForView(view);
                break;
            default:
                break;

        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}

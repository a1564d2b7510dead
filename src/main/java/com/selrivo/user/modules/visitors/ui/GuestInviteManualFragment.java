/*
 * A screen for adding guests by typing a name and a phone number, working against a
 * GuestInviteViewModel shared across the activity. The fragment observes the view model's flat to
 * decide whether a phone number is required. It keeps contacts in step with the invites pushed
 * through sendInviteData. When a send is confirmed, it validates the typed fields with
 * getValidatedPhone and posts either a contact or numberValue 2. Text watchers call
 * updateSubmitState on every edit, and the add-guest button pushes each valid entry through
 * modifyInviteData. flat must be set before the optional-number checks take effect; until then, a
 * phone number is required.
 */
package com.selrivo.user.modules.visitors.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.selrivo.user.bah.R;
import com.selrivo.user.common.tasks.ContactModel;
import com.selrivo.user.common.ui.CommonBaseFragment;
import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.modules.dorrivan.entity.PreApproveData;
import com.selrivo.user.modules.visitors.entity.Invitation;
import com.selrivo.user.modules.visitors.ui.viewmodels.GuestInviteViewModel;
import com.selrivo.user.modules.visitors.ui.viewmodels.ModifyInviteData;
import com.selrivo.user.modules.visitors.ui.viewmodels.SendInviteData;
import com.selrivo.user.modules.visitors.ui.viewmodels.VisitorViewModelFactory;
import com.selrivo.user.utilities.CommonUtility;
import com.selrivo.user.utilities.logging.Log;

import java.util.ArrayList;

public class GuestInviteManualFragment extends CommonBaseFragment {

    @BindView(R.id.guestnameET)
    public EditText guestnameET;
    @BindView(R.id.guestPhoneET)
    public EditText guestPhoneET;
    @BindView(R.id.add_another_guest)
    public ConstraintLayout addAnotherGuest;
    @BindView(R.id.main_content)
    public CoordinatorLayout parent;
    @BindView(R.id.phoneErrorText)
    public TextView phoneErrorText;
    @BindView(R.id.nameErrorText)
    public TextView nameErrorText;

    public Activity hostActivity;

    public GuestInviteViewModel viewModel;
    public Unbinder unbinder;

    public PreApproveData preApproveData;
    /**
     * Mirrors the invites last received from sendInviteData and survives recreation through
     * onSaveInstanceState.
     */
    public ArrayList<ContactModel> contacts = new ArrayList<>();
    public String phoneNumber = "";

    public Flat flat;

    /**
     * Clears both inputs whenever a non-null invitation list is published.
     */
    public final Observer<ArrayList<Invitation>> visitorInviteObserver = new Observer<ArrayList<Invitation>>() {
        @Override
        public void onChanged(@Nullable ArrayList<Invitation> invitations) {
            String error = "getVisitorInviteObservable onChanged: "+invitations;
            Log.INSTANCE.d("GuestInviteManualFragment", error);
            if (invitations != null) {
                guestnameET.setText("");
                guestPhoneET.setText("");
            }
        }
    };

    /**
     * With guest number optional ("1"), only the name counts. Otherwise the input is empty only
     * when both the name and the phone are blank after trimming.
     */
    public final boolean isGuestInputEmpty() {
        if(flat != null && "1".equals(flat.getGuestNumberOptional())){
            if (CommonUtility.getTrimmedText(guestnameET).length() == 0) {
                return true;
            } else return false;
        }else {
            if (CommonUtility.getTrimmedText(guestnameET).length() == 0 && CommonUtility.getTrimmedText(guestPhoneET).length() == 0) {
                return true;
            } else return false;
        }

    }

    /**
     * emptyFields is true when the input is usable. For optional-number flats that means a name;
     * otherwise it means a name plus a trimmed phone of 6 to 15 characters. For example, "Ann"
     * with "98765" gives false, while "Ann" with "9876543210" gives true. isSaving is set true if
     * the input is usable or contacts holds more than one entry.
     */
    public final void updateSubmitState() {
        boolean emptyFields = false;
        if(flat != null && "1".equalsIgnoreCase(flat.getGuestNumberOptional())) {
            emptyFields = CommonUtility.getTrimmedText(guestnameET).length() > 0 ;
            if(emptyFields)
                nameErrorText.setVisibility(View.GONE);
        }else
        emptyFields = CommonUtility.getTrimmedText(guestnameET).length() > 0 && CommonUtility.getTrimmedText(guestPhoneET).length() > 5 && CommonUtility.getTrimmedText(guestPhoneET).length()<16;
        boolean isVisitorListEmpty = contacts.size() > 1;
        if (!emptyFields && !isVisitorListEmpty) {
            viewModel.isSaving.setValue(false);
        } else
            viewModel.isSaving.setValue(true);
    }


    /**
     * Returns the phone with all whitespace removed when it is valid and a name is present; for
     * example, "98765 43210" becomes "9876543210". On failure it shows the name error if the name
     * is blank. It returns "" for optional-number flats, and otherwise shows the phone error and
     * returns null. Callers tell these results apart: null means reject, "" means no number.
     */
    public final String getValidatedPhone() {
        String typedPhone = CommonUtility.getTrimmedText(guestPhoneET).replaceAll("\\s", "");
        Log.INSTANCE.d("GuestInviteManualFragment", "isValid: " + typedPhone);

        // With no contacts yet, the typed fields are always validated.
        if (contacts.size() == 0) {
            // "9999999999" is refused whatever isValidPhoneForCountry says.
            if (!"9999999999".equals(typedPhone) && CommonUtility.isValidPhoneForCountry(typedPhone) && CommonUtility.getTrimmedText(guestnameET).length() != 0) {
                return typedPhone;
            } else {
                if (CommonUtility.getTrimmedText(guestnameET).length() == 0)
                    nameErrorText.setVisibility(View.VISIBLE);
                else
                    nameErrorText.setVisibility(View.GONE);
                if(flat != null && "1".equalsIgnoreCase(flat.getGuestNumberOptional()))
                    return "";
                phoneErrorText.setVisibility(View.VISIBLE);
                return null;
            }
        }
        // With contacts already listed, the fields are validated only if something was typed. If
        // they are blank, the errors are shown without checking the phone.
        if (!isGuestInputEmpty()) {
            if (!"9999999999".equals(typedPhone) && CommonUtility.isValidPhoneForCountry(typedPhone) && CommonUtility.getTrimmedText(guestnameET).length() != 0) {
                return typedPhone;
            } else {
                if (CommonUtility.getTrimmedText(guestnameET).length() == 0)
                    nameErrorText.setVisibility(View.VISIBLE);
                else
                    nameErrorText.setVisibility(View.GONE);
                if(flat != null && "1".equalsIgnoreCase(flat.getGuestNumberOptional()))
                    return "";
                phoneErrorText.setVisibility(View.VISIBLE);
                return null;
            }
        } else {
            if (CommonUtility.getTrimmedText(guestnameET).length() == 0)
                nameErrorText.setVisibility(View.VISIBLE);
            else
                nameErrorText.setVisibility(View.GONE);
            if(flat != null && "1".equalsIgnoreCase(flat.getGuestNumberOptional()))
                return "";
            phoneErrorText.setVisibility(View.VISIBLE);
            return null;
        }
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.INSTANCE.d("GuestInviteManualFragment", "onActivityCreated");
        hostActivity = getActivity();

        // Scoped to the activity, so this fragment shares its LiveData with any other fragment
        // that uses the same provider.
        viewModel = new ViewModelProvider(getActivity(), VisitorViewModelFactory.INSTANCE).get(GuestInviteViewModel.class);
        // LiveData rejects one observer registered under two owners. Removing it first lets it be
        // re-registered with the new view lifecycle owner when the view is recreated.
        viewModel.invitations.removeObserver(visitorInviteObserver);
        viewModel.invitations.observe(getViewLifecycleOwner(), visitorInviteObserver);
        viewModel.sendInviteData.observe(getViewLifecycleOwner(), new Observer<SendInviteData>() {
            @Override
            public void onChanged(@Nullable SendInviteData data) {
                if (data != null) {
                    // contacts is replaced, not appended to, so it always matches the latest
                    // invite list.
                    contacts.clear();
                    contacts.addAll(data.invites);
                    if (!data.isConfirmation)
                        return;
                    else {
                        long from = 0L;
                        // Blank input with no contacts runs validation only to show the error
                        // texts, then signals numberValue 2. Blank input with contacts posts an
                        // empty ContactModel, with no name or phone.
                        if (isGuestInputEmpty()) {
                            if (contacts.size() == 0) {
                                String typedNumber = getValidatedPhone();
                                if (typedNumber == null || typedNumber.isEmpty())
                                    viewModel.numberValue.setValue(2);
                            } else {
                                viewModel.contact.setValue(new ContactModel(null, null, from));
                            }
                        } else {
                            // A non-null result, including "" for optional-number flats, is posted
                            // as the contact; null signals numberValue 2 instead.
                            String typedNumber = getValidatedPhone();
                            if (typedNumber != null)
                                viewModel.contact.setValue(new ContactModel(CommonUtility.getTrimmedText(guestnameET), typedNumber, from));
                            else
                                viewModel.numberValue.setValue(2);
                        }
                    }
                }
            }
        });

        viewModel.count.observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer value) {
                // On count 2, focus moves to the name field with the keyboard shown, and the
                // submit state is refreshed for the current text.
                if(value != null && 2==value) {
                        if (hostActivity != null && guestnameET != null) {
                            CommonUtility.requestFocusAndShowKeyboard(hostActivity, guestnameET);
                            updateSubmitState();
                        }
                    Log.INSTANCE.d("GuestInviteManualFragment", "getUserVisibleHint Called");
                }

            }
        });

        viewModel.flat.observe(getViewLifecycleOwner(), new Observer<Flat>() {
            @Override
            public void onChanged(Flat flat) {
                if(flat != null){
                    GuestInviteManualFragment.this.flat = flat;
                    if("1".equals(flat.getGuestNumberOptional())){
                        guestPhoneET.setVisibility(View.GONE);
                    }
                }
            }
        });
        // The loaded flat arrives through the flat observer registered above.
        viewModel.loadFlat();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        hostActivity = activity;
    }

    /**
     * Adds the typed guest through modifyInviteData, then clears both fields and refocuses the
     * name for the next entry. Optional-number flats need only a name and send a null phone. Other
     * flats go through getValidatedPhone, and nothing is added when it returns null.
     */
    @OnClick({R.id.add_another_guest})
    public void onClickAddGuest(View view) {
        if(flat != null && "1".equals(flat.getGuestNumberOptional())){
            if (CommonUtility.getTrimmedText(guestnameET).length() == 0) {
                nameErrorText.setVisibility(View.VISIBLE);
            } else {
                ModifyInviteData data = new ModifyInviteData();
                data.isAdded = true;
                data.contact = new ContactModel(CommonUtility.getTrimmedText(guestnameET), null, 0L);
                viewModel.modifyInviteData.setValue(data);
                guestnameET.setText("");
                guestPhoneET.setText("");
                guestnameET.requestFocus();
            }
        }
        else {
            String typedNumber = getValidatedPhone();
            if (typedNumber != null) {
                ModifyInviteData data = new ModifyInviteData();
                data.isAdded = true;
                data.contact = new ContactModel(CommonUtility.getTrimmedText(guestnameET), typedNumber, 0L);
                viewModel.modifyInviteData.setValue(data);
                guestnameET.setText("");
                guestPhoneET.setText("");
                guestnameET.requestFocus();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.INSTANCE.d("GuestInviteManualFragment", "onCreate");
        // Restored state takes precedence over the fragment arguments. The keys match those
        // written in onSaveInstanceState.
        if (savedInstanceState != null) {
            contacts = savedInstanceState.getParcelableArrayList("contactsList");
            preApproveData = savedInstanceState.getParcelable("preApprove");
        } else if (getArguments() != null && getArguments().getParcelable("preApprove") != null) {
            this.preApproveData = getArguments().getParcelable("preApprove");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.INSTANCE.d("GuestInviteManualFragment", "onCreateView");
        if (getActivity() != null)
            hostActivity = getActivity();
        View view = inflater.inflate(R.layout.fragment_guests_invite_manual, container, false);
        // Must run before the watchers below, which use the bound EditTexts.
        unbinder = ButterKnife.bind(this, view);

        guestnameET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                updateSubmitState();
                if (contacts.size() == 0) {
                    editable.toString().length();
                }
            }
        });

        guestPhoneET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows a toast on every change while the field holds non-numeric text.
                if(s.toString().length() > 0 && !CommonUtility.isNumeric(s.toString())){
                    CommonUtility.showCompleteToast(getString(R.string.invalidNumber));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                updateSubmitState();
                phoneNumber = editable.toString();
                // Hides the keyboard once the raw, untrimmed text is exactly 10 characters long.
                if(phoneNumber.length() == 10){
                 CommonUtility.hideKeyboardForView(guestPhoneET);
                }
            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, which must not be used after this point.
        unbinder.unbind();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelableArrayList("contactsList", contacts);
        outState.putParcelable("preApprove", preApproveData);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}

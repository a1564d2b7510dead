/*
 * Dialog item handler for the add-family form. The picked entry is parsed into a country code and
 * a number, which fill the form's two fields. The cursor then moves to the end of the number, and
 * the field's required error is set or cleared depending on whether any number remains.
 */
package app.dashboard.listeners;

import android.content.DialogInterface;
import android.widget.EditText;

import com.selrivo.user.bah.R;
import com.selrivo.user.common.entity.PhoneNumberModel;
import com.selrivo.user.modules.dashboard.ui.fragments.AddFamilyFragment;
import com.selrivo.user.utilities.CommonUtility;

import java.util.Objects;

/**
 * Fills the country code and number fields from the phone number picked in a dialog list. The
 * value which indexes phoneNumbers.
 */
public final class AddFamilyCountryCodeSelectListener implements DialogInterface.OnClickListener {
    public final AddFamilyFragment fragment;
    /**
     * Must line up with the dialog's items, because the tapped index is used directly as an array
     * index.
     */
    public final String[] phoneNumbers;

    public AddFamilyCountryCodeSelectListener(AddFamilyFragment addFamilyFragment, String[] phoneNumbers) {
        this.fragment = addFamilyFragment;
        this.phoneNumbers = phoneNumbers;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        AddFamilyFragment addFamilyFragment = this.fragment;
        String[] phoneNumbers = this.phoneNumbers;
        // Starts empty, so an entry that fails to parse clears the number field and leaves the
        // country code as it was.
        String number = "";
        Objects.requireNonNull(addFamilyFragment);
        PhoneNumberModel parsePhoneNumber = CommonUtility.parsePhoneNumber(phoneNumbers[which]);
        if (parsePhoneNumber != null) {
            number = parsePhoneNumber.getNumber();
            addFamilyFragment.countryCode.setText(parsePhoneNumber.getCountryCode());
        }
        addFamilyFragment.contactNumber.setText(number);
        EditText editText = addFamilyFragment.contactNumber;
        editText.setSelection(CommonUtility.getTrimmedText(editText).length());
        // Example: a parsed number of "  " trims to length 0 and gets the required-field error,
        // while "98765" clears any error.
        if (number.trim().length() > 0) {
            addFamilyFragment.contactNumber.setError(null);
        } else {
            addFamilyFragment.contactNumber.setError(addFamilyFragment.getString(R.string.error_field_required));
        }
    }
}

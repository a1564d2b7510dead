/*
 * Reformats a MoneyEditText after each edit. It reads the stripped digits, formats whole numbers
 * with the field's settings and handles a decimal part separately. The caret is moved to the end
 * after each reformat.
 */
package com.selrivo.user.modules.elvedex.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import app.text.AppHelpers;

public class MoneyEditTextAmountFormatWatcher implements TextWatcher {
    public final MoneyEditText editText;

    public MoneyEditTextAmountFormatWatcher(MoneyEditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Detaching first stops the setText calls below from re-entering this method; the listener
        // is added back at the end.
        editText.removeTextChangedListener(this);

        final String amountString = s.toString();

        try {
            // Example with only the amount shown: typed 12345 parses and becomes 12,345.
            final long amount = Long.parseLong(editText.getValueString());
            final String formatted = editText.formatAmount(amount);
            editText.setText(formatted);
            editText.setSelection(editText.getText().length());
        } catch (NumberFormatException e) {
            // Not a plain whole number: keep a decimal part and re-format only the integer part.
            editText.setText(amountString);
            // The raw text is restored first, so getValueString reads what the user actually
            // typed.
            String number = editText.getValueString();
            if (number.equals("")) {
                editText.setText("");
            } else {
                // Text that failed to parse but has no dot stays as typed.
                if (number.contains(".")) {
                    // Trailing dot: the integer part is formatted and the dot kept, so 1234.
                    // becomes 1,234. and a lone dot becomes 0 followed by a dot.
                    if(number.indexOf(".") == (number.length()-1)){
                        final long amount = Long.parseLong(TextUtils.isEmpty(number.substring(0, number.length() - 1)) ? "0" : number.substring(0, number.length() - 1));
                        final String formatted = editText.formatAmount(amount);
                        editText.setText(formatted + ".");
                    }else {
                        // Only the first two dot-separated pieces are used; for example, 12345.67
                        // becomes 12,345.67.
                        String numbers[] = editText.getValueString().split("\\.");
                        if (numbers.length > 1) {
                            final String formatedD = editText.formatAmount(Long.parseLong(TextUtils.isEmpty(numbers[0]) ? "0" : numbers[0]));
                            editText.setText(new StringBuilder(formatedD).append(".").append(numbers[1]).toString());
                        }
                    }
                }

            }
            editText.setSelection(editText.getText().length());

        }

        editText.addTextChangedListener(this);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}

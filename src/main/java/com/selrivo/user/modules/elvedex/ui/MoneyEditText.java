/*
 * Edit text for money amounts that keeps its content formatted with comma grouping and an optional
 * currency prefix. Its settings come from the default locale's currency and from styled
 * attributes. MoneyEditTextAmountFormatWatcher reformats the text on every change, using
 * formatAmount and getValueString. Setting the currency re-sets the text so the watcher redraws
 * it.
 */
package com.selrivo.user.modules.elvedex.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.selrivo.user.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Currency;
import java.util.Locale;

public class MoneyEditText extends AppCompatEditText {

    public String currencySymbol;
    public boolean showCurrency,showAmount;

    public MoneyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        currencySymbol = Currency.getInstance(Locale.getDefault()).getSymbol();
        showCurrency    = true;
        showAmount = true;

        if (attrs != null) {
            // Attribute indexes: 0 is the currency symbol, 1 is showAmount and 2 is showCurrency;
            // missing booleans default to true.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MoneyEditText, 0, 0);
            try {
                String inputHintTxt = typedArray.getString(0);
                // This runs before the watcher is attached, so the text is stored but not
                // formatted yet; onFinishInflate re-sets it later.
                setCurrency(inputHintTxt != null ? inputHintTxt : Currency.getInstance(Locale.getDefault()).getSymbol());

                showCurrency    = typedArray.getBoolean(2, true);
                showAmount = typedArray.getBoolean(1, true);
            } finally {
                typedArray.recycle();

            }
        }

        addTextChangedListener(new MoneyEditTextAmountFormatWatcher(this));
    }

    private void setShowCurrency(boolean show) {
        showCurrency = show;
        setText(getText().toString());
    }

    public final String formatAmount(long amount) {
        DecimalFormat decimalFormat = (DecimalFormat) DecimalFormat.getInstance(Locale.getDefault());
        DecimalFormatSymbols symbols = decimalFormat.getDecimalFormatSymbols();
        // Grouping is forced to a comma whatever the locale, and getValueString depends on this
        // when it strips commas.
        symbols.setGroupingSeparator(',');
        decimalFormat.setDecimalFormatSymbols(symbols);
        // Example with 1234567: amount only gives 1,234,567; amount with symbol $ gives $
        // 1,234,567; neither flag set returns the bare digits 1234567.
        if(showAmount && !showCurrency)
            decimalFormat.applyPattern("#,##,##,###");
        else if(showAmount && showCurrency)
            decimalFormat.applyPattern(currencySymbol + " #,##,##,###");
        else if(!showAmount && showCurrency)
            decimalFormat.applyPattern(currencySymbol + " ");
        else if(!showAmount && !showCurrency)
            return amount + "";
        return decimalFormat.format(amount);
    }


    public String getFormattedString() {
        return getText().toString();
    }

    public String getValueString() {
        String value = getText().toString();
        // Example: $ 1,234 loses its commas and then everything up to the first space, leaving
        // 1234; text with no space is returned after comma removal only.
        if (value.contains(",")) {
            value = value.replace(",", "");
        }
        if (value.contains(" ")) {
            value = value.substring(value.indexOf(" ") + 1, value.length());
        }
        return value;
    }


    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // Re-setting the text now that the watcher exists makes the watcher format any initial
        // text.
        setText(getText().toString());
    }

    public void setCurrency(String currency) {
        currencySymbol = currency;
        setText(getText().toString());
    }

    public void setCurrency(Locale locale) {
        setCurrency(Currency.getInstance(locale).getSymbol());
    }

    public void setCurrency(Currency currency) {
        setCurrency(currency.getSymbol());
    }

}

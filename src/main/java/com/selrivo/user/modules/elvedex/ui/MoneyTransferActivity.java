package com.selrivo.user.modules.elvedex.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.transition.TransitionManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selrivo.user.bah.R;
import com.selrivo.user.common.ui.MgBaseActivity;
import com.selrivo.user.common.ui.viewmodel.CommonBaseViewModel;
import com.selrivo.user.lib.SelriVoConstant;
import com.selrivo.user.modules.elvedex.entity.PaymentItem;
import com.selrivo.user.modules.elvedex.entity.UpiIds;
import com.selrivo.user.modules.elvedex.ui.adapter.UpiEPAdapter;
import com.selrivo.user.modules.elvedex.ui.adapter.UpiRecentAdapter;
import com.selrivo.user.modules.elvedex.ui.viewmodel.ElveDexViewModelFactory;
import com.selrivo.user.modules.elvedex.ui.viewmodel.PaymentViewModel;
import com.selrivo.user.modules.userprofile.ui.viewmodel.UserProfileViewModelFactory;
import com.selrivo.user.utilities.CommonUtility;
import com.selrivo.user.utilities.KotlinUtils;
import com.selrivo.user.utilities.logging.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MoneyTransferActivity extends MgBaseActivity {
    public static final int UNSET_CODE = 0;
    @BindView(R.id.container)
    public ConstraintLayout container;
    @BindView(R.id.tvNotes)
    public TextView tvNotes;
    @BindView(R.id.tvAmount)
    public MoneyEditText tvAmount;
    @BindView(R.id.rvEpUpi)
    public RecyclerView rvEpUpi;
    @BindView(R.id.etUpiId)
    public EditText etUpiId;
    @BindView(R.id.saveUpiSelector)
    public ImageView saveUpiSelector;
    @BindView(R.id.btnPayNow)
    public Button btnPayNow;
    @BindView(R.id.saveText)
    public TextView saveText;
    @BindView(R.id.upiTitleText)
    public TextView upiTitleText;
    @BindView(R.id.rvRecentUpiId)
    public RecyclerView rvRecentUpiId;
    @BindView(R.id.recentupiTitleText)
    public TextView recentupiTitleText;
    /**
     * Screen inputs restored in onCreate and written back in onSaveInstanceState; helpId also keys
     * the recent-ID fetch and every save of a UPI ID.
     */
    public String amount, notes, helpName, helpId, helpTypeName;
    /**
     * Copies taken when Pay Now is pressed; they become the link's query values.
     */
    public String enteredUpiId, payeeName, transactionNote, payAmount;
    public PaymentViewModel paymentViewModel;
    public PaymentItem paymentItem;
    /**
     * Text of the last ID picked from the recent list; the text watcher compares the field against
     * it, ignoring case, to decide whether to offer the save option.
     */
    public String lastSelectedUpiName;
    /**
     * Recent entry currently flagged as selected; typing a different ID clears its flag.
     */
    public UpiIds selectedUpi;
    public List<UpiIds> recentUpiList;
    /**
     * True until the suffix list's entry animation is installed for the current focus; losing
     * focus resets it so the next focus replays the animation.
     */
    public boolean layoutAnimationPending = true;
    /**
     * Set in onActivityResult; onBackPressed reports "1" only when this is true and paymentItem is
     * present.
     */
    public boolean paymentConfirmed = false;
    public UpiRecentAdapter recentUpiAdapter;
    /**
     * Handles a tap on a recent UPI ID: moves the selected flag to it, hides the suffix list,
     * saves the ID again through the view model's executor and puts it in the field with the
     * cursor at the end.
     */
    public UpiRecentAdapter.AdapterCheckListCallback recentUpiCallback = new UpiRecentAdapter.AdapterCheckListCallback() {
        @Override
        public void onItemSelected(UpiIds upiIds) {
            if (upiIds == null)
                return;
            // The old entry is cleared only when a different one is tapped, so re-tapping the same
            // entry keeps it selected.
            if (selectedUpi != null) {
                if (selectedUpi.equals(upiIds))
                    upiIds.setSelected(true);
                else {
                    selectedUpi.setSelected(false);
                    upiIds.setSelected(true);
                }
            } else
                upiIds.setSelected(true);
            TransitionManager.beginDelayedTransition(container);
            selectedUpi = upiIds;
            rvEpUpi.setVisibility(View.GONE);
            PaymentViewModel model = paymentViewModel;
            model.businessExecutor.execute(model.new SaveUpiIdRunnable(upiIds.getName(), helpId));
            // Recorded before setText because setText fires the text watcher; the match there
            // hides the save option instead of clearing the selection just made.
            lastSelectedUpiName = upiIds.getName();
            etUpiId.setText(upiIds.getName());
            etUpiId.setSelection(etUpiId.getText().length());
            recentUpiAdapter.notifyDataSetChanged();
        }
    };
    public UpiEPAdapter.AdapterCheckListCallback upiSuffixCallback = new UpiEPAdapter.AdapterCheckListCallback() {
        @Override
        public void onItemSelected(String upiEpSuffix) {
            if (upiEpSuffix == null)
                return;
            String upiId = CommonUtility.getTrimmedText(etUpiId);
            if (upiId.contains("@")) {
                // Replace the current handle with the selected one
                String[] tokens = upiId.split("@");
                // Only the part before the first '@' is kept; a field starting with '@' gives an
                // empty first token, so the result is the suffix alone.
                String epUpiId = tokens[0] + upiEpSuffix;
                etUpiId.setText(epUpiId);
                etUpiId.setSelection(epUpiId.length());
            } else if (!TextUtils.isEmpty(upiId)) {
                String epUpiId = upiId + upiEpSuffix;
                etUpiId.setText(epUpiId);
                etUpiId.setSelection(epUpiId.length());
            }
            CommonUtility.hideKeyboard(MoneyTransferActivity.this);
        }
    };

    static {
        // Turns on AppCompat's support for vector drawables loaded from resources; the setting is
        // process-wide and runs once, when the class loads.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void setupViews() {

    }

    /**
     * Handles the reply from the app picked in Pay Now, matched by the request code Pay Now used
     * and RESULT_OK; any other result goes straight to the superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.INSTANCE.debug("MoneyTransferActivity", " activity result " + requestCode + " " + resultCode);
        if (requestCode == 1201 && resultCode == RESULT_OK) {
            // An OK result counts as confirmed even before the status is read; only an explicit
            // failure status clears the flag again.
            paymentConfirmed = true;
            if (data != null && data.getExtras() != null) {
                // The UPI app answers with a "key=value&key=value" string
                Map<String, String> objMessage = new LinkedHashMap<>();
                String response = (String) data.getExtras().get("response");
                // Example: "txnId=9&Status=SUCCESS" yields {txnId=9, Status=SUCCESS}. Pairs
                // without '=' or with an empty value are dropped, and a response that is missing
                // or has no '=' leaves the map empty, so the status checks below do nothing.
                if (response != null && response.contains("=")) {
                    String[] keyValPairs = response.split("&");
                    for (String keyValString : keyValPairs) {
                        if (keyValString.contains("=")) {
                            String[] keyValues = keyValString.split("=");
                            if (keyValues.length > 1)
                                objMessage.put(keyValues[0], keyValues[1]);
                        }
                    }
                }
                Log.INSTANCE.debug("MoneyTransferActivity", " activity result " + requestCode + " " + objMessage);
                // The key must be exactly "Status", while the value is matched ignoring case; any
                // other value leaves the screen open.
                if (objMessage.containsKey("Status")) {
                    if ("SUCCESS".equalsIgnoreCase(objMessage.get("Status"))) {
                        paymentConfirmed = true;
                        if (paymentItem != null) {
                            CommonUtility.showGreenToast("Success!");
                            // The progress indicator stays up until the updateStatusSuccess or
                            // updateStatusFailure observer hides it.
                            showProgress(true, null);
                            paymentViewModel.updatePaymentStatus(helpId,
                                    paymentItem.getPayment_id(),
                                    SelriVoConstant.PaymentStatus.CONFIRMED);
                        }
                    } else if ("FAILURE".equalsIgnoreCase(objMessage.get("Status")) || "Failed".equalsIgnoreCase(objMessage.get("Status"))) {
                        CommonUtility.showCompleteToast("Failed!");
                        paymentConfirmed = false;
                        if (paymentItem != null) {
                            // Leaving here reports "0" because paymentConfirmed was just cleared.
                            onBackPressed();
                        }
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * When b is true, marks the result confirmed and leaves; onBackPressed then runs and rewrites
     * KEY_PAYMENT_CONFIRMED from its own check.
     */
    public void onActionCompleted(boolean b) {
        if (b) {
            Intent intent = getIntent();
            intent.putExtra("KEY_PAYMENT_CONFIRMED", "1");
            setResult(RESULT_OK, intent);
            onBackPressed();
        }
    }

    /**
     * Shared exit for the back key, Change Amount, a failed payment and a confirmed update: reuses
     * the launching intent as the result, always with RESULT_OK, and the extra tells the caller
     * whether a payment was confirmed.
     */
    @Override
    public void onBackPressed() {
        Intent intent = getIntent();
        if (paymentItem != null && paymentConfirmed) {
            intent.putExtra("KEY_PAYMENT_CONFIRMED", "1");
        } else {
            intent.putExtra("KEY_PAYMENT_CONFIRMED", "0");
        }
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

    /**
     * Single click handler for the three views bound in the view binding, told apart by view id.
     */
    @OnClick({R.id.btnChangeAMount, R.id.saveUpiSelector, R.id.btnPayNow})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnChangeAMount: {
                onBackPressed();
                break;
            }
            case R.id.saveUpiSelector: {
                // The tag tracks the checkbox: tag "0" shows the checked image and tag "1" the
                // unchecked one. With no tag yet the first tap goes to the unchecked state, and
                // Pay Now treats a missing tag like "0".
                if ("1".equalsIgnoreCase((String) saveUpiSelector.getTag())) {
                    saveUpiSelector.setImageResource(R.drawable.ic_checkbox_on);
                    saveUpiSelector.setTag("0");
                } else {
                    saveUpiSelector.setImageResource(R.drawable.circular_check_unselect);
                    saveUpiSelector.setTag("1");
                }
                break;
            }
            case R.id.btnPayNow: {
                enteredUpiId = CommonUtility.getTrimmedText(etUpiId);
                payeeName = helpName;
                transactionNote = notes;
                payAmount = amount;
                // Goes ahead only for a non-empty ID that passes CommonUtility.isValidEmailLoose;
                // otherwise the field shakes and takes focus.
                if (!TextUtils.isEmpty(enteredUpiId) && CommonUtility.isValidEmailLoose(enteredUpiId)) {
                    // Tag "0" (or no tag yet) means the save option is ticked
                    if ("0".equalsIgnoreCase((String) saveUpiSelector.getTag()) || saveUpiSelector.getTag() == null) {
                        PaymentViewModel model = paymentViewModel;
                        model.businessExecutor.execute(model.new SaveUpiIdRunnable(enteredUpiId, helpId));
                    }
                    setResult(RESULT_OK);
                    CommonUtility.hideKeyboard(this);
                    // pa carries the entered ID, pn the payee name, tr the payment id, tn the
                    // notes, am the amount and cu the fixed "INR"; mc, tid and url are sent empty.
                    Uri uri =
                            new Uri.Builder().
                                    scheme("upi")
                                    .authority("pay")
                                    .appendQueryParameter("pa", enteredUpiId)
                                    .appendQueryParameter("pn", payeeName)
                                    .appendQueryParameter("mc", "")
                                    .appendQueryParameter("tid", "")
                                    .appendQueryParameter("tr", paymentItem.getPayment_id())
                                    .appendQueryParameter("tn", transactionNote)
                                    .appendQueryParameter("am", payAmount)
                                    .appendQueryParameter("cu", "INR")
                                    .appendQueryParameter("url", "").build();
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(uri);
                    // The chooser lets the user pick any installed app that handles the link; its
                    // answer comes back to onActivityResult under the same request code.
                    Intent chooser = Intent.createChooser(intent, "Pay via");
                    startActivityForResult(chooser, 1201);

                    // Names the filled-in details for the metrics event; with an amount and notes
                    // it reads "Amount, Remarks, UPI ID". The ID is always non-empty here, so "UPI
                    // ID" is always appended.
                    StringBuilder detailAdded = new StringBuilder("");
                    if (!TextUtils.isEmpty(payAmount))
                        detailAdded.append("Amount");
                    if (!TextUtils.isEmpty(transactionNote))
                        detailAdded.append(", Remarks");
                    if (!TextUtils.isEmpty(enteredUpiId))
                        detailAdded.append(", UPI ID");
                    String category = helpTypeName;
                    String detailEntered = detailAdded.toString();
                    HashMap eventProperties = new HashMap();
                    eventProperties.put("actions", "record payment");
                    if (category != null)
                        eventProperties.put("daily help category", category);
                    eventProperties.put("place", "transaction history");
                    eventProperties.put("hired status", "hired");
                    if (detailEntered != null)
                        eventProperties.put("details added", detailEntered);
                    savePropertyForMetrics("my daily help", eventProperties);
                } else {
                    Animation shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake);
                    etUpiId.startAnimation(shakeAnimation);
                    etUpiId.requestFocus();
                }
                break;
            }
            default: {
                break;
            }
        }
    }

    /**
     * Saved state takes priority over the intent, so a recreated screen keeps its values; only the
     * intent path title-cases the name, because the saved name was already cased.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_money_transfer);
        ButterKnife.bind(this);
        if (savedInstanceState != null) {
            amount = savedInstanceState.getString("KEY_DH_AMOUNT");
            notes = savedInstanceState.getString("KEY_DH_NOTES");
            helpId = savedInstanceState.getString("dhelpId");
            helpName = savedInstanceState.getString("dhelpName");
            helpTypeName = savedInstanceState.getString("Dhelptypename");
            paymentItem = savedInstanceState.getParcelable("paymentItem");
        } else {
            amount = getIntent().getStringExtra("KEY_DH_AMOUNT");
            notes = getIntent().getStringExtra("KEY_DH_NOTES");
            helpId = getIntent().getStringExtra("dhelpId");
            helpTypeName = getIntent().getStringExtra("Dhelptypename");
            helpName = CommonUtility.toTitleCase(getIntent().getStringExtra("dhelpName"));
            paymentItem = (PaymentItem) getIntent().getParcelableExtra("paymentItem");
        }
        if (TextUtils.isEmpty(notes))
            tvNotes.setVisibility(View.GONE);
        else {
            tvNotes.setVisibility(View.VISIBLE);
            tvNotes.setText(notes);
        }
        tvAmount.setCurrency(KotlinUtils.Companion.getCurrencySymbol());
        tvAmount.setText(amount);
        upiTitleText.setText(String.format(getString(R.string.enter_upi_id_title), helpName + "\'s"));

        // Handle suffixes shown as a horizontal strip under the ID field; tapping one goes to
        // upiSuffixCallback.
        String[] upiEpArray = {"@paytm", "@ybl", "@sbi", "@airtel", "@upi", "@oksbi",
                "@okaxis", "@okhdfc", "@okicici", "@icici", "@dbs", "@yesbank", "@axisbank", "@kotak", "@hdfcbank"};
        ArrayList<String> upiEpList = new ArrayList<>();
        Collections.addAll(upiEpList, upiEpArray);
        UpiEPAdapter adapter = new UpiEPAdapter(this, upiEpList, upiSuffixCallback);
        rvEpUpi.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvEpUpi.setAdapter(adapter);

        paymentViewModel = new ViewModelProvider(this, ElveDexViewModelFactory.instance).get(PaymentViewModel.class);
        // Registering the view model as a lifecycle observer lets it follow this screen's
        // lifecycle events.
        getLifecycle().addObserver(paymentViewModel);
        CommonBaseViewModel utilityViewModel = new ViewModelProvider(this, UserProfileViewModelFactory.INSTANCE).get(CommonBaseViewModel.class);

        // On focus, shows the suffix strip, installing its entry animation once per focus.
        etUpiId.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    TransitionManager.beginDelayedTransition(container);
                    if (layoutAnimationPending) {
                        LayoutAnimationController layoutAnimationController = AnimationUtils.loadLayoutAnimation(MoneyTransferActivity.this, R.anim.layout_enter_anim_from_right);
                        rvEpUpi.setLayoutAnimation(layoutAnimationController);
                        layoutAnimationPending = false;
                    }
                    rvEpUpi.setVisibility(View.VISIBLE);

                } else {
                    layoutAnimationPending = true;
                }
            }
        });

        etUpiId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // The suffix strip shows whenever the field has text and hides when it is empty.
                if (charSequence.length() > 0)
                    rvEpUpi.setVisibility(View.VISIBLE);
                else
                    rvEpUpi.setVisibility(View.GONE);
                TransitionManager.beginDelayedTransition(container);
                // Text that differs from the last picked recent ID clears that entry's selection
                // and offers the save option.
                if (!charSequence.toString().equalsIgnoreCase(lastSelectedUpiName)) {
                    if (selectedUpi != null)
                        selectedUpi.setSelected(false);
                    recentUpiAdapter.notifyDataSetChanged();
                    saveUpiSelector.setVisibility(View.VISIBLE);
                    saveText.setVisibility(View.VISIBLE);
                } else {
                    saveUpiSelector.setVisibility(View.GONE);
                    saveText.setVisibility(View.GONE);
                }
                // The button's look is only a hint; onClick runs the same check again before
                // paying.
                if (CommonUtility.isValidEmailLoose(charSequence.toString()))
                    btnPayNow.setBackgroundResource(R.drawable.button_background_gradient_rounded);
                else
                    btnPayNow.setBackgroundResource(R.drawable.button_background_grey_fill_radius30);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        // Fed by FetchRecentUpiIdsRunnable from onResume; a null list is ignored.
        paymentViewModel.recentUpiIds.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object list) {
                List<UpiIds> upiIdList = (List<UpiIds>) list;
                if (upiIdList != null) {
                    recentUpiList = upiIdList;
                    if (recentUpiList.size() > 0) {
                        recentupiTitleText.setVisibility(View.VISIBLE);
                        rvRecentUpiId.setVisibility(View.VISIBLE);
                        // Only a non-empty list replaces the adapter's items; an empty list just
                        // hides the section.
                        recentUpiAdapter.items = recentUpiList;
                        recentUpiAdapter.notifyDataSetChanged();
                    } else {
                        recentupiTitleText.setVisibility(View.GONE);
                        rvRecentUpiId.setVisibility(View.GONE);
                    }
                }
            }
        });
        // Fires after updatePaymentStatus succeeds; it hides the progress indicator and closes the
        // screen, which reports "1" because paymentConfirmed was set.
        paymentViewModel.updateStatusSuccess.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object s) {
                String status = (String) s;
                if (status != null) {
                    showProgress(false, null);
                    CommonUtility.showGreenToast("Transaction updated successfully");
                    onBackPressed();
                }
            }
        });
        // On failure the screen stays open and shows the failure message.
        paymentViewModel.updateStatusFailure.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object s) {
                String status = (String) s;
                if (status != null) {
                    showProgress(false, null);
                    CommonUtility.showCompleteToast(status);
                }
            }
        });
        // Created after the observers are registered; LiveData delivers values only once the
        // screen is started, so the observers find the adapter in place.
        recentUpiAdapter = new UpiRecentAdapter(this, recentUpiCallback);
        rvRecentUpiId.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvRecentUpiId.setAdapter(recentUpiAdapter);
    }

    /**
     * Refetches recent IDs on every resume, including the return from the payment app; the list
     * arrives through recentUpiIds.
     */
    @Override
    public void onResume() {
        super.onResume();
        PaymentViewModel model = paymentViewModel;
        model.businessExecutor.execute(model.new FetchRecentUpiIdsRunnable(helpId));
    }

    /**
     * Saves exactly the fields onCreate restores, under the same keys.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("KEY_DH_AMOUNT", amount);
        outState.putString("KEY_DH_NOTES", notes);
        outState.putString("dhelpId", helpId);
        outState.putString("dhelpName", helpName);
        outState.putString("Dhelptypename", helpTypeName);
        outState.putParcelable("paymentItem", paymentItem);
    }
}

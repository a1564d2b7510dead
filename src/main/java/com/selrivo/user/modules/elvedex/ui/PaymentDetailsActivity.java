/*
 * Runs a screen where the user records a payment to a daily help: an amount, optional notes, and
 * UPI or cash. It also lists up to five recent transactions that can be expanded, marked paid or
 * deleted. Pressing proceed sends the form to PaymentViewModel. The initPaymentEvent observer then
 * branches on paymentModeValue: cash may offer a gatepass, and UPI hands off to
 * MoneyTransferActivity under request code 1204. The observers, row callbacks and onActivityResult
 * share paymentId, dhelpId, isDeleteRequested, selectedItem and the transactions list, and every
 * list refresh goes back through loadTransactions.
 */
package com.selrivo.user.modules.elvedex.ui;

import com.selrivo.user.common.navigation.model.GatepassModel;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.transition.TransitionManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selrivo.user.app.AppController;
import com.selrivo.user.bah.R;
import com.selrivo.user.common.ui.MgBaseActivity;
import com.selrivo.user.common.ui.viewmodel.CommonBaseViewModel;
import com.selrivo.user.lib.SelriVoConstant;
import com.selrivo.user.modules.elvedex.entity.HelpProfilePojo;
import com.selrivo.user.modules.elvedex.entity.PaymentItem;
import com.selrivo.user.modules.elvedex.ui.adapter.TransactionAdapter;
import com.selrivo.user.modules.elvedex.ui.viewmodel.ElveDexViewModelFactory;
import com.selrivo.user.modules.elvedex.ui.viewmodel.PaymentViewModel;
import com.selrivo.user.modules.dorrivan.entity.PreApproveData;
import com.selrivo.user.modules.userprofile.ui.viewmodel.UserProfileViewModelFactory;
import com.selrivo.user.utilities.CommonUtility;
import com.selrivo.user.utilities.KotlinUtils;
import com.selrivo.user.utilities.interfaces.AlertDialogButtonClickListener;
import com.selrivo.user.utilities.logging.Log;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class PaymentDetailsActivity extends MgBaseActivity {

    static {
        // Runs once when the class loads, before any instance inflates its layout, so vector
        // drawables referenced from resources can be used through AppCompat.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @BindView(R.id.container)
    public ConstraintLayout container;
    @BindView(R.id.etAmount)
    public MoneyEditText etAmount;

    @BindView(R.id.etNotes)
    public EditText etNotes;

    @BindView(R.id.btnProceed)
    public Button btnProceed;

    @BindView(R.id.upiSelector)
    public ImageView upiSelector;

    @BindView(R.id.upiCL)
    public ConstraintLayout upiCL;

    @BindView(R.id.cashSelector)
    public ImageView cashSelector;


    @BindView(R.id.transactionCL)
    public ConstraintLayout transactionCL;

    @BindView(R.id.viewALl)
    public TextView viewALl;

    @BindView(R.id.rvTransaction)
    public RecyclerView rvTransaction;

    @BindView(R.id.amountPayCL)
    public ConstraintLayout amountPayCL;

    @BindView(R.id.choosePaymentCL)
    public LinearLayout choosePaymentCL;

    @BindView(R.id.titleText)
    public TextView titleText;

    public HelpProfilePojo helpProfile;

    public PaymentViewModel viewModel;
    public String dhelpName;
    public TransactionAdapter transactionAdapter;
    public LinearLayoutManager layoutManager;
    // 0 = none selected, 1 = UPI, 2 = cash
    public int paymentModeValue = 0;
    /**
     * The same instance is passed to TransactionAdapter at construction, so the allTransactions
     * observer clears and refills it in place rather than reassigning it.
     */
    public List<PaymentItem> transactions = new ArrayList<>();
    public String dhelpId;
    /**
     * Set from each initPaymentEvent and kept across recreation via onSaveInstanceState; read by
     * the deleteTransSuccess observer and by onActivityResult.
     */
    public String paymentId;
    /**
     * Set true by onDeleteClick and false in onActivityResult before both call
     * getDailyTransactions, so the deleteTransSuccess observer shows its toast only after a row
     * delete.
     */
    public boolean isDeleteRequested;

    /**
     * Last row tapped; onItemClick compares against it to toggle one row or swap the expanded row.
     */
    public PaymentItem selectedItem;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_payment_details);
        ButterKnife.bind(this);
        // Restore keys match those written in onSaveInstanceState. On a fresh start, dhelpId and
        // dhelpName stay null when the intent carries no profile.
        if (savedInstanceState != null) {
            helpProfile = savedInstanceState.getParcelable("mHelpProfile");
            dhelpId = savedInstanceState.getString("dhelpId");
            dhelpName = savedInstanceState.getString("dhelpName");
            paymentId = savedInstanceState.getString("mPaymentId");
        } else {
            helpProfile = getIntent().getParcelableExtra("mHelpProfile");
            if (helpProfile != null) {
                dhelpId = helpProfile.getDhelpid();
                dhelpName = helpProfile.getDhelpname();
            }
        }
        viewALl.setText(Html.fromHtml(getString(R.string.view_all)));
        ElveDexViewModelFactory factory = ElveDexViewModelFactory.instance;
        // The factory is a shared singleton, and ViewModelProvider returns the same
        // PaymentViewModel across recreation of this activity.
        viewModel = new ViewModelProvider(PaymentDetailsActivity.this, factory).get(PaymentViewModel.class);
        // Registering the view model as a lifecycle observer lets it receive this activity's
        // lifecycle events.
        getLifecycle().addObserver(viewModel);

        UserProfileViewModelFactory profileFactory = UserProfileViewModelFactory.INSTANCE;
        CommonBaseViewModel commonBaseViewModel = new ViewModelProvider(this, profileFactory).get(CommonBaseViewModel.class);

        // A null list changes nothing. Otherwise the section shows only for a non-empty list, and
        // at most the first five items are copied: 8 items copy indexes 0 to 4, and 3 items copy
        // all three.
        viewModel.allTransactions.observe(PaymentDetailsActivity.this, new Observer<List<PaymentItem>>() {
            @Override
            public void onChanged(@Nullable List<PaymentItem> paymentItems) {
                if (paymentItems != null) {
                    if (paymentItems.size() > 0)
                        transactionCL.setVisibility(View.VISIBLE);
                    else
                        transactionCL.setVisibility(View.GONE);
                    transactions.clear();
                    for (int i = 0; i < (paymentItems.size() > 5 ? 5 : paymentItems.size()); i++) {
                        transactions.add(paymentItems.get(i));
                    }
                    // The adapter is built only after all observers are registered, hence the
                    // guard.
                    if (transactionAdapter != null) {
                        transactionAdapter.notifyDataSetChanged();
                    }
                }
            }
        });

        // Any non-null failure message hides the transaction section; the existing rows stay in
        // the list.
        viewModel.allTransFailure.observe(PaymentDetailsActivity.this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {

                if (s != null) {
                    transactionCL.setVisibility(View.GONE);
                }

            }
        });

        // Follows onPayClick: clears the loader, confirms, and reloads so the row shows its new
        // status.
        viewModel.updateStatusSuccess.observe(PaymentDetailsActivity.this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {

                if (s != null) {
                    showLoading(false, null);
                    CommonUtility.showGreenToast("Transaction updated successfully");
                    loadTransactions();
                }
            }
        });

        viewModel.updateStatusFailure.observe(PaymentDetailsActivity.this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {

                if (s != null) {
                    showLoading(false, null);
                    CommonUtility.showCompleteToast(s);
                }
            }
        });

        // After clearing the loader, deleteTransactions receives paymentId, the id kept from the
        // latest initPaymentEvent or restored state, not the id of the row passed to
        // onDeleteClick. The list then reloads.
        viewModel.deleteTransSuccess.observe(PaymentDetailsActivity.this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {

                if (s != null) {
                    showLoading(false, null);
                    if (paymentId != null)
                        viewModel.deleteTransactions(paymentId);
                    if (isDeleteRequested) {
                        CommonUtility.showGreenToast("Transaction deleted successfully");
                    }
                    loadTransactions();

                }
            }
        });

        viewModel.deleteTransFailure.observe(PaymentDetailsActivity.this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {

                if (s != null) {
                    showLoading(false, null);
                    CommonUtility.showCompleteToast(s);
                }
            }
        });

        // Handles the reply to a proceed press. The stored paymentId is taken first so later
        // delete and result handling can refer to it.
        viewModel.initPaymentEvent.observe(PaymentDetailsActivity.this, new Observer<PaymentItem>() {
            @Override
            public void onChanged(@Nullable PaymentItem paymentItem) {

                if (paymentItem != null) {
                    showLoading(false, null);
                    paymentId = paymentItem.getPayment_id();
                    // Cash branch. A profile with inout equal to 1 gets the gatepass prompt; any
                    // other value leaves for the all-transactions screen and finishes this one.
                    if (paymentModeValue == 2) {
                        if (1 == helpProfile.getInout()) {

                            PaymentDetailsActivity.this.showAlertDialog(PaymentDetailsActivity.this,
                                    "Issue Gatepass",
                                    String.format(getString(R.string.trans_issue_datepass), dhelpName), "Issue Gatepass", "Cancel",
                                    new AlertDialogButtonClickListener() {

                                        // Cancelling still counts as a completed record: it opens
                                        // the refreshed list and backs out of this screen.
                                        @Override
                                        public void onCancelClick(Dialog dialog) {
                                            dialog.dismiss();
                                            openAllTransactions(true);
                                            onBackPressed();
                                        }

                                        // Builds the gatepass from the current form and profile
                                        // and posts it to the inherited navigationViewModel.
                                        // postValue delivers on the main thread later, so the
                                        // dialog is dismissed before navigation happens.
                                        public void onIssueClick(Dialog dialog) {
                                            PreApproveData data = new PreApproveData();
                                            // The locale has no effect on the epoch milliseconds
                                            // taken here.
                                            Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
                                            long currentTimeStamp = calendar.getTimeInMillis();
                                            data.setGatepassTimestamp("" + currentTimeStamp);
                                            // Uses the formatted amount with currency, for example
                                            // a typed 500 could read as the currency-formatted 500
                                            // followed by " Cash".
                                            data.setGatepassMessage(etAmount.getFormattedString() + " Cash");
                                            data.setGatepassGivenBy(AppController.getInstance().userProfile.getName());
                                            data.setProfileImage(helpProfile.getDimage());
                                            data.setDailyHelpName(helpProfile.getDhelpname());
                                            data.setDailyHelpTypeName(helpProfile.getDhelptypename());
                                            data.setPasscode(helpProfile.getPasscode());
                                            data.setDailyHelpId(helpProfile.getDhelpid());
                                            data.setIsGiveSomthing("1");
                                            data.setIsEditableGatepass("1");
                                            data.setIsGatepassDirectEdit("1");
                                            data.setCardType(SelriVoConstant.CardType.DAILYHELP);
                                            Bundle gatepassArgs = new Bundle();
                                            gatepassArgs.putParcelable("preApprove", data);
                                            navigationViewModel.navigationLiveData.postValue(new GatepassModel("PaymentDetailsActivity", PaymentDetailsActivity.this, gatepassArgs));
                                            dialog.dismiss();
                                        }
                                    });
                        } else {
                            openAllTransactions(true);
                            onBackPressed();
                        }

                        // The dialog does not block, so this reload runs right after it is shown
                        // or after navigation starts, not after the user answers.
                        loadTransactions();

                    } else {
                        // UPI branch: copies the form values onto the server-created item, with
                        // the date as epoch milliseconds in string form, before acceptRequest.
                        paymentItem.setAmount(etAmount.getValueString());
                        paymentItem.setComments(CommonUtility.getTrimmedText(etNotes));
                        paymentItem.setDhId(dhelpId);
                        paymentItem.setDhName(dhelpName);
                        paymentItem.setDate("" + System.currentTimeMillis());

                        viewModel.acceptRequest(paymentItem);

                        savePropertyForMetrics("my daily help", CommonUtility.buildDailyHelpMap("Proceed to Payment",
                                CommonUtility.toLowerCaseOrEmpty(helpProfile.getDhelptypename()),
                                null, null, "hired"));
                        // Passes the same amount, trimmed notes and ids both separately and inside
                        // paymentItem.
                        Intent mIntent = new Intent(AppController.getAppContext(), MoneyTransferActivity.class);
                        mIntent.putExtra("KEY_DH_AMOUNT", etAmount.getValueString());
                        mIntent.putExtra("KEY_DH_NOTES", CommonUtility.getTrimmedText(etNotes));
                        mIntent.putExtra("dhelpId", dhelpId);
                        mIntent.putExtra("dhelpName", dhelpName);
                        mIntent.putExtra("dhelptypename", helpProfile.getDhelptypename());
                        mIntent.putExtra("paymentItem", paymentItem);
                        // Each pair ties a view on this screen to a transition name string, giving
                        // the scene transition its shared elements.
                        Pair pairAmt = new Pair<>(etAmount, getString(R.string.amount_transition));

                        Pair pairNotes = new Pair<>(etNotes, getString(R.string.notes_transition));

                        Pair pairDetails = new Pair<>(titleText, getString(R.string.amount_details_transition));
                        // Request code 1204 is the only one onActivityResult acts on.
                        startActivityForResult(mIntent, 1204,
                                ActivityOptionsCompat.makeSceneTransitionAnimation(PaymentDetailsActivity.this, pairAmt, pairNotes, pairDetails).toBundle());
                    }
                }
            }
        });

        // Clears the loader started in onClick and shows the server message; the form is kept for
        // another try.
        viewModel.initPaymentFailure.observe(PaymentDetailsActivity.this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {

                if (s != null) {
                    showLoading(false, null);
                    CommonUtility.showCompleteToast(s);
                }
            }
        });

        // checkListCallback is a field initializer, so it already exists when the adapter is built
        // here.
        transactionAdapter = new TransactionAdapter(PaymentDetailsActivity.this, transactions, checkListCallback);
        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rvTransaction.setLayoutManager(layoutManager);
        rvTransaction.setAdapter(transactionAdapter);

        // The first load uses the dhelpId resolved above, which may be null if no profile arrived.
        loadTransactions();

        // Starts with neither option ticked and a grey button; it also hides the keyboard.
        setPaymentMode(0);

        // The currency must be set before the hint and watcher, since getValueString and the hint
        // depend on the configured currency.
        etAmount.setCurrency(KotlinUtils.Companion.getCurrency());

        etAmount.setHint(getString(R.string.enter_the_amount, KotlinUtils.Companion.getCurrency()));
        etAmount.addTextChangedListener(amountTextWatcher);
        // Only the UPI row is hidden, so cash remains the sole selectable mode.
        if (KotlinUtils.shouldHideUpi()) {
            upiCL.setVisibility(View.GONE);
        }


    }

    /**
     * Keeps at most one row expanded. Example: with A expanded and selected, tapping B expands B,
     * collapses A and refreshes both rows; tapping B again collapses it. indexOf uses equals, and
     * a result of -1 means the item is not in the current list, which falls back to a full
     * refresh.
     */
    public TransactionAdapter.AdapterCheckListCallback checkListCallback = new TransactionAdapter.AdapterCheckListCallback() {
        @Override
        public void onItemClick(PaymentItem paymentItem) {
            if (paymentItem != null) {

                int currentItem = transactions.indexOf(paymentItem);
                if (selectedItem != null) {
                    int prevIndex = transactions.indexOf(selectedItem);
                    // Tapping the selected row again flips its expansion.
                    if (selectedItem.equals(paymentItem)) {
                        if (paymentItem.isExpanded()) {
                            paymentItem.setExpanded(false);
                            if (currentItem != -1)
                                transactionAdapter.notifyItemChanged(currentItem);
                            else
                                transactionAdapter.notifyDataSetChanged();
                        } else {
                            paymentItem.setExpanded(true);
                            if (currentItem != -1)
                                transactionAdapter.notifyItemChanged(currentItem);
                            else
                                transactionAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // A different row was tapped: expand it and collapse the previous one,
                        // refreshing each by position where found.
                        paymentItem.setExpanded(true);
                        selectedItem.setExpanded(false);
                        if (currentItem != -1)
                            transactionAdapter.notifyItemChanged(currentItem);
                        else
                            transactionAdapter.notifyDataSetChanged();
                        if (prevIndex != -1)
                            transactionAdapter.notifyItemChanged(prevIndex);
                        else
                            transactionAdapter.notifyDataSetChanged();
                    }
                } else {
                    // First tap since the screen opened: just expand.
                    paymentItem.setExpanded(true);
                    if (currentItem != -1)
                        transactionAdapter.notifyItemChanged(currentItem);
                    else
                        transactionAdapter.notifyDataSetChanged();
                }
                selectedItem = paymentItem;

            }

        }

        // Shows the loader and asks the view model about this row's payment id; the
        // deleteTransSuccess or deleteTransFailure observer clears the loader.
        @Override
        public void onDeleteClick(PaymentItem paymentItem) {
            if (paymentItem == null)
                return;
            isDeleteRequested = true;
            showLoading(true, null);

            viewModel.getDailyTransactions(dhelpId, paymentItem.getPayment_id());

            savePropertyForMetrics("my daily help", CommonUtility.buildDailyHelpMap("Mark as Paid",
                    CommonUtility.toLowerCaseOrEmpty(helpProfile.getDhelptypename()),
                    "Profile", null, "hired"));
        }

        // Marks the row CONFIRMED on the server; updateStatusSuccess reloads the list, and
        // updateStatusFailure only clears the loader and shows the error.
        @Override
        public void onPayClick(PaymentItem paymentItem) {
            if (paymentItem == null)
                return;
            showLoading(true, null);
            viewModel.updatePaymentStatus(dhelpId, paymentItem.getPayment_id(), SelriVoConstant.PaymentStatus.CONFIRMED);

            savePropertyForMetrics("my daily help", CommonUtility.buildDailyHelpMap("Mark as Paid",
                    CommonUtility.toLowerCaseOrEmpty(helpProfile.getDhelptypename()),
                    "Profile", null, "hired"));
        }
    };

    /**
     * The button is styled active only when the parsed amount is non-empty and a mode is chosen.
     * It reads etAmount.getValueString() rather than the raw text s. Example: typing 200 with mode
     * 0 keeps the button grey, and with mode 2 it turns gradient.
     */
    public TextWatcher amountTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (TextUtils.isEmpty(etAmount.getValueString())) {
                btnProceed.setBackgroundResource(R.drawable.button_background_grey_fill_radius30);
            } else {
                if (paymentModeValue == 0) {
                    btnProceed.setBackgroundResource(R.drawable.button_background_grey_fill_radius30);
                } else {
                    btnProceed.setBackgroundResource(R.drawable.button_background_gradient_rounded);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Results arrive asynchronously through the allTransactions and allTransFailure observers.
     */
    public void loadTransactions() {
        viewModel.getAllTransactions(dhelpId);
    }

    /**
     * Checks run in order: an empty amount shakes and focuses the amount block, then a missing
     * mode shakes the chooser, and only then is the form submitted.
     */
    @OnClick({
            R.id.btnProceed, R.id.upiCL, R.id.cashCL, R.id.viewALl
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnProceed: {
                if (TextUtils.isEmpty(etAmount.getValueString())) {
                    etAmount.requestFocus();
                    Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake);
                    amountPayCL.startAnimation(shake);
                } else if (paymentModeValue == 0) {
                    Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake);
                    choosePaymentCL.startAnimation(shake);
                } else {
                    showLoading(true, null);
                    // Mode 2 sends CASH. Any other non-zero mode, which in practice is 1, sends
                    // UPI.
                    if (paymentModeValue == 2) {
                        viewModel.updateTransactionDetails(dhelpId,
                                etAmount.getValueString(),
                                CommonUtility.getTrimmedText(etNotes),
                                SelriVoConstant.PaymentMode.CASH.desc);

                        savePropertyForMetrics("my daily help", CommonUtility.buildDailyHelpMap("record transaction",
                                CommonUtility.toLowerCaseOrEmpty(helpProfile.getDhelptypename()),
                                "calendar", null, "hired"));

                    } else {
                        viewModel.updateTransactionDetails(dhelpId,
                                etAmount.getValueString(),
                                CommonUtility.getTrimmedText(etNotes),
                                SelriVoConstant.PaymentMode.UPI.desc);

                        savePropertyForMetrics("my daily help", CommonUtility.buildDailyHelpMap("proceed to payment",
                                CommonUtility.toLowerCaseOrEmpty(helpProfile.getDhelptypename()),
                                "calendar", null, "hired"));
                    }
                    CommonUtility.hideKeyboard(this);
                    CommonUtility.hideKeyboard(this);
                }
            }
            break;
            case R.id.upiCL:
                setPaymentMode(1);
                break;
            case R.id.cashCL:
                setPaymentMode(2);

                break;
            // Opens the list without shouldRefresh and without finishing this screen.
            case R.id.viewALl:
                openAllTransactions(false);
                break;
        }
    }

    /**
     * Only the helper identity and paymentId survive recreation. The mode is reset by
     * setPaymentMode(0) in onCreate, and the list is reloaded.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("dhelpId", dhelpId);
        outState.putString("dhelpName", dhelpName);
        outState.putParcelable("mHelpProfile", helpProfile);
        outState.putString("mPaymentId", paymentId);
    }

    /**
     * SINGLE_TOP with CLEAR_TOP reuses an existing DailyHelpAllTransactionsActivity in the task
     * and clears activities above it. The ids come from helpProfile, not from the dhelpId and
     * dhelpName fields.
     */
    public void openAllTransactions(boolean shouldRefresh) {
        Log.INSTANCE.log("PaymentDetailsActivity", "openTransactionActivity");
        Intent intent = new Intent(AppController.getAppContext(), DailyHelpAllTransactionsActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("dhelpId", helpProfile.getDhelpid());
        intent.putExtra("dhelpName", helpProfile.getDhelpname());
        intent.putExtra("dhelptypename", helpProfile.getDhelptypename());
        intent.putExtra("shouldRefresh", shouldRefresh);
        // With shouldRefresh, this activity's caller also receives RESULT_OK when it finishes.
        if (shouldRefresh)
            setResult(RESULT_OK);
        startActivity(intent);
    }

    /**
     * Updates the tick icons, button label and button background, then stores the mode, so the
     * amount watcher sees the new value. Mode 0, or any value other than 1 or 2, unticks both
     * options and always leaves the button grey.
     */
    public void setPaymentMode(int mode) {
        // Animates the icon and label changes that follow inside container.
        TransitionManager.beginDelayedTransition(container);
        if (mode == 1) {
            upiSelector.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_checkbox_on));
            cashSelector.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.circular_check_unselect));
            btnProceed.setText("Proceed to Payment");
            if (TextUtils.isEmpty(etAmount.getValueString())) {
                btnProceed.setBackgroundResource(R.drawable.button_background_grey_fill_radius30);
            } else {
                btnProceed.setBackgroundResource(R.drawable.button_background_gradient_rounded);
            }
        } else if (mode == 2) {
            cashSelector.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_checkbox_on));
            upiSelector.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.circular_check_unselect));
            btnProceed.setText("Record Transaction");
            if (TextUtils.isEmpty(etAmount.getValueString())) {
                btnProceed.setBackgroundResource(R.drawable.button_background_grey_fill_radius30);
            } else {
                btnProceed.setBackgroundResource(R.drawable.button_background_gradient_rounded);
            }
        } else {
            cashSelector.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.circular_check_unselect));
            upiSelector.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.circular_check_unselect));
            btnProceed.setText("Proceed to Payment");

            if (TextUtils.isEmpty(etAmount.getValueString())) {
                btnProceed.setBackgroundResource(R.drawable.button_background_grey_fill_radius30);
            } else {
                btnProceed.setBackgroundResource(R.drawable.button_background_grey_fill_radius30);
            }
        }
        this.paymentModeValue = mode;
        CommonUtility.hideKeyboard(this);
    }


    /**
     * Acts only on request 1204 with RESULT_OK. A confirmed value of "1", compared
     * case-insensitively, exits to the refreshed list. Any other value re-queries the pending
     * paymentId with the delete toast suppressed. Extras without the key do nothing, and no extras
     * trigger a plain reload.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (1204 == requestCode) {
            if (resultCode == RESULT_OK) {
                if (data != null && data.getExtras() != null) {
                    if (data.getExtras().containsKey("KEY_PAYMENT_CONFIRMED")) {
                        if ("1".equalsIgnoreCase(data.getExtras().getString("KEY_PAYMENT_CONFIRMED"))) {
                            openAllTransactions(true);
                            onBackPressed();
                        } else {
                            isDeleteRequested = false;
                            viewModel.getDailyTransactions(dhelpId, paymentId);

                        }

                    }
                } else {
                    loadTransactions();
                }
            }

        }
    }

    /**
     * Whatever isPaymentSuccess holds, this takes the same exit as a confirmed payment: a
     * refreshed all-transactions screen, then back.
     */
    public void onPaymentCompleted(boolean isPaymentSuccess) {
        openAllTransactions(true);
        onBackPressed();
    }
}

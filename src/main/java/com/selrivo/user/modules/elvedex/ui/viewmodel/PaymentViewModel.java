package com.selrivo.user.modules.elvedex.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.selrivo.user.common.ui.viewmodel.BaseViewModel;
import com.selrivo.user.lib.SelriVoConstant;
import com.selrivo.user.modules.elvedex.entity.PaymentEntityItem;
import com.selrivo.user.modules.elvedex.entity.PaymentItem;
import com.selrivo.user.modules.elvedex.entity.UpiIds;
import com.selrivo.user.modules.elvedex.events.IDeleteTransStatusManagerFailureEvent;
import com.selrivo.user.modules.elvedex.events.IDeleteTransStatusManagerSuccessEvent;
import com.selrivo.user.modules.elvedex.events.IGetAllTransManagerFailureEvent;
import com.selrivo.user.modules.elvedex.events.IGetAllTransManagerSuccessEvent;
import com.selrivo.user.modules.elvedex.events.IGetDailyTransManagerFailureEvent;
import com.selrivo.user.modules.elvedex.events.IGetDailyTransManagerSuccessEvent;
import com.selrivo.user.modules.elvedex.events.IGetInItPaymentManagerSuccessEvent;
import com.selrivo.user.modules.elvedex.events.IGetInitPaymentManagerFailureEvent;
import com.selrivo.user.modules.elvedex.events.IGetRecentTransactionsSuccessEvent;
import com.selrivo.user.modules.elvedex.events.IGetRecentUpiIdsSuccessEvent;
import com.selrivo.user.modules.elvedex.events.IUpdateTransStatusManagerFailureEvent;
import com.selrivo.user.modules.elvedex.events.IUpdateTransStatusManagerSuccessEvent;
import com.selrivo.user.modules.elvedex.manager.ElveDexManager;
import com.selrivo.user.utilities.eventbus.IEventbus;
import com.selrivo.user.utilities.threading.IBusinessExecutor;

import org.greenrobot.eventbus.Subscribe;

import java.util.List;

/**
 * Payments to a daily help: the transaction history (all, or of one day), recording a payment,
 * confirming or deleting one, and the UPI ids the user paid to before. Requests run on the
 * business executor; results arrive as manager events and are posted to the LiveData below.
 */
public class PaymentViewModel extends BaseViewModel {

    public MutableLiveData<List<PaymentItem>> allTransactions = new MutableLiveData<>();
    public MutableLiveData<String> allTransFailure = new MutableLiveData<>();
    public MutableLiveData<List<PaymentItem>> dailyTransactionsLiveData = new MutableLiveData<>();
    public MutableLiveData<String> dailyTransFailure = new MutableLiveData<>();
    public MutableLiveData<String> updateStatusSuccess = new MutableLiveData<>();
    public MutableLiveData<String> updateStatusFailure = new MutableLiveData<>();
    /** The same status results, for the attendance screen. */
    public MutableLiveData<String> updateTransSuccess = updateStatusSuccess;
    public MutableLiveData<String> updateTransFailure = updateStatusFailure;
    public MutableLiveData<String> deleteTransSuccess = new MutableLiveData<>();
    public MutableLiveData<String> deleteTransFailure = new MutableLiveData<>();
    public MutableLiveData<PaymentItem> initPaymentEvent = new MutableLiveData<>();
    public MutableLiveData<String> initPaymentFailure = new MutableLiveData<>();
    public MutableLiveData<PaymentItem> recentTransaction = new MutableLiveData<>();
    public MutableLiveData<List<UpiIds>> recentUpiIds = new MutableLiveData<>();
    public final IBusinessExecutor taskExecutor;

    public PaymentViewModel(IEventbus eventbus, IBusinessExecutor businessExecutor) {
        super(eventbus, businessExecutor);
        taskExecutor = businessExecutor;
        // On the bus at once: the screens ask for their lists in onCreate, and the answer may come
        // back before onStart registers the model (onStart skips a second register).
        eventbus.register(this);
    }

    private static ElveDexManager manager() {
        return ElveDexManager.instance;
    }

    /** All payments recorded for the helper. */
    public void getAllTransactions(final String dhelpId) {
        businessExecutor.execute(() -> manager().engine.fetchGatepassHistory(
                manager().userProfile.getUserid(), manager().userProfile.getActiveFlat(), dhelpId));
    }

    /** Payments of one day (a timestamp in ms) for the helper. */
    public void getDailyTransactions(final String dhelpId, final long dayTimestamp) {
        businessExecutor.execute(() -> manager().engine.fetchDayVisits(
                manager().userProfile.getUserid(), manager().userProfile.getActiveFlat(), dhelpId, dayTimestamp));
    }

    /** Drops one payment by its id (its callers wait for deleteTransSuccess). */
    public void getDailyTransactions(String dhelpId, String paymentId) {
        deleteTransaction(dhelpId, paymentId);
    }

    /** Records a payment of amount with notes, paid in mode; the new item arrives in initPaymentEvent. */
    public void updateTransactionDetails(final String dhelpId, final String amount, final String comments, final String paymentMode) {
        businessExecutor.execute(() -> manager().engine.updateFreeSlots(
                manager().userProfile.getUserid(), manager().userProfile.getActiveFlat(), dhelpId, amount, comments, paymentMode));
    }

    public void updatePaymentStatus(final String dhelpId, final String paymentId, final SelriVoConstant.PaymentStatus status) {
        businessExecutor.execute(() -> manager().engine.updatePaymentStatus(
                manager().userProfile.getUserid(), manager().userProfile.getActiveFlat(), dhelpId, paymentId, status));
    }

    /** Deletes the payment on the server. */
    public void deleteTransaction(final String dhelpId, final String paymentId) {
        businessExecutor.execute(() -> manager().engine.requestTemperatureRecords(
                manager().userProfile.getUserid(), manager().userProfile.getActiveFlat(), dhelpId, paymentId));
    }

    /** Forgets the locally kept pending payment with this id. */
    public void deleteTransactions(String paymentId) {
        businessExecutor.execute(() -> manager().dbController.deleteTransactions(paymentId));
    }

    /** Keeps the payment being made (UPI) so it can be confirmed when the user comes back. */
    public void acceptRequest(PaymentItem item) {
        final PaymentEntityItem entity = new PaymentEntityItem();
        entity.setAmount(item.getAmount());
        entity.setPayment_id(item.getPayment_id());
        entity.setComments(item.getComments());
        entity.setDhId(item.getDhId());
        entity.setDhName(item.getDhName());
        entity.setDate(System.currentTimeMillis());
        entity.setTime(System.currentTimeMillis());
        businessExecutor.execute(() -> manager().dbController.storeTransactions(entity));
    }

    /** Publishes the locally kept pending payment, if any, in recentTransaction. */
    public void fetchRecentTransaction() {
        businessExecutor.execute(() -> {
            PaymentEntityItem entity = manager().dbController.getRecentTransaction();
            if (entity != null) {
                recentTransaction.postValue(toPaymentItem(entity));
            }
        });
    }

    private static PaymentItem toPaymentItem(PaymentEntityItem entity) {
        PaymentItem item = new PaymentItem();
        item.setAmount(entity.getAmount());
        item.setPayment_id(entity.getPayment_id());
        item.setComments(entity.getComments());
        item.setDhId(entity.getDhId());
        item.setDhName(entity.getDhName());
        item.setDate(String.valueOf(entity.getDate()));
        item.setTime(String.valueOf(entity.getTime()));
        return item;
    }

    /** Saves a UPI id the user paid the helper on. */
    public class SaveUpiIdRunnable implements Runnable {
        private final String upiId;
        private final String dhelpId;

        public SaveUpiIdRunnable(String upiId, String dhelpId) {
            this.upiId = upiId;
            this.dhelpId = dhelpId;
        }

        @Override
        public void run() {
            UpiIds ids = new UpiIds();
            ids.setName(upiId);
            ids.setDhId(dhelpId);
            ids.setDateSaved(System.currentTimeMillis());
            manager().dbController.storeRecentUpiIds(ids);
        }
    }

    /** Publishes the UPI ids used for the helper before in recentUpiIds. */
    public class FetchRecentUpiIdsRunnable implements Runnable {
        private final String dhelpId;

        public FetchRecentUpiIdsRunnable(String dhelpId) {
            this.dhelpId = dhelpId;
        }

        @Override
        public void run() {
            recentUpiIds.postValue(manager().dbController.getRecentUpiIds(dhelpId));
        }
    }

    @Subscribe
    public void onAllTransSuccess(IGetAllTransManagerSuccessEvent event) {
        allTransactions.postValue(event.getAllTrans());
    }

    @Subscribe
    public void onAllTransFailure(IGetAllTransManagerFailureEvent event) {
        allTransFailure.postValue(event.getMessage());
    }

    @Subscribe
    public void onDailyTransSuccess(IGetDailyTransManagerSuccessEvent event) {
        dailyTransactionsLiveData.postValue(event.getAllTrans());
    }

    @Subscribe
    public void onDailyTransFailure(IGetDailyTransManagerFailureEvent event) {
        dailyTransFailure.postValue(event.getMessage());
    }

    @Subscribe
    public void onUpdateStatusSuccess(IUpdateTransStatusManagerSuccessEvent event) {
        updateStatusSuccess.postValue("success");
    }

    @Subscribe
    public void onUpdateStatusFailure(IUpdateTransStatusManagerFailureEvent event) {
        updateStatusFailure.postValue(event.getMessage());
    }

    @Subscribe
    public void onDeleteTransSuccess(IDeleteTransStatusManagerSuccessEvent event) {
        deleteTransSuccess.postValue(event.transactionId());
    }

    @Subscribe
    public void onDeleteTransFailure(IDeleteTransStatusManagerFailureEvent event) {
        deleteTransFailure.postValue(event.getMessage());
    }

    @Subscribe
    public void onInitPaymentSuccess(IGetInItPaymentManagerSuccessEvent event) {
        initPaymentEvent.postValue(event.getEvent());
    }

    @Subscribe
    public void onInitPaymentFailure(IGetInitPaymentManagerFailureEvent event) {
        initPaymentFailure.postValue(event.getMessage());
    }

    @Subscribe
    public void onRecentTransaction(IGetRecentTransactionsSuccessEvent event) {
        if (event.getRecentTransactions() != null) {
            recentTransaction.postValue(toPaymentItem(event.getRecentTransactions()));
        }
    }

    @Subscribe
    public void onRecentUpiIds(IGetRecentUpiIdsSuccessEvent event) {
        recentUpiIds.postValue((List<UpiIds>) event.getRecentUpiIds());
    }
}

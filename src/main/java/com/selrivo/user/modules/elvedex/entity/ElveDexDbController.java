/*
 * Keeps two ObjectBox boxes behind one shared instance: a short list of recent UpiIds and stored
 * PaymentEntityItem rows. onStart must run first, because it binds both boxes from the given
 * BoxStore and every other method uses them. Payment storage holds a single row, since
 * storeTransactions empties the box before each put. storeRecentUpiIds caps the id list by
 * evicting the entry with the oldest dateSaved. Reads return the newest payment, and a list that
 * puts entries matching a dhId ahead of all the others.
 */
package com.selrivo.user.modules.elvedex.entity;

import com.selrivo.user.common.database.IDatabase;
import com.selrivo.user.utilities.logging.Log;

import io.objectbox.Box;
import io.objectbox.BoxStore;
import io.objectbox.query.Query;
import io.objectbox.query.QueryBuilder;

import java.util.List;

public class ElveDexDbController implements IElveDexDbController, IDatabase {

    private static final String TAG = "ElveDexDbController";

    private Box<UpiIds> upiIdBox;

    private Box<PaymentEntityItem> paymentItemBox;

    /**
     * Created eagerly when the class loads, so getInstance never returns null, but both box fields
     * stay null until onStart has been called.
     */
    private static ElveDexDbController sInstance = new ElveDexDbController();

    public static ElveDexDbController getInstance() {
        return sInstance;
    }

    @Override
    public void clearAll() {
        upiIdBox.removeAll();
        paymentItemBox.removeAll();
    }

    @Override
    public void deleteTransactions(String paymentId) {
        // A null id does nothing. Only the first row matching the id exactly is removed, so any
        // other rows with the same payment_id stay.
        if (paymentId != null) {
            QueryBuilder<PaymentEntityItem> builder = paymentItemBox.query();
            builder.equal(PaymentEntityItem_.payment_id, paymentId, QueryBuilder.StringOrder.CASE_SENSITIVE);
            PaymentEntityItem item = builder.build().findFirst();
            if(item != null){
                paymentItemBox.remove(item);
            }
        }
    }

    @Override
    public PaymentEntityItem getRecentTransaction() {
        QueryBuilder<PaymentEntityItem> builder = paymentItemBox.query();
        // newest first
        builder.order(PaymentEntityItem_.date,1);
        // findFirst yields null when the box is empty, so callers must handle a missing
        // transaction.
        return builder.build().findFirst();
    }

    @Override
    public List<UpiIds> getRecentUpiIds(String dhId) {
        QueryBuilder<UpiIds> builder = upiIdBox.query();
        builder.equal(UpiIds_.dhId, dhId, QueryBuilder.StringOrder.CASE_SENSITIVE);
        List<UpiIds> list = builder.build().find();
        builder = upiIdBox.query();
        // all entries whose dhId differs (case-sensitive)
        builder.notEqual(UpiIds_.dhId, dhId, QueryBuilder.StringOrder.CASE_SENSITIVE);
        Query<UpiIds> upiIdsQuery = builder.build();
        list.addAll(upiIdsQuery.find());
        return list;
    }

    @Override
    public void onStart(BoxStore boxStore) {
        Log.instance.log(TAG,"onStart");
        this.upiIdBox = boxStore.boxFor(UpiIds.class);
        this.paymentItemBox = boxStore.boxFor(PaymentEntityItem.class);
    }

    @Override
    public void storeRecentUpiIds(UpiIds ids) {
        QueryBuilder<UpiIds> builder = upiIdBox.query();
        // Matching ignores case, so "abc" and "ABC" update the same row, and the stored name then
        // takes the casing of the new value.
        builder.equal(UpiIds_.name, ids.getName(), QueryBuilder.StringOrder.CASE_INSENSITIVE);
        Query<UpiIds> upiIdsQuery = builder.build();
        UpiIds fUpiId = upiIdsQuery.findFirst();
        if (fUpiId != null) {
            fUpiId.setDateSaved(ids.getDateSaved());
            fUpiId.setName(ids.getName());
            fUpiId.setDhId(ids.getDhId());
            upiIdBox.put(fUpiId);
        } else {
            QueryBuilder<UpiIds> queryBuilder = upiIdBox.query();
            queryBuilder.order(UpiIds_.dateSaved,1);
            Query<UpiIds> query = queryBuilder.build();
            List<UpiIds> ids1 = query.find();
            // Example: with five rows stored, adding a new name removes the oldest and inserts the
            // new one, leaving five. Updating an existing name never changes the count.
            if(ids1.size() >= 5){
               // list is newest first: drop the oldest entry
               upiIdBox.remove(ids1.get(ids1.size() - 1));
            }
            upiIdBox.put(ids);
        }
    }

    @Override
    public void storeTransactions(PaymentEntityItem item) {
        // Clearing first means the box only ever holds the latest item, which is then what
        // getRecentTransaction returns.
        paymentItemBox.removeAll();
        paymentItemBox.put(item);
    }
}

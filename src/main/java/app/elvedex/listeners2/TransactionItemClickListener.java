/*
 * Turns a row click into the adapter callback's onItemClick, passing the PaymentItem held in the
 * clicked view's tag.
 */
package app.elvedex.listeners2;

import android.view.View;

import com.selrivo.user.modules.elvedex.entity.PaymentItem;
import com.selrivo.user.modules.elvedex.ui.adapter.TransactionAdapter;

public final class TransactionItemClickListener implements View.OnClickListener {
    public final TransactionAdapter.ViewHolder holder;

    @Override
    public final void onClick(View view) {
        TransactionAdapter.AdapterCheckListCallback adapterCheckListCallback = this.holder.adapter.callback;
        // The callback is read at click time, so one set later still applies; a null callback
        // drops the click.
        if (adapterCheckListCallback != null) {
            adapterCheckListCallback.onItemClick((PaymentItem) view.getTag());
        }
    }

    public TransactionItemClickListener(TransactionAdapter.ViewHolder holder) {
        this.holder = holder;
    }
}

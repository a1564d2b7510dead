/*
 * Turns a click on an entry into the adapter callback's onItemSelected, passing the String held in
 * the clicked view's tag; the holder is used only to reach its adapter.
 */
package app.elvedex.listeners2;

import android.view.View;

import com.selrivo.user.modules.elvedex.ui.adapter.UpiEPAdapter;

public final class UpiEpClickListener implements View.OnClickListener {
    public final UpiEPAdapter.ViewHolder holder;
    public final int position;

    @Override
    public final void onClick(View view) {
        UpiEPAdapter.AdapterCheckListCallback adapterCheckListCallback = this.holder.adapter.callback;
        // A null callback drops the click.
        if (adapterCheckListCallback != null) {
            adapterCheckListCallback.onItemSelected((String) view.getTag());
        }
    }

    public UpiEpClickListener(UpiEPAdapter.ViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }
}

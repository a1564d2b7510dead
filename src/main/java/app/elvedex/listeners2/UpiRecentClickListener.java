/*
 * Turns a click on a recent entry into the adapter callback's onItemSelected, passing the UpiIds
 * object held in the clicked view's tag.
 */
package app.elvedex.listeners2;

import android.view.View;

import com.selrivo.user.modules.elvedex.entity.UpiIds;
import com.selrivo.user.modules.elvedex.ui.adapter.UpiRecentAdapter;

public final class UpiRecentClickListener implements View.OnClickListener {
    public final UpiRecentAdapter.ViewHolder holder;

    @Override
    public final void onClick(View view) {
        if (this.holder.adapter.callback != null) {
            // With no callback the tag is never read or cast.
            UpiIds upiIds = (UpiIds) view.getTag();
            this.holder.adapter.callback.onItemSelected(upiIds);
        }
    }

    public UpiRecentClickListener(UpiRecentAdapter.ViewHolder holder) {
        this.holder = holder;
    }
}

/*
 * Click handler for a frequent-guest row's delete control. It reads the FrequentGuest stored as
 * the clicked view's tag and passes it to the adapter callback's onDeleteClick, so the row must
 * set that tag when it is bound.
 */
package app.dashboard.feed.adapterlisteners;

import android.view.View;

import com.selrivo.user.modules.dashboard.ui.adapters.FrequentGuestAdapter;
import com.selrivo.user.modules.dorrivan.ui.pojo.FrequentGuest;

import java.util.Objects;

public final class FrequentGuestDeleteClick implements View.OnClickListener {
    public final FrequentGuestAdapter adapter;

    public FrequentGuestDeleteClick(FrequentGuestAdapter frequentGuestAdapter) {
        this.adapter = frequentGuestAdapter;
    }

    @Override
    public final void onClick(View view) {
        FrequentGuestAdapter frequentGuestAdapter = this.adapter;
        Objects.requireNonNull(frequentGuestAdapter);
        FrequentGuest frequentGuest = (FrequentGuest) view.getTag();
        frequentGuestAdapter.callback.onDeleteClick(frequentGuest);
    }
}

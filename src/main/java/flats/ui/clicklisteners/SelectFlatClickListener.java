/*
 * Click listener for flat list rows: it reads the Flat stored in the clicked view's tag and passes
 * it to the adapter's callback.
 */
package flats.ui.clicklisteners;

import android.view.View;

import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.modules.flats.ui.adapters.SelectFlatAdapter;

public final class SelectFlatClickListener implements View.OnClickListener {

    public final SelectFlatAdapter adapter;

    public SelectFlatClickListener(SelectFlatAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // The view's tag must hold a Flat, or this cast fails.
        final Flat flat = (Flat) view.getTag();
        adapter.callback.onFlatSelected(flat);
    }
}

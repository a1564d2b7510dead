/*
 * Forwards a click on a FlatSettingsAdapter row to the adapter's callback, passing along the
 * FlatSetting stored as the clicked view's tag.
 */
package app.profile.ui.listeners;

import android.view.View;

import com.selrivo.user.modules.userprofile.ui.FlatSettingsAdapter;
import com.selrivo.user.modules.userprofile.ui.viewmodel.FlatSetting;

import java.util.Objects;

public final class FlatSettingClickListener implements View.OnClickListener {
    public final FlatSettingsAdapter.ViewHolder holder;

    @Override
    public final void onClick(View view) {
        FlatSettingsAdapter.ViewHolder viewHolder = this.holder;
        Objects.requireNonNull(viewHolder);
        // The tag must be a FlatSetting; any other type throws ClassCastException, and a missing
        // tag is passed on as null.
        viewHolder.adapter.callback.onSettingSelected((FlatSetting) view.getTag());
    }

    public FlatSettingClickListener(FlatSettingsAdapter.ViewHolder viewHolder) {
        this.holder = viewHolder;
    }
}

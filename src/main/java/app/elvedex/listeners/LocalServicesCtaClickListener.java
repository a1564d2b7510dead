/*
 * Does the same as LocalHelpCtaClickListener: on click it passes the help entry's CTA action type
 * and call to action to handleAction on the host's activity.
 */
package app.elvedex.listeners;

import android.view.View;

import com.selrivo.user.modules.elvedex.entity.DailyLocalHelp;
import com.selrivo.user.modules.elvedex.ui.LocalServicesStartActivityLocalHelpObserver;

public final class LocalServicesCtaClickListener implements View.OnClickListener {
    public final LocalServicesStartActivityLocalHelpObserver host;
    public final DailyLocalHelp help;

    public LocalServicesCtaClickListener(LocalServicesStartActivityLocalHelpObserver host, DailyLocalHelp help) {
        this.host = host;
        this.help = help;
    }

    @Override
    public final void onClick(View view) {
        // There is no null check, so a help entry without a services CTA throws here.
        host.activity.handleAction(
                        help.getServicesCta().getAction_type(), 
                        help.getServicesCta().getCall_to_action()
                    );
    }
}

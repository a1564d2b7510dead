/*
 * Forwards a daily local help entry's call to action to the local services screen when its view is
 * clicked.
 */
package app.elvedex.listeners;

import android.view.View;

import com.selrivo.user.modules.elvedex.entity.DailyLocalHelp;
import com.selrivo.user.modules.elvedex.ui.LocalServicesStartActivityLocalHelpObserver;

/**
 * Passes the help entry's CTA type and target to handleAction on host.activity; a null
 * getServicesCta() throws.
 */
public final class LocalHelpCtaClickListener implements View.OnClickListener {
    /**
     * The observer whose activity field receives the action.
     */
    public final LocalServicesStartActivityLocalHelpObserver host;
    public final DailyLocalHelp help;

    public LocalHelpCtaClickListener(LocalServicesStartActivityLocalHelpObserver host, DailyLocalHelp help) {
        this.host = host;
        this.help = help;
    }

    @Override
    public final void onClick(View view) {
        // getServicesCta() is read twice, once for the action type and once for the target.
        host.activity.handleAction(
            help.getServicesCta().getAction_type(), 
            help.getServicesCta().getCall_to_action()
        );
    }
}

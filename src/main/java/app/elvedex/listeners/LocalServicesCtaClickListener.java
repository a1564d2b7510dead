package app.elvedex.listeners;

import android.view.View;

import com.selrivo.user.modules.elvedex.entity.DailyLocalHelp;
import com.selrivo.user.modules.elvedex.ui.LocalServicesStartActivity$2;

/**
 * Same behaviour as LocalHelpCtaClickListener: sends the help entry's CTA type and target to the
 * enclosing activity's handleAction.
 */
public final class LocalServicesCtaClickListener implements View.OnClickListener {
    public final LocalServicesStartActivity$2 host;
    public final DailyLocalHelp help;

    public LocalServicesCtaClickListener(LocalServicesStartActivity$2 host, DailyLocalHelp help) {
        this.host = host;
        this.help = help;
    }

    @Override
    public final void onClick(View view) {
        host.this$0.handleAction(
                        help.getServicesCta().getAction_type(), 
                        help.getServicesCta().getCall_to_action()
                    );
    }
}

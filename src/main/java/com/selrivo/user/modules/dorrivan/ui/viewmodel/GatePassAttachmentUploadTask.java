/*
 * Holds a parameter map and a file and, when run, hands both to DorriVanManager.uploadAttachment;
 * run returns nothing, so any result must come from that manager.
 */
package com.selrivo.user.modules.dorrivan.ui.viewmodel;

import com.selrivo.user.modules.dorrivan.manager.DorriVanManager;

import java.io.File;
import java.util.Map;

public class GatePassAttachmentUploadTask implements java.lang.Runnable {
    public final Map params;

    public final File attachment;

    public GatePassAttachmentUploadTask(IssueGatePassViewModel viewModel, Map params, File attachment) {

        this.params = params;
        this.attachment = attachment;
    }

    @Override
    public void run() {
        DorriVanManager.instance.uploadAttachment(params, attachment);
    }

}

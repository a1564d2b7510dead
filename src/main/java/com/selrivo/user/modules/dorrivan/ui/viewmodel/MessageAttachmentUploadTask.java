/*
 * Hands the raw map and the file, stored by reference, to the manager's uploadAttachment on
 * whichever thread runs this task.
 */
package com.selrivo.user.modules.dorrivan.ui.viewmodel;

import com.selrivo.user.modules.dorrivan.manager.DorriVanManager;

import java.io.File;
import java.util.Map;

public class MessageAttachmentUploadTask implements Runnable {
    public final Map map;
    public final File file;

    public MessageAttachmentUploadTask(DorriVanViewModel dorriVanViewModel, Map map, File file) {
        this.map = map;
        this.file = file;
    }

    @Override
    public void run() {
        DorriVanManager.instance.uploadAttachment(map, file);
    }
}

package com.selrivo.user.modules.elvedex.interfaces;

import com.selrivo.user.modules.elvedex.entity.GivenItem;

/**
 * Callback for a tap on one past gate pass.
 */
public interface IGatepassHistoryClickCallback {

    void onItemClick(GivenItem item);
}

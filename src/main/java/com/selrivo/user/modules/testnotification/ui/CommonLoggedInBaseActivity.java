/*
 * Abstract base that adds nothing of its own to MgBaseActivity.
 */
package com.selrivo.user.modules.testnotification.ui;

import com.selrivo.user.common.ui.MgBaseActivity;

public abstract class CommonLoggedInBaseActivity extends MgBaseActivity {
}

/*
 * Entry point installed in the fragment component, with one method that member-injects
 * TestNotificationFailedBottomSheet; the sheet's base class casts its component to this type and
 * calls it once on attach.
 */
package com.selrivo.user.modules.testnotification.ui.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
   topLevelClass = TestNotificationFailedBottomSheet.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface TestNotificationFailedBottomSheet_GeneratedInjector {
   void injectTestNotificationFailedBottomSheet(TestNotificationFailedBottomSheet bottomSheet);
}

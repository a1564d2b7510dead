/*
 * Shared image upload failure event whose getMessage always returns the same fixed servers-busy
 * text, so no details of the failure are carried.
 */
package app.userprofile.events;

import com.selrivo.user.modules.userprofile.events.engine.IUserImageUploadFailureEvent;

public final class ImageUploadBusyFailureEvent implements IUserImageUploadFailureEvent {
    public static final ImageUploadBusyFailureEvent instance = new ImageUploadBusyFailureEvent();

    @Override
    public final String getMessage() {
        return "Northwind servers are busy, please wait for a moment and try again.";
    }
}

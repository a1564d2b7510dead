/*
 * Image upload failure event that holds the error message given at construction and returns it
 * unchanged from getMessage.
 */
package app.userprofile.events;

import com.selrivo.user.modules.userprofile.events.engine.IUserImageUploadFailureEvent;

public final class ImageUploadFailureEvent implements IUserImageUploadFailureEvent {
    public final String errorMessage;

    public ImageUploadFailureEvent(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @Override
    public final String getMessage() {
        return this.errorMessage;
    }
}

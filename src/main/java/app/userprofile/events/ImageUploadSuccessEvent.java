/*
 * Image upload success event that holds the image URL passed at construction and returns it from
 * getImageUrl.
 */
package app.userprofile.events;

import com.selrivo.user.modules.userprofile.events.engine.IUserImageUploadSuccessEvent;

public final class ImageUploadSuccessEvent implements IUserImageUploadSuccessEvent {
    public final String imageUrl;

    public ImageUploadSuccessEvent(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public final String getImageUrl() {
        return this.imageUrl;
    }
}

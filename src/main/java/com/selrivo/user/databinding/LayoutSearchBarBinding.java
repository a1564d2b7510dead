/*
 * Binds an inflated search bar whose root must be a ConstraintLayout, exposing its input field,
 * its clear, close and search icons and its progress bar. bind fetches five children by id, stops
 * at the first one absent and throws an exception naming it. Otherwise it builds the binding,
 * which stores every argument it is given. The root is passed twice: once as the root and once as
 * searchContainer.
 */
package com.selrivo.user.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrivo.user.bah.R;

public final class LayoutSearchBarBinding implements ViewBinding {

    /**
     * Stores all seven arguments unchanged. As bind calls it, rootView and searchContainer are the
     * same object.
     */
    public LayoutSearchBarBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView clearButton, @NonNull ImageView closeButton,
            @NonNull ConstraintLayout searchContainer, @NonNull ImageView searchButton,
            @NonNull AppCompatEditText searchInput, @NonNull ProgressBar searchProgressBar) {
        this.rootLayout = rootView;
        this.clearButton = clearButton;
        this.closeButton = closeButton;
        this.searchContainer = searchContainer;
        this.searchButton = searchButton;
        this.searchInput = searchInput;
        this.searchProgressBar = searchProgressBar;
    }

    @NonNull
    public static LayoutSearchBarBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.clearButton;
            ImageView clearButton = ViewBindings.findChildViewById(rootView, id);
            if (clearButton != null) {
                // The close icon is looked up under R.id.closeView and handed to the constructor
                // as closeButton.
                id = R.id.closeView;
                ImageView closeView = ViewBindings.findChildViewById(rootView, id);
                if (closeView != null) {
                    // This cast runs after the first two lookups. A root that is not a
                    // ConstraintLayout therefore fails with ClassCastException only once
                    // clearButton and closeView were found. The cast value becomes
                    // searchContainer.
                    ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                    id = R.id.searchButton;
                    ImageView searchButton = ViewBindings.findChildViewById(rootView, id);
                    if (searchButton != null) {
                        // The input is found under R.id.searchInputView and the progress bar under
                        // R.id.searchProgressbar. The fields that hold them are named searchInput
                        // and searchProgressBar.
                        id = R.id.searchInputView;
                        AppCompatEditText searchInputView = ViewBindings.findChildViewById(rootView, id);
                        if (searchInputView != null) {
                            id = R.id.searchProgressbar;
                            ProgressBar searchProgressbar = ViewBindings.findChildViewById(rootView, id);
                            if (searchProgressbar != null) {
                                return new LayoutSearchBarBinding((ConstraintLayout) rootView, clearButton,
                                        closeView, constraintLayout, searchButton, searchInputView,
                                        searchProgressbar);
                            }
                        }
                    }
                }
            }
        }
        // Example: if searchButton is absent, id was last set to R.id.searchButton, so the message
        // names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView clearButton;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final ConstraintLayout searchContainer;

    @NonNull
    public final ImageView searchButton;

    @NonNull
    public final AppCompatEditText searchInput;

    @NonNull
    public final ProgressBar searchProgressBar;

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}

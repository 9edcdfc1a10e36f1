/*
 * Gives typed access to the shared error view's root and its retry button. inflate inflates
 * error_view and passes the root to bind. bind requires the button to be found under the root and
 * the root to be a LinearLayout, and otherwise throws.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.audiencemedia.app2365.R;

/**
 * Binding for the error view that several screens include. The root doubles as errorView, since
 * each include gives the root an id of its own.
 */
public final class ErrorViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The retry button. Its id is the one the base fragment looks up when it sets the retry
     * listener and shows the error view.
     */
    @NonNull
    public final Button emptyStateViewCtaB;

    /**
     * Same object as rootView, so hiding or showing it hides or shows the whole error view.
     */
    @NonNull
    public final LinearLayout errorView;

    private ErrorViewBinding(@NonNull LinearLayout rootView, @NonNull Button emptyStateViewCtaB,
            @NonNull LinearLayout errorView) {
        this.rootView = rootView;
        this.emptyStateViewCtaB = emptyStateViewCtaB;
        this.errorView = errorView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ErrorViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, so bind receives the error view's own root. It is added to parent
        // only when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.error_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ErrorViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.empty_state_view_cta_b;
            // findViewById also checks the root itself, and the assignment casts the result. A
            // view with this id that is not a Button throws ClassCastException.
            Button emptyStateViewCtaB = rootView.findViewById(id);
            if (emptyStateViewCtaB == null) {
                break missingId;
            }

            // Taken from the root rather than by id, because an include replaces the root's id.
            LinearLayout errorView = (LinearLayout) rootView;

            return new ErrorViewBinding((LinearLayout) rootView, emptyStateViewCtaB, errorView);
        }
        // Reached only through the break above, so id is R.id.empty_state_view_cta_b, and its
        // resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

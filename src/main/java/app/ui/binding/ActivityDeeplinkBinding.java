/*
 * Wraps the deep-link screen layout, whose root ConstraintLayout is the only view it exposes;
 * inflate builds the tree, optionally adds it to a parent, and passes it to bind, which only
 * checks for null and casts the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.audiencemedia.app2365.R;

public final class ActivityDeeplinkBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ActivityDeeplinkBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDeeplinkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDeeplinkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_deeplink, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDeeplinkBinding bind(@NonNull View rootView) {
        // No children are looked up, so a null root is the only failure checked here; a root that
        // is not a ConstraintLayout fails with ClassCastException on the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ActivityDeeplinkBinding((ConstraintLayout) rootView);
    }
}

/*
 * Binds the navigation list fragment layout, whose root ConstraintLayout is exposed both through
 * getRoot and as contentSettings, and whose one looked-up child is the preferences RecyclerView.
 * inflate creates the tree and hands it to bind, which casts the root and then looks up the
 * recycler by id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.audiencemedia.app2365.R;

public final class FragmentNavigationListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contentSettings;

    @NonNull
    public final RecyclerView preferencesRecycler;

    private FragmentNavigationListBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentSettings, @NonNull RecyclerView preferencesRecycler) {
        this.rootView = rootView;
        this.contentSettings = contentSettings;
        this.preferencesRecycler = preferencesRecycler;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNavigationListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNavigationListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here; adding to parent is left to the following check, which needs
        // parent to be non-null.
        View root = inflater.inflate(R.layout.fragment_navigation_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNavigationListBinding bind(@NonNull View rootView) {
        // Only the recycler lookup assigns id, so the code after the block always names
        // preferences_recycler.
        int id;
        missingId: {
            // A root that is not a ConstraintLayout throws ClassCastException here, before any
            // lookup, rather than the missing-view NullPointerException.
            ConstraintLayout contentSettings = (ConstraintLayout) rootView;

            id = R.id.preferences_recycler;
            RecyclerView preferencesRecycler = rootView.findViewById(id);
            if (preferencesRecycler == null) {
                break missingId;
            }

            // The root and contentSettings arguments are the same object.
            return new FragmentNavigationListBinding((ConstraintLayout) rootView, contentSettings,
                    preferencesRecycler);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

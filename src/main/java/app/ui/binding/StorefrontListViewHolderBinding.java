/*
 * Wraps a storefront row whose layout is a single BaseTitledRecyclerView, exposed both as the root
 * and as titledRecyclerView. The inflate overloads build the layout and pass its root to bind,
 * which wraps it without searching for children.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.audiencemedia.app2365.R;
import com.calnovo.baseapplication.common.presentation.storefront.view.custom.BaseTitledRecyclerView;

/**
 * Binding for a storefront row of items under its title.
 */
public final class StorefrontListViewHolderBinding implements ViewBinding {
    @NonNull
    private final BaseTitledRecyclerView rootView;

    @NonNull
    public final BaseTitledRecyclerView titledRecyclerView;

    /**
     * Reached only from bind, which passes one view for both fields, so the two names refer to the
     * same object.
     */
    private StorefrontListViewHolderBinding(@NonNull BaseTitledRecyclerView rootView, @NonNull BaseTitledRecyclerView titledRecyclerView) {
        this.rootView = rootView;
        this.titledRecyclerView = titledRecyclerView;
    }

    @Override
    @NonNull
    public BaseTitledRecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static StorefrontListViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StorefrontListViewHolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach the root. When attachToParent is true the root is added to
        // the parent afterwards, so the parent must be non-null in that case.
        View root = inflater.inflate(R.layout.storefront_list_view_holder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StorefrontListViewHolderBinding bind(@NonNull View rootView) {
        // The root is the titledRecyclerView itself, so it needs no lookup; the cast throws for another root.
        return new StorefrontListViewHolderBinding((BaseTitledRecyclerView) rootView, (BaseTitledRecyclerView) rootView);
    }
}

/*
 * Wraps the storefront categories row, whose layout is a single RecyclerView exposed both as the
 * root and as recyclerView. The inflate overloads build the layout and pass its root to bind,
 * which wraps it without any lookup.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.audiencemedia.app2365.R;

/**
 * Binding for the storefront's categories row, a list of categories.
 */
public final class StorefrontCategoryViewHolderBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * bind supplies one RecyclerView for both arguments, so setting an adapter or layout manager
     * through either field sets it on the same list.
     */
    private StorefrontCategoryViewHolderBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static StorefrontCategoryViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StorefrontCategoryViewHolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. When attachToParent is true, the addView
        // below needs a non-null parent.
        View root = inflater.inflate(R.layout.storefront_category_view_holder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StorefrontCategoryViewHolderBinding bind(@NonNull View rootView) {
        // The root is the recyclerView itself, so it needs no lookup; the cast throws for another root.
        return new StorefrontCategoryViewHolderBinding((RecyclerView) rootView, (RecyclerView) rootView);
    }
}

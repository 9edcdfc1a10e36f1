/*
 * Holds typed references to the storefront layout's list, its pull-to-refresh container and the
 * included error view. The error view gets its own ErrorViewBinding rather than a plain view. The
 * inflate overloads build the layout and pass the root to bind. bind resolves the three views by
 * ID in order, and the first one missing ends the search with an exception naming that ID. The
 * root must be a FrameLayout, as bind casts it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.audiencemedia.app2365.R;

/**
 * Binding for the storefront: its rows in a list that can be pulled to refresh, and the included
 * error view over them.
 */
public final class StorefrontBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * A nested binding, so callers reach the error view's children through it instead of searching
     * the tree again.
     */
    @NonNull
    public final ErrorViewBinding viewstubErrorView;

    private StorefrontBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView,
            @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull ErrorViewBinding viewstubErrorView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.viewstubErrorView = viewstubErrorView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StorefrontBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StorefrontBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent gives the root fitting layout params only. Attaching is done below when
        // asked, which requires a parent.
        View root = inflater.inflate(R.layout.storefront, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StorefrontBinding bind(@NonNull View rootView) {
        // Kept outside the labelled block so the exception after it can name the last ID searched.
        int id;
        missingId: {
            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.swipe_refresh_layout;
            SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            // The included error view is bound by its own binding.
            id = R.id.viewstub_error_view;
            View viewstubErrorView = rootView.findViewById(id);
            if (viewstubErrorView == null) {
                break missingId;
            }
            // Binds the found view as the error layout's root. This runs only after the lookup
            // above has found a view, so the nested binding is never given null.
            ErrorViewBinding binding_viewstubErrorView = ErrorViewBinding.bind(viewstubErrorView);

            return new StorefrontBinding((FrameLayout) rootView, recyclerView, swipeRefreshLayout,
                    binding_viewstubErrorView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

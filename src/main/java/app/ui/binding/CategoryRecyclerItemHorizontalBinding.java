/*
 * Binds one horizontal category item: an image view, a text view, and the root LinearLayout, which
 * is also exposed as mainLayout. inflate produces the item tree and optionally attaches it to a
 * parent, and bind resolves the children by id, throwing a NullPointerException that names the
 * first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.audiencemedia.app2365.R;

public final class CategoryRecyclerItemHorizontalBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivCategory;

    @NonNull
    public final LinearLayout mainLayout;

    @NonNull
    public final TextView tvCategory;

    private CategoryRecyclerItemHorizontalBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivCategory, @NonNull LinearLayout mainLayout,
            @NonNull TextView tvCategory) {
        this.rootView = rootView;
        this.ivCategory = ivCategory;
        this.mainLayout = mainLayout;
        this.tvCategory = tvCategory;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CategoryRecyclerItemHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CategoryRecyclerItemHorizontalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the item take its layout params from parent
        // without being added, unless attachToParent asks for that in the next step.
        View root = inflater.inflate(R.layout.category_recycler_item_horizontal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CategoryRecyclerItemHorizontalBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_category;
            ImageView ivCategory = rootView.findViewById(id);
            if (ivCategory == null) {
                break missingId;
            }

            // mainLayout is the root itself, not a lookup, so it needs no id and cannot break out.
            // It fails only with ClassCastException if the root is not a LinearLayout, and that
            // cast is reached only after iv_category is found.
            LinearLayout mainLayout = (LinearLayout) rootView;

            id = R.id.tv_category;
            TextView tvCategory = rootView.findViewById(id);
            if (tvCategory == null) {
                break missingId;
            }

            return new CategoryRecyclerItemHorizontalBinding((LinearLayout) rootView, ivCategory,
                    mainLayout, tvCategory);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the publication items screen. bind finds a fragment container, an included app bar wrapped
 * in AppBarBinding, and a select-all view under a CoordinatorLayout root. All three are required;
 * the first missing id is turned into its resource name and thrown as a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import app.resources.ids.binding.AppBarBinding;

import com.audiencemedia.app2365.R;
import com.calnovo.baseapplication.common.presentation.common.view.SelectAllView;

public final class PublicationItemsActivityBinding implements ViewBinding {
    private final CoordinatorLayout rootView;

    public final FrameLayout fragmentContainer;

    public final AppBarBinding include;

    public final SelectAllView librarySelectAll;

    private PublicationItemsActivityBinding(CoordinatorLayout rootView,
            FrameLayout fragmentContainer, AppBarBinding include, SelectAllView librarySelectAll) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.include = include;
        this.librarySelectAll = librarySelectAll;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static PublicationItemsActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PublicationItemsActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // A given parent only supplies layout params here. When attachToParent is true, addView
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_publication_items, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PublicationItemsActivityBinding bind(View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it naming the first view not found.
        missingId: {
            id = R.id.fragment_container;
            FrameLayout fragmentContainer = rootView.findViewById(id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.include;
            View include = rootView.findViewById(id);
            if (include == null) {
                break missingId;
            }
            // The nested bind gets the include's root, so the field named include holds an
            // AppBarBinding, not the View.
            AppBarBinding binding_include = AppBarBinding.bind(include);

            id = R.id.library_select_all;
            // The assignment requires the view with this id to be a SelectAllView; any other type
            // throws ClassCastException.
            SelectAllView librarySelectAll = rootView.findViewById(id);
            if (librarySelectAll == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a CoordinatorLayout.
            return new PublicationItemsActivityBinding((CoordinatorLayout) rootView,
                    fragmentContainer, binding_include, librarySelectAll);
        }
        // The name has the form package:id/entry, so it ends in id/library_select_all when that
        // view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

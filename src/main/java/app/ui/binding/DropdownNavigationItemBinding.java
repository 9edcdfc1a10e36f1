/*
 * Binds the dropdown navigation item layout. inflate creates the view tree and passes it to bind,
 * which finds the arrow image, label, guideline, subtitle and title under the root and keeps them
 * in public final fields. All five child views are required, so a returned binding never holds a
 * null view field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.audiencemedia.app2365.R;
import com.google.android.material.textview.MaterialTextView;

public final class DropdownNavigationItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView dropdownArrow;

    public final TextView dropdownLabel;

    public final Guideline guideline;

    public final MaterialTextView subtitle;

    public final MaterialTextView title;

    private DropdownNavigationItemBinding(ConstraintLayout rootView, ImageView dropdownArrow,
            TextView dropdownLabel, Guideline guideline, MaterialTextView subtitle,
            MaterialTextView title) {
        this.rootView = rootView;
        this.dropdownArrow = dropdownArrow;
        this.dropdownLabel = dropdownLabel;
        this.guideline = guideline;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the root gets no layout params from a parent
     * and the caller must add it somewhere.
     */
    public static DropdownNavigationItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DropdownNavigationItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so that inflate returns the item root rather than the parent.
        // Attaching is done by addView below, which throws a NullPointerException if
        // attachToParent is true while parent is null.
        View root = inflater.inflate(R.layout.dropdown_navigation_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DropdownNavigationItemBinding bind(View rootView) {
        int id;
        // Each lookup stores its id before searching, so a break leaves id naming the first view
        // not found. The success path returns from inside the block and never reaches the throw.
        missingId: {
            id = R.id.dropdownArrow;
            ImageView dropdownArrow = rootView.findViewById(id);
            if (dropdownArrow == null) {
                break missingId;
            }

            id = R.id.dropdownLabel;
            TextView dropdownLabel = rootView.findViewById(id);
            if (dropdownLabel == null) {
                break missingId;
            }

            id = R.id.guideline;
            Guideline guideline = rootView.findViewById(id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.subtitle;
            MaterialTextView subtitle = rootView.findViewById(id);
            if (subtitle == null) {
                break missingId;
            }

            // The title id constant is read from a different package's R class than the other ids;
            // findViewById uses only its int value.
            id = com.facebook.R.id.title;
            MaterialTextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new DropdownNavigationItemBinding((ConstraintLayout) rootView, dropdownArrow,
                    dropdownLabel, guideline, subtitle, title);
        }
        // getResourceName gives the full package:type/entry name, so a missing label yields a
        // message ending in id/dropdownLabel.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

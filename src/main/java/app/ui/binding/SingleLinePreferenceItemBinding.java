/*
 * Binds a single-line preference row whose ConstraintLayout root holds one required title text
 * view. bind throws naming that id if the view is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.R;
import com.google.android.material.textview.MaterialTextView;

public final class SingleLinePreferenceItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final MaterialTextView title;

    private SingleLinePreferenceItemBinding(ConstraintLayout rootView, MaterialTextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static SingleLinePreferenceItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SingleLinePreferenceItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The imported R belongs to another package, so the layout is named through the app's
        // fully qualified R class.
        View root = inflater.inflate(com.audiencemedia.app2365.R.layout.single_line_preference_item, parent, false);
        // Attaching goes through addView, which needs a non-null parent when attachToParent is
        // true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SingleLinePreferenceItemBinding bind(View rootView) {
        int id;
        missingId: {
            // The title id resolves through the imported R class, not the app's own.
            id = R.id.title;
            MaterialTextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new SingleLinePreferenceItemBinding((ConstraintLayout) rootView, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

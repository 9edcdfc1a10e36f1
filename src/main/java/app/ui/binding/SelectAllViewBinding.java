/*
 * Binds the select-all row: bind finds the required checkbox and exposes the ConstraintLayout root
 * both through getRoot and as selectAllRoot. Only the checkbox is checked; if it is absent, bind
 * throws naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.audiencemedia.app2365.R;

public final class SelectAllViewBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final AppCompatCheckBox selectAll;

    /**
     * Same object as rootView.
     */
    public final ConstraintLayout selectAllRoot;

    private SelectAllViewBinding(ConstraintLayout rootView, AppCompatCheckBox selectAll,
            ConstraintLayout selectAllRoot) {
        this.rootView = rootView;
        this.selectAll = selectAll;
        this.selectAllRoot = selectAllRoot;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static SelectAllViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SelectAllViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false, inflate returns the row root. When attachToParent is true,
        // addView needs a non-null parent.
        View root = inflater.inflate(R.layout.select_all_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SelectAllViewBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.select_all;
            AppCompatCheckBox selectAll = rootView.findViewById(id);
            if (selectAll == null) {
                break missingId;
            }

            // The cast comes after the checkbox check, so a missing checkbox is reported before a
            // wrong root type would throw ClassCastException.
            ConstraintLayout selectAllRoot = (ConstraintLayout) rootView;

            return new SelectAllViewBinding((ConstraintLayout) rootView, selectAll, selectAllRoot);
        }
        // Resolves the id to its package:id/name form for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

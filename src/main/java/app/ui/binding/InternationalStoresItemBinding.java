/*
 * Binds the international store row layout. inflate creates the row, and bind finds the country
 * icon, the radio button and the country name under its RelativeLayout root. All three views are
 * required, so bind either returns a binding with every field set or throws a NullPointerException
 * naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.audiencemedia.app2365.R;
import com.google.android.material.radiobutton.MaterialRadioButton;

public final class InternationalStoresItemBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final ImageView ivCountryIcon;

    public final MaterialRadioButton radio;

    public final TextView tvNewsstandCountryName;

    private InternationalStoresItemBinding(RelativeLayout rootView, ImageView ivCountryIcon,
            MaterialRadioButton radio, TextView tvNewsstandCountryName) {
        this.rootView = rootView;
        this.ivCountryIcon = ivCountryIcon;
        this.radio = radio;
        this.tvNewsstandCountryName = tvNewsstandCountryName;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static InternationalStoresItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static InternationalStoresItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // A given parent only supplies layout params here. Attaching happens through addView, so
        // attachToParent true with a null parent throws a NullPointerException.
        View root = inflater.inflate(R.layout.international_stores_recycler_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static InternationalStoresItemBinding bind(View rootView) {
        int id;
        // id is updated before each lookup, so the error after the block reports exactly the view
        // that was absent.
        missingId: {
            id = R.id.iv_country_icon;
            ImageView ivCountryIcon = rootView.findViewById(id);
            if (ivCountryIcon == null) {
                break missingId;
            }

            // The radio id is taken from another package's R class rather than the app's own.
            id = com.facebook.R.id.radio;
            MaterialRadioButton radio = rootView.findViewById(id);
            if (radio == null) {
                break missingId;
            }

            id = R.id.tv_newsstand_country_name;
            TextView tvNewsstandCountryName = rootView.findViewById(id);
            if (tvNewsstandCountryName == null) {
                break missingId;
            }

            // Throws ClassCastException if the row root is not a RelativeLayout.
            return new InternationalStoresItemBinding((RelativeLayout) rootView, ivCountryIcon,
                    radio, tvNewsstandCountryName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

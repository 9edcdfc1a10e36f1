/*
 * Wraps a banner pager page whose whole layout is a single ImageView, exposing it both as the root
 * and as bannerImage. The inflate overloads build the layout and pass its root to bind, which
 * needs no lookup.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.audiencemedia.app2365.R;

/**
 * Binding for one page of the banner pager: the banner's image.
 */
public final class StorefrontBannerPagerItemBinding implements ViewBinding {
    @NonNull
    private final ImageView rootView;

    @NonNull
    public final ImageView bannerImage;

    /**
     * Both arguments receive the same view from bind, so rootView and bannerImage always refer to
     * one object.
     */
    private StorefrontBannerPagerItemBinding(@NonNull ImageView rootView, @NonNull ImageView bannerImage) {
        this.rootView = rootView;
        this.bannerImage = bannerImage;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static StorefrontBannerPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StorefrontBannerPagerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout params. Attaching happens below and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.storefront_banner_pager_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StorefrontBannerPagerItemBinding bind(@NonNull View rootView) {
        // The root is the bannerImage itself, so it needs no lookup; the cast throws for another root.
        return new StorefrontBannerPagerItemBinding((ImageView) rootView, (ImageView) rootView);
    }
}

/*
 * Wraps the storefront banner row, whose layout is a single ViewPager exposed both as the root and
 * as autoScrollViewPager. The inflate overloads build that layout and pass its root to bind, which
 * wraps it without searching for children.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBinding;

import com.audiencemedia.app2365.R;

/**
 * Binding for the storefront's banner row, a pager of banners.
 */
public final class StorefrontBannerViewHolderBinding implements ViewBinding {
    @NonNull
    private final ViewPager rootView;

    @NonNull
    public final ViewPager autoScrollViewPager;

    /**
     * bind passes the same ViewPager twice, so both fields are one object, and paging set through
     * either field is seen through the other.
     */
    private StorefrontBannerViewHolderBinding(@NonNull ViewPager rootView, @NonNull ViewPager autoScrollViewPager) {
        this.rootView = rootView;
        this.autoScrollViewPager = autoScrollViewPager;
    }

    @Override
    @NonNull
    public ViewPager getRoot() {
        return rootView;
    }

    @NonNull
    public static StorefrontBannerViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StorefrontBannerViewHolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so attachment is decided by attachToParent alone, and the
        // parent must then not be null.
        View root = inflater.inflate(R.layout.storefront_banner_view_holder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StorefrontBannerViewHolderBinding bind(@NonNull View rootView) {
        // The root is the autoScrollViewPager itself, so it needs no lookup; the cast throws for another root.
        return new StorefrontBannerViewHolderBinding((ViewPager) rootView, (ViewPager) rootView);
    }
}

/*
 * Inflates each listed view binding's layout with the themed inflater of a real AppCompatActivity
 * and checks that a root comes back. Any layout whose views no longer match its binding therefore
 * fails the test. Most entries are one-argument inflate references; CardFormExpiresCvvBinding is
 * the only one wrapped in a lambda, and it is inflated with a FrameLayout as its parent. Included
 * bindings are also checked on their own layouts.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import app.resources.ids.binding.AppBarBinding
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BindingsTest {

    @Test
    fun everyBindingInflatesItsLayoutAndBindsEachView() {
        // The activity takes AppTheme from the manifest, as the app's screens do.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Each entry is typed as a function from LayoutInflater to ViewBinding, so binding classes
        // of different types can share one list.
        val bindings = listOf<(LayoutInflater) -> ViewBinding>(
            ActivityAuthenticationBinding::inflate, ActivityChangePasswordBinding::inflate,
            ActivityDeeplinkBinding::inflate, ActivityHomeBinding::inflate, AddPaymentMethodBinding::inflate,
            BookmarkCheckableLayerBinding::inflate, BottomSheetElementBinding::inflate,
            { CardFormExpiresCvvBinding.inflate(it, FrameLayout(activity)) },
            CategoryRecyclerItemHorizontalBinding::inflate, CustomSortDialogRowBinding::inflate,
            DialogAddIssueBinding::inflate, DropdownNavigationItemBinding::inflate,
            FilterMenuViewHolderBinding::inflate, FilterOptionViewHolderBinding::inflate,
            FragmentFeaturedArticlesBinding::inflate, FragmentFeaturedArticlesPageBinding::inflate,
            FragmentNavigationListBinding::inflate, FragmentPartialSignupBinding::inflate,
            FragmentSearchResultBinding::inflate, FragmentSigninBinding::inflate,
            GiapMigrationInfoBinding::inflate, InternationalStoresItemBinding::inflate,
            IssueButtonsViewBinding::inflate, LibraryPublicationIssuesBinding::inflate,
            MagazineProfileInfoGhostModeBinding::inflate, PaymentMethodCallToActionBinding::inflate,
            PaymentSecuredBraintreeViewBinding::inflate, PaymentSummaryActivityBinding::inflate,
            PublicationItemsActivityBinding::inflate, PurchaseCartSummaryViewBinding::inflate,
            SelectAllViewBinding::inflate, SingleLinePreferenceItemBinding::inflate,
            StoryItemHorizontalBinding::inflate, StoryItemSquareBinding::inflate,
            SwitchNavigationItemBinding::inflate, TocListBinding::inflate,
            VersionNavigationItemBinding::inflate, ViewProgressButtonBinding::inflate, WebViewBinding::inflate,
            // the included bindings, on their own layouts
            AppBarBinding::inflate, BillingInfoFormBinding::inflate, CardFormBinding::inflate,
            EntitlementsCoversBinding::inflate, ErrorViewBinding::inflate, GhostModeButtonsBinding::inflate,
            PaymentInformationViewBinding::inflate, PaymentSummaryViewBinding::inflate,
            PaypalFormBinding::inflate, PurchaseCartBinding::inflate,
        )
        // bind() throws naming the first missing view, and a view of another type fails its cast.
        bindings.forEach { assertNotNull(it(activity.layoutInflater).root) }
    }
}

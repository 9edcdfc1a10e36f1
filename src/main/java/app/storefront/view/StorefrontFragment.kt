/*
 * Shows the storefront as a scrolling list of lists, banners and categories that an injected
 * presenter supplies, and sends user actions back to that presenter. onActivityCreated builds the
 * Dagger component first, so the presenter exists before the recycler and swipe-to-refresh are set
 * up and before the first loadStorefront call. The presenter replies through the StorefrontView
 * methods. loadStorefrontLists refills the list that the adapter shares, and the error callbacks
 * show either a full error view or a snackbar. Banner, card and category clicks go to the
 * presenter and are also sent to AnalyticsTracker, with parameter maps keyed by string resources.
 */
package app.storefront.view

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity

import com.audiencemedia.app2365.R
import com.google.android.material.snackbar.Snackbar
import com.calnovo.baseapplication.common.domain.model.BaseBanner
import com.calnovo.baseapplication.common.domain.model.BaseListEntity
import com.calnovo.baseapplication.common.domain.model.CampaignIssueListBannerEntity
import com.calnovo.baseapplication.common.domain.model.CategoryBannerEntity
import com.calnovo.baseapplication.common.domain.model.CategoryEntity
import com.calnovo.baseapplication.common.domain.model.DeepLinkBannerEntity
import com.calnovo.baseapplication.common.domain.model.IssueListBannerEntity
import com.calnovo.baseapplication.common.domain.model.ProductBannerEntity
import com.calnovo.baseapplication.common.domain.model.StoryEntity
import com.calnovo.baseapplication.common.domain.model.UrlBannerEntity
import com.calnovo.baseapplication.common.domain.model.CalnovoBaseRecyclerItem
import com.calnovo.baseapplication.common.presentation.common.view.connectivity.ConnectivityMonitor
import com.calnovo.baseapplication.common.presentation.issue.view.custom.MultisubscriptionDialogFragment
import com.calnovo.baseapplication.common.presentation.issue.view.custom.PurchaseListener
import com.calnovo.baseapplication.common.presentation.storefront.view.custom.BaseTitledRecyclerView

import app.di.component.StorefrontComponent
import app.core.shared.common.presentation.di.dagger.module.FragmentModule
import app.di.module.StorefrontModule
import app.navigation.AppNavigator
import app.storefront.StorefrontListener
import app.storefront.StorefrontView
import app.storefront.adapter.StorefrontBannerAdapter.BannerClickListener
import app.storefront.adapter.StorefrontCategoryAdapter.CategoryClickListener
import app.storefront.adapter.StorefrontAdapter
import com.calnovo.baseapplication.common.presentation.issue.view.ContentItemViewHolder
import com.calnovo.tracking.analytics.core.AnalyticsTracker
import app.ui.base.BaseBindingFragment
import app.ui.binding.StorefrontBinding
import app.lib.ui.kit.extensions.LoadingDialogUtils
import app.ui.utils.RecyclerViewUtils

import javax.inject.Inject

/**
 * One instance serves as the connectivity, banner, titled-list, dialog-cancel, purchase and
 * category listener, so the adapter and dialogs all call back into this fragment.
 */
class StorefrontFragment : BaseBindingFragment<StorefrontBinding>(), StorefrontView, ConnectivityMonitor.Listener, BannerClickListener,
    BaseTitledRecyclerView.Listener, DialogInterface.OnCancelListener, PurchaseListener, CategoryClickListener {

    /**
     * Set only by setupComponent's inject call, so reading it earlier throws; refresh guards
     * against that with isInitialized.
     */
    @Inject
    public override lateinit var presenter: StorefrontListener

    /**
     * Created in initRecyclerView and built on the same ArrayList as dataset, so changing dataset
     * and then notifying the adapter is how new content appears.
     */
    private var adapter: StorefrontAdapter? = null
    /**
     * Null until initRecyclerView runs; loadStorefrontLists does nothing to it while it is null.
     */
    private var dataset: MutableList<BaseListEntity>? = null
    /**
     * Kept so that activity results and purchase completion can reach the dialog opened by
     * onSubscriptionDeeplinkOpened; it stays null if newInstance returned null.
     */
    private var multisubscriptionDialog: MultisubscriptionDialogFragment? = null

    override fun getSourceScreen(): String = getString(R.string.an_storefront)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Must come first, because initRecyclerView reads presenter.hasCategories and the later
        // calls use the presenter.
        setupComponent()
        initRecyclerView()
        initSwipeToRefresh()
        // Registration follows viewLifecycleOwner; a regained connection calls
        // onConnectionAvailable, which refreshes through the presenter.
        ConnectivityMonitor.register(requireContext(), viewLifecycleOwner, this)
        presenter.loadStorefront()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onResume() {
        super.onResume()
        trackScreen()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reload the storefront for the handled request and result codes
        if ((resultCode == Activity.RESULT_OK || resultCode == 1000 || resultCode == 1001) &&
            (requestCode == AppNavigator.REQUEST_SIGN_IN || requestCode == AppNavigator.REQUEST_ISSUE_PROFILE ||
                requestCode == 1012)) {
            presenter.loadStorefront()
        }
        // Runs for every result, whatever the codes, so the dialog can handle its own requests
        // whenever one has been opened.
        multisubscriptionDialog?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroyView() {
        // The presenter is released before the view is torn down, while the binding still exists.
        presenter.onDestroy()
        super.onDestroyView()
    }

    override fun attachBinding(list: MutableList<StorefrontBinding>, layoutInflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean) {
        // Adds exactly one binding, the storefront layout, to the list the base class inflates.
        list.add(StorefrontBinding.inflate(layoutInflater, container, attachToRoot))
    }

    /**
     * The error view always comes from the binding's view stub through getErrorView, so a view
     * passed in here is ignored.
     */
    override fun setErrorView(errorView: View?) {
        // do nothing
    }

    override fun getErrorView(): View = binding.viewstubErrorView.errorView

    /**
     * When the host activity is not an AppCompatActivity, the cast yields null and no dialog is
     * shown or hidden.
     */
    override fun showLoading(loading: Boolean) {
        (activity as? AppCompatActivity)?.let { LoadingDialogUtils.showLoading(it, loading) }
    }

    /**
     * Hides any earlier error first, so ghost placeholders and an error view are never shown
     * together.
     */
    override fun showGhostMode() {
        hideErrorView()
        binding.recyclerView.apply {
            RecyclerViewUtils.showGhost(this)
        }
    }

    /**
     * A null context means the fragment is detached, and nothing is shown. An empty recycler, with
     * childCount 0, gets a full-screen error whose button retries; a list that already has rows
     * keeps them and shows a retry snackbar instead.
     */
    override fun onUnexpectedError() {
        if (context != null) {
            if (binding.recyclerView.childCount == 0) {
                showUnexpectedErrorView(View.OnClickListener {
                    presenter.loadStorefront()
                })
            } else {
                val message = getString(R.string.unexpected_error)
                showSnackbar(message, getString(R.string.retry), View.OnClickListener { presenter.loadStorefront() })
            }
        }
    }

    /**
     * Same choice as onUnexpectedError, with the network error text: a full view when no rows
     * exist, otherwise a snackbar.
     */
    override fun onNetworkError() {
        if (context != null) {
            if (binding.recyclerView.childCount == 0) {
                showNetworkErrorView(View.OnClickListener {
                    presenter.loadStorefront()
                })
            } else {
                val message = getString(R.string.network_error)
                showSnackbar(message, getString(R.string.retry), View.OnClickListener { presenter.loadStorefront() })
            }
        }
    }

    /**
     * Clears loading and error state, then replaces the whole content. For example, a dataset of 3
     * lists given 5 new ones is cleared and refilled to exactly those 5, followed by one full
     * notifyDataSetChanged.
     */
    override fun loadStorefrontLists(storefrontEntity: List<BaseListEntity>) {
        onPreDraw()
        dataset?.apply {
            clear()
            addAll(storefrontEntity)
        }
        adapter?.notifyDataSetChanged()
    }

    private fun onPreDraw() {
        hideLoading()
        hideErrorView()
    }

    /**
     * Resets all three loading indicators: the swipe spinner (only if it is spinning), the ghost
     * rows and the loading dialog.
     */
    override fun hideLoading() {
        withBinding {
            if (swipeRefreshLayout.isRefreshing) {
                swipeRefreshLayout.isRefreshing = false
            }
            RecyclerViewUtils.hideGhost(recyclerView)
            (activity as? AppCompatActivity)?.apply { LoadingDialogUtils.hideLoading(this) }
        }
    }

    override fun showMagazineSubscriptionError() {
        // Skipped when the fragment has no activity. LoadingDialogUtils may return null, so show
        // is only called on a real snackbar.
        activity?.let {
            LoadingDialogUtils.showSnackbar(it, getString(R.string.unexpected_error), Snackbar.LENGTH_LONG,
                resources.getInteger(R.integer.snackbar_max_lines), null, null
            )?.show()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.apply {
            // The cast matches the arrayListOf created in initRecyclerView; a null dataset is
            // stored as null.
            putParcelableArrayList(EXTRA_DATASET, dataset as ArrayList<BaseListEntity>?)
        }
        super.onSaveInstanceState(outState)
    }

    private fun setupComponent() {
        // Injects presenter and the other fields into this fragment; the StorefrontModule gets
        // this fragment as its constructor argument.
        StorefrontComponent.builder()
            .applicationComponent(applicationComponent())
            .fragmentModule(FragmentModule(this))
            .storefrontModule(StorefrontModule(this))
            .build().inject(this)
    }

    private fun initRecyclerView() {
        dataset = arrayListOf()
        // The fragment fills all four listener parameters of the adapter, and the presenter's
        // category flag is read once here, when the adapter is built.
        adapter = StorefrontAdapter(requireContext(), dataset as ArrayList<BaseListEntity>, this, this, this, this, presenter.hasCategories)
        withBinding {
            recyclerView.apply {
                adapter = this@StorefrontFragment.adapter
                // Layout setup is done by RecyclerViewUtils after the adapter is attached.
                RecyclerViewUtils.setupLayout(this)
            }
        }
    }

    private fun initSwipeToRefresh() {
        withBinding {
            swipeRefreshLayout.apply {
                // A pull-to-refresh goes through refresh, so it gets the same presenter guard as
                // connectivity refreshes.
                setOnRefreshListener { refresh() }
                setColorSchemeResources(R.color.colorAccent)
            }
        }
    }

    override fun onViewAllClicked(code: String, listTitle: String, listType: String, issuesQuantity: Int) {
        presenter.onViewAllClicked(code, listTitle, listType, issuesQuantity)
    }

    /**
     * The presenter handles navigation first. The analytics map always has the banner id, and each
     * matching banner type then adds a type and a destination. Because the checks are separate
     * ifs, a banner of none of these types is logged with only its id.
     */
    override fun onBannerClickedListener(bannerItem: BaseBanner) {
        presenter.onClickBannerItem(bannerItem)

        // Analytics
        val map = HashMap<String, String>()
        map[getString(R.string.an_param_banner_id)] = bannerItem.id.toString()
        if (bannerItem is CategoryBannerEntity) {
            map[getString(R.string.an_param_banner_type)] = getString(R.string.an_param_banner_type1)
            map[getString(R.string.an_param_banner_dest_screen)] = bannerItem.targetResource.orEmpty()
        }
        if (bannerItem is IssueListBannerEntity) {
            map[getString(R.string.an_param_banner_type)] = getString(R.string.an_param_banner_type3)
            map[getString(R.string.an_param_banner_dest_screen)] = bannerItem.targetResource.orEmpty()
        }
        // Uses the same type value as IssueListBannerEntity, and adds the campaign code as an
        // extra parameter.
        if (bannerItem is CampaignIssueListBannerEntity) {
            map[getString(R.string.an_param_banner_type)] = getString(R.string.an_param_banner_type3)
            map[getString(R.string.an_param_banner_dest_screen)] = bannerItem.targetResource.orEmpty()
            map[getString(R.string.an_param_banner_campaign_id)] = bannerItem.campaignCode.orEmpty()
        }
        if (bannerItem is UrlBannerEntity) {
            map[getString(R.string.an_param_banner_type)] = getString(R.string.an_param_banner_type4)
            map[getString(R.string.an_param_banner_dest_screen)] = bannerItem.targetResource.orEmpty()
        }
        if (bannerItem is ProductBannerEntity) {
            map[getString(R.string.an_param_banner_type)] = getString(R.string.an_param_banner_type2)
            // Product banners log a fixed product-page screen name instead of a target resource.
            map[getString(R.string.an_param_banner_dest_screen)] = getString(R.string.an_screen_product_page)
        }
        if (bannerItem is DeepLinkBannerEntity) {
            map[getString(R.string.an_param_banner_type)] = getString(R.string.an_param_banner_type5)
            map[getString(R.string.an_param_banner_dest_screen)] = bannerItem.destScreen
        }
        AnalyticsTracker.trackEvent(getString(R.string.an_click_banner_top), map)
    }

    override fun onClickRecyclerItem(
        view: View,
        calnovoBaseRecyclerItem: CalnovoBaseRecyclerItem,
        listCode: String,
        position: Int,
        listType: String,
        listTitle: String
    ) {
        val publicationId = calnovoBaseRecyclerItem.publicationId.toString()
        val issueId = calnovoBaseRecyclerItem.issueId.toString()

        // listType picks the cast and the presenter call. Only "article" cards are StoryEntity
        // items and send an article id; recommendation and other cards send an empty article id.
        when (listType) {
            "article" -> {
                val storyEntity = calnovoBaseRecyclerItem as StoryEntity
                presenter.onClickStoryItem(storyEntity)
                trackClickStorefrontCard(listCode,
                    publicationId,
                    issueId,
                    storyEntity.id.toString(),
                    position,
                    listType,
                    listTitle,
                    null)
            }
            "recommendation" -> {
                val contentViewHolder = calnovoBaseRecyclerItem as ContentItemViewHolder
                presenter.onClickRecommendationItem(view, contentViewHolder,
                    getString(R.string.an_value_open_issue_profile_source_screen_shop))
                // The non-null source makes trackClickStorefrontCard log the recommended-issues
                // name in place of listTitle.
                trackClickStorefrontCard(listCode,
                    publicationId,
                    issueId,
                    "",
                    position,
                    listType,
                    listTitle,
                    getString(R.string.an_list_recommended_issues))
            }
            else -> {
                val contentViewHolder = calnovoBaseRecyclerItem as ContentItemViewHolder
                presenter.onClickIssueItem(view, contentViewHolder,
                    getString(R.string.an_value_open_issue_profile_source_screen_shop))
                trackClickStorefrontCard(listCode,
                    publicationId,
                    issueId,
                    "",
                    position,
                    listType,
                    listTitle,
                    null)
            }
        }
    }

    override fun onConnectionAvailable() {
        refresh()
    }

    /**
     * Nothing is done on loss; the content already loaded stays on screen.
     */
    override fun onConnectionLost() {

    }

    /**
     * Public and called from listeners that can fire early, so it does nothing until injection has
     * set presenter.
     */
    fun refresh() {
        if (::presenter.isInitialized) {
            presenter.onSwipedToRefresh()
        }
    }

    override fun onGetStoryNetworkError(storyEntity: StoryEntity) {
        val errorMessage = getString(R.string.network_error)
        onGetStoryError(storyEntity, errorMessage, null)
    }

    override fun onGetStoryUnexpectedError(storyEntity: StoryEntity) {
        val errorMessage = getString(R.string.unexpected_error)
        onGetStoryError(storyEntity, errorMessage, null)
    }

    /**
     * The throwable is logged when present, otherwise only the message. While attached, this hides
     * the loading dialog and shows a snackbar that stays until dismissed, whose retry repeats the
     * story click.
     */
    fun onGetStoryError(storyEntity: StoryEntity, message: String, error: Throwable?) {
        if (error != null) {
            Log.e(StorefrontLog.TAG, "Story request error", error)
        } else {
            Log.e(StorefrontLog.TAG, "Story request error")
        }
        if (context != null) {
            showLoading(false)
            showSnackbar(message, getString(R.string.retry),
                View.OnClickListener { presenter.onClickStoryItem(storyEntity) },
                duration = Snackbar.LENGTH_INDEFINITE)
        }
    }

    override fun onSubscriptionDeeplinkOpened(publicationId: Int) {
        // also runs only on a non-null dialog, so show is skipped and the field becomes null when
        // newInstance returns null.
        multisubscriptionDialog = MultisubscriptionDialogFragment.newInstance(null, publicationId, null, null)?.also {
            it.show(requireFragmentManager(), MultisubscriptionDialogFragment.TAG)
        }
    }

    override fun onCancel(dialogInterface: DialogInterface) {
        // Called when a dialog that has this fragment as its cancel listener is cancelled; the
        // presenter stops the pending load.
        presenter.onLoadingCancelled()
    }

    override fun onPurchaseCompleted() {
        multisubscriptionDialog?.apply {
            // Dismisses only while the dialog is still added, so a dialog that was already
            // dismissed or never shown is left alone.
            if (isAdded) {
                dismissDialog()
            }
        }
    }

    /**
     * Builds one analytics event per card click. Every value is a string, so the position is
     * converted to text.
     */
    private fun trackClickStorefrontCard(listCode: String,
                                         publicationId: String,
                                         issueId: String,
                                         articleId: String?,
                                         cardPosition: Int,
                                         cardType: String,
                                         listName: String,
                                         source: String?) {
        val trackingMap = hashMapOf<String, String>()
        trackingMap[getString(R.string.an_param_publication_id)] = publicationId
        trackingMap[getString(R.string.an_param_list_id)] = listCode
        trackingMap[getString(R.string.an_param_issue_id)] = issueId
        // A null article id leaves the key out entirely, but the empty string passed for issue
        // cards is still sent as an empty value.
        if (articleId != null) trackingMap[getString(R.string.an_param_article_id)] = articleId
        trackingMap[getString(R.string.an_param_clicked_card_position)] = cardPosition.toString()
        trackingMap[getString(R.string.an_param_clicked_list_name)] = listName
        trackingMap[getString(R.string.an_param_clicked_card_type)] = cardType
        trackingMap[getString(R.string.an_param_source_screen)] = getString(R.string.an_storefront)
        // The same key as the list name, so a non-null source replaces listName. For example, a
        // recommendation click logs the recommended-issues label instead of listTitle.
        source?.let { trackingMap[getString(R.string.an_param_clicked_list_name)] = it }
        AnalyticsTracker.trackEvent(getString(R.string.an_click_storefront_card), trackingMap)
    }

    override fun onCategoryClickedListener(category: CategoryEntity, position: Int) {
        presenter.onClickCategory(category, position)
    }

    override fun trackScreen(vararg params: String) {
        // The params argument is ignored; the screen is always logged with the same two resource
        // strings.
        AnalyticsTracker.trackScreen(getString(R.string.an_shop),
            getString(R.string.an_storefront))
    }

    /**
     * Null once the fragment is detached, because it reads the current context on each access.
     */
    override val viewContext: Context?
        get() = context

    companion object {
        /**
         * Bundle key under which onSaveInstanceState stores the current dataset.
         */
        private const val EXTRA_DATASET = "recyclers_dataset"
    }
}

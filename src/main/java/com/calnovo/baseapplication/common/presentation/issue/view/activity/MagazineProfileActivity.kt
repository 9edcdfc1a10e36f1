/*
 * Shows one magazine issue's profile: cover, name, category and description, purchase and
 * subscription buttons, a table of contents, and lists of recent, special and recommended issues.
 * The activity is the view half of a presenter pair. onCreate injects the presenter and asks it
 * for issue details, and the presenter answers through the show* callbacks and
 * render(IssueStatus), which draw the data or the error. Shimmer ghost-mode placeholders cover
 * each area until its data arrives. Results from sign-in and purchase screens set read-once flags
 * that isRecreatingView reports to the presenter, and they trigger a status refresh.
 */
package com.calnovo.baseapplication.common.presentation.issue.view.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import com.calnovo.tracking.analytics.core.AnalyticsTracker
import app.lib.base.common.data.network.checkout.model.subscription.SubscriptionState
import app.lib.base.common.presentation.common.di.component.IssueComponent
import app.lib.base.common.presentation.common.di.module.IssueModule
import app.lib.base.common.presentation.common.util.CategoryIconProvider
import app.lib.base.common.presentation.common.util.setTextViewWithSubstringBold
import com.calnovo.baseapplication.common.presentation.issue.view.ContentItemViewHolder
import app.lib.base.common.presentation.issue.model.IssueDetailView
import app.lib.base.common.presentation.issue.presenter.MagazineProfilePresenter
import app.lib.base.common.presentation.issue.presenter.MagazineProfileView
import app.lib.base.databinding.ActivityMagazineProfileBinding
import app.lib.iap.di.GiapActivityModule
import app.lib.ui.kit.extensions.LoadingDialogUtils
import app.navigation.AppNavigator
import app.lib.ui.kit.extensions.addImageUrlArgs
import app.lib.ui.kit.extensions.addPreviewImageUrlArgs
import app.lib.ui.kit.extensions.hide
import app.lib.ui.kit.extensions.invisible
import app.lib.ui.kit.extensions.isGone
import app.lib.ui.kit.extensions.isVisible
import app.lib.ui.kit.extensions.loadImage
import app.lib.ui.kit.extensions.loadImagePreview
import app.lib.ui.kit.extensions.releaseTouchListener
import app.lib.ui.kit.extensions.show
import com.audiencemedia.app2365.R
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.snackbar.Snackbar
import com.calnovo.api.webservice.model.request.PurchaseMode
import com.calnovo.baseapplication.common.domain.model.TocStoryEntity
import com.calnovo.baseapplication.common.domain.model.CalnovoBaseList
import com.calnovo.baseapplication.common.domain.model.CalnovoBaseRecyclerItem
import com.calnovo.baseapplication.common.presentation.common.view.activity.BaseActivity
import com.calnovo.baseapplication.common.presentation.common.view.dialog.DialogCallbacks
import com.calnovo.baseapplication.common.presentation.common.view.dialog.ReadLatestIssueDialogFragment
import com.calnovo.baseapplication.common.presentation.common.view.recycler.ItemClickHandler
import com.calnovo.baseapplication.common.presentation.issue.view.custom.ForbiddenErrorDialogFragment
import com.calnovo.baseapplication.common.presentation.issue.view.custom.FreePurchaseDialogFragment
import com.calnovo.baseapplication.common.presentation.issue.view.custom.IssueErrorType
import com.calnovo.baseapplication.common.presentation.issue.view.custom.IssueStatus
import com.calnovo.baseapplication.common.presentation.issue.view.custom.MultisubscriptionDialogFragment
import com.calnovo.baseapplication.common.presentation.issue.view.custom.SubscriptionOptionsView
import com.calnovo.baseapplication.common.presentation.issue.view.custom.SubscriptionWarningDialogFragment
import com.calnovo.baseapplication.common.presentation.storefront.view.custom.BaseTitledRecyclerView
import com.calnovo.common.presentation.view.CalnovoToolbar
import com.calnovo.sdk.presentation.common.util.UIUtilsSDK
import com.calnovo.sdk.presentation.download.event.DownloadProgressEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.EventBus
import java.util.HashMap
import javax.inject.Inject

/**
 * Besides being the presenter's view, the activity listens to its own TOC list, toolbar share and
 * follow icons, and the forbidden-download and free-purchase dialogs, so those callbacks arrive
 * here and are passed on to the presenter.
 */
class MagazineProfileActivity : BaseActivity(), MagazineProfileView, ItemClickHandler.Listener,
    DialogCallbacks, SubscriptionOptionsView, ForbiddenErrorDialogFragment.Listener,
    FreePurchaseDialogFragment.Listener, CalnovoToolbar.OnShareIconListener, CalnovoToolbar.OnFollowPublicationListener {

    /**
     * Read from the intent on first use and then cached; it is null when the extra is absent. It
     * is passed to both detail requests and to the subscription click.
     */
    private val campaignCode: String? by lazy { intent?.getStringExtra("EXTRA_CAMPAIGN_CODE") }

    /**
     * Set by initializeInjector; it must run before any presenter call in onCreate, or the
     * lateinit access throws.
     */
    @Inject
    override lateinit var presenter: MagazineProfilePresenter
    /**
     * Inflated in onCreate before any view is touched; every view access in this class goes
     * through it.
     */
    private lateinit var binding: ActivityMagazineProfileBinding

    /**
     * Read-once flag: set by the authentication request codes in onActivityResult and cleared by
     * isComingFromAuthentication.
     */
    private var comesFromAuthentication: Boolean = false
    /**
     * Read-once flag: set by request codes 1007 and 1010 in onActivityResult and cleared by
     * isComingFromPurchase.
     */
    private var comesFromPurchase: Boolean = false

    /**
     * Kept so a download event can dismiss the dialog from outside; set when the dialog is shown
     * and cleared by onDialogClosed.
     */
    private var forbiddenErrorDialog: ForbiddenErrorDialogFragment? = null
    /**
     * Created once and reused by showMagazineSubscriptionOptions; it also receives
     * onActivityResult so the dialog can finish its own flows.
     */
    private var multisubscriptionDialog: MultisubscriptionDialogFragment? = null

    //region Lifecycle Methods
    override fun onCreate(savedInstanceState: Bundle?) {
        // Steps run in a fixed order: the shared-element transition is postponed until the cover
        // loads, the presenter is injected before it is used, and the binding is set before any
        // view is drawn.
        super.onCreate(savedInstanceState)
        // Held until the Glide listener in setCoverImage calls startPostponedEnterTransition on
        // success or failure.
        postponeEnterTransition()
        initializeInjector()
        binding = ActivityMagazineProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Registration is guarded because onStart registers again; the matching unregister happens
        // in onStop, so download events arrive only while the screen is visible.
        subscribeToSDKEvents()
        presenter.initializePresenter()
        // Draws what the intent already carries (toolbar title and cover) so the screen is not
        // blank while details load.
        setInitialData()
        // Starts the shimmer placeholders; they are hidden again when showIssueData and the button
        // renders arrive.
        showInfoGhostMode()
        trackScreen()
        // The purchase mode is restored from the saved bundle before the detail request, so a
        // recreated activity keeps the mode saved in onSaveInstanceState; on a first launch it is
        // null.
        presenter.purchaseMode = savedInstanceState?.get(PURCHASE_MODE) as? PurchaseMode
        // Starts the network load; results come back through showIssueData, render and the list
        // callbacks.
        getIssueDetail()
    }

    /**
     * Checked before registering because EventBus throws when the same subscriber registers twice,
     * and both onCreate and onStart call this.
     */
    fun subscribeToSDKEvents() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Written under the key that onCreate reads back, so the purchase mode survives rotation
        // or process recreation.
        outState.putSerializable(PURCHASE_MODE, presenter.purchaseMode)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the touch listener set on the description view so it does not outlive the
        // activity.
        binding.issueDescription.releaseTouchListener()
    }

    override fun onStart() {
        super.onStart()
        // Registers again after onStop unregistered, so onDownloadProgressEventCompleted runs only
        // while the activity is started.
        subscribeToSDKEvents()
    }

    /**
     * Unregistering before super.onStop means no download event is delivered to this activity
     * while it is stopped, including the forbidden-dialog dismissal; onStart registers again.
     */
    override fun onStop() {
        unsubscribeToSDKEvents()
        super.onStop()
    }

    /**
     * Guarded like the register call, because unregistering an object that is not registered makes
     * EventBus log a warning.
     */
    fun unsubscribeToSDKEvents() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }
    //endregion

    fun initializeInjector() {
        // Builds the issue-scope component from the application and activity components, adds the
        // in-app billing and issue modules for this activity, and fills the @Inject fields.
        IssueComponent.builder()
            .applicationComponent(applicationComponent)
            .activityModule(activityModule)
            .giapActivityModule(GiapActivityModule(this))
            .issueModule(IssueModule(this))
            .build().inject(this)
    }

    /**
     * Does nothing when the intent has no issue view, for example when the screen was opened with
     * only a publication id.
     */
    private fun setInitialData() {
        getIssueViewFromIntent()?.let { issueView ->
            setupToolbar(issueView.publicationName)
            setCoverImage(issueView.coverImage, issueView.publicationName)
            binding.moreButton.setOnClickListener {
                // Shares the cover of the issue that came in the intent, tagged with the
                // issue-profile screen name.
                shareIssueCover(issueView, getString(R.string.an_screen_issue_profile))
            }
        }
    }

    /**
     * Two ways in: with an issue view in the intent, both ids are sent; otherwise only the
     * publication id extra is sent, defaulting to -1 when missing, so the presenter has to choose
     * the issue itself.
     */
    override fun getIssueDetail() {
        getIssueViewFromIntent()?.let {
            presenter.getIssueDetail(it.publicationId, it.issueId, campaignCode)
        } ?: run {
            val publicationId = intent.getIntExtra("EXTRA_PUBLICATION_IDENTIFIER", -1)
            presenter.getIssueDetail(publicationId, campaignCode = campaignCode)
        }
    }

    /**
     * Read again on every call instead of being cached; it returns null when the extra is absent
     * or cannot be parsed.
     */
    private fun getIssueViewFromIntent(): ContentItemViewHolder? =
        intent.getParcelableExtra<ContentItemViewHolder>("EXTRA_ISSUE_VIEW")

    /**
     * Loads the cover into the rounded image view; with a null URL no load is made, but the click
     * listener is still set.
     */
    private fun setCoverImage(coverImage: String?, publicationName: String?) {
        coverImage?.let {
            binding.issueImage.loadImage(
                it.addImageUrlArgs(),
                object : RequestListener<Drawable> {
                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Releases the transition postponed in onCreate once the image is ready,
                        // so the shared element lands on a drawn cover.
                        startPostponedEnterTransition()
                        // Returning false lets Glide put the drawable into the target itself.
                        return false
                    }

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Also released on failure; without this the enter transition would stay
                        // postponed and the screen would not appear.
                        startPostponedEnterTransition()
                        return false
                    }
                },
                RoundedCorners(
                    resources.getDimensionPixelOffset(
                        R.dimen.rounded_image_corner
                    )
                )
            )
        }
        // Null name or cover become empty strings, so the presenter always gets non-null
        // arguments.
        binding.issueImage.setOnClickListener { view ->
            presenter.openIssueCover(
                view,
                publicationName ?: "",
                coverImage ?: ""
            )
        }
    }

    /**
     * The label the presenter uses for sign-in prompts.
     */
    override fun getSignInTitle(): String = getString(R.string.sign_in_button)

    /**
     * Applies only on large screens in landscape; otherwise the layout XML positions are kept.
     */
    private fun redrawSingleIssueButton() {
        if (LoadingDialogUtils.isLargeScreen(this) && UIUtilsSDK.isLandscape(this)) {
            // With the read and subscribe buttons both shown, the single-issue button is pinned
            // between the parent start and the guideline, the left part of the container.
            if (binding.buttonsView.readAycrButton.isVisible && binding.buttonsView.subscribeButton.isVisible) {
                val constraints = ConstraintSet()
                constraints.clone(binding.buttonsView.buttonsContainer)
                constraints.connect(
                    R.id.single_issue_button,
                    ConstraintSet.START,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.START,
                    0
                )
                constraints.connect(
                    R.id.single_issue_button,
                    ConstraintSet.END,
                    R.id.buttons_guideline,
                    ConstraintSet.START,
                    0
                )
                constraints.applyTo(binding.buttonsView.buttonsContainer)
            } else if (binding.buttonsView.readAycrButton.isGone || binding.buttonsView.subscribeButton.isGone) {
                val constraints = ConstraintSet()
                constraints.clone(binding.buttonsView.buttonsContainer)
                constraints.connect(
                    R.id.single_issue_button,
                    ConstraintSet.START,
                    R.id.buttons_guideline,
                    ConstraintSet.START,
                    0
                )
                constraints.connect(
                    R.id.single_issue_button,
                    ConstraintSet.END,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.END,
                    0
                )
                constraints.applyTo(binding.buttonsView.buttonsContainer)
            }
        }
    }

    /**
     * Chooses primary styling: with subscribe or read gone, subscribe gets primary and
     * single-issue secondary; with both shown, only single-issue is restyled, as primary.
     */
    private fun reorderButtonsPriority() {
        binding.buttonsView.apply {
            if (subscribeButton.isGone || readAycrButton.isGone) {
                subscribeButton.setButtonAsPrimary(applicationContext)
                singleIssueButton.setButtonAsSecondary(applicationContext)

            } else {
                singleIssueButton.setButtonAsPrimary(applicationContext)
            }
        }
    }

    /**
     * Menu, share and follow options are set from presenter flags, so the presenter must already
     * be initialized. The follow icon starts hidden until followPublicationStatus shows it.
     */
    private fun setupToolbar(publicationName: String?) {
        with(binding.magazineProfileToolbar) {
            inflateToolbarMenu(this@MagazineProfileActivity)
            setUpHomeAsBackButtonEnabled(true)
            setTitleVisible(true)
            setShareIconEnabled(presenter.hasShareOption)
            setFollowPublicationOptionEnabled(presenter.hasFollowPublication)
            showFollowIcon(false)
            setTitle(publicationName)
            setNavigationOnClickListener {
                onBackPressed()
            }
            // On tablets the navigation icon becomes a close icon, but it still calls
            // onBackPressed.
            if (UIUtilsSDK.isTablet(this@MagazineProfileActivity)) {
                setToolbarAsCloseButton(R.drawable.ic_close)
            }
            setOnShareIconListener(this@MagazineProfileActivity)
            setOnFollowPublicationListener(this@MagazineProfileActivity)
        }
    }

    /**
     * Shows or hides the follow icon; showFollowPublication then chooses its image.
     */
    override fun followPublicationStatus(followingPublication: Boolean) {
        binding.magazineProfileToolbar.showFollowIcon(followingPublication)
    }

    private fun onCheckoutError() {
        showUnexpectedError(Snackbar.LENGTH_SHORT)
    }

    /**
     * Draws the single-issue button from the status. A null title hides the button and its price.
     * A title equal to the add-to-library string switches to the library flow.
     */
    private fun setSingleIssue(issue: IssueStatus.SingleIssue) {
        issue.title?.let { title ->
            binding.buttonsView.singleIssueButton.show()
            binding.buttonsView.singleIssueButton.text = title
            // The title is compared with a localized string, so this branch matches only if the
            // presenter built the title from the same resource.
            if (title == resources.getString(R.string.add_library_button)) {
                // In the add-to-library case the subscription views are hidden, and the read
                // button sends the same true flag as the main button.
                hideSubscriptionView()
                binding.buttonsView.readAycrButton.show()
                binding.buttonsView.readAycrButton.setOnClickListener { presenter.onClickSingleIssueButton(true) }
            } else {
                binding.buttonsView.readAycrButton.hide()
            }
            binding.buttonsView.singleIssueButton.setOnClickListener {
                // Passes true only when the title is the add-to-library text, so the presenter can
                // tell adding a free issue from buying it.
                presenter.onClickSingleIssueButton(
                    title == resources.getString(R.string.add_library_button)
                )
            }
            // A missing price or a free issue hides the price text; any other price shows its
            // container and the formatted string as given.
            if (issue.price == null || issue.isFree == true) {
                binding.buttonsView.singleIssuePrice.hide()
            } else {
                binding.buttonsView.issuePriceContainer.show()
                binding.buttonsView.singleIssuePrice.show()
                binding.buttonsView.singleIssuePrice.text = issue.price
            }
            // The VAT label is shown only for a true value; a false or null value leaves it as it
            // was.
            if (issue.hasVat == true) {
                binding.buttonsView.singleIssueVat.text = resources.getString(R.string.product_vat)
                binding.buttonsView.singleIssueVat.show()
            }

            binding.buttonsView.issuePriceContainer.invalidate()
            binding.buttonsView.singleIssueButton.invalidate()
            // Button data has arrived, so the placeholder is dropped; then the priority is
            // restyled and the layout updated for the visibility set above.
            hideMagazineButtonsGhostMode()
            reorderButtonsPriority()
            redrawSingleIssueButton()

        } ?: run {
            binding.buttonsView.issuePriceContainer.hide()
            binding.buttonsView.singleIssueButton.hide()
        }
    }

    /**
     * Public wrapper around the private method, for callers outside this class.
     */
    fun hideButtonsGhostMode() {
        hideMagazineButtonsGhostMode()
    }

    private fun hideMagazineButtonsGhostMode() {
        binding.buttonsView.buttonsContainerGhostMode.issueButtonsViewGhostModeId.hide()
    }

    /**
     * Starts both placeholder shimmers; the button placeholder is hidden on the first button
     * render and the info one in showIssueData.
     */
    private fun showInfoGhostMode() {
        binding.magazineInfoGhostMode.magazizeProfileInfoGhostModeId.startShimmerAnimation()
        binding.magazineInfoGhostMode.magazizeProfileInfoGhostModeId.show()
        binding.buttonsView.buttonsContainerGhostMode.issueButtonsViewGhostModeId.startShimmerAnimation()
        binding.buttonsView.buttonsContainerGhostMode.issueButtonsViewGhostModeId.show()
    }

    private fun hideMagazineInfoGhostMode() {
        binding.magazineInfoGhostMode.magazizeProfileInfoGhostModeId.stopShimmerAnimation()
        // Set invisible instead of gone, so the space it held in the layout is kept.
        binding.magazineInfoGhostMode.magazizeProfileInfoGhostModeId.invisible()
    }

    /**
     * Draws issue details. It can run more than once, for example after refreshes, so the preview
     * and the description are set only while still empty.
     */
    override fun showIssueData(issueDetailView: IssueDetailView) {
        // A low-resolution preview goes in only when nothing is drawn yet, for example when the
        // intent had no cover; setCoverImage then loads the full image over it.
        if (binding.issueImage.drawable == null) {
            binding.issueImage.loadImagePreview(issueDetailView.coverImage.addPreviewImageUrlArgs())
        }
        setCoverImage(issueDetailView.coverImage, issueDetailView.publicationName)
        // Looked up by id inside the custom toolbar; if the view is missing the safe call skips
        // it.
        binding.magazineProfileToolbar.findViewById<TextView>(R.id.toolbar_title)?.text =
            issueDetailView.publicationName
        if (UIUtilsSDK.isTablet(this)) {
            // The binding field is nullable because the view exists only in some layout variants,
            // so the safe call skips the others.
            binding.issuePublicationName?.text = issueDetailView.publicationName
        }
        binding.issueName.text = issueDetailView.issueName

        // Only the first category is shown. A category without a mapped icon still shows its name,
        // and no categories hides both views.
        if (!issueDetailView.categories.isNullOrEmpty()) {
            val category = issueDetailView.categories[0]
            val iconResId = CategoryIconProvider.getCategoryIcon(category.id)
            iconResId?.let {
                binding.issueCategoryIcon.setImageResource(it)
                binding.issueCategoryIcon.show()
            } ?: run {
                binding.issueCategoryIcon.hide()
            }
            binding.issueCategory.text = category.name
            binding.issueCategory.show()

            binding.issueCategoryContainer.setOnClickListener {
                // A tap on the category row opens that category through openCategory, with this
                // activity as context.
                openCategory(issueDetailView, category, this)
            }
        } else {
            binding.issueCategoryIcon.hide()
            binding.issueCategory.hide()
        }
        // Set only while empty, so a later showIssueData does not undo the truncation or add a
        // second layout listener.
        if (binding.issueDescription.text.isNullOrEmpty()) {
            binding.issueDescription.text = issueDetailView.issueDescription
            makeTextViewResizable(
                binding.issueDescription,
                resources.getInteger(R.integer.max_lines_description)
            )
        }
        hideMagazineInfoGhostMode()
    }

    /**
     * Cuts a TextView to maxLine lines after its next layout pass, ending in an ellipsis and the
     * more-info label. If the text already fits, it is left untouched.
     */
    private fun makeTextViewResizable(
        textView: TextView,
        maxLine: Int
    ) {
        val more = "... " + getString(R.string.more_info_text)
        // The full text is stored in the tag only on the first call, so a later call does not
        // overwrite it with truncated text.
        if (textView.tag == null) {
            textView.tag = textView.text
        }
        val vto = textView.viewTreeObserver
        vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val obs = textView.viewTreeObserver
                // Removed at the first layout pass, so truncation runs once per call and does not
                // feed back into later layouts.
                obs.removeGlobalOnLayoutListener(this)
                // Before the view is laid out, layout can be null; the listener is already
                // removed, so this call has no effect.
                val layout = textView.layout ?: return
                // Cut the text after maxLine lines and append the "more" label
                if (maxLine in 1 until textView.lineCount) {
                    // Example: maxLine 3 and five lines, with line index 2 ending at character 120
                    // and a label of length 9. Then end = 120 - 9 + 1 = 112, and the text becomes
                    // the first 112 characters, a space and the label.
                    val lineEndIndex = layout.getLineEnd(maxLine - 1)
                    // Kept at zero or more, so a label longer than the kept text cannot give a
                    // negative subSequence index.
                    val end = (lineEndIndex - more.length + 1).coerceAtLeast(0)
                    val text = textView.text.subSequence(0, end).toString() + " " + more
                    textView.text = text
                    textView.movementMethod = LinkMovementMethod.getInstance()
                }
            }
        })
    }

    /**
     * Shows a warning that a subscription does not cover back issues; the positive button runs the
     * presenter's singleCheckout lambda.
     */
    override fun showMagazineSubscriptionWarningDialog(
        publicationName: String,
        latestCoverImage: String,
        singleCheckout: () -> Unit
    ) {
        // Dismisses any warning dialog already shown under this tag, so two copies do not stack.
        shouldRemovePrevFragmentInstance(SubscriptionWarningDialogFragment.TAG)
        val description = getString(
            R.string.subscriptions_warning_not_latest_issue,
            publicationName
        )
        val singleCheckoutText = getString(R.string.subscription_doesnt_include_back_issues)
        SubscriptionWarningDialogFragment.newInstance(
            latestCoverImage,
            R.layout.dialog_add_issue,
            singleCheckoutText,
            description,
            getString(R.string.subscribe_button),
            getString(R.string.cancel)
        ).apply {
            setSubscriptionWarningDialogListener(object :
                SubscriptionWarningDialogFragment.SubscriptionWarningDialogListener {
                override fun onPositiveButtonPressed() {
                    singleCheckout()
                }
            })
            show(supportFragmentManager, SubscriptionWarningDialogFragment.TAG)
        }
    }

    /**
     * A new dialog each call; unlike the other dialogs here, an existing one is not removed first.
     */
    override fun openReadLatestIssueDialog(issueDetailView: IssueDetailView) {
        ReadLatestIssueDialogFragment.newInstance(issueDetailView)
            .show(supportFragmentManager, ReadLatestIssueDialogFragment.TAG)
    }

    /**
     * Creates the dialog on the first call and reuses that instance afterwards, so later calls
     * show it with the first call's arguments. It is shown only when not already added, which
     * avoids an IllegalStateException from showing one fragment twice.
     */
    override fun showMagazineSubscriptionOptions(
        issueDetailView: IssueDetailView,
        subscriptionState: SubscriptionState,
        billingCountryCode: String?
    ) {
        multisubscriptionDialog =
            multisubscriptionDialog ?: MultisubscriptionDialogFragment.newInstance(
                issueDetailView,
                issueDetailView.publicationId,
                subscriptionState,
                billingCountryCode
            )

        multisubscriptionDialog?.let { dialog ->
            if (!dialog.isAdded) {
                multisubscriptionDialog?.show(
                    supportFragmentManager,
                    MultisubscriptionDialogFragment.TAG
                )
            }
        }
    }

    /**
     * Draws the plain price row. Every offer-only view is hidden first, so switching from the
     * offer layout leaves no leftovers.
     */
    private fun handleSubscriptionWithoutOffer(
        regularPrice: String?,
        issueCount: Int?,
        hasVat: Boolean?,
        oldPrice: String?
    ) {
        binding.buttonsView.subscribePriceContainer.show()
        binding.buttonsView.subscribeFreeTrialPriceContainer?.hide()
        binding.buttonsView.subscribePriceWithOffer.hide()
        binding.buttonsView.freeTrialLabel.hide()
        binding.buttonsView.subscribeDescription.hide()

        binding.buttonsView.subscribePrice.show()
        binding.buttonsView.subscribePrice.text = regularPrice ?: ""
        // Only a positive count shows the description. For example, a count of 12 gives a "| "
        // prefix followed by the formatted string; a count of 0 or null leaves the description
        // hidden from above.
        issueCount?.let { count ->
            if (count > 0) {
                binding.buttonsView.subscribeDescription.text =
                    "| ${getString(R.string.subscribe_description, count)}"
                binding.buttonsView.subscribeDescription.show()
            }
        }
        if (hasVat == true) {
            binding.buttonsView.subscribeVat.apply {
                text = resources.getString(R.string.product_vat)
                show()
            }
        }
        // An old price is struck through and the current price turns the critical color, showing a
        // discount.
        oldPrice?.let {
            binding.buttonsView.subscribeOldPrice.apply {
                text = oldPrice
                paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                show()
            }
            binding.buttonsView.subscribePrice.setTextColor(
                ContextCompat.getColor(this, com.calnovo.sdk.R.color.critical)
            )
        }
    }

    /**
     * Draws the free-trial or offer row in place of the plain price row. In each line the price
     * part is made bold inside its period text.
     */
    private fun handleSubscriptionWithOffer(
        regularPeriod: String?,
        offerPeriod: String?,
        offerPrice: String?,
        regularPrice: String?
    ) {
        binding.buttonsView.subscribeFreeTrialPriceContainer?.show()
        binding.buttonsView.subscribePriceContainer.hide()
        binding.buttonsView.subscribePriceWithOffer.let {
            it.text = regularPeriod ?: ""
            // The regular price is looked up inside the period text just set, so it becomes bold
            // only if that text contains it.
            it.setTextViewWithSubstringBold(regularPrice ?: "")
            it.show()
        }
        // Without an offer period the trial label stays hidden; an offer price without a period is
        // never shown.
        offerPeriod?.let {
            binding.buttonsView.freeTrialLabel.let { view ->
                view.text = offerPeriod
                view.setTextViewWithSubstringBold(offerPrice ?: "")
                view.show()
            }
        }
    }

    /**
     * Draws the subscribe button from the status; a null title hides every subscription view and
     * only restyles the remaining buttons.
     */
    private fun setSubscription(subscription: IssueStatus.Subscription) {
        subscription.title?.let {
            binding.buttonsView.subscribeButton.text = it
            binding.buttonsView.subscribeButton.show()
            binding.buttonsView.subscribeButton.setOnClickListener {
                // The campaign code from the intent is passed through so the presenter can apply
                // it at checkout.
                presenter.onClickSubscriptionButton(campaignCode)
            }
            // Only an explicit true picks the offer layout; false or null uses the plain price
            // row.
            if (subscription.hasOffer == true) {
                handleSubscriptionWithOffer(
                    subscription.regularPeriod,
                    subscription.offerPeriod,
                    subscription.offerPrice,
                    subscription.regularPrice
                )
            } else {
                handleSubscriptionWithoutOffer(
                    subscription.regularPrice,
                    subscription.issuesCount,
                    subscription.hasVat,
                    subscription.oldPrice
                )
            }

            // The disclaimer is shown only when present and is not hidden again here.
            subscription.disclaimerText?.let { disclaimerText ->
                binding.buttonsView.disclaimerText.text = disclaimerText
                binding.buttonsView.disclaimerText.show()
            }
            binding.buttonsView.subscribeButton.invalidate()
            binding.buttonsView.subscribePriceWithOffer.invalidate()
            binding.buttonsView.freeTrialLabel.invalidate()
            binding.buttonsView.subscribePriceContainer.invalidate()
            hideMagazineButtonsGhostMode()
            reorderButtonsPriority()
            redrawSingleIssueButton()

            // The subscription views stay only while the read button is not gone. This runs after
            // reorder and redraw, which have already laid out the buttons with subscribe visible.
            if (binding.buttonsView.readAycrButton.isGone) {
                hideSubscriptionView()
            }
        } ?: run {
            hideSubscriptionView()
            reorderButtonsPriority()
            redrawSingleIssueButton()
        }
    }

    /**
     * Hides the subscribe button and both price rows; the VAT, old price and disclaimer views are
     * left as they are.
     */
    private fun hideSubscriptionView() {
        binding.buttonsView.subscribeButton.hide()
        binding.buttonsView.subscribeFreeTrialPriceContainer?.hide()
        binding.buttonsView.subscribePriceWithOffer.hide()
        binding.buttonsView.freeTrialLabel.hide()
        binding.buttonsView.subscribePriceContainer.hide()
    }

    fun trackScreen(vararg params: String?) {
        // Without an issue view in the intent, the screen is tracked with an empty parameter map.
        val trackingParams = HashMap<String, String>()
        getIssueViewFromIntent()?.let {
            trackingParams[getString(R.string.an_param_publication_id)] = it.publicationId.toString()
            trackingParams[getString(R.string.an_param_issue_id)] = it.issueId.toString()
        }
        AnalyticsTracker.trackScreen(
            getString(R.string.an_shop),
            getString(R.string.an_issue_profile),
            trackingParams
        )
    }

    /**
     * Removes the table-of-contents placeholder; showTocList draws the real list.
     */
    override fun hideTocListGhostModeView() {
        binding.tocListGhostMode.tocGhostModeId.hide()
    }

    /**
     * The list gets its name and type before updateDataset, so the type is already set when the
     * list is drawn.
     */
    override fun showTocList(issueTocInformationList: CalnovoBaseList, issueId: Int, publicationId: Int) {
        binding.tocList.apply {
            this.setTitle(getString(R.string.in_this_issue_title))
            issueTocInformationList.setName(getString(R.string.in_this_issue_title))
            issueTocInformationList.setType("toc_article")
            updateDataset(issueTocInformationList, 5)
            show()
            setOnViewAllClickedListener(object : BaseTitledRecyclerView.OnViewAllClickedListener {
                override fun onViewAllClicked(
                    code: String,
                    listTitle: String,
                    listType: String,
                    itemCount: Int
                ) {
                    // Opens the full table of contents with the ids from the presenter, not from
                    // the intent.
                    presenter.openTocList(issueId, publicationId)
                }
            })
            // TOC item taps come back to this activity's onClickRecyclerItem.
            setOnItemClickListener(this@MagazineProfileActivity)
        }
    }

    override fun onClickRecyclerItem(
        view: View,
        calnovoBaseRecyclerItem: CalnovoBaseRecyclerItem,
        listCode: String,
        position: Int,
        type: String,
        title: String
    ) {
        // Unchecked cast: a non-story item in this list throws ClassCastException.
        val tocStory = calnovoBaseRecyclerItem as TocStoryEntity
        // Ids come from the intent, so a tap does nothing when the screen was opened with only a
        // publication id.
        getIssueViewFromIntent()?.let { issue ->
            presenter.openTocStory(
                tocStory.id,
                position,
                type,
                issue.issueId,
                issue.publicationId
            )
        }
    }

    /**
     * Issue taps open another issue profile, tracked with this screen as the source.
     */
    override fun showRecentIssuesList(recentIssueList: CalnovoBaseList) {
        binding.recentIssuesRecyclerview.apply {
            this.setTitle(getString(R.string.recent_issues_text))
            recentIssueList.setName(getString(R.string.recent_issues_text))
            recentIssueList.setType("issue")
            updateDataset(recentIssueList, 0)
            show()
            setOnViewAllClickedListener(object : BaseTitledRecyclerView.OnViewAllClickedListener {
                override fun onViewAllClicked(
                    code: String,
                    listTitle: String,
                    listType: String,
                    itemCount: Int
                ) {
                    presenter.openPublicationIssueList(
                        code.toInt(),
                        getIssueViewFromIntent()?.publicationId ?: 0
                    )
                }
            })
            setOnItemClickListener(object : ItemClickHandler.Listener {
                override fun onClickRecyclerItem(
                    view: View,
                    calnovoBaseRecyclerItem: CalnovoBaseRecyclerItem,
                    listCode: String,
                    position: Int,
                    type: String,
                    title: String
                ) {
                    presenter.openIssueDetail(
                        calnovoBaseRecyclerItem as ContentItemViewHolder,
                        view,
                        getString(R.string.an_screen_issue_profile),
                        position,
                        type
                    )
                }
            })
        }
    }

    /**
     * Built the same way as the recent-issues list, but with its own title and the same
     * issue-detail and issue-list navigation.
     */
    override fun showSpecialIssuesList(specialIssueList: CalnovoBaseList) {
        binding.specialIssuesRecyclerview.apply {
            this.setTitle(getString(R.string.special_issues_text))
            specialIssueList.setName(getString(R.string.special_issues_text))
            specialIssueList.setType("issue")
            updateDataset(specialIssueList, 0)
            show()
            setOnViewAllClickedListener(object : BaseTitledRecyclerView.OnViewAllClickedListener {
                override fun onViewAllClicked(
                    code: String,
                    listTitle: String,
                    listType: String,
                    itemCount: Int
                ) {
                    presenter.openPublicationIssueList(
                        code.toInt(),
                        getIssueViewFromIntent()?.publicationId ?: 0
                    )
                }
            })
            setOnItemClickListener(object : ItemClickHandler.Listener {
                override fun onClickRecyclerItem(
                    view: View,
                    calnovoBaseRecyclerItem: CalnovoBaseRecyclerItem,
                    listCode: String,
                    position: Int,
                    type: String,
                    title: String
                ) {
                    presenter.openIssueDetail(calnovoBaseRecyclerItem as ContentItemViewHolder, view,
                        getString(R.string.an_screen_issue_profile),
                        position,
                        type
                    )
                }
            })
        }
    }

    fun showRecommendationsListGhostModeView() {
        binding.recommendationsListGhostMode.storefrontTopSellersGhostModeId.show()
    }

    override fun hideRecommendationsListGhostModeView() {
        binding.recommendationsListGhostMode.storefrontTopSellersGhostModeId.hide()
    }

    /**
     * Recommendations open the recommendations list under this list's title, with the intent's
     * publication id or 0.
     */
    override fun showRecommendedIssues(recommendations: CalnovoBaseList) {
        binding.recommendedIssuesRecyclerview.apply {
            this.setTitle(getString(R.string.issue_profile_recommended_issues))
            recommendations.setName(getString(R.string.issue_profile_recommended_issues))
            recommendations.setType("recommendation")
            updateDataset(recommendations, 4)
            show()
            setOnViewAllClickedListener(object : BaseTitledRecyclerView.OnViewAllClickedListener {
                override fun onViewAllClicked(
                    code: String,
                    listTitle: String,
                    listType: String,
                    itemCount: Int
                ) {
                    presenter.openRecommendationsList(
                        getString(R.string.issue_profile_recommended_issues),
                        getIssueViewFromIntent()?.publicationId ?: 0
                    )
                }
            })
            setOnItemClickListener(object : ItemClickHandler.Listener {
                override fun onClickRecyclerItem(
                    view: View,
                    calnovoBaseRecyclerItem: CalnovoBaseRecyclerItem,
                    listCode: String,
                    position: Int,
                    type: String,
                    title: String
                ) {
                    presenter.openIssueDetail(
                        calnovoBaseRecyclerItem as ContentItemViewHolder,
                        view,
                        getString(R.string.an_screen_issue_profile),
                        position,
                        type
                    )
                }
            })
        }
    }

    /**
     * Logs the cause and shows a short generic toast.
     */
    fun showDownloadError(e: Exception) {
        Log.e(TAG, "Error downloading issue", e)
        Toast.makeText(this, R.string.unexpected_error, Toast.LENGTH_SHORT).show()
    }

    /**
     * RESULT_OK tells the caller that the library changed; it takes effect only when this activity
     * finishes.
     */
    override fun confirmMagazineCheckout() {
        Toast.makeText(this, R.string.add_library_success, Toast.LENGTH_SHORT).show()
        setResult(Activity.RESULT_OK)
    }

    /**
     * Passes the presenter's result code through unchanged for the calling screen.
     */
    override fun updateStorefront(resultCode: Int) {
        setResult(resultCode)
    }

    /**
     * Indefinite snackbar whose retry repeats the full detail load; if makeSnackbar returns null,
     * nothing is shown.
     */
    override fun showMagazineSubscriptionError() {
        getString(R.string.unexpected_error).let { error ->
            LoadingDialogUtils.makeSnackbar(
                this,
                error,
                Snackbar.LENGTH_INDEFINITE,
                resources.getInteger(R.integer.snackbar_max_lines)
            )?.apply {
                setAction(getString(R.string.retry)) { getIssueDetail() }
                show()
            }
        }
    }

    /**
     * Shared by the unexpected and checkout errors; both pass a short duration, so the long
     * default is used only by callers that omit it.
     */
    private fun showUnexpectedError(duration: Int = Snackbar.LENGTH_LONG) {
        getString(R.string.unexpected_error).let { error ->
            LoadingDialogUtils.makeSnackbar(
                this,
                error,
                duration,
                resources.getInteger(R.integer.snackbar_max_lines)
            )?.apply {
                setAction(getString(R.string.retry)) { getIssueDetail() }
                show()
            }
        }
    }

    /**
     * Dismisses a DialogFragment already shown under this tag before a new one is shown.
     */
    private fun shouldRemovePrevFragmentInstance(tag: String) {
        supportFragmentManager.findFragmentByTag(tag)?.let {
            (it as? DialogFragment)?.dismiss()
            supportFragmentManager.beginTransaction().apply {
                remove(it)
                addToBackStack(null)
            }
        }
    }

    /**
     * True if any given tag matches an added fragment; null tags are allowed, and an empty list
     * gives false.
     */
    private fun areFragmentsAdded(vararg tags: String?) = tags.any { tag ->
        val fragment = supportFragmentManager.findFragmentByTag(tag)
        fragment != null && fragment.isAdded
    }

    private fun showGoogleInAppError() {
        // Skipped while finishing, because showing an AlertDialog on a closing window can throw a
        // bad token error.
        if (!isFinishing) {
            AlertDialog.Builder(this).apply {
                setTitle(R.string.error_google_iap_title)
                setMessage(R.string.error_google_iap_description)
                setPositiveButton(android.R.string.ok, null)
                create().show()
            }
        }
    }

    /**
     * A false value makes the loading dialog modal, as after activity results.
     */
    private fun showLoading(cancelable: Boolean) {
        LoadingDialogUtils.showLoadingDialog(this, cancelable)
    }

    private fun showBillingUnavailableError() {
        getString(R.string.google_iap_error_billing_unavailable).let {
            showError(it)
        }
    }

    /**
     * Shared by the billing error messages: long duration, no retry action, nothing shown if
     * makeSnackbar returns null.
     */
    private fun showError(message: String) {
        LoadingDialogUtils.makeSnackbar(
            this,
            message,
            Snackbar.LENGTH_LONG,
            resources.getInteger(R.integer.snackbar_max_lines)
        )?.show()
    }

    private fun hideLoading() {
        LoadingDialogUtils.hideLoadingDialog(this)
    }

    private fun showItemAlreadyOwnedError() {
        getString(R.string.google_iap_error_item_already_owned).let {
            showError(it)
        }
    }

    private fun showItemUnavailableError() {
        getString(R.string.google_iap_error_item_unavailable).let {
            showError(it)
        }
    }

    /**
     * Asks the presenter to reload the issue status after a purchase.
     */
    override fun onPurchaseCompleted() {
        presenter.refreshMagazineStatus()
    }

    override fun onFreePurchasePositiveButtonClicked() {
        presenter.makeFreePurchase()
    }

    override fun showFreePurchaseDialog(issueDetailView: IssueDetailView) {
        // Removes any previous free-purchase dialog so only one is open.
        shouldRemovePrevFragmentInstance(FreePurchaseDialogFragment.TAG)
        return FreePurchaseDialogFragment.newInstance(issueDetailView)
            .show(supportFragmentManager, FreePurchaseDialogFragment.TAG)
    }

    /**
     * Central state switch. Loading and Hidden control the blocking dialog, the two button
     * statuses redraw their area, and each error type maps to its own message or dialog.
     */
    override fun render(status: IssueStatus) {
        when (status) {
            is IssueStatus.Loading -> showLoading(status.cancelable)
            is IssueStatus.Hidden -> hideLoading()
            is IssueStatus.SingleIssue -> setSingleIssue(status)
            is IssueStatus.Subscription -> setSubscription(status)
            is IssueStatus.Error -> {
                when (status.errorType) {
                    IssueErrorType.Unexpected -> onUnexpectedError()
                    IssueErrorType.Network -> onNetworkError()
                    IssueErrorType.GoogleInApp -> showGoogleInAppError()
                    IssueErrorType.MagazineSubscription -> showMagazineSubscriptionError()
                    IssueErrorType.BillingUnavailable -> showBillingUnavailableError()
                    IssueErrorType.ItemAlreadyOwned -> showItemAlreadyOwnedError()
                    IssueErrorType.ItemUnavailable -> showItemUnavailableError()
                    IssueErrorType.Checkout -> onCheckoutError()
                    IssueErrorType.ForbiddenDownload ->
                        showForbiddenDownloadError(
                            status.publicationId ?: 0,
                            status.issueId ?: 0
                        )
                    IssueErrorType.FollowPublication -> showFollowPublicationError()
                }
            }
        }
    }

    /**
     * Follow errors use the generic title, with no retry action.
     */
    private fun showFollowPublicationError() {
        getString(R.string.generic_error_title).let { error ->
            LoadingDialogUtils.makeSnackbar(
                this,
                error,
                Snackbar.LENGTH_LONG,
                resources.getInteger(R.integer.snackbar_max_lines)
            )?.show()
        }
    }

    /**
     * A new dialog replaces the stored reference each time, and the field lets the download event
     * dismiss the current one.
     */
    private fun showForbiddenDownloadError(publicationId: Int, issueId: Int) {
        forbiddenErrorDialog = ForbiddenErrorDialogFragment.newInstance(
            publicationId,
            issueId
        )
        forbiddenErrorDialog?.show(supportFragmentManager, ForbiddenErrorDialogFragment.TAG)
    }

    /**
     * Clears the reference so later download events do not try to dismiss a closed dialog.
     */
    override fun onDialogClosed() {
        forbiddenErrorDialog = null
    }

    /**
     * Calls presenter.onDestroy before cancelDownload.
     */
    override fun onDialogCancelIssueSuccess() {
        presenter.onDestroy()
        presenter.cancelDownload()
    }

    /**
     * Delivered on the main thread and only while registered, between onStart and onStop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDownloadProgressEventCompleted(event: DownloadProgressEvent) {
        // Any download progress event closes the forbidden dialog if it is showing, since the
        // dialog is shown while a download is blocked.
        if (forbiddenErrorDialog?.isAdded == true) {
            forbiddenErrorDialog?.dismiss()
        }
    }

    /**
     * Long snackbar whose retry repeats the detail load.
     */
    override fun onNetworkError() {
        getString(R.string.network_error).let { error ->
            LoadingDialogUtils.makeSnackbar(
                this,
                error,
                Snackbar.LENGTH_LONG,
                resources.getInteger(R.integer.snackbar_max_lines)
            )?.apply {
                setAction(getString(R.string.retry)) { getIssueDetail() }
                show()
            }
        }
    }

    /**
     * True only in the RESUMED state, so a started but paused activity counts as not in the
     * foreground.
     */
    fun isForeground() = lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)

    override fun onUnexpectedError() {
        showUnexpectedError(Snackbar.LENGTH_SHORT)
    }

    /**
     * The cached subscription dialog gets every result first, and the purchase listeners are
     * turned back on for every result, including cancelled ones.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        multisubscriptionDialog?.onActivityResult(requestCode, resultCode, data)
        presenter.enablePurchaseListeners()
        if (resultCode == Activity.RESULT_OK) {
            // Codes REQUEST_SIGN_IN and 1006 mark a return from authentication, 1007 and 1010 a
            // return from purchase, REQUEST_ISSUE_PROFILE only sets the result; any other OK code
            // still falls through to the refresh below.
            when (requestCode) {
                AppNavigator.REQUEST_SIGN_IN -> {
                    comesFromAuthentication = true
                    setResult(Activity.RESULT_OK)
                }
                1006 -> {
                    comesFromAuthentication = true
                    setResult(Activity.RESULT_OK)
                }

                1007 -> {
                    comesFromPurchase = true
                    setResult(Activity.RESULT_OK)
                }
                1010 -> {
                    comesFromPurchase = true
                    setResult(Activity.RESULT_OK)
                }
                AppNavigator.REQUEST_ISSUE_PROFILE -> setResult(Activity.RESULT_OK)
            }
            // Every OK result shows a modal loader and asks the presenter for a fresh status,
            // whatever the request code was.
            showLoading(false)
            presenter.refreshMagazineStatus()
        }
    }

    override fun hideIssuesListGhostModeView() {
        binding.issuesListGhostMode.storefrontTopSellersGhostModeId.hide()
    }

    /**
     * Short-circuits left to right: when a dialog is added, the purchase and authentication flags
     * are not read, so they stay set for a later call. Likewise, a true purchase flag leaves the
     * authentication flag set.
     */
    override fun isRecreatingView(): Boolean = isComingFromDialog() || isComingFromPurchase() || isComingFromAuthentication()

    override fun onShareClicked() {
        presenter.onClickShareButton()
    }

    override fun onFollowPublicationClicked() {
        presenter.onClickFollowPublicationButton()
    }

    override fun showFollowPublication(isFollowing: Boolean) {
        // The follow icon is made visible before its image is chosen, so both branches below find
        // a shown button.
        followPublicationStatus(true)
        if (isFollowing) {
            binding.magazineProfileToolbar
                .findViewById<ImageButton>(com.calnovo.sdk.R.id.toolbar_action_follow_publication)
                ?.setImageResource(com.calnovo.sdk.R.drawable.ic_follow_publication_filled)
        } else {
            binding.magazineProfileToolbar
                .findViewById<ImageButton>(com.calnovo.sdk.R.id.toolbar_action_follow_publication)
                ?.setImageResource(com.calnovo.sdk.R.drawable.ic_follow_publication_empty)
        }
        // Asks the activity to rebuild its options menu after the icon change.
        invalidateOptionsMenu()
    }

    /**
     * Shows the promo container; it is not hidden again here.
     */
    override fun showPromoBox(promoText: String) {
        binding.promoBoxContainer.show()
        binding.promoText.text = promoText
    }

    /**
     * Counts as coming from a dialog while the subscription-warning or free-purchase dialog is
     * still added.
     */
    private fun isComingFromDialog() = areFragmentsAdded(
        SubscriptionWarningDialogFragment.TAG,
        FreePurchaseDialogFragment.TAG
    )

    /**
     * Returns true once after a purchase result and then clears the flag, so a second call returns
     * false.
     */
    private fun isComingFromPurchase(): Boolean {
        if (comesFromPurchase) {
            comesFromPurchase = false
            return true
        }
        return false
    }

    /**
     * Read-once flag like isComingFromPurchase; set by the REQUEST_SIGN_IN and 1006 results and
     * cleared on the first read.
     */
    private fun isComingFromAuthentication(): Boolean {
        if (comesFromAuthentication) {
            comesFromAuthentication = false
            return true
        }
        return false
    }

    /**
     * Tells the presenter whether to open the reader straight away; false when the extra is
     * missing.
     */
    override fun getOpenReaderFromIntent(): Boolean = intent.getBooleanExtra("EXTRA_OPEN_READER", false)

    /**
     * The source-screen value the presenter sends with its tracking events.
     */
    override fun getSourceScreen(): String {
        return getString(com.calnovo.sdk.R.string.zsdk_an_value_sourcescreen_issue_profile)
    }

    companion object {
        /**
         * Bundle key shared by onSaveInstanceState and onCreate for the purchase mode.
         */
        private const val PURCHASE_MODE = "PURCHASE_MODE"
    }
}

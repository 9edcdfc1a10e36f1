package com.calnovo.baseapplication.common.presentation.common.view.activity

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import app.lib.base.common.presentation.issue.model.IssueDetailView
import app.navigation.AppNavigator
import app.core.shared.common.presentation.di.dagger.component.ApplicationComponent
import app.resources.base.common.presentation.injection.activity.module.ActivityModule
import app.resources.ids.presentation.mvp.base.BasePresenter
import com.audiencemedia.app2365.R
import com.calnovo.baseapplication.common.domain.model.CategoryEntity
import com.calnovo.baseapplication.common.presentation.issue.view.ContentItemViewHolder
import com.calnovo.baseapplication.initialization.presentation.view.CalnovoApplication
import com.calnovo.sharing.domain.repository.SharingRepository
import com.calnovo.sharing.model.ShareIssueRequest

abstract class BaseActivity : AppCompatActivity() {

    /**
     * Screens with an MVP presenter override this with their injected one; it is not abstract
     * because a screen may keep its presenter under another name.
     */
    open val presenter: BasePresenter? get() = null

    /**
     * This is the runtime subclass's simple name, so each screen logs under its own tag.
     */
    protected val TAG: String get() = javaClass.simpleName

    /**
     * This assumes the application is a CalnovoApplication; any other throws ClassCastException.
     */
    val applicationComponent: ApplicationComponent
        get() = (application as CalnovoApplication).applicationComponent

    /**
     * A new module is built on each access.
     */
    val activityModule: ActivityModule get() = ActivityModule(this)

    /**
     * This is empty unless a screen overrides it.
     */
    open fun getSourceScreen(): String = ""

    /**
     * This is the title the authentication screen falls back to.
     */
    open fun getSignInTitle(): String = getString(R.string.authentication_sign_in_tab)

    /** The issues of [category], the one [issueDetailView] shows, in the issue list. */
    fun openCategory(issueDetailView: IssueDetailView, category: CategoryEntity, activity: Activity) =
        AppNavigator(activity).navigateToIssueList(category.name, "category_${category.id}")

    /** Shares the issue [issueView] shows, from [sourceScreen]. */
    fun shareIssueCover(issueView: ContentItemViewHolder, sourceScreen: String) = SharingRepository(this).shareIssue(
        ShareIssueRequest(issueView.issueId, issueView.issueName.orEmpty(), issueView.publicationId, issueView.publicationName.orEmpty()))
}

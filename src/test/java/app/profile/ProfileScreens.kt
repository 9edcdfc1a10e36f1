/*
 * Base for profile screen tests. Around each test a backend starts and stops, and the base URL
 * system property points NetworkModule's Retrofit at it. Screens open under Robolectric through
 * open or start. rows builds every list row through the screen's own adapter, text flattens a row
 * into what a user reads, and await polls the main looper until a value appears. show and
 * configured render a presenter against altered booleans and strings.
 */
package app.profile

import android.app.Activity
import android.content.ContextWrapper
import android.content.Intent
import android.content.res.Resources
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.core.shared.common.presentation.di.dagger.component.DaggerApplicationComponent
import app.profile.contract.screen.AccountScreen
import app.profile.presenter.BaseSupportPresenter
import app.resources.base.common.presentation.injection.activity.module.ActivityModule
import app.resources.domain.repository.user.UserManagerRepository
import backend.NewsstandBackend
import com.audiencemedia.app2365.R
import com.calnovo.baseapplication.common.presentation.home.view.activity.HomeActivity
import com.calnovo.baseapplication.common.presentation.profile.di.DaggerProfileComponent
import com.calnovo.baseapplication.common.presentation.profile.view.activity.AccountActivity
import com.calnovo.baseapplication.common.presentation.profile.view.fragment.PreferencesFragment
import com.calnovo.network.di.NetworkModule
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Starts the backend replacement and the profile screens, reads their rows as the screen renders
 * them, and waits for what the screens do off the main thread.
 */
abstract class ProfileScreens {

    val app = RuntimeEnvironment.getApplication()
    val backend = NewsstandBackend()
    lateinit var activity: Activity

    @Before
    fun startBackend() {
        // Must be set before any screen starts, since provideRetrofit reads the property when the
        // singleton Retrofit is built.
        System.setProperty(NetworkModule.BASE_URL_PROPERTY, backend.start())
    }

    @After
    fun stopBackend() {
        backend.shutdown()
        System.clearProperty(NetworkModule.BASE_URL_PROPERTY)
    }

    fun signIn() = UserManagerRepository(app).saveUser(501, "reader@example.com", false)

    fun isSignedIn() = UserManagerRepository(app).isUserLogged()

    /** Opens the screen of [accountScreen], or the home screen's profile tab for null, and returns its rows. */
    fun open(accountScreen: AccountScreen?): List<View> = start(
        if (accountScreen == null) Intent(app, HomeActivity::class.java).putExtra(HomeActivity.EXTRA_SELECTED_TAB, R.id.tab_profile)
        else Intent(app, AccountActivity::class.java).putExtra(AccountActivity.EXTRA_TITLE, accountScreen.name)
            .putExtra(AccountActivity.EXTRA_ACCOUNT_SCREEN, accountScreen.name))

    fun start(intent: Intent): List<View> {
        // setup() takes the activity through create, start and resume. The class comes from the
        // intent's component, so the intent must name one.
        activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        return rows()
    }

    val fragment get() = (activity as FragmentActivity).supportFragmentManager.fragments.single() as PreferencesFragment

    /** The rows of the screen's list, each created and bound by its adapter. */
    @Suppress("UNCHECKED_CAST")
    fun rows(): List<View> {
        val recycler = activity.findViewById<RecyclerView>(R.id.preferences_recycler)
        // The adapter may be set only after work off the main thread, so rows waits for it.
        val adapter = await { recycler.adapter } as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // Each position gets a fresh holder of its view type, bound in place, so rows off screen
        // count too.
        return (0 until adapter.itemCount).map { adapter.createViewHolder(recycler, adapter.getItemViewType(it)).apply { adapter.bindViewHolder(this, it) }.itemView }
    }

    /** A row's shown texts, " | " between them. */
    fun View.text(): String = when {
        // Hidden views and their children add nothing, and empty child texts are dropped, so a row
        // with the title Name and the value Ann reads "Name | Ann".
        visibility != View.VISIBLE -> ""
        this is TextView -> text.toString()
        this is ViewGroup -> (0 until childCount).map { getChildAt(it).text() }.filter { it.isNotEmpty() }.joinToString(" | ")
        else -> ""
    }

    fun List<View>.texts() = map { it.text() }

    /**
     * Clicks the first row whose text starts with text; throws NoSuchElementException if no row
     * matches.
     */
    fun List<View>.tap(text: String) = first { it.text().startsWith(text) }.performClick()

    fun <T> await(what: () -> T?): T {
        // At most 500 rounds of idling the main looper and sleeping 10 ms, about five seconds,
        // before it throws AssertionError.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            what()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    fun nextStarted(): Intent = await { shadowOf(activity).nextStartedActivity }

    /** Shows the rows of [presenter], made on this screen for another configuration. */
    fun show(presenter: BaseSupportPresenter): List<View> {
        // With the old adapter cleared, rows waits for a newly set one instead of reading the old
        // rows.
        activity.findViewById<RecyclerView>(R.id.preferences_recycler).adapter = null
        presenter.loadItems()
        return rows()
    }

    /** The app's graph over a context whose configuration [values] (bools, strings by id) differ. */
    fun configured(vararg values: Pair<Int, Any>) = DaggerProfileComponent.builder()
        .applicationComponent(DaggerApplicationComponent.factory().create(object : ContextWrapper(app) {
            val configuration = object : Resources(app.assets, app.resources.displayMetrics, app.resources.configuration) {
                // A Boolean given for the id wins; any other id or type falls back to the real
                // resources. A duplicate id takes its last pair.
                override fun getBoolean(id: Int) = values.toMap()[id] as? Boolean ?: super.getBoolean(id)
                override fun getString(id: Int) = values.toMap()[id] as? String ?: super.getString(id)
            }

            override fun getResources() = configuration
        }))
        .activityModule(ActivityModule(activity)).build()
}

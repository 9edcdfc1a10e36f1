package app.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.core.shared.common.presentation.di.dagger.component.ApplicationComponent
import app.lib.ui.kit.extensions.LoadingDialogUtils
import app.lib.ui.kit.extensions.hide
import app.lib.ui.kit.extensions.show
import com.audiencemedia.app2365.R
import com.calnovo.baseapplication.initialization.presentation.view.CalnovoApplication
import com.google.android.material.snackbar.Snackbar

/**
 * Base for fragments whose view comes from a ViewBinding of type B, created in onCreateView and
 * dropped in onDestroyView.
 */
abstract class BaseBindingFragment<B : ViewBinding> : Fragment() {

    /**
     * The binding from onCreateView to onDestroyView; null outside that time.
     */
    var unsafeBinding: B? = null
        private set

    /**
     * Throws NullPointerException outside the view's lifetime; use withBinding or unsafeBinding
     * where the view may be gone.
     */
    val binding: B get() = unsafeBinding!!

    private var storedErrorView: View? = null

    /**
     * The host activity, when it runs the authentication flow this fragment is part of.
     */
    val onAuthenticationFragmentInteraction: OnAuthenticationFragmentInteraction?
        get() = activity as? OnAuthenticationFragmentInteraction

    /**
     * Adds the inflated binding to [list]; it is called on every view creation.
     */
    abstract fun attachBinding(list: MutableList<B>, layoutInflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = mutableListOf<B>()
        attachBinding(list, inflater, container, false)
        // attachBinding must add at least one binding; only the first is used.
        unsafeBinding = list[0]
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super, so the fragment holds no reference to a destroyed view hierarchy.
        unsafeBinding = null
    }

    /**
     * Runs [block] on the binding while the view exists, and not at all otherwise.
     */
    fun withBinding(block: B.() -> Unit) {
        unsafeBinding?.block()
    }

    /**
     * Requires an attached fragment whose application is a CalnovoApplication; otherwise it
     * throws.
     */
    fun applicationComponent(): ApplicationComponent =
        (requireActivity().application as CalnovoApplication).applicationComponent

    open fun trackScreen(vararg params: String) {}

    open fun getErrorView(): View? = storedErrorView

    open fun setErrorView(errorView: View?) {
        storedErrorView = errorView
    }

    fun hideErrorView() {
        getErrorView()?.hide()
    }

    fun showUnexpectedErrorView(retry: View.OnClickListener) = showErrorView(retry)

    fun showNetworkErrorView(retry: View.OnClickListener) = showErrorView(retry)

    /**
     * Shows the error view; a tap on its button retries.
     */
    private fun showErrorView(retry: View.OnClickListener) {
        getErrorView()?.apply {
            // The error view must contain this button. Each call replaces the previous retry
            // listener.
            findViewById<View>(R.id.empty_state_view_cta_b).setOnClickListener(retry)
            show()
        }
    }

    fun showSnackbar(message: String, actionText: String, listener: View.OnClickListener, duration: Int = Snackbar.LENGTH_LONG) {
        // Does nothing while detached; a null snackbar is not shown.
        activity?.let {
            LoadingDialogUtils.showSnackbar(it, message, duration, resources.getInteger(R.integer.snackbar_max_lines), actionText, listener)?.show()
        }
    }

    /**
     * What a fragment of the authentication flow asks of its host activity.
     */
    interface OnAuthenticationFragmentInteraction {
        fun goToSignUpFormFragment()
        fun goToForgotPasswordFragment()
        fun authenticationError(error: String?)
        fun authenticationSuccess()
        fun networkError(retry: View.OnClickListener)
        fun unexpectedError(retry: View.OnClickListener)
        fun closeAuthenticationScreen()
    }
}

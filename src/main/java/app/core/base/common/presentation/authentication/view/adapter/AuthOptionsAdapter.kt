/*
 * Turns a list of option strings into full-width Buttons. AuthViewTypeMapper maps each string to a
 * view type, and that type alone decides the label.
 */
package app.core.base.common.presentation.authentication.view.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import app.main.base.common.presentation.authentication.view.mapper.AuthViewTypeMapper
import com.audiencemedia.app2365.R
import com.calnovo.baseapplication.common.presentation.authentication.view.custom.AuthOptionListener

/**
 * One button for each extra authentication option; a tap hands the option to [listener]. The
 * option's click is tracked by the listener, with its own source screen.
 */
class AuthOptionsAdapter(
    private val context: Context,
    private val options: List<String>,
    private val listener: AuthOptionListener,
    sourceScreen: String
) : RecyclerView.Adapter<AuthOptionsAdapter.ViewHolder>() {

    class ViewHolder(val button: Button) : RecyclerView.ViewHolder(button)

    /**
     * The type is derived per position because onCreateViewHolder receives only the type, not the
     * option.
     */
    override fun getItemViewType(position: Int) = AuthViewTypeMapper.toAuthViewType(options[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(Button(context).apply {
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        /**
         * Every type other than SIGN_IN_VIEW_TYPE, including unknown ones, gets the sign-up label.
         */
        setText(if (viewType == AuthViewTypeMapper.SIGN_IN_VIEW_TYPE) R.string.auth_option_sign_in else R.string.auth_option_sign_up)
    })

    /**
     * The listener is reset on every bind, so a recycled button reports the option at its current
     * position.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) =
        holder.button.setOnClickListener { listener.onAuthOptionSelected(options[position]) }

    override fun getItemCount() = options.size
}

/*
 * Loads every newsstand and the current newsstand's id together in one background task, then lists
 * them with the current one's radio checked. Tapping a row makes that newsstand current through
 * the interactor and closes the screen. A failed load only toasts a network error and leaves the
 * list without an adapter.
 */
package com.calnovo.baseapplication.common.presentation.profile.view.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.main.core.presentation.presenter.base.BasePresenter
import app.ui.binding.FragmentNavigationListBinding
import app.ui.binding.InternationalStoresItemBinding
import com.audiencemedia.app2365.R
import com.calnovo.api.webservice.model.response.NewsstandDto
import com.calnovo.baseapplication.common.presentation.common.view.activity.BaseActivity
import com.calnovo.baseapplication.common.presentation.profile.di.DaggerProfileComponent

/**
 * The backend's newsstands, the current one checked; choosing one makes it current.
 */
class InternationalStoresActivity : BaseActivity() {

    override val presenter = BasePresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.profile_store)
        val binding = FragmentNavigationListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.preferencesRecycler.layoutManager = LinearLayoutManager(this)
        val component = DaggerProfileComponent.builder().applicationComponent(applicationComponent).activityModule(activityModule).build()
        val newsstandsInteractor = component.newsstandsInteractor()
        // Both calls run in the same task and arrive as a Pair, so the adapter is built only when
        // both succeed.
        presenter.runTask({ newsstandsInteractor.getNewsstands() to newsstandsInteractor.getCurrentNewsstand().id }, onSuccess = { (newsstands, currentId) ->
            binding.preferencesRecycler.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun getItemCount() = newsstands.size

                // Holders keep no fields; each bind binds the item view again to reach its views.
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                    object : RecyclerView.ViewHolder(InternationalStoresItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).root) {}

                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                    val newsstand: NewsstandDto = newsstands[position]
                    // localeCode is split on "_": "en_GB" gives language "en" and country "GB",
                    // while "en" alone gives country "" and language "en".
                    val (country, language) = newsstand.localeCode.split("_").let { it.getOrElse(1) { "" } to it[0] }
                    with(InternationalStoresItemBinding.bind(holder.itemView)) {
                        // The flag comes from the regions repository for that country and language
                        // pair.
                        ivCountryIcon.setImageResource(component.regionsRepository().getRegionIcon(country, language))
                        tvNewsstandCountryName.text = newsstand.name
                        // Ids are compared, so only the newsstand whose id matches the current one
                        // is checked.
                        radio.isChecked = newsstand.id == currentId
                        root.setOnClickListener {
                            // The click listener is set again on every bind, so a recycled row
                            // always acts on the newsstand it now shows.
                            newsstandsInteractor.setCurrentNewsstand(newsstand)
                            finish()
                        }
                    }
                }
            }
        }, onError = { Toast.makeText(this, R.string.network_error, Toast.LENGTH_LONG).show() }, coroutineDispatchers = component.coroutineDispatchers())
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }
}

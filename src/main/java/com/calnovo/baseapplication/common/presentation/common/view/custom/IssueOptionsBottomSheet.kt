/*
 * Shows a bottom sheet of actions for one library issue and reports the chosen action to an
 * IssueOptionsListener. newInstance stores the issue and the library tab in the fragment
 * arguments. onCreate builds the Dagger component that injects the presenter, and onCreateView
 * inflates the view binding. onViewCreated wires the click handlers, then configureViews reads the
 * arguments and asks the presenter to load the view, which calls back setHeader, setIssueSize,
 * setOptions and setListeners in that order. Each click passes the issue to the listener and
 * closes the sheet shortly afterwards.
 */
package com.calnovo.baseapplication.common.presentation.common.view.custom

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.audiencemedia.app2365.R
import com.calnovo.baseapplication.common.presentation.library.view.model.LibraryTab
import com.calnovo.baseapplication.initialization.presentation.view.CalnovoApplication
import app.core.shared.common.presentation.di.dagger.component.ApplicationComponent
import app.core.shared.common.presentation.di.dagger.component.IssueOptionsComponent
import app.core.shared.common.presentation.di.dagger.module.FragmentModule
import app.core.shared.common.presentation.di.dagger.module.IssueOptionsBottomSheetModule
import app.core.shared.common.presentation.library.model.AccessType
import app.core.shared.common.presentation.library.model.DownloadStatus
import app.core.shared.common.presentation.library.model.IssueItem
import app.core.shared.databinding.BottomSheetIssueOptionsBinding
import javax.inject.Inject

class IssueOptionsBottomSheet : BaseBottomSheetFragment(), IssueOptionsView {

    /**
     * Both are set only in configureViews. The view callbacks that read them run after that
     * assignment; calling them earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var issueItem: IssueItem
    private lateinit var libraryTabId: LibraryTab
    /**
     * May be null, in which case a click only closes the sheet.
     */
    private var issueOptionsListener: IssueOptionsListener? = null

    @Inject
    lateinit var presenter: IssueOptionsPresenter

    private var _binding: BottomSheetIssueOptionsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding: BottomSheetIssueOptionsBinding get() = _binding!!

    companion object {
        val TAG: String = IssueOptionsBottomSheet::class.java.simpleName
        const val ISSUE = "issue"
        const val LIBRARY_TAB_ID = "library_tab_id"

        /**
         * Puts both values in the arguments Bundle under ISSUE and LIBRARY_TAB_ID, which
         * configureViews reads back.
         */
        fun newInstance(
            issueItem: IssueItem,
            libraryTabId: LibraryTab
        ): IssueOptionsBottomSheet {
            val bottomSheet = IssueOptionsBottomSheet()

            val arguments = Bundle()

            arguments.putParcelable(ISSUE, issueItem)
            arguments.putParcelable(LIBRARY_TAB_ID, libraryTabId)

            bottomSheet.arguments = arguments

            return bottomSheet
        }
    }

    fun setIssueOptionsListener(issueOptionsListener: IssueOptionsListener?) {
        this.issueOptionsListener = issueOptionsListener
    }

    private fun configureViews() {
        // The non-null assertions throw if the sheet was created without the arguments that
        // newInstance sets.
        issueItem = arguments?.getParcelable<IssueItem>(ISSUE)!!
        libraryTabId = arguments?.getParcelable<LibraryTab>(LIBRARY_TAB_ID)!!
        presenter.loadView()
    }

    private fun getApplicationComponent(): ApplicationComponent {
        // Only works while attached to a host whose application is CalnovoApplication; otherwise the
        // cast fails.
        val application = activity?.application as CalnovoApplication
        return application.applicationComponent
    }

    /**
     * Called from onCreate so the presenter is injected before onViewCreated reaches
     * presenter.loadView. Both modules receive this fragment.
     */
    private fun initializeInjector() {
        IssueOptionsComponent.builder()
            .applicationComponent(getApplicationComponent())
            .fragmentModule(FragmentModule(this))
            .issueOptionsBottomSheetModule(IssueOptionsBottomSheetModule(this))
            .build()
            .inject(this)
    }

    private fun setArchived(archived: Boolean) {
        if (archived) {
            binding.bottomSheetItemUnarchive.visibility = View.VISIBLE
            binding.bottomSheetItemArchive.visibility = View.GONE
        } else {
            binding.bottomSheetItemUnarchive.visibility = View.GONE
            binding.bottomSheetItemArchive.visibility = View.VISIBLE
        }
    }

    private fun setDownloadedOrDeletedOption(downloadStatus: DownloadStatus) {
        // Queued and Downloading count the same as Downloaded. For example, a Downloading issue
        // shows Delete and hides Download, while any other status shows Download instead.
        if (downloadStatus == DownloadStatus.Downloaded ||
            downloadStatus == DownloadStatus.Downloading ||
            downloadStatus == DownloadStatus.Queued
        ) {
            binding.bottomSheetItemDownload.visibility = View.GONE
            binding.bottomSheetItemDelete.visibility = View.VISIBLE
        } else {
            binding.bottomSheetItemDownload.visibility = View.VISIBLE
            binding.bottomSheetItemDelete.visibility = View.GONE
        }
    }

    /**
     * Only Subscribed issues hide Remove; every other access type shows it.
     */
    private fun setRemoveOption(accessType: AccessType) {
        binding.bottomSheetItemRemove.visibility =
            if (accessType == AccessType.Subscribed) {
                View.GONE
            } else {
                View.VISIBLE
            }
    }

    fun dismissDelayed() {
        // Posts dismiss to the main looper 50 ms later, so it runs after the click handler has
        // returned.
        Handler(Looper.getMainLooper()).postDelayed({ dismiss() }, 50)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initializeInjector()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = BottomSheetIssueOptionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListeners()
        configureViews()
    }

    override fun setHeader() {
        binding.zbshHeader.setTitle(issueItem.publicationName)
        binding.zbshHeader.setSubTitle(issueItem.name)
    }

    override fun setIssueSize() {
        // Only NotDownloaded and Downloaded change the size row; any other status leaves its
        // visibility as the layout set it. For Downloaded, the size is formatted into the
        // my_library_issue_size string.
        if (issueItem.downloadStatus == DownloadStatus.NotDownloaded) {
            binding.bsSizeContainer.visibility = View.GONE
        } else if (issueItem.downloadStatus == DownloadStatus.Downloaded) {
            binding.bsSizeContainer.visibility = View.VISIBLE
            binding.bsSizeValue.text = context!!.getString(R.string.my_library_issue_size, issueItem.size)
        }
    }

    override fun setListeners() {
        // Each option forwards the issue to the listener, with archive passing true and unarchive
        // passing false, then schedules the dismissal.
        binding.bottomSheetItemDownload.setOnClickListener {
            issueOptionsListener?.onItemDownloaded(issueItem)
            dismissDelayed()
        }
        binding.bottomSheetItemDelete.setOnClickListener {
            issueOptionsListener?.onItemDeleted(issueItem)
            dismissDelayed()
        }
        binding.bottomSheetItemArchive.setOnClickListener {
            issueOptionsListener?.onItemArchived(issueItem, true)
            dismissDelayed()
        }
        binding.bottomSheetItemUnarchive.setOnClickListener {
            issueOptionsListener?.onItemArchived(issueItem, false)
            dismissDelayed()
        }
        binding.bottomSheetItemRemove.setOnClickListener {
            issueOptionsListener?.onItemRemoved(issueItem)
            dismissDelayed()
        }
    }

    override fun setOptions() {
        // Remove follows the access type only on the ISSUES tab, is hidden on DOWNLOADED and
        // ARCHIVED, and keeps its current visibility on any other tab. The download/delete and
        // archive/unarchive pairs are set the same way on every tab.
        when (libraryTabId) {
            LibraryTab.ISSUES -> {
                setRemoveOption(issueItem.accessType)
            }
            LibraryTab.DOWNLOADED -> {
                binding.bottomSheetItemRemove.visibility = View.GONE
            }
            LibraryTab.ARCHIVED -> {
                binding.bottomSheetItemRemove.visibility = View.GONE
            }
            else -> Unit
        }
        setDownloadedOrDeletedOption(issueItem.downloadStatus)
        setArchived(issueItem.isArchived)
    }
}

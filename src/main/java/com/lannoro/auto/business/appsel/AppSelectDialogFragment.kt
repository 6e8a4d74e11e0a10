/*
 * Shows a dialog that lists installed apps of one category and hands the tapped app back to the
 * caller. A companion factory puts the category code, and for the all-apps case a flag, into
 * arguments and shows the dialog. onViewCreated then reads them, sets the title and close buttons,
 * and observes the matching list from AppListViewModel. Each list emission installs a new adapter
 * whose item click calls onSelected and then dismisses. The callbacks are plain fields set on the
 * returned instance and are not stored in arguments, so a recreated dialog starts again with the
 * empty defaults.
 */
package com.lannoro.auto.business.appsel

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lannoro.auto.business.select.app.dialog.ui.R
import com.lannoro.auto.xxutils.xbean.ELAppInfoData
import com.lannoro.vis.business.res.R as ResR

/**
 * Built through the companion factories, which put the choice type into arguments and show the
 * dialog under the class-name tag. The public empty constructor lets the system recreate it.
 */
class AppSelectDialogFragment :
    DialogFragment() {
    /**
     * Created lazily on first use in onViewCreated, and scoped to this fragment, so it lives as
     * long as the dialog.
     */
    private val boardAppListViewModel by lazy {
        ViewModelProvider(this)[AppListViewModel::class.java]
    }
    /**
     * Holds one of the five private category codes; it is read from arguments in onViewCreated and
     * checked again by the observer to decide whether to prepend the local music entry.
     */
    private var selectAppType = SelectAppTypeMap
    /**
     * Only used for the all-apps category, where it is passed to findInstallAllAppList.
     */
    private var isShowLocalApp = true

    /**
     * Callbacks with no-op defaults: onSelected gets the tapped item, and onClosePiP is invoked
     * only from the btnClosePiP2 click.
     */
    var onSelected: (data: ELAppInfoData) -> Unit = {}
    var onCancel: () -> Unit = {}
    var onClosePiP: () -> Unit = {}

    companion object {
        private const val SelectAppTypeMap = 1
        private const val SelectAppTypeMusic = 2
        private const val SelectAppTypeFM = 3
        private const val SelectAppTypePiP = 4
        private const val SelectAppTypeAll = 5
        /**
         * Package marker of the synthetic local-music entry; a caller can compare the selected
         * appPackage with it to tell that entry from an installed app.
         */
        const val LocalMusicPackageName = "local.default.music.package.name"
        /**
         * Only this factory writes isShowLocalApp; the others put just the category code into
         * arguments.
         */
        fun chooseAllApp(fm: FragmentManager, isShowLocalApp: Boolean = true): AppSelectDialogFragment {
            val dialog = AppSelectDialogFragment()
            dialog.arguments =
                bundleOf("chooseType" to SelectAppTypeAll, "isShowLocalApp" to isShowLocalApp)
            dialog.show(fm, AppSelectDialogFragment::class.java.name)
            return dialog
        }

        fun chooseMapApp(fm: FragmentManager): AppSelectDialogFragment {
            val dialog = AppSelectDialogFragment()
            dialog.arguments =
                bundleOf("chooseType" to SelectAppTypeMap)
            dialog.show(fm, AppSelectDialogFragment::class.java.name)
            return dialog
        }

        fun chooseFmApp(fm: FragmentManager): AppSelectDialogFragment {
            val dialog = AppSelectDialogFragment()
            dialog.arguments =
                bundleOf("chooseType" to SelectAppTypeFM)
            dialog.show(fm, AppSelectDialogFragment::class.java.name)
            return dialog
        }

        fun chooseMusicApp(fm: FragmentManager): AppSelectDialogFragment {
            val dialog = AppSelectDialogFragment()
            dialog.arguments =
                bundleOf("chooseType" to SelectAppTypeMusic)
            dialog.show(fm, AppSelectDialogFragment::class.java.name)
            return dialog
        }

        fun choosePiPApp(fm: FragmentManager): AppSelectDialogFragment {
            val dialog = AppSelectDialogFragment()
            dialog.arguments =
                bundleOf("chooseType" to SelectAppTypePiP)
            dialog.show(fm, AppSelectDialogFragment::class.java.name)
            return dialog
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The title feature has to be requested before the dialog sets its content, which is why
        // it happens here ahead of inflation; the transparent background lets the layout's own
        // shape show.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        return inflater.inflate(R.layout.notify_app_select, container, false)
    }

    private var recyclerView: RecyclerView? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = view.findViewById(R.id.recyclerView)
        // Items are laid out in a single horizontal row.
        recyclerView?.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
        // Falls back to the map category only when there are no arguments at all; every factory
        // sets chooseType.
        selectAppType = arguments?.getInt("chooseType") ?: SelectAppTypeMap
        // Both close buttons are visible only for the PiP category, but only the second one gets a
        // click handler here.
        view.findViewById<View>(R.id.btnClosePiP).visibility =
            if (selectAppType == SelectAppTypePiP) View.VISIBLE else View.GONE
        view.findViewById<View>(R.id.btnClosePiP2).apply {
            visibility = if (selectAppType == SelectAppTypePiP) View.VISIBLE else View.GONE
            this.setOnClickListener {
                onClosePiP()
                dismiss()
            }
        }
        // Each branch sets the title and observes its category's list with this fragment as
        // lifecycle owner, so the observer runs while the fragment is at least started.
        when (selectAppType) {
            SelectAppTypeMap -> {
                tvTitle.text = getString(ResR.string.zh_select_map)
                boardAppListViewModel.findInstallMapAppList().observe(this, observer)
            }

            SelectAppTypeMusic -> {
                tvTitle.text = getString(ResR.string.zh_select_music)
                boardAppListViewModel.findInstallMusicAppList().observe(this, observer)
            }

            SelectAppTypeFM -> {
                tvTitle.text = getString(ResR.string.zh_select_fm)
                boardAppListViewModel.findInstallFMAppList().observe(this, observer)
            }

            SelectAppTypePiP -> {
                tvTitle.text = getString(ResR.string.zh_select_pip)
                boardAppListViewModel.findInstallPiPAppList(false).observe(this, observer)
            }

            SelectAppTypeAll -> {
                // Read only in this branch, since chooseAllApp is the only factory that stores the
                // flag.
                isShowLocalApp = arguments?.getBoolean("isShowLocalApp") ?: true
                tvTitle.text = getString(ResR.string.zh_select_all)
                boardAppListViewModel.findInstallAllAppList(isShowLocalApp).observe(this, observer)
            }
        }
    }

    /**
     * Every emission builds a fresh adapter from the list, so a later update from the view model
     * replaces the whole row instead of changing it item by item.
     */
    private val observer = Observer<MutableList<ELAppInfoData>> {
        if (selectAppType == SelectAppTypeMusic) {
            val eapData = ELAppInfoData(
                icon = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_select_app_phone_music
                ),
                appName = getString(ResR.string.zh_select_app_phone_music),
                appPackage = LocalMusicPackageName,
            )
            // The entry is inserted into the emitted list itself, at index 0 ahead of the
            // installed apps; for example, three installed players become four items with the
            // local entry first.
            it.add(0, eapData)
        }
        val selectAppListAdapter = SelectAppListAdapter(it)
        recyclerView?.adapter = selectAppListAdapter
        setOnItemClick(selectAppListAdapter)
    }

    /**
     * The handler looks up the item at the tapped position, passes it to onSelected and then
     * dismisses; a dismiss done this way does not go through onCancel.
     */
    private fun setOnItemClick(selectAdapter: SelectAppListAdapter) {
        selectAdapter.setOnItemClickListener { adapter, view, position ->
            val data = selectAdapter.getItem(position)
            onSelected(data!!)
            dismiss()
        }
    }

    /** A dismissal by back or an outside touch is passed on to the caller. */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onCancel.invoke()
    }

    /**
     * The window is set up in onResume, after it exists: it is pinned to the top of the screen,
     * fills the width and wraps its content in height.
     */
    override fun onResume() {
        super.onResume()

        dialog?.window?.let { window ->
            window.setGravity(Gravity.TOP)
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}

/*
 * A full-screen dialog lists games under category headers and lets the user toggle which are
 * favourites. Game clicks go to AddGameViewModel, which updates its working selection and the
 * row's selected flag. The done button saves the selection and closes the dialog. The reset action
 * opens a confirmation dialog; confirming clears stored favourites, notifies the
 * ResetDefaultsListener and closes.
 */
package be.pelvitra.application.addgame

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.test.espresso.idling.CountingIdlingResource
import be.appsolution.pelvitra.R
import be.pelvitra.application.binding.RecyclerListBaseBinding
import be.pelvitra.application.addgame2.AddGameAdapter
import be.pelvitra.application.addgame2.AddGameListener
import be.pelvitra.application.addgame2.ResetDefaultsListener
import be.pelvitra.application.addgame.model.AddGameItem
import be.pelvitra.application.addgame.model.AddGameModel
import be.pelvitra.application.basetoolbar.BaseToolbarDialogFragment
import be.pelvitra.application.dialog.information.InformationDialog

class AddGameDialog : BaseToolbarDialogFragment<RecyclerListBaseBinding, AddGameViewModel>() {

    /**
     * Set only in setupAdapter and used by the gameList observer, so the adapter must exist before
     * gameList first emits, or the lateinit access throws.
     */
    private lateinit var adapter: AddGameAdapter
    private lateinit var listener: ResetDefaultsListener
    /**
     * Null after the fragment is recreated, because only newInstance sets it.
     */
    private var callback: CountingIdlingResource? = null

    companion object {
        fun newInstance(
            addGame: AddGameItem,
            listener: ResetDefaultsListener,
            callback: CountingIdlingResource?
        ): AddGameDialog {
            // Only addGame goes into the arguments Bundle; listener and callback live in fields,
            // so a recreated dialog takes its listener from the fragment that shows it.
            return AddGameDialog().apply {
                this.listener = listener
                this.callback = callback
                arguments = Bundle().apply {
                    // The view model's restoreState reads this same key, so renaming it on one
                    // side leaves the list empty.
                    putSerializable("add_game_args", addGame)
                }
            }
        }
    }

    override fun getViewModelClass(): Class<AddGameViewModel> {
        return AddGameViewModel::class.java
    }

    override fun getViewModelVariableId(): Int {
        return 8
    }

    override fun getContentLayoutId(): Int {
        return R.layout.fragment_add_game
    }

    override fun initViews() {
        showPrimaryText(viewModel.getString("Common.button_done"))
        setTitle(viewModel.getString("Common.favorite_games_title"))
    }

    override fun observeViewModel(viewLifecycleOwner: LifecycleOwner) {
        viewModel.gameList.observe(viewLifecycleOwner) {
            // The view model's map yields null when no arguments are set, and the adapter then
            // keeps whatever it already shows.
            if (it != null) adapter.submitItems(it)
        }
    }

    override fun onChildViewCreated(view: View?) {
        super.onChildViewCreated(view)
        setupAdapter()
    }

    override fun onChildReady() {
        super.onChildReady()
        applyLightTheme()
        setPrimaryClickListener(View.OnClickListener {
            // commitFavourites writes only when the selection differs from the stored favourites,
            // so pressing done without changes writes nothing.
            viewModel.commitFavourites()
            dismiss()
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After recreation newInstance has not run, so the listener comes from the parent
        // fragment; this throws if there is no parent or it does not implement
        // ResetDefaultsListener.
        if (!::listener.isInitialized) listener = parentFragment as ResetDefaultsListener
        callback?.decrement()
    }

    private fun handleInformationDialogClick(id: Int) {
        // Only the positive button acts; any other id leaves this dialog open.
        if (id == R.id.information_dialog_btn_positive) {
            // Clears all stored favourites and skips commitFavourites, so toggles made in this
            // session are discarded.
            viewModel.saveFavourites()
            listener.onResetClicked()
            dismiss()
        }
    }

    private fun showResetDefaultsDialog() {
        // Shown through childFragmentManager, so the confirmation belongs to this dialog rather
        // than the activity.
        InformationDialog.create(
            viewModel.getString("Common.reset_defaults_title"),
            viewModel.getString("Common.reset_defaults_msg"),
            viewModel.getString("Common.reset_defaults_action"),
            viewModel.getString("Common.button_cancel"),
            ::handleInformationDialogClick
        ).showDialog(childFragmentManager)
    }

    private fun setupAdapter() {
        adapter = AddGameAdapter().also { adapter ->
            getChildBinding().recyclerView.adapter = adapter
            // Row clicks go to the view model, and the add-games action opens the reset
            // confirmation.
            adapter.listener = object : AddGameListener {
                override fun onGameSelected(addGameModel: AddGameModel) {
                    viewModel.onGameClicked(addGameModel)
                }

                override fun onAddGamesClicked() {
                    showResetDefaultsDialog()
                }
            }
        }
    }
}

/*
 * Lets a holder set an action that runs each time the fragment's view is created. It runs after
 * the base fragment's own setup, and stays set until it is replaced or cleared with null.
 */
package be.pelvitra.application.draw.pager

import android.os.Bundle
import android.view.View

import androidx.databinding.ViewDataBinding

import be.pelvitra.application.base.fragment.BaseFragment
import be.pelvitra.application.mvvm.BaseViewModel

abstract class ViewCreatedCallbackFragment<B: ViewDataBinding, VM: BaseViewModel> : BaseFragment<B, VM>() {

    private var onViewCreatedAction: (() -> Unit)? = null

    fun setOnViewCreatedAction(action: (() -> Unit)?) {
        onViewCreatedAction = action
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewCreatedAction?.invoke()
    }
}

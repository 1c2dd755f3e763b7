/*
 * Dialog-fragment base that, once its view exists, observes the localization locale, copies each
 * value into the view model via setLocale, calls onLocaleChanged, and then lets the subclass
 * register its own observers in observeViewModel.
 */
package be.pelvitra.application.ui.binding;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import be.pelvitra.application.mvvm.BaseViewModel;
import be.pelvitra.presentation.base.BaseDialogFragment;

import java.util.Locale;

public abstract class BaseVmFragment<B extends ViewDataBinding, VM extends BaseViewModel> extends BaseDialogFragment<B, VM> {


    private void applyLocale(Locale l) {
        viewModel.setLocale(l);
        onLocaleChanged(l);
    }

    protected abstract void observeViewModel(LifecycleOwner lifecycleOwner);

    public void onLocaleChanged(Locale o) {

    }

    @Override
    protected void onLayoutInflated(View root) {
        super.onLayoutInflated(root);
        // Binding LiveData follows the view lifecycle, so binding updates stop when the dialog's
        // view is destroyed.
        binding.setLifecycleOwner(getViewLifecycleOwner());
    }

    @Override
    public void onDestroyView() {
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel.observeLocale().observe(getViewLifecycleOwner(), this::applyLocale);
        observeViewModel(getViewLifecycleOwner());
    }
}

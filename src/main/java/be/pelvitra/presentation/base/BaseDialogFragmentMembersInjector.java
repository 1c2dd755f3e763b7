/*
 * Dagger members injector that fills BaseDialogFragment's package-private viewModelLazy field from
 * a view model Provider.
 */
package be.pelvitra.presentation.base;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

import be.pelvitra.presentation.viewmodel.ViewModelHooks;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class BaseDialogFragmentMembersInjector<B extends ViewDataBinding, VM extends ViewModel & ViewModelHooks>
        implements MembersInjector<BaseDialogFragment<B, VM>> {

    private final Provider<VM> viewModelProvider;

    public BaseDialogFragmentMembersInjector(Provider<VM> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public void injectMembers(BaseDialogFragment<B, VM> instance) {
        // Each call wraps the provider in a new DoubleCheck lazy, so the first get on it creates
        // the view model and later gets on that same Lazy return the same instance.
        injectViewModelLazy(instance, DoubleCheck.lazy(viewModelProvider));
    }

    public static <B extends ViewDataBinding, VM extends ViewModel & ViewModelHooks> void injectViewModelLazy(
            BaseDialogFragment<B, VM> instance, Lazy<VM> viewModelLazy) {
        instance.viewModelLazy = viewModelLazy;
    }
}

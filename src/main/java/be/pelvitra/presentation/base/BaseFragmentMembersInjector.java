/*
 * Dagger members injector that fills BaseFragment's package-private viewModelLazy field from a
 * view model Provider.
 */
package be.pelvitra.presentation.base;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

import be.pelvitra.presentation.viewmodel.ViewModelHooks;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class BaseFragmentMembersInjector<B extends ViewDataBinding, VM extends ViewModel & ViewModelHooks>
        implements MembersInjector<BaseFragment<B, VM>> {

    private final Provider<VM> viewModelProvider;

    public BaseFragmentMembersInjector(Provider<VM> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public void injectMembers(BaseFragment<B, VM> instance) {
        // Each call wraps the provider in a new DoubleCheck lazy: the first get creates the view
        // model, and later gets on that Lazy return the same instance.
        injectViewModelLazy(instance, DoubleCheck.lazy(viewModelProvider));
    }

    public static <B extends ViewDataBinding, VM extends ViewModel & ViewModelHooks> void injectViewModelLazy(
            BaseFragment<B, VM> instance, Lazy<VM> viewModelLazy) {
        instance.viewModelLazy = viewModelLazy;
    }
}

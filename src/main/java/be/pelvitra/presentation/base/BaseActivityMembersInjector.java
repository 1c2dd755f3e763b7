/*
 * Dagger members injector that fills BaseActivity's package-private viewModelLazy field from a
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

public final class BaseActivityMembersInjector<B extends ViewDataBinding, VM extends ViewModel & ViewModelHooks>
        implements MembersInjector<BaseActivity<B, VM>> {

    private final Provider<VM> viewModelProvider;

    public BaseActivityMembersInjector(Provider<VM> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public void injectMembers(BaseActivity<B, VM> instance) {
        // Each call wraps the provider in a new DoubleCheck lazy: the first get creates the view
        // model, and later gets on that Lazy return the same instance.
        injectViewModelLazy(instance, DoubleCheck.lazy(viewModelProvider));
    }

    public static <B extends ViewDataBinding, VM extends ViewModel & ViewModelHooks> void injectViewModelLazy(
            BaseActivity<B, VM> instance, Lazy<VM> viewModelLazy) {
        instance.viewModelLazy = viewModelLazy;
    }
}

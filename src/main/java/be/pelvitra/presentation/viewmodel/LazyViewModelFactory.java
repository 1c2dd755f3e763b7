/*
 * Lets a ViewModelProvider get its view model from a dagger Lazy, which builds it on the first
 * get() and returns that same one afterward.
 */
package be.pelvitra.presentation.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.Lazy;

public class LazyViewModelFactory<VM extends ViewModel> implements ViewModelProvider.Factory
{
    private Lazy<VM> lazyViewModel;

    public LazyViewModelFactory(Lazy<VM> lazyViewModel)
    {
        this.lazyViewModel = lazyViewModel;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass)
    {
        // modelClass is not checked; the Lazy's value is cast to whatever type is requested.
        return (T) lazyViewModel.get();
    }
}

package be.pelvitra.presentation.viewmodel;

import androidx.lifecycle.a0;
import androidx.lifecycle.z;

import dagger.Lazy;

public class LazyViewModelFactory<VM extends z> implements a0.b_2
{
    private Lazy<VM> lazyViewModel;

    public LazyViewModelFactory(Lazy<VM> lazyViewModel)
    {
        this.lazyViewModel = lazyViewModel;
    }

    @Override
    public <T extends z> T create(Class<T> modelClass)
    {
        // The requested class is not checked. dagger.Lazy computes once, so every call returns the
        // same memoized instance.
        return (T) lazyViewModel.get();
    }
}

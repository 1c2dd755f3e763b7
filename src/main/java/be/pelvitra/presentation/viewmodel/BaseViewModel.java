package be.pelvitra.presentation.viewmodel;

import android.os.Bundle;

import androidx.databinding.h;
import androidx.databinding.m;
import androidx.lifecycle.z;

import be.pelvitra.presentation.AndroidInjectable;

/**
 * An abstract {@code ViewModel} that keeps a navigator and a lazily created registry
 * of data binding property change callbacks.
 */
public abstract class BaseViewModel extends z implements ViewModelHooks, h
{
    // Registers a property change callback, creating the registry on first use.
    @Override
    public void b(h.a callback)
    {
        // The lock covers only the lazy creation, so two first registrations racing on separate
        // threads cannot each build a registry and lose the other's callback.
        synchronized(this)
        {
            if(observers == null)
            {
                observers = new m();
            }
        }
        observers.c(callback);
    }

    // Unregisters a property change callback; nothing to do if none was ever registered.
    @Override
    public void g(h.a callback)
    {
        androidx.databinding.c_2 observers;
        synchronized(this)
        {
            // The field is read into a local under the lock and used after it, so the removal runs
            // without holding this object's monitor.
            observers = this.observers;
            if(observers == null)
            {
                return;
            }
        }
        observers.m(callback);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setNavigator(final AndroidInjectable navigator)
    {
        // Each call replaces the stored navigator; a null argument is stored as given.
        this.navigator = navigator;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Bundle saveState()
    {
        // Returns null by default; subclasses that keep state override this.
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Bundle getInitialState()
    {
        // Null by default, so restoreState gets no initial state unless a subclass overrides this.
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void restoreState(final Bundle state)
    {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCreate()
    {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onDestroy()
    {
    }

    /**
     * Null until the first registration through b, and g treats null as having nothing to remove.
     * Transient keeps it out of Java serialization.
     */
    private transient m observers;
    private AndroidInjectable navigator;
}

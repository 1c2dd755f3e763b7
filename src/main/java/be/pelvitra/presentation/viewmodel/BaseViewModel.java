package be.pelvitra.presentation.viewmodel;

import android.os.Bundle;

import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;
import androidx.lifecycle.ViewModel;

import be.pelvitra.presentation.AndroidInjectable;

/**
 * An abstract {@code ViewModel} that keeps a navigator and a lazily created registry
 * of data binding property change callbacks.
 */
public abstract class BaseViewModel extends ViewModel implements ViewModelHooks, Observable
{
    // Registers a property change callback, creating the registry on first use.
    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback)
    {
        // The lock covers only the lazy creation, so two first registrations racing on separate
        // threads cannot each build a registry and lose the other's callback.
        synchronized(this)
        {
            if(observers == null)
            {
                observers = new PropertyChangeRegistry();
            }
        }
        observers.add(callback);
    }

    // Unregisters a property change callback; nothing to do if none was ever registered.
    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback)
    {
        androidx.databinding.CallbackRegistry observers;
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
        observers.remove(callback);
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
     * Null until the first registration through addOnPropertyChangedCallback, and
     * removeOnPropertyChangedCallback treats null as having nothing to remove.
     * Transient keeps it out of Java serialization.
     */
    private transient PropertyChangeRegistry observers;
    private AndroidInjectable navigator;
}

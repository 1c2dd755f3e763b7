package be.pelvitra.presentation.viewmodel;

import android.os.Bundle;

import be.pelvitra.presentation.AndroidInjectable;

/**
 * State and lifecycle hooks for {@code ViewModel}s.
 */
public interface ViewModelHooks
{
    /**
     * Retrieve the View Model's initial state.
     *
     * @return an initial state of this View Model's implementation.
     * @see #restoreState(Bundle)
     */
    Bundle getInitialState();

    /**
     * Restore the state of the {@code ViewModel} from the given {@link Bundle}.
     *
     * @param state The state to restore the ViewModel
     *
     * @see #getInitialState()
     * @see #saveState()
     */
    void restoreState(final Bundle state);

    /**
     * Store the state of the {@code ViewModel} in a {@link Bundle}.
     *
     * @return the state of this ViewModel at the call to this method.
     */
    Bundle saveState();

    /**
     * Set the navigator used by the View Model.
     *
     * @param navigator The new navigator to be used.
     */
    void setNavigator(final AndroidInjectable navigator);

    /**
     * Lifecycle hook invoked on creation.
     */
    void onCreate();

    /**
     * Lifecycle hook invoked on destruction.
     */
    void onDestroy();
}

package be.pelvitra.presentation.base;

import android.os.Bundle;

import androidx.lifecycle.ViewModel;

/**
 * Interface implemented by the fragments whose navigation is handled by {@link BaseActivity}.
 *
 * @param <VM> the associated view model type
 */
public interface Screen<VM extends ViewModel> extends ViewModelClassProvider<VM> {

    /**
     * Indicates that the current fragment must intercept back navigation calls.
     * @return true if the navigation must be intercepted
     */
    boolean interceptsBackPress();

    /**
     * Fragment arguments builder.
     *
     * @return the arguments Bundle
     */
    Bundle getScreenArguments();

    /**
     * Indicates that the fragment must pop the current backstack prior to being attached.
     * @return true if the backstack must be cleared.
     */
    boolean clearsBackStack();
}

/*
 * Exposes the view model class a screen's ViewModelProvider lookup uses.
 */
package be.pelvitra.presentation.base;

import androidx.lifecycle.ViewModel;

public interface ViewModelClassProvider<VM extends ViewModel> {

    Class<VM> getViewModelClass();
}

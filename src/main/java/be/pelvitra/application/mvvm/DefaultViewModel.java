/*
 * Concrete view model with no state of its own; onRefresh does nothing.
 */
package be.pelvitra.application.mvvm;

import javax.inject.Inject;

public final class DefaultViewModel extends BaseViewModel {
    @Inject
    DefaultViewModel() {}

    @Override
    protected void onRefresh() {
    }
}

/*
 * Base class for data-bound fragments that keeps the view model's locale in step with the
 * localization service, reports connectivity changes, and forwards status-bar, navigation and
 * deep-link requests to the host activity when it is a BaseActivity. In onViewCreated it registers
 * three things against the view lifecycle: a locale observer that calls setLocale and then
 * onLocaleChanged, a network observer that passes non-null states to onStateChanged, and finally
 * the subclass's observeViewModel. onStart repaints the status bar each time, and onDestroyView
 * hides the keyboard and releases the binding.
 */
package be.pelvitra.application.base.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStore;

import be.appsolution.pelvitra.R;
import be.pelvitra.application.base.BaseActivity;
import be.pelvitra.application.mvvm.BaseViewModel;
import be.pelvitra.application.opening.NetworkStateMonitor;
import be.pelvitra.presentation.base.Screen;

import java.util.Locale;

public abstract class BaseFragment<B extends ViewDataBinding, VM extends BaseViewModel> extends be.pelvitra.presentation.base.BaseFragment<B, VM> {

    public enum StoreScope {
        FRAGMENT, ACTIVITY
    }

    /**
     * onLocaleChanged runs even when setLocale ignored the value because its language matched the
     * current one.
     */
    private void applyLocale(Locale l) {
        viewModel.setLocale(l);
        onLocaleChanged(l);
    }

    /**
     * Does nothing unless the host is a BaseActivity; the value goes to setStatusBarColorRes, so
     * it is treated as a color resource id.
     */
    protected void setActivityColor(int color) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).setStatusBarColorRes(color);
        }
    }

    protected abstract void observeViewModel(LifecycleOwner lifecycleOwner);

    public void onLocaleChanged(Locale l) {

    }

    public abstract void onStateChanged(NetworkStateMonitor.ConnectionState state);

    @Override
    protected void onLayoutInflated(View root) {
        super.onLayoutInflated(root);
        // Lets binding expressions observe LiveData with the fragment itself as owner;
        // onDestroyView clears the owner before dropping the binding.
        binding.setLifecycleOwner(this);
    }

    @Override
    public ViewModelStore getViewModelStore() {
        // ACTIVITY scope hands back the host activity's store, so view models are shared with the
        // activity and outlive this fragment; any other scope uses the fragment's own store.
        switch (getStoreScope()) {
            case ACTIVITY:
                return getActivity().getViewModelStore();
            default:
                return super.getViewModelStore();
        }
    }

    protected boolean isActivityFlagSet() {
        // True only when hosted by a BaseActivity whose shouldCheckForUpdate returns true.
        return getActivity() instanceof BaseActivity && ((BaseActivity) getActivity()).shouldCheckForUpdate();
    }

    protected StoreScope getStoreScope() {
        return StoreScope.FRAGMENT;
    }

    @Override
    public void onDestroyView() {
        hideKeyboard();
        binding.setLifecycleOwner(null);
        // The binding is nulled before super runs, so nothing called later in teardown may touch
        // binding.
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so a screen returning to the foreground gets the white, light-style
        // status bar again.
        resetActivityUi();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Observers are tied to the view lifecycle owner, so they are removed when the view is
        // destroyed and added again when it is recreated.
        viewModel.observeLocale().observe(getViewLifecycleOwner(), this::applyLocale);
        NetworkStateMonitor.getInstance(getContext()).observe(getViewLifecycleOwner(), this::handleState);
        observeViewModel(getViewLifecycleOwner());
    }

    private void handleState(NetworkStateMonitor.ConnectionState state) {
        // Filters out null so onStateChanged implementations never receive one.
        if (state != null) {
            onStateChanged(state);
        }
    }

    /**
     * Asks the host BaseActivity to pop its back stack to the root; for any other host nothing
     * happens.
     */
    public void requestActivityRefresh() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).popBackStackToRoot();
        }
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        // getView is checked first because getViewLifecycleOwner throws while there is no view;
        // before the view exists the arguments are only stored, and the view model restores from
        // them only once the view lifecycle has reached CREATED.
        if (getView() != null && getViewLifecycleOwner().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
            viewModel.restoreState(args);
        }
    }

    public void resetActivityUi() {
        setActivityColor(R.color.color_white);
        resetActivityHeader();
    }


    protected <F extends Screen, A> void navigateTo(Class<F> screen, Class<A> activityClass, Bundle args) {
        if (getActivity() instanceof BaseActivity) {
            // The host's createViewBundle folds the target screen class into the arguments before
            // activityClass is launched; nothing happens outside a BaseActivity.
            navigateToActivity(activityClass, ((BaseActivity) getActivity()).createViewBundle(args, screen));
        }
    }

    protected void handleDeepLink(String deepLink) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).handleDeepLink(deepLink);
        }
    }

    protected void resetActivityHeader() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).setLightStatusBar();
        }
    }

    protected void resetActivityMenu() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).clearLightStatusBar();
        }
    }

    /**
     * The int is passed to setStatusBarColorValue as a raw color value, not a resource id.
     */
    protected void setActivityMenuItem(int menuItem) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).setStatusBarColorValue(menuItem);
        }
    }
}

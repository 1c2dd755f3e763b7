/*
 * Base for data-bound fragment screens hosted by BaseActivity, each with an injected view model.
 * The fragment does not navigate by itself. The navigate methods merge the view model's saved
 * state with the caller's arguments and post a NavigationRequest on the default EventBus, and
 * requestBackNavigation posts a NavigationUtils event; the started BaseActivity handles both.
 * getScreenArguments builds the bundle that activity passes on when back navigation leaves this
 * screen. The view model is made in onCreate, then bound and given its navigator and arguments in
 * onCreateView.
 */
package be.pelvitra.presentation.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import be.pelvitra.presentation.AndroidInjectable;
import be.pelvitra.presentation.navigation.NavigationRequest;
import be.pelvitra.presentation.navigation.NavigationType;
import be.pelvitra.presentation.navigation.NavigationUtils;
import be.pelvitra.presentation.viewmodel.LazyViewModelFactory;
import be.pelvitra.presentation.viewmodel.ViewModelHooks;

import dagger.Lazy;
import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment<B extends ViewDataBinding, VM extends ViewModel & ViewModelHooks>
        extends Fragment implements Screen<VM>, AndroidInjectable {

    protected abstract int getLayoutResId();

    protected abstract int getViewModelVariableId();

    protected void onLayoutInflated(View root) {

    }

    /**
     * Returning true blocks the host's back navigation while this screen is shown, including back
     * requests this fragment posts itself.
     */
    @Override
    public boolean interceptsBackPress() {
        return false;
    }

    /**
     * Returning true makes BaseActivity.attachFragment pop the whole back stack before this screen
     * is added.
     */
    @Override
    public boolean clearsBackStack() {
        return false;
    }

    /**
     * Start of getScreenArguments; the view model's initial state overrides these on shared keys.
     */
    protected Bundle getExtraArguments() {
        return null;
    }

    private InputMethodManager getInputMethodManager(Context context) {
        return (InputMethodManager) context.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /**
     * The caller's arguments are copied after the view model's saved state, so they win on a
     * shared key.
     */
    private Bundle mergeArguments(Bundle args, ViewModelHooks vmHooks) {
        Bundle merged = new Bundle();

        if (vmHooks != null) {
            Bundle vmExtras = vmHooks.saveState();

            if (vmExtras != null) {
                merged.putAll(vmExtras);
            }
        }
        if (args != null) {
            merged.putAll(args);
        }
        return merged;
    }

    private void postBackNavigationEvent() {
        NavigationUtils navigationUtils = new NavigationUtils();
        EventBus.getDefault().post(navigationUtils);
    }

    private <T extends ViewModelClassProvider> void postNavigationEvent(Class<T> cls, Bundle arguments, NavigationType type) {
        NavigationRequest navigationRequest = new NavigationRequest(cls, arguments, type);
        EventBus.getDefault().post(navigationRequest);
    }

    protected void hideKeyboard() {
        View view = getView();
        if (view != null) {
            view.clearFocus();
            InputMethodManager inputMethodManager = getInputMethodManager(view.getContext());
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
            }
        }
    }

    @Inject
    Lazy<VM> viewModelLazy;
    protected VM viewModel;
    protected B binding;

    protected void requestBackNavigation() {
        postBackNavigationEvent();
    }

    public <T> void navigateToActivity(Class<T> cls) {
        navigateToActivity(cls, null);
    }

    public <T> void navigateToActivity(Class<T> cls, Bundle arguments) {
        // The raw cast lets any class meet the ViewModelClassProvider bound that
        // postNavigationEvent declares.
        postNavigationEvent((Class) cls, mergeArguments(arguments, viewModel), NavigationType.ACTIVITY);
    }

    public <T extends Screen> void navigateToFragment(Class<T> cls) {
        navigateToFragment(cls, null);
    }

    public <T extends Screen> void navigateToFragment(Class<T> cls, Bundle arguments) {
        postNavigationEvent(cls, mergeArguments(arguments, viewModel), NavigationType.FRAGMENT);
    }

    @Override
    public final Bundle getScreenArguments() {
        Bundle result = new Bundle();
        Bundle extra = getExtraArguments();
        // Example: extra {"a"=1} with initial state {"a"=2,"b"=3} gives {"a"=2,"b"=3}; with no
        // extra and no view model, the result is an empty bundle.
        result.putAll(extra != null ? extra : new Bundle());

        if (viewModel != null) {
            Bundle initialState = viewModel.getInitialState();
            if (initialState != null) {
                result.putAll(initialState);
            }
        }
        return result;
    }

    @Override
    public void onAttach(Context context) {
        // Injection comes before super.onAttach so viewModelLazy is set before onCreate uses it.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Class<VM> vmClass = getViewModelClass();
        this.viewModel = new ViewModelProvider(this, new LazyViewModelFactory(viewModelLazy)).get(vmClass);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int layoutResId = getLayoutResId();
        int viewModelVariableId = getViewModelVariableId();

        binding = DataBindingUtil.inflate(inflater, layoutResId, container, false);
        binding.setVariable(viewModelVariableId, viewModel);

        if (viewModel != null) {
            // Runs on each view creation, so when BaseActivity pops back to this fragment, the
            // arguments it merged into getArguments reach the view model.
            viewModel.setNavigator(this);
            viewModel.restoreState(getArguments());
        }

        View root = binding.getRoot();
        onLayoutInflated(root);

        return root;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (viewModel != null) {
            viewModel.onDestroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (viewModel != null) {
            viewModel.onCreate();
        }
    }
}

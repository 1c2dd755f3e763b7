/*
 * Hosts a data-bound screen with an injected view model and runs navigation between activities and
 * between fragment screens in one container. Fragments post NavigationRequest and NavigationUtils
 * events on the default EventBus. This activity receives them only while started and turns them
 * into activity starts, fragment replaces or back presses. currentScreen tracks the fragment
 * shown, and each fragment's tag and back-stack name are its canonical class name. backPressCount
 * is shared by the three exit paths that ask for a second press before leaving.
 */
package be.pelvitra.presentation.base;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import be.pelvitra.presentation.AndroidInjectable;
import be.pelvitra.presentation.navigation.NavigationRequest;
import be.pelvitra.presentation.navigation.NavigationType;
import be.pelvitra.presentation.navigation.NavigationUtils;
import be.pelvitra.presentation.viewmodel.LazyViewModelFactory;
import be.pelvitra.presentation.viewmodel.ViewModelHooks;

import dagger.Lazy;
import dagger.android.AndroidInjection;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity<B extends ViewDataBinding, VM extends ViewModel & ViewModelHooks>
        extends AppCompatActivity implements ViewModelClassProvider,
        AndroidInjectable {

    protected B binding;
    protected VM viewModel;
    protected Bundle extras;
    /**
     * Null until the first fragment navigation; while it is null, back presses go to the
     * double-press exit instead of the fragment back stack.
     */
    protected Screen currentScreen;
    @Inject
    Lazy<VM> viewModelLazy;
    /**
     * Shared by handleBackPress, exitAfterTransition and exitOnBackPress, so presses counted by
     * one path also count toward the others.
     */
    private int backPressCount = 0;
    private boolean keepInStack = false;

    protected abstract int getLayoutId();

    protected abstract int getViewModelVariableId();

    private void registerEventBus() {
        EventBus.getDefault().register(this);
    }

    /**
     * Type ACTIVITY starts an activity; every other type, including null, is handled as a fragment
     * navigation with the raw target class.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNavigationEvent(NavigationRequest navigationRequest) {
        NavigationType type = navigationRequest.getType();
        Class targetScreen = navigationRequest.getTargetClass();
        Bundle extras = navigationRequest.getArguments();

        if (type == NavigationType.ACTIVITY) {
            navigateToActivity(targetScreen, extras);
        } else {
            navigateToFragment(targetScreen, extras);
        }
    }

    /**
     * The view model's saved state is copied first and the caller's arguments last, so the caller
     * wins on a shared key: saveState {"id"=1} with args {"id"=2} gives {"id"=2}. Either input may
     * be null, and the result is never null.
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackNavigationEvent(NavigationUtils navigationUtils) {
        onBackPressed();
    }

    private void unregisterEventBus() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate so viewModelLazy is set before the view model is
        // requested below.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        applyFontScaleLimit();

        // Null when the intent carries no such bundle; keepInStack then stays false and
        // restoreState receives null.
        extras = getIntent().getBundleExtra("activity_bundle_extra_key");
        if (extras != null) {
            keepInStack = extras.getBoolean("keep_in_stack_key", false);
        }

        int layoutId = getLayoutId();
        int viewModelVarId = getViewModelVariableId();
        Class<VM> vmClass = getViewModelClass();

        viewModel = new ViewModelProvider(this, new LazyViewModelFactory(viewModelLazy)).get(vmClass);
        binding = DataBindingUtil.setContentView(this, layoutId);
        binding.setVariable(viewModelVarId, viewModel);

        if (viewModel != null) {
            viewModel.setNavigator(this);
            viewModel.restoreState(extras);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with onStop, so an activity stopped under another one does not act on navigation
        // events.
        registerEventBus();
    }

    private void applyFontScaleLimit() {
        Configuration configuration = getResources().getConfiguration();
        // Example: a font scale of 1.5 becomes 1.3, and at density 2.0 scaledDensity becomes 2.6;
        // scales up to 1.3 are left as they are. It runs before setContentView so the layout
        // inflates with the clamped scale.
        if (configuration.fontScale > 1.3f) {
            configuration.fontScale = 1.3f;
            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            metrics.scaledDensity = configuration.fontScale * metrics.density;
            getBaseContext().getResources().updateConfiguration(configuration, metrics);

        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        unregisterEventBus();
    }

    @Override
    public void onBackPressed() {
        if (currentScreen == null) {
            handleBackPress();
        } else {
            navigateBack();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The view model's onCreate hook runs on every resume and its onDestroy hook on every
        // pause, so the two bracket each foreground period.
        if (viewModel != null) {
            viewModel.onCreate();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (viewModel != null) {
            viewModel.onDestroy();
        }
    }

    protected boolean isBackPressBlocked() {
        return currentScreen.interceptsBackPress();
    }

    protected void onPrepareTransaction(FragmentTransaction transaction) {

    }

    public void onFragmentChanged(Screen previous, Screen current) {
    }

    /**
     * Fragment navigation needs a subclass to return its container view id; navigateToFragment
     * throws on this default 0.
     */
    public int getContainerId() {
        return 0;
    }

    /**
     * The value travels to the next activity as its keepInStack; true also keeps this activity
     * alive beneath it.
     */
    protected boolean keepInStackOnNavigate() {
        return false;
    }

    protected void onBeforeNavigate() {
    }

    public void navigateBack() {
        hideKeyboard();
        if (isBackPressBlocked()) {
            return;
        }

        FragmentManager fm = getSupportFragmentManager();
        // Example: 3 entries give stackDepth 2, and the search starts at index 1, the entry under
        // the top one; a single entry gives 0, and the activity exits instead.
        int stackDepth = fm.getBackStackEntryCount() - 1;

        if (stackDepth != 0) {
            FragmentManager.BackStackEntry backStackEntry;
            int index = stackDepth - 1;

            // Walks down past entries with no name; if none down to index 0 has one, the method
            // returns without navigating.
            do {
                backStackEntry = fm.getBackStackEntryAt(index);

                if (backStackEntry.getName() == null) {
                    index--;

                    //no fragment found in stack
                    if (index < 0) {
                        return;
                    } else {
                        continue;
                    }
                }

                break;

            } while (true);

            String fragmentCanonicalName = backStackEntry.getName();
            if (fragmentCanonicalName != null) {
                onBeforeNavigate();
                // The screen being left passes its getScreenArguments to the restored one.
                Screen screen = restoreFragment(fm, fragmentCanonicalName, currentScreen.getScreenArguments());
                onFragmentChanged(currentScreen, screen);
                currentScreen = screen;
            }
        } else {
            exitAfterTransition();
        }
    }

    public <T> void navigateToActivity(Class<T> activityClass, Bundle arguments) {
        hideKeyboard();
        onBeforeNavigate();
        Bundle buffer = mergeArguments(arguments, viewModel);

        boolean keepIt = keepInStackOnNavigate();

        // Tells the new activity whether this one stays beneath it; when it does, the new
        // activity's first back press leaves without the exit toast.
        buffer.putBoolean("keep_in_stack_key", keepIt);
        Intent intent = new Intent(this, activityClass);
        intent.putExtra("activity_bundle_extra_key", buffer);
        startActivity(intent);

        if (!keepIt) {
            finish();
        }
    }

    public <T extends Screen> void navigateTo(Class<T> fragmentClass) {
        navigateToFragment(fragmentClass, null);
    }

    public <T extends Screen> void navigateToFragment(Class<T> fragmentClass, Bundle arguments) {
        hideKeyboard();
        onBeforeNavigate();

        int containerId = getContainerId();
        if (containerId == 0) {
            throw new RuntimeException("Missing view container id for navigation");
        }

        String fragmentCanonicalName = fragmentClass.getCanonicalName();
        // getCanonicalName is null for local and anonymous classes, so such a target is ignored
        // without error.
        if (fragmentCanonicalName == null) {
            return;
        }

        Bundle buffer = mergeArguments(arguments, viewModel);
        String screenName = currentScreen == null ? null : currentScreen.getClass().getCanonicalName();
        // Asking for the class already shown does nothing; a fragment already tagged in the
        // manager is popped back to, and otherwise a new instance is attached.
        if (!fragmentCanonicalName.equals(screenName)) {
            FragmentManager fm = getSupportFragmentManager();
            Screen screen;
            if (fm.findFragmentByTag(fragmentCanonicalName) != null) {
                screen = restoreFragment(fm, fragmentCanonicalName, buffer);
            } else {
                screen = attachFragment(fm, containerId, fragmentCanonicalName, buffer);
            }

            onFragmentChanged(currentScreen, screen);
            currentScreen = screen;
        }
    }

    protected Screen attachFragment(FragmentManager fragmentManager, int container, String canonicalName, Bundle arguments) {
        Fragment fragment = Fragment.instantiate(this, canonicalName, arguments);
        Screen screen = (Screen) fragment;

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        onPrepareTransaction(transaction);

        if (screen.clearsBackStack()) {
            // popBackStack only queues the pop, so the count stays the same on each pass and one
            // pop is queued per existing entry, ahead of the replace.
            for (int i = 0; i < fragmentManager.getBackStackEntryCount(); i++) {
                fragmentManager.popBackStack();
            }
        }

        // Tag and back-stack name are both the canonical name, which restoreFragment and
        // navigateBack look up later.
        transaction.replace(container, fragment, canonicalName);
        transaction.addToBackStack(canonicalName);
        transaction.commit();

        fragmentManager.executePendingTransactions();
        return screen;
    }

    protected Screen restoreFragment(FragmentManager fragmentManager, String canonicalName, Bundle arguments) {
        Fragment fragment = fragmentManager.findFragmentByTag(canonicalName);
        if (fragment != null) {
            Bundle fragmentArguments = fragment.getArguments();
            // Arguments merge only into a fragment that already has a bundle, and new keys
            // overwrite old ones.
            if (fragmentArguments != null && arguments != null) {
                fragmentArguments.putAll(arguments);
            }
        }

        // Flag 0 pops every entry above the one named canonicalName but keeps that one, leaving
        // its fragment on top; the returned Screen is null if no fragment had the tag.
        fragmentManager.popBackStackImmediate(canonicalName, 0);
        fragmentManager.executePendingTransactions();
        return (Screen) fragment;
    }

    protected String getExitMessage() {
        return "Press again to exit.";
    }

    // A second press is needed to leave, unless this activity was kept in the stack.
    private void handleBackPress() {
        backPressCount++;

        // Example: a first press gives 1 and shows the toast, a second within the delay gives 2
        // and leaves, and after a reset the count starts from 1 again; with keepInStack set, the
        // first press leaves.
        if (backPressCount != 2 && !keepInStack) {
            showExitToast();
        } else {
            super.onBackPressed();
        }
    }

    // The counter is reset after two seconds, so the second press must follow within that time.
    private void showExitToast() {
        Toast.makeText(this, getExitMessage(), Toast.LENGTH_SHORT).show();
        new Handler().postDelayed(this::resetBackPressCount, 2000);
    }

    private void exitAfterTransition() {
        // Same two-press rule as handleBackPress, but leaving uses supportFinishAfterTransition so
        // an exit transition can play first.
        backPressCount++;

        if (backPressCount != 2 && !keepInStack) {
            showExitToast();
        } else {
            supportFinishAfterTransition();
        }
    }

    protected void exitOnBackPress() {
        backPressCount++;

        if (backPressCount != 2 && !keepInStack) {
            showExitToast();
        } else {
            finish();
        }
    }

    private void resetBackPressCount() {
        backPressCount = 0;
    }

    protected final void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = getCurrentFocus();
        if (v != null) {
            IBinder iBinder = v.getWindowToken();
            if (imm != null) {
                imm.hideSoftInputFromWindow(iBinder, 0);
            }
        }
    }

}

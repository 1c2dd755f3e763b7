/*
 * Base for data-bound dialog fragments backed by an injected view model. Dagger injects in
 * onAttach, and onCreate gets the view model through a ViewModelProvider fed with the injected
 * Lazy. onCreateView then inflates the layout and binds the view model to it. Unlike the fragment
 * base, the navigator and arguments are handed to the view model on every resume, together with
 * its onCreate hook, while pause triggers its onDestroy hook.
 */
package be.pelvitra.presentation.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import be.pelvitra.presentation.AndroidInjectable;
import be.pelvitra.presentation.viewmodel.LazyViewModelFactory;
import be.pelvitra.presentation.viewmodel.ViewModelHooks;

import dagger.Lazy;
import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

public abstract class BaseDialogFragment<B extends ViewDataBinding, VM extends ViewModel & ViewModelHooks>
        extends DialogFragment implements ViewModelClassProvider<VM>,
        AndroidInjectable {

    protected B binding;
    protected VM viewModel;

    @Inject
    Lazy<VM> viewModelLazy;

    protected abstract int getLayoutResId();

    protected abstract int getViewModelVariableId();

    protected void onLayoutInflated(View root) {

    }

    /**
     * Does nothing while the dialog or its window is absent; otherwise it sets gravity first, then
     * width and height.
     */
    protected final void setDialogLayout(int width, int height, int gravity) {
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = gravity;
            window.setAttributes(layoutParams);
            window.setLayout(width, height);
        }
    }

    protected final void setWindowAnimation(int animation) {
        Dialog dialog = getDialog();

        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().getAttributes().windowAnimations = animation;
        }
    }

    /**
     * The runtime class name is the tag, so each dialog subclass is shown under its own tag in the
     * given manager.
     */
    public void showDialog(FragmentManager fragmentManager) {
        show(fragmentManager, this.getClass().getName());
    }

    @Override
    public void onAttach(Context context) {
        // Injection comes before super.onAttach so viewModelLazy is set before onCreate requests
        // the view model.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Class<VM> vmClass = getViewModelClass();
        viewModel = new ViewModelProvider(this, new LazyViewModelFactory(viewModelLazy)).get(vmClass);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int layoutResId = getLayoutResId();
        int viewModelVariableId = getViewModelVariableId();

        // The view is not attached to the container here; the framework places the returned root.
        binding = DataBindingUtil.inflate(inflater, layoutResId, container, false);
        binding.setVariable(viewModelVariableId, viewModel);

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
            // Runs on each resume, so the arguments are reapplied to the view model every time the
            // dialog returns to the foreground; getArguments is null when none were set.
            viewModel.setNavigator(this);
            viewModel.restoreState(getArguments());
            viewModel.onCreate();
        }
    }
}

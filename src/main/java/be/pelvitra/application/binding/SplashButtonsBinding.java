/*
 * Holds a splash screen's welcome text, image and button RecyclerView, plus a
 * LanguageListViewModel that subclasses assign.
 */
package be.pelvitra.application.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import be.pelvitra.application.app.splash.child.LanguageListViewModel;

public abstract class SplashButtonsBinding extends ViewDataBinding {

    public final RecyclerView buttonsRv;

    public final ImageView imageView;

    public final TextView welcomeText;

    /**
     * Starts null, and this class declares no setter for it.
     */
    protected LanguageListViewModel mViewModel;

    protected SplashButtonsBinding(Object bindingComponent, View root, int localFieldCount,
            RecyclerView buttonsRv, ImageView imageView, TextView welcomeText) {
        super(bindingComponent, root, localFieldCount);
        this.buttonsRv = buttonsRv;
        this.imageView = imageView;
        this.welcomeText = welcomeText;
    }
}

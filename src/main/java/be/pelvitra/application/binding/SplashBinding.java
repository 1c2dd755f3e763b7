/*
 * Holds no views, only two protected slots for a splash language row: a LanguageItem and a
 * LanguageSelectionListener stored in the field named viewModel.
 */
package be.pelvitra.application.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import be.pelvitra.application.app.splash.child.LanguageItem;
import be.pelvitra.application.draw.result.LanguageSelectionListener;

public abstract class SplashBinding extends ViewDataBinding {

    protected LanguageItem splashModel;
    protected LanguageSelectionListener viewModel;
    protected SplashBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}

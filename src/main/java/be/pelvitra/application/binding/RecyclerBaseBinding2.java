/*
 * Abstract binding base that exposes a final RecyclerView and keeps a protected SettingsViewModel
 * slot for subclasses. The constructor forwards the binding arguments to ViewDataBinding and
 * stores the RecyclerView as given.
 */
package be.pelvitra.application.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import be.pelvitra.application.settings.SettingsViewModel;

public abstract class RecyclerBaseBinding2 extends ViewDataBinding {

    public final RecyclerView recyclerView;
    protected SettingsViewModel model;

    protected RecyclerBaseBinding2(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}

/*
 * Abstract binding base that exposes a frame, the binding of an included layout, a search field
 * and a tab layout as public final fields, plus a protected ShopsListViewModel slot.
 */
package be.pelvitra.application.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import be.pelvitra.application.permission.receipt.ShopsListViewModel;

public abstract class TabsBinding extends ViewDataBinding {

    // views
    public final FrameLayout frameLayout;
    /**
     * The included layout's own binding object, through which that layout's views are reached.
     */
    public final IncludedLayoutBinding includedBinding;
    public final EditText searchField;
    public final TabLayout tabLayout;
    protected ShopsListViewModel viewModel;

    protected TabsBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout frameLayout, IncludedLayoutBinding includedBinding, EditText searchField, TabLayout tabLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.includedBinding = includedBinding;
        this.searchField = searchField;
        this.tabLayout = tabLayout;
    }
}

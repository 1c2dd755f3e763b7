/*
 * Exposes an included LoadingLayoutBinding header and a RecyclerView as public final fields, plus
 * a protected SettingsViewModel slot; the constructor forwards its first three arguments to
 * ViewDataBinding and stores both references.
 */
package be.pelvitra.application.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import be.pelvitra.application.settings.SettingsViewModel;

public abstract class ListHeaderBinding extends ViewDataBinding
{

    public final LoadingLayoutBinding header;

    public final RecyclerView recyclerView;
    protected SettingsViewModel viewModel;

    protected ListHeaderBinding(Object bindingComponent, View root, int LocalFieldId, LoadingLayoutBinding header,
                                RecyclerView recyclerView)
    {
        super(bindingComponent, root, LocalFieldId);
        this.header = header;
        this.recyclerView = recyclerView;
    }
}

/*
 * Abstract binding that exposes one RecyclerView and holds a nullable LanguageViewModel variable,
 * which only subclasses can assign because no setter is declared.
 */
package be.pelvitra.application.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import be.pelvitra.application.draw.result.LanguageViewModel;

public abstract class ResultListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @Nullable
    protected LanguageViewModel mList;

    protected ResultListBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
}

/*
 * Abstract binding with no view references, holding only a nullable NoResultsItem variable; its
 * constructor just forwards to ViewDataBinding.
 */
package be.pelvitra.application.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import be.pelvitra.application.results2.NoResultsItem;

public abstract class ResultBaseBinding extends ViewDataBinding {
    @Nullable
    protected NoResultsItem mBase;

    protected ResultBaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

}

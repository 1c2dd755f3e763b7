/*
 * Binds a gradient background layout. inflate creates it from view_gradient_background through the
 * shared data-binding path, and the constructor keeps its image, background view, scroll view,
 * spacer and root ConstraintLayout.
 */
package be.pelvitra.application.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import be.appsolution.pelvitra.R;

public abstract class GradientBackgroundBinding extends ViewDataBinding {

    public final ImageView backgroundImage;

    public final View backgroundView;

    public final ConstraintLayout root;

    public final ScrollView scrollView;

    public final Space spaceView;

    /**
     * Two roots arrive here: root is the inflated top view handed to the base class, and root2 is
     * the ConstraintLayout stored in the public root field.
     */
    protected GradientBackgroundBinding(Object bindingComponent, View root, int localFieldCount,
            ConstraintLayout root2, ScrollView scrollView, View backgroundView, Space spaceView,
            ImageView backgroundImage) {
        super(bindingComponent, root, localFieldCount);
        this.backgroundImage = backgroundImage;
        this.backgroundView = backgroundView;
        this.root = root2;
        this.scrollView = scrollView;
        this.spaceView = spaceView;
    }

    public static GradientBackgroundBinding inflate(LayoutInflater inflater) {
        // Falls back to the default binding component held by DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GradientBackgroundBinding inflate(LayoutInflater inflater,
            Object bindingComponent
    ) {
        // Passes a null parent with attachToParent false, so the returned views are not in any
        // hierarchy yet and the caller must add them.
        return inflateInternal(inflater, R.layout.view_gradient_background, null, false,
                bindingComponent);
    }
}

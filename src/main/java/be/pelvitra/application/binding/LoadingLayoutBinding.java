/*
 * Holds four views named by side (top, bottom, left, right) and a loading flag that subclasses
 * apply through setLoading.
 */
package be.pelvitra.application.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LoadingLayoutBinding extends ViewDataBinding {

    public final View bottomView;

    public final View leftView;

    public final View rightView;

    public final View topView;

    /**
     * A boxed Boolean, so it can be null until setLoading is called.
     */
    protected Boolean mLoading;

    protected LoadingLayoutBinding(Object bindingComponent, View root, int localFieldCount,
                                   View bottomView, View leftView, View rightView, View topView) {
        super(bindingComponent, root, localFieldCount);
        this.bottomView = bottomView;
        this.leftView = leftView;
        this.rightView = rightView;
        this.topView = topView;
    }

    /**
     * ListStateBindingImpl calls this with a primitive boolean, which is boxed on the way in.
     */
    public abstract void setLoading(Boolean loading);
}

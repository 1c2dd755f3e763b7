/*
 * Holds the gradient background view and the recycler view as public final fields, plus a
 * protected BrandPageViewModel slot for a subclass to fill; the constructor passes its first three
 * arguments to ViewDataBinding and stores the two views.
 */
package be.pelvitra.application.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import be.pelvitra.application.app.customviews.gradientbackground.GradientBackgroundView;
import be.pelvitra.application.brandpage.BrandPageViewModel;

public abstract class GradientRecyclerBinding extends ViewDataBinding
{

    public final GradientBackgroundView gradientBackground;

    public final RecyclerView recyclerView;
    protected BrandPageViewModel viewModel;

    protected GradientRecyclerBinding(Object bindingComponent, View root, int LocalFieldId,
                                      GradientBackgroundView gradientBackground, RecyclerView recyclerView)
    {
        super(bindingComponent, root, LocalFieldId);
        this.gradientBackground = gradientBackground;
        this.recyclerView = recyclerView;
    }
}

/*
 * Gives typed, final references to the views of a coordinator-based layout with an app bar, tabs
 * and a view pager, plus a protected ResultDetailsViewModel slot. A subclass finds the views,
 * passes them to the constructor in its parameter order and fills the slot; this class only stores
 * what it is given.
 */
package be.pelvitra.application.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import be.pelvitra.application.app.customviews.DrawResultView;
import be.pelvitra.application.app.customviews.ViewPagerCustomDuration;
import be.pelvitra.application.app.customviews.gradientbackground.GradientBackgroundView;
import be.pelvitra.application.draw.pager.ResultDetailsViewModel;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class MainContentBinding extends ViewDataBinding
{

    public final ImageView logo;

    public final View divider;

    public final DrawResultView drawResult;

    public final TabLayout tabLayout;

    public final ViewPagerCustomDuration viewPager;

    public final TextView titleText;

    public final TextView subtitleText;

    public final AppBarLayout appBar;

    public final CoordinatorLayout coordinator;

    public final GradientBackgroundView background;

    public final ImageView menuIcon;

    public final ConstraintLayout contentLayout;

    public final TextView firstText;

    public final TextView secondText;

    public final TextView thirdText;
    /**
     * Null by default; nothing in this class reads or writes it.
     */
    protected ResultDetailsViewModel viewModel;

    /**
     * Each argument is stored unchanged in the field of the same name, so a subclass that swaps
     * two views of the same type compiles but binds the wrong view; LocalFieldId goes to
     * ViewDataBinding as the observable slot count.
     */
    protected MainContentBinding(Object bindingComponent, View root, int LocalFieldId, ImageView logo,
                                 View divider, DrawResultView drawResult, TabLayout tabLayout, ViewPagerCustomDuration viewPager,
                                 TextView titleText, TextView subtitleText, AppBarLayout appBar, CoordinatorLayout coordinator,
                                 GradientBackgroundView background, ImageView menuIcon,
                                 ConstraintLayout contentLayout, TextView firstText, TextView secondText, TextView thirdText)
    {
        super(bindingComponent, root, LocalFieldId);
        this.logo = logo;
        this.divider = divider;
        this.drawResult = drawResult;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.appBar = appBar;
        this.coordinator = coordinator;
        this.background = background;
        this.menuIcon = menuIcon;
        this.contentLayout = contentLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }
}

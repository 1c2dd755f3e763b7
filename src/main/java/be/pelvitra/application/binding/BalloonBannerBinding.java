/*
 * Exposes the views of the R.layout.ballonen_banner layout as public final fields and declares two
 * bindable variables, a BannerClickListener callback and a BalloonBannerViewModel banner. A
 * concrete subclass stores these variables and turns them into view updates. Callers get an
 * instance from inflate, which passes the layout id to ViewDataBinding.inflateInternal and casts
 * the result, and then supply data through setBanner and setCallback.
 */
package be.pelvitra.application.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import be.appsolution.pelvitra.R;
import be.pelvitra.application.app.customviews.BannerClickListener;
import be.pelvitra.application.app.customviews.h.BalloonBannerViewModel;

import me.grantland.widget.AutofitTextView;

public abstract class BalloonBannerBinding extends ViewDataBinding
{

    public final Guideline leftGuideline;

    public final Guideline rightGuideline;

    public final ImageView leftIcon;

    public final ImageView rightIcon;

    public final AutofitTextView titleText;

    public final ImageView iconTop;

    public final AutofitTextView subtitleText;

    public final ImageView imageLeft;

    public final ImageView imageRight;

    public final ImageView imageBottom;

    public final ImageView imageMiddle;

    public final Space leftSpace;

    public final Space rightSpace;
    /**
     * Both variables start null and are assigned by the setCallback and setBanner implementations,
     * which read them back when rebinding or handling a click.
     */
    protected BannerClickListener callback;
    protected BalloonBannerViewModel banner;

    /**
     * Receives views the subclass has already located, in this parameter order, and stores each
     * one in its final field; LocalFieldId goes to ViewDataBinding as the number of observable
     * slots.
     */
    protected BalloonBannerBinding(Object bindingComponent, View root, int LocalFieldId,
                                   Guideline leftGuideline, Guideline rightGuideline, ImageView leftIcon, ImageView rightIcon,
                                   AutofitTextView titleText, ImageView iconTop, AutofitTextView subtitleText, ImageView imageLeft,
                                   ImageView imageRight, ImageView imageBottom, ImageView imageMiddle, Space leftSpace,
                                   Space rightSpace)
    {
        super(bindingComponent, root, LocalFieldId);
        this.leftGuideline = leftGuideline;
        this.rightGuideline = rightGuideline;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.titleText = titleText;
        this.iconTop = iconTop;
        this.subtitleText = subtitleText;
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
        this.imageBottom = imageBottom;
        this.imageMiddle = imageMiddle;
        this.leftSpace = leftSpace;
        this.rightSpace = rightSpace;
    }
    //loading binder from LayoutInflater and setting parent during inflating

    public static BalloonBannerBinding inflate(LayoutInflater inflater,
                                               ViewGroup root, boolean attachToRoot)
    {
        // Delegates with DataBindingUtil's default binding component, so callers need not pass
        // one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BalloonBannerBinding inflate(LayoutInflater inflater,
                                               ViewGroup root, boolean attachToRoot, Object component)
    {
        // The cast holds only if the layout's binding class extends BalloonBannerBinding;
        // attachToRoot decides whether the inflated view is added to root.
        return (BalloonBannerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ballonen_banner, root, attachToRoot, component);
    }

    public abstract void setCallback(BannerClickListener callback);

    public abstract void setBanner(BalloonBannerViewModel banner);
}

/*
 * Abstract binding base for a row with left, center and right icons, a title and subtitle, two
 * dividers and two ShimmerFrameLayout containers. Every view is exposed as a final field. It also
 * has protected MessageViewModel and MessageSelectListener slots, neither of which this class
 * assigns.
 */
package be.pelvitra.application.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import be.pelvitra.application.messages.MessageSelectListener;
import be.pelvitra.application.messages2.MessageViewModel;

public abstract class ShimmerBinding extends ViewDataBinding {

    public final AppCompatImageView leftIcon;
    public final View leftDivider;
    public final AppCompatImageView rightIcon;
    public final ShimmerFrameLayout leftShimmer;
    public final AppCompatImageView centerIcon;
    public final TextView titleText;
    public final TextView subtitleText;
    public final View bottomDivider;
    public final ShimmerFrameLayout rightShimmer;
    protected MessageViewModel viewModel;
    protected MessageSelectListener item;

    /**
     * Calls the ViewDataBinding constructor, then stores the nine views in parameter order.
     * Subclasses must pass them in that order, since fields of the same type, such as the three
     * icons or the two dividers, could be swapped without a compile error.
     */
    protected ShimmerBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView leftIcon, View leftDivider, AppCompatImageView rightIcon, ShimmerFrameLayout leftShimmer, AppCompatImageView centerIcon, TextView titleText, TextView subtitleText, View bottomDivider, ShimmerFrameLayout rightShimmer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftIcon = leftIcon;
        this.leftDivider = leftDivider;
        this.rightIcon = rightIcon;
        this.leftShimmer = leftShimmer;
        this.centerIcon = centerIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.bottomDivider = bottomDivider;
        this.rightShimmer = rightShimmer;
    }
}

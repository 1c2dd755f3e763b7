/*
 * Abstract data-binding base for a row with a switch, an image, a divider and a shimmer
 * placeholder, holding a PushNotificationRow model and a PushNotificationListener for subclasses.
 * It only stores the view references handed in by the concrete binding; the two protected fields
 * are left for the subclass's setters to fill.
 */
package be.pelvitra.application.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import be.pelvitra.application.ui.settings.notifications.push.PushNotificationListener;
import be.pelvitra.application.ui.settings.notifications.push.PushNotificationRow;

public abstract class ShimmerSwitchBaseBinding extends ViewDataBinding {
    public final SwitchCompat mToggleSwitch;
    public final ImageView mImageView;
    public final View mDividerView;
    public final ConstraintLayout mContainer;
    public final ShimmerFrameLayout mShimmerLayout;
    protected PushNotificationRow mViewModel;
    protected PushNotificationListener mLocalViewModel;

    /**
     * Parameters come in a different order from the field declarations; a concrete binding must
     * pass its views in this constructor order.
     */
    protected ShimmerSwitchBaseBinding(Object component, View root, int localFields, View mDividerView, ImageView mImageView,
                                       ConstraintLayout mContainer, ShimmerFrameLayout mShimmerLayout, SwitchCompat mToggleSwitch) {
        super(component, root, localFields);
        this.mDividerView = mDividerView;
        this.mImageView = mImageView;
        this.mContainer = mContainer;
        this.mShimmerLayout = mShimmerLayout;
        this.mToggleSwitch = mToggleSwitch;
    }
}

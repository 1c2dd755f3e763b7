/*
 * Abstract data binding base for a scan row. It stores a delete button, ticket number, date and
 * draws texts, a divider, an arrow and a shimmer layout. It keeps a protected view model and
 * ticket click listener for a subclass to bind. The constructor passes the binding component, root
 * and observable field count to ViewDataBinding first, then assigns each view in parameter order.
 */
package be.pelvitra.application.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import be.pelvitra.application.yourscans.rows.ScanRowViewModel;
import be.pelvitra.application.yourscans.rows.TicketClickListener;

public abstract class YourScansRowBindingBase extends ViewDataBinding {

    // views
    public final ImageButton mDeleteButton;
    public final TextView mTicketNumberText;
    public final View mDivider;
    public final TextView mDateText;
    public final ImageView mArrowView;
    public final TextView mDrawsText;
    public final ShimmerFrameLayout mShimmerLayout;
    // variables
    protected ScanRowViewModel mViewModel;
    protected TicketClickListener mClickListener;

    protected YourScansRowBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton mDeleteButton, TextView mTicketNumberText, View mDivider, TextView mDateText, ImageView mArrowView, TextView mDrawsText, ShimmerFrameLayout mShimmerLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mDeleteButton = mDeleteButton;
        this.mTicketNumberText = mTicketNumberText;
        this.mDivider = mDivider;
        this.mDateText = mDateText;
        this.mArrowView = mArrowView;
        this.mDrawsText = mDrawsText;
        this.mShimmerLayout = mShimmerLayout;
    }

}

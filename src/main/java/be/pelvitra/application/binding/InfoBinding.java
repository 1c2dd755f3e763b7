/*
 * Exposes the text views and divider of a participated-draw row, with protected slots for a
 * ParticipatedDrawItem and a ParticipatedDrawListener. The constructor passes the root and slot
 * count to ViewDataBinding and stores the five views; it sets neither slot.
 */
package be.pelvitra.application.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import be.pelvitra.application.participateddraws.ParticipatedDrawItem;
import be.pelvitra.application.participateddraws.ParticipatedDrawListener;

public abstract class InfoBinding extends ViewDataBinding {

    public final TextView titleText;
    public final View divider;
    public final TextView subtitleText;
    public final TextView valueText;
    public final TextView extraText;
    protected ParticipatedDrawItem viewModel;
    /**
     * Kept separate from viewModel so the item and the callback target can change independently.
     */
    protected ParticipatedDrawListener listener;
    protected InfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText
        , View divider
        , TextView subtitleText
        , TextView valueText
        , TextView extraText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.divider = divider;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.extraText = extraText;
    }

}

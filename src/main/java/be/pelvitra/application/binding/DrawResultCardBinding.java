/*
 * Binds a DrawResultViewModel and a ResultClickListener to a result card made of an action button,
 * a DrawResultView, an icon and three text views. Setters and model callbacks set separate bits in
 * dirtyFlags, and executeBindings tests masks of those bits so that only the views depending on a
 * changed part are updated. Clicks on the date text and the action button come back through
 * onPositionClick, which reads the current model and listener at click time and forwards to the
 * listener. The same listener is also handed to the DrawResultView as its row click listener.
 */
package be.pelvitra.application.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import be.appsolution.pelvitra.R;
import be.pelvitra.application.app.customviews.DrawResultView;
import be.pelvitra.application.click.PositionClickListener;
import be.pelvitra.application.opening.TextViewExtensionsKt;
import be.pelvitra.application.opening.ViewExtensionsKt2;
import be.pelvitra.application.results2.DrawResultViewModel;
import be.pelvitra.application.results2.ResultClickListener;

public class DrawResultCardBinding extends DrawResultBinding implements PositionClickListener.PositionClickCallback {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Only the card background is looked up by id, into slot 7; the other slots come from
        // binding tags. That is why the background is the one view whose tag is not cleared below.
        viewsWithIds.put(R.id.card_background, 7);
    }

    /**
     * The root layout from slot 0. It receives no bound values and only has its tag cleared.
     */
    private final ConstraintLayout rootView;
    /**
     * Both click listeners are built once in the constructor and attached only on a full
     * invalidation, so binding a new model or listener does not replace them.
     */
    private final View.OnClickListener firstClickListener;
    private final View.OnClickListener secondClickListener;
    /**
     * Bits: 0x1 model replaced or wholly changed, 0x2 listener replaced, 0x4 model field 104
     * changed, 0x8 model field 120 changed, 0x10 full invalidation. Starting at -1 keeps
     * hasPendingBindings true until the first bind.
     */
    private long dirtyFlags = -1;

    public DrawResultCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    private DrawResultCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (ImageView) bindings[7], (Button) bindings[5], (DrawResultView) bindings[4], (ImageView) bindings[3], (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[6]);
        this.rootView = (ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        this.actionButton.setTag(null);
        this.resultView.setTag(null);
        this.icon.setTag(null);
        this.drawText.setTag(null);
        this.dateText.setTag(null);
        this.amountText.setTag(null);
        this.setRootTag(root);
        firstClickListener = new PositionClickListener(this, 1);
        // The date text sends position 1, which calls onStatisticsClick. The action button sends
        // position 2, which calls onDateClick. See the end of executeBindings.
        secondClickListener = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A full invalidation sets only 0x10, yet every mask in executeBindings includes 0x10.
            // The next pass therefore refreshes all views and reattaches the click listeners.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((DrawResultViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModel(DrawResultViewModel model, int fieldId) {
        // Field id 0 marks the whole model dirty, ids 104 and 120 mark only the date-label and
        // statistics-label groups, and any other id is ignored. For example, a change on field 120
        // sets 0x8, which passes the 0x19 mask but not 0x11 or 0x15, so only the icon and dateText
        // are refreshed.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 104) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 120) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 94 takes the model and 97 the listener; any other id returns false.
        if (94 == variableId) {
            setViewModel((DrawResultViewModel) variable);
        } else if (97 == variableId) {
            setListener((ResultClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(DrawResultViewModel ViewModel) {
        // Registers the new model in observable slot 0 so its property changes reach
        // onChangeModel. mResultModel is the field that executeBindings and onPositionClick read.
        updateRegistration(0, ViewModel);
        this.mResultModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    public void setListener(ResultClickListener Listener) {
        // The listener is only stored, with no observable registration. Bit 0x2 makes the next
        // pass hand it to the DrawResultView.
        this.mDetailModel = Listener;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    public final void onPositionClick(int position, View view) {
        ResultClickListener listener;
        DrawResultViewModel viewModel;
        switch (position) {
            case 1 :
                listener = this.mDetailModel;
                // With no listener set, the click is dropped.
                if ((listener != null) ? true : false) {
                    listener.onStatisticsClick();
                }
                break;
            case 2 :
                viewModel = this.mResultModel;
                listener = this.mDetailModel;
                // Both the listener and the model must be present. The listener then receives
                // getDrawDate, not the getDateLabel value shown on the card.
                if ((listener != null) ? true : false) {
                    if ((viewModel != null) ? true : false) {
                        listener.onDateClick(viewModel.getDrawDate());
                    }
                }
                break;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String resultModelStatusText = null;
        boolean statisticsLabel = false;
        String resultModelDrawDate = null;
        String resultModelStatisticsLabel = null;
        java.lang.String btnTitle = null;
        DrawResultViewModel viewModel = this.mResultModel;
        ResultClickListener detailsListener = this.mDetailModel;
        // 0x1d leaves out only the listener bit. A listener-only change (0x2) reads nothing from
        // the model, and only the 0x12 block below runs.
        if (((dirtyFlags & 0x1dL) != 0)) {
            // The status text and button title depend only on the whole model, so they are re-read
            // just for bits 0x1 or 0x10.
            if (((dirtyFlags & 0x11L) != 0) && (viewModel != null)) {
                resultModelStatusText = viewModel.getStatusText();
                btnTitle = viewModel.getDetailsButtonTitle();
            }
            if (((dirtyFlags & 0x15L) != 0) && (viewModel != null)) {
                resultModelDrawDate = viewModel.getDateLabel();
            }
            if (((dirtyFlags & 0x19L) != 0)) {
                if (viewModel != null) {
                    resultModelStatisticsLabel = viewModel.getStatisticsLabel();
                }
                // statisticsLabel is true only when the label is non-null, and it is the value
                // later passed to showHide for the icon. A null model therefore gives false.
                statisticsLabel = (resultModelStatisticsLabel != null) ? true : false;
            }
        }
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.actionButton, btnTitle);
            // The DrawResultView receives the model itself, null included, in the same step as the
            // button title and status text.
            this.resultView.setViewModel(viewModel);
            TextViewExtensionsKt.setTextIfNotEmpty(this.amountText, resultModelStatusText);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // Passing the current listener, possibly null, keeps the rows of the DrawResultView in
            // step with the listener last set through setListener.
            this.resultView.setRowClickListener(detailsListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            ViewExtensionsKt2.showHide(this.icon, statisticsLabel);
            TextViewExtensionsKt.setTextIfNotEmpty(this.dateText, resultModelStatisticsLabel);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewExtensionsKt.setTextIfNotEmpty(this.drawText, resultModelDrawDate);
        }
        // Only bit 0x10 attaches the listeners. They dispatch by position and look up the model
        // and listener when clicked, so later changes need no reattachment.
        if ((dirtyFlags & 0x10L) != 0) {
            this.actionButton.setOnClickListener(this.secondClickListener);
            this.dateText.setOnClickListener(this.firstClickListener);
        }
    }
}

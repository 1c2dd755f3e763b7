/*
 * Binds a participated-draw item to a row with a title, a divider, a subtitle and two value texts,
 * and turns a tap on the row into a presenter callback. Setters and the item observer only OR bits
 * into dirtyFlags under the instance lock and request a rebind. executeBindings later swaps the
 * bits for zero and updates only the views those bits cover. Bit 1 means the item changed, bit 2
 * the presenter, and bit 4 a full refresh; because the presenter is read only when a click
 * arrives, bit 2 alone changes no view.
 */
package be.pelvitra.application.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import be.pelvitra.application.click.PositionClickListener;
import be.pelvitra.application.mvvm.BaseObservableModel;
import be.pelvitra.application.opening.TextViewExtensionsKt;
import be.pelvitra.application.opening.ViewExtensionsKt2;
import be.pelvitra.application.participateddraws.ParticipatedDrawItem;
import be.pelvitra.application.participateddraws.ParticipatedDrawListener;
import be.pelvitra.application.participateddraws.ParticipatedDrawModel;

public class ResultDetailBinding2 extends InfoBinding implements PositionClickListener.PositionClickCallback{

    /**
     * With no included layouts and no ID-only views, mapBindings fills all six slots from the
     * layout's tagged views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    private final ConstraintLayout container;

    private final View.OnClickListener clickListener;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with the
     * full-refresh bit 4.
     */
    private long dirtyFlags = -1;

    public ResultDetailBinding2(DataBindingComponent dataBindingComponent,
                                View view) {
        // Six slots: the root container at 0 and the five child views at 1 to 5.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private ResultDetailBinding2(DataBindingComponent dataBindingComponent, View view, Object[] objectArray) {
        // The 1 matches the single registration slot 0 used for the observed item. Slots reach the
        // super constructor out of index order: 5, 4, 1, 3, then 2.
        super(dataBindingComponent, view, 1, (TextView) objectArray[5], (View) objectArray[4], (TextView) objectArray[1], (TextView) objectArray[3], (TextView) objectArray[2]);
        this.container = (ConstraintLayout) objectArray[0];
        // The layout tags serve only to locate views during mapping, so they are cleared
        // afterwards.
        this.container.setTag(null);
        this.titleText.setTag(null);
        this.divider.setTag(null);
        this.subtitleText.setTag(null);
        this.valueText.setTag(null);
        this.extraText.setTag(null);
        setRootTag(view);
        // onPositionClick ignores the source id 1; executeBindings attaches this listener to the
        // container.
        this.clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    private boolean onModelChanged(ParticipatedDrawItem participatedDrawItem, int fieldId) {
        // Only field id 0 marks the item dirty; any other property id is reported as unhandled and
        // triggers no rebind.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                }
                return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This overwrites rather than ORs, but both the 5 mask and the 4 check cover bit 4, so
            // a pending item change is still rebound.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean handled = true;
        switch (localFieldId) {
            case 0:
                handled = this.onModelChanged((ParticipatedDrawItem)object, fieldId);
                break;
            default:
                handled = false;
                break;
        }
        return handled;
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean handled = true;
        // Id 80 selects the item and id 97 the presenter; any other id is left unhandled and
        // returns false.
        if (80 == variableId) {
            this.setModel((ParticipatedDrawItem) object);
        } else if (97 == variableId) {
            this.setPresenter((ParticipatedDrawListener) object);
        } else {
            handled = false;
        }
        return handled;
    }

    public void setModel(ParticipatedDrawItem participatedDrawItem) {
        // Moves the slot 0 observer to the new item so that its later property changes reach
        // onFieldChange.
        this.updateRegistration(0, participatedDrawItem);
        this.viewModel = participatedDrawItem;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }

    public void setPresenter(ParticipatedDrawListener participatedDrawListener) {
        this.listener = participatedDrawListener;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    public final void onPositionClick(int sourceId, View view) {
        BaseObservableModel item = this.viewModel;
        ParticipatedDrawListener presenter = this.listener;
        // only forward the click once both the item and the presenter are bound
        if (presenter != null && item != null) {
            // getModel() of the bound item must be a ParticipatedDrawModel, otherwise this cast
            // throws ClassCastException.
            presenter.onParticipatedDrawSelected((ParticipatedDrawModel) item.getModel());
        }
    }

    @Override
    protected void executeBindings() {
        long l;
        synchronized (this) {
            // Reading and clearing the bits in one locked step keeps bits that a setter sets
            // during binding for the next pass.
            l = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String drawDateText = null;
        String scanResultsLink = null;
        boolean hasResults = false;
        String youWinText = null;
        String winText = null;
        ParticipatedDrawItem participatedDrawItem = this.viewModel;
        // Example: setModel gives l = 1, so l & 5 = 1 and the item is read; after invalidateAll, l
        // = 4 and l & 5 = 4, so it is read too. If the item is null, null texts and false are
        // bound.
        long modelDirty = l & 5L;
        if (modelDirty != 0L && participatedDrawItem != null) {
            youWinText = participatedDrawItem.getYouWinText();
            winText = participatedDrawItem.getWinText();
            hasResults = participatedDrawItem.getHasResults();
            scanResultsLink = participatedDrawItem.getScanResultsLink();
            drawDateText = participatedDrawItem.getDrawDateText();
        }
        // Only invalidateAll sets bit 4, so the click listener and the underline are applied after
        // construction and again only on a full refresh.
        if ((l & 4L) != 0) {
            this.container.setOnClickListener(this.clickListener);
            TextViewExtensionsKt.setUnderlineText(this.titleText, true);
        }
        if (modelDirty != 0L) {
            TextViewExtensionsKt.setTextIfNotEmpty(this.titleText, scanResultsLink);
            ViewExtensionsKt2.showHide(this.divider, hasResults);
            TextViewBindingAdapter.setText(this.subtitleText, drawDateText);
            TextViewExtensionsKt.setTextIfNotEmpty(this.valueText, winText);
            TextViewExtensionsKt.setTextIfNotEmpty(this.extraText, youWinText);
        }
    }
}

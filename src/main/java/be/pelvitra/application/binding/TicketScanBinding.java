/*
 * Binds a scanned-ticket result row to a row layout: date, sequence and detail labels, a
 * separator, a loading view, a status text and a nested TicketView. A tap on the action button
 * reports the ticket number and expanded state to a result listener. Two objects are observed: the
 * row in registration slot 1, and the row's TicketViewModel in slot 0, which is registered again
 * whenever the row is rebound. In dirtyFlags, bit 1 means the TicketViewModel changed, 2 the row
 * was set or wholly changed, 4 the listener, 8 row field 51 changed, and 16 a full refresh;
 * executeBindings adds 32 for a collapsed row or 64 for an expanded one.
 */
package be.pelvitra.application.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import be.appsolution.pelvitra.R;
import be.pelvitra.application.app.customviews.Loading;
import be.pelvitra.application.app.customviews.ticket.TicketView;
import be.pelvitra.application.app.customviews.ticket.TicketViewModel;
import be.pelvitra.application.click.PositionClickListener;
import be.pelvitra.application.opening.TextViewExtensionsKt;
import be.pelvitra.application.opening.ViewExtensionsKt;
import be.pelvitra.application.opening.ViewExtensionsKt2;
import be.pelvitra.application.scanresult.rows.ResultListener;
import be.pelvitra.application.scanresult.rows.ResultRow;
import be.pelvitra.application.scanresult.rows.ScannedTicketData;

public class TicketScanBinding extends DetailBinding implements PositionClickListener.PositionClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final ConstraintLayout rootLayout;

    private final View.OnClickListener clickListener;

    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 16.
     */
    private long dirtyFlags = -1;

    static {
        sIncludes = null;
        // The two barriers carry no binding expressions, so mapBindings finds them by resource ID
        // and places them in slots 8 and 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scan_win_amount_barrier, 8);
        sViewsWithIds.put(R.id.row_scan_barrier, 9);
    }

    public TicketScanBinding(DataBindingComponent dataBindingComponent,
                             View view) {
        // Ten slots: the root at 0, tagged views at 1 to 7, and the barriers at 8 and 9.
        this(dataBindingComponent, view,
                ViewDataBinding.mapBindings(dataBindingComponent, view, 10, sIncludes, sViewsWithIds));
    }

    private TicketScanBinding(DataBindingComponent dataBindingComponent, View view, Object[] objectArray) {
        // The 2 matches registration slots 0 and 1. Slots reach the super constructor out of index
        // order, starting with slot 9 and ending with slot 8.
        super(dataBindingComponent, view, 2, (Barrier) objectArray[9], (TextView) objectArray[2],
                (View) objectArray[7], (TextView) objectArray[1], (TicketView) objectArray[6],
                (Button) objectArray[3], (Loading) objectArray[4], (TextView) objectArray[5],
                (Barrier) objectArray[8]);
        rootLayout = (ConstraintLayout) objectArray[0];
        rootLayout.setTag(null);
        // The layout tags are needed only for mapping, so they are cleared; the barriers, found by
        // ID, are not touched.
        titleText.setTag(null);
        separator.setTag(null);
        priceText.setTag(null);
        ticketView.setTag(null);
        actionButton.setTag(null);
        loadingView.setTag(null);
        statusText.setTag(null);
        setRootTag(view);
        // onPositionClick ignores the source id 1; executeBindings attaches this listener to
        // actionButton.
        this.clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    private boolean onTicketInfoChanged(ResultRow resultRow, int fieldId) {
        // Field 0 is a whole-row change and sets bit 2, which rebinds everything read from the
        // row. Field 51 sets only bit 8, which rereads just the winnings flag. Any other field id
        // is unhandled.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                }
                return true;
            case 51:
                synchronized (this) {
                    this.dirtyFlags |= 8L;
                }
                return true;
        }
        return false;
    }

    private boolean onTicketViewModelChanged(TicketViewModel ticketViewModel, int fieldId) {
        switch (fieldId) {
            // Field 0 on the nested view model sets bit 1, which rereads the view model and hands
            // it to ticketView again.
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
            // Bit 16 lies in the 18, 19 and 26 masks and in the 16 check, so a full refresh
            // rebinds every view and attaches the click listener.
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean handled = true;
        switch (localFieldId) {
            case 0:
                // Slot 0 is the row's TicketViewModel, registered in executeBindings; slot 1 is
                // the row, registered in setTicketInfo.
                handled = this.onTicketViewModelChanged((TicketViewModel)object, fieldId);
                break;
            case 1:
                handled = this.onTicketInfoChanged((ResultRow)object, fieldId);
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
        // Id 129 selects the row and id 97 the listener; any other id returns false.
        if (129 == variableId) {
            this.setTicketInfo((ResultRow) object);
        } else if (97 == variableId) {
            this.setListener((ResultListener) object);
        } else {
            handled = false;
        }
        return handled;
    }

    public void setListener(ResultListener resultListener) {
        // The listener is kept in ticketModel and the row in detailModel. Only onPositionClick
        // reads the listener, so bit 4 alone updates no view.
        this.ticketModel = resultListener;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    public final void onPositionClick(int sourceId, View view) {
        ResultRow detail = this.detailModel;
        ResultListener resultListener = this.ticketModel;
        // only forward the click once both the row and the listener are bound
        if (resultListener != null && detail != null) {
            // This passes the row's own isExpanded(), not the ScannedTicketData expanded state
            // that executeBindings uses for visibility.
            resultListener.onDrawChanged(detail.getTicketNumber(), detail.isExpanded());
        }
    }

    public void setTicketInfo(ResultRow resultRow) {
        // Moves the slot 1 observer to the new row so that its changes reach onFieldChange.
        this.updateRegistration(1, resultRow);
        this.detailModel = resultRow;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long l;
        synchronized (this) {
            l = this.dirtyFlags;
            // Reading and clearing in one locked step keeps bits that a setter sets during binding
            // for the next pass.
            this.dirtyFlags = 0;
        }
        String sequenceLabel = null;
        String dateLabel = null;
        boolean loading = false;
        boolean expanded = false;
        String winningLabel = null;
        String detailsLabel = null;
        boolean scanMissing = false;
        TicketViewModel ticketViewModel = null;
        boolean winningsShown = false;
        boolean hasLine = false;
        ScannedTicketData ticketView2 = null;

        ResultRow detail = this.detailModel;
        // 18 is bits 2 and 16, so a new row or a full refresh rereads every row value. With a null
        // row the defaults stay: null texts and false flags.
        long detailDirty = l & 18L;
        if (detailDirty != 0L) {
            if (detail != null) {
                ticketView2 = detail.getModel();
                sequenceLabel = detail.getSequenceLabel();
                loading = detail.isLoading();
                scanMissing = detail.isScanMissing();
                dateLabel = detail.getDateLabel();
                winningLabel = detail.getWinningLabel();
                detailsLabel = detail.getDetailsLabel();
                hasLine = detail.getHasLine();
            }
            // expanded is true only when the row and its ScannedTicketData are both non-null and
            // the data reports it; otherwise it stays false.
            if (ticketView2 != null) {
                expanded = ticketView2.getExpandedState();
            }

            // flag 64 makes the success state below get read, flag 32 skips it
            if (detailDirty != 0L) {
                if (expanded) {
                    l |= 64L;
                } else {
                    l |= 32L;
                }
            }
        }
        // 26 adds bit 8 to the 18 mask. Example: if only field 51 changed, l = 8 and detailDirty
        // is 0, so no other view is touched and only the win text color is applied again.
        long winningsDirty = l & 26L;
        if (winningsDirty != 0L && detail != null) {
            winningsShown = detail.getHasWinningsShown();
        }
        // 19 adds bit 1. The view model is fetched again and slot 0 is moved to it, so once the
        // row holds a different TicketViewModel, the old one no longer triggers rebinds. A null
        // row registers null.
        long ticketViewModelDirty = l & 19L;
        if (ticketViewModelDirty != 0L) {
            if (detail != null) {
                ticketViewModel = detail.getTicketView();
            }
            this.updateRegistration(0, ticketViewModel);
        }
        // Example: a new expanded row gives l = 2 | 64 = 66, so isSuccess() is read; a collapsed
        // row gives l = 2 | 32 = 34, so it is skipped.
        long successDirty = l & 64L;
        boolean statusVisible = false;
        if (successDirty != 0L && detail != null) {
            statusVisible = detail.isSuccess();
        }
        long bindDirty = l & 18L;
        if (bindDirty != 0L) {
            // Keeps the status hidden for a collapsed row whatever success state is present.
            if (!expanded) {
                statusVisible = false;
            }
        }
        if (bindDirty != 0L) {
            TextViewBindingAdapter.setText(titleText, dateLabel);
            ViewExtensionsKt2.showHide(separator, hasLine);
            TextViewBindingAdapter.setText(priceText, sequenceLabel);
            TextViewBindingAdapter.setText(actionButton, detailsLabel);
            ViewExtensionsKt2.showHide(actionButton, scanMissing);
            ViewExtensionsKt.isLoading(loadingView, loading);
            TextViewBindingAdapter.setText(statusText, winningLabel);
            ViewExtensionsKt2.showHide(statusText, statusVisible);
        }
        // When bit 1, 2 or 16 is set, ticketView receives the current view model, which may be
        // null.
        if ((l & 19L) != 0) {
            this.ticketView.setViewModel(ticketViewModel);
        }

        // Only a full refresh attaches the click listener, so it is set at construction and on
        // later invalidateAll calls.
        if ((l & 16L) != 0) {
            this.actionButton.setOnClickListener(this.clickListener);
        }
        // The color follows getHasWinningsShown whenever bit 2, 8 or 16 is set, whatever the
        // expanded state.
        if ((l & 26L) != 0)
            TextViewExtensionsKt.setWinTextColor(this.statusText, winningsShown);
    }
}

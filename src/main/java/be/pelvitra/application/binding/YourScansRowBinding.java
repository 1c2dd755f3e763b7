/*
 * Binds a ScanRowViewModel and a TicketClickListener to one row of a scans list and turns a tap on
 * the row into a ticket click. setViewModel observes the row model as local field 0 and marks it
 * dirty, while setPresenter only stores the listener. executeBindings copies the date, draws text,
 * draw range and logo URL into their views, each guarded by a mask of dirtyFlags, and attaches the
 * click callback only on a full invalidation. onPositionClick reads the current model and
 * presenter at tap time.
 */
package be.pelvitra.application.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import be.appsolution.pelvitra.R;
import be.pelvitra.application.mvvm.BaseObservableModel;
import be.pelvitra.application.click.PositionClickListener;
import be.pelvitra.application.opening.ImageViewExtensionsKt;
import be.pelvitra.application.yourscans.rows.ScanRowViewModel;
import be.pelvitra.application.yourscans.rows.TicketClickListener;
import app.ticket.ScanTicket;

public class YourScansRowBinding extends YourScansRowBindingBase implements PositionClickListener.PositionClickCallback {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Views found by id instead of tag go into slots 5, 6 and 7 of the eight-slot array; slots 0
     * to 4 come from tags.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.row_your_scans_view_holder_shimmer, 5);
        viewsWithIds.put(R.id.row_your_scans_arrow, 6);
        viewsWithIds.put(R.id.row_your_scans_divider, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener callback;
    /**
     * Bits: 0x1 view model, 0x2 presenter, 0x4 field 39, 0x8 field 23, 0x10 full invalidation; the
     * constructor's invalidateAll leaves only 0x10 set.
     */
    private long dirtyFlags = -1L;

    public YourScansRowBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    private YourScansRowBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.widget.ImageButton) bindings[6]
                , (android.widget.TextView) bindings[2]
                , (android.view.View) bindings[7]
                , (android.widget.TextView) bindings[4]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (com.facebook.shimmer.ShimmerFrameLayout) bindings[5]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mDateText.setTag(null);
        this.mTicketNumberText.setTag(null);
        this.mArrowView.setTag(null);
        this.mDrawsText.setTag(null);
        setRootTag(root);
        // listeners
        this.callback = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    private boolean onItemFieldChange(ScanRowViewModel Item, int fieldId) {
        // Field 0 is a whole-object change and sets 0x1, which every read mask includes; field 39
        // sets 0x4, which only the logo mask 0x15 picks up, and field 23 sets 0x8, which only the
        // date mask 0x19 picks up.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 39) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 23) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0 :
                return onItemFieldChange((ScanRowViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (100 == variableId) {
            setViewModel((ScanRowViewModel) variable);
        }
        else if (97 == variableId) {
            setPresenter((TicketClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable TicketClickListener Presenter) {
        // Bit 0x2 is in no mask used by executeBindings, so a new presenter updates no view; it
        // takes effect because onPositionClick reads mClickListener when a tap happens.
        this.mClickListener = Presenter;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    public void setViewModel(@Nullable ScanRowViewModel ViewModel) {
        // Replacing the registration first stops a previous row model from reporting changes to
        // this binding.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
    }

    @Override
    public final void onPositionClick(int position, View view) {
        // item
        BaseObservableModel item = this.mViewModel;
        // presenter
        TicketClickListener presenter = this.mClickListener;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item.model
        ScanTicket itemModel = null;



        presenterJavaLangObjectNull = (presenter) != (null);
        // A tap does nothing unless both presenter and item are non-null; the model is cast to
        // ScanTicket, so a model of any other type throws ClassCastException.
        if (presenterJavaLangObjectNull) {




            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {


                itemModel = (ScanTicket) item.getModel();

                presenter.onTicketClicked(itemModel);
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Read and reset under the lock so bits set during this pass trigger a later pass.
            this.dirtyFlags = 0;
        }
        ScanRowViewModel item = this.mViewModel;
        java.lang.String itemDateText = null;
        java.lang.String itemShdNumber = null;
        java.lang.String itemValueText = null;
        java.lang.String itemLogoUrl = null;

        if ((dirtyFlags & 0x1dL) != 0) {


                if ((dirtyFlags & 0x19L) != 0) {

                        if (item != null) {
                                // read item.dateText
                                itemDateText = item.getScanDate();
                        }
                }
                // Mask 0x11 has no property bit, so draws text and draw range refresh only when
                // the whole model or the binding is invalidated; for example a field-39 change
                // sets 0x4 and leaves these texts as they are.
                if ((dirtyFlags & 0x11L) != 0) {

                        if (item != null) {
                                // read item.shdNumber
                                itemShdNumber = item.getDrawsText();
                                // read item.valueText
                                itemValueText = item.getDrawRange();
                        }
                }
                if ((dirtyFlags & 0x15L) != 0) {

                        if (item != null) {
                                // read item.logoUrl
                                itemLogoUrl = item.getLogoUrl();
                        }
                }
        }
        // Only the full-invalidation bit attaches the listener, so the root keeps the same
        // callback across later model changes.
        if ((dirtyFlags & 0x10L) != 0) {

            this.rootLayout.setOnClickListener(callback);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mDateText, itemDateText);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTicketNumberText, itemShdNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mDrawsText, itemValueText);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // The shimmer layout is passed along with the URL to the image helper; with a null
            // item the URL is null.
            ImageViewExtensionsKt.setLogoWithPlaceholder(this.mArrowView, itemLogoUrl, this.mShimmerLayout);
        }
    }

}

/*
 * Binds eleven properties of a GameBannerViewModel to the text and visibility of six views. A
 * click on actionButton is routed through onPositionClick to a BannerClickListener. The item is
 * observed at local field id 0, and each of its property ids sets its own dirty bit. In
 * executeBindings each getter and each view setter runs only when the item bit 0x1, its own bit or
 * the full-rebind bit 0x2000 is set. The callback is stored but read only at click time, so
 * setting it updates no views.
 */
package be.pelvitra.application.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class TicketItemBinding extends TicketSummaryBinding2 implements be.pelvitra.application.click.PositionClickListener.PositionClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.view.View.OnClickListener clickListener;
    // Pending-change bits; the bit set by invalidateAll() rebinds everything
    private long dirtyFlags = -1L;

    public TicketItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root ConstraintLayout in slot 0 and the six bound views in slots 1 to
        // 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    private TicketItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field id, 0, used for the observed item.
        super(bindingComponent, root, 1
        , (me.grantland.widget.AutofitTextView) bindings[5]
        , (android.widget.Button) bindings[6]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (me.grantland.widget.AutofitTextView) bindings[4]
        , (me.grantland.widget.AutofitTextView) bindings[2]
        );
        this.titleView.setTag(null);
        this.actionButton.setTag(null);
        this.subtitleView.setTag(null);
        this.detailView.setTag(null);
        this.priceView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.valueView.setTag(null);
        setRootTag(root);
        // Built once and reused; it is attached to actionButton only in a pass where the
        // full-rebind bit 0x2000 is set.
        this.clickListener = new be.pelvitra.application.click.PositionClickListener(this, 1);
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

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8192 is 0x2000, a bit found in every setter mask; on its own it also runs the font
            // and click-listener setup.
            dirtyFlags = 8192L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onItemFieldChanged((be.pelvitra.application.app.customviews.GameBannerViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onItemFieldChanged(be.pelvitra.application.app.customviews.GameBannerViewModel Item, int fieldId) {
        // Field id 0 means the whole item changed and sets 0x1, which is in each getter's mask;
        // each other id below sets one bit that only its own getter and setter check.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 30) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 43) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 124) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 50) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 57) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 44) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 117) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 48) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 14) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 41) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 18) {
            // 0x1000 is the top per-property bit; mask 0x3001 ties it to getFooter and the
            // actionButton text.
            synchronized (this) {
                dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts variable ids 12 (the item) and 10 (the callback); any other id returns false.
        if (12 == variableId) {
            setItem((be.pelvitra.application.app.customviews.GameBannerViewModel) variable);
        }
        else if (10 == variableId) {
            setCallback((be.pelvitra.application.app.customviews.BannerClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCallback(@Nullable be.pelvitra.application.app.customviews.BannerClickListener Callback) {
        this.presenter = Callback;
        synchronized (this) {
            // Bit 0x2 is left out of 0x3ffd and out of every setter mask, so a callback change
            // leaves the views untouched; onPositionClick reads presenter when a click happens.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setItem(@Nullable be.pelvitra.application.app.customviews.GameBannerViewModel Item) {
        // Observes the new item at id 0 so its property notifications reach onItemFieldChanged;
        // the previous item, if any, stops being observed.
        updateRegistration(0, Item);
        this.viewModel = Item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public final void onPositionClick(int __sourceViewPosition, android.view.View view) {
        be.pelvitra.application.app.customviews.GameBannerViewModel Item = viewModel;
        be.pelvitra.application.app.customviews.BannerClickListener Callback = presenter;
        // The click is dropped if the callback or the item is unset at click time, or if the item
        // has no banner; otherwise the listener gets the banner's getBanner() value.
        if (Callback != null && Item != null) {
            be.pelvitra.application.app.customviews.BannerData Banner = Item.getBanner();
            if (Banner != null) {
                Callback.onBannerClick(Banner.getBanner());
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Copy and clear under the lock, so bits set during this pass are kept for the next
            // one.
            this.dirtyFlags = 0;
        }
        java.lang.String ItemgetAmount = null;
        boolean ItemisTicketVisible = false;
        java.lang.String ItemgetHeadline = null;
        java.lang.String ItemgetDrawDate = null;
        java.lang.String ItemgetFooter = null;
        java.lang.String ItemgetTagline = null;
        boolean ItemisHeadlineVisible = false;
        boolean ItemisAmountVisible = false;
        boolean ItemisCaptionVisible = false;
        boolean ItemisActionVisible = false;
        java.lang.String ItemgetCaption = null;
        // With a null item every string stays null and every flag stays false, so the setters
        // below receive null text and false visibility.
        be.pelvitra.application.app.customviews.GameBannerViewModel Item = viewModel;

        // 0x3ffd is every bit from 0x1 to 0x2000 except the callback bit 0x2, so if only the
        // callback changed, no getter runs.
        if ((dirtyFlags & 0x3ffdL) != 0) {
                // Each read tests the item bit 0x1, the full-rebind bit 0x2000 and one property
                // bit, here 0x40 for the amount.
                if ((dirtyFlags & 0x2041L) != 0 && Item != null) {
                    // read Item.getAmount()
                    ItemgetAmount = Item.getAmount();
                }
                if ((dirtyFlags & 0x2201L) != 0 && Item != null) {
                    // read Item.isTicketIconVisible()
                    ItemisTicketVisible = Item.isTicketIconVisible();
                }
                if ((dirtyFlags & 0x2005L) != 0 && Item != null) {
                    // read Item.getHeadline()
                    ItemgetHeadline = Item.getHeadline();
                }
                if ((dirtyFlags & 0x2011L) != 0 && Item != null) {
                    // read Item.getDrawDate()
                    ItemgetDrawDate = Item.getDrawDate();
                }
                if ((dirtyFlags & 0x3001L) != 0 && Item != null) {
                    // read Item.getFooter()
                    ItemgetFooter = Item.getFooter();
                }
                if ((dirtyFlags & 0x2101L) != 0 && Item != null) {
                    // read Item.getTagline()
                    ItemgetTagline = Item.getTagline();
                }
                if ((dirtyFlags & 0x2401L) != 0 && Item != null) {
                    // read Item.getCaption()
                    ItemgetCaption = Item.getCaption();
                }
                if ((dirtyFlags & 0x2801L) != 0 && Item != null) {
                    // read Item.isHeadlineVisible()
                    ItemisHeadlineVisible = Item.isHeadlineVisible();
                }
                if ((dirtyFlags & 0x2081L) != 0 && Item != null) {
                    // read Item.isAmountVisible()
                    ItemisAmountVisible = Item.isAmountVisible();
                }
                if ((dirtyFlags & 0x2021L) != 0 && Item != null) {
                    // read Item.isCaptionVisible()
                    ItemisCaptionVisible = Item.isCaptionVisible();
                }
                if ((dirtyFlags & 0x2009L) != 0 && Item != null) {
                    // read Item.isActionVisible()
                    ItemisActionVisible = Item.isActionVisible();
                }
        }
        // Runs only on a full rebind, including the first pass after construction, so fonts and
        // the click listener are applied then and not on every item change.
        if ((dirtyFlags & 0x2000L) != 0) {
            be.pelvitra.application.opening.TextViewExtensionsKt.setCustomFont(this.titleView, be.pelvitra.application.opening.AppFont.DAX_OFFC_COND_BOLD);
            this.actionButton.setOnClickListener(this.clickListener);
            be.pelvitra.application.opening.TextViewExtensionsKt.setCustomFont(this.priceView, be.pelvitra.application.opening.AppFont.DAX_OFFC_COND_BOLD);
            be.pelvitra.application.opening.TextViewExtensionsKt.setCustomFont(this.valueView, be.pelvitra.application.opening.AppFont.DAX_OFFC_COND_BOLD);
        }
        // Each setter repeats the mask of the read that produced its value, so a view is only
        // written in a pass that also read its value.
        if ((dirtyFlags & 0x2401L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, ItemgetCaption);
        }
        if ((dirtyFlags & 0x2801L) != 0) {
            // titleView visibility follows isHeadlineVisible (bit 0x800), while its text follows
            // getCaption (bit 0x400), so either can change without touching the other.
            be.pelvitra.application.opening.ViewExtensionsKt2.showHide(this.titleView, ItemisHeadlineVisible);
        }
        if ((dirtyFlags & 0x3001L) != 0) {
            // The button text comes from getFooter(), gated by bit 0x1000 from property id 18.
            be.pelvitra.application.opening.TextViewExtensionsKt.setTextIfNotEmpty(this.actionButton, ItemgetFooter);
        }
        if ((dirtyFlags & 0x2005L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, ItemgetHeadline);
        }
        if ((dirtyFlags & 0x2009L) != 0) {
            // subtitleView shows getHeadline, but its visibility comes from isActionVisible, bit
            // 0x8 (property id 43).
            be.pelvitra.application.opening.ViewExtensionsKt2.showHide(this.subtitleView, ItemisActionVisible);
        }
        if ((dirtyFlags & 0x2041L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailView, ItemgetAmount);
        }
        if ((dirtyFlags & 0x2081L) != 0) {
            be.pelvitra.application.opening.ViewExtensionsKt2.showHide(this.detailView, ItemisAmountVisible);
        }
        if ((dirtyFlags & 0x2101L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, ItemgetTagline);
        }
        if ((dirtyFlags & 0x2201L) != 0) {
            // priceView visibility follows isTicketIconVisible, bit 0x200 (property id 48),
            // separately from its tagline text.
            be.pelvitra.application.opening.ViewExtensionsKt2.showHide(this.priceView, ItemisTicketVisible);
        }
        if ((dirtyFlags & 0x2011L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueView, ItemgetDrawDate);
        }
        if ((dirtyFlags & 0x2021L) != 0) {
            // valueView text comes from getDrawDate (bit 0x10) and its visibility from
            // isCaptionVisible (bit 0x20, property id 50).
            be.pelvitra.application.opening.ViewExtensionsKt2.showHide(this.valueView, ItemisCaptionVisible);
        }
    }
}

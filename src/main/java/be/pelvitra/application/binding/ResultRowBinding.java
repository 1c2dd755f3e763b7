/*
 * Binds a GameBannerViewModel to a twelve-view result row and routes taps on the icon and button
 * to a BannerClickListener. setTicket observes the view model as local field 0, so each of its
 * property notifications sets its own dirty bit in onChangeItem. executeBindings then calls only
 * the getters whose bits are set and updates only the matching views. Bit 0x8000 is the
 * full-invalidation bit and is in every mask. Bit 0x1, a new ticket, is in every mask except the
 * one that attaches fonts and listeners. Taps go through two PositionClickListener instances into
 * onPositionClick, which reads the current ticket and listener at tap time.
 */
package be.pelvitra.application.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import be.pelvitra.application.app.customviews.BannerClickListener;
import be.pelvitra.application.app.customviews.BannerData;
import be.pelvitra.application.app.customviews.GameBannerViewModel;
import be.pelvitra.application.click.PositionClickListener;
import be.pelvitra.application.opening.AppFont;
import be.pelvitra.application.opening.ImageViewExtensionsKt;
import be.pelvitra.application.opening.TextViewExtensionsKt;
import be.pelvitra.application.opening.ViewExtensionsKt;
import be.pelvitra.application.opening.ViewExtensionsKt2;

import me.grantland.widget.AutofitTextView;

public class ResultRowBinding extends ShopRowBaseBinding implements PositionClickListener.PositionClickCallback {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    /**
     * The row's root layout, index 0 of the mapped array, held here since it is not among the
     * twelve views given to the base class.
     */
    private final ConstraintLayout rootView;

    /**
     * Bit 0x1 is the ticket, 0x2 the listener, and 0x4 to 0x4000 are thirteen ticket properties.
     * 0x8000 marks a full invalidation. The initial -1 makes the first pass count as pending.
     */
    private long dirtyFlags = -1L;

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
            // 32768 is 0x8000, which every mask below contains. A full invalidation therefore
            // rewrites every view and reattaches fonts and listeners.
            dirtyFlags = 32768L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItem((GameBannerViewModel) object, fieldId);
        }
        return false;
    }

    // field ids are the values of the generated BR class
    private boolean onChangeItem(GameBannerViewModel Item, int fieldId) {
        // Field id 0 maps to the same bit as setTicket, so a whole-object notification refreshes
        // every ticket-driven view.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 40) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 46) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 30) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 43) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 124) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 50) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 57) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 44) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == 117) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldId == 48) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        } else if (fieldId == 14) {
            synchronized (this) {
                dirtyFlags |= 0x1000L;
            }
            return true;
        } else if (fieldId == 41) {
            synchronized (this) {
                dirtyFlags |= 0x2000L;
            }
            return true;
        } else if (fieldId == 18) {
            synchronized (this) {
                dirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Id 10 carries the click listener and id 12 the ticket. Any other id returns false.
            case 10:
                setItemModel((BannerClickListener) variable);
                return true;
            case 12:
                setTicket((GameBannerViewModel) variable);
                return true;
        }
        return false;
    }

    public void setItemModel(BannerClickListener ItemModel) {
        // Bit 0x2 appears in no mask of executeBindings. The listener still takes effect because
        // onPositionClick reads mClickListener at tap time.
        this.mClickListener = ItemModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    public void setTicket(GameBannerViewModel Ticket) {
        // Observes the new ticket under local field 0 and drops the old registration, so
        // onChangeItem follows only the current ticket.
        updateRegistration(0, Ticket);
        this.mViewModel = Ticket;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public ResultRowBinding(DataBindingComponent bindingComponent, View root) {
        // 13 covers indices 0 to 12. With no id map, every view comes from the layout's binding
        // tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includes, viewsWithIds));
    }

    private ResultRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the count of local observable fields: the ticket alone.
        super(bindingComponent, root, 1
            , (AutofitTextView) bindings[10]
            , (Button) bindings[11]
            , (View) bindings[12]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (View) bindings[3]
            , (AutofitTextView) bindings[9]
            , (AutofitTextView) bindings[7]
            , (ImageView) bindings[2]
            , (AppCompatImageView) bindings[1]
            , (ImageView) bindings[4]
            , (View) bindings[5]
            );
        this.mTitleView.setTag(null);
        this.mButton.setTag(null);
        this.mDivider.setTag(null);
        this.mSubtitleView.setTag(null);
        this.mAmountView.setTag(null);
        this.mRowDivider.setTag(null);
        this.mStoreView.setTag(null);
        this.mSecondaryView.setTag(null);
        this.mIconView.setTag(null);
        this.mBadgeView.setTag(null);
        this.mArrowView.setTag(null);
        this.mFooterDivider.setTag(null);
        this.rootView = (ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        // listeners
        secondClickListener = new PositionClickListener(this, 2);
        // Position 1 goes to the icon view and position 2 to the button. Both are built before
        // invalidateAll, so the first pass, carrying 0x8000, has them to attach.
        firstClickListener = new PositionClickListener(this, 1);
        // invalidate all
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int ticketIconRes = 0;
        boolean ticketIsLoading = false;
        java.lang.String ticketTagline = null;
        boolean ticketActionVisible = false;
        java.lang.String ticketSubtitle = null;
        java.lang.String ticketTitle = null;
        java.lang.String ticketCaption = null;
        java.lang.String ticketDrawDate = null;
        boolean ticketFooterVisible = false;
        java.lang.String ticketHeadline = null;
        boolean ticketHeadlineVisible = false;
        boolean ticketAmountVisible = false;
        java.lang.String ticketAmount = null;
        java.lang.String ticketFooter = null;
        boolean ticketCaptionVisible = false;
        boolean ticketIsTicketVisible = false;
        boolean isLoadingFlag = false;
        boolean loadingWithFooter = false;
        boolean loadingWithoutFooter = false;
        GameBannerViewModel ticket = mViewModel;
        // 0xfffd is every tracked bit except 0x2, so a listener change alone calls no getters.
        if ((dirtyFlags & 0xfffdL) != 0) {
            if ((dirtyFlags & 0x8101L) != 0) {
                if (ticket != null) {
                    // read ticket.amount
                    ticketAmount = ticket.getAmount();
                }
            }
            // title, iconRes and subtitle have no bit of their own. They refresh only on a new
            // ticket or a full invalidation.
            if ((dirtyFlags & 0x8001L) != 0) {
                if (ticket != null) {
                    // read ticket.title, ticket.iconRes and ticket.subtitle
                    ticketTitle = ticket.getTitle();
                    ticketIconRes = ticket.getIconRes();
                    ticketSubtitle = ticket.getSubtitle();
                }
            }
            if ((dirtyFlags & 0x8011L) != 0) {
                if (ticket != null) {
                    // read ticket.headline
                    ticketHeadline = ticket.getHeadline();
                }
            }
            // isLoading (0x4) and footerVisible (0x8) are read together because the divider logic
            // below combines them.
            if ((dirtyFlags & 0x800dL) != 0) {
                if (ticket != null) {
                    // read ticket.isLoading
                    ticketIsLoading = ticket.isLoading();
                    // read ticket.footerVisible
                    ticketFooterVisible = ticket.isFooterVisible();
                }
                if((dirtyFlags & 0x800dL) != 0) {
                    if(ticketIsLoading) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                // read !ticket.footerVisible
                isLoadingFlag = !ticketFooterVisible;
                if((dirtyFlags & 0x800dL) != 0) {
                    if(isLoadingFlag) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
            }
            if ((dirtyFlags & 0x8401L) != 0) {
                if (ticket != null) {
                    // read ticket.tagline
                    ticketTagline = ticket.getTagline();
                }
            }
            if ((dirtyFlags & 0xa001L) != 0) {
                if (ticket != null) {
                    // read ticket.headlineVisible
                    ticketHeadlineVisible = ticket.isHeadlineVisible();
                }
            }
            if ((dirtyFlags & 0x8801L) != 0) {
                if (ticket != null) {
                    // read ticket.isTicketVisible
                    ticketIsTicketVisible = ticket.isTicketIconVisible();
                }
            }
            if ((dirtyFlags & 0x8041L) != 0) {
                if (ticket != null) {
                    // read ticket.drawDate
                    ticketDrawDate = ticket.getDrawDate();
                }
            }
            if ((dirtyFlags & 0xc001L) != 0) {
                if (ticket != null) {
                    // read ticket.footer
                    ticketFooter = ticket.getFooter();
                }
            }
            if ((dirtyFlags & 0x9001L) != 0) {
                if (ticket != null) {
                    // read ticket.caption
                    ticketCaption = ticket.getCaption();
                }
            }
            if ((dirtyFlags & 0x8201L) != 0) {
                if (ticket != null) {
                    // read ticket.amountVisible
                    ticketAmountVisible = ticket.isAmountVisible();
                }
            }
            if ((dirtyFlags & 0x8081L) != 0) {
                if (ticket != null) {
                    // read ticket.captionVisible
                    ticketCaptionVisible = ticket.isCaptionVisible();
                }
            }
            if ((dirtyFlags & 0x8021L) != 0) {
                if (ticket != null) {
                    // read ticket.actionVisible
                    ticketActionVisible = ticket.isActionVisible();
                }
            }
        }
        // Example: isLoading true and footerVisible false make isLoadingFlag true, so
        // loadingWithFooter is false and loadingWithoutFooter true. When isLoading is false, both
        // results are false.
        if ((dirtyFlags & 0x800dL) != 0) {
            loadingWithFooter = ticketIsLoading ? ticketFooterVisible : false;
            loadingWithoutFooter = isLoadingFlag ? ticketIsLoading : false;
        }
        // mTitleView takes its text from caption (field 14, bit 0x1000) and its visibility from
        // headlineVisible (field 41, bit 0x2000).
        if ((dirtyFlags & 0x9001L) != 0) {
            TextViewBindingAdapter.setText(this.mTitleView, ticketCaption);
        }
        // Fonts and click listeners do not depend on ticket data. They are applied only on a full
        // invalidation, not on each property change.
        if ((dirtyFlags & 0x8000L) != 0) {
            TextViewExtensionsKt.setCustomFont(this.mTitleView, AppFont.DAX_OFFC_COND_BOLD);
            this.mButton.setOnClickListener(secondClickListener);
            TextViewExtensionsKt.setCustomFont(this.mStoreView, AppFont.DAX_OFFC_COND_BOLD);
            TextViewExtensionsKt.setCustomFont(this.mSecondaryView, AppFont.DAX_OFFC_COND_BOLD);
            this.mIconView.setOnClickListener(firstClickListener);
        }
        // Under 0x8005 (bit 0x4) each text view gets the same loading state, while mDivider and
        // mIconView get showHide(isLoading).
        if ((dirtyFlags & 0x8005L) != 0) {
            TextViewExtensionsKt.setLoading(this.mTitleView, ticketIsLoading);
            ViewExtensionsKt2.showHide(this.mDivider, ticketIsLoading);
            TextViewExtensionsKt.setLoading(this.mSubtitleView, ticketIsLoading);
            TextViewExtensionsKt.setLoading(this.mAmountView, ticketIsLoading);
            TextViewExtensionsKt.setLoading(this.mStoreView, ticketIsLoading);
            TextViewExtensionsKt.setLoading(this.mSecondaryView, ticketIsLoading);
            ViewExtensionsKt2.showHide(this.mIconView, ticketIsLoading);
        }
        if ((dirtyFlags & 0xa001L) != 0) {
            ViewExtensionsKt2.showHide(this.mTitleView, ticketHeadlineVisible);
        }
        if ((dirtyFlags & 0xc001L) != 0) {
            // footer reaches the button through setEmojiText, not plain setText.
            TextViewExtensionsKt.setEmojiText(this.mButton, ticketFooter);
        }
        if ((dirtyFlags & 0x8011L) != 0) {
            // headline fills mSubtitleView, and actionVisible (bit 0x20) drives its showHide just
            // below.
            TextViewBindingAdapter.setText(this.mSubtitleView, ticketHeadline);
        }
        if ((dirtyFlags & 0x8021L) != 0) {
            ViewExtensionsKt2.showHide(this.mSubtitleView, ticketActionVisible);
        }
        if ((dirtyFlags & 0x8101L) != 0) {
            TextViewBindingAdapter.setText(this.mAmountView, ticketAmount);
        }
        if ((dirtyFlags & 0x8201L) != 0) {
            ViewExtensionsKt2.showHide(this.mAmountView, ticketAmountVisible);
        }
        if ((dirtyFlags & 0x800dL) != 0) {
            // mRowDivider follows loadingWithFooter and mFooterDivider follows
            // loadingWithoutFooter. Both need isLoading and they differ on footerVisible, so at
            // most one of them gets true.
            ViewExtensionsKt2.showHide(this.mRowDivider, loadingWithFooter);
            ViewExtensionsKt2.showHide(this.mFooterDivider, loadingWithoutFooter);
        }
        if ((dirtyFlags & 0x8401L) != 0) {
            // tagline fills mStoreView, and its showHide follows isTicketIconVisible (bit 0x800).
            TextViewBindingAdapter.setText(this.mStoreView, ticketTagline);
        }
        if ((dirtyFlags & 0x8801L) != 0) {
            ViewExtensionsKt2.showHide(this.mStoreView, ticketIsTicketVisible);
        }
        if ((dirtyFlags & 0x8041L) != 0) {
            // drawDate fills mSecondaryView, and captionVisible (bit 0x80) drives its showHide.
            TextViewBindingAdapter.setText(this.mSecondaryView, ticketDrawDate);
        }
        if ((dirtyFlags & 0x8081L) != 0) {
            ViewExtensionsKt2.showHide(this.mSecondaryView, ticketCaptionVisible);
        }
        if ((dirtyFlags & 0x8001L) != 0) {
            // title picks the logos on mIconView and mBadgeView, and subtitle picks the one on
            // mArrowView. The boolean argument is true only for the icon.
            ImageViewExtensionsKt.setLogo(this.mIconView, ticketTitle, true);
            ImageViewExtensionsKt.setGameInSpotlightLogo(this.mBadgeView, ticketTitle, ticketIconRes);
            ImageViewExtensionsKt.setLogo(this.mArrowView, ticketSubtitle, false);
        }
        if ((dirtyFlags & 0x8009L) != 0) {
            // mArrowView's showHide uses footerVisible under 0x8009, so a notification on bit 0x8
            // refreshes it without touching the isLoading views.
            ViewExtensionsKt2.showHide(this.mArrowView, ticketFooterVisible);
        }
    }

    /**
     * Both positions run the same chain. Nothing happens unless the listener, the ticket and
     * ticket.getBanner() are all non-null; then the listener receives that BannerData's
     * getBanner(). Positions other than 1 and 2 are ignored.
     */
    @Override
    public final void onPositionClick(int position, View view) {
        // ticket
        GameBannerViewModel ticket = mViewModel;
        // itemModel
        BannerClickListener itemModel = this.mClickListener;
        // ticket.banner
        BannerData ticketBanner = null;
        // ticket != null
        boolean ticketJavaLangObjectNull = false;
        // itemModel != null
        boolean itemModelJavaLangObjectNull = false;
        // ticket.banner != null
        boolean ticketBannerJavaLangObjectNull = false;
        // (ticket != null) && (itemModel != null)
        boolean ticketJavaLangObjectNullItemModelJavaLangObjectNull = false;
        // (itemModel != null) && ((ticket != null) && (itemModel != null))
        boolean itemModelJavaLangObjectNullTicketJavaLangObjectNullItemModelJavaLangObjectNull = false;
        // (ticket.banner != null) && ((itemModel != null) && ((ticket != null) && (itemModel != null)))
        boolean ticketBannerJavaLangObjectNullItemModelJavaLangObjectNullTicketJavaLangObjectNullItemModelJavaLangObjectNull = false;

        // Position 1 comes from the icon view's listener.
        if (position == 1) {

            ticketJavaLangObjectNull = (ticket) != (null);
            itemModelJavaLangObjectNull = (itemModel) != (null);
            if (itemModelJavaLangObjectNull) {

                ticketJavaLangObjectNullItemModelJavaLangObjectNull = (ticketJavaLangObjectNull) && (itemModelJavaLangObjectNull);
                if (ticketJavaLangObjectNullItemModelJavaLangObjectNull) {

                    itemModelJavaLangObjectNullTicketJavaLangObjectNullItemModelJavaLangObjectNull = (itemModelJavaLangObjectNull) && (ticketJavaLangObjectNullItemModelJavaLangObjectNull);
                    if (itemModelJavaLangObjectNullTicketJavaLangObjectNullItemModelJavaLangObjectNull) {
                        // Reached only after the ticket and listener checks pass, so a null ticket
                        // never gets here.
                        ticketBanner = ticket.getBanner();

                        ticketBannerJavaLangObjectNull = (ticketBanner) != (null);
                        ticketBannerJavaLangObjectNullItemModelJavaLangObjectNullTicketJavaLangObjectNullItemModelJavaLangObjectNull = (ticketBannerJavaLangObjectNull) && (itemModelJavaLangObjectNullTicketJavaLangObjectNullItemModelJavaLangObjectNull);
                        if (ticketBannerJavaLangObjectNullItemModelJavaLangObjectNullTicketJavaLangObjectNullItemModelJavaLangObjectNull) {

                            itemModel.onBannerClick(ticketBanner.getBanner());
                        }
                    }
                }
            }
        }
        else if (position == 2) {

            // Position 2, from the button, repeats the same checks.
            ticketJavaLangObjectNull = (ticket) != (null);
            itemModelJavaLangObjectNull = (itemModel) != (null);
            if (itemModelJavaLangObjectNull) {

                ticketJavaLangObjectNullItemModelJavaLangObjectNull = (ticketJavaLangObjectNull) && (itemModelJavaLangObjectNull);
                if (ticketJavaLangObjectNullItemModelJavaLangObjectNull) {

                    itemModelJavaLangObjectNullTicketJavaLangObjectNullItemModelJavaLangObjectNull = (itemModelJavaLangObjectNull) && (ticketJavaLangObjectNullItemModelJavaLangObjectNull);
                    if (itemModelJavaLangObjectNullTicketJavaLangObjectNullItemModelJavaLangObjectNull) {
                        ticketBanner = ticket.getBanner();

                        ticketBannerJavaLangObjectNull = (ticketBanner) != (null);
                        ticketBannerJavaLangObjectNullItemModelJavaLangObjectNullTicketJavaLangObjectNullItemModelJavaLangObjectNull = (ticketBannerJavaLangObjectNull) && (itemModelJavaLangObjectNullTicketJavaLangObjectNullItemModelJavaLangObjectNull);
                        if (ticketBannerJavaLangObjectNullItemModelJavaLangObjectNullTicketJavaLangObjectNullItemModelJavaLangObjectNull) {

                            itemModel.onBannerClick(ticketBanner.getBanner());
                        }
                    }
                }
            }
        }
    }

    /**
     * Each is built once in the constructor with this binding as callback. The number given to it
     * is the position passed to onPositionClick.
     */
    private final View.OnClickListener secondClickListener;
    private final View.OnClickListener firstClickListener;
}

/*
 * Binds one message card. A MessageViewModel fills the title, content, logo and media images,
 * their shimmer placeholders and the dividers, and a MessageSelectListener receives the card's
 * record id when the root is clicked. Item changes, from setItem or a field-0 change, raise 0x1
 * and refresh all item-driven views together in executeBindings(). The click listener is attached
 * only on the invalidate-all pass. onPositionClick reads both fields at click time rather than
 * values cached by a pass.
 */
package be.pelvitra.application.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import be.pelvitra.application.click.PositionClickListener;
import be.pelvitra.application.opening.ImageViewExtensionsKt;
import be.pelvitra.application.opening.TextViewExtensionsKt;
import be.pelvitra.application.messages.MessageSelectListener;
import be.pelvitra.application.messages2.MessageHolderModel;
import be.pelvitra.application.messages2.MessageViewModel;
import be.pelvitra.application.opening.ViewExtensionsKt2;
import be.pelvitra.application.opening.ViewExtensionsKt;

/**
 * Message card bound to a MessageViewModel (id 98) and a MessageSelectListener presenter (id 73).
 * Flags are 0x1 item, 0x2 presenter and 0x4 invalidate all; 0x8 and 0x10 record which
 * holder.seen branch was taken.
 */
public class ShimmerCardBinding extends ShimmerBinding implements PositionClickListener.PositionClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final ConstraintLayout root;
    /**
     * Holds this binding as its callback together with the fixed value 1, and the same instance is
     * reused whenever it is attached.
     */
    private final View.OnClickListener clickListener;

    private long dirtyFlags = -1L;
    public ShimmerCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root_) {
        // Ten views are mapped: index 0 is the root, and 1 to 9 go to the base constructor in its
        // declared order.
        this(bindingComponent, root_, ViewDataBinding.mapBindings(bindingComponent, root_, 10, sIncludes, sViewsWithIds));
    }
    private ShimmerCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root_,
                                    Object[] bindings) {
        // 1 matches the single local id, 0, that onFieldChange handles.
        super(bindingComponent, root_, 1
        , (AppCompatImageView) bindings[2], (View) bindings[9], (AppCompatImageView) bindings[3]
        , (ShimmerFrameLayout) bindings[4], (AppCompatImageView) bindings[6], (TextView) bindings[8]
        , (TextView) bindings[5], (View) bindings[1], (ShimmerFrameLayout) bindings[7]
        );
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.centerIcon.setTag(null);
        this.bottomDivider.setTag(null);
        this.leftIcon.setTag(null);
        this.leftShimmer.setTag(null);
        this.rightIcon.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        this.leftDivider.setTag(null);
        this.rightShimmer.setTag(null);
        setRootTag(root_);
        // The listener is created here, but it is attached to the root only in executeBindings() on the
        // invalidate-all pass.
        this.clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 73 sets the presenter and 98 sets the item; any other id returns false.
        if (73 == variableId) {
            setPresenter((MessageSelectListener) variable);
        }
        else if (98 == variableId) {
            setItem((MessageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(MessageSelectListener presenter) {
        // This sets 0x2, but executeBindings() reads no presenter. onPositionClick reads the field at click
        // time, so a new presenter takes effect without a rebind.
        this.item = presenter;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    public void setItem(MessageViewModel item) {
        // Moves observation to the new item at local id 0, so its later field-0 changes also raise
        // 0x1 through onChangeItem.
        updateRegistration(0, item);
        this.viewModel = item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((MessageViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(MessageViewModel item, int fieldId) {
        // Only fieldId 0 counts; any other id leaves the card as it is until the next pass.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared under the lock, so bits raised while the views are
            // written remain for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean itemNotRead = false;
        int itemHolderNoChannelSupport = 0;
        boolean itemMediaUrlValid = false;
        java.lang.String itemContent = null;
        java.lang.String itemMediaUrl = null;
        boolean itemNotReadMe = false;
        boolean itemLogoUrlInvalid = false;
        java.lang.String itemTitle = null;
        boolean itemLogoUrlValid = false;
        java.lang.String itemLogoUrl = null;
        MessageViewModel item = this.viewModel;

        if ((dirtyFlags & 0x5L) != 0) {
                boolean itemIsRead = false;
                boolean itemIsReadMe = false;
                MessageHolderModel itemHolder = null;

                // With a null item every value keeps its default: null strings, false flags and a
                // null holder. The card then counts as unread and not last of period, both URLs
                // are invalid and the holder is unseen, so the center icon and bottom divider show
                // and the title style gets true.
                if (item != null) {
                    // read item.isRead
                    itemIsRead = item.isSeen();
                    // read item.mediaUrl
                    itemMediaUrl = item.getMediaUrl1();
                    // read item.title
                    itemTitle = item.getModel().getTitle();
                    // read item.isReadMe
                    itemIsReadMe = item.isLastOfPeriod();
                    // read item.logoUrl
                    itemLogoUrl = item.getColorfulLogo();
                    // read item.holder
                    itemHolder = item.getModel();
                    // read item.content
                    itemContent = item.getDecodedText();
                }

                itemNotRead = !itemIsRead;
                // URLUtil.isValidUrl returns false for null or empty strings, so a missing URL
                // counts as invalid.
                itemMediaUrlValid = URLUtil.isValidUrl(itemMediaUrl);
                itemNotReadMe = !itemIsReadMe;
                itemLogoUrlValid = URLUtil.isValidUrl(itemLogoUrl);

                // seen becomes 0 or 1. A null holder counts as 0, which makes
                // itemHolderNoChannelSupport 1.
                int itemHolderChannelSupport = 0;
                if (itemHolder != null) {
                    // read item.holder.seen
                    itemHolderChannelSupport = itemHolder.getSeen() ? 1 : 0;
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    dirtyFlags |= itemHolderChannelSupport != 0 ? 0x10L : 0x8L;
                }
                // 1 when the holder is not seen, else 0
                itemHolderNoChannelSupport = itemHolderChannelSupport ^ 1;
                // The center icon is shown exactly when the logo URL fails this check.
                itemLogoUrlInvalid = !itemLogoUrlValid;
        }
        // Among the setters and change handlers, only invalidateAll() sets 0x4. The listener is therefore
        // attached on the full refresh and not on item changes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.root.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            ViewExtensionsKt2.showHide(this.centerIcon, itemLogoUrlInvalid);
            ViewExtensionsKt2.showHide(this.bottomDivider, itemNotReadMe);
            // The image load runs before setShimmering, so the shimmer check sees leftIcon's
            // drawable as it stands after the load call. The left shimmer is driven by a valid
            // logo URL together with whether the icon still has no drawable.
            ImageViewExtensionsKt.setLogoWithPlaceholder(this.leftIcon, itemLogoUrl, this.leftShimmer);

            ViewExtensionsKt.setShimmering(this.leftShimmer, itemLogoUrlValid, (this.leftIcon.getDrawable()) == (null));
            // The right icon is shown only for a valid media URL, and its image and shimmer follow
            // the same load-then-check order as the left side.
            ViewExtensionsKt2.showHide(this.rightIcon, itemMediaUrlValid);
            ImageViewExtensionsKt.setLogoWithPlaceholder(this.rightIcon, itemMediaUrl, this.rightShimmer);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, itemContent);
            // The style flag is true when the holder is not seen or is null. Example: getSeen()
            // true gives 1, and 1 ^ 1 = 0, so false is passed.
            TextViewExtensionsKt.setTextStyle(this.titleText, itemHolderNoChannelSupport != 0);
            TextViewExtensionsKt.setEmojiText(this.titleText, itemTitle);
            // The left divider is given itemNotRead, which is true when isSeen() returned false or
            // the item is null.
            ViewExtensionsKt2.makeVisibleInvisible(this.leftDivider, itemNotRead);
            ViewExtensionsKt.setShimmering(this.rightShimmer, itemMediaUrlValid, (this.rightIcon.getDrawable()) == (null));
        }
    }
    /**
     * The index and view arguments are not read. Nothing happens unless both presenter and item
     * are set, and then the presenter gets the item's record id.
     */
    @Override
    public final void onPositionClick(int index, View view) {
        MessageViewModel item = this.viewModel;
        MessageSelectListener presenter = this.item;

        boolean presenterNotNull = false;
        boolean itemNotNull = false;

        presenterNotNull = (presenter) != (null);
        itemNotNull = (item) != (null);

        if (presenterNotNull) {
            if (itemNotNull) {



                presenter.onMessageSelected(item.getRecordId()
);
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): presenter
        flag 2 (0x4L): invalidate all
        flag 3 (0x8L): !item.holder.seen
        flag 4 (0x10L): item.holder.seen
    flag mapping end*/
}

/*
 * Binds an AdvantageRowItem into a card with a title, an icon, a subtitle and a value view, and
 * turns taps on the card into a callback that carries the item's underlying model. Setters store
 * the item or the handler, set bits in mDirtyFlags and ask for a rebind. executeBindings later
 * reads and clears those bits and pushes only the affected values into the views. The item is
 * observed in slot 0, so a change notification from it sets bit 0x1 and refreshes the texts. The
 * handler is read only when a click arrives.
 */
package be.pelvitra.application.binding;

public class CardItemBinding extends be.pelvitra.application.binding.ImageTextBinding implements be.pelvitra.application.click.PositionClickListener.PositionClickCallback {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public CardItemBinding(@androidx.annotation.NonNull final androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull final android.view.View root) {
        // mapBindings collects the layout's five tagged views into an array: index 0 is the
        // CardView root and 1 to 4 are the image and text views that the private constructor
        // unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CardItemBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root_view, java.lang.Object[] parameters) {
        // The 1 reserves one observable slot, which matches the single updateRegistration(0, ...)
        // in setCardItemModel.
        super(bindingComponent, root_view, 1
                , (android.widget.TextView) parameters[4], (android.widget.ImageView) parameters[1], (android.widget.TextView) parameters[2], (android.widget.TextView) parameters[3]
        );
        // Clearing the tags that mapBindings used to find the views frees them, and setRootTag
        // then marks the root so this binding can be found from it.
        this.titleText.setTag(null);
        this.iconImage.setTag(null);
        this.subtitleText.setTag(null);
        this.valueText.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) parameters[0];
        this.cardView.setTag(null);
        setRootTag(root_view);
        // The listener is created once here and attached to the card in executeBindings only when
        // bit 0x4 is set.
        this.clickListener = new be.pelvitra.application.click.PositionClickListener(this, 1);
        // Sets bit 0x4, so the first executeBindings both fills every view and attaches the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone already falls inside both the 0x5
                // text mask and the 0x4 listener check.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a setter, an observed change or invalidateAll, means
            // executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered observable, so any other slot id returns false.
                return onChangeCardItemModel((be.pelvitra.application.lotteryclub.AdvantageRowItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCardItemModel(be.pelvitra.application.lotteryclub.AdvantageRowItem CardItemModel, int fieldId) {
        // Only field id 0 marks the row dirty; any other property id returns false and causes no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 100 selects the item and 97 the handler; any other id leaves state untouched
        // and returns false so the caller knows the variable is not bound here.
        if (100 == variableId) {
            setCardItemModel((be.pelvitra.application.lotteryclub.AdvantageRowItem) variable);
        }
        else if (97 == variableId) {
            setClickHandler((be.pelvitra.application.lotteryclub.AdvantageRowCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickHandler(@androidx.annotation.Nullable be.pelvitra.application.lotteryclub.AdvantageRowCallback ClickHandler) {
        // Bit 0x2 is set, but no mask in executeBindings tests it, because onPositionClick reads
        // this field directly at click time.
        this.secondaryViewModel = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }
    public void setCardItemModel(@androidx.annotation.Nullable be.pelvitra.application.lotteryclub.AdvantageRowItem CardItemModel) {
        // Moves the slot 0 listener from any previous item to this one, or only unregisters it
        // when the item is null, so only the current item's changes dirty the row.
        updateRegistration(0, CardItemModel);
        this.primaryViewModel = CardItemModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
    }

    /**
     * Does nothing unless both the item and the handler are set. getModel() is cast to
     * WelraDorAdvantage, so an item holding another model type throws ClassCastException here.
     */
    @Override
    public final void onPositionClick(int position, android.view.View _view) {
        // Each field is read once, so the null check and the call use the same objects even if a
        // setter replaces them in between.
        be.pelvitra.application.mvvm.BaseObservableModel primaryViewModel = this.primaryViewModel;
        be.pelvitra.application.lotteryclub.AdvantageRowCallback secondaryViewModel = this.secondaryViewModel;

        if ((secondaryViewModel != null) && (primaryViewModel != null)) {
            app.welrador.contest.WelraDorAdvantage bindGetModel2 = null;

            bindGetModel2 = (app.welrador.contest.WelraDorAdvantage) primaryViewModel.getModel();

            secondaryViewModel.onAdvantageClicked(bindGetModel2);
        }
    }
    @Override
    protected void executeBindings() {
        // The flags are snapshotted and cleared under the lock, so changes that arrive during
        // binding set fresh bits and schedule another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        be.pelvitra.application.lotteryclub.AdvantageRowItem cardItemModel = primaryViewModel;
        java.lang.String cardItemModelFootnote = null;
        java.lang.String cardItemModelSubtitle = null;
        java.lang.String cardItemModelTitle = null;
        java.lang.String cardItemModelDescription = null;

        // 0x5 combines the item bit and the full-refresh bit. For example, after only
        // setClickHandler the flags are 0x2, 0x2 & 0x5 is 0, and no view is touched. With a null
        // item every string stays null and the views are set from nulls.
        if ((dirtyFlags & 0x5L) != 0) {



                if (cardItemModel != null) {
                    // Go by the getter calls, not the local names: getTitle reaches titleText,
                    // getSubtitle reaches the icon as its logo source, getDescription reaches
                    // subtitleText and getFootnote reaches valueText.
                    cardItemModelFootnote = cardItemModel.getDescription();
                    cardItemModelSubtitle = cardItemModel.getSubtitle();
                    cardItemModelTitle = cardItemModel.getFootnote();
                    cardItemModelDescription = cardItemModel.getTitle();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            be.pelvitra.application.opening.TextViewExtensionsKt.setTextIfNotEmpty(this.titleText, cardItemModelDescription);
            be.pelvitra.application.opening.ImageViewExtensionsKt.setLogo(this.iconImage, cardItemModelSubtitle, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, cardItemModelFootnote);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, cardItemModelTitle);
        }
        // The listener is attached only on a full refresh and stays on the card across ordinary
        // item updates.
        if ((dirtyFlags & 0x4L) != 0) {

            this.cardView.setOnClickListener(clickListener);
        }
    }
    private final android.view.View.OnClickListener clickListener;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @androidx.annotation.NonNull
    private final androidx.cardview.widget.CardView cardView;

}

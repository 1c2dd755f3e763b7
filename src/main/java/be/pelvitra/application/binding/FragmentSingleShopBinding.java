/*
 * Binds a StoreDetailViewModel to a single-shop screen, where each LiveData getter on the model
 * feeds one TextView's text or visibility, and the shop status also drives setPosStatus on the
 * status-text view. The model is observed as local field 8, and the LiveData are observed as local
 * fields 0–7 and 9–11. A change in any of them sets its own bit in mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears those bits, re-reads only the LiveData whose mask
 * matches, re-points each observer at the model's current LiveData, and writes the fresh values
 * into the dependent views.
 */
package be.pelvitra.application.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import be.appsolution.pelvitra.R;
import be.pelvitra.application.app.customviews.FixedDrawableStartButton;
import be.pelvitra.application.app.customviews.GameInSpotlightView;
import be.pelvitra.application.opening.StoreStatus;
import be.pelvitra.application.opening.TextViewExtensionsKt;
import be.pelvitra.application.opening.ViewExtensionsKt;
import be.pelvitra.application.permission.request.StoreDetailViewModel;
import be.pelvitra.application.opening.ViewExtensionsKt2;

public class FragmentSingleShopBinding extends TicketDetailBinding {

    /**
     * No included layouts, so mapBindings has no include slots to fill here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-only views go to fixed slots 9–14, and slots 0–8 are filled from the layout's binding
     * tags, which together make up the 15 slots requested in the public constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.fragment_single_shop_barrier, 9);
        sViewsWithIds.put(R.id.fragment_single_shop_site, 10);
        sViewsWithIds.put(R.id.fragment_single_shop_divider, 11);
        sViewsWithIds.put(R.id.fragment_single_shop_grey_layout, 12);
        sViewsWithIds.put(R.id.fragment_single_shop_working_days_rv, 13);
        sViewsWithIds.put(R.id.fragment_single_shop_game, 14);
    }
    // views
    private final ScrollView shopScrollView;
    /**
     * Holds bindings[8], and its only binding is the text from getOpeningHoursTitle().
     */
    private final TextView pageTitle;

    // one bit per observed field, 0x1000 forces a full rebind
    private long mDirtyFlags = -1L;
    /**
     * mapBindings walks the inflated tree once and returns a 15-slot array indexed by the tag
     * numbers and sViewsWithIds, which the private constructor then casts into fields.
     */
    public FragmentSingleShopBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentSingleShopBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 12 passed to super is the count of observable local fields, matching localFieldId
        // 0–11 in onFieldChange. The casts are positional, so they must follow the order of the
        // base constructor's view parameters.
        super(bindingComponent, root, 12
            , (TextView) bindings[4]
            , (Barrier) bindings[9]
            , (TextView) bindings[5]
            , (FixedDrawableStartButton) bindings[7]
            , (View) bindings[11]
            , (TextView) bindings[6]
            , (GameInSpotlightView) bindings[14]
            , (LinearLayout) bindings[12]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[10]
            , (RecyclerView) bindings[13]
            , (TextView) bindings[2]
            );
        // These tags only served mapBindings to locate the views, so they are cleared once the
        // references are held.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.button.setTag(null);
        this.priceText.setTag(null);
        this.labelText.setTag(null);
        this.valueText.setTag(null);
        this.hintText.setTag(null);
        this.shopScrollView = (ScrollView) bindings[0];
        this.shopScrollView.setTag(null);
        this.pageTitle = (TextView) bindings[8];
        this.pageTitle.setTag(null);
        // invalidateAll comes last so that the first pass runs after every view field is assigned,
        // and it binds all values.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the writers use, so a bit set on another thread is seen. Any
        // nonzero value, including the initial full-rebind bit, means executeBindings has not yet
        // consumed it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs because 0x1000 is contained in every mask in
                // executeBindings, so it already covers any single bits being overwritten.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration, and
        // slot n marks bit 1 << n (for example, slot 9, the status, sets 0x200). An unknown slot
        // returns false and nothing is rebound.
        switch (localFieldId) {
            case 0 :
                return onChangeModelActionText((LiveData<String>) object, fieldId);
            case 1 :
                return onChangeModelFooterText((LiveData<String>) object, fieldId);
            case 2 :
                return onChangeModelPriceText((LiveData<String>) object, fieldId);
            case 3 :
                return onChangeModelSubtitleText((LiveData<String>) object, fieldId);
            case 4 :
                return onChangeModelLabelText((LiveData<String>) object, fieldId);
            case 5 :
                return onChangeModelTitleText((LiveData<String>) object, fieldId);
            case 6 :
                return onChangeModelSubtitleVisible((LiveData<Boolean>) object, fieldId);
            case 7 :
                return onChangeModelPageTitle((LiveData<String>) object, fieldId);
            case 8 :
                return onChangeModel((StoreDetailViewModel) object, fieldId);
            case 9 :
                return onChangeModelStatus((LiveData<StoreStatus>) object, fieldId);
            case 10 :
                return onChangeModelValueText((LiveData<String>) object, fieldId);
            case 11 :
                return onChangeModelPriceVisible((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 counts as a change, and any other id returns false without touching the
     * flags. Every handler below follows the same pattern and owns one bit.
     */
    private boolean onChangeModelActionText(LiveData<String> Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelFooterText(LiveData<String> Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPriceText(LiveData<String> Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSubtitleText(LiveData<String> Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelLabelText(LiveData<String> Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTitleText(LiveData<String> Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSubtitleVisible(LiveData<Boolean> Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPageTitle(LiveData<String> Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModel(StoreDetailViewModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelStatus(LiveData<StoreStatus> Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11 owns 0x800 and slot 10 owns 0x400, so these two handlers appear out of slot order
     * but still follow bit = 1 << slot.
     */
    private boolean onChangeModelPriceVisible(LiveData<Boolean> Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelValueText(LiveData<String> Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 116 is the only variable id this binding accepts, and it routes to setModel. Every other
        // id returns false.
        if (116 == variableId) {
            setModel((StoreDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(StoreDetailViewModel Model) {
        // Registers the model itself as slot 8 before storing it, so the model's own change
        // notifications reach onChangeModel.
        updateRegistration(8, Model);
        this.mViewModel = Model;
        synchronized(this) {
            // 0x100 is part of every dependency mask (for example 0x1101 and 0x1300), so a new
            // model makes executeBindings re-fetch and re-register all eleven LiveData.
            mDirtyFlags |= 0x100L;
        }
        // Announces that variable 116 changed and then schedules executeBindings rather than
        // binding immediately.
        notifyPropertyChanged(116);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Takes the pending bits and clears them in one locked step. A change that arrives while
        // this method runs sets a new bit and causes another pass, so it is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals default to null or false, but each is written to a view only under the same
        // mask that computed it, so a skipped group never blanks its view.
        StoreDetailViewModel model = this.mViewModel;
        String actionTextValue = null;
        String footerTextValue = null;
        String priceTextValue = null;
        String subtitleTextValue = null;
        String labelTextValue = null;
        String titleTextValue = null;
        boolean subtitleVisible = false;
        String pageTitleValue = null;
        StoreStatus status = null;
        String valueTextValue = null;
        boolean priceVisible = false;

        // 0x1fff spans all thirteen bits (slots 0–11 plus 0x1000), so the reads are skipped only
        // when nothing is dirty.
        if ((dirtyFlags & 0x1fffL) != 0) {


            // Each mask is the slot's own bit plus 0x100 (model replaced) and 0x1000 (full pass).
            // For example, if only the route label emits, dirtyFlags is 0x1, which matches 0x1101
            // here while every other group tests zero and is skipped.
            if (((dirtyFlags & 0x1101L) != 0)) {
                    LiveData<String> actionText = null;
                    if (model != null) {
                        actionText = model.getRouteLabel();
                    }
                    // Re-points slot 0 at the LiveData the current model returns. With a null
                    // model, null is passed and slot 0 has nothing to observe.
                    updateLiveDataRegistration(0, actionText);


                    // getValue() is still null until the LiveData is first set, and in that case
                    // setText receives null.
                    if (actionText != null) {
                        actionTextValue = actionText.getValue();
                    }
            }
            if (((dirtyFlags & 0x1102L) != 0)) {
                    LiveData<String> footerText = null;
                    if (model != null) {
                        footerText = model.getShopAddress();
                    }
                    updateLiveDataRegistration(1, footerText);


                    if (footerText != null) {
                        footerTextValue = footerText.getValue();
                    }
            }
            if (((dirtyFlags & 0x1104L) != 0)) {
                    LiveData<String> priceText = null;
                    if (model != null) {
                        priceText = model.getShopEmail();
                    }
                    updateLiveDataRegistration(2, priceText);


                    if (priceText != null) {
                        priceTextValue = priceText.getValue();
                    }
            }
            if (((dirtyFlags & 0x1108L) != 0)) {
                    LiveData<String> subtitleText = null;
                    if (model != null) {
                        subtitleText = model.getShopPhone();
                    }
                    updateLiveDataRegistration(3, subtitleText);


                    if (subtitleText != null) {
                        subtitleTextValue = subtitleText.getValue();
                    }
            }
            if (((dirtyFlags & 0x1110L) != 0)) {
                    LiveData<String> labelText = null;
                    if (model != null) {
                        labelText = model.getShopHours();
                    }
                    updateLiveDataRegistration(4, labelText);


                    if (labelText != null) {
                        labelTextValue = labelText.getValue();
                    }
            }
            if (((dirtyFlags & 0x1120L) != 0)) {
                    LiveData<String> titleText = null;
                    if (model != null) {
                        titleText = model.getShopName();
                    }
                    updateLiveDataRegistration(5, titleText);


                    if (titleText != null) {
                        titleTextValue = titleText.getValue();
                    }
            }
            if (((dirtyFlags & 0x1140L) != 0)) {
                    LiveData<Boolean> subtitleVisibleData = null;
                    if (model != null) {
                        subtitleVisibleData = model.getHasPhone();
                    }
                    updateLiveDataRegistration(6, subtitleVisibleData);


                    // safeUnbox maps a null Boolean to false, so a missing model or an unset
                    // LiveData passes false to showHide.
                    subtitleVisible = ViewDataBinding.safeUnbox(subtitleVisibleData != null ? subtitleVisibleData.getValue() : null);
            }
            if (((dirtyFlags & 0x1180L) != 0)) {
                    LiveData<String> pageTitleData = null;
                    if (model != null) {
                        pageTitleData = model.getOpeningHoursTitle();
                    }
                    updateLiveDataRegistration(7, pageTitleData);


                    if (pageTitleData != null) {
                        pageTitleValue = pageTitleData.getValue();
                    }
            }
            // The status uses slot 9 (0x200) and feeds setPosStatus on the same view whose text
            // comes from slot 10 (0x400), so each source can update that view independently.
            if (((dirtyFlags & 0x1300L) != 0)) {
                    LiveData<StoreStatus> statusData = null;
                    if (model != null) {
                        statusData = model.getShopStatus();
                    }
                    updateLiveDataRegistration(9, statusData);


                    if (statusData != null) {
                        status = statusData.getValue();
                    }
            }
            if (((dirtyFlags & 0x1500L) != 0)) {
                    LiveData<String> valueText = null;
                    if (model != null) {
                        valueText = model.getStatusText();
                    }
                    updateLiveDataRegistration(10, valueText);


                    if (valueText != null) {
                        valueTextValue = valueText.getValue();
                    }
            }
            if (((dirtyFlags & 0x1900L) != 0)) {
                    LiveData<Boolean> priceVisibleData = null;
                    if (model != null) {
                        priceVisibleData = model.getHasEmail();
                    }
                    updateLiveDataRegistration(11, priceVisibleData);


                    // Like the phone flag, a null model or an unset hasEmail LiveData ends up as
                    // false here.
                    priceVisible = ViewDataBinding.safeUnbox(priceVisibleData != null ? priceVisibleData.getValue() : null);
            }
        }
        // The apply phase repeats each read mask, so a view is touched only when its source was
        // re-read in this pass.
        if ((dirtyFlags & 0x1120L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, titleTextValue);
        }
        if ((dirtyFlags & 0x1140L) != 0) {

            ViewExtensionsKt2.showHide(this.subtitleText, subtitleVisible);
        }
        if ((dirtyFlags & 0x1108L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleText, subtitleTextValue);
        }
        if ((dirtyFlags & 0x1101L) != 0) {

            TextViewBindingAdapter.setText(this.button, actionTextValue);
        }
        if ((dirtyFlags & 0x1900L) != 0) {

            ViewExtensionsKt2.showHide(this.priceText, priceVisible);
        }
        if ((dirtyFlags & 0x1104L) != 0) {

            TextViewBindingAdapter.setText(this.priceText, priceTextValue);
        }
        if ((dirtyFlags & 0x1110L) != 0) {

            TextViewBindingAdapter.setText(this.labelText, labelTextValue);
        }
        if ((dirtyFlags & 0x1500L) != 0) {

            TextViewBindingAdapter.setText(this.valueText, valueTextValue);
        }
        // When both the status and status-text groups are dirty, setText has already run on this
        // view before setPosStatus.
        if ((dirtyFlags & 0x1300L) != 0) {

            TextViewExtensionsKt.setPosStatus(this.valueText, status);
        }
        if ((dirtyFlags & 0x1102L) != 0) {

            TextViewBindingAdapter.setText(this.hintText, footerTextValue);
        }
        if ((dirtyFlags & 0x1180L) != 0) {

            TextViewBindingAdapter.setText(this.pageTitle, pageTitleValue);
        }
    }
}

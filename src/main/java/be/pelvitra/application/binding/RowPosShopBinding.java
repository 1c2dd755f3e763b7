/*
 * Binds one shop row: copies texts, schedule status, margins, width and background from a
 * ShopItemViewModel onto the row's views, and routes taps on three of them to a ShopItemListener.
 * Setters and observable-property callbacks only OR bits into mDirtyFlags and request a rebind;
 * executeBindings later snapshots and clears those bits, then re-reads just the getters and
 * re-runs just the view setters whose mask overlaps them. Bit 0x20 comes from invalidateAll and
 * forces everything, including the click-listener wiring. Taps read the current listener and row
 * model at tap time, so both must be set before a tap does anything.
 */
package be.pelvitra.application.binding;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import be.pelvitra.application.opening.StoreStatus;
import be.pelvitra.application.opening.TextViewExtensionsKt;
import be.pelvitra.application.opening.ViewExtensionsKt;
import be.pelvitra.application.opening.ViewExtensionsKt2;
import be.pelvitra.application.shop.ShopItemListener;
import be.pelvitra.application.shop.ShopItemViewModel;
import be.pelvitra.application.click.PositionClickListener;

public class RowPosShopBinding extends SummaryBinding
implements PositionClickListener.PositionClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Root ConstraintLayout of the row; it receives the background, width, both margins and the
     * row-wide click listener.
     */
    private final ConstraintLayout mboundView0;

    /**
     * The three click listeners all call back into this object; the integer each was built with is
     * the sourceId that onPositionClick switches on.
     */
    private final View.OnClickListener mCallback13;

    private final View.OnClickListener mCallback11;

    private final View.OnClickListener mCallback12;
    /**
     * Pending-change bitmask: 0x1 row model, 0x2 listener, 0x4, 0x8 and 0x10 single model
     * properties, 0x20 full invalidate. It starts at -1, but the constructor's invalidateAll
     * resets it to 0x20.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Views without binding expressions are found by id instead of by binding tag; slots 7, 8
        // and 9 are the next button and the two barriers handed to the super constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(be.appsolution.pelvitra.R.id.row_pos_shop_btn_next, 7);
        sViewsWithIds.put(be.appsolution.pelvitra.R.id.row_pos_barrier, 8);
        sViewsWithIds.put(be.appsolution.pelvitra.R.id.row_pos_bottom_actions_barrier, 9);
    }

    public RowPosShopBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and fills 10 slots: 0 to 6 found by binding tags, 7
        // to 9 by the ids mapped above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private RowPosShopBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // The slot order here must match the super constructor's parameter order; slot 0, the
        // root, is kept locally instead.
        super(bindingComponent, root, 1, (Barrier) objects[8], (Barrier) objects[9], (TextView) objects[5],
                (ImageButton) objects[7], (TextView) objects[3], (TextView) objects[6], (TextView) objects[1],
                (TextView) objects[4], (TextView) objects[2]);
        mboundView0 = (ConstraintLayout) objects[0];
        // Clears the tags mapBindings used to locate these views; setRootTag then ties the root
        // back to this binding.
        mboundView0.setTag(null);
        titleText.setTag(null);
        valueText.setTag(null);
        labelText.setTag(null);
        hintText.setTag(null);
        amountText.setTag(null);
        totalText.setTag(null);
        setRootTag(root);
        // Source ids: 1 for a tap on the whole row, 2 for valueText, 3 for labelText, as attached
        // in executeBindings.
        mCallback13 = new PositionClickListener(this, 2);
        mCallback11 = new PositionClickListener(this, 3);
        mCallback12 = new PositionClickListener(this, 1);
        // Marks everything dirty so the first executeBindings sets every view and attaches the
        // click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is part of every mask executeBindings tests (61, 49, 37, 41, 33 and 32), so a
            // full invalidate reruns all of it.
            mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is watched, which is the row model registered in setRowModel.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModel((ShopItemViewModel) object, fieldId);
    }

    private boolean onChangeViewModel(ShopItemViewModel viewmodel, int fieldId) {
        // fieldId 0 sets the same bit as setRowModel, so it reruns every model-driven block; the
        // three specific ids below set narrower bits.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1;
                return true;
            }
        } else if (fieldId == 70) {
            synchronized (this) {
                mDirtyFlags |= 0x4;
                return true;
            }
        } else if (fieldId == 72) {
            synchronized (this) {
                mDirtyFlags |= 0x8;
                return true;
            }
        } else if (fieldId == 47) {
            synchronized (this) {
                mDirtyFlags |= 0x10;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;

        // Id 68 installs the listener and id 110 installs the row model; any other id returns
        // false and changes nothing.
        if (68 == variableId) {
            setPosShopModel((ShopItemListener) variable);
        } else {
            if (110 != variableId) {
                handled = false;
            } else {
                setRowModel((ShopItemViewModel) variable);
            }
        }
        return handled;
    }

    public void setPosShopModel(ShopItemListener ShopItemListenerModel) {
        this.itemModel = ShopItemListenerModel;
        synchronized (this) {
            // The listener is stored without observer registration, and its bit 0x2 matches no
            // mask in executeBindings, so no view is rebound; taps still use the new listener
            // because onPositionClick reads itemModel each time.
            mDirtyFlags |= 0x2;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    public void setRowModel(ShopItemViewModel ShopItemViewModel) {
        // Registering in local field 0 drops any previously observed model, so only this model's
        // property changes reach onFieldChange.
        updateRegistration(0, ShopItemViewModel);
        headerModel = ShopItemViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }

    /**
     * Dispatches a tap by source id; each branch does nothing unless both the listener and the row
     * model are non-null at the moment of the tap.
     */
    @Override
    public final void onPositionClick(int sourceId, View view) {
        ShopItemListener CallbackCase;
        ShopItemViewModel PosShopModel;
        boolean posSelection = false;
        switch (sourceId) {
            case 1:
                CallbackCase = this.itemModel;
                PosShopModel = headerModel;
                if ((CallbackCase != null ? 1 : 0) != 0) {
                    posSelection = PosShopModel != null ? true : false;
                }
                if (posSelection) {
                    // A row tap passes the model's shop data.
                    CallbackCase.onShopSelected(PosShopModel.getShopData());
                }
                break;
            case 2:
                CallbackCase = this.itemModel;
                PosShopModel = headerModel;
                if ((CallbackCase != null ? 1 : 0) != 0) {
                    posSelection = PosShopModel != null ? true : false;
                }
                if (posSelection) {
                    // A valueText tap passes getSubtitle to onPhoneSelected.
                    CallbackCase.onPhoneSelected(PosShopModel.getSubtitle());
                }
                break;
            case 3:
                CallbackCase = this.itemModel;
                PosShopModel = headerModel;
                if ((CallbackCase != null ? 1 : 0) != 0) {
                    posSelection = PosShopModel != null ? true : false;
                }
                if (posSelection) {
                    // A labelText tap passes the shop latitude and longitude first, then the
                    // model's other latitude and longitude, in that order.
                    CallbackCase.onCoordinatesChanged(PosShopModel.getShopLatitude(), PosShopModel.getShopLongitude(), PosShopModel.getLatitude(), PosShopModel.getLongitude());
                }
                break;
        }
    }

    @Override
    protected void executeBindings() {
        long firsIsSelected;
        String FirssSelected = null;
        StoreStatus selected = null;
        String firec = null;
        String str = null;
        boolean liteMode;
        float dimension = 0.0f;
        int hasMatchParentWidth;
        boolean lastIsSelected;
        String unclaimedTotalFormatted = null;
        String totalFormatted = null;
        boolean hasEndMargin;
        String amount = null;
        float hasMatchParentWidth2 = 0.0f;
        float bottom = 0.0f;
        boolean hasEndMargin2 = false;
        Drawable drawable = null;
        synchronized (this) {
            // Snapshot and clear under the lock, so changes made during this pass set fresh bits
            // and cause another pass instead of being lost.
            firsIsSelected = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean playModeDescription = false;
        boolean colorId = false;
        // When the row model is null, the texts and status become null and the flags false, so the
        // margins use the no-margin dimension and the background uses pos_list_background.
        ShopItemViewModel modeBackground = headerModel;
        // 61 is 0x20 plus all model bits (0x1, 0x4, 0x8, 0x10); when only 0x2 is set, no getter
        // runs.
        if ((61 & firsIsSelected) != 0) {
            // Example: a change to the property mapped to 0x10 gives flags 16; 16 & 49 is nonzero,
            // while 16 & 37, 16 & 41 and 16 & 33 are all 0, so only getHasDescription is read.
            if ((49 & firsIsSelected) != 0) {
                if (modeBackground != null) {
                    colorId = modeBackground.getHasDescription();
                }
                playModeDescription = colorId;
            }
            if ((37 & firsIsSelected) != 0) {
                if (modeBackground != null) {
                    liteMode = modeBackground.getMapsVariant();
                } else {
                    liteMode = false;
                }
                if ((37 & firsIsSelected) != 0) {
                    firsIsSelected |= liteMode ? 128 : 64;
                }
                // A true maps variant picks results_carg_background, otherwise
                // pos_list_background; the drawable is loaded with the root's context.
                hasMatchParentWidth = liteMode ? be.appsolution.pelvitra.R.drawable.results_carg_background : be.appsolution.pelvitra.R.drawable.pos_list_background;
                drawable = AppCompatResources.getDrawable(mboundView0.getContext(), hasMatchParentWidth);
            }
            if ((41 & firsIsSelected) != 0) {
                if (modeBackground != null) {
                    hasEndMargin2 = modeBackground.getHasMatchParentWidth();
                } else {
                    hasEndMargin2 = false;
                }
            }
            // Everything else depends only on model replacement or a full invalidate (33 = 0x20 |
            // 0x1).
            if ((firsIsSelected & 33) != 0) {
                if (modeBackground != null) {
                    str = modeBackground.getName();
                    selected = modeBackground.getTodaySchedule();
                    lastIsSelected = modeBackground.getHasEndMargin();
                    FirssSelected = modeBackground.getRouteLabel();
                    unclaimedTotalFormatted = modeBackground.getCallLabel();
                    totalFormatted = modeBackground.getFormattedAddress();
                    firec = modeBackground.getOpeningHoursForToday();
                    hasEndMargin = modeBackground.getHasStartMargin();
                    amount = modeBackground.getTodayScheduleText();
                } else {
                    hasEndMargin = false;
                    lastIsSelected = false;
                    str = null;
                    selected = null;
                    FirssSelected = null;
                    unclaimedTotalFormatted = null;
                    totalFormatted = null;
                    firec = null;
                    amount = null;
                }
                if ((firsIsSelected & 33) != 0) {
                    firsIsSelected |= lastIsSelected ? 8192 : 4096;
                }
                if ((firsIsSelected & 33) != 0) {
                    firsIsSelected |= hasEndMargin ? 512 : 256;
                    firsIsSelected |= hasEndMargin ? 2048 : 1024;
                }
                // The root end margin follows getHasEndMargin, held in lastIsSelected:
                // row_pos_shop_store_margin_start when true, row_pos_shop_store_no_margin when
                // false.
                hasMatchParentWidth2 = lastIsSelected
                        ? mboundView0.getResources().getDimension(be.appsolution.pelvitra.R.dimen.row_pos_shop_store_margin_start)
                        : mboundView0.getResources().getDimension(be.appsolution.pelvitra.R.dimen.row_pos_shop_store_no_margin);
                Resources amountMarginBottom = amountText.getResources();
                // amountText's start margin follows getHasStartMargin, held in hasEndMargin, using
                // the top-divider start dimension or the no-margin one read from amountText's
                // resources.
                dimension = hasEndMargin
                        ? amountMarginBottom.getDimension(be.appsolution.pelvitra.R.dimen.row_pos_shop_top_divider_margin_start)
                        : amountMarginBottom.getDimension(be.appsolution.pelvitra.R.dimen.row_pos_shop_store_no_margin);
                Resources resources = mboundView0.getResources();
                // The root start margin also follows getHasStartMargin, using the same two store
                // dimensions as the end margin.
                bottom = hasEndMargin
                        ? resources.getDimension(be.appsolution.pelvitra.R.dimen.row_pos_shop_store_margin_start)
                        : resources.getDimension(be.appsolution.pelvitra.R.dimen.row_pos_shop_store_no_margin);
            }
        }
        boolean displayViewsMarginStart = hasEndMargin2;
        // Each apply block tests the same mask as the block that computed its value, so a value
        // still at its default is never pushed by a narrower change.
        if ((37 & firsIsSelected) != 0) {
            ViewBindingAdapter.setBackground(mboundView0, drawable);
        }
        // Listeners are attached only when bit 0x20 is set; the three listener objects are final,
        // so other passes need not reattach them.
        if ((32 & firsIsSelected) != 0) {
            this.mboundView0.setOnClickListener(mCallback12);
            valueText.setOnClickListener(mCallback13);
            labelText.setOnClickListener(mCallback11);
        }
        if ((41 & firsIsSelected) != 0) {
            // The root width follows getHasMatchParentWidth; a null model counts as false.
            ViewExtensionsKt.setViewHolderWidth(mboundView0, displayViewsMarginStart);
        }
        if ((33 & firsIsSelected) != 0) {
            ViewExtensionsKt2.setMarginEnd(mboundView0, hasMatchParentWidth2);
            ViewExtensionsKt2.setMarginStart(mboundView0, bottom);
            TextViewBindingAdapter.setText(titleText, totalFormatted);
            TextViewBindingAdapter.setText(valueText, unclaimedTotalFormatted);
            TextViewBindingAdapter.setText(labelText, FirssSelected);
            TextViewBindingAdapter.setText(hintText, amount);
            // hintText gets both the schedule text and, through setPosStatus, the StoreStatus from
            // getTodaySchedule.
            TextViewExtensionsKt.setPosStatus(hintText, selected);
            TextViewBindingAdapter.setText(amountText, str);
            ViewExtensionsKt2.setMarginStart(amountText, dimension);
            TextViewBindingAdapter.setText(totalText, firec);
        }
        if ((firsIsSelected & 49) != 0) {
            // valueText visibility follows getHasDescription through makeVisibleInvisible; a null
            // model counts as false.
            ViewExtensionsKt2.makeVisibleInvisible(valueText, playModeDescription);
        }
    }
}

/*
 * Binds a scrolling card layout to a view model whose getters return LiveData values. setCard()
 * stores and registers the model, each change handler ORs one bit into mDirtyFlags, and
 * executeBindings() takes and clears those bits under the lock. It then re-reads and re-registers
 * only the LiveData whose masks match, and writes the results into text, image and visibility
 * setters. The model bit 0x2 and the full-rebind bit 0x20000 are part of every per-value mask, so
 * either one refreshes every value. The included loading layout is kept in step through
 * invalidateAll(), hasPendingBindings() and setLifecycleOwner(), and executeBindings() ends by
 * running its bindings.
 */
package be.pelvitra.application.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import be.appsolution.pelvitra.R;
import be.pelvitra.application.lotteryclub.LotteryClubViewModel;
import be.pelvitra.application.opening.ImageViewExtensionsKt;
import be.pelvitra.application.opening.TextViewExtensionsKt;
import be.pelvitra.application.opening.ViewExtensionsKt2;

/**
 * Binds the card screen to a LotteryClubViewModel. Each observed LiveData owns one bit in
 * mDirtyFlags, and executeBindings() only touches the views whose bits are set.
 */
public class CardBindingImpl extends ResultDetailBinding  {

    /**
     * Says which slot holds an include and which layout it inflates: the view at index 1
     * (cardLayout) contains one include, whose binding is placed at index 19.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // 26 is the total number of view slots, indices 0 to 25; it must equal the count passed to
        // mapBindings() in the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        sIncludes.setIncludes(
            1, new String[] {"list_loading_layout_fading"}, new int[] {19}, new int[] {R.layout.list_loading_layout_fading});
        // These views have ids but no expressions, so executeBindings() never sets them. Their indices must
        // match the casts passed to the super constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_barcode_image, 20);
        sViewsWithIds.put(R.id.card_barcode_number, 21);
        sViewsWithIds.put(R.id.card_zoom, 22);
        sViewsWithIds.put(R.id.card_logo_guidline, 23);
        sViewsWithIds.put(R.id.card_barcode_start_guideline, 24);
        sViewsWithIds.put(R.id.card_barcode_end_guideline, 25);
    }
    /**
     * Index 0 is the root scroll view; the super constructor does not take it, so it is cast and
     * kept here.
     */
    private final androidx.core.widget.NestedScrollView scrollView;
    /**
     * Index 1 is the view that holds the include at index 19.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout cardLayout;

    /**
     * mapBindings() walks the inflated view tree and returns an array of 26 views, placed by
     * layout tag or by the id table above, which the private constructor then casts into typed
     * fields.
     */
    public CardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    /**
     * The 17 passed to super is the number of local field ids, 0 to 16, which onFieldChange()
     * switches on.
     */
    private CardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 17
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[25]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (androidx.constraintlayout.widget.Guideline) bindings[24]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[23]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[22]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (be.pelvitra.application.binding.LoadingLayoutBinding) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.view.View) bindings[7]
            , (android.widget.Button) bindings[15]
            );
        // Clears the layout tag that mapBindings() read to put this view in its slot.
        this.recyclerView.setTag(null);
        this.titleText.setTag(null);
        this.valueText.setTag(null);
        this.valueIcon.setTag(null);
        this.labelText.setTag(null);
        this.cardView.setTag(null);
        this.cardIcon.setTag(null);
        this.dateText.setTag(null);
        this.timeText.setTag(null);
        this.statusText.setTag(null);
        // Links the included binding to this one so its rebind requests go through this binding
        // instead of being scheduled alone.
        setContainedBinding(this.loadingLayout);
        this.footerText.setTag(null);
        this.footerSubtext.setTag(null);
        this.itemsRecycler.setTag(null);
        this.headerText.setTag(null);
        this.rootLayout.setTag(null);
        this.divider.setTag(null);
        // The scroll view and card layout are read from slots 0 and 1 here because the super
        // constructor has no parameter for them.
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.cardLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.cardLayout.setTag(null);
        this.actionButton.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // invalidateAll() replaces the all-ones initial value of mDirtyFlags with 0x20000 only, so the first
        // executeBindings() runs as a full rebind.
        invalidateAll();
    }

    /**
     * Requests a full rebind of this layout and of the included one. Any pending bits are
     * overwritten because 0x20000 already passes every mask in executeBindings().
     */
    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags takes this lock, since change handlers and setters
        // can run while a bind is pending.
        synchronized(this) {
                mDirtyFlags = 0x20000L;
        }
        // The included binding keeps its own dirty flags, so it has to be invalidated on its own.
        loadingLayout.invalidateAll();
        // Schedules executeBindings() instead of running it now, so several invalidations before
        // the next frame cost one pass.
        requestRebind();
    }

    /**
     * True when this binding has unprocessed bits or the included binding reports pending work;
     * the included one is only asked when the own flags are zero.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
        }
        if (loadingLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * LiveData registered through updateLiveDataRegistration() is observed only once a lifecycle
     * owner is set. The included binding does not get it from super, so it is passed on here.
     */
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loadingLayout.setLifecycleOwner(lifecycleOwner);
    }
    /**
     * localFieldId is the index given to updateLiveDataRegistration(...) in executeBindings(), or to updateRegistration(1, ...) for the card. Each case
     * must stay paired with that index and with the bit its handler sets, for example 0 -> 0x1 and
     * 9 -> 0x200.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Unknown ids fall through to false, which tells the caller that nothing was marked and no
        // rebind is needed.
        switch (localFieldId) {
            case 0 :
                // The casts rely on each index being registered with the type shown; a LiveData
                // registered under the wrong index would fail here with ClassCastException.
                return onChangeLoadingVisible((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeCard((LotteryClubViewModel) object, fieldId);
            case 2 :
                return onChangeLoadingText((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeHeader((LiveData<String>) object, fieldId);
            case 4 :
                return onChangeSubtitle((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 5 :
                return onChangeCardTitle((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 6 :
                return onChangeEnabled((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 7 :
                return onChangeSecondaryText((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 8 :
                return onChangeBarcodeNumber((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 9 :
                return onChangeBarcodeValue((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 10 :
                return onChangeDescription((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 11 :
                return onChangeBarcodeText((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 12:
                return onChangeNumberCode((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 13 :
                return onChangeZoomEnabled((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 14 :
                return onChangeLogoFlag((LiveData<Boolean>) object, fieldId);
            case 15 :
                return onChangeErrorText((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 16 :
                // Index 16 is the included layout, which notifies this binding through its
                // containing-binding link and not through a LiveData.
                return onChangeLoadingLayout((be.pelvitra.application.binding.LoadingLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks a change. Its bit 0x10000 is left out of every mask in executeBindings(), so a change
     * here alone rebinds none of this layout's views.
     */
    private boolean onChangeLoadingLayout(be.pelvitra.application.binding.LoadingLayoutBinding LoadingLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * fieldId 0 means the whole object changed; any other field id is ignored. Bit 0x2 is inside
     * every per-value mask in executeBindings(), so a whole-model change re-reads every LiveData.
     */
    private boolean onChangeCard(LotteryClubViewModel Card, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 drives only the titleText text, under mask 0x20012.
     */
    private boolean onChangeSubtitle(androidx.lifecycle.MutableLiveData<String> Subtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 drives only the cardIcon logo, under mask 0x20402.
     */
    private boolean onChangeDescription(androidx.lifecycle.MutableLiveData<String> Description, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 drives only the dateText text, under mask 0x20202.
     */
    private boolean onChangeBarcodeValue(androidx.lifecycle.MutableLiveData<String> BarcodeValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 drives only the timeText text, under mask 0x21002.
     */
    private boolean onChangeNumberCode(androidx.lifecycle.MutableLiveData<String> NumberCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 drives only the actionButton text, under mask 0x20022.
     */
    private boolean onChangeCardTitle(androidx.lifecycle.MutableLiveData<String> CardTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 drives the visibility of cardView, statusText and actionButton together, under
     * mask 0x22002.
     */
    private boolean onChangeZoomEnabled(androidx.lifecycle.MutableLiveData<Boolean> ZoomEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 drives only the statusText text, under mask 0x20082.
     */
    private boolean onChangeSecondaryText(androidx.lifecycle.MutableLiveData<String> SecondaryText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 drives only the footerSubtext text, under mask 0x20102.
     */
    private boolean onChangeBarcodeNumber(androidx.lifecycle.MutableLiveData<String> BarcodeNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000 reloads the valueIcon drawable, under mask 0x24002.
     */
    private boolean onChangeLogoFlag(LiveData<Boolean> logoFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 drives only the valueText text, under mask 0x20802.
     */
    private boolean onChangeBarcodeText(androidx.lifecycle.MutableLiveData<String> BarcodeText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1 drives the visibility of footerSubtext and itemsRecycler, under mask 0x20003.
     */
    private boolean onChangeLoadingVisible(androidx.lifecycle.MutableLiveData<Boolean> LoadingVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 drives only the labelText text, under mask 0x2000a.
     */
    private boolean onChangeHeader(LiveData<String> header, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 drives the loading state of the include and the visibility of six views, under mask
     * 0x20042.
     */
    private boolean onChangeEnabled(androidx.lifecycle.MutableLiveData<Boolean> Enabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000 drives only the footerText text, under mask 0x28002.
     */
    private boolean onChangeErrorText(androidx.lifecycle.MutableLiveData<String> ErrorText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 drives only the headerText text, under mask 0x20006.
     */
    private boolean onChangeLoadingText(androidx.lifecycle.MutableLiveData<String> LoadingText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 69 is accepted; for any other id nothing is stored and false is
        // returned. A value that is not the expected view model type throws ClassCastException
        // from the cast.
        if (69 == variableId) {
            setCard((LotteryClubViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Replaces the view model. A null card is allowed: executeBindings() then binds every text to null and every
     * visibility flag to false.
     */
    public void setCard(LotteryClubViewModel Card) {
        // Index 1 must match case 1 in onFieldChange().
        updateRegistration(1, Card);
        // Stored in the inherited field that executeBindings() reads once at the start of each
        // pass.
        this.mDetail = Card;
        // Bit 0x2 makes the next pass re-read every LiveData from the new model and re-register
        // each observer, which drops the observers on the old model's LiveData.
        synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
        // Uses the same id 69 that setVariable() checks.
        notifyPropertyChanged(69);
        // Scheduled, not run at once; the views change on the next bind pass.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags together means a change that arrives during the bind sets
        // a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass uses one model; it may be null, and every getter call below
        // is guarded for that.
        LotteryClubViewModel card = this.mDetail;
        // Only errorText starts at null because its branch further down has no else; every other
        // local is assigned on each path.
        String errorText = null;
        String header;
        String subtitle;
        Boolean enabled;
        boolean contentVisible;
        String barcodeValue;
        String description;
        Drawable cardFlagDrawable;
        String loadingText;
        String cardTitle;
        String secondaryText;
        String barcodeText;
        String numberCode;
        boolean zoomEnabled;
        String barcodeNumber;
        boolean loadingVisible;

        // 0x2ffff covers bits 0x1 to 0x8000 plus 0x20000. When only 0x10000 is set, no value is
        // read, the defaults below are used and no view mask later matches.
        if ((dirtyFlags & 0x2ffffL) != 0) {
            // Worked example: dirtyFlags 0x1 matches 0x20003 and re-reads this LiveData, while
            // dirtyFlags 0x4 leaves loadingVisible at false; the view block for 0x20003 then also
            // fails, so that default is never applied.
            if ((dirtyFlags & 0x20003L) != 0) {
                LiveData data;
                if (card != null) {
                    data = card.getHasGifts();
                } else {
                    data = null;
                }
                // The index given to updateLiveDataRegistration must match the case in onFieldChange() that sets this block's bit. The
                // same rule holds for every U call below.
                updateLiveDataRegistration(0, data);
                // safeUnbox turns null into false, so a null model, a null LiveData or a null
                // value all give false.
                loadingVisible = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
            } else {
                loadingVisible = false;
            }
            // 0x20006 is 0x20000 for a full rebind, 0x4 for this value and 0x2 for a new model;
            // each later mask follows the same pattern with its own bit.
            if ((dirtyFlags & 0x20006L) != 0) {
                LiveData data;
                if (card != null) {
                    data = card.getExclusiveContestsLabel();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(2, data);
                if (data != null) {
                    loadingText = (String) data.getValue();
                } else {
                    loadingText = null;
                }
            } else {
                loadingText = null;
            }
            if ((dirtyFlags & 0x2000aL) != 0) {
                LiveData<String> data;
                if (card != null) {
                    data = card.getCardHolderName();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(3, data);
                if (data != null) {
                    header = data.getValue();
                } else {
                    header = null;
                }
            } else {
                header = null;
            }
            if ((dirtyFlags & 0x20012L) != 0) {
                LiveData data;
                if (card != null) {
                    data = card.getAdvantagesLabel();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(4, data);
                if (data != null) {
                    subtitle = (String) data.getValue();
                } else {
                    subtitle = null;
                }
            } else {
                subtitle = null;
            }
            if ((dirtyFlags & 0x20022L) != 0) {
                LiveData data;
                if (card != null) {
                    data = card.getDiscoverMoreLabel();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(5, data);
                if (data != null) {
                    cardTitle = (String) data.getValue();
                } else {
                    cardTitle = null;
                }
            } else {
                cardTitle = null;
            }
            // Unlike the other booleans, the value is kept boxed because setLoading() below
            // receives it as it is, null included.
            if ((dirtyFlags & 0x20042L) != 0) {
                LiveData data;
                if (card != null) {
                    data = card.getLoading();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(6, data);
                if (data != null) {
                    enabled = (Boolean) data.getValue();
                } else {
                    enabled = null;
                }
                // contentVisible is the negation, with null read as false: a value of true gives
                // false, while false or null gives true.
                contentVisible = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(enabled));
            } else {
                enabled = null;
                // This default is not applied, because the views that use it are updated only
                // under the same mask.
                contentVisible = false;
            }
            if ((dirtyFlags & 0x20082L) != 0) {
                LiveData data;
                if (card != null) {
                    data = card.getDescription();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(7, data);
                if (data != null) {
                    secondaryText = (String) data.getValue();
                } else {
                    secondaryText = null;
                }
            } else {
                secondaryText = null;
            }
            if ((dirtyFlags & 0x20102L) != 0) {
                LiveData data;
                if (card != null) {
                    data = card.getGiftOfMonthLabel();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(8, data);
                if (data != null) {
                    barcodeNumber = (String) data.getValue();
                } else {
                    barcodeNumber = null;
                }
            } else {
                barcodeNumber = null;
            }
            if ((dirtyFlags & 0x20202L) != 0) {
                LiveData data;
                if (card != null) {
                    data = card.getBarcodeLabel();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(9, data);
                if (data != null) {
                    barcodeValue = (String) data.getValue();
                } else {
                    barcodeValue = null;
                }
            } else {
                barcodeValue = null;
            }
            if ((dirtyFlags & 0x20402L) != 0) {
                LiveData data;
                if (card != null) {
                    data = card.getTitle();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(10, data);
                if (data != null) {
                    description = (String) data.getValue();
                } else {
                    description = null;
                }
            } else {
                description = null;
            }
            if ((dirtyFlags & 0x20802L) != 0) {
                LiveData data;
                if (card != null) {
                    data = card.getEditLabel();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(11, data);
                if (data != null) {
                    barcodeText = (String) data.getValue();
                } else {
                    barcodeText = null;
                }
            } else {
                barcodeText = null;
            }
            if ((dirtyFlags & 0x21002L) != 0) {
                LiveData data;
                if (card != null) {
                    data = card.getSubtitle();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(12, data);
                if (data != null) {
                    numberCode = (String) data.getValue();
                } else {
                    numberCode = null;
                }
            } else {
                numberCode = null;
            }
            if ((dirtyFlags & 0x22002L) != 0) {
                LiveData data;
                if (card != null) {
                    data = card.getCardValid();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(13, data);
                // A null model, LiveData or value gives false, which is passed on to showHide()
                // for the three views below.
                zoomEnabled = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
            } else {
                zoomEnabled = false;
            }
            // Kept in a local because the same mask decides both the registration and the drawable
            // lookup.
            long logoFlagDirty = dirtyFlags & 0x24002L;
            if (logoFlagDirty != 0) {
                LiveData<Boolean> data;
                if (card != null) {
                    data = card.getFrenchLocale();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(14, data);
                boolean logoFlag = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
                if (logoFlagDirty != 0) {
                    dirtyFlags |= logoFlag ? 0x80000L : 0x40000L;
                }
                // The flag picks the French or the Dutch card logo
                Context context;
                int drawableId;
                if (logoFlag) {
                    context = valueIcon.getContext();
                    drawableId = R.drawable.card_logo_fr;
                } else {
                    context = valueIcon.getContext();
                    drawableId = R.drawable.card_logo_nl;
                }
                // Loads the drawable through the icon's own context so it is resolved against that
                // view's theme, with vector resources supported on older platforms.
                cardFlagDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, drawableId);
            } else {
                cardFlagDrawable = null;
            }
            // With no else branch, errorText keeps its null start value when the mask fails, and
            // footerText is then not touched.
            if ((dirtyFlags & 0x28002L) != 0) {
                LiveData data;
                if (card != null) {
                    data = card.getMoreInfoLabel();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(15, data);
                if (data != null) {
                    errorText = (String) data.getValue();
                }
            }
        } else {
            // Reached only when at most 0x10000 is set; none of the view masks below can match
            // then, so these values satisfy definite assignment only.
            barcodeText = null;
            cardFlagDrawable = null;
            barcodeNumber = null;
            numberCode = null;
            barcodeValue = null;
            header = null;
            subtitle = null;
            secondaryText = null;
            enabled = null;
            description = null;
            errorText = null;
            loadingText = null;
            cardTitle = null;
            zoomEnabled = false;
            contentVisible = false;
            loadingVisible = false;
        }
        // One mask feeds both the boxed loading value for the include and the derived visibility
        // of six views, so they change together.
        if ((dirtyFlags & 0x20042L) != 0) {
            ViewExtensionsKt2.showHide(this.recyclerView, contentVisible);
            ViewExtensionsKt2.showHide(this.titleText, contentVisible);
            this.loadingLayout.setLoading(enabled);
            ViewExtensionsKt2.showHide(this.footerText, contentVisible);
            ViewExtensionsKt2.showHide(this.headerText, contentVisible);
            ViewExtensionsKt2.showHide(this.rootLayout, contentVisible);
            ViewExtensionsKt2.showHide(this.divider, contentVisible);
        }
        // Every view update below uses the same mask as the block that computed its value, so a
        // value is only written after it was re-read in this pass.
        if ((dirtyFlags & 0x20012L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, subtitle);
        }
        if ((dirtyFlags & 0x20802L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, barcodeText);
        }
        // The 0x20000 bit is set only by invalidateAll(), so the underline is applied on a full rebind and not
        // on every change.
        if ((dirtyFlags & 0x20000L) != 0) {
            TextViewExtensionsKt.setUnderlineText(this.valueText, true);
        }
        // cardFlagDrawable is always set here, since the same mask chose the French or Dutch
        // resource above.
        if ((dirtyFlags & 0x24002L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.valueIcon, cardFlagDrawable);
        }
        if ((dirtyFlags & 0x2000aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, header);
        }
        if ((dirtyFlags & 0x22002L) != 0) {
            // All three views follow one flag, so they are shown or hidden together.
            ViewExtensionsKt2.showHide(this.cardView, zoomEnabled);
            ViewExtensionsKt2.showHide(this.statusText, zoomEnabled);
            ViewExtensionsKt2.showHide(this.actionButton, zoomEnabled);
        }
        if ((dirtyFlags & 0x20402L) != 0) {
            // Passes the re-read string along with the fixed false argument.
            ImageViewExtensionsKt.setLogo(this.cardIcon, description, false);
        }
        if ((dirtyFlags & 0x20202L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, barcodeValue);
        }
        if ((dirtyFlags & 0x21002L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, numberCode);
        }
        if ((dirtyFlags & 0x20082L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, secondaryText);
        }
        if ((dirtyFlags & 0x28002L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerText, errorText);
        }
        if ((dirtyFlags & 0x20102L) != 0) {
            // footerSubtext gets its text from bit 0x100 and its visibility from bit 0x1; both
            // blocks may run in one pass and do not depend on each other.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerSubtext, barcodeNumber);
        }
        if ((dirtyFlags & 0x20003L) != 0) {
            ViewExtensionsKt2.showHide(this.footerSubtext, loadingVisible);
            ViewExtensionsKt2.showHide(this.itemsRecycler, loadingVisible);
        }
        // headerText takes its text from bit 0x4 here, while its visibility comes from the 0x20042
        // block above.
        if ((dirtyFlags & 0x20006L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerText, loadingText);
        }
        if ((dirtyFlags & 0x20022L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, cardTitle);
        }
        // Runs on every pass, after this layout's own views; the included binding applies only its
        // own pending bits.
        ViewDataBinding.executeBindingsOn(this.loadingLayout);
    }
    // Pending change bits; 0x20000 requests a full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

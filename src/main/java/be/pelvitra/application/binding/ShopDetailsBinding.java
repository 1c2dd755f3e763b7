/*
 * Binds a LotteryClubViewModel to a scrolling details layout that embeds a loading layout, turning
 * each LiveData of the view model into text, an image or a show/hide state. Change callbacks and
 * setters only OR bits into one dirty mask under the instance lock. executeBindings later takes
 * and clears that mask and re-reads only the LiveData whose bit is set, re-registering each one so
 * later emissions mark their bit again. Bit 8192 stands for a full rebind and is part of every
 * mask. The embedded loading binding shares the lifecycle owner, counts toward pending bindings
 * and is executed at the end of each pass.
 */
package be.pelvitra.application.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import be.appsolution.pelvitra.R;
import be.pelvitra.application.opening.ImageViewExtensionsKt;
import be.pelvitra.application.opening.TextViewExtensionsKt;
import be.pelvitra.application.opening.ViewExtensionsKt2;
import be.pelvitra.application.lotteryclub2.LotteryClubViewModel;

public class ShopDetailsBinding extends ContentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final NestedScrollView scrollView;
    private final ConstraintLayout rootLayout;
    private final ImageView logoImage;
    /**
     * Mask of pending work. Bit 1 is the view model, bits 2 to 4096 each stand for one observed
     * LiveData or the included layout (see onFieldChange), and 8192 means a full rebind. It starts
     * as all ones until the constructor's invalidateAll narrows it to 8192.
     */
    private long mDirtyFlags = -1L;

    static {
        // 19 slots, the same count passed to mapBindings: 0 to 16 are bound views, 17 is the
        // included layout and 18 is the guideline.
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes = includes;
        // The layout included inside slot 1 is bound as its own LoadingLayoutBinding and stored at
        // slot 17.
        includes.setIncludes(1, new String[]{"list_loading_layout_fading"}, new int[]{17}, new int[]{R.layout.list_loading_layout_fading});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The guideline has an id but no binding expressions, so it is only looked up by id into
        // slot 18.
        sparseIntArray.put(R.id.card_guidline, 18);
    }

    public ShopDetailsBinding(DataBindingComponent dataBindingComponent, View root) {
        // mapBindings walks the inflated view tree once and returns the views as an array indexed
        // by the slot numbers that the private constructor casts from.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private ShopDetailsBinding(DataBindingComponent dataBindingComponent, View root, Object[] objArr) {
        // 13 is the number of observed local fields, ids 0 to 12 in onFieldChange.
        super(dataBindingComponent, root, 13, (Button) objArr[4], (RecyclerView) objArr[8], (TextView) objArr[7], (Button) objArr[15], (Guideline) objArr[18], (ImageView) objArr[3], (LoadingLayoutBinding) objArr[17], (ConstraintLayout) objArr[2], (View) objArr[10], (View) objArr[6], (Button) objArr[9], (TextView) objArr[16], (TextView) objArr[5], (CardView) objArr[13], (TextView) objArr[12], (TextView) objArr[11]);
        // Clearing each bound view's tag removes the layout markers that mapBindings used to find
        // it.
        this.primaryButton.setTag(null);
        this.recyclerView.setTag(null);
        this.titleText.setTag(null);
        this.secondaryButton.setTag(null);
        this.iconView.setTag(null);
        // Registers the loading layout as a child binding of this one.
        setContainedBinding(this.includedLayout);
        this.contentLayout.setTag(null);
        this.topDivider.setTag(null);
        this.bottomDivider.setTag(null);
        this.scrollView = (NestedScrollView) objArr[0];
        this.scrollView.setTag(null);
        this.rootLayout = (ConstraintLayout) objArr[1];
        this.rootLayout.setTag(null);
        this.logoImage = (ImageView) objArr[14];
        this.logoImage.setTag(null);
        this.actionButton.setTag(null);
        this.subtitleText.setTag(null);
        this.valueText.setTag(null);
        this.cardView.setTag(null);
        this.labelText.setTag(null);
        this.footerText.setTag(null);
        // Tags the root view with this binding so the binding can be retrieved from the view.
        setRootTag(root);
        // Schedules the first full bind; no view model value is shown until executeBindings runs.
        invalidateAll();
    }

    /**
     * Checks its own mask first and then the included loading binding, whose dirty state is kept
     * separately; either one being dirty makes this true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Replaces the mask with the full-rebind bit 8192 instead of OR-ing it in, and also
     * invalidates the child, so both bind from scratch on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8192L;
        }
        this.includedLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Routes a change from observed local field i to its handler. The ids are the ones given to
     * updateRegistration and updateLiveDataRegistration, so this numbering must stay in step with
     * executeBindings. Unknown ids return false and schedule nothing.
     */
    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        switch (i) {
            case 0:
                return onChangeViewModel((LotteryClubViewModel) obj, i2);
            case 1:
                return onChangeName((MutableLiveData) obj, i2);
            case 2:
                return onChangeTitle((MutableLiveData) obj, i2);
            case 3:
                return onChangeIncludeLoading((LoadingLayoutBinding) obj, i2);
            case 4:
                return onChangeCode((MutableLiveData) obj, i2);
            case 5:
                return onChangeHours((MutableLiveData) obj, i2);
            case 6:
                return onChangeStatus((MutableLiveData) obj, i2);
            case 7:
                return onChangeDistance((MutableLiveData) obj, i2);
            case 8:
                return onChangeVisible((MutableLiveData) obj, i2);
            case 9:
                return onChangeIsOpen((LiveData) obj, i2);
            case 10:
                return onChangePhone((MutableLiveData) obj, i2);
            case 11:
                return onChangeAddress((MutableLiveData) obj, i2);
            case 12:
                return onChangeSubtitle((MutableLiveData) obj, i2);
            default:
                return false;
        }
    }

    /**
     * Each handler reacts only to property id 0 and ORs in its own bit; returning true lets the
     * base class request a rebind. Any other property id returns false and leaves the mask
     * untouched.
     */
    private boolean onChangeIncludeLoading(LoadingLayoutBinding loadingLayoutBinding, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 8 is left out of the 16375 mask in executeBindings, so a change in the included
            // binding alone re-reads no view model value.
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Field 0 is the view model itself; bit 1 is part of every per-value mask, so a view model
     * change re-reads every LiveData.
     */
    private boolean onChangeViewModel(LotteryClubViewModel lotteryClubViewModel, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeSubtitle(MutableLiveData<String> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4096;
        }
        return true;
    }

    private boolean onChangeTitle(MutableLiveData<String> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeStatus(MutableLiveData<String> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    /**
     * Field 9 feeds the logo choice; bit 512 is tested by mask 8705.
     */
    private boolean onChangeIsOpen(LiveData<Boolean> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        return true;
    }

    /**
     * Field 8 is the loading flag; bit 256 is in mask 8449, which drives the show/hide block.
     */
    private boolean onChangeVisible(MutableLiveData<Boolean> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        return true;
    }

    private boolean onChangeAddress(MutableLiveData<String> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2048;
        }
        return true;
    }

    private boolean onChangePhone(MutableLiveData<String> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1024;
        }
        return true;
    }

    private boolean onChangeHours(MutableLiveData<String> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    /**
     * Field 1 is filled from getDescriptionLabel in executeBindings, whatever this handler is
     * called; bit 2 is tested by mask 8195.
     */
    private boolean onChangeName(MutableLiveData<String> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeDistance(MutableLiveData<String> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    private boolean onChangeCode(MutableLiveData<String> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    /**
     * Passes the owner to the included binding too, so its LiveData observers follow the same
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includedLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Accepts only variable id 69, the id that setViewModel also announces; any other id returns
     * false. A value that is not a LotteryClubViewModel fails the cast.
     */
    @Override
    public boolean setVariable(int i, Object obj) {
        if (69 != i) {
            return false;
        }
        setViewModel((LotteryClubViewModel) obj);
        return true;
    }

    /**
     * Registers the model as observed field 0, replacing whatever was registered there, stores it,
     * marks bit 1 and requests a rebind. Null is accepted: every value is then read as null, so
     * texts are cleared, content is passed true for showHide and the Dutch logo is chosen.
     */
    public void setViewModel(LotteryClubViewModel lotteryClubViewModel) {
        updateRegistration(0, lotteryClubViewModel);
        this.viewModel = lotteryClubViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long j;
        // Only str starts as null here, because its block below has no else branch.
        String str = null;
        boolean z;
        Drawable drawable;
        String str2;
        String str3;
        String str4;
        String str5;
        String str6;
        String str7;
        String str8;
        String str9;
        Boolean bool;
        // Takes the mask and clears it under the lock, so a change arriving during this pass sets
        // fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Read once; every LiveData below comes from this same reference.
        LotteryClubViewModel lotteryClubViewModel = this.viewModel;
        // 16375 covers bits 1 to 8192 except 8, so view model values are read unless the only
        // change came from the included loading binding.
        if ((16375 & j) != 0) {
            // Each mask is 8192 plus the view-model bit 1 plus that value's own bit. Example: a
            // new description label sets bit 2, so j is 2, 2 & 8195 is non-zero, and only this
            // block and the labelText write run.
            if ((j & 8195) != 0) {
                LiveData<String> name = lotteryClubViewModel != null ? lotteryClubViewModel.getDescriptionLabel() : null;
                // Re-registering on each read keeps field 1 on the LiveData the model currently
                // returns; passing null drops the old observer.
                updateLiveDataRegistration(1, name);
                if (name != null) {
                    str2 = (String) name.getValue();
                } else {
                    str2 = null;
                }
            } else {
                str2 = null;
            }
            if ((j & 8197) != 0) {
                LiveData<String> title = lotteryClubViewModel != null ? lotteryClubViewModel.getBecomeMemberLabel() : null;
                updateLiveDataRegistration(2, title);
                if (title != null) {
                    str3 = (String) title.getValue();
                } else {
                    str3 = null;
                }
            } else {
                str3 = null;
            }
            if ((j & 8209) != 0) {
                LiveData<String> code = lotteryClubViewModel != null ? lotteryClubViewModel.getWhyMemberLabel() : null;
                updateLiveDataRegistration(4, code);
                if (code != null) {
                    str4 = (String) code.getValue();
                } else {
                    str4 = null;
                }
            } else {
                str4 = null;
            }
            if ((j & 8225) != 0) {
                LiveData<String> hours = lotteryClubViewModel != null ? lotteryClubViewModel.getOrMemberLabel() : null;
                updateLiveDataRegistration(5, hours);
                if (hours != null) {
                    str5 = (String) hours.getValue();
                } else {
                    str5 = null;
                }
            } else {
                str5 = null;
            }
            if ((j & 8257) != 0) {
                LiveData<String> status = lotteryClubViewModel != null ? lotteryClubViewModel.getTopTitle() : null;
                updateLiveDataRegistration(6, status);
                if (status != null) {
                    str6 = (String) status.getValue();
                } else {
                    str6 = null;
                }
            } else {
                str6 = null;
            }
            if ((j & 8321) != 0) {
                LiveData<String> distance = lotteryClubViewModel != null ? lotteryClubViewModel.getSubtitleLabel() : null;
                updateLiveDataRegistration(7, distance);
                if (distance != null) {
                    str7 = (String) distance.getValue();
                } else {
                    str7 = null;
                }
            } else {
                str7 = null;
            }
            if ((j & 8449) != 0) {
                LiveData<Boolean> loading = lotteryClubViewModel != null ? lotteryClubViewModel.isLoading() : null;
                updateLiveDataRegistration(8, loading);
                if (loading != null) {
                    bool = (Boolean) loading.getValue();
                } else {
                    bool = null;
                }
                // Content follows "not loading": loading true gives z false, while a null model or
                // a null value unboxes to false and gives z true.
                z = !safeUnbox(bool);
            } else {
                bool = null;
                z = false;
            }
            if ((j & 8705) != 0) {
                LiveData<Boolean> language = lotteryClubViewModel != null ? lotteryClubViewModel.isFrench() : null;
                updateLiveDataRegistration(9, language);
                // A missing value counts as not French.
                boolean isFrench = safeUnbox(language != null ? language.getValue() : null);
                if ((j & 8705) != 0) {
                    if (isFrench) {
                        j |= 32768;
                    } else {
                        j |= 16384;
                    }
                }
                // French or Dutch logo depending on the language flag
                drawable = AppCompatResources.getDrawable(isFrench ? this.iconView.getContext() : this.iconView.getContext(), isFrench ? R.drawable.logo_fr : R.drawable.logo_nl);
            } else {
                drawable = null;
            }
            if ((j & 9217) != 0) {
                LiveData<String> phone = lotteryClubViewModel != null ? lotteryClubViewModel.getMoreInfoClubLabel() : null;
                updateLiveDataRegistration(10, phone);
                if (phone != null) {
                    str8 = (String) phone.getValue();
                } else {
                    str8 = null;
                }
            } else {
                str8 = null;
            }
            if ((j & 10241) != 0) {
                LiveData<String> address = lotteryClubViewModel != null ? lotteryClubViewModel.getMoreInfoLabel() : null;
                updateLiveDataRegistration(11, address);
                if (address != null) {
                    str9 = (String) address.getValue();
                } else {
                    str9 = null;
                }
            } else {
                str9 = null;
            }
            // There is no else branch: str keeps its initial null, and it is only written to
            // primaryButton under the same 12289 mask.
            if ((j & 12289) != 0) {
                LiveData<String> subtitle = lotteryClubViewModel != null ? lotteryClubViewModel.getAddCardLabel() : null;
                updateLiveDataRegistration(12, subtitle);
                if (subtitle != null) {
                    str = (String) subtitle.getValue();
                }
            }
        } else {
            // With no relevant bit set every value is a placeholder; none reaches a view, because
            // each write below checks its own mask.
            bool = null;
            drawable = null;
            str2 = null;
            str3 = null;
            str4 = null;
            str5 = null;
            str6 = null;
            str7 = null;
            str8 = null;
            str9 = null;
            z = false;
        }
        // Writes are gated by the same masks as the reads, so a view is touched only when its
        // source value or the view model changed, or on a full rebind.
        if ((12289 & j) != 0) {
            TextViewBindingAdapter.setText(this.primaryButton, str);
        }
        // One flag drives eleven views, and the loading layout gets the raw Boolean, so the
        // content and the loading layout switch in the same pass.
        if ((8449 & j) != 0) {
            ViewExtensionsKt2.showHide(this.recyclerView, z);
            ViewExtensionsKt2.showHide(this.titleText, z);
            ViewExtensionsKt2.showHide(this.secondaryButton, z);
            this.includedLayout.setLoading(bool);
            ViewExtensionsKt2.showHide(this.contentLayout, z);
            ViewExtensionsKt2.showHide(this.topDivider, z);
            ViewExtensionsKt2.showHide(this.bottomDivider, z);
            ViewExtensionsKt2.showHide(this.actionButton, z);
            ViewExtensionsKt2.showHide(this.subtitleText, z);
            ViewExtensionsKt2.showHide(this.cardView, z);
            ViewExtensionsKt2.showHide(this.labelText, z);
            ViewExtensionsKt2.showHide(this.footerText, z);
        }
        if ((j & 8209) != 0) {
            TextViewBindingAdapter.setText(this.titleText, str4);
        }
        if ((j & 8197) != 0) {
            TextViewBindingAdapter.setText(this.secondaryButton, str3);
        }
        if ((j & 8705) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.iconView, drawable);
        }
        if ((j & 8257) != 0) {
            // The getTopTitle value goes to logoImage through setLogo, not into a text view.
            ImageViewExtensionsKt.setLogo(this.logoImage, str6, false);
        }
        if ((j & 9217) != 0) {
            TextViewBindingAdapter.setText(this.actionButton, str8);
        }
        if ((j & 10241) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, str9);
        }
        if ((j & 8225) != 0) {
            TextViewBindingAdapter.setText(this.valueText, str5);
        }
        // Bit 8192 is set only by invalidateAll, so the text style of valueText is applied on a
        // full rebind and not on later value changes.
        if ((j & 8192) != 0) {
            TextViewExtensionsKt.setTextStyle(this.valueText, true);
        }
        if ((j & 8195) != 0) {
            TextViewBindingAdapter.setText(this.labelText, str2);
        }
        if ((j & 8321) != 0) {
            TextViewBindingAdapter.setText(this.footerText, str7);
        }
        // Runs the included binding's pending work now, as part of this pass, so the loading
        // layout takes the value given to setLoading above.
        ViewDataBinding.executeBindingsOn(this.includedLayout);
    }
}

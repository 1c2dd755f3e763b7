/*
 * Concrete binding that keeps the draw result views in step with a DrawResultViewModel. Setters
 * and model property changes only set bits in mDirtyFlags and request a rebind. executeBindings
 * later snapshots those bits and refreshes only the view groups whose mask overlaps them: icon and
 * bonus numbers visibility, date text, and title text and visibility. The title click goes through
 * PositionClickListener to onPositionClick, which forwards the selected result name to the
 * listener.
 */
package be.pelvitra.application.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import be.appsolution.pelvitra.R;
import be.pelvitra.application.click.PositionClickListener;
import be.pelvitra.application.results2.DrawResultViewModel;
import be.pelvitra.application.results2.ResultClickListener;
import be.pelvitra.application.opening.ViewExtensionsKt2;
import be.pelvitra.applicationservice.results.model.ResultsPageModel;

public class DrawResultBindingImpl extends DrawResultBinding2 implements PositionClickListener.PositionClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that have no expressions to binding slots, so mapBindings still collects
     * the divider into slot 5 and the numbers list into slot 6.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.row_results_divider_draw_date, 5);
        sViewsWithIds.put(R.id.row_results_draw_numbers, 6);
    }

    @NonNull
    private final ConstraintLayout container;
    private final View.OnClickListener callback;
    /**
     * Pending work bits: 0x1 new result, 0x2 new listener, 0x4, 0x8 and 0x10 single result
     * property changes, 0x20 full invalidation. It starts at -1, so every bit is set until the
     * first pass.
     */
    private long mDirtyFlags = -1L;

    public DrawResultBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the root container, 1 to 4 are views with expressions, and 5 and 6
        // come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private DrawResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves observable slot 0 for the result, matching
        // updateRegistration(0, ...) and case 0 in onFieldChange.
        super(bindingComponent, root, 1
                , (View) bindings[5]
                , (RecyclerView) bindings[6]
                , (ImageView) bindings[2]
                , (RecyclerView) bindings[3]
                , (TextView) bindings[1]
                , (TextView) bindings[4]
        );
        this.container = (ConstraintLayout) bindings[0];
        // Clears the tags by which mapBindings located these views; divider and numbers were found
        // by id instead.
        this.container.setTag(null);
        this.icon.setTag(null);
        this.bonusNumbers.setTag(null);
        this.date.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        callback = new PositionClickListener(this, 1);
        // Replaces the initial -1 with only 0x20, so the first pass refreshes every view group and
        // attaches the title click handler.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the result model; changes reported for any other slot are ignored.
                return onResultChanged((DrawResultViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // These are the same ids the setters pass to notifyPropertyChanged; any other id returns
        // false.
        if (94 == variableId) {
            setResult((DrawResultViewModel) variable);
        } else if (97 == variableId) {
            setListener((ResultClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private boolean onResultChanged(DrawResultViewModel Result, int fieldId) {
        // Id 0 means all properties changed, so it reuses 0x1, which every group mask includes.
        // Example: id 45 sets 0x8, which only the 0x29 mask tests, so just the icon and bonus
        // numbers visibility is redone.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 24) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 45) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 90) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Returning false means no rebind is requested for unknown property ids.
        return false;
    }

    @Override
    public final void onPositionClick(int callbackArg_0, android.view.View callbackArg_1) {
        // Both variables are read at click time, so a newly set listener receives clicks without a
        // rebind. The position and view arguments are ignored.
        final DrawResultViewModel result = mResult;
        final ResultClickListener listener = mListener;
        if ((listener != null) && (result != null)) {
            listener.onTitleClick(result.getSelectedResultName());
        }
    }

    @Override
    public void setResult(@Nullable DrawResultViewModel Result) {
        // Registering slot 0 stops observing the previous model, so its later changes no longer
        // dirty this binding.
        updateRegistration(0, Result);
        mResult = Result;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable ResultClickListener Listener) {
        this.mListener = Listener;
        synchronized (this) {
            // No mask in executeBindings tests 0x2, so this rebind changes no view; the listener
            // matters only in onPositionClick.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock lets changes that arrive during the view
        // updates set fresh bits for another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DrawResultViewModel result = mResult;
        java.lang.String resultDate = null;
        java.lang.String resultSelectedResultText = null;
        boolean resultHasJokerPlus = false;
        boolean resultSelectedResultTextHasValue1 = false;
        // 0x29 covers full invalidation, the 0x8 property and a new result. With no result the
        // flag stays false.
        resultHasJokerPlus = ((dirtyFlags & 0x29L) != 0) && (result != null) && result.getHasJokerPlus();
        // 0x25 covers full invalidation, the 0x4 property and a new result.
        if ((dirtyFlags & 0x25L) != 0) {
            // read result.Date
            resultDate = (((dirtyFlags & 0x25L) != 0) && (result != null)) ? result.getDateText() : null;
        }
        // 0x31 covers full invalidation, the 0x10 property and a new result. The title text and
        // its visibility both come from the selected result, which may be null.
        if ((dirtyFlags & 0x31L) != 0) {
            // read result.selectedResultText
            resultSelectedResultText = null;
            // read result.selectedResult
            ResultsPageModel.RaffleCode resultSelectedResult = null;
            // read result.selectedResultText.hasValue
            resultSelectedResultTextHasValue1 = false;
            if ((result) != null) {
                // read result.selectedResult
                resultSelectedResult = (result).getSelectedResult();
                // read result.selectedResultText.hasValue
                resultSelectedResultTextHasValue1 = resultSelectedResult != null;
                if ((resultSelectedResult) != null) {
                    // read result.selectedResultText
                    resultSelectedResultText = (resultSelectedResult).getText();
                }
            }
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // Icon and bonus numbers share one flag, so both always get the same showHide value.
            ViewExtensionsKt2.showHide(this.icon, resultHasJokerPlus);
            ViewExtensionsKt2.showHide(this.bonusNumbers, resultHasJokerPlus);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            TextViewBindingAdapter.setText(this.date, resultDate);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // With no selected result, the title gets null text and showHide receives false.
            TextViewBindingAdapter.setText(this.title, resultSelectedResultText);
            ViewExtensionsKt2.showHide(this.title, resultSelectedResultTextHasValue1);
        }
        // Only the 0x20 bit attaches the click handler, so this happens on full invalidation and
        // not on each result change.
        if ((dirtyFlags & 0x20L) != 0) {
            this.title.setOnClickListener(callback);
        }
    }
}

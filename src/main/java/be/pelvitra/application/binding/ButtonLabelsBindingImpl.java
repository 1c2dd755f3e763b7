/*
 * Pushes four plain values onto a button-and-labels layout using dirty bits. Each setter stores
 * its value, sets one bit in mDirtyFlags under the instance lock, notifies its property id and
 * requests a rebind. executeBindings later takes a snapshot of the bits, clears them and updates
 * only the views whose mask overlaps them. No observable objects are registered, because the local
 * field count is 0, so a change inside a value never triggers a rebind; only calling a setter
 * does.
 */
package be.pelvitra.application.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import be.pelvitra.application.opening.TextViewExtensionsKt;
import be.pelvitra.application.opening.ViewExtensionsKt2;

public class ButtonLabelsBindingImpl extends ButtonLabelsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final ConstraintLayout rootLayout;

    /**
     * Starts with all bits set, so hasPendingBindings is true before the constructor runs
     * invalidateAll. Bits: 0x1 firstText, 0x2 active, 0x4 thirdText, 0x8 secondText, 0x10 full
     * refresh.
     */
    private long mDirtyFlags = -1L;

    public ButtonLabelsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four views are collected from the layout: index 0 is the root, 1 firstLabel, 2
        // secondLabel and 3 button, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ButtonLabelsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.button.setTag(null);
        this.secondLabel.setTag(null);
        this.firstLabel.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass writes every view, even while all values are
        // still null.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Maps each numeric variable id to its setter, and the setters pass the same ids to
        // notifyPropertyChanged; false tells the caller the id is not a variable of this layout.
        if (123 == variableId) {
            setFirstText((String) variable);
        }
        else if (128 == variableId) {
            setActive((Boolean) variable);
        }
        else if (18 == variableId) {
            setThirdText((String) variable);
        }
        else if (13 == variableId) {
            setSecondText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSecondText(String SecondText) {
        this.secondText = SecondText;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setThirdText(String ThirdText) {
        this.thirdText = ThirdText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setFirstText(String FirstText) {
        this.firstText = FirstText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(123);
        super.requestRebind();
    }
    @Override
    public void setActive(Boolean Active) {
        this.active = Active;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(128);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the snapshot and clearing under the lock means a setter that runs during the
            // pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals swap names with their fields: local secondText holds firstText and local
        // firstText holds secondText, so firstLabel still shows firstText and secondLabel shows
        // secondText.
        String secondText = this.firstText;
        Boolean active = this.active;
        String thirdText = this.thirdText;
        String firstText = this.secondText;
        boolean androidxDatabindingViewDataBindingSafeUnboxActive = false;

        // Mask 0x12 covers a change to active or a full refresh; safeUnbox turns a null active
        // into false, so the root stays hidden until active is set to true.
        if ((dirtyFlags & 0x12L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(active)
                androidxDatabindingViewDataBindingSafeUnboxActive = ViewDataBinding.safeUnbox(active);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            ViewExtensionsKt2.showHide(this.rootLayout, androidxDatabindingViewDataBindingSafeUnboxActive);
        }
        // Example: setThirdText alone sets 0x4, and only mask 0x14 overlaps it, so only the button
        // text is rewritten.
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.button, thirdText);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewExtensionsKt.setEmojiText(this.secondLabel, firstText);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewExtensionsKt.setEmojiText(this.firstLabel, secondText);
        }
    }
}

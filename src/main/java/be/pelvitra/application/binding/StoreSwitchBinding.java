/*
 * Binds three plain variables, two label texts and an enabled flag, into a layout of two switches
 * and two labels; nothing is observed, so changes arrive only through the setters. Each setter
 * stores its value, ORs in its bit (1 first text, 2 second text, 4 enabled) and requests a rebind,
 * and invalidateAll sets 8 for a full rebind. executeBindings sets the texts under masks 9 and 10,
 * and under mask 12 sets the colours, the clickability and which switch gets true for showHide.
 */
package be.pelvitra.application.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import be.appsolution.pelvitra.R;
import be.pelvitra.application.opening.ViewExtensionsKt2;

public class StoreSwitchBinding extends IncludedLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1;

    static {
        // The barrier has an id but no expressions, so it only fills slot 5.
        sViewsWithIds.put(R.id.layout_open_stores_barrier, 5);
    }

    public StoreSwitchBinding(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private StoreSwitchBinding(DataBindingComponent dataBindingComponent, View root, Object[] objArr) {
        // 0 observed local fields, which is why onFieldChange always returns false.
        super(dataBindingComponent, root, 0, (Barrier) objArr[5], (Switch) objArr[3], (TextView) objArr[4], (Switch) objArr[2], (TextView) objArr[1]);
        this.secondSwitch.setTag(null);
        this.firstLabel.setTag(null);
        this.firstSwitch.setTag(null);
        this.secondLabel.setTag(null);
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Variable ids 77, 79 and 1 go to the first-text, second-text and enabled setters; any
        // other id returns false. A value of the wrong type fails its cast.
        if (77 == i) {
            setFirstText((String) obj);
        } else if (79 == i) {
            setSecondText((String) obj);
        } else if (1 != i) {
            return false;
        } else {
            setEnabled((Boolean) obj);
        }
        return true;
    }

    /**
     * Null is accepted and is treated as false when bound.
     */
    @Override
    public void setEnabled(Boolean bool) {
        this.enabled = bool;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setFirstText(String str) {
        this.firstText = str;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    @Override
    public void setSecondText(String str) {
        this.secondText = str;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long j;
        int i;
        boolean z;
        int i2;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String str = this.firstText;
        String str2 = this.secondText;
        Boolean bool = this.enabled;
        boolean z2;
        // Mask 12 is the enabled bit 4 or the full-rebind bit 8.
        if ((j & 12) != 0) {
            z2 = safeUnbox(bool);
            if ((j & 12) != 0) {
                if (z2) {
                    j |= 32;
                    i2 = 128;
                } else {
                    j |= 16;
                    i2 = 64;
                }
                j |= (long) i2;
            }
            TextView textView = this.secondLabel;
            // When enabled, the second label gets neutral10 and the first gets neutral4; when
            // disabled or null, both use add_game_header_tv_color.
            i2 = z2 ? getColorFromResource(textView, R.color.neutral10) : getColorFromResource(textView, R.color.add_game_header_tv_color);
            i = z2 ? getColorFromResource(this.firstLabel, R.color.neutral4) : getColorFromResource(this.firstLabel, R.color.add_game_header_tv_color);
            // z is the opposite of the flag, so exactly one switch gets true for showHide: the
            // first switch when enabled, the second when disabled.
            z = safeUnbox(!z2);
        } else {
            i = 0;
            z2 = false;
            i2 = 0;
            z = false;
        }
        if ((j & 12) != 0) {
            ViewExtensionsKt2.showHide(this.secondSwitch, z);
            this.firstLabel.setTextColor(i);
            // The first switch only accepts clicks when enabled.
            this.firstSwitch.setClickable(z2);
            ViewExtensionsKt2.showHide(this.firstSwitch, z2);
            this.secondLabel.setTextColor(i2);
        }
        // 9 is the first-text bit 1 or the full rebind; 10 is the second-text bit 2 or the full
        // rebind.
        if ((j & 9) != 0) {
            TextViewBindingAdapter.setText(this.firstLabel, str);
        }
        if ((j & 10) != 0) {
            TextViewBindingAdapter.setText(this.secondLabel, str2);
        }
    }
}

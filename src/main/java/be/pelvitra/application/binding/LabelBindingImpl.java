/*
 * Shows the footer text of a SettingsFooterRow in a single TextView that is also the layout root.
 * setItem registers the row in observable slot 0 and sets bit 0x1, and invalidateAll sets 0x2.
 * executeBindings copies getFooterText into the view when either bit is pending.
 */
package be.pelvitra.application.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import be.pelvitra.application.ui.settings.overview.SettingsFooterRow;

public class LabelBindingImpl extends ViewModelHolderBinding
{

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final TextView labelText;

    public LabelBindingImpl(DataBindingComponent bindingComponent, View root)
    {
        // One slot: the label at index 0 is the root itself, so no separate root field is kept.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private LabelBindingImpl(DataBindingComponent bindingComponent, View root,
                             Object[] bindings)
    {
        // One observable slot, which setItem uses for the footer row.
        super(bindingComponent, root, 1);
        this.labelText = (TextView) bindings[0];
        this.labelText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only field id 0 from the registered row marks the label dirty; any other id returns false
     * and schedules nothing.
     */
    private boolean onItemChanged(SettingsFooterRow item, int fieldId)
    {
        if (fieldId == 0)
        {
            synchronized (this)
            {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (dirtyFlags != 0)
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        switch (localFieldId)
        {
            case 0:
                return onItemChanged((SettingsFooterRow) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object object)
    {
        boolean variableSet = true;
        // Id 100 selects the footer row; other ids return false.
        if (100 == variableId)
        {
            setItem((SettingsFooterRow) object);
        }
        else
        {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(SettingsFooterRow item)
    {
        // Moves the change listener to the new row, or removes it when item is null.
        updateRegistration(0, item);
        this.footerRow = item;
        synchronized (this)
        {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
    }

    @Override
    protected void executeBindings()
    {
        long dirtyFlags = 0;
        synchronized (this)
        {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String itemLabel = null;
        SettingsFooterRow item = this.footerRow;
        // With a null row itemLabel stays null, and that null is passed to setText.
        if ((dirtyFlags & 0x3L) != 0)
        {

            if (item != null)
            {
                // read item.label
                itemLabel = item.getFooterText();
            }
        }
        if ((dirtyFlags & 0x3L) != 0)
        {
            TextViewBindingAdapter.setText(this.labelText, itemLabel);
        }
    }

    /**
     * All bits are set until the constructor's invalidateAll sets 0x2, so a first pass is always
     * pending.
     */
    private long dirtyFlags = -1L;

    static
    {
        sIncludes = null;
        sViewsWithIds = null;
    }
}

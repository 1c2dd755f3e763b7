/*
 * Shows the text of a RuleItem in a caption TextView inside a container layout. setViewModel
 * registers the item in observable slot 0 and sets bit 0x1, while invalidateAll sets 0x2.
 * executeBindings reads getRuleText and writes it to the view whenever either bit is pending.
 */
package be.pelvitra.application.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import be.pelvitra.application.brandpage.items.RuleItem;

public class CaptionBindingImpl extends ContainerBinding
{

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final TextView captionText;

    public CaptionBindingImpl(DataBindingComponent bindingComponent, View root)
    {
        // Two slots, the container at index 0 and the caption at index 1; no ids are mapped, so
        // both views are found by tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private CaptionBindingImpl(DataBindingComponent bindingComponent, View root,
                               Object[] bindings)
    {
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[0]
        );
        this.captionText = (TextView) bindings[1];
        this.captionText.setTag(null);
        // Tags are cleared after mapBindings has used them to locate the views.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only field id 0 from the registered item, which data binding sends when all properties may
     * have changed, marks the caption dirty; other ids return false.
     */
    private boolean onViewModelChanged(RuleItem item, int fieldId)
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
                return onViewModelChanged((RuleItem) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object object)
    {
        boolean variableSet = true;
        // Any id other than 100 returns false, so the caller knows this layout has no such
        // variable.
        if (100 == variableId)
        {
            setViewModel((RuleItem) object);
        } else
        {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(RuleItem item)
    {
        // Re-registers slot 0 on the new item so its change notifications reach
        // onViewModelChanged; a null item unregisters.
        updateRegistration(0, item);
        this.ruleItem = item;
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
        java.lang.String viewModelCaption = null;
        RuleItem viewModel = this.ruleItem;
        // A null item leaves viewModelCaption null, and that null is then passed to setText.
        if ((dirtyFlags & 0x3L) != 0)
        {

            if (viewModel != null)
            {
                // read viewModel.caption
                viewModelCaption = viewModel.getRuleText();
            }
        }
        if ((dirtyFlags & 0x3L) != 0)
        {
            TextViewBindingAdapter.setText(this.captionText, viewModelCaption);
        }
    }

    /**
     * Starts with all bits set until the constructor's invalidateAll narrows it to 0x2.
     */
    private long dirtyFlags = -1L;

    static
    {
        sIncludes = null;
        sViewsWithIds = null;
    }
}

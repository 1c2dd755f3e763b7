/*
 * Shows a language item's display name on a button and reports a tap on that button to a selection
 * listener as the item's Language. Setters and the item observer OR bits into dirtyFlags and
 * request a rebind; executeBindings clears the bits and updates only what they cover. Bit 1 is the
 * item, bit 2 the listener, and bit 4 a full refresh. The listener is kept in viewModel and is
 * read only at click time.
 */
package be.pelvitra.application.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import be.pelvitra.application.app.splash.child.LanguageItem;
import be.pelvitra.application.click.PositionClickListener;
import be.pelvitra.application.draw.result.Language;
import be.pelvitra.application.draw.result.LanguageSelectionListener;
import be.pelvitra.application.mvvm.BaseObservableModel;

public class SplashButtonBinding extends SplashBinding implements PositionClickListener.PositionClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Both tables are null, so mapBindings fills the two slots, container and button, from tagged
     * views.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final ConstraintLayout container;

    private final Button button;

    private final View.OnClickListener clickListener;

    /**
     * All bits stay set until the constructor's invalidateAll replaces them with bit 4.
     */
    private long dirtyFlags = -1L;

    public SplashButtonBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private SplashButtonBinding(DataBindingComponent bindingComponent, View view, Object[] objectArray) {
        // The 1 is the single registration slot used for the observed item.
        super(bindingComponent, view, 1);
        this.container = (ConstraintLayout) objectArray[0];
        this.container.setTag(null);
        this.button = (Button) objectArray[1];
        this.button.setTag(null);
        setRootTag(view);
        // onPositionClick ignores the source id 1; this listener is attached to the button, not
        // the container.
        this.clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    private boolean onModelChanged(LanguageItem languageItem, int fieldId) {
        // Only field id 0 marks the item dirty; any other id returns false and triggers no rebind.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                }
                return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean handled = true;
        switch (localFieldId) {
            case 0:
                handled = this.onModelChanged((LanguageItem) object, fieldId);
                break;
            default:
                handled = false;
                break;
        }
        return handled;
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean handled = true;
        // Id 100 selects the item and id 97 the listener; any other id returns false.
        if (100 == variableId) {
            this.setModel((LanguageItem) object);
        } else if (97 == variableId) {
            setPresenter((LanguageSelectionListener) object);
        } else {
            handled = false;
        }
        return handled;
    }

    public void setPresenter(LanguageSelectionListener languageSelectionListener) {
        // The listener is stored in viewModel and the item in splashModel, and onPositionClick
        // reads them under those names.
        this.viewModel = languageSelectionListener;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    public void setModel(LanguageItem languageItem) {
        // Moves the slot 0 observer to the new item so that its changes reach onFieldChange.
        updateRegistration(0, languageItem);
        this.splashModel = languageItem;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
    }

    @Override
    public final void onPositionClick(int sourceId, View view) {
        BaseObservableModel item = this.splashModel;
        LanguageSelectionListener languageSelectionListener = this.viewModel;
        // only forward the click once both the item and the listener are bound
        if (languageSelectionListener != null && item != null) {
            // getModel() of the bound item must be a Language, otherwise this cast throws
            // ClassCastException.
            languageSelectionListener.onLanguageSelected((Language) item.getModel());
        }
    }

    @Override
    protected void executeBindings() {
        long l;
        synchronized (this) {
            l = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String string = null;
        LanguageItem languageItem = this.splashModel;
        // Example: setModel gives l = 1 and l & 5 = 1, so the name is read and set. A listener
        // change alone gives l = 2 and l & 5 = 0, so the button is left as it is. A null item sets
        // null text.
        long l2 = l & 5L;
        if (l2 != 0L && languageItem != null) {
            string = languageItem.getDisplayName();
        }
        if (l2 != 0L)
            TextViewBindingAdapter.setText(this.button, string);
        // Bit 4 comes only from invalidateAll, so the click listener is attached at construction
        // and on later full refreshes.
        if ((l & 4L) != 0 ) {
            this.button.setOnClickListener(this.clickListener);
        }
    }
}

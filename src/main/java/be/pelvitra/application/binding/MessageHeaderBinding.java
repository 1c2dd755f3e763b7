/*
 * Binds a PushPermissionsRow to a header row and shows its error message in a text view. setItem,
 * also reached through setVariable(129), observes the row as local field 0, marks it dirty and
 * requests a rebind; executeBindings then pushes the message to the view. dirtyFlags uses 0x1 for
 * the item and 0x2 for a full invalidation, guarded by the binding's lock.
 */
package be.pelvitra.application.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import be.appsolution.pelvitra.R;
import be.pelvitra.application.ui.settings.notifications.push.PushPermissionsRow;

public class MessageHeaderBinding extends MessageHeaderBindingBase {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Views found by id rather than by binding tag; the additional-space view lands in slot 2 of
     * the three-slot array built by mapBindings.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.row_message_header_additional_space, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView messageView;
    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces it with 0x2
     * straight away.
     */
    private long dirtyFlags = -1L;

    public MessageHeaderBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private MessageHeaderBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.view.View) bindings[2]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.messageView = (android.widget.TextView) bindings[1];
        this.messageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    private boolean onPushPermissionsFieldChange(PushPermissionsRow PushPermissions, int fieldId) {
        // Only fieldId 0, a whole-object change, marks the item dirty; any other property id
        // returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0 :
                return onPushPermissionsFieldChange((PushPermissionsRow) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than 129 returns false and leaves the item unchanged.
        if (129 == variableId) {
            setItem((PushPermissionsRow) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable PushPermissionsRow PushPermissions) {
        // Registration comes before the field is replaced so a previously observed row is unhooked
        // and the new one reports its changes as local field 0.
        updateRegistration(0, PushPermissions);
        this.mPermissionsRow = PushPermissions;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PushPermissionsRow PushPermissions = this.mPermissionsRow;
        java.lang.String pushPermissionsErrorMessage = null;

        // Mask 0x3 covers both the item bit and the full-invalidation bit; with a null item the
        // message stays null and the text view is cleared.
        if ((dirtyFlags & 0x3L) != 0) {


                if (PushPermissions != null) {
                        // read PushPermissions.errorMessage
                        pushPermissionsErrorMessage = PushPermissions.getErrorMessage();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageView, pushPermissionsErrorMessage);
        }
    }

}

/*
 * Binds one ExperienceViewModel to a row of three views: the container background reflects the
 * selected flag, the icon shows the model's resource, and the label shows its localized text.
 * Setters and observable callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later reads and clears those bits and writes to the views for whichever bits are
 * set. Clicks on the container go through a PositionClickListener to onPositionClick, which reads
 * the current model and listener at click time and asks the listener to flip the selection.
 */
package be.pelvitra.application.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import be.appsolution.pelvitra.R;
import be.pelvitra.application.app.customviews.experience.ExperienceViewModel;

public class ExperienceItemBinding extends ExperienceBaseBinding implements be.pelvitra.application.click.PositionClickListener.PositionClickCallback {

    /**
     * A null included-layouts table and a null id map tell mapBindings that there is nothing to
     * collect beyond the tagged views of this layout.
     */
    @Nullable private static final ViewDataBinding.IncludedLayouts EMPTY_OBJECT_PLACEHOLDER = null;
    @Nullable private static final SparseIntArray EMPTY_SPARSE_ARRAY = null;
    /**
     * Created once in the constructor. It is attached only when the 0x4 bit is set, because the
     * same object serves every model bound later.
     */
    @Nullable private final View.OnClickListener clickListener;
    // views
    @NonNull private final ImageView iconView;
    @NonNull private final TextView labelView;
    /**
     * Bit 0x1 marks a new or changed experience, 0x2 a new listener and 0x4 a full invalidate.
     * Starting at -1 sets every bit, so hasPendingBindings is true until the first
     * executeBindings. All access is under synchronized(this).
     */
    private long mDirtyFlags = -1;

    public ExperienceItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent,
        @NonNull View root) {
        // The array of 3 is indexed by binding tag: slot 0 is the container, slot 1 the icon and
        // slot 2 the label.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root,
                        3, EMPTY_OBJECT_PLACEHOLDER, EMPTY_SPARSE_ARRAY));
    }
    /**
     * Only fieldId 0 marks the row dirty; any other property id returns false, and no rebind
     * follows from it.
     */
    private boolean onChangeExperience(ExperienceViewModel experience, int fieldId) {
        // 0: any property of the experience changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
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
        synchronized(this) {
                // This is an assignment, not an OR: it replaces pending bits with 0x4. 0x4 passes
                // both the 0x5 test and the 0x4 test in executeBindings, so every view is
                // rewritten and the click listener is attached again.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered (by setExperience), so an event from any other slot is
        // reported as unhandled.
        switch (localFieldId) {
            case 0 :
                return onChangeExperience((ExperienceViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returning false for an unknown id lets a caller tell that this layout does not declare
        // that variable.
        boolean variableSet = true;
        // 29: experience variable id, 28: listener variable id
        if (29 == variableId) {
            setExperience((ExperienceViewModel) variable);
        }
        else if (28 == variableId) {
            setListener((be.pelvitra.application.app.customviews.experience.ExperienceListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable be.pelvitra.application.app.customviews.experience.ExperienceListener Listener) {

        this.experienceListener = Listener;
        synchronized(this) {
            // executeBindings has no branch for 0x2, and the listener never changes a view. It
            // takes effect because onPositionClick reads experienceListener on each click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setExperience(@Nullable ExperienceViewModel Experience) {
        // Registering before storing moves the property observer from the previous model to the
        // new one in slot 0. Passing null only drops the observer.
        updateRegistration(0, Experience);
        this.experienceModel = Experience;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means a change that arrives while views are
        // being written sets fresh bits and gets its own pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean experienceSelected = false;
        java.lang.String experienceLocalizedText = null;
        int experienceResource = 0;
        android.graphics.drawable.Drawable containerExperienceSelectedContainerGetContextResolveDrawableR2DrawableExperienceSelectedShape = null;
        be.pelvitra.application.app.customviews.experience.ExperienceViewModel experience = experienceModel;

        // The mask 0x5 covers a model change (0x1) and a full invalidate (0x4). For example, flags
        // of 0x2 after only setListener give 0x2 & 0x5 = 0, so the views stay as they are.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null experience the defaults stay in place: selected is false, the
                // resource is 0 and the text is null. The row then gets no background, icon
                // resource 0 and a null label.
                if (experience != null) {
                    // read experience.selected
                    experienceSelected = experience.getSelected();
                    // read experience.localizedText
                    experienceLocalizedText = experience.getLocalizedText();
                    // read experience.resource
                    experienceResource = experience.getResource();
                }
            // The 0x10 and 0x8 bits are set only in the local copy, to record which branch of the
            // selected test was taken.
            if((dirtyFlags & 0x5L) != 0) {
                if(experienceSelected) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read experience.selected ? @drawable/experience_selected_shape : null
                containerExperienceSelectedContainerGetContextResolveDrawableR2DrawableExperienceSelectedShape = experienceSelected ? androidx.appcompat.content.res.AppCompatResources.getDrawable(container.getContext(), R.drawable.experience_selected_shape) : null;
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // A null drawable leaves the container with no background, so deselecting removes the
            // highlight shape.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.container, containerExperienceSelectedContainerGetContextResolveDrawableR2DrawableExperienceSelectedShape);
            be.pelvitra.application.opening.ImageViewExtensionsKt.setDrawableImage(this.iconView, experienceResource);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, experienceLocalizedText);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Because this runs only under 0x4, the listener is attached during the constructor's
            // invalidateAll and on any later explicit invalidate, not on each model change.
            this.container.setOnClickListener(this.clickListener);
        }
    }
    /**
     * Both arguments are ignored. With selected true the listener receives
     * onSelectionChanged(false), and the reverse for false. Nothing happens if either the listener
     * or the experience is null.
     */
    @Override
    public final void onPositionClick(int callbackArg_0, android.view.View callbackArg_1) {
        // experience
        be.pelvitra.application.app.customviews.experience.ExperienceViewModel experience = experienceModel;
        // listener
        be.pelvitra.application.app.customviews.experience.ExperienceListener listener = experienceListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener != null && experience != null
        boolean listenerJavaLangObjectNullExperienceJavaLangObjectNull = false;



        listenerJavaLangObjectNull = (listener) != (null);
        listenerJavaLangObjectNullExperienceJavaLangObjectNull = (listenerJavaLangObjectNull) && ((experience) != (null));
        if (listenerJavaLangObjectNullExperienceJavaLangObjectNull) {


            listener.onSelectionChanged((!experience.getSelected()));
        }
    }
    private ExperienceItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observable slot that setExperience
        // registers into.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            );
        // Each view's tag is cleared once the view has been taken from the bindings array, so it
        // no longer carries the binding marker.
        this.container.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[1];
        this.iconView.setTag(null);
        this.labelView = (android.widget.TextView) bindings[2];
        this.labelView.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new be.pelvitra.application.click.PositionClickListener(this, 1);
        // Runs last, after every view field and the click listener are set, so the first binding
        // pass finds them all in place.
        invalidateAll();
    }

}

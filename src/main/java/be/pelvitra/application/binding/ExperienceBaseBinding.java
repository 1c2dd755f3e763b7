/*
 * Declares the binding contract for an experience item layout: one LinearLayout container, a model
 * slot and a listener slot. It also declares two abstract setters for those slots.
 * ExperienceItemBinding implements the setters by storing the value, marking it dirty and
 * requesting a rebind.
 */
package be.pelvitra.application.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import be.pelvitra.application.app.customviews.experience.ExperienceListener;
import be.pelvitra.application.app.customviews.experience.ExperienceViewModel;

public abstract class ExperienceBaseBinding extends ViewDataBinding {

    public final LinearLayout container;
    protected ExperienceViewModel experienceModel;
    protected ExperienceListener experienceListener;
    protected ExperienceBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout container
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }
    /**
     * Both setters are annotated to accept null, and the implementation treats null as "nothing to
     * show" or "no one to notify".
     */
    public abstract void setListener(@Nullable ExperienceListener listener);

    public abstract void setExperience(@Nullable ExperienceViewModel experience);

}

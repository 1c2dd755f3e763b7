/*
 * Abstract data-binding base for a layout with one TextView and an included layout reached through
 * its own LoadingLayoutBinding, with a SettingsViewModel held for subclasses to bind.
 */
package be.pelvitra.application.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import be.pelvitra.application.settings.SettingsViewModel;

public abstract class TextIncludeBaseBinding extends ViewDataBinding {
    public final TextView mTextView;
    public final LoadingLayoutBinding mIncludedRow;
    protected SettingsViewModel mViewModel;

    protected TextIncludeBaseBinding(Object component, View root, int localFields, TextView mTextView, LoadingLayoutBinding mIncludedRow) {
        super(component, root, localFields);
        this.mTextView = mTextView;
        this.mIncludedRow = mIncludedRow;
    }
}

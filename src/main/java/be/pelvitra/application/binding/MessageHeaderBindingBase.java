/*
 * Abstract data binding base for a message header layout; it stores the message view passed to its
 * constructor and keeps a protected permissions row field for a subclass to bind.
 */
package be.pelvitra.application.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import be.pelvitra.application.ui.settings.notifications.push.PushPermissionsRow;

public abstract class MessageHeaderBindingBase extends ViewDataBinding {

    // views
    public final View mMessageView;
    // variables
    protected PushPermissionsRow mPermissionsRow;

    protected MessageHeaderBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , View mMessageView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mMessageView = mMessageView;
    }

}

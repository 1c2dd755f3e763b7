/*
 * A binding base with no view fields; it forwards its constructor arguments to ViewDataBinding and
 * keeps a protected TicketWarningRow slot.
 */
package be.pelvitra.application.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import be.pelvitra.application.scanresult.rows.TicketWarningRow;

public abstract class ItemCardBinding extends ViewDataBinding
{
    protected TicketWarningRow viewModel;

    protected ItemCardBinding(Object bindingComponent, View root, int LocalFieldId)
    {
        super(bindingComponent, root, LocalFieldId);
    }
}

/*
 * Abstract binding that exposes a LinearLayout container and a scan button, and holds two nullable
 * variables, a NoScanListener and a NoScanRow. No setters are declared, so only subclasses assign
 * the variables.
 */
package be.pelvitra.application.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import be.pelvitra.application.scanresult.rows.NoScanListener;
import be.pelvitra.application.scanresult.rows.NoScanRow;

public abstract class ResultButtonsBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final Button scanButton;
    @Nullable
    protected NoScanListener mButtonsModel;
    @Nullable
    protected NoScanRow mActions;

    protected ResultButtonsBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout container, Button scanButton) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.scanButton = scanButton;
    }
}

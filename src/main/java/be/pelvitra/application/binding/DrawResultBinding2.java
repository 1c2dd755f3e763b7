/*
 * Abstract data binding for the draw result layout. It holds final references to the layout's
 * views: a divider, a numbers list and a bonus numbers list, an icon, and date and title texts. It
 * also holds two nullable bound variables, a result view model and a click listener. A subclass
 * passes the views in through the constructor and implements the two setters. The static inflate
 * methods create an instance from draw_result_layout.
 */
package be.pelvitra.application.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import be.appsolution.pelvitra.R;
import be.pelvitra.application.results2.DrawResultViewModel;
import be.pelvitra.application.results2.ResultClickListener;

public abstract class DrawResultBinding2 extends ViewDataBinding {
    @NonNull
    public final View divider;
    @NonNull
    public final RecyclerView numbers;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final RecyclerView bonusNumbers;
    @NonNull
    public final TextView date;
    @NonNull
    public final TextView title;
    @Nullable
    protected DrawResultViewModel mResult;
    @Nullable
    protected ResultClickListener mListener;

    protected DrawResultBinding2(Object bindingComponent, View root, int localFieldCount, View divider,
            RecyclerView numbers, ImageView icon, RecyclerView bonusNumbers, TextView date,
            TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.divider = divider;
        this.numbers = numbers;
        this.icon = icon;
        this.bonusNumbers = bonusNumbers;
        this.date = date;
        this.title = title;
    }

    @NonNull
    public static DrawResultBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the component registered through DataBindingUtil.setDefaultComponent,
        // which is null when none was registered.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the draw result layout with the given binding component.
     *
     * @param inflater A LayoutInflater instance to be used to inflate the layout.
     * @param component The DataBindingComponent or {@code null}.
     */
    @NonNull
    @Deprecated
    public static DrawResultBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must attach the returned
        // root view itself; the cast throws if the layout is bound to another class.
        return (DrawResultBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.draw_result_layout, null, false, component);
    }

    @Nullable
    public DrawResultViewModel getResult() {
        return mResult;
    }

    /**
     * In DrawResultBindingImpl this also moves change observation to the new model and schedules a
     * rebind, so getResult then returns the new value.
     */
    public abstract void setResult(@Nullable DrawResultViewModel result);

    public abstract void setListener(@Nullable ResultClickListener listener);
}

/*
 * Binds a ProfitDetailsItem to a ConstraintLayout of ten text views laid out as rows, separated by
 * four barriers. setModel registers the item as observed field 0, marks bit 0 and requests a
 * rebind. executeBindings then reads five rows (correct, rank, extra, winners, super winners),
 * each holding a description and a value, and writes each pair into two views. The extra and
 * super-winner pairs go through setTextIfNotEmpty, while the other three use the plain text
 * adapter. The item is kept in the inherited mResultItem field.
 */
package be.pelvitra.application.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import be.appsolution.pelvitra.R;
import be.pelvitra.application.game.switchmap.ProfitDetailsItem;
import be.pelvitra.application.opening.TextViewExtensionsKt;

public class ResultRowsBinding extends ResultSummaryBinding  {

    /**
     * No included layouts; only the barriers need id lookups.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        // The four barriers take slots 11–14 by id. The ten text views fill slots 1–10 and the
        // root slot 0 during mapping.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.first_row_barrier, 11);
        viewsWithIds.put(R.id.second_row_barrier, 12);
        viewsWithIds.put(R.id.third_row_barrier, 13);
        viewsWithIds.put(R.id.forth_row_barrier, 14);
    }
    // views
    private final ConstraintLayout constraintLayout;

    // bit 0: model changed, bit 1: initial binding
    private long dirtyFlags = -1;

    public ResultRowsBinding(DataBindingComponent component, View view) {
        // 15 slots = root + 10 text views + 4 barriers.
        this(component, view, ViewDataBinding.mapBindings(component, view, 15, includes, viewsWithIds));
    }

    /**
     * Only fieldId 0 marks bit 0 and returns true; other notifications are ignored.
     */
    private boolean onChangeModel(ProfitDetailsItem Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((ProfitDetailsItem) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (89 == variableId) {
            setModel((ProfitDetailsItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers the new item under local field 0 before storing it. The next pass then rereads all
     * five rows.
     */
    public void setModel(ProfitDetailsItem Model) {
        updateRegistration(0, Model);
        this.mResultItem = Model;
        synchronized(this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The snapshot and reset happen under one lock, so a concurrent setModel leaves its bit
        // for the following pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String modelExtraRowLastTwoDescription = null;
        ProfitDetailsItem.Row modelExtraRow = null;
        String modelRankRowLastTwoDescription = null;
        String modelSuperWinnersRowLastTwoDescription = null;
        String modelCorrectRowLastTwoDescription = null;
        ProfitDetailsItem.Row modelCorrectRow = null;
        String modelCorrectRowLastTwoValue = null;
        ProfitDetailsItem model = this.mResultItem;
        String modelExtraRowLastTwoValue = null;
        ProfitDetailsItem.Row modelRankRow = null;
        String modelRankRowLastTwoValue = null;
        ProfitDetailsItem.Row modelSuperWinnersRow = null;
        String modelSuperWinnersRowLastTwoValue = null;
        String modelWinnersRowLastTwoDescription = null;
        ProfitDetailsItem.Row modelWinnersRow = null;
        String modelWinnersRowLastTwoValue = null;

        // Mask 3 is true for a model change (1) or the initial pass (2). After setModel, for
        // example, flags are 1, and 1 & 3 = 1, so all rows refresh.
        if ((dirtyFlags & 3L) != 0) {
            // A null model leaves every row reference null. Each null row then leaves its two
            // strings null, so all ten views receive null.
            if (model != null) {
                // read model.extraRow
                modelExtraRow = model.getExtraRow();
                // read model.rankRow
                modelRankRow = model.getRankRow();
                // read model.correctRow
                modelCorrectRow = model.getCorrectRow();
                // read model.superWinnersRow
                modelSuperWinnersRow = model.getSuperWinnersRow();
                // read model.winnersRow
                modelWinnersRow = model.getWinnersRow();
            }


            // The surrounding block has already tested mask 3, so only a null row needs checking
            // here.
            if (modelExtraRow != null) {
                // read model.extraRow.description
                modelExtraRowLastTwoDescription = modelExtraRow.getDescription();
                // read model.extraRow.value
                modelExtraRowLastTwoValue = modelExtraRow.getValue();
            }
            if ((dirtyFlags & 3L) != 0 && modelRankRow != null) {
                // read model.rankRow.description
                modelRankRowLastTwoDescription = modelRankRow.getDescription();
                // read model.rankRow.value
                modelRankRowLastTwoValue = modelRankRow.getValue();
            }
            if ((dirtyFlags & 3L) != 0 && modelCorrectRow != null) {
                // read model.correctRow.description
                modelCorrectRowLastTwoDescription = modelCorrectRow.getDescription();
                // read model.correctRow.value
                modelCorrectRowLastTwoValue = modelCorrectRow.getValue();
            }
            if ((dirtyFlags & 3L) != 0 && modelSuperWinnersRow != null) {
                // read model.superWinnersRow.description
                modelSuperWinnersRowLastTwoDescription = modelSuperWinnersRow.getDescription();
                // read model.superWinnersRow.value
                modelSuperWinnersRowLastTwoValue = modelSuperWinnersRow.getValue();
            }
            if ((dirtyFlags & 3L) != 0 && modelWinnersRow != null) {
                // read model.winnersRow.description
                modelWinnersRowLastTwoDescription = modelWinnersRow.getDescription();
                // read model.winnersRow.value
                modelWinnersRowLastTwoValue = modelWinnersRow.getValue();
            }
        }
        if ((dirtyFlags & 3L) != 0) {
            // View names do not follow rows. Correct fills screenDraw/labelOne, rank fills
            // labelTwo/labelThree, extra fills rowReferenceValue/rowWinningValue, winners fills
            // titleTextView/valueTwo, and super winners fills valueThree/valueOne.
            TextViewBindingAdapter.setText(this.screenDraw, modelCorrectRowLastTwoDescription);
            TextViewBindingAdapter.setText(this.labelOne, modelCorrectRowLastTwoValue);
            TextViewBindingAdapter.setText(this.labelTwo, modelRankRowLastTwoDescription);
            TextViewBindingAdapter.setText(this.labelThree, modelRankRowLastTwoValue);
            // For the extra and super-winner views, how an empty or null string is handled is
            // decided by setTextIfNotEmpty, not by the adapter.
            TextViewExtensionsKt.setTextIfNotEmpty(this.rowReferenceValue, modelExtraRowLastTwoDescription);
            TextViewExtensionsKt.setTextIfNotEmpty(this.rowWinningValue, modelExtraRowLastTwoValue);
            TextViewBindingAdapter.setText(this.titleTextView, modelWinnersRowLastTwoDescription);
            TextViewExtensionsKt.setTextIfNotEmpty(this.valueThree, modelSuperWinnersRowLastTwoDescription);
            TextViewExtensionsKt.setTextIfNotEmpty(this.valueOne, modelSuperWinnersRowLastTwoValue);
            TextViewBindingAdapter.setText(this.valueTwo, modelWinnersRowLastTwoValue);
        }
    }

    /**
     * Arguments follow the parent constructor's parameter order, not slot order: barriers 11 and
     * 14 first, then text views from slots 1, 2, 9, 10, 3, 4, 5, 7, 8, 6, then barriers 12 and 13.
     * Renumbering the layout's slots means updating these indices too.
     */
    private ResultRowsBinding(DataBindingComponent component, View view, Object[] bindings) {
            super(component, view, 1
            , (Barrier) bindings[11]
            , (Barrier) bindings[14]
            , (TextView) bindings[1]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[9]
            , (AppCompatTextView) bindings[10]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[5]
            , (TextView) bindings[7]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[6]
            , (Barrier) bindings[12]
            , (Barrier) bindings[13]
            );
        // Clears the binding tags on the root and on each bound text view after mapping; the
        // barriers are left alone.
        this.constraintLayout = (ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.screenDraw.setTag(null);
        this.labelOne.setTag(null);
        this.labelTwo.setTag(null);
        this.labelThree.setTag(null);
        this.rowReferenceValue.setTag(null);
        this.rowWinningValue.setTag(null);
        this.titleTextView.setTag(null);
        this.valueThree.setTag(null);
        this.valueOne.setTag(null);
        this.valueTwo.setTag(null);
        setRootTag(view);
        // invalidateAll sets bit 1 and requests the first binding pass.
        invalidateAll();
    }

}

/*
 * Holds view references for a game row and applies one fixed font to a single text view. Nothing
 * is observed, so the only pass that binds anything is the one triggered by invalidateAll. The row
 * item set through setGame is stored but marks no flag and requests no rebind.
 */
package be.pelvitra.application.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.makeramen.roundedimageview.RoundedImageView;

import me.grantland.widget.AutofitTextView;

import be.appsolution.pelvitra.R;
import be.pelvitra.application.opening.AppFont;
import be.pelvitra.application.opening.TextViewExtensionsKt;
import be.pelvitra.application.favouritegames.GameItem;

public class RowGameBinding extends GameResultBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Fifteen id-only views occupy slots 2–16, slot 0 is the root, and slot 1 is the one tagged
     * view, which gives the 17 slots requested below.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.row_game_root, 2);
        sViewsWithIds.put(R.id.row_game_root_constraint, 3);
        sViewsWithIds.put(R.id.row_game_small_background, 4);
        sViewsWithIds.put(R.id.row_game_background, 5);
        sViewsWithIds.put(R.id.row_game_left_line, 6);
        sViewsWithIds.put(R.id.row_game_right_line, 7);
        sViewsWithIds.put(R.id.row_game_logo_shimmer, 8);
        sViewsWithIds.put(R.id.row_game_draw_date_shimmer, 9);
        sViewsWithIds.put(R.id.row_game_jackpot_shimmer, 10);
        sViewsWithIds.put(R.id.row_game_logo, 11);
        sViewsWithIds.put(R.id.row_game_top_text, 12);
        sViewsWithIds.put(R.id.row_game_jackpot, 13);
        sViewsWithIds.put(R.id.row_game_bottom_text, 14);
        sViewsWithIds.put(R.id.row_game_fallback_text, 15);
        sViewsWithIds.put(R.id.row_game_remove_btn, 16);
    }

    private long mDirtyFlags = -1L;
    public RowGameBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private RowGameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (RoundedImageView) bindings[5]
            , (TextView) bindings[14]
            , (ShimmerFrameLayout) bindings[9]
            , (TextView) bindings[15]
            , (TextView) bindings[13]
            , (ShimmerFrameLayout) bindings[10]
            , (Guideline) bindings[6]
            , (ImageView) bindings[11]
            , (ShimmerFrameLayout) bindings[8]
            , (ImageButton) bindings[16]
            , (Guideline) bindings[7]
            , (CardView) bindings[2]
            , (ConstraintLayout) bindings[3]
            , (RoundedImageView) bindings[4]
            , (AutofitTextView) bindings[1]
            , (TextView) bindings[12]
            , (RelativeLayout) bindings[0]
            );
        // Only these two views carry binding tags, so only they need clearing after mapBindings.
        this.amountText.setTag(null);
        this.footerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit executeBindings checks, and setGame sets no bit at all, so a
                // new item never causes a rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 38 is the only accepted variable id, and it routes to setGame. Other ids return false.
        if (38 == variableId) {
            setGame((GameItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    // only stores the item; no binding depends on it
    public void setGame(GameItem Game) {
        this.mViewModel = Game;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // The font is a constant, so it only needs applying on the full pass that invalidateAll
        // starts, including the one from the constructor.
        if ((dirtyFlags & 0x2L) != 0) {

            TextViewExtensionsKt.setCustomFont(this.amountText, AppFont.DAX_OFFC_COND_BOLD);
        }
    }
}

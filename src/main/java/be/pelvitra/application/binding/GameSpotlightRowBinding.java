/*
 * Fills one spotlight row from a GameInSpotlightHolderItem. setSpotlightItem stores the item, sets
 * bit 0x1 and requests a rebind. executeBindings then reads the item's game, its texts and its
 * selected, expanded and showing-game states, and shows, hides and labels the row's views from
 * them. The item is not registered for change callbacks, so edits inside it reach the views only
 * when it is set again or invalidateAll runs. Bit 0x2 stands for a full rebind and is the only bit
 * that reapplies the autofit text's font.
 */
package be.pelvitra.application.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import be.appsolution.pelvitra.R;
import be.pelvitra.application.favouritegames.GameInSpotlightHolderItem;
import be.pelvitra.application.opening.ViewExtensionsKt2;
import be.pelvitra.application.opening.TextViewExtensionsKt;
import be.pelvitra.application.opening.AppFont;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.base.model.Game;

import me.grantland.widget.AutofitTextView;

/**
 * Binds one spotlight row from a GameInSpotlightHolderItem. Every bound view takes its value from that item,
 * except the font of the autofit text.
 */
public class GameSpotlightRowBinding extends ShimmerResultsBaseBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Only views with no bound value are mapped by id, to slots 11 to 17. Slots 1 to 10 are found
   * through the layout's binding tags and slot 0 is the root, which is why mapBindings is told 18
   * slots.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.row_game_in_spotlight_game_root_constraint, 11);
    sViewsWithIds.put(R.id.row_game_in_spotlight_background, 12);
    sViewsWithIds.put(R.id.row_game_in_spotlight_top_text, 13);
    sViewsWithIds.put(R.id.row_game_in_spotlight_jackpot, 14);
    sViewsWithIds.put(R.id.row_game_in_spotlight_bottom_text, 15);
    sViewsWithIds.put(R.id.row_game_in_spotlight_fallback_text, 16);
    sViewsWithIds.put(R.id.row_game_in_spotlight_legal_img, 17);
  }

  private long mDirtyFlags = -1L;
  // views
  @NonNull private final ConstraintLayout mRoot;
  @NonNull private final LinearLayout mBottomContainer;

  public GameSpotlightRowBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  private GameSpotlightRowBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The base constructor receives the views in its own parameter order, not in slot order. Each
    // cast has to match the view type held in that slot.
    super(bindingComponent, root, 0, (ShimmerFrameLayout) bindings[5], (ImageView) bindings[12], (TextView) bindings[15], (Button) bindings[1], (TextView) bindings[16], (ConstraintLayout) bindings[11], (TextView) bindings[14], (ImageView) bindings[17], (TextView) bindings[10], (ImageView) bindings[7], (CardView) bindings[3], (AutofitTextView) bindings[8], (TextView) bindings[13], (TextView) bindings[2], (ShimmerFrameLayout) bindings[6], (ShimmerFrameLayout) bindings[4]);
    this.mRoot = (ConstraintLayout) bindings[0];
    this.mRoot.setTag(null);
    this.mBottomContainer = (LinearLayout) bindings[9];
    this.mBottomContainer.setTag(null);
    // mapBindings has already read the binding tags of these bound views, so they are cleared
    // here.
    this.shimmerSecond.setTag(null);
    this.actionButton.setTag(null);
    this.footerText.setTag(null);
    this.footerImage.setTag(null);
    this.card.setTag(null);
    this.autofitText.setTag(null);
    this.extraText.setTag(null);
    this.shimmerHeader.setTag(null);
    this.shimmerFirst.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Only the full-rebind bit is set, so the first pass applies both the item-driven views and
      // the font.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 35 is the same id that setSpotlightItem notifies. Any other id leaves the binding unchanged
    // and returns false.
    if (35 == variableId) {
      setSpotlightItem((GameInSpotlightHolderItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setSpotlightItem(@Nullable GameInSpotlightHolderItem spotlightItem) {
    // The item is stored without updateRegistration, so no listener watches it and onFieldChange
    // below always returns false.
    this.mViewModel = spotlightItem;
    synchronized (this) {
      // Or-ing keeps a pending 0x2 from the constructor or invalidateAll, so a font update that is
      // still owed is not lost.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(35);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // The flags are copied and cleared under the lock. A setter that runs during this pass then
      // sets fresh bits and schedules another pass instead of being wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    GameInSpotlightHolderItem spotlightItem = mViewModel;
    Game spotlightItemGame = null;
    java.lang.String spotlightItemDoneText = null;
    java.lang.String spotlightItemSpotlightText = null;
    java.lang.String spotlightItemDisclaimer = null;
    boolean spotlightItemGameImage = false;
    boolean spotlightItemContentVisibility = false;
    boolean spotlightItemContentExpanded = false;
    boolean spotlightItemGameNotNull = false;
    boolean notSpotlightItemContentVisibility = false;
    boolean spotlightItemGameNotNullOrContentVisibility = false;
    boolean spotlightItemGameImageAndGameNotNull = false;

    // Mask 0x3 covers both an item change (0x1) and a full rebind (0x2).
    if ((dirtyFlags & 0x3L) != 0) {

        // With a null item every string stays null and every boolean stays false. Of the toggled
        // views, only footerImage then receives true.
        if (spotlightItem != null) {
            // read spotlightItem.game
            spotlightItemGame = spotlightItem.getGameData();
            // read spotlightItem.spotlightText
            spotlightItemSpotlightText = spotlightItem.getGameInSpotlightTxt();
            // read spotlightItem.gameImage
            spotlightItemGameImage = spotlightItem.isShowingGame();
            // read spotlightItem.contentVisibility
            spotlightItemContentVisibility = spotlightItem.isSelected();
            // read spotlightItem.contentExpanded
            spotlightItemContentExpanded = spotlightItem.isExpanded();
            // read spotlightItem.disclaimer
            spotlightItemDisclaimer = spotlightItem.getDisclaimer();
            // read spotlightItem.doneText
            spotlightItemDoneText = spotlightItem.getDoneTxt();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if (spotlightItemGameImage) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }

            // read spotlightItem.game != null
            spotlightItemGameNotNull = (spotlightItemGame) != (null);
        // read !spotlightItem.contentVisibility
        notSpotlightItemContentVisibility = !spotlightItemContentVisibility;
        if ((dirtyFlags & 0x3L) != 0) {
            if (spotlightItemGameNotNull) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
    }
    // The card gets true when a game is present and otherwise follows isSelected: a null game with
    // selected true gives true, and with selected false gives false. Extra text needs both
    // isShowingGame and a game, so showing-game true with a null game gives false.
    if ((dirtyFlags & 0x3L) != 0) {
        // read spotlightItem.game != null ? true : spotlightItem.contentVisibility
        spotlightItemGameNotNullOrContentVisibility = spotlightItemGameNotNull ? true : spotlightItemContentVisibility;
        // read spotlightItem.gameImage ? spotlightItem.game != null : false
        spotlightItemGameImageAndGameNotNull = spotlightItemGameImage ? spotlightItemGameNotNull : false;
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
        // The bottom container follows isExpanded. The three shimmer views receive isSelected and
        // footerImage receives its negation.
        ViewExtensionsKt2.showHide(this.mBottomContainer, spotlightItemContentExpanded);
        ViewExtensionsKt2.showHide(this.shimmerSecond, spotlightItemContentVisibility);
        TextViewBindingAdapter.setText(this.actionButton, spotlightItemSpotlightText);
        TextViewBindingAdapter.setText(this.footerText, spotlightItemDisclaimer);
        ViewExtensionsKt2.showHide(this.footerImage, notSpotlightItemContentVisibility);
        ViewExtensionsKt2.showHide(this.card, spotlightItemGameNotNullOrContentVisibility);
        ViewExtensionsKt2.showHide(this.extraText, spotlightItemGameImageAndGameNotNull);
        // Extra text takes its visibility from the combined test above and its text from
        // getDoneTxt in the same pass.
        TextViewBindingAdapter.setText(this.extraText, spotlightItemDoneText);
        ViewExtensionsKt2.showHide(this.shimmerHeader, spotlightItemContentVisibility);
        ViewExtensionsKt2.showHide(this.shimmerFirst, spotlightItemContentVisibility);
    }
    // Only the constructor and invalidateAll set bit 0x2, so setting a new item alone does not
    // reapply the font.
    if ((dirtyFlags & 0x2L) != 0) {
        TextViewExtensionsKt.setCustomFont(this.autofitText, AppFont.DAX_OFFC_COND_BOLD);
    }
}
}

/*
 * Pushes a GameBannerViewModel into the carousel banner views through a bitmask of dirty flags.
 * setViewModel and observed property changes set bits and request a rebind. executeBindings later
 * snapshots and clears the mask, calls only the getters whose mask overlaps it, and then writes
 * text, visibility, images and fonts. Bit 0x800 means a full rebind and bit 0x1 means a replaced
 * or wholly changed model, and both re-run every getter; each other bit covers one observed
 * property. Every read and write of the mask is done under the instance lock.
 */
package be.pelvitra.application.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import be.pelvitra.application.app.customviews.GameBannerViewModel;
import be.pelvitra.application.opening.AppFont;
import be.pelvitra.application.opening.ImageViewExtensionsKt;
import be.pelvitra.application.opening.TextViewExtensionsKt;
import be.pelvitra.application.opening.ViewExtensionsKt2;

import me.grantland.widget.AutofitTextView;

public class CarouselBannerBindingImpl extends CarouselBannerBinding {
  /**
   * Both tables are null, so mapBindings has no included layouts and no id-only views to resolve.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public CarouselBannerBindingImpl(DataBindingComponent bindingComponent,
      View[] roots) {
    // Eight slots, one per bound view; slot 0 is the root ConstraintLayout.
    this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 8, sIncludes, sViewsWithIds));
  }

  private CarouselBannerBindingImpl(DataBindingComponent bindingComponent, View[] roots,
      Object[] bindings) {
    // Local field count 1 reserves slot 0 for the observed view model. The array indices do not
    // follow constructor order (title comes from slot 7, price from slot 6), so any change on one
    // side must be matched on the other.
    super(bindingComponent, roots[0], 1,
        (ImageView) bindings[1],
        (AutofitTextView) bindings[7],
        (TextView) bindings[3],
        (TextView) bindings[5],
        (AutofitTextView) bindings[6],
        (AutofitTextView) bindings[4],
        (ConstraintLayout) bindings[0],
        (ImageView) bindings[2]
        );
    // Clears the binding tags used to locate each view, now that the fields hold them.
    this.image.setTag(null);
    this.title.setTag(null);
    this.subtitle.setTag(null);
    this.badge.setTag(null);
    this.price.setTag(null);
    this.label.setTag(null);
    this.container.setTag(null);
    this.icon.setTag(null);
    setRootTag(roots);
    // Replaces the all-bits start value with the full-rebind bit only. The first pass therefore
    // sets fonts and runs every read, but with the model still null the views receive null texts
    // and false visibilities.
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onFieldChanged((GameBannerViewModel) object, fieldId);
    }
    return false;
  }
  /**
   * Maps an observed property id to its dirty bit and returns true so that a rebind is scheduled.
   * For example, property 48 sets 0x100, which overlaps only the mask 0x0901, so the next pass
   * rereads isTicketIconVisible and updates only the price view's visibility. Property 0 sets 0x1,
   * which every mask contains. Unknown ids return false.
   */
  private boolean onFieldChanged(GameBannerViewModel ViewModel, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x1L;
        }
        return true;
      }
      case 30: {
        synchronized(this) {
          dirtyFlags |= 0x2L;
        }
        return true;
      }
      case 43: {
        synchronized(this) {
          dirtyFlags |= 0x4L;
        }
        return true;
      }
      case 124: {
        synchronized(this) {
          dirtyFlags |= 0x8L;
        }
        return true;
      }
      case 50: {
        synchronized(this) {
          dirtyFlags |= 0x10L;
        }
        return true;
      }
      case 57: {
        synchronized(this) {
          dirtyFlags |= 0x20L;
        }
        return true;
      }
      case 44: {
        synchronized(this) {
          dirtyFlags |= 0x40L;
        }
        return true;
      }
      case 117: {
        synchronized(this) {
          dirtyFlags |= 0x80L;
        }
        return true;
      }
      case 48: {
        synchronized(this) {
          dirtyFlags |= 0x100L;
        }
        return true;
      }
      case 14: {
        synchronized(this) {
          dirtyFlags |= 0x200L;
        }
        return true;
      }
      case 41: {
        synchronized(this) {
          dirtyFlags |= 0x400L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copies and clears the mask in one locked step. A change arriving during this pass sets fresh
    // bits and triggers another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Reading the field once keeps the whole pass on one model. With a null model every getter is
    // skipped and the null and false defaults are applied.
    GameBannerViewModel viewModel = mViewModel;
    boolean viewModelTicketVisible = false;
    String viewModelDrawDate = null;
    String viewModelTitle = null;
    String viewModelSubtitle = null;
    boolean viewModelCaptionVisible = false;
    String viewModelCaption = null;
    boolean viewModelAmountVisible = false;
    boolean viewModelActionVisible = false;
    String viewModelAmount = null;
    String viewModelTagline = null;
    String viewModelHeadline = null;
    boolean viewModelHeadlineVisible = false;

    // Each mask combines 0x800, 0x1 and the property's own bit; for example, 0x0901 is 0x800 |
    // 0x100 | 0x1.
    if ((dirtyFlags & 0x0901L) != 0) {

        if (viewModel != null) {
          viewModelTicketVisible = viewModel.isTicketIconVisible();
        }
    }

    if ((dirtyFlags & 0x0809L) != 0) {

        if (viewModel != null) {
          viewModelDrawDate = viewModel.getDrawDate();
        }
    }

    // Title and subtitle have no property bit, so they are reread only when the model is replaced
    // or everything is invalidated.
    if ((dirtyFlags & 0x0801L) != 0) {

        if (viewModel != null) {
          viewModelTitle = viewModel.getTitle();
          viewModelSubtitle = viewModel.getSubtitle();
        }
    }

    if ((dirtyFlags & 0x0811L) != 0) {

        if (viewModel != null) {
          viewModelCaptionVisible = viewModel.isCaptionVisible();
        }
    }

    if ((dirtyFlags & 0x0a01L) != 0) {

        if (viewModel != null) {
          viewModelCaption = viewModel.getCaption();
        }
    }

    if ((dirtyFlags & 0x0841L) != 0) {

        if (viewModel != null) {
          viewModelAmountVisible = viewModel.isAmountVisible();
        }
    }

    if ((dirtyFlags & 0x0805L) != 0) {

        if (viewModel != null) {
          viewModelActionVisible = viewModel.isActionVisible();
        }
    }

    if ((dirtyFlags & 0x0821L) != 0) {

        if (viewModel != null) {
          viewModelAmount = viewModel.getAmount();
        }
    }

    if ((dirtyFlags & 0x0881L) != 0) {

        if (viewModel != null) {
          viewModelTagline = viewModel.getTagline();
        }
    }

    if ((dirtyFlags & 0x0803L) != 0) {

        if (viewModel != null) {
          viewModelHeadline = viewModel.getHeadline();
        }
    }

    if ((dirtyFlags & 0x0c01L) != 0) {

        if (viewModel != null) {
          viewModelHeadlineVisible = viewModel.isHeadlineVisible();
        }
    }

    if ((dirtyFlags & 0x0801L) != 0) {
      ImageViewExtensionsKt.loadBackgroundImage(this.image, viewModelTitle);
      ImageViewExtensionsKt.setLogo(this.icon, viewModelSubtitle, false);
    }
    if ((dirtyFlags & 0x0a01L) != 0) {
      TextViewBindingAdapter.setText(this.title, viewModelCaption);
    }
    // Fonts depend on no model value, so they are applied only on a full rebind such as the first
    // one.
    if ((dirtyFlags & 0x0800L) != 0) {
      TextViewExtensionsKt.setCustomFont(this.title, AppFont.DAX_OFFC_COND_BOLD);
      TextViewExtensionsKt.setCustomFont(this.price, AppFont.DAX_OFFC_COND_BOLD);
      TextViewExtensionsKt.setCustomFont(this.label, AppFont.DAX_OFFC_COND_BOLD);
    }
    if ((dirtyFlags & 0x0c01L) != 0) {
      // The title view's text comes from getCaption under bit 0x200, and its visibility from
      // isHeadlineVisible under 0x400, so either can update without the other.
      ViewExtensionsKt2.showHide(this.title, viewModelHeadlineVisible);
    }
    if ((dirtyFlags & 0x0803L) != 0) {
      TextViewBindingAdapter.setText(this.subtitle, viewModelHeadline);
    }
    if ((dirtyFlags & 0x0805L) != 0) {
      ViewExtensionsKt2.showHide(this.subtitle, viewModelActionVisible);
    }
    if ((dirtyFlags & 0x0821L) != 0) {
      TextViewBindingAdapter.setText(this.badge, viewModelAmount);
    }
    if ((dirtyFlags & 0x0841L) != 0) {
      ViewExtensionsKt2.showHide(this.badge, viewModelAmountVisible);
    }
    if ((dirtyFlags & 0x0881L) != 0) {
      TextViewBindingAdapter.setText(this.price, viewModelTagline);
    }
    if ((dirtyFlags & 0x0901L) != 0) {
      ViewExtensionsKt2.showHide(this.price, viewModelTicketVisible);
    }
    if ((dirtyFlags & 0x0809L) != 0) {
      TextViewBindingAdapter.setText(this.label, viewModelDrawDate);
    }
    if ((dirtyFlags & 0x0811L) != 0) {
      ViewExtensionsKt2.showHide(this.label, viewModelCaptionVisible);
    }
  }
  /**
   * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x800.
   */
  private  long dirtyFlags = -1L;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): viewModel.headline
      flag 2 (0x4L): viewModel.actionVisible
      flag 3 (0x8L): viewModel.drawDate
      flag 4 (0x10L): viewModel.captionVisible
      flag 5 (0x20L): viewModel.amount
      flag 6 (0x40L): viewModel.amountVisible
      flag 7 (0x80L): viewModel.tagline
      flag 8 (0x100L): viewModel.ticketVisible
      flag 9 (0x200L): viewModel.caption
      flag 10 (0x400L): viewModel.headlineVisible
      flag 11 (0x800L): all bindings
    flag mapping end*/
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
      dirtyFlags = 0x800L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (20 == variableId) {
      setViewModel((GameBannerViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(GameBannerViewModel ViewModel) {
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(20);
    super.requestRebind();
  }

}

/*
 * Holds typed references to every view of a scan-result screen. These include a spotlight game
 * view, a ticket view, a list, header and scrolling content, two buttons, a notification switch,
 * several text views, and a nested binding for an included layout. A ScanResultViewModel slot is
 * kept protected for a subclass to fill, and the constructor only stores the handles it receives.
 */
package be.pelvitra.application.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import be.pelvitra.application.app.customviews.GameInSpotlightView;
import be.pelvitra.application.app.customviews.ticket.TicketView;
import be.pelvitra.application.scanresult.ScanResultViewModel;

public abstract class GameSpotlightBinding extends ViewDataBinding {
  public final GameInSpotlightView spotlightGame;

  public final RelativeLayout headerLayout;

  public final RecyclerView recyclerView;

  public final NestedScrollView scrollContainer;

  public final LinearLayout contentLayout;

  public final TicketView ticketView;

  public final TextView titleText;

  public final ImageView logo;

  public final TextView subtitleText;

  /**
   * This is a binding object for an included layout, not a View, so the included layout's views
   * are reached through its own fields.
   */
  public final LoadingLayoutBinding includedToolbar;

  public final Button primaryButton;

  public final Button secondaryButton;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so visibility set
   * directly on those views can be overridden through it.
   */
  public final Group detailsGroup;

  public final ImageView iconView;

  public final ConstraintLayout rootLayout;

  public final SwitchCompat notificationSwitch;

  public final TextView labelText;

  public final TextView valueText;

  public final TextView dateText;

  public final TextView timeText;

  public final TextView statusText;

  public final TextView footerText;

  protected ScanResultViewModel mViewModel;

  /**
   * The twenty-two handles arrive by position and many share the TextView type. A subclass that
   * swaps two arguments still compiles but binds the wrong views.
   */
  protected GameSpotlightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GameInSpotlightView spotlightGame, RelativeLayout headerLayout, RecyclerView recyclerView,
      NestedScrollView scrollContainer, LinearLayout contentLayout, TicketView ticketView,
      TextView titleText, ImageView logo, TextView subtitleText,
      LoadingLayoutBinding includedToolbar, Button primaryButton, Button secondaryButton,
      Group detailsGroup, ImageView iconView, ConstraintLayout rootLayout,
      SwitchCompat notificationSwitch, TextView labelText, TextView valueText, TextView dateText,
      TextView timeText, TextView statusText, TextView footerText) {
    // Only stores references and reads nothing from the views, so any of them may still be
    // unlaid-out at this point.
    super(_bindingComponent, _root, _localFieldCount);
    this.spotlightGame = spotlightGame;
    this.headerLayout = headerLayout;
    this.recyclerView = recyclerView;
    this.scrollContainer = scrollContainer;
    this.contentLayout = contentLayout;
    this.ticketView = ticketView;
    this.titleText = titleText;
    this.logo = logo;
    this.subtitleText = subtitleText;
    this.includedToolbar = includedToolbar;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.detailsGroup = detailsGroup;
    this.iconView = iconView;
    this.rootLayout = rootLayout;
    this.notificationSwitch = notificationSwitch;
    this.labelText = labelText;
    this.valueText = valueText;
    this.dateText = dateText;
    this.timeText = timeText;
    this.statusText = statusText;
    this.footerText = footerText;
  }
}

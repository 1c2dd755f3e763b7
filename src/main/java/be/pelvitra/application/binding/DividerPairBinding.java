/*
 * Declares the views of a row made of two divider views around a title and a value text. It also
 * holds a nullable ScansHeaderItem variable that subclasses set and bind. The views are fixed at
 * construction in public final fields.
 */
package be.pelvitra.application.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import be.pelvitra.application.yourscans.rows.ScansHeaderItem;

public abstract class DividerPairBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.view.View end;
  @NonNull
  public final android.view.View start;
  @NonNull
  public final android.widget.TextView titleTextView;
  @NonNull
  public final android.widget.TextView valueTextView;
  /**
   * Backing field for the layout variable; null until a subclass setter assigns it, so binding
   * code must check for null.
   */
  @Nullable
  protected ScansHeaderItem mDividerItem;
  /**
   * Parameters are matched by position, so the two plain Views, start and end, must not be swapped
   * when a subclass calls this.
   */
  protected DividerPairBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View end, android.view.View start, android.widget.TextView titleTextView,
      android.widget.TextView valueTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.end = end;
    this.start = start;
    this.titleTextView = titleTextView;
    this.valueTextView = valueTextView;
  }
}

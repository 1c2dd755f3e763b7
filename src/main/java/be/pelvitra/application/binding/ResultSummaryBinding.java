/*
 * Declares the views of a summary layout: a title and a screen-draw text, three label and value
 * pairs, two row value texts and four ConstraintLayout barriers. A nullable ProfitDetailsItem
 * variable is kept for subclasses to set and bind. All views are fixed at construction in public
 * final fields, so callers can use them without null checks.
 */
package be.pelvitra.application.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import be.pelvitra.application.game.switchmap.ProfitDetailsItem;

public abstract class ResultSummaryBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Barriers have no content of their own; ConstraintLayout places them at the furthest edge of
   * the views they reference, and the other views are aligned against them.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Barrier bottomBarrier;
  @NonNull
  public final androidx.constraintlayout.widget.Barrier columnEndBarrier;
  @NonNull
  public final android.widget.TextView screenDraw;
  /**
   * The labels and values come in pairs, label and value One, Two and Three, and each pair is read
   * as one row.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView labelOne;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView labelThree;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView labelTwo;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView rowReferenceValue;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView rowWinningValue;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView valueOne;
  @NonNull
  public final android.widget.TextView titleTextView;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView valueThree;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView valueTwo;
  @NonNull
  public final androidx.constraintlayout.widget.Barrier rowsBarrier;
  @NonNull
  public final androidx.constraintlayout.widget.Barrier topBarrier;
  /**
   * Null until a subclass setter assigns it; binding code must allow for null.
   */
  @Nullable
  protected ProfitDetailsItem mResultItem;
  /**
   * Views are matched by position and many share the same type, so swapping two AppCompatTextView
   * or Barrier arguments still compiles but binds the wrong view.
   */
  protected ResultSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.Barrier bottomBarrier,
      androidx.constraintlayout.widget.Barrier columnEndBarrier,
      android.widget.TextView screenDraw,
      androidx.appcompat.widget.AppCompatTextView labelOne,
      androidx.appcompat.widget.AppCompatTextView labelThree,
      androidx.appcompat.widget.AppCompatTextView labelTwo,
      androidx.appcompat.widget.AppCompatTextView rowReferenceValue,
      androidx.appcompat.widget.AppCompatTextView rowWinningValue,
      androidx.appcompat.widget.AppCompatTextView valueOne,
      android.widget.TextView titleTextView,
      androidx.appcompat.widget.AppCompatTextView valueThree,
      androidx.appcompat.widget.AppCompatTextView valueTwo,
      androidx.constraintlayout.widget.Barrier rowsBarrier,
      androidx.constraintlayout.widget.Barrier topBarrier) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBarrier = bottomBarrier;
    this.columnEndBarrier = columnEndBarrier;
    this.screenDraw = screenDraw;
    this.labelOne = labelOne;
    this.labelThree = labelThree;
    this.labelTwo = labelTwo;
    this.rowReferenceValue = rowReferenceValue;
    this.rowWinningValue = rowWinningValue;
    this.valueOne = valueOne;
    this.titleTextView = titleTextView;
    this.valueThree = valueThree;
    this.valueTwo = valueTwo;
    this.rowsBarrier = rowsBarrier;
    this.topBarrier = topBarrier;
  }
}

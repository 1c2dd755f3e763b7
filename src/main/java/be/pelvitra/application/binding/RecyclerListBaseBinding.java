package be.pelvitra.application.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import be.pelvitra.application.addgame.AddGameViewModel;

/**
 * Base for list layouts that exposes the recycler view. Subclasses supply the observed-field count
 * and the AddGameViewModel.
 */
public abstract class RecyclerListBaseBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  protected AddGameViewModel mViewModel;

  protected RecyclerListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}

/*
 * Click listener that keeps a fixed position from construction and, on each click, passes that
 * position and the clicked view to its callback.
 */
package be.pelvitra.application.click;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {
  final PositionClickCallback callback;
  final int position;

  public PositionClickListener(PositionClickCallback callback, int position) {
    this.callback = callback;
    this.position = position;
  }

  @Override
  public void onClick(View view) {
    this.callback.onPositionClick(this.position, view);
  }

  public interface PositionClickCallback {
    void onPositionClick(int position, View view);
  }
}

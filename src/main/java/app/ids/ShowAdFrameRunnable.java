package app.ids;

import android.view.View;
import android.widget.FrameLayout;


public final class ShowAdFrameRunnable implements Runnable {
  public final UnitFragmentHost owner;

  @Override
  public void run() {
    FrameLayout frameLayout = this.owner.rootView.findViewById(ResourceIds.ad_frame_rv_layouts);
    // The ad frame is looked up under the owner's root view on each run.
    frameLayout.setVisibility(View.VISIBLE);
  }

  public ShowAdFrameRunnable(UnitFragmentHost owner) {
    this.owner = owner;
  }
}

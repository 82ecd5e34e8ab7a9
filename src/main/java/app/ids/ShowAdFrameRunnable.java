package app.ids;

import android.widget.FrameLayout;

import kotlin.jvm.internal.Intrinsics;

public final class ShowAdFrameRunnable implements Runnable {
  public final UnitFragmentHost owner;

  @Override
  public void run() {
    FrameLayout frameLayout = (FrameLayout) this.owner.rootView.findViewById(ResourceIds.ad_frame_rv_layouts);
    Intrinsics.checkNotNullExpressionValue(frameLayout, "view.ad_frame_rv_layouts");
    // 0 is View.VISIBLE. The ad frame is looked up under the owner's root view on each run.
    frameLayout.setVisibility(0);
  }

  public ShowAdFrameRunnable(UnitFragmentHost owner) {
    this.owner = owner;
  }
}

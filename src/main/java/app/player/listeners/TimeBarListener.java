package app.player.listeners;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.w_2;

import com.jalvavia.mytv.player.ExoPlayerControls;
import checks.ArgumentCheckKt;

public final class TimeBarListener
implements com.google.android.exoplayer2.ui.d_2.a_2
{
   public final ExoPlayerControls player;

   public TimeBarListener(ExoPlayerControls exoPlayerControls) {
      this.player = exoPlayerControls;
   }

   @Override
   public final void C(com.google.android.exoplayer2.ui.d_2 timeBar, long position) {
      ArgumentCheckKt.checkParameter("timeBar", timeBar);
      w_2 exoPlayer = this.player.exoController.exoPlayer;
      if (exoPlayer != null) {
         exoPlayer.b();
      }
   }

   @Override
   public final void r(com.google.android.exoplayer2.ui.d_2 timeBar, long position) {
      ArgumentCheckKt.checkParameter("timeBar", timeBar);
      this.player.seekTo(position);
      ExoPlayerControls controls = this.player;
      DefaultTimeBar defaultTimeBar = controls.binding.timeBar;
      Long current = controls.getPosition();
      defaultTimeBar.setPosition(current != null ? current.longValue() : 0L);
   }

   @Override
   public final void z(com.google.android.exoplayer2.ui.d_2 timeBar, long position, boolean canceled) {
      ArgumentCheckKt.checkParameter("timeBar", timeBar);
      w_2 exoPlayer = this.player.exoController.exoPlayer;
      if (exoPlayer != null) {
         exoPlayer.f();
      }
   }
}

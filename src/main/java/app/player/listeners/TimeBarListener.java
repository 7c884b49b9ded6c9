/*
 * Drives ExoPlayer from time bar scrubbing. Starting a scrub pauses the player. Each move seeks to
 * the scrubbed position and sets the bar to the position the player then reports. Stopping resumes
 * playback. When exoPlayer is null, pause and play are skipped, while seeking still goes through
 * the controls.
 */
package app.player.listeners;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ui.TimeBar;

import com.jalvavia.mytv.player.ExoPlayerControls;
import checks.ArgumentCheckKt;

public final class TimeBarListener
implements TimeBar.OnScrubListener
{
   public final ExoPlayerControls player;

   public TimeBarListener(ExoPlayerControls exoPlayerControls) {
      this.player = exoPlayerControls;
   }

   @Override
   public final void onScrubStart(TimeBar timeBar, long position) {
      ArgumentCheckKt.checkParameter("timeBar", timeBar);
      ExoPlayer exoPlayer = this.player.exoController.exoPlayer;
      if (exoPlayer != null) {
         exoPlayer.pause();
      }
   }

   @Override
   public final void onScrubMove(TimeBar timeBar, long position) {
      ArgumentCheckKt.checkParameter("timeBar", timeBar);
      // After seeking, the bar is set from getPosition() rather than from the scrub value. A null
      // position shows as 0.
      this.player.seekTo(position);
      ExoPlayerControls controls = this.player;
      DefaultTimeBar defaultTimeBar = controls.binding.timeBar;
      Long current = controls.getPosition();
      defaultTimeBar.setPosition(current != null ? current.longValue() : 0L);
   }

   @Override
   public final void onScrubStop(TimeBar timeBar, long position, boolean canceled) {
      ArgumentCheckKt.checkParameter("timeBar", timeBar);
      // Playback resumes even when the scrub was canceled, because the canceled flag is never
      // read.
      ExoPlayer exoPlayer = this.player.exoController.exoPlayer;
      if (exoPlayer != null) {
         exoPlayer.play();
      }
   }
}

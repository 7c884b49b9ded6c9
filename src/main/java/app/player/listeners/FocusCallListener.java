/*
 * Forwards focus changes to its handler through b_2.n. Every kind, including the default, passes
 * the same four arguments, so the stored kind has no effect on what happens.
 */
package app.player.listeners;

import android.view.View;

import functions.ProfileClickCallback;

public final class FocusCallListener
implements View.OnFocusChangeListener {
   public final ProfileClickCallback handler;
   public final int kind;

   public FocusCallListener(ProfileClickCallback handler, int kind) {
      this.handler = handler;
      this.kind = kind;
   }

   @Override
   public final void onFocusChange(View view, boolean callFocus) {
      // The five branches are identical. A kind of 0, 3 or 99 all lead to the same call with the
      // handler, the focus flag and the view.
      switch (this.kind) {
         case 0: {
            android.support.v4.media.b_2.n("$tmp0", this.handler, callFocus, view);
            break;
         }
         case 1: {
            android.support.v4.media.b_2.n("$tmp0", this.handler, callFocus, view);
            break;
         }
         case 2: {
            android.support.v4.media.b_2.n("$tmp0", this.handler, callFocus, view);
            break;
         }
         case 3: {
            android.support.v4.media.b_2.n("$tmp0", this.handler, callFocus, view);
            break;
         }
         default: {
            android.support.v4.media.b_2.n("$tmp0", this.handler, callFocus, view);
            break;
         }
      }
   }
}

/*
 * Sends each focus change, together with the view, to the handler through b_2.n. All five switch
 * branches make the same call, so the stored kind does not change what the listener does.
 */
package app.player.listeners;

import android.view.View;

import functions.ProfileClickCallback;

public final class FocusNotifyListener
implements View.OnFocusChangeListener {
   public final int kind;
   public final ProfileClickCallback handler;

   public FocusNotifyListener(ProfileClickCallback handler, int kind) {
      this.handler = handler;
      this.kind = kind;
   }

   @Override
   public final void onFocusChange(View view, boolean focusGained) {
      // Every case, the default included, passes the handler, the focus flag and the view
      // unchanged. A kind of 1 and a kind of 42 behave the same.
      switch (this.kind) {
         case 0: {
            android.support.v4.media.b_2.n("$tmp0", this.handler, focusGained, view);
            break;
         }
         case 1: {
            android.support.v4.media.b_2.n("$tmp0", this.handler, focusGained, view);
            break;
         }
         case 2: {
            android.support.v4.media.b_2.n("$tmp0", this.handler, focusGained, view);
            break;
         }
         case 3: {
            android.support.v4.media.b_2.n("$tmp0", this.handler, focusGained, view);
            break;
         }
         default: {
            android.support.v4.media.b_2.n("$tmp0", this.handler, focusGained, view);
            break;
         }
      }
   }
}

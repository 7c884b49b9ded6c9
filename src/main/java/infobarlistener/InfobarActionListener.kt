package infobarlistener

import com.jalvavia.mytv.ui.tv.infobar.ModernInfobarAction

/** Hears the info bar's buttons. */
interface InfobarActionListener {
    fun onAction(action: ModernInfobarAction)
}

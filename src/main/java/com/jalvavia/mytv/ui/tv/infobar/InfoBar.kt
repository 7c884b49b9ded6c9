/*
 * A frame view over the player that inflates the info bar layout into itself and keeps an
 * InfoBarHider for it. On bind, it gives the layout its network view model and turns each of the
 * four buttons into a ModernInfobarAction sent to one listener.
 */
package com.jalvavia.mytv.ui.tv.infobar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import binding.LayoutInfobarBinding
import com.jalvavia.mytv.formula_mobile.mobile.R
import com.jalvavia.mytv.network.NetworkViewModel
import infobarhider.InfoBarHider
import infobarlistener.InfobarActionListener

/** The bar over the player that shows the playing channel, its programme and action buttons. */
class InfoBar(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    /**
     * Inflated with attach set to true, so the layout's root is added to this FrameLayout at
     * construction.
     */
    val binding: LayoutInfobarBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_infobar, this, true)

    val hider = InfoBarHider(this)

    /** Hands the buttons to the listener. */
    fun bind(networkViewModel: NetworkViewModel, listener: InfobarActionListener) {
        binding.setNetworkViewModel(networkViewModel)
        binding.buttons.menu.setOnClickListener { listener.onAction(ModernInfobarAction.MENU) }
        binding.buttons.epg.setOnClickListener { listener.onAction(ModernInfobarAction.EPG) }
        binding.buttons.lock.setOnClickListener { listener.onAction(ModernInfobarAction.LOCK) }
        binding.buttons.unlock.setOnClickListener { listener.onAction(ModernInfobarAction.UNLOCK) }
    }
}

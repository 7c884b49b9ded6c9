/*
 * Gives the Exo player's control buttons focus feedback. A button that gains focus is enlarged to
 * 110%, and the holder's single infoText label is shown with the button's name and constrained to
 * align with the button on all four horizontal edges. When focus leaves, the button returns to
 * normal size and the label is hidden. Only the holder's binding is read or changed.
 */
package com.jalvavia.mytv.player

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.util.ViewUtils
import com.jalvavia.mytv.formula_mobile.mobile.R

class ExoPlayerControlsFocusListener(private val holder: ExoPlayerControls): functions.ProfileClickCallback {
    override fun invoke(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            ViewUtils.show(holder.binding.infoText)
            view.animate().scaleX(1.1f).scaleY(1.1f).start()
            // An unmatched id leaves the label's earlier text in place, although the label is
            // still shown and re-anchored.
            when(view.id){
                R.id.audios-> holder.binding.infoText.text = view.context.getString(R.string.audios)
                R.id.forward_button-> holder.binding.infoText.text = view.context.getString(R.string.forward)
                R.id.info-> holder.binding.infoText.text = view.context.getString(R.string.info)
                R.id.next_button-> holder.binding.infoText.text = view.context.getString(R.string.next)
                R.id.play_button-> holder.binding.infoText.text = view.context.getString(R.string.play_pause)
                R.id.previous_button-> holder.binding.infoText.text = view.context.getString(R.string.previous)
                R.id.rewind_button-> holder.binding.infoText.text = view.context.getString(R.string.rewind)
                R.id.sizes-> holder.binding.infoText.text = view.context.getString(R.string.subtitles_off)
                R.id.stop_button-> holder.binding.infoText.text = view.context.getString(R.string.stop)
                R.id.subtitles-> holder.binding.infoText.text = view.context.getString(R.string.subtitles)
            }

            // The params are edited in place and then reassigned below. That reassignment triggers
            // a layout request, so the label actually moves to its new anchors.
            val constraintParams = holder.binding.root.findViewById<AppCompatTextView>(R.id.info_text)!!.layoutParams as ConstraintLayout.LayoutParams

            // Anchor the info text to the focused view
            constraintParams.startToStart = view.id
            constraintParams.endToEnd = view.id
            constraintParams.leftToLeft = view.id
            constraintParams.rightToRight = view.id

            // Looking up info_text from infoText finds infoText itself, so this reassigns params
            // on the same label fetched above.
            holder.binding.infoText.findViewById<AppCompatTextView>(R.id.info_text)!!.layoutParams = constraintParams

        } else {
            // The label is hidden after the scale-down animation starts, so no other button's
            // label lingers once focus moves away.
            view.animate().scaleX(1.0f).scaleY(1.0f).start()
            ViewUtils.hide(holder.binding.infoText)
        }
    }
}

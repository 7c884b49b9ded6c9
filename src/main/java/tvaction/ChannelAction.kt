package tvaction

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import com.jalvavia.mytv.ui.tv.ext.ChannelActionType
import com.jalvavia.tvmanager.data.Channel

/** The fragment result key under which channel actions are told. */
const val CHANNEL_ACTION = "channelAction"

/** Tells the screens listening for CHANNEL_ACTION what was done to the channel. */
fun Fragment.sendChannelAction(type: ChannelActionType, channel: Channel) =
    setFragmentResult(CHANNEL_ACTION, bundleOf("type" to type.name, "channel" to channel))

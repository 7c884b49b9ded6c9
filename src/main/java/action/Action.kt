package action

import androidx.fragment.app.Fragment
import com.jalvavia.mytv.ui.tv.ext.ChannelActionType
import com.jalvavia.tvmanager.data.Channel
import tvaction.sendChannelAction

/** A dialog has done its action on the channel: the screen behind it is told. */
fun done(fragment: Fragment, type: ChannelActionType, channel: Channel) = fragment.sendChannelAction(type, channel)

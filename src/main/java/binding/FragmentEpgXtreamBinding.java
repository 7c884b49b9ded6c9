/*
 * Holds the views of a channel's programme guide: a label for the channel's name, a nested header
 * binding built on the date_header view, and two SmartListViews for dates and programmes. The
 * channel is the only value bound here: setChannel stores it and calls changed(), and bind()
 * writes its name into the label.
 */
package binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.jalvavia.customview.smartlistview.SmartListView;
import com.jalvavia.mytv.formula_mobile.mobile.R;
import com.jalvavia.tvmanager.data.Channel;

/**
 * Hand-written stand-in for the binding generated for fragment_epg_xtream.xml: the channel's name,
 * the chosen date's header, the dates and the programmes of the chosen date.
 */
public class FragmentEpgXtreamBinding extends HandBinding {
    @NonNull public final TextView channelName;
    @NonNull public final FragmentHeaderBinding dateHeader;
    @NonNull public final SmartListView epgDateList;
    @NonNull public final SmartListView epgContentList;
    @Nullable private Channel channel;

    public FragmentEpgXtreamBinding(@NonNull View root, @Nullable DataBindingComponent component) {
        super(root, component);
        channelName = root.findViewById(R.id.channel_name);
        // The nested binding shares this binding's component; its date is set through
        // dateHeader.setDate, not through this class.
        dateHeader = new FragmentHeaderBinding(root.findViewById(R.id.date_header), component);
        epgDateList = root.findViewById(R.id.epg_date_list);
        epgContentList = root.findViewById(R.id.epg_content_list);
    }

    public void setChannel(@Nullable Channel channel) {
        this.channel = channel;
        changed();
    }

    @Nullable
    public Channel getChannel() {
        return channel;
    }

    @Override
    protected void bind() {
        // A null channel clears the label.
        channelName.setText(channel == null ? null : channel.name);
    }
}

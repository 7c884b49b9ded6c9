/*
 * Holds the TV screen's views and five bound values: the channel and four programme-guide strings.
 * The constructor looks up every view by id. Each setter stores its value and calls changed, which
 * marks the binding dirty and requests a rebind. The rebind then runs bind, which copies all five
 * values into their private text views together. The included menu, classic guide and channel-info
 * panels are wrapped in Part objects, so callers reach their roots and the classic guide's
 * progress bar in the same way. The network view model setter accepts a value and keeps nothing.
 */
package binding;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.jalvavia.customview.smartlistview.SmartListView;
import com.jalvavia.mytv.formula_mobile.mobile.R;
import com.jalvavia.mytv.network.NetworkViewModel;
import com.jalvavia.mytv.ui.tv.infobar.InfoBar;
import com.jalvavia.tvmanager.data.Channel;

/** Hand-written stand-in for the binding generated for fragment_tv.xml. */
public class FragmentTvBinding extends HandBinding {
    /** An included part: its root view (and, for the classic EPG, its progress). */
    public static final class Part {
        @NonNull public final View root;
        /**
         * Null for the menu and channel-info parts, which are built without a progress view; only
         * the classic guide passes one.
         */
        @Nullable public final LinearProgressIndicator progress;

        /**
         * Both values are kept exactly as passed; the constructor looks them up by id, and any id
         * that matches nothing yields a null root.
         */
        Part(View root, @Nullable LinearProgressIndicator progress) {
            this.root = root;
            this.progress = progress;
        }

        @NonNull public View getRoot() { return root; }
    }

    @NonNull public final SmartListView categoryList;
    @NonNull public final SmartListView channelList;
    @NonNull public final ListView epgList;
    @NonNull public final InfoBar infoBar;
    @NonNull public final StyledPlayerView playerView;
    @NonNull public final View touchArea;
    @NonNull public final View listBackground;
    @NonNull public final Part menu;
    @NonNull public final Part classicEpg;
    @NonNull public final Part channelInfo;
    @NonNull public final TextView channelNumber;
    @NonNull public final Guideline channelEndGuide;
    @NonNull public final Guideline classicChannelEndGuide;
    @NonNull public final Guideline playerStartGuide;
    @NonNull public final Guideline playerEndGuide;
    @NonNull public final Guideline playerTopGuide;
    @NonNull public final Guideline playerBottomGuide;
    /**
     * These five text views are private because only bind writes them, from the fields below;
     * outside code changes what they show through the setters.
     */
    private final TextView channelName;
    private final TextView currentEpgView;
    private final TextView epgTimeView;
    private final TextView nextEpgView;
    private final TextView laterEpgView;

    /**
     * Null is allowed in every field: bind turns a null channel into an empty name and passes null
     * strings to setText as they are.
     */
    @Nullable private Channel channel;
    @Nullable private String currentEpg;
    @Nullable private String epgTime;
    @Nullable private String nextEpg;
    @Nullable private String laterEpg;

    public FragmentTvBinding(@NonNull View root, @Nullable DataBindingComponent component) {
        super(root, component);
        categoryList = root.findViewById(R.id.categoryList);
        channelList = root.findViewById(R.id.channelList);
        epgList = root.findViewById(R.id.epgList);
        infoBar = root.findViewById(R.id.infoBar);
        playerView = root.findViewById(R.id.playerView);
        touchArea = root.findViewById(R.id.touchArea);
        listBackground = root.findViewById(R.id.listBackground);
        menu = new Part(root.findViewById(R.id.menuPanel), null);
        // classicProgress is looked up from the whole screen's root rather than from inside the
        // classic guide's view, so it is found wherever it sits in this layout.
        classicEpg = new Part(root.findViewById(R.id.classicEpg), root.findViewById(R.id.classicProgress));
        channelInfo = new Part(root.findViewById(R.id.channelInfo), null);
        channelNumber = root.findViewById(R.id.channelNumber);
        channelEndGuide = root.findViewById(R.id.channelEndGuide);
        classicChannelEndGuide = root.findViewById(R.id.classicChannelEndGuide);
        playerStartGuide = root.findViewById(R.id.playerStartGuide);
        playerEndGuide = root.findViewById(R.id.playerEndGuide);
        playerTopGuide = root.findViewById(R.id.playerTopGuide);
        playerBottomGuide = root.findViewById(R.id.playerBottomGuide);
        channelName = root.findViewById(R.id.channelName);
        currentEpgView = root.findViewById(R.id.currentEpg);
        epgTimeView = root.findViewById(R.id.epgTime);
        nextEpgView = root.findViewById(R.id.nextEpg);
        laterEpgView = root.findViewById(R.id.laterEpg);
    }

    /**
     * The setters never touch views. The texts change only when the requested rebind runs bind,
     * not when the setter returns.
     */
    public void setChannel(@Nullable Channel channel) { this.channel = channel; changed(); }
    public void setCurrentEpg(@Nullable String currentEpg) { this.currentEpg = currentEpg; changed(); }
    public void setEpgTime(@Nullable String epgTime) { this.epgTime = epgTime; changed(); }
    public void setNextEpg(@Nullable String nextEpg) { this.nextEpg = nextEpg; changed(); }
    public void setLaterEpg(@Nullable String laterEpg) { this.laterEpg = laterEpg; changed(); }
    /**
     * Accepts the view model but stores nothing, so calling it has no effect on what the screen
     * shows.
     */
    public void setNetworkViewModel(@Nullable NetworkViewModel networkViewModel) { }

    @Override
    protected void bind() {
        // A null channel shows an empty name rather than leaving the previous channel's name in
        // place.
        channelName.setText(channel == null ? "" : channel.name);
        // A null string clears each guide line, because setText(null) leaves a TextView empty.
        currentEpgView.setText(currentEpg);
        epgTimeView.setText(epgTime);
        nextEpgView.setText(nextEpg);
        laterEpgView.setText(laterEpg);
    }
}

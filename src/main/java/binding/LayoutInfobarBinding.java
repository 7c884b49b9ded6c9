/*
 * Drives the channel info bar. Four setters store the channel, its number, its category and the
 * programme title, and each calls changed so that the next rebind runs bind and rewrites all four
 * text views. Every null value is shown as an empty string, so setting a value back to null blanks
 * its line. The progress bar and the menu, guide, lock and unlock buttons are found once and
 * grouped in the Progress and Buttons holders. bind never touches those views, so callers drive
 * them directly.
 */
package binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.jalvavia.mytv.formula_mobile.mobile.R;
import com.jalvavia.mytv.network.NetworkViewModel;
import com.jalvavia.tvmanager.data.Channel;

import app.category.Category2;

/** Hand-written stand-in for the binding generated for layout_infobar.xml. */
public class LayoutInfobarBinding extends HandBinding {
    /** The programme's progress (under both names the screen uses). */
    public static final class Progress {
        /**
         * Both fields hold the same view, so a change made through either name moves the one bar.
         */
        @NonNull public final LinearProgressIndicator progressIndicator;
        @NonNull public final LinearProgressIndicator progress;

        Progress(LinearProgressIndicator view) {
            progressIndicator = view;
            progress = view;
        }
    }

    /**
     * Groups the bar's four buttons, all looked up by id from the bar's root.
     */
    public static final class Buttons {
        @NonNull public final MaterialButton menu;
        @NonNull public final MaterialButton epg;
        @NonNull public final MaterialButton lock;
        @NonNull public final MaterialButton unlock;
        /** The button that takes focus when the bar shows. */
        @NonNull public final MaterialButton focusButton;

        Buttons(View root) {
            menu = root.findViewById(R.id.menu);
            epg = root.findViewById(R.id.epg);
            lock = root.findViewById(R.id.lock);
            unlock = root.findViewById(R.id.unlock);
            // focusButton is the menu button itself, not a separate view, so giving it focus
            // focuses the menu button.
            focusButton = menu;
        }
    }

    @NonNull public final TextView channelNumber;
    @NonNull public final TextView channelName;
    @NonNull public final TextView categoryName;
    @NonNull public final TextView epgTitle;
    @NonNull public final Progress progress;
    /**
     * The same Progress holder as progress, so either name reaches the one indicator.
     */
    @NonNull public final Progress progressLayout;
    @NonNull public final Buttons buttons;

    @Nullable private Channel channel;
    /**
     * An Integer rather than an int so that null can mean no number; bind then shows an empty
     * string.
     */
    @Nullable private Integer number;
    @Nullable private Category2 category;
    @Nullable private String info;

    public LayoutInfobarBinding(@NonNull View root, @Nullable DataBindingComponent component) {
        super(root, component);
        channelNumber = root.findViewById(R.id.channelNumber);
        channelName = root.findViewById(R.id.channelName);
        categoryName = root.findViewById(R.id.categoryName);
        epgTitle = root.findViewById(R.id.epgTitle);
        progress = new Progress(root.findViewById(R.id.progressIndicator));
        progressLayout = progress;
        buttons = new Buttons(root);
    }

    public void setChannel(@Nullable Channel channel) { this.channel = channel; changed(); }
    public void setChannelNumber(@Nullable Integer number) { this.number = number; changed(); }
    public void setCategory(@Nullable Category2 category) { this.category = category; changed(); }
    /** The programme's title (under both names the screen uses). */
    public void setInfo(@Nullable String info) { this.info = info; changed(); }
    /**
     * Delegates to setInfo, so both methods write the same field and the last call decides what
     * bind shows.
     */
    public void setEpgTitle(@Nullable String title) { setInfo(title); }
    /**
     * Accepts the view model but keeps nothing, so calling it does not change the bar.
     */
    public void setNetworkViewModel(@Nullable NetworkViewModel networkViewModel) { }

    @Override
    protected void bind() {
        channelName.setText(channel == null ? "" : channel.name);
        // String.valueOf writes the number in plain decimal: 7 becomes "7", with no padding.
        channelNumber.setText(number == null ? "" : String.valueOf(number));
        categoryName.setText(category == null ? "" : category.name);
        // A null title shows as empty text, so the bar never keeps a previous programme's title.
        epgTitle.setText(info == null ? "" : info);
    }
}

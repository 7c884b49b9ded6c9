/*
 * Binds the live TV channel menu's five buttons, found once from the root in the constructor, and
 * holds the channel and list position the menu acts on. inflate builds the layout unattached
 * through DataBindingUtil. Each setter stores its value and then calls HandBinding's changed().
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.button.MaterialButton;
import com.jalvavia.mytv.formula_mobile.mobile.R;
import com.jalvavia.tvmanager.data.Channel;

import binding.HandBinding;

/**
 * Hand-written stand-in for the binding of fragment_channel_menu.xml, the live TV channel menu
 * (the mapper's ChannelEditBinding holds another menu's buttons).
 */
public class FragmentChannelMenuBinding extends HandBinding {
    @NonNull public final MaterialButton playButton;
    @NonNull public final MaterialButton lockButton;
    @NonNull public final MaterialButton epgButton;
    @NonNull public final MaterialButton hideButton;
    @NonNull public final MaterialButton cancelButton;
    /**
     * Stays null until setChannel is called, and position stays 0 until setPosition is called.
     */
    @Nullable private Channel channel;
    private int position;

    public FragmentChannelMenuBinding(@NonNull View root, @Nullable DataBindingComponent component) {
        super(root, component);
        playButton = root.findViewById(R.id.playButton);
        lockButton = root.findViewById(R.id.lockButton);
        epgButton = root.findViewById(R.id.epgButton);
        hideButton = root.findViewById(R.id.hideButton);
        cancelButton = root.findViewById(R.id.cancelButton);
    }

    @NonNull
    public static FragmentChannelMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached binding, so the caller must place the root in a view. The cast
        // requires the binding mapper to map fragment_channel_menu to this class.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_channel_menu, null, false);
    }

    /**
     * Accepts null and still calls changed(), so clearing the channel also signals a change.
     */
    public void setChannel(@Nullable Channel channel) { this.channel = channel; changed(); }
    public void setPosition(int position) { this.position = position; changed(); }
}

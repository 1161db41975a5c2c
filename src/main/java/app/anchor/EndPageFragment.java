/*
 * Shows up to four channels in fixed slots, each with a thumbnail, name, anchor and online count,
 * and opens the tapped one in the player. The channel list comes from newInstance and is saved
 * under the "data" key so it survives recreation; both onCreate and onActivityCreated read it
 * back. Tapping a slot launches playback, finishes the host activity and records a click
 * statistic.
 */
package app.anchor;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.landeza.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.common.ImageLoaderHelper;
import app.common.PlayerLauncher;
import app.common.StringUtil;
import app.model.Channel;
import app.stats.StatHelper;
import android.support.annotation.Nullable;

public class EndPageFragment extends Fragment implements View.OnClickListener {

    private DisplayImageOptions imageOptions;

    /**
     * View lists for the four slots in layout order: index i of each list belongs to slot i+1 and
     * shows channels.get(i).
     */
    private List channelIcons;
    private List channelTitles;
    private List channelAnchors;
    private List channelOnlines;

    /**
     * Must be Serializable, because onSaveInstanceState casts it to Serializable.
     */
    private List channels;

    public EndPageFragment() {

    }

    public static EndPageFragment newInstance(List channels) {
        EndPageFragment fragment = new EndPageFragment();
        fragment.channels = channels;

        return fragment;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putSerializable("data", (Serializable) channels);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Restores the same value onCreate already read from the saved state.
            channels = (List<Channel>) savedInstanceState.getSerializable("data");
        }
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            channels = (List<Channel>) savedInstanceState.getSerializable("data");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_end_page, container, false);

        // Placeholder options used while each channel thumbnail loads.
        imageOptions = ImageLoaderHelper.getDefaultBgOptions();

        // All four slots share this fragment as their click listener, and onClick tells them apart
        // by view id.
        view.findViewById(R.id.rl_channel1).setOnClickListener(this);
        view.findViewById(R.id.rl_channel2).setOnClickListener(this);
        view.findViewById(R.id.rl_channel3).setOnClickListener(this);
        view.findViewById(R.id.rl_channel4).setOnClickListener(this);

        channelIcons = new ArrayList();
        channelIcons.add((ImageView) view.findViewById(R.id.iv_channel1));
        channelIcons.add((ImageView) view.findViewById(R.id.iv_channel2));
        channelIcons.add((ImageView) view.findViewById(R.id.iv_channel3));
        channelIcons.add((ImageView) view.findViewById(R.id.iv_channel4));

        channelTitles = new ArrayList();
        channelTitles.add((TextView) view.findViewById(R.id.tv_channel1_title));
        channelTitles.add((TextView) view.findViewById(R.id.tv_channel2_title));
        channelTitles.add((TextView) view.findViewById(R.id.tv_channel3_title));
        channelTitles.add((TextView) view.findViewById(R.id.tv_channel4_title));

        channelAnchors = new ArrayList();
        channelAnchors.add((TextView) view.findViewById(R.id.tv_channel1_anchor));
        channelAnchors.add((TextView) view.findViewById(R.id.tv_channel2_anchor));
        channelAnchors.add((TextView) view.findViewById(R.id.tv_channel3_anchor));
        channelAnchors.add((TextView) view.findViewById(R.id.tv_channel4_anchor));

        channelOnlines = new ArrayList();
        channelOnlines.add((TextView) view.findViewById(R.id.tv_channel1_online));
        channelOnlines.add((TextView) view.findViewById(R.id.tv_channel2_online));
        channelOnlines.add((TextView) view.findViewById(R.id.tv_channel3_online));
        channelOnlines.add((TextView) view.findViewById(R.id.tv_channel4_online));

        bindChannels();

        return view;
    }

    // Fills at most the four channel slots of the layout.
    private void bindChannels() {
        // The break after index 3 keeps i within the four-entry view lists; for example, six
        // channels fill slots 1 to 4.
        for (int i = 0; i < channels.size(); i++) {
            Channel channel = (Channel) channels.get(i);
            ImageLoader.getInstance().displayImage(channel.getThumbUrl(), (ImageView) channelIcons.get(i), imageOptions);
            ((TextView)channelTitles.get(i)).setText(channel.getCname());
            ((TextView)channelAnchors.get(i)).setText(channel.getAnchor());
            ((TextView)channelOnlines.get(i)).setText(channel.getOnline() + "");
            if (i == 3) {
                break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Slot n opens channels.get(n - 1).
        switch (v.getId()) {
            case R.id.rl_channel1:
                openChannel((Channel) channels.get(0));
                break;
            case R.id.rl_channel2:
                openChannel((Channel) channels.get(1));
                break;
            case R.id.rl_channel3:
                openChannel((Channel) channels.get(2));
                break;
            case R.id.rl_channel4:
                openChannel((Channel) channels.get(3));
                break;
        }
    }

    private void openChannel(Channel channel) {
        // Passes the cover URL as the image when it is present and the thumbnail otherwise; the
        // source tag is fixed.
        PlayerLauncher.getInstance().playChannel(getActivity(), channel.getCid(), channel.getScreenMode(),
                (StringUtil.isEmpty(channel.getCoverUrl()) ? channel.getThumbUrl() : channel.getCoverUrl()), false, "from_main_page_all_anchor");
        // Finishes the host activity right after launching playback; the statistics call below
        // still uses getActivity.
        getActivity().finish();
        StatHelper.getInstance(getActivity())
                .onEvent(getActivity(), "click_main_tab_1",
                        "all_anchor_list_item");
    }
}

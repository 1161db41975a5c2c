/*
 * Plays the tapped room from the fragment's rooms list, passing its cid, its screen mode, the
 * cover URL (or the thumbnail when the cover is empty) and a fixed source tag. The grid position
 * indexes rooms directly, so the grid must show rooms in list order.
 */
package app.anchor;

import android.view.View;
import android.widget.AdapterView;

import app.common.PlayerLauncher;
import app.common.StringUtil;
import app.model.Channel;

class RoomItemClickListener implements AdapterView.OnItemClickListener {
    final RoomListFragment owner;

    RoomItemClickListener(RoomListFragment roomListFragment) {
        owner = roomListFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Channel channel = (Channel)owner.rooms.get(position);
        PlayerLauncher.getInstance().playChannel(owner.getActivity(), channel.getCid(),
                channel.getScreenMode(),
                (StringUtil.isEmpty(channel.getCoverUrl()) ? channel.getThumbUrl()
                        : channel.getCoverUrl()), false, "from_main_page_super_anchor");
    }

}

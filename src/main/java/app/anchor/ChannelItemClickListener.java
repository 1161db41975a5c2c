/*
 * Handles taps on ChannelClassifyFragment's grid by reading the tapped ProgramClassify from the
 * fragment's channels list and opening one of three activities according to its classify id.
 * Without a network connection it only shows a toast with a fixed message. The fragment supplies
 * both the list and the Activity used to build and start the intents.
 */
package app.anchor;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.landeza.activity.ZYTVDialectListActivity;
import com.landeza.activity.ZYTVProgramClassifyBodyBuildingActivity;
import com.landeza.activity.ZYTVProgramClassifyInfoActivity;
import app.common.NetworkUtil;
import app.common.ToastUtil;
import app.common.StringUtil;
import app.model.ProgramClassify;

class ChannelItemClickListener implements AdapterView.OnItemClickListener {
    final ChannelClassifyFragment fragment;

    ChannelItemClickListener(ChannelClassifyFragment channelclassifyfragment)
    {
        fragment = channelclassifyfragment;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id)
    {
        System.out.println((new StringBuilder("-----headerGridView----->")).append(id).toString());
        // Checked before any lookup, so nothing is opened while offline.
        if(NetworkUtil.isNetworkConnected(fragment.getActivity()))
        {
            // id is used as the list index; ClassifyAdapter.getItemId returns the position, so the
            // two match for that adapter. The "keepbody" id gets its own screen with fixed extras
            // rather than the item's own name.
            if(StringUtil.isEqual(((ProgramClassify)fragment.channels.get((int)id)).getClassifyId(), "keepbody"))
            {
                Intent intent = new Intent(fragment.getActivity(), ZYTVProgramClassifyBodyBuildingActivity.class);
                intent.putExtra("classifyID", "keepbody");
                intent.putExtra("classifyName", "\u7AE0\u9C7C\u5065\u8EAB");
                fragment.getActivity().startActivity(intent);
            } else
            if(StringUtil.isEqual(((ProgramClassify)fragment.channels.get((int)id)).getClassifyId(), "dialect"))
                fragment.startActivity(new Intent(fragment.getActivity(), ZYTVDialectListActivity.class));
            else
            {
                // Any other id opens the generic info screen with the item's own classify id and
                // name as extras; the "dialect" id above passes no extras at all.
                Intent intent = new Intent(fragment.getActivity(), ZYTVProgramClassifyInfoActivity.class);
                intent.putExtra("classifyID", ((ProgramClassify)fragment.channels.get((int)id)).getClassifyId());
                intent.putExtra("classifyName", ((ProgramClassify)fragment.channels.get((int)id)).getClassifyName());
                fragment.startActivity(intent);
            }
        } else
        {
            ToastUtil.showToast(fragment.getActivity(), "\u7F51\u7EDC\u8FDE\u63A5\u5DF2\u65AD\u5F00,\u8BF7\u68C0\u67E5\u60A8\u7684\u7F51\u7EDC");
        }
    }
}

/*
 * Applies a tapped option: stores its label as the group's selection, collapses the group,
 * refreshes the list and sends the new value to the host activity.
 */
package app.anchor;

import android.view.View;
import android.widget.ExpandableListView;

class ChildClickListener implements ExpandableListView.OnChildClickListener {
    final BroadcastSettingFragment fragment;

    ChildClickListener(BroadcastSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        ((BroadcastSettingFragment.GroupItem) fragment.groups.get(groupPosition)).selected = (String)((BroadcastSettingFragment.GroupItem) fragment.groups.get(groupPosition)).children.get(childPosition);
        fragment.listView.collapseGroup(groupPosition);
        fragment.adapter.notifyDataSetChanged();

        // Group 0 is the definition and group 1 is the upload node; any other group only updates
        // its label. Returning false leaves the list's default child-click handling in place.
        if (groupPosition == 0) {
            int value = fragment.toSettingValue(childPosition);
            fragment.activity.setDefinition(value);
        } else if (groupPosition == 1) {
            String  url = fragment.getRtmpUrl(childPosition);
            fragment.activity.setRtmpUrl(url);
        }
        return false;
    }
}

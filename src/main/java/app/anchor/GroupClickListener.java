/*
 * Handles group taps. A group with null children, which buildGroups creates only for the
 * speed-test row, opens config.testPage with ACTION_VIEW. Returning true consumes that tap; other
 * groups return false and expand normally.
 */
package app.anchor;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ExpandableListView;

class GroupClickListener implements ExpandableListView.OnGroupClickListener {
    final BroadcastSettingFragment fragment;

    GroupClickListener(BroadcastSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        BroadcastSettingFragment.GroupItem item = (BroadcastSettingFragment.GroupItem)fragment.groups.get(groupPosition);
        if (item.children == null) {
            Uri uri = Uri.parse(fragment.config.testPage);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            fragment.startActivity(intent);
            return true;
        }
        return false;
    }
}

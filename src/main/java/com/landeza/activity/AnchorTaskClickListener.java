/*
 * Opens the anchor task screen when the view is clicked, handing it the activity's task list.
 * Nothing happens until that list holds at least one entry.
 */
package com.landeza.activity;

import android.content.Intent;
import android.view.View;

class AnchorTaskClickListener implements View.OnClickListener {

    final AnchorTaskActivity activity;

    AnchorTaskClickListener(AnchorTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        // A null or empty list ends the click with no screen change.
        if (activity.taskList == null || activity.taskList.size() <= 0) {
            return;
        }
        final Intent inetnt = new Intent(activity, AboutAnchorTaskActivity.class);
        // The whole list goes under the "data" key for the task screen to read.
        inetnt.putExtra("data", activity.taskList);
        activity.startActivity(inetnt);
    }
}

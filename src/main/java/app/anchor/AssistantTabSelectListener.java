/*
 * Applies a project tab click to the owner. The tab index picks the MatchGroup whose id becomes
 * channelName, selectProject runs, the adapter redraws, and projectGrid scrolls smoothly to the
 * chosen position.
 */
package app.anchor;

import android.view.View;

import com.landeza.assistant.MatchGroup;
import com.landeza.ui.ScrollableTabView;

class AssistantTabSelectListener implements ScrollableTabView.OnTabClickListener {
	final SettingBroadcastFragment owner;

	AssistantTabSelectListener(SettingBroadcastFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onTabClick(final View view, final int index) {
		owner.channelName = ((MatchGroup) owner.projectList.get(index)).getId();
		owner.selectedProject = index;
		owner.selectProject();
		owner.projectAdapter.notifyDataSetChanged();
		owner.projectGrid.smoothScrollToPosition(owner.selectedProject);
	}
}

/*
 * Handles a tap on an entry of the owner's project list. It stores that MatchGroup's id in
 * channelName and its position in selectedProject, redraws the adapter and calls selectProject,
 * then passes projectCollapseButton to the owner's onClick as though it were tapped.
 */
package app.anchor;

import android.view.View;
import android.widget.AdapterView;

import com.landeza.assistant.MatchGroup;

class AssistantItemClickListener implements AdapterView.OnItemClickListener {
	 final SettingBroadcastFragment owner;

	AssistantItemClickListener(SettingBroadcastFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(final AdapterView parent, final View view, final int position,
			final long id) {
		owner.channelName = ((MatchGroup) owner.projectList.get(position)).getId();
		owner.selectedProject = position;
		owner.projectAdapter.notifyDataSetChanged();
		owner.selectProject();
		owner.onClick(owner.projectCollapseButton);
	}
}

/*
 * Handles a tap in the owner's type list. It stores the string and position as typeName and
 * selectedType, redraws the adapter and scrolls the type tabs, then passes typeCollapseButton to
 * onClick as though it were tapped.
 */
package app.anchor;

import android.view.View;
import android.widget.AdapterView;

class StringItemClickListener implements AdapterView.OnItemClickListener {
	 final SettingBroadcastFragment owner;

	StringItemClickListener(SettingBroadcastFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(final AdapterView parent, final View view, final int position,
			final long id) {
		owner.typeName = (String) owner.typeList.get(position);
		owner.selectedType = position;
		owner.typeAdapter.notifyDataSetChanged();
		owner.scrollTypeTabToSelection();
		owner.onClick(owner.typeCollapseButton);
	}
}

/*
 * Applies a type tab click to the owner. It sets typeName and selectedType from the index, scrolls
 * the tab bar, redraws the adapter, and smooth-scrolls typeGrid to the chosen type.
 */
package app.anchor;

import android.view.View;

import com.landeza.ui.ScrollableTabView;

class StringTabSelectListener implements ScrollableTabView.OnTabClickListener {
	final SettingBroadcastFragment owner;

	StringTabSelectListener(SettingBroadcastFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onTabClick(final View view, final int index) {
		owner.typeName = (String) owner.typeList.get(index);
		owner.selectedType = index;
		owner.scrollTypeTabToSelection();
		owner.typeAdapter.notifyDataSetChanged();
		owner.typeGrid.smoothScrollToPosition(owner.selectedType);
	}
}

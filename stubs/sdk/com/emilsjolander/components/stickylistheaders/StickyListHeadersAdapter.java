// Stand-in for the StickyListHeaders library (com.emilsjolander.components.stickylistheaders): the adapter interface giving each row's section header view and id.
package com.emilsjolander.components.stickylistheaders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

public interface StickyListHeadersAdapter extends ListAdapter {
    View getHeaderView(int position, View convertView, ViewGroup parent);

    long getHeaderId(int position);
}

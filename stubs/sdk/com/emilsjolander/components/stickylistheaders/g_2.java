// Stand-in for the StickyListHeaders library (com.emilsjolander.components.stickylistheaders): g_2, the obfuscated twin of StickyListHeadersAdapter (b(int, View, ViewGroup) = getHeaderView, b(int) = getHeaderId).
package com.emilsjolander.components.stickylistheaders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

public interface g_2 extends ListAdapter {
    View b(int position, View convertView, ViewGroup parent);

    long b(int position);
}

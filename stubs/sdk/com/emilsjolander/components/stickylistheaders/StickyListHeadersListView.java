// Stand-in for the StickyListHeaders library (com.emilsjolander.components.stickylistheaders): a ListView that wraps a header adapter so each section's header view is shown above the first row of its section (headers are not pinned).
package com.emilsjolander.components.stickylistheaders;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

public class StickyListHeadersListView extends ListView {

    private boolean mAreHeadersSticky = true;

    public StickyListHeadersListView(Context context) {
        super(context);
    }

    public StickyListHeadersListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickyListHeadersListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The flag is only stored and read back by getAreHeadersSticky. In the library, false stops
     * the current header from pinning at the top, but here no header is ever pinned, so the flag
     * changes nothing.
     */
    public void setAreHeadersSticky(boolean areHeadersSticky) {
        mAreHeadersSticky = areHeadersSticky;
    }

    public boolean getAreHeadersSticky() {
        return mAreHeadersSticky;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter instanceof StickyListHeadersAdapter ? new SectionAdapter(adapter) : adapter);
    }

    /** Row = optional section header + the wrapped adapter's own row view. */
    private static class Row extends LinearLayout {
        View header, item;

        Row(Context context) {
            super(context);
            setOrientation(VERTICAL);
        }
    }

    private class SectionAdapter extends BaseAdapter {
        final ListAdapter mAdapter;

        SectionAdapter(ListAdapter adapter) {
            mAdapter = adapter;
            adapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onInvalidated() {
                    notifyDataSetInvalidated();
                }
            });
        }

        long headerId(int position) {
            return ((StickyListHeadersAdapter) mAdapter).getHeaderId(position);
        }

        View headerView(int position, View convertView, ViewGroup parent) {
            return ((StickyListHeadersAdapter) mAdapter).getHeaderView(position, convertView, parent);
        }

        @Override
        public int getCount() {
            return mAdapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return mAdapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return mAdapter.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return mAdapter.hasStableIds();
        }

        @Override
        public boolean areAllItemsEnabled() {
            return mAdapter.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return mAdapter.isEnabled(position);
        }

        @Override
        public int getViewTypeCount() {
            return mAdapter.getViewTypeCount();
        }

        @Override
        public int getItemViewType(int position) {
            return mAdapter.getItemViewType(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Row row = convertView instanceof Row ? (Row) convertView : new Row(getContext());
            View item = mAdapter.getView(position, row.item, row);
            View header = position == 0 || headerId(position) != headerId(position - 1) ? headerView(position, row.header, row) : null;
            row.removeAllViews();
            if (header != null) {
                row.addView(header);
            }
            row.addView(item);
            row.header = header != null ? header : row.header;
            row.item = item;
            return row;
        }
    }
}

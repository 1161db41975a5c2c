/*
 * Toggles the tapped category in SelfIntroFragment's selection and redraws the grid so getView
 * recomputes each cell's highlight.
 */
package app.anchor;

import android.view.View;
import android.widget.AdapterView;

class TypeItemClickListener implements AdapterView.OnItemClickListener {


    final SelfIntroFragment fragment;

    TypeItemClickListener(SelfIntroFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.toggleType(position);
        fragment.adapter.notifyDataSetChanged();
    }
}

/*
 * Handles clicks in the category picker. It reads both wheel positions, stores the chosen category
 * and sub-category names on the preparation activity, and writes them to the type text.
 */
package com.landeza.activity;

import android.view.View;

import com.landeza.R;
import com.landeza.assistant.Category;

import java.util.List;

/**
 * On "确定" takes the category and sub-category under the wheels and shows them as "type1-type2".
 */
class CategoryDialogListener implements View.OnClickListener {

    final PrepareBroadcastingActivity activity;

    CategoryDialogListener(PrepareBroadcastingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Clicks on any other view in the dialog are ignored.
        if (v.getId() != R.id.tv_sure) {
            return;
        }
        // Assumes the categories have already been loaded and the wheel position lies within them.
        Category category = activity.categories.get(activity.categoryWheel.getCurrentItemPosition());
        List<Category.SubCategory> subs = category.getSubCategories();
        // Clamps to the last sub-category: with 3 subs and position 5 it picks index 2, and with
        // no subs it gives -1.
        int subIndex = Math.min(activity.subCategoryWheel.getCurrentItemPosition(), subs.size() - 1);
        activity.selectType1 = category.toString();
        // Index -1 leaves the second type empty, and the text then shows the category alone.
        activity.selectType2 = subIndex < 0 ? "" : subs.get(subIndex).toString();
        activity.typeText.setText(subIndex < 0 ? activity.selectType1
                : activity.selectType1 + "-" + activity.selectType2);
    }
}

/*
 * Stores the categories loaded by the assistant manager on the preparation activity, where the
 * category dialog later reads them by wheel position.
 */
package com.landeza.activity;

import com.landeza.assistant.AssistantManager;
import com.landeza.assistant.Category;

import java.util.List;

class CategoriesCallback implements AssistantManager.CategoriesCallback {

    final PrepareBroadcastingActivity activity;

    CategoriesCallback(PrepareBroadcastingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCategoriesLoaded(List<Category> categories) {
        // Replaces the list reference outright on each load.
        activity.categories = categories;
    }
}

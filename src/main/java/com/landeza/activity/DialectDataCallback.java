/*
 * Receives the loaded category list from LiveApiClient and hands it to DialectDataRunnable on the
 * dialect activity's UI thread, where the views are filled.
 */
package com.landeza.activity;

import java.util.List;

import com.landeza.assistant.LiveApiClient;

class DialectDataCallback implements LiveApiClient.CategoryListCallback {

    final ZYTVDialectListActivity activity;
    
    DialectDataCallback(ZYTVDialectListActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onListLoaded(List list) {

        // load data over
        activity.runOnUiThread(
                new DialectDataRunnable(this, list)
        );

    }

}

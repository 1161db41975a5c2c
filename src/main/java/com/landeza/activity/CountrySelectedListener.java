/*
 * Returns the tapped country to the screen that opened the picker, then closes the picker.
 */
package com.landeza.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import app.model.StringTriple;

class CountrySelectedListener implements AdapterView.OnItemClickListener {

    final RegiestCountrySelectedActivity activity;

    CountrySelectedListener(RegiestCountrySelectedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        // Each entry is a StringTriple: the third value is sent as the name, the second as the
        // code.
        intent.putExtra("countryName", ((StringTriple) activity.countries.get(position)).getThird());
        // A "+" is prefixed, so a stored second value of 86 is returned as "+86".
        intent.putExtra("countryCode", "+" + ((StringTriple) activity.countries.get(position)).getSecond());
        activity.setResult(activity.RESULT_OK, intent);
        activity.finish();
    }
}

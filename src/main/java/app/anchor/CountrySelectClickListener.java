/*
 * Opens the country picker from the phone binding screen with request code 1, so the result
 * reaches BindPhoneFragment's onActivityResult under that code.
 */
package app.anchor;

import android.content.Intent;
import android.view.View;

import com.landeza.activity.RegiestCountrySelectedActivity;

class CountrySelectClickListener implements View.OnClickListener {
    final BindPhoneFragment owner;

    CountrySelectClickListener(BindPhoneFragment bindPhoneFragment) {
        owner = bindPhoneFragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(owner.getActivity(), RegiestCountrySelectedActivity.class);
        owner.startActivityForResult(intent, 1);
    }

}

/*
 * Forwards taps on the self-introduction submit button to SelfIntroFragment.submitIntro, dropping
 * any tap that NetworkUtil.isFastClick flags.
 */
package app.anchor;

import android.view.View;

import app.common.NetworkUtil;

class IntroSubmitClickListener implements View.OnClickListener {


    final SelfIntroFragment fragment;

    IntroSubmitClickListener(SelfIntroFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (NetworkUtil.isFastClick()) {
            return;
        }

        fragment.submitIntro();
    }
}

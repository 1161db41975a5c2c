/*
 * Keeps the self-introduction counter label in step with the edit box on each text change, and
 * shows a toast when the text length is exactly 180.
 */
package app.anchor;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import app.common.ToastUtil;

class IntroTextWatcher implements TextWatcher {


    final SelfIntroFragment fragment;

    IntroTextWatcher(SelfIntroFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the whole field rather than s. Past 200 characters the label is left at its last
        // value.
        String words = fragment.introEdit.getText().toString();
        if (words.length() > 200) {
            return;
        }
        fragment.countText.setText(words.length() + "/200");
        fragment.countText.setTextColor(Color.parseColor("#616161"));
        // This fires only on an exact 180. Typing the 180th character shows the toast, but a paste
        // that jumps from 179 to 185 does not.
        if (words.length() == 180) {
            ToastUtil.showToast(fragment.getActivity(), "还可以再输入20个字");
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}

/*
 * Watches the danmaku editor. Once its text grows past danmaku_maxLenght characters, it shows a
 * too-long toast and cuts the text back to its first 30 characters.
 */
package com.tortabex;

import android.text.Editable;
import android.text.TextWatcher;

import com.landeza.R;

import app.common.ToastUtil;

class ZYTVLandPlayerActivity$32 implements TextWatcher {
	
	final ZYTVLandPlayerActivity activity;

	ZYTVLandPlayerActivity$32(ZYTVLandPlayerActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) 
	{
	}
	
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) 
	{
	}
	
	@Override
	public void afterTextChanged(Editable s) 
	{
		if(s.toString().length()>activity.danmaku_maxLenght)
		{
			ToastUtil.showToastResource(activity, R.string.damaku_too_long);
			
			// For example, pasting 45 characters keeps characters 0 to 29; the selection set to 30
			// then puts the cursor at the end of the cut text.
			activity.l_DanmakuEditor.setText(s.toString().subSequence(0, 30));
			activity.l_DanmakuEditor.setSelection(30);
		}
	}
	
}

/*
 * Shows a success toast when the title update returns "0". Any other response is silent.
 */
package com.landeza.activity;

import com.landeza.assistant.LiveApiClient;

import app.common.ToastUtil;
import app.common.StringUtil;

class TitleUpdateCallback implements LiveApiClient.StringCallback {

    final TitleEditorActionListener editor;

    TitleUpdateCallback(TitleEditorActionListener editor) {
        this.editor = editor;
    }

    @Override
    public void onResult(String resp) {
        if (StringUtil.isEqual(resp, "0")) {
            ToastUtil.showToast(editor.activity, "标题修改成功");
        }
    }
}

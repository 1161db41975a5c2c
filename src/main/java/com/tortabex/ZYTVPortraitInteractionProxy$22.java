/*
 * Click listener that opens the lottery draw activity with a key_id extra. The extra is the prop
 * id of the key at key_index when keys is non-empty, or the fixed id 03 when keys is empty.
 */
package com.tortabex;

import android.content.Intent;
import android.view.View;

import app.model.PropSummary;

import com.landeza.activity.ZYTVLotteryDrawActivity;

class ZYTVPortraitInteractionProxy$22 implements View.OnClickListener {
    final ZYTVPortraitInteractionProxy proxy;

    ZYTVPortraitInteractionProxy$22(ZYTVPortraitInteractionProxy proxy)
    {
        this.proxy = proxy;
    }

    @Override
    public void onClick(View view)
    {
        if (this.proxy.keys.size() > 0)
        {
            Intent keyIntent = new Intent(this.proxy.mOwner, ZYTVLotteryDrawActivity.class);
            // key_index must be a valid index into keys, or get throws.
            keyIntent.putExtra("key_id", ((PropSummary)this.proxy.keys.get(this.proxy.key_index)).getPropId());
            this.proxy.mOwner.startActivity(keyIntent);
            return;
        }
        Intent defaultIntent = new Intent(this.proxy.mOwner, ZYTVLotteryDrawActivity.class);
        defaultIntent.putExtra("key_id", "03");
        this.proxy.mOwner.startActivity(defaultIntent);
    }
}

/*
 * Returns the channel string that ChannelInfo reads for the given context.
 */
package app.channel;

import android.content.Context;

import app.info.ChannelInfo;

public class ChannelHelper {
	
	public static String getChannel(Context context){
		return ChannelInfo.read(context);
	}

}

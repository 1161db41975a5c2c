/*
 * Tencent listener bound to an AccountManager instance: on JSON success it saves the token from
 * the response, then asks that manager to fetch user info.
 */
package app.common;

import org.json.JSONObject;

class GiftWindow extends AccountManager.BaseTencentListener
{

	final AccountManager client;

	GiftWindow(AccountManager accountManager)
	{
		accountManager.super();
		client = accountManager;
	}

	@Override
	protected void onJsonSuccess(JSONObject jsonObject)
	{
		AccountManager.saveTokenFromJson(jsonObject);
		this.client.fetchTencentUserInfo();
	}
}

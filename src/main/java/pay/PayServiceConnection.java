/*
 * Connects the payment service binding to AlixPayHost. On connect it wraps the binder as IAlixPay
 * and stores it in host.service under host.lock. It then wakes one thread, if any, waiting on that
 * lock; disconnect clears the field.
 */
package pay;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.alipay.android.app.IAlixPay;

class PayServiceConnection implements ServiceConnection
{
	final AlixPayHost host;

	PayServiceConnection(AlixPayHost host)
	{
		super();
		this.host = host;
	}

	@Override
	public void onServiceDisconnected(ComponentName name)
	{
		this.host.service = null;
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder service)
	{
		synchronized (this.host.lock)
		{
			this.host.service = IAlixPay.Stub.asInterface(service);
			this.host.lock.notify();
		}
	}

}

// Stand-in for the payment and sign-in SDK (outside code, not served): logs the current order
// where the SDK would send it to its server.
package brasaria.android.pay;

import brasaria.tools.android.logs.Logs;

public class Brasaria_SendOrderLog {

	public void SendOrderLog() {
		Logs.i("order", "order " + Brasaria_Statics.orderId + " type " + Brasaria_Statics.orderType);
	}
}

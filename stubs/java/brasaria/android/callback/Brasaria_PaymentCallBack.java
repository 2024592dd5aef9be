// Stand-in for the payment and sign-in SDK (outside code, not served): the payment result callback.
package brasaria.android.callback;

public abstract class Brasaria_PaymentCallBack {

	public abstract void Brasaria_OrderSuccess(int orderid, String sid, String email);

	public abstract void Brasaria_PaymentFail(int orderid, String sid, String email);

	public abstract void Brasaria_PaymentSuccess(int orderid, String sid, String email);
}

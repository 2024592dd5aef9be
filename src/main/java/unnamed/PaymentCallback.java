/*
 * Records a purchase outcome in a script variable chosen at construction. Failure writes 2 and
 * success writes 1 into that scale slot, each followed by a short toast on the given activity. The
 * order-success event does nothing.
 */
package unnamed;

import android.widget.Toast;

import cn.zenvivik.BaseActivity;

import brasaria.android.callback.Brasaria_PaymentCallBack;

public class PaymentCallback extends Brasaria_PaymentCallBack {

        final BaseActivity activity;
        /**
         * Index of the scale variable that receives the result code, using the same 1/2 codes as
         * AnnouncementCallback.
         */
        private final int callbackId;

        public PaymentCallback(BaseActivity activity, int cbid)
        {
            this.activity = activity;
            callbackId = cbid;
        }

        @Override
        public void Brasaria_OrderSuccess(int orderid, String sid, String email) {

        }

        @Override
        public void Brasaria_PaymentFail(int orderid, String sid, String email) {
        	
        	ResourceManager.getInstance().setScale(callbackId, 2f);
      	  Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();
		}

		@Override
		public void Brasaria_PaymentSuccess(int orderid, String sid, String email) {
			ResourceManager.getInstance().setScale(callbackId, 1f);
			Toast.makeText(activity, "购买成功", Toast.LENGTH_SHORT).show();
		}
    }

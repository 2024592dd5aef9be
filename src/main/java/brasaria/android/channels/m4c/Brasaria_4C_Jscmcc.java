/*
 * Wraps the GameInterface billing SDK in a lazily created shared instance. init starts the SDK
 * with an activity. pay checks the billing index and builds an ext string from the user token, or
 * the "opid" config value, plus the zero-padded charge unit id. It then bills with the index's
 * last three characters and maps the SDK result codes onto Brasaria_Statics success or failure.
 * jsExit shows the SDK exit flow and ends the game only on confirm.
 */
package brasaria.android.channels.m4c;

import android.app.Activity;

import cn.cmgame.billing.api.GameInterface;

import brasaria.android.pay.Brasaria_Entry_Model;
import brasaria.android.pay.Brasaria_SendOrderLog;
import brasaria.android.pay.Brasaria_Statics;
import brasaria.tools.android.logs.Logs;

/**
 * 类描述：GameInterface 计费点接入
 */
public class Brasaria_4C_Jscmcc{
	private static Brasaria_4C_Jscmcc mBrasaria_4C_Jscmcc;
	public static Brasaria_4C_Jscmcc getInstance(){
		if(mBrasaria_4C_Jscmcc == null)
			mBrasaria_4C_Jscmcc = new Brasaria_4C_Jscmcc();
		return mBrasaria_4C_Jscmcc;
	}
	
	public void init(final Activity act){
		GameInterface.initializeApp(act);
		Logs.i("msg", "Brasaria_4C_Jscmcc init success");
	}
	
	
	public void pay(String mBillingIndex,String chargeunitId){
		Logs.i("msg", "mBillingIndex = "+mBillingIndex);
		// At least three characters are needed because subCode takes the last three. Shorter or
		// null input reports -4 and never bills.
		if(mBillingIndex == null || mBillingIndex.length()<3){
			Logs.i("msg", "paycode is error");
			Brasaria_Statics.PaymentFail(-4);
			return;
		}
		String ext ="";
		// The token is used only when it is exactly 8 characters. For example, token "AB12CD34"
		// with chargeunitId "57" gives "AB12CD3400000057".
		if(Brasaria_Entry_Model.getInstance().userInfo.getUserToken() != null && Brasaria_Entry_Model.getInstance().userInfo.getUserToken().length() == 8)
		   ext = Brasaria_Entry_Model.getInstance().userInfo.getUserToken()+addZerospite(chargeunitId);
		else ext = Brasaria_Statics.get_cfg_value("opid")+addZerospite(chargeunitId);
		Logs.i("msg", "jscmcc pay ext == "+ext);
		// For example, "30000881234005" gives "005".
		String subCode = mBillingIndex.substring(mBillingIndex.length()-3, mBillingIndex.length());
		Logs.i("msg", "doBilling subCode = "+subCode);
		// This uses the shared mActivity, not the activity passed to init.
		GameInterface.doBilling(Brasaria_Entry_Model.mActivity, true, true,subCode, ext, new GameInterface.IPayCallback(){
			@Override
			public void onResult(int resultCode, String billingIndex, Object obj) {
				Logs.i("msg", "resultCode == "+resultCode+", obj == "+obj.toString());
				switch (resultCode) {
				case 1:
					// Code 1 with obj "10" still counts as failure 102.
					if("10".equals(obj.toString())){
						Brasaria_Statics.PaymentFail(102);
					}else{
						Brasaria_Statics.PaymentSuccess(true, resultCode, 1);
					}
					break;
				case 2:
					Brasaria_Statics.PaymentFail(102);
					break;
				case 3:
					Brasaria_Statics.PaymentFail(103);
					break;
				default:
					Brasaria_Statics.PaymentFail(-4);
					break;
				}
			}
		});
	   // The order log is sent as soon as doBilling returns, without waiting for onResult.
	   new Brasaria_SendOrderLog().SendOrderLog();
	}
	/**
	 * 前面补0拼接到8位
	 * @param addstring 自定义数字字符串
	 */
	private String addZerospite(String addstring){
		// For example, "57" gives i = 6, so the result is "00000057". Lengths of 8 or more, and
		// the empty string (i = 8), hit default and come back unchanged.
		int addstrleng = addstring.length();
		int i = 8-addstrleng;
		switch (i) {
		case 1:
			addstring = "0"+addstring;
			break;
		case 2:
			addstring = "00"+addstring;
			break;
		case 3:
			addstring = "000"+addstring;
			break;
		case 4:
			addstring = "0000"+addstring;
			break;
		case 5:
			addstring = "00000"+addstring;
			break;
		case 6:
			addstring = "000000"+addstring;
			break;
		case 7:
			addstring = "0000000"+addstring;
			break;
		default:
			break;
		}
		return addstring;
		
	}
	public void jsExit(){
		// onCancelExit does nothing, so cancelling simply leaves the game running.
		GameInterface.exit(Brasaria_Entry_Model.mActivity, new GameInterface.GameExitCallback() {
			@Override
			public void onConfirmExit() {
				Brasaria_Statics.exitGame();
			}

			@Override
			public void onCancelExit() {
			}

		} );
	}
}

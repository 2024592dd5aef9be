// Stand-in for the payment and sign-in SDK (outside code, not served): the announcement callback.
package brasaria.android.ranklist;

import org.json.JSONObject;

public abstract class Brasaria_RankList_ActivityCallBack {

	public abstract void Brasaria_ActivityFail(int code);

	public abstract void Brasaria_ActivitySuccess(JSONObject content);
}

package unnamed;

import android.os.Handler;
import android.os.Message;

import brasaria.android.pay.Brasaria_Entry;

import cn.zenvivik.BaseActivity;
import cn.zenvivik.GameAppBase;
import cn.zenvivik.ui.Brasaria_Loading;

/**
 * The activity's handler. It registers the game with the SDK, whose exit finishes the activity;
 * message 1000 shows the loading view and message 5 loads the announcement into its slot.
 */
public class AnnouncementHost extends Handler {
	final BaseActivity activity;

	public AnnouncementHost(BaseActivity activity) {
		this.activity = activity;
		Brasaria_Entry.getInstance(activity).Brasaria_Init(new BrasariaListener(this));
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1000:
			Brasaria_Loading loading = ((GameAppBase) activity).loadingView;
			Brasaria_Loading.show_Loading(activity, loading.msg1, loading.flag);
			break;
		case 5:
			Brasaria_Entry.getInstance(activity).Brasaria_GetActivity(new AnnouncementCallback(this));
			break;
		}
	}
}

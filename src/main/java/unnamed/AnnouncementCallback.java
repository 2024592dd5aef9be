/*
 * Reports how an announcement fetch went by writing a code into a script variable. On failure it
 * writes 2 into the activity's announcement slot and shows a short toast. On success it writes 1
 * into the same slot.
 */
package unnamed;

import android.widget.Toast;

import cn.zenvivik.BaseActivity;

import org.json.JSONObject;

import brasaria.android.ranklist.Brasaria_RankList_ActivityCallBack;

class   AnnouncementCallback extends Brasaria_RankList_ActivityCallBack {

        final AnnouncementHost host;

        /**
         * The host's activity serves both to look up the slot and as the toast context.
         */
        AnnouncementCallback(AnnouncementHost host)
        {
            this.host = host;
        }

        @Override
        public void Brasaria_ActivityFail(int arg0) {
        	
        	 // The slot is the index sendLoadingMessage kept in the activity.
        	 ResourceManager.getInstance().setScale(BaseActivity.getAnnouncementSlot(host.activity), 2f);
        	  Toast.makeText(host.activity, "获取公告内容失败", Toast.LENGTH_SHORT).show();
		}

		@Override
        public void Brasaria_ActivitySuccess(JSONObject arg0) {
        	
        	ResourceManager.getInstance().setScale(BaseActivity.getAnnouncementSlot(host.activity), 1f);
		}
    }

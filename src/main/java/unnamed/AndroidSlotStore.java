package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.zenvivik.GameAppBase;

/**
 * The platform's slots, kept in the app's preferences "slots": which slots are marked, the last
 * slot set or cleared, and a tick count. A commit writes them out at once.
 */
public class AndroidSlotStore extends SlotStore {
	final SharedPreferences slots;
	int last;

	public AndroidSlotStore(GameAppBase app) {
		slots = app.getSharedPreferences("slots", Context.MODE_PRIVATE);
	}

	@Override
	public void onCommit() {
		slots.edit().commit();
	}

	@Override
	public void onSetSlot(int slot) {
		last = slot;
		slots.edit().putBoolean("s" + slot, true).apply();
	}

	@Override
	public void onClearSlot(int slot) {
		last = slot;
		slots.edit().remove("s" + slot).apply();
	}

	/** Whether the last slot set or cleared is marked. */
	@Override
	public boolean onCheckFlag() {
		return slots.getBoolean("s" + last, false);
	}

	/** The platform's name. */
	@Override
	public String onGetName() {
		return "Android";
	}

	@Override
	public void onTick() {
		slots.edit().putInt("ticks", slots.getInt("ticks", 0) + 1).apply();
	}

	/** Ends the count of ticks. */
	@Override
	public void onFinish() {
		slots.edit().remove("ticks").apply();
	}
}

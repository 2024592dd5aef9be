/*
 * EventSink that forwards flush, action and level events to a GameAppBase and ignores all the
 * other events.
 */
package unnamed;

import cn.zenvivik.GameAppBase;

public class GameAppSink extends EventSink {
	/**
	 * Receives every forwarded event; the constructor sets it once.
	 */
	GameAppBase app;
	public GameAppSink(GameAppBase app) {
		this.app = app;
	}
	
	@Override
	public void onFlush() {
		app.handleFlush();
	}

	@Override
	public void onCode(int code) {
		
	}

	@Override
	public void onAction(int id, String name) {
		// Only the id reaches the app; the action name is dropped.
		app.handleAction(id);
	}

	@Override
	public void onEventShort(String title, byte elapsed,
			String enemy, String eventTitle, short selection) {
		
	}

	@Override
	public void onEventTime(String title, long x, byte health) {
		
	}

	@Override
	public void onEventText(String title, String difficulty, String enemy,
			String location, String eventName) {
	}
	
	@Override
	public void onFlags(boolean won, boolean completed, String difficulty,
			int curveId, boolean inventoryChanged) {
		
	}

	@Override
	public void onReset() {
		
	}

	@Override
	public void onLevel(int levelId) {
		app.handleLevel(levelId);
		
	}

	@Override
	public void onEventAlt(String title, byte elapsed, String enemy,
			String eventTitle, short selection) {
		
	}

	@Override
	public void onClose() {
		
	}

}

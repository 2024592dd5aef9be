package cn.zenvivik;

import unnamed.AppListener;
import unnamed.AndroidUiSink;
import unnamed.Driver;
import unnamed.EventSink;
import unnamed.GameAppSink;
import unnamed.NullAppListener;
import unnamed.UiSink;

/**
 * Every sink is bound to GameAppBase.instance, which stays null until the first
 * GameAppBase.onCreate runs.
 */
public class AndroidDriver extends Driver {

	@Override
	public UiSink createUiSink() {
		return new AndroidUiSink(GameAppBase.instance);
	}

	@Override
	public AppListener createAppListener() {
		return new NullAppListener();
	}

	@Override
	public EventSink createEventSink() {
		return new GameAppSink(GameAppBase.instance);
	}

}

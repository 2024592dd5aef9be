package unnamed;

import cn.zenvivik.AndroidDriver;
import cn.zenvivik.GameAppBase;

/** Makes the Android platform the game's platform. */
public class AppSetup {

	public static void init(GameAppBase app) {
		Platform.setInstance(new AndroidDriver());
	}
}

package project.race2;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import brasaria.android.channels.Info.Brasaria_Channels_Application;
import brasaria.android.channels.Info.Brasaria_Channels_Info;

/**
 * The game's start under Robolectric, its host: run with the README's start command, not with
 * the tests. It starts the app as Android does and prints what it did.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() {
		Application app = RuntimeEnvironment.getApplication();
		System.out.println("application: " + app.getClass().getName());
		System.out.println("third-party channel: " + Brasaria_Channels_Application.is3rd);
		System.out.println("channel version: " + new Brasaria_Channels_Info().getChannelsVer());
	}
}

package unnamed;

import static org.junit.Assert.assertTrue;

import java.security.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import brasaria.android.pay.Brasaria_Entry;

@RunWith(RobolectricTestRunner.class)
public class DestroyTest {

	/** Destroying the activity reaches the SDK, then ends the process, which this test stops. */
	@Test
	public void destroyReachesTheSdkBeforeTheProcessEnds() {
		TestGame.app();
		SecurityManager before = System.getSecurityManager();
		System.setSecurityManager(new SecurityManager() {
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}

			public void checkPermission(Permission perm) {
			}
		});
		boolean exited = false;
		try {
			TestGame.controller.pause().stop().destroy();
		} catch (SecurityException e) {
			exited = e.getMessage().equals("exit 0");
		} finally {
			System.setSecurityManager(before);
		}
		assertTrue(exited);
		assertTrue(Brasaria_Entry.getInstance(TestGame.app()).calls.contains("Brasaria_onDestroy"));
	}
}

/*
 * Checks that tearing down the game activity unregisters the accelerometer listener, reaches the
 * pay SDK's destroy call, and ends with a process exit of status 0. A temporary security manager
 * turns that exit into a SecurityException. The test survives the exit and can then check what
 * happened before it.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.security.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSensor;

import brasaria.android.pay.Brasaria_Entry;

@RunWith(RobolectricTestRunner.class)
public class DestroyTest {

	/**
	 * Destroying the activity reaches the SDK and stops the tilt readings, then ends the process,
	 * which this test stops.
	 */
	@Test
	public void destroyReachesTheSdkBeforeTheProcessEnds() {
		// The accelerometer is added before getSensorData so the provider has a sensor to listen
		// to. The assertion below confirms that the provider registered itself as the listener.
		SensorManager manager = (SensorManager) TestGame.app().getSystemService(Context.SENSOR_SERVICE);
		shadowOf(manager).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		SensorProvider.getSensorData();
		SensorEventListener tilt = (SensorEventListener) GameCore.getInstance().getSensorProvider();
		assertTrue(shadowOf(manager).hasListener(tilt));
		SecurityManager before = System.getSecurityManager();
		// Any exit call throws with its status in the message instead of ending the JVM. The empty
		// checkPermission lets every other privileged action through.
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
			// Only a status-0 exit counts. Any other status leaves exited false and fails the
			// test.
			exited = e.getMessage().equals("exit 0");
		} finally {
			// Restoring the previous manager in finally keeps the throwing exit check from
			// reaching later tests, even if destroy throws something else.
			System.setSecurityManager(before);
		}
		assertTrue(exited);
		assertFalse(shadowOf(manager).hasListener(tilt));
		assertTrue(Brasaria_Entry.getInstance(TestGame.app()).calls.contains("Brasaria_onDestroy"));
	}
}

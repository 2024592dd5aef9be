/*
 * Exercises the phone-facing services under Robolectric. Dialling opens an ACTION_DIAL intent,
 * sending an SMS blocks its caller until a sent-report broadcast comes back, and accelerometer
 * events flow into the shared sensor values. The SMS helper runs the send on its own thread
 * because that call waits for the report, which the test thread then delivers.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.telephony.SmsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;

import cn.zenvivik.GameAppBase;

@RunWith(RobolectricTestRunner.class)
public class DeviceTest {

	@Test
	public void dialAndSmsGoThroughThePhone() throws Exception {
		GameAppBase app = TestGame.app();
		PhoneService.dial(" 10086 ");
		Intent dial = TestGame.startedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		// The spaces around the number are gone in the tel: URI, so dial trims its input.
		assertEquals("tel:10086", dial.getDataString());

		assertTrue(sendSms(app, Activity.RESULT_OK));
		assertFalse(sendSms(app, SmsManager.RESULT_ERROR_GENERIC_FAILURE));
	}

	/** Sends on a game thread; the radio's sent report arrives with the given code. */
	private boolean sendSms(GameAppBase app, int resultCode) throws Exception {
		// A one-element array lets the anonymous thread hand its boolean back, since a captured
		// local must be final.
		final boolean[] result = new boolean[1];
		// Clearing the last sent params means the wait loop below sees only this call's message,
		// not one left by the previous call.
		shadowOf(SmsManager.getDefault()).clearLastSentTextMessageParams();
		Thread game = new Thread() {
			public void run() {
				result[0] = PhoneService.sendSms("10086", "hi");
			}
		};
		game.start();
		// Polls until the send reaches the shadow SmsManager, so the report is broadcast only
		// after the send has been issued.
		while (shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams() == null)
			Thread.sleep(10);
		assertEquals("hi", shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getText());
		// The ordered broadcast carries resultCode as its initial result. RESULT_OK makes sendSms
		// return true and the generic failure makes it return false, as the test asserts.
		app.sendOrderedBroadcast(new Intent("SMS_SEND_ACTIOIN"), null, null, null, resultCode,
				null, null);
		// Idling the main looper delivers the broadcast, which releases the game thread so that
		// join can return.
		TestGame.idle();
		game.join();
		return result[0];
	}

	@Test
	public void accelerometerReadingsReachTheGame() {
		GameAppBase app = TestGame.app();
		SensorManager manager = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf(manager).addSensor(accelerometer);
		// The returned values object is the one the listener updates, so it shows the event sent
		// below without being fetched again.
		SensorValues values = SensorProvider.getSensorData();
		SensorEvent event = SensorEventBuilder.newBuilder(accelerometer,
				new float[] { 1.5f, -2f, 9.8f }).build();
		shadowOf(manager).sendSensorEventToListeners(event);
		assertEquals(1.5f, values.getX(), 0);
		assertEquals(-2f, values.getY(), 0);
		assertEquals(9.8f, values.getZ(), 0);
	}
}

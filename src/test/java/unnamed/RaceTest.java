package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.hardware.Sensor;
import android.hardware.SensorEventListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class RaceTest {
	/** Flag and variable keys of the race record below. */
	static final int DRIFT_MODE = 30, DRIFTING = 31, BUTTONS = 33, LEFT = 34, RIGHT = 35,
			FINISHED = 38, ALERT = 40, GHOST = 41, SHIELD = 42, BOOST_SPEED = 40, BOOST_TIME = 41,
			GAME_MODE = 48, LAPS = 49, ITEM_TIME = 51, ITEMS = 52, BOOSTS = 53, MISSILES = 54,
			OBSTACLES = 55, HIT = 56, PLACE = 59, TIME_LEFT = 5;

	/**
	 * A race on a 2000-unit square whose last corner is cut by a diagonal from 5500 to 6207 (7707
	 * long) at 10 world units per road unit, 8 road units half wide: the cars (spec, AI profile or
	 * -1 for the player, start distance and side offset) and a chaser at 1000.
	 */
	static byte[] race(float[]... cars) {
		DataWriter w = new DataWriter();
		for (float f : new float[] { 10, 8, 0, 0.8f, 20 })
			w.writeFloat(f);
		w.writeShort(30);
		w.writeShort(40);
		w.writeShort(TIME_LEFT);
		w.writeShort(1);
		for (float f : new float[] { 1, 20, 45, 50 })
			w.writeFloat(f);
		w.writeBoolean(false);
		w.writeBoolean(false);
		for (float f : new float[] { 0, 0, 0, -18, 10, -30, 18, 10, -30, -18, 10, 30, 18, 10, 30,
				0, 25, 0 })
			w.writeFloat(f);
		w.writeShort(1);
		for (int i : new int[] { 3000, 1500, 2, 1000, 500, 3000, 2, 2, 4, 150 })
			w.writeInt(i);
		w.writeBoolean(false);
		w.writeFloat(300);
		w.writeFloat(0.5f);
		w.writeShort(5);
		for (float f : new float[] { 0, 0, 0, 0, 0, 2000, 2000, 0, 2000, 2000, 0, 500, 1500, 0, 0 })
			w.writeFloat(f);
		for (int i = 0; i < 11; i++)
			w.writeShort(0);
		w.writeShort(0);
		w.writeShort(1);
		w.writeShort(cars.length);
		for (float[] car : cars) {
			w.writeShort((int) car[0]);
			w.writeShort((int) car[1]);
			w.writeFloat(car[2]);
			w.writeFloat(car[3]);
		}
		w.writeShort(1);
		w.writeFloat(0);
		w.writeFloat(1000);
		return w.toBytes();
	}

	/** The game with the race of the player at 100 and a car the computer drives at 400. */
	static GameScreen start() {
		return start(new float[] { 0, -1, 100, 0 }, new float[] { 0, 0, 400, 0 });
	}

	/** The game with this race loaded and started. */
	static GameScreen start(float[]... cars) {
		TestGame.app();
		TestGame.frame(20);
		TestGame.frame(20);
		EffectRecord effect = EffectsTest.emitting();
		DataWriter effects = new DataWriter();
		effects.writeShort(1);
		Scripts.writeBytes(effects, bytes(effect.bytes()));
		ResourceManager rm = Scripts.load(0, new DataWriter(), 0, new DataWriter(), race(cars),
				effects.toBytes());
		rm.setScale(BOOST_SPEED, 27.8f);
		rm.setScale(BOOST_TIME, 300);
		rm.setScale(ITEM_TIME, 5);
		rm.setScale(LAPS, 1);
		rm.setScale(GAME_MODE, 1);
		step(1);
		return GameScreen.instance;
	}

	static DataWriter bytes(byte[] b) {
		DataWriter w = new DataWriter();
		for (byte x : b)
			w.writeByte(x);
		return w;
	}

	static void step(int frames) {
		for (int i = 0; i < frames; i++)
			TestGame.frame(20);
	}

	/** The phone reports a tilt, as the sensor service would to the game's listener. */
	static void tilt(float y) {
		((SensorEventListener) GameCore.getInstance().getSensorProvider()).onSensorChanged(
				SensorEventBuilder.newBuilder(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER),
						new float[] { 0, y, 9.8f }).build());
	}

	@Test
	public void thePlayerDrivesByButtonsAndTiltDriftsAndKeepsToTheRoad() {
		GameScreen race = start();
		Car player = race.player;
		boolean[] flags = ResourceManager.getInstance().flags;
		player.targetSpeed = 10;
		step(20);
		assertEquals(5.4f * 0.02f * 21, player.speed, 0.05f);
		step(80);
		assertEquals(10f, player.speed, 0);

		flags[BUTTONS] = true;
		flags[RIGHT] = true;
		step(40);
		assertEquals(player.maxSteer, player.steerInput, 0);
		flags[RIGHT] = false;
		step(40);
		assertEquals(0f, player.steerInput, 0);
		flags[DRIFT_MODE] = true;
		flags[LEFT] = true;
		step(10);
		assertFalse(player.drifting);
		step(1);
		assertTrue(player.drifting && flags[DRIFTING]);
		flags[LEFT] = false;
		step(1);
		assertFalse(player.drifting || flags[DRIFTING]);

		flags[BUTTONS] = false;
		flags[DRIFT_MODE] = false;
		// The tilt sets the input, then it eases off by 2 x 0.602 x 0.02 as no button holds it.
		tilt(3.3f);
		step(1);
		assertEquals(-0.6f + 0.02408f, player.steerInput, 0.0001f);
		tilt(9);
		step(1);
		assertEquals(-0.94f + 0.02408f, player.steerInput, 0.0001f);
		tilt(0.2f);
		step(1);
		assertEquals(0f, player.steerInput, 0);
		tilt(0);

		float speed = player.speed;
		player.roadPosition.x -= 12;
		step(1);
		assertEquals(2f, ResourceManager.getInstance().getScale(HIT), 0);
		assertEquals(-8f, player.roadPosition.x, 0.01f);
		assertTrue(player.speed < speed);
	}

	@Test
	public void carsDriveThemselvesAndContactSlowsTheRearCar() {
		GameScreen race = start();
		Car player = race.player, ai = (Car) race.cars.elementAt(1);
		// On the diagonal, nose to tail 80 apart, they touch, and the car ahead lays its two
		// trailers with the player right behind; side by side 58 apart they do not touch.
		player.placeOnRoad(race.road, 5800, 0);
		ai.placeOnRoad(race.road, 5880, 0);
		step(1);
		assertTrue(player.collidedWithCar);
		assertEquals(2, Scene.current.objects.size());
		player.placeOnRoad(race.road, 5850, 29);
		ai.placeOnRoad(race.road, 5850, -29);
		step(1);
		assertFalse(player.collidedWithCar || ai.collidedWithCar);
		// Overlapping at a standstill, the rear car stays on the road behind.
		player.placeOnRoad(race.road, 1000, 0);
		ai.placeOnRoad(race.road, 1040, 0);
		player.speed = ai.speed = 0;
		step(1);
		assertTrue(player.collidedWithCar);
		assertTrue(player.position.z < ai.position.z);
		// The player runs into the car ahead: the rear car takes 0.8 of the faster speed.
		player.placeOnRoad(race.road, 1000, 0);
		ai.placeOnRoad(race.road, 1200, 0);
		step(1);
		player.speed = 40;
		ai.speed = 20;
		for (int i = 0; i < 100 && !player.collidedWithCar; i++)
			step(1);
		assertEquals(0.8f * (ai.speed - 0.108f) + 0.108f, player.speed, 0.2f);
		assertEquals(1f, ResourceManager.getInstance().getScale(HIT), 0);
		ResourceManager.getInstance().flags[SHIELD] = true;
		player.speed = 40;
		for (int i = 0; i < 100 && ai.driveState != 3; i++)
			step(1);
		assertEquals(3, ai.driveState);
		ResourceManager.getInstance().flags[SHIELD] = false;
		step(200);
		assertEquals(2, ai.driveState);

		player.placeOnRoad(race.road, 100, 0);
		ai.placeOnRoad(race.road, 1500, 0);
		ai.driveState = 1;
		step(1);
		ai.roadPosition.x -= 6;
		step(2);
		assertEquals(2, ai.driveState);
		// In state 2 it steers toward the lane it picked on the far side, then adopts it.
		assertTrue(ai.targetLane < 0);
		ai.speed = 40;
		step(40);
		assertEquals(2, ai.driveState);
		assertTrue(ai.lateralOffset < 5);
		ai.targetLane = ai.lateralOffset;
		step(1);
		assertEquals(1, ai.driveState);
		step(1);
		assertEquals(0, ai.driveState);

		// Behind a slower lead car it is blocked at its profile's 0.5 of its speed and steers
		// round, through state 5, to the lead car's free side, where it is no longer blocked.
		player.placeOnRoad(race.road, 1300, 0);
		ai.placeOnRoad(race.road, 1100, 0);
		step(1);
		player.targetSpeed = player.speed = 10;
		ai.targetSpeed = ai.speed = 40;
		for (int i = 0; i < 100 && ai.driveState != 5; i++)
			step(1);
		assertTrue(ai.stillBlocked);
		step(25);
		assertEquals(20f, ai.speed, 0.01f);
		for (int i = 0; i < 150 && ai.driveState == 5; i++)
			step(1);
		assertFalse(ai.stillBlocked);
		assertTrue(ai.lateralOffset < -7);
	}

	@Test
	public void pickupsBoostPowerUpAndLayMissilesAndObstacles() {
		GameScreen race = start();
		Car player = race.player;
		ResourceManager rm = ResourceManager.getInstance();
		rm.setScale(BOOSTS, 1);
		rm.setScale(ITEMS, 2);
		rm.setScale(MISSILES, 3);
		rm.setScale(OBSTACLES, 1);
		step(1);
		assertEquals(0f, rm.getScale(BOOSTS) + rm.getScale(ITEMS) + rm.getScale(MISSILES)
				+ rm.getScale(OBSTACLES), 0);
		assertEquals(3f - 0.02f, player.boostTimer, 0.001f);
		assertEquals(5f - 0.02f, player.powerUpTimer, 0.001f);
		int missiles = 0, obstacles = 0;
		for (int i = 0; i < Scene.current.objects.size(); i++)
			if (Scene.current.objects.elementAt(i) instanceof Missile)
				missiles++;
			else
				obstacles++;
		assertEquals(3, missiles);
		assertEquals(1, obstacles);
		step(5);
		assertTrue(player.dustLeft1.animation.currentTime > 0);
		assertTrue(player.nitroEffect.animation.currentTime > 0);
		assertTrue(player.exhaustL.animation.currentTime > 0);
		GLState gl = Graphics.getState();
		String frame = gl.lastFrame.toString();
		assertTrue(frame, frame.contains("model body"));
		assertTrue(frame, frame.contains("model wheel"));
		Car ai = (Car) race.cars.elementAt(1);
		for (int i = 0; i < 40 && ai.driveState != 3; i++) {
			step(1);
			}
		assertEquals(3, ai.driveState);
		step(200);

		// Ghost and shield light the car; full lock throws sparks; the wall throws spray.
		boolean[] flags = rm.flags;
		flags[GHOST] = true;
		flags[SHIELD] = true;
		flags[BUTTONS] = true;
		flags[RIGHT] = true;
		player.roadPosition.x -= 12;
		step(30);
		assertTrue(player.brakeLightL.animation.currentTime > 0);
		assertTrue(player.reverseLightR.animation.currentTime > 0);
		assertTrue(player.skidEffect.animation.currentTime > 0);
		assertTrue(player.impactEffect.animation.currentTime > 0);
	}

	@Test
	public void lapsCountThroughTheMidwayGateAndTheRaceEnds() {
		GameScreen race = start();
		Car player = race.player;
		ResourceManager rm = ResourceManager.getInstance();
		step(1);
		assertEquals(2f, rm.getScale(PLACE), 0);
		// Round the last corner and over the line without passing the midway gate: no lap.
		teleport(player, 20, 0);
		teleport(player, 0, 30);
		assertEquals(0, player.lapCount);
		teleport(player, 2000, 2000);
		teleport(player, 20, 0);
		teleport(player, 0, 15);
		assertEquals(0, player.lapCount);
		teleport(player, 0, 30);
		assertEquals(1, player.lapCount);
		step(1);
		assertTrue(player.finished && rm.flags[FINISHED]);
		assertEquals(1f, rm.getScale(PLACE), 0);

		// A timed race of the player alone, with no lead car: it drives until the time is up.
		race = start(new float[] { 0, -1, 100, 0 });
		rm.setScale(GAME_MODE, 0);
		rm.setTimer(TIME_LEFT, 1000);
		step(1);
		assertFalse(race.player.finished);
		rm.setTimer(TIME_LEFT, 0);
		step(1);
		assertTrue(race.player.finished);
		assertEquals(100f, race.player.position.z, 1);
	}

	/** The game's own race and effect: every boost and flash of the player's car shows. */
	@Test
	public void theShippedEffectShowsAtEachBoostAndFlash() {
		TestGame.app();
		step(2);
		ResourceManager rm = ResourceManager.getInstance();
		rm.loadFromFile("/db.bin");
		step(1);
		Car player = GameScreen.instance.player;
		rm.setScale(Extension.boostDurationKey, 100);
		for (int i = 0; i < 2; i++) {
			rm.setScale(Extension.boostCountKey, 1);
			step(40);
			assertTrue(EffectsTest.particles(player.dustLeft1.animation, 0).size() > 0);
			for (int w = 0; w < 600 && player.randomEventTimer <= 0; w++)
				step(1);
			step(20);
			assertTrue(EffectsTest.particles(player.flashLeft.animation, 0).size() > 0);
		}
	}

	static void teleport(Car car, float x, float z) {
		car.roadPosition.set(x / 10, 0, z / 10);
		step(1);
	}

	@Test
	public void theChaserStartsNearThePlayerAndStopsAfter800Updates() {
		GameScreen race = start();
		ResourceManager.getInstance().setScale(GAME_MODE, 2);
		ResourceManager.getInstance().setTimer(TIME_LEFT, 100000);
		ChaserMonster chaser = (ChaserMonster) race.chasers.elementAt(0);
		assertEquals(1000f, chaser.trackPosition, 0.01f);
		step(1);
		assertFalse(chaser.chasing);
		teleport(race.player, 0, 975);
		assertTrue(chaser.chasing);
		assertTrue(ResourceManager.getInstance().flags[ALERT] && TaskBase.active[4]);
		teleport(race.player, 0, 3000);
		step(798);
		assertTrue(chaser.chasing);
		step(2);
		assertFalse(chaser.chasing);
		step(1);
		assertFalse(TaskBase.active[4]);
	}
}

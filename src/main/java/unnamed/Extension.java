package unnamed;

import java.util.Vector;

/**
 * The race, read from the data file's extension block, and its link to the script's variables
 * and flags: what the race reads (modes, laps, time, settings, the pickups waiting) and what it
 * reports (lap, speed, place, hits) live there under consecutive keys from two bases.
 */
public class Extension {
	/** World units per road unit, and its inverse. */
	public static float worldScale = 1, invWorldScale = 1;
	/** Half the road's width, in road units. */
	public static float roadHalfWidth;
	/** 0 is off; else how hard the yaw is pulled back near the road's edge. */
	public static float steerAssist;
	/** The rear car's share of the faster speed after contact. */
	public static float collisionSpeedFactor;
	/** The flame size of a boost: 1, 2 or 3. */
	public static int boostLevel;

	/** Flags, from the flag base on. */
	public static int driftModeKey, driftingKey, resetMaxSpeedKey, buttonSteeringKey,
			steerLeftKey, steerRightKey, digitalSteeringKey, reducedEffectsKey, finishedKey,
			shieldedKey, alertKey, ghostKey, shieldKey, turboKey, freezeKey, magnetKey;
	/** Variables, from the variable base on. */
	public static int boostSpeedKey, boostDurationKey, boostBonusKey, minWallSpeedKey,
			aiSteerRateKey, controlStateKey, freezeStateKey, hideStateKey, gameModeKey,
			targetLapsKey, maxSpeedKey, itemDurationKey, itemCountKey, boostCountKey,
			missileCountKey, obstacleCountKey, hitKey, lapKey, speedKey, placeKey;
	/** The timer that holds the time left, in milliseconds. */
	public static int timeLeftKey;

	static final Vector carSpecs = new Vector();
	static final Vector aiProfiles = new Vector();

	static ResourceManager rm() {
		return ResourceManager.getInstance();
	}

	/**
	 * The race: its scales and keys, car specs, AI profiles, the track, effects, sounds, cars and
	 * chasers, as the README's data section lays them out. The race starts with the game loop.
	 */
	public static void read(DataInput in) {
		worldScale = in.readFloat();
		invWorldScale = 1 / worldScale;
		roadHalfWidth = in.readFloat();
		steerAssist = in.readFloat();
		collisionSpeedFactor = in.readFloat();
		GameScreen.startLineOffset = in.readFloat();
		int f = in.readShort(), v = in.readShort();
		driftModeKey = f;
		driftingKey = f + 1;
		resetMaxSpeedKey = f + 2;
		buttonSteeringKey = f + 3;
		steerLeftKey = f + 4;
		steerRightKey = f + 5;
		digitalSteeringKey = f + 6;
		reducedEffectsKey = f + 7;
		finishedKey = f + 8;
		shieldedKey = f + 9;
		alertKey = f + 10;
		ghostKey = f + 11;
		shieldKey = f + 12;
		turboKey = f + 13;
		freezeKey = f + 14;
		magnetKey = f + 15;
		boostSpeedKey = v;
		boostDurationKey = v + 1;
		boostBonusKey = v + 2;
		minWallSpeedKey = v + 3;
		aiSteerRateKey = v + 4;
		controlStateKey = v + 5;
		freezeStateKey = v + 6;
		hideStateKey = v + 7;
		gameModeKey = v + 8;
		targetLapsKey = v + 9;
		maxSpeedKey = v + 10;
		itemDurationKey = v + 11;
		itemCountKey = v + 12;
		boostCountKey = v + 13;
		missileCountKey = v + 14;
		obstacleCountKey = v + 15;
		hitKey = v + 16;
		lapKey = v + 17;
		speedKey = v + 18;
		placeKey = v + 19;
		timeLeftKey = in.readShort();
		carSpecs.removeAllElements();
		for (int n = in.readShort(); n > 0; n--)
			carSpecs.addElement(new CarModel(in));
		aiProfiles.removeAllElements();
		for (int n = in.readShort(); n > 0; n--)
			aiProfiles.addElement(new AiProfile(in));
		new GameScreen(in);
	}

	public static CarModel getCarSpec(int variant) {
		return (CarModel) carSpecs.elementAt(variant % carSpecs.size());
	}

	static int scale(int key) {
		return (int) rm().getScale(key);
	}

	/** 1: the player's car drives itself. */
	public static int getControlState() {
		return scale(controlStateKey);
	}

	/** 1: the other cars stand still and hidden. */
	public static int getFreezeState() {
		return scale(freezeStateKey);
	}

	/** 1: the player's car is hidden. */
	public static int getHideState() {
		return scale(hideStateKey);
	}

	/** 1 and 3 are races over laps; the others run against the clock. */
	public static int getGameMode() {
		return scale(gameModeKey);
	}

	public static int getTargetLaps() {
		return scale(targetLapsKey);
	}

	public static long getTimeLeft() {
		return rm().getTimer(timeLeftKey);
	}

	/** In km/h. */
	public static float getMaxSpeedSetting() {
		return rm().getScale(maxSpeedKey);
	}

	/** In seconds. */
	public static float getItemDuration() {
		return rm().getScale(itemDurationKey);
	}

	public static boolean isButtonSteering() {
		return rm().flags[buttonSteeringKey];
	}

	public static boolean isSteerLeftPressed() {
		return rm().flags[steerLeftKey];
	}

	public static boolean isSteerRightPressed() {
		return rm().flags[steerRightKey];
	}

	public static boolean isDigitalSteering() {
		return rm().flags[digitalSteeringKey];
	}

	public static boolean isReducedEffects() {
		return rm().flags[reducedEffectsKey];
	}

	/** The count waiting under key; reading it clears it. */
	static int poll(int key) {
		int n = scale(key);
		rm().setScale(key, 0);
		return n;
	}

	public static int pollItemCount() {
		return poll(itemCountKey);
	}

	public static int pollBoostCount() {
		return poll(boostCountKey);
	}

	public static int pollMissileCount() {
		return poll(missileCountKey);
	}

	public static int pollObstacleCount() {
		return poll(obstacleCountKey);
	}

	/** What the player hit: 1 a car, 2 a wall, 3 a hazard. */
	public static void reportHit(int what) {
		rm().setScale(hitKey, what);
	}

	public static void setLap(int lap) {
		rm().setScale(lapKey, lap);
	}

	/** In km/h. */
	public static void setSpeed(float kmh) {
		rm().setScale(speedKey, kmh);
	}

	public static void setFinished(boolean finished) {
		rm().flags[finishedKey] = finished;
	}

	/** 1 for the lead. */
	public static void setPlace(int place) {
		rm().setScale(placeKey, place);
	}

	public static void setShielded(boolean shielded) {
		rm().flags[shieldedKey] = shielded;
	}

	/** A chaser has started after the player. */
	public static void alert() {
		rm().flags[alertKey] = true;
	}
}

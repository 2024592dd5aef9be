package unnamed;

import java.util.Vector;

/**
 * The race, read from the data's extension block and run by the game loop: the road, the cars
 * (the player's and those the computer drives), their effects and sounds, and the level's
 * chasers. It starts on its first step, once all the data is in, and draws with the frame. A
 * race read later replaces it. Each car's lead car is the next on the grid; a lone car has none.
 * <p>
 * After each car's step, a car the computer drives that is the rear car of a contact with its
 * lead car is blocked (it runs at its profile's speedFactor). Once its gripCooldown has run out,
 * and while it cruises or changes lane (states 0 to 2), a blocked car steers round through state
 * 5 to half the road's width off the lead car, on its side with more road; it is no longer
 * blocked when state 5 ends. A car the computer drives that has trailers lays them all, once,
 * across its own lateral place, when the player is right behind it (its length back at most).
 */
public class GameScreen implements Updatable {
	public static GameScreen instance;
	/** The track distance past which a lap counts. */
	public static float startLineOffset;

	public ParticleEffect boostEffect1, boostEffect2, boostEffect3, skidEffect, sparkEffect,
			flashEffect, nitroEffect, brakeLightLeftEffect, brakeLightRightEffect,
			reverseLightEffect, exhaustEffect;
	public MusicTrack engineSound, driftSound;
	public boolean driftSoundPlaying, soundEnabled = true, engineMuted, engineStopped;
	/** Taken off the engine's pitch; the cars set it between sound updates. */
	public float pitchOffset;
	public boolean effectInRange, markerInRange;
	public Car player;
	public final Road road;
	public final Vector cars = new Vector();
	public final Vector chasers = new Vector();
	final short[] effects = new short[11];
	final short engineId, driftId;
	/** Per car: spec, AI profile (-1 for the player), track distance and side offset. */
	final float[][] grid;
	final float[][] chaserPlaces;
	final RenderQueue queue = new RenderQueue();
	final DrawPass pass = new DrawPass();

	/**
	 * The track's points (x, y, z), the effects' and sounds' ids, the cars and the chasers, each
	 * a short count then its records.
	 */
	public GameScreen(DataInput in) {
		Vec3[] points = new Vec3[in.readShort()];
		for (int i = 0; i < points.length; i++)
			points[i] = new Vec3(in.readFloat(), in.readFloat(), in.readFloat());
		road = new Road(new Track(points));
		for (int i = 0; i < effects.length; i++)
			effects[i] = in.readShort();
		engineId = in.readShort();
		driftId = in.readShort();
		grid = new float[in.readShort()][];
		for (int i = 0; i < grid.length; i++)
			grid[i] = new float[] { in.readShort(), in.readShort(), in.readFloat(), in.readFloat() };
		chaserPlaces = new float[in.readShort()][];
		for (int i = 0; i < chaserPlaces.length; i++)
			chaserPlaces[i] = new float[] { in.readFloat(), in.readFloat() };
		if (instance != null)
			GameScene.getInstance().updateList.remove(instance);
		instance = this;
		Scene.current = new Scene();
		GameScene.getInstance().updateList.add(this);
	}

	/** Takes the effects and sounds from the loaded data and puts the cars on the grid. */
	void start() {
		ResourceManager rm = ResourceManager.getInstance();
		ParticleEffect[] e = new ParticleEffect[effects.length];
		for (int i = 0; i < e.length; i++)
			e[i] = rm.getParticleEffect(effects[i]);
		boostEffect1 = e[0];
		boostEffect2 = e[1];
		boostEffect3 = e[2];
		skidEffect = e[3];
		sparkEffect = e[4];
		flashEffect = e[5];
		nitroEffect = e[6];
		brakeLightLeftEffect = e[7];
		brakeLightRightEffect = e[8];
		reverseLightEffect = e[9];
		exhaustEffect = e[10];
		engineSound = rm.getMusic(engineId);
		driftSound = rm.getMusic(driftId);
		for (int i = 0; i < grid.length; i++) {
			Car car = new Car(Extension.getCarSpec((int) grid[i][0]));
			car.placeOnRoad(road, grid[i][2], grid[i][3]);
			if (grid[i][1] < 0) {
				player = car;
			} else {
				car.autoPilot = true;
				car.applyConfig((AiProfile) Extension.aiProfiles.elementAt((int) grid[i][1]));
			}
			cars.addElement(car);
		}
		for (int i = 0; cars.size() > 1 && i < cars.size(); i++)
			((Car) cars.elementAt(i)).setLeadCar((Car) cars.elementAt((i + 1) % cars.size()));
		for (int i = 0; i < chaserPlaces.length; i++) {
			Vec3 p = road.getTrack().pointAt(0);
			chasers.addElement(new ChaserMonster(new Sprite(chaserPlaces[i][0], p.y,
					chaserPlaces[i][1]), i));
		}
		engineSound.play();
	}

	/** Leaders first. */
	static final java.util.Comparator BY_PROGRESS = new java.util.Comparator() {
		public int compare(Object a, Object b) {
			return Float.compare(((Car) b).getProgress(), ((Car) a).getProgress());
		}
	};
	/** The cars by rank, refilled each step. */
	final Vector ranked = new Vector();

	/** A race step: the cars drive, are ranked by progress, and the scene and chasers move. */
	public void update(int ms) {
		if (player == null)
			start();
		float dt = ms / 1000f;
		boolean[] flags = ResourceManager.getInstance().flags;
		ItemState.ghostOn = flags[Extension.ghostKey];
		ItemState.shieldOn = flags[Extension.shieldKey];
		ItemState.turboOn = flags[Extension.turboKey];
		ItemState.freezeOn = flags[Extension.freezeKey];
		ItemState.magnetOn = flags[Extension.magnetKey];
		for (int i = 0; i < cars.size(); i++) {
			Car car = (Car) cars.elementAt(i);
			boolean steering = car.driveState == 5;
			car.updateFrame(dt);
			if (car.autoPilot)
				drive(car, steering);
		}
		ranked.removeAllElements();
		ranked.addAll(cars);
		java.util.Collections.sort(ranked, BY_PROGRESS);
		for (int i = 0; i < ranked.size(); i++)
			((Car) ranked.elementAt(i)).setCarId(i);
		Scene.current.update(dt);
		for (int i = 0; i < chasers.size(); i++)
			((ChaserMonster) chasers.elementAt(i)).update(ms);
	}

	/** The rules of the class comment for a car the computer drives, after its step. */
	void drive(Car car, boolean wasSteering) {
		Car lead = car.leadCar;
		if (wasSteering && car.driveState != 5)
			car.stillBlocked = false;
		else if (car.collidedWithCar && car.trackPosition < lead.trackPosition)
			car.stillBlocked = true;
		if (car.stillBlocked && car.gripCooldown < 0 && car.driveState < 3) {
			car.targetTurn = lead.lateralOffset
					+ (lead.lateralOffset < 0 ? 1 : -1) * Extension.roadHalfWidth;
			car.driveState = 5;
		}
		if (car.trailerCount > 0
				&& !isOutOfRange(car.trackPosition, (int) (2 * car.halfLength), 0)) {
			car.dropObstacles(car.lateralOffset);
			car.trailerCount = 0;
		}
	}

	/** Draws the race from behind the player. */
	public void render(Painter painter) {
		if (player == null)
			return;
		WorldObject camera = Scene.current.camera;
		Vec3 p = player.position, f = player.forward;
		camera.setPosition(p.x - f.x * 300, p.y + 120, p.z - f.z * 300);
		camera.lookAt(p);
		effectInRange = markerInRange = false;
		for (int i = 0; i < cars.size(); i++)
			((Car) cars.elementAt(i)).render(queue);
		queue.draw(pass, painter);
	}

	/**
	 * Whether the track distance lies more than ahead in front of the player's or more than
	 * behind after it, the short way round the track.
	 */
	public boolean isOutOfRange(float trackPosition, int ahead, int behind) {
		float length = road.getTrack().getLength();
		float d = trackPosition - player.trackPosition;
		d = ((d + length / 2) % length + length) % length - length / 2;
		return d > ahead || d < -behind;
	}
}

/*
 * Sprite behavior that snaps to the road track when it is constructed, recording its ground height
 * and its distance along the track. On each update it either counts down an active chase or checks
 * how close the player's car is along the track. Task 4 stays active while a chase runs or while
 * game mode 1 is on, and is switched off otherwise.
 */
package unnamed;

/**
 * Sprite behavior that starts a chase when the player's track position comes within three distance
 * units of this monster's trackPosition, and ends the chase after 800 updates.
 */
public class ChaserMonster extends SpriteBehavior
{
	static int	totalCreated	= 0;
	static int	chaseRadius		= 30;
	public static float	globalSpeed		= 0;
	public static Transform sharedRandom;
	static {
		sharedRandom = new Transform();
	}

	boolean				initialized		= false;
	Vec3				targetPoint		= new Vec3();
	Vec3				velocity		= new Vec3();
	Vec3				homePoint		= new Vec3();
	boolean				attacking		= false;
	boolean				visible			= false;
	boolean				dead			= false;
	boolean				chasing			= false;
	Vec3				lastPoint		= new Vec3();
	int					hitCount		= 0;
	private int			chaseTimer;
	private int			ownerId;
	public Track	navigator;
	public float			groundHeight;
	public float			trackPosition;

	public ChaserMonster(Sprite s, int id)
	{
		super(s);
		this.chaseTimer = 0;
		this.ownerId = id;
		// initialized is false on every new object, so this block runs once for each construction.
		if (!this.initialized) {
			this.navigator = GameScreen.instance.road.getTrack();
			// The ground height is the y of the start of the road segment under the sprite's x and
			// z.
			RoadSegment seg = this.navigator.segmentAt(s.getX(), s.getZ());
			this.groundHeight = seg.start.y;
			this.trackPosition = this.navigator.distanceAt(s.getX(), s.getZ());
			System.out.println("----" + (int)s.x + ",z=" + s.getZ());
			this.targetPoint = s.getPosition();
			this.initialized = true;
		}
	}

	@Override
	public void update(int delta)
	{
		// Game mode 1 forces task 4 on and skips all of the chase logic.
		if (Extension.getGameMode() == 1) {
			TaskBase.setActive(4, true);
			return;
		}
		if (!this.chasing)
			TaskBase.setActive(4, false);
		if (this.chasing) {
			this.chaseTimer += 1;
			// A chase lasts 800 update calls whatever the delta is, and the next update after it
			// ends can trigger a new chase.
			if (this.chaseTimer > 800) {
				this.chasing = false;
				this.chaseTimer = 0;
			}
		} else {
			Car car = GameScreen.instance.player;
			float gap = car.trackPosition - this.trackPosition;
			// Uses the absolute gap along the track, so the car triggers a chase from either ahead
			// or behind. With a worldScale of 10, a gap of 25 starts a chase and a gap of 35 does
			// not.
			if (TrigTable.abs(gap) < 3 * Extension.worldScale)
				this.startChase(car);
		}
	}

	public void startChase(Car car)
	{
		this.chasing = true;
		TaskBase.setActive(4, true);
		Extension.alert();
	}

	@Override
	public void render(Renderer c)
	{
	}
}

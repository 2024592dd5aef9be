package unnamed;

/**
 * Sprite behavior that starts a chase when the player's track position comes within three distance
 * units of this monster's targetHeight, and ends the chase after 800 updates.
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
	Vector3				targetPoint		= new Vector3();
	Vector3				velocity		= new Vector3();
	Vector3				homePoint		= new Vector3();
	boolean				attacking		= false;
	boolean				visible			= false;
	boolean				dead			= false;
	boolean				chasing			= false;
	Vector3				lastPoint		= new Vector3();
	int					hitCount		= 0;
	private int			chaseTimer;
	private int			ownerId;
	public TrackPath	navigator;
	public float			groundHeight;
	public float			targetHeight;

	public ChaserMonster(Sprite s, int id)
	{
		super(s);
		this.chaseTimer = 0;
		this.ownerId = id;
		// The track segment and track position are taken from the sprite's position at
		// construction time.
		if (!this.initialized) {
			this.navigator = GameWorld.instance.trackManager.getCurrentPath();
			TrackSegment seg = this.navigator.findSegment(s.getX(), s.getZ());
			this.groundHeight = seg.height;
			this.targetHeight = this.navigator.getTrackPosition(seg.index, s.getX(), s.getZ());
			System.out.println("----" + (int)s.x + ",z=" + s.getZ());
			this.targetPoint = s.getPosition();
			this.initialized = true;
		}
	}

	@Override
	public void update(int delta)
	{
		// In mode 1, task 4 is kept active and none of the chase logic runs.
		if (Extension.getMode() == 1) {
			TaskBase.setActive(4, true);
			return;
		}
		if (!this.chasing)
			TaskBase.setActive(4, false);
		if (this.chasing) {
			this.chaseTimer += 1;
			// This counts update calls, not delta time, so the chase length depends on frame rate.
			if (this.chaseTimer > 800) {
				this.chasing = false;
				this.chaseTimer = 0;
			}
		} else {
			Car car = GameWorld.instance.player;
			float z = car.trackPosition - this.targetHeight;
			if (TrigTable.abs(z) < 3 * Extension.distanceUnit)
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

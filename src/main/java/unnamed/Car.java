/*
 * Simulates and draws one race car, which is driven either by input (autoPilot false) or by an AI
 * lane-keeping state machine (autoPilot true). Each frame, updateFrame reads input and integrates
 * steering, or runs updateSteering. It then calls updatePhysics, which resolves contact with
 * leadCar in updateCollisions, moves the speed toward its target, advances roadPosition along
 * forwardDir, keeps the car inside the road, turns yaw, counts laps, follows the road height and
 * rebuilds the side/forward/up basis. Finally updateDriveFrame positions the body, light bar,
 * wheels and shadow and ticks the effects, and render queues what was positioned. The static
 * fields are shared by every Car: maxSteerAngle and the sound timers act as global state, and
 * worldTransform, localVector and the collision poses are scratch values overwritten on every
 * call.
 */
package unnamed;

import com.badlogic.gdx.graphics.g3d.Environment;
import com.badlogic.gdx.graphics.g3d.attributes.BlendingAttribute;

public class Car extends WorldObject {
    /**
     * Counts frames of cars with autoPilot off, capped at 5 in updateFrame; because it is static,
     * all such cars advance the same counter.
     */
    public static int brakeTimer;
    /**
     * Rate limiter for the car-to-car hit sound: updateFrame raises it toward 40, and
     * updateCollisions plays the sound only at 40 and then zeroes it, so the sound repeats at most
     * once per 40 counted frames.
     */
    public static int skidTimer;
    public static float lastSpeed;
    /**
     * Same 40-frame limiter as skidTimer, but for the road-edge hit sound in updatePhysics.
     */
    public static int bumpTimer;
    /**
     * Capped at 5 by updateFrame and zeroed whenever updateDriveFrame starts the drift sound.
     */
    public static int flashTimer;
    /**
     * Set by updateInput. When true, turnCmd from the buttons is the steering command; when false,
     * accelCmd from the sensor is. updateDriveFrame and drift detection test it to pick between
     * the two.
     */
    public static boolean steerActive;

    /**
     * Number of consecutive updateInput calls with the same nonzero command needed to start a
     * drift. The first call of a new command only resets driftCounter, so with 10 the drift begins
     * on the 11th call.
     */
    public static int driftThreshold;
    /**
     * Shared cap on |steerAngle|, starting at 0.87266463 rad (50°). Cars with autoPilot off shrink
     * it toward 30° in updateDriveFrame, widen it toward 80° while pressed against the road edge,
     * and bring it back toward 50° in updatePhysics when steering hard.
     */
    public static float maxSteerAngle;

    /**
     * Incremented in each constructor; each car's instanceId is the count after its own increment,
     * so the first car gets 1.
     */
    public static int instanceCount;

    /**
     * Scratch transform for the body, rebuilt inside updateDriveFrame and renderWithReflection;
     * its contents are only meaningful during one of those calls.
     */
    public static Transform worldTransform;
    public static Vec3 localVector;
    public static Transform lightBarTransform;

    static Grid tmpGrid;
    /**
     * Collision scratch poses for this car and its lead car, filled in every updateCollisions call
     * from the ground position and from π minus each yaw.
     */
    static Pose2D hingeA;
    static BoxShape hingeAPos;
    static Pose2D hingeB;
    static BoxShape hingeBPos;
    static Vec2 pivotA;
    static Vec2 pivotB;

    /**
     * Set to 1 when stuckState is 4 and to 0 when it is 3, in updateSteerFromInput.
     */
    public float reverseFactor;
    /**
     * Forward speed in road units per unit of dt. Movement in updatePhysics uses oldSpeed, the
     * copy taken at the start of updateCollisions, so a change made this frame moves the car only
     * on the next frame.
     */
    public float speed;
    boolean wasStopped;
    /**
     * Heading of last frame's forward vector minus heading of the road direction, wrapped into
     * [-π, π]; yaw steering in updatePhysics is limited by it.
     */
    public float slipAngle;
    public int sectorIndex;
    /**
     * Segment search hint: written into the Track before segmentAt and read back afterwards, so
     * the hint stays with this car rather than with the shared Track.
     */
    public float lastX;
    public float lastZ;
    float groundY;
    /**
     * Vertical speed while airborne. It is added to position.y times worldScale each frame and
     * lowered by 0.49·dt until the car lands.
     */
    float verticalSpeed;
    /**
     * Road height under the car: the mean of the front and rear probe heights plus 5.
     */
    float targetHeight;
    public String label;

    /**
     * Reported through Extension.setPlace as carId + 1.
     */
    public int carId;

    /**
     * The only other car this car tests for contact; while it is null, updateCollisions returns
     * right after resetting oldSpeed and bounceVector.
     */
    Car leadCar;
    /**
     * Speed used for this frame's movement. updateCollisions sets it from speed and can scale it
     * by the overlap ratio, so a car that is close behind another moves less that frame.
     */
    float oldSpeed;

    public Car trailer;

    /**
     * Accumulated wheel roll angle about X, lowered each drawn frame by twice the spin derived
     * from speed.
     */
    private float wheelSpin;

    /**
     * Needed before an autopilot car enters driveState 5 or becomes stillBlocked, because those
     * paths read repairTicks and speedFactor from it.
     */
    public AiProfile config;
    public Road road;
    public Track surface;
    /**
     * Heading that the direction of motion (forwardDir) actually follows. It chases yaw by at most
     * about dt radians per frame, so the body can point away from its path while sliding.
     */
    float smoothedYaw;
    /**
     * Heading about Y, measured as atan2(x, z) of the forward vector, so yaw 0 faces +Z.
     */
    public float yaw;
    /**
     * Acceleration per unit of dt toward targetSpeed. It is used 5× when slowing from above the
     * target and 20× while boosting.
     */
    public float throttle;
    /**
     * Speed limit, in the same units as speed; multiplying by 3.6 gives the value that is reported
     * and printed.
     */
    public float targetSpeed;
    public boolean drifting;
    public int driftCounter;
    /**
     * The command (1 or 2) that started the current drift; any other command ends the drift in
     * updateInput.
     */
    public int driftDirection;
    public int pendingState;

    /**
     * Visible yaw offset of the body, added on top of the heading in updateDriveFrame. Because the
     * growth step needs it to be nonzero, it only leaves zero while drifting; after release it
     * decays back and snaps to zero.
     */
    public float steerAngle;
    public float steerRate;
    /**
     * Per-frame change of steerAngle, recomputed by clampSteerRate while steering into a turn and
     * by sineSteerRate while returning.
     */
    public float steerStep;
    /**
     * Multiplier on yaw change while drifting; updateTractionGrip sets it every physics step.
     */
    public float driftGrip;
    float initialHeading;
    /**
     * Signed steering amount. Buttons keep it within ±maxSteer; sensor input can reach ±0.94.
     * Positive values come from turnCmd 2 or a negative sensor Y.
     */
    public float steerInput;
    public float brakeRate;
    /**
     * Frames left in which updatePhysics nudges yaw by up to 0.01 rad to remove slip. It is set to
     * 30 after a button frame and to 5 at the road edge.
     */
    public int yawHoldTimer;

    /**
     * Horizontal unit direction of motion (sin smoothedYaw, 0, cos smoothedYaw). Until the first
     * updatePhysics sets it, x and z are 0, so the first movement step does not move the car.
     */
    Vec3 forwardDir;
    /**
     * Recomputed each updateFrame from finished. A frozen car coasts down at 2% per physics step
     * and skips all effects.
     */
    public boolean frozen;
    public boolean grounded;

    /**
     * The car's ground position in road units. position.x and position.z are rebuilt from it
     * times Extension.worldScale here, in placeOnRoad and below.
     */
    public Vec3 roadPosition;
    /**
     * Copied from Extension.pollItemCount and cleared once powerUpTimer runs out.
     */
    public float itemCount;
    public float powerUpTimer;
    /**
     * Index 0 is the body, 1–4 are the wheels (front left, front right, rear left, rear right),
     * and 5 is the light bar, which is built only for a police spec.
     */
    public ModelObject[] meshes;
    /**
     * Model-space offsets, with the same indices as meshes, taken from carSpec.
     */
    public Vec3[] wheelOffsets;
    /**
     * Distance along the track to the front and rear height probes: the rear wheel's z times the
     * spec scale, set in placeOnRoad.
     */
    public float wheelOffset;

    /**
     * Whether the car has finished the race.
     */
    public boolean finished;
    private int instanceId;

    /**
     * Segment hint handed to the track through segmentHint around pointAt calls and read back
     * after them.
     */
    public int lastSegment;
    public int segmentIndex;
    /**
     * Advanced by one each time key 16 switches autoPilot off, and passed to loadCarVariant.
     */
    private int carVariant;

    private float tireDiameterA;
    private float tireDiameterB;

    /**
     * Multiplies maxSteer in the constructor.
     */
    public float scale;
    /**
     * Limit for |steerInput| under button steering; the wheel angle shown in updateDriveFrame
     * reaches it at full input.
     */
    public float maxSteer;
    public float steerRateBase;

    private int stateFlagA;
    /**
     * 0 when no steer button is held, 1 when the left button drives the steering and 2 for the
     * right. It is forced to 0 when button steering is off.
     */
    private int turnCmd;
    private int prevTurnCmd;
    private int prevAccelCmd;
    /**
     * Sensor command: 1 when the clamped Y reading is at least 1, 2 when it is at most −1, and 0
     * otherwise. It is forced to 0 under button steering.
     */
    private int accelCmd;
    /**
     * updateSteerFromInput reacts to 3 and 4; resetInputs sets it back to 0.
     */
    private int stuckState;

    /**
     * Set on every updateInput call during which a steer button is held. updatePhysics consumes it
     * to start a 30-frame slip alignment.
     */
    boolean turnChanged;
    boolean lockFlag;
    /**
     * Lateral offset, in road units, that the AI states steer toward and that the yaw correction
     * in updatePhysics pulls against.
     */
    public float targetLane;
    /**
     * Distance along the track from Track.distanceAt, updated at the end of each updatePhysics
     * after the lap checks have compared it with the new value.
     */
    public float trackPosition;
    public short lapCount;
    /**
     * Set while the car is between 30% and 70% of the lap length; it arms the finish-line check.
     */
    public boolean passingMidway;
    /**
     * Set when trackPosition wraps back by more than half a lap. The lap is counted once the car
     * passes GameScreen.startLineOffset.
     */
    public boolean crossedLine;
    /**
     * Lane target copied into targetLane by driveStates 5 and 6.
     */
    public float targetTurn;
    /**
     * AI steering state read by updateSteering. 0 watches for drifting past half the road width, 1
     * locks the current lane, 2 and 6 steer to targetLane, 3 is a spin set by startSpin, and 5 is
     * a lane change limited by repairTicks.
     */
    public byte driveState;
    public boolean ready;
    /**
     * Chooses AI steering instead of input; toggled by key 16 in updateFrame.
     */
    boolean autoPilot;
    int settleCounter;
    public float desiredYaw;
    /**
     * Road points wheelOffset ahead of and behind trackPosition, used for height and slope;
     * updateCollisions also reuses both as scratch vectors.
     */
    Vec3 frontProbe;
    Vec3 rearProbe;
    Vec3 tmpDir;
    /**
     * Road direction from the rear probe to the front probe. It is flattened and normalized before
     * headings are taken from it.
     */
    Vec3 carDirection;
    /**
     * Forward vector saved at the end of the previous updatePhysics, used to measure slipAngle.
     */
    Vec3 prevDirection;
    float sideSlipAccum;
    /**
     * Signed distance, in road units, from the centre line of the current road segment; its
     * magnitude is compared with Extension.roadHalfWidth.
     */
    float lateralOffset;

    private Vec3 cachedVecA;
    private Vec3 cachedVecB;

    private float engineSpeedLimit;

    /**
     * Seconds of boost left. It is counted down only while the car is grounded or still boosting.
     */
    public float boostTimer;
    /**
     * Extra speed added to targetSpeed while boosting, for cars with autoPilot off.
     */
    public float boostSpeed;
    public boolean boostActive;
    /**
     * Set while the car is beyond the road edge on the side of the same name (a negative
     * lateralOffset sets skidLeft); cleared while it is back inside.
     */
    public boolean skidLeft;
    public boolean skidRight;
    /**
     * Set to 0.5 when full-lock steering is held on the ground and counted down by dt; while
     * positive, the impact effect is shown.
     */
    public float slideLeftTimer;
    public float slideRightTimer;
    /**
     * Set to 0.5 when the frame counter hits a multiple of nextEventTicks; while positive, both
     * flash effects run.
     */
    public float randomEventTimer;
    public int nextEventTicks;
    public float gripLevel;

    /**
     * Remaining roll during a spin. While it is positive, up is reset to world Y before the roll
     * tilt is applied.
     */
    float flipAngle;
    /**
     * Set for autopilot cars beyond the 2500/300 range check; such cars skip updateDriveFrame work
     * and render.
     */
    boolean stalled;

    /**
     * True when wheels and shadow were not positioned this frame, so render leaves them out.
     */
    boolean hidden;
    /**
     * One trail per wheel, fed that wheel's ground x and z on every frame the wheels are
     * positioned.
     */
    WheelTrack[] skidMarks;
    boolean collidedWithCar;
    Vec3 bounceVector;
    public CollisionBox collisionBox;
    Vec3 posDelta;

    boolean bumpedFront;
    boolean bumpedRear;
    /**
     * While set on an autopilot car, its target speed is scaled by config.speedFactor.
     */
    boolean stillBlocked;
    int upshiftRpm;
    int downshiftRpm;
    boolean hasDrift;
    private int pitLaneState;
    public CarModel carSpec;
    /**
     * 90% of the model's maximum x, scaled; this is the half width used for collision boxes and
     * effect placement.
     */
    public float halfWidth;
    public float halfLength;
    private ModelObject shadow;
    private ModelObject shadowModelA;
    private ModelObject shadowModelB;
    boolean unlocked;
    /**
     * Boost flames in three tiers chosen by Extension.boostLevel (1 for level ≤ 1, 2 for level 2,
     * 3 above); single-exhaust specs use only the left one.
     */
    BoostFlame dustLeft1;
    BoostFlame dustRight1;
    BoostFlame dustLeft2;
    BoostFlame dustRight2;
    BoostFlame dustLeft3;
    BoostFlame dustRight3;

    SkidSpray skidEffect;
    SparkEffect impactEffect;
    FlashEffect flashLeft;
    FlashEffect flashRight;
    NitroEffect nitroEffect;
    BrakeLight brakeLightL;
    BrakeLight brakeLightR;
    ReverseLight reverseLightL;
    ReverseLight reverseLightR;
    ProjectileEffect exhaustL;
    ProjectileEffect exhaustR;
    /**
     * This field and the tuning fields after it hold defaults that applyConfig overwrites from an
     * AiProfile.
     */
    int aiLaneCount;
    public int repairTicks;
    public int gripCooldown;
    public int tireCount;
    public float steerReturnRate;
    public int gearShiftDelay;
    public int maxSlipTicks;
    public int bumpDelay;
    public int maxDistance;
    public int startDistance;
    public int trailerCount;
    public boolean showDebug;
    public int maxDamage;
    /**
     * Yaw at the moment the spin started; during the spin, the autopilot car's smoothedYaw is held
     * at it.
     */
    float recoveryYaw;
    boolean recoverLeft;
    float recoverAngle;
    /**
     * Frames left in a spin. The spin ends at zero, returning the car to driveState 2 aimed at the
     * centre.
     */
    public int recoveryTicks;
    /**
     * Amount removed from flipAngle each frame, itself reduced by 0.02 per frame while positive.
     */
    float recoveryRate;
    public int spawnDelay;

    static {
        // The first static block runs before the second one at the end of the class, which zeroes
        // the remaining shared timers.
        flashTimer = 0;
        steerActive = true;
        driftThreshold = 10;
        maxSteerAngle = 0.87266463f;
        instanceCount = 0;
        worldTransform = new Transform();
        localVector = new Vec3();
        lightBarTransform = new Transform();
        tmpGrid = new Grid(4, 4);
        hingeA = new Pose2D();
        hingeAPos = new BoxShape();
        hingeB = new Pose2D();
        hingeBPos = new BoxShape();
        pivotA = new Vec2(0.0f, 0.0f);
        pivotB = new Vec2(0.0f, 0.0f);
    }

    /**
     * Builds one car from a CarModel, creating its meshes, wheel trails, shadows and effects. The
     * effect objects exist only if GameScreen.instance was set at construction time, yet
     * updateDriveFrame and render call them without checking whenever their timers are active.
     */
    public Car(final CarModel carSpec) {
        this.throttle = 5.4f;
        this.targetSpeed = 56.3f;
        this.drifting = false;
        this.driftCounter = 0;
        this.driftDirection = 0;
        this.pendingState = 0;
        this.steerAngle = 0.0f;
        this.steerRate = 0.005f;
        this.steerStep = 0.02094395f;
        this.driftGrip = 0.35f;
        this.initialHeading = 1.5707964f;
        this.steerInput = 0.0f;
        this.brakeRate = 1.0f;
        this.yawHoldTimer = 0;
        this.forwardDir = new Vec3(0.0f, 1.0f, 0.0f);
        this.frozen = false;
        this.grounded = true;
        this.roadPosition = new Vec3();
        this.itemCount = 0.0f;
        this.powerUpTimer = 0.0f;
        this.meshes = new ModelObject[6];
        this.wheelOffsets = new Vec3[6];
        this.wheelOffset = 0.0f;
        this.finished = false;
        this.instanceId = 0;
        this.lastSegment = 0;
        this.segmentIndex = 0;
        this.carVariant = 0;
        this.tireDiameterA = 37.0f;
        this.tireDiameterB = 32.0f;
        this.scale = 1.0f;
        // Mean of both tire angles in degrees, converted to radians
        this.maxSteer = (float) ((this.tireDiameterA + this.tireDiameterB) / 2.0f / 360.0f * 3.141592653589793 * 2.0) * this.scale;
        // Starts equal to maxSteer, about 0.602 rad with scale 1; updateSteerFromInput multiplies
        // it by dt to get the per-frame steer change.
        this.steerRateBase = this.maxSteer;
        this.stateFlagA = 0;
        this.turnCmd = 0;
        this.prevTurnCmd = 0;
        this.prevAccelCmd = 0;
        this.accelCmd = 0;
        this.stuckState = 0;
        this.turnChanged = false;
        this.lockFlag = false;
        this.targetLane = 0.0f;
        this.trackPosition = 0.0f;
        this.lapCount = 0;
        this.passingMidway = false;
        this.crossedLine = false;
        this.targetTurn = 0.0f;
        this.driveState = 1;
        this.ready = true;
        this.autoPilot = false;
        this.settleCounter = 0;
        this.desiredYaw = 0.0f;
        this.frontProbe = new Vec3();
        this.rearProbe = new Vec3();
        this.tmpDir = new Vec3();
        this.carDirection = new Vec3();
        this.prevDirection = new Vec3();
        this.sideSlipAccum = 0.0f;
        this.lateralOffset = 0.0f;
        this.cachedVecA = new Vec3();
        this.cachedVecB = new Vec3();
        this.engineSpeedLimit = 1420.0f;
        this.boostTimer = 0.0f;
        this.boostSpeed = 27.777779f;
        this.boostActive = false;
        this.skidLeft = false;
        this.skidRight = false;
        this.slideLeftTimer = 0.0f;
        this.slideRightTimer = 0.0f;
        this.randomEventTimer = 0.0f;
        this.nextEventTicks = 500;
        this.gripLevel = 0.0f;
        this.flipAngle = 0.0f;
        this.stalled = false;
        this.hidden = false;
        this.skidMarks = new WheelTrack[4];
        this.collidedWithCar = false;
        this.bounceVector = new Vec3();
        this.collisionBox = new CollisionBox();
        this.posDelta = new Vec3();
        this.bumpedFront = false;
        this.bumpedRear = false;
        this.stillBlocked = false;
        this.upshiftRpm = 0;
        this.downshiftRpm = 0;
        this.hasDrift = true;
        this.pitLaneState = 0;
        this.unlocked = false;
        this.aiLaneCount = 2;
        this.repairTicks = 200;
        this.gripCooldown = 0;
        this.tireCount = 4;
        this.steerReturnRate = 0.08f;
        this.gearShiftDelay = 2;
        this.maxSlipTicks = 1000;
        this.bumpDelay = 500;
        this.maxDistance = 3000;
        // Kept equal to maxDistance here and again in applyConfig.
        this.startDistance = this.maxDistance;
        this.trailerCount = 4;
        this.showDebug = false;
        this.maxDamage = 80;
        this.recoveryYaw = 0.0f;
        this.recoverLeft = false;
        this.recoverAngle = 0.0f;
        this.recoveryTicks = 300;
        this.recoveryRate = 0.0f;
        this.spawnDelay = 300;
        ++instanceCount;
        // Ids start at 1 because the shared count is incremented first.
        this.instanceId = instanceCount;
        this.carSpec = carSpec;
        // The 0.9 factor makes the collision half width 10% narrower than the model's bounds.
        this.halfWidth = carSpec.bounds.max.x * this.carSpec.scale * 0.9f;
        this.halfLength = carSpec.bounds.max.z * this.carSpec.scale;
        (this.meshes[0] = new ModelObject(carSpec.bodyModel)).primary = true;
        // Only police specs get meshes[5]; every later use of index 5 checks isPolice first.
        if (carSpec.isPolice) {
            (this.meshes[5] = new ModelObject(carSpec.lightBarModel)).primary = true;
            this.wheelOffsets[5] = carSpec.lightBarOffset;
            System.out.println("\u521d\u59cb\u5316\u8b66\u8f66");
        }
        this.meshes[1] = new ModelObject(carSpec.wheelModel);
        this.meshes[2] = new ModelObject(carSpec.wheelModel);
        this.meshes[3] = new ModelObject(carSpec.wheelModel);
        this.meshes[4] = new ModelObject(carSpec.wheelModel);
        this.wheelOffsets[0] = carSpec.bodyOffset;
        this.wheelOffsets[1] = carSpec.wheelFrontLeft;
        this.wheelOffsets[2] = carSpec.wheelFrontRight;
        this.wheelOffsets[3] = carSpec.wheelRearLeft;
        this.wheelOffsets[4] = carSpec.wheelRearRight;
        this.skidMarks[0] = new WheelTrack();
        this.skidMarks[1] = new WheelTrack();
        this.skidMarks[2] = new WheelTrack();
        this.skidMarks[3] = new WheelTrack();
        this.shadow = this.carSpec.createShadow();
        this.shadowModelA = this.carSpec.createSecondaryShadow();
        this.shadowModelB = this.carSpec.createSecondaryShadow();
        if (GameScreen.instance != null) {
            this.dustLeft1 = new BoostFlame(GameScreen.instance.boostEffect1, this);
            this.dustRight1 = new BoostFlame(GameScreen.instance.boostEffect1, this);
            this.dustLeft2 = new BoostFlame(GameScreen.instance.boostEffect2, this);
            this.dustRight2 = new BoostFlame(GameScreen.instance.boostEffect2, this);
            this.dustLeft3 = new BoostFlame(GameScreen.instance.boostEffect3, this);
            this.dustRight3 = new BoostFlame(GameScreen.instance.boostEffect3, this);
            this.skidEffect = new SkidSpray(GameScreen.instance.skidEffect, this);
            this.impactEffect = new SparkEffect(GameScreen.instance.sparkEffect, this);
            this.flashLeft = new FlashEffect(GameScreen.instance.flashEffect, this, true);
            this.flashRight = new FlashEffect(GameScreen.instance.flashEffect, this, false);
            this.nitroEffect = new NitroEffect(GameScreen.instance.nitroEffect, this);
            this.brakeLightL = new BrakeLight(GameScreen.instance.brakeLightLeftEffect, this, true);
            this.brakeLightR = new BrakeLight(GameScreen.instance.brakeLightRightEffect, this, false);
            this.reverseLightL = new ReverseLight(GameScreen.instance.reverseLightEffect, this, 1);
            this.reverseLightR = new ReverseLight(GameScreen.instance.reverseLightEffect, this, 2);
            this.exhaustL = new ProjectileEffect(GameScreen.instance.exhaustEffect, this, true);
            this.exhaustR = new ProjectileEffect(GameScreen.instance.exhaustEffect, this, false);
        }
        // Overrides the 27.777779 default with the stored resource value.
        this.boostSpeed = ResourceManager.getInstance().getScale(Extension.boostSpeedKey);
        this.drifting = false;
        this.driftDirection = 0;
        this.steerAngle = 0.0f;
        // Cleared again after the field defaults, so steerStep is 0 until clampSteerRate or
        // sineSteerRate first sets it.
        this.steerStep = 0.0f;
        this.driftCounter = 0;
    }

    /**
     * Picks the step for steering into a turn from |steerAngle|. Above 75% of the cap, the step
     * shrinks as the angle nears the cap; below that, it grows with the square of the angle;
     * everything is capped at 0.0314 rad. The last check raises any step at or below 0.0314 back
     * to that value while |steerAngle| is under 1.5× the cap, so in that range the result is about
     * 0.0314 rad per frame. When |steerAngle| is 1.5× the cap or more, the first branch yields a
     * negative step.
     */
    private void clampSteerRate() {
        final float absSteer = TrigTable.abs(this.steerAngle);
        if (absSteer > Car.maxSteerAngle * 0.75f) {
            this.steerStep = (Car.maxSteerAngle - absSteer) * 0.03141593f / (Car.maxSteerAngle * Car.maxSteerAngle);
        }
        else if (this.steerStep < 0.03141593f * 1.5f) {
            this.steerStep = absSteer * absSteer * 0.03141593f / (Car.maxSteerAngle * 1.5f * (Car.maxSteerAngle * 1.5f));
        }
        else {
            this.steerStep = 0.03141593f;
        }
        if (this.steerStep >= 0.03141593f) {
            this.steerStep = 0.03141593f;
        }
        if (this.steerStep <= 0.02094395f * 1.5f && absSteer < Car.maxSteerAngle * 1.5f) {
            this.steerStep = 0.02094395f * 1.5f;
        }
    }

    /**
     * Picks the step for returning toward centre as 0.0377·sin(2.7925·|steerAngle|/cap). For
     * example, at half the cap this is 0.0377·sin(1.396) ≈ 0.0371, while at the cap it is
     * 0.0377·sin(2.79) ≈ 0.0129, so the return is fastest mid-range and slow near full lock. Below
     * 40% of the cap, the step is never less than 0.0251.
     */
    private void sineSteerRate() {
        final float absSteer = TrigTable.abs(this.steerAngle);
        this.steerStep = 0.03141593f * 1.2f * TrigTable.sin(2.792527f * absSteer / Car.maxSteerAngle);
        if (this.steerStep >= 0.03141593f * 1.2f) {
            this.steerStep = 0.03141593f * 1.2f;
        }
        if (this.steerStep <= 0.02094395f * 1.2f && absSteer < Car.maxSteerAngle * 1.2f / 3.0f) {
            this.steerStep = 0.02094395f * 1.2f;
        }
    }

    /**
     * With drift mode off, the grip is 1 and has no effect. With it on, the grip rises linearly
     * from 0.1 at zero steerAngle to 0.3 at the cap; updatePhysics multiplies drifting yaw changes
     * by it.
     */
    private void updateTractionGrip() {
        if (!ResourceManager.getInstance().flags[Extension.driftModeKey]) {
            this.driftGrip = 1.0f;
        }
        else {
            this.driftGrip = 0.1f + 0.20000002f * TrigTable.abs(this.steerAngle) / Car.maxSteerAngle;
        }
    }

    /**
     * Applies steering, then places every visible part of the car from the basis that
     * updatePhysics just built, and ticks the effects whose timers are active. It must run after
     * the side, up and forward vectors are final for the frame.
     */
    private void updateDriveFrame(float dt) {
        if (this.autoPilot) {
            // AI cars far from the player are not updated
            if (GameScreen.instance.isOutOfRange(this.trackPosition, 2500, 300)) {
                this.stalled = true;
                return;
            }
            this.stalled = false;
        }
        // The transform uses the negated forward vector as its third axis, together with side and
        // up.
        Car.localVector.set(this.forward);
        Car.localVector.negate();
        Car.worldTransform.setFromAxes(this.position, this.side, this.up, Car.localVector);
        Car.worldTransform.scale(this.carSpec.scale);
        if (!this.autoPilot) {
            // The shared cap shrinks every frame toward 30°: by 0.001 while |steerAngle| is at
            // least 30°, otherwise by 0.01. From 50° at the faster rate it reaches 30° in about 35
            // frames.
            if (Car.maxSteerAngle > 0.5235988f) {
                if (TrigTable.abs(this.steerAngle) >= 0.5235988f) {
                    Car.maxSteerAngle -= 0.001f;
                }
                else {
                    Car.maxSteerAngle -= 0.01f;
                }
                if (Car.maxSteerAngle < 0.5235988f) {
                    Car.maxSteerAngle = 0.5235988f;
                }
            }
            // steerAngle grows while a command is held and it is already nonzero, or at any time
            // while drifting. The command comes from turnCmd or accelCmd depending on steerActive.
            if (this.steerAngle != 0.0f && ((Car.steerActive && this.turnCmd != 0) || (!Car.steerActive && this.accelCmd != 0)) || this.drifting) {
                this.clampSteerRate();
                // Command 2 increases the angle; command 1, or no command during a drift,
                // decreases it.
                if ((Car.steerActive && this.turnCmd == 2) || (!Car.steerActive && this.accelCmd == 2)) {
                    this.steerAngle += this.steerStep;
                }
                else {
                    this.steerAngle -= this.steerStep;
                }
                if (TrigTable.abs(this.steerAngle) >= Car.maxSteerAngle) {
                    // abs/steerAngle is ±1, so the clamp keeps the sign: for example, −0.9 with a
                    // cap of 0.8727 becomes −0.8727.
                    this.steerAngle = Car.maxSteerAngle * (TrigTable.abs(this.steerAngle) / this.steerAngle);
                }
                // The drift sound starts once the angle reaches half the cap; driftSoundPlaying
                // stops it from being restarted every frame.
                if (TrigTable.abs(this.steerAngle) >= 0.5 * Car.maxSteerAngle && !GameScreen.instance.driftSoundPlaying) {
                    GameScreen.instance.driftSound.play();
                    GameScreen.instance.driftSoundPlaying = true;
                    Car.flashTimer = 0;
                }
                // Accumulated here and clamped to [0, 0.2] in updateFrame, which zeroes it after
                // using it to lower the engine pitch.
                GameScreen.instance.pitchOffset += 0.4f;
            }
            // With no command held, the angle decays using the sine step until it is within 0.0209
            // rad (about 1.2°) of zero.
            if (this.steerAngle != 0.0f && ((Car.steerActive && this.turnCmd == 0) || (!Car.steerActive && this.accelCmd == 0)) && TrigTable.abs(this.steerAngle) > 0.02094395f) {
                this.sineSteerRate();
                if (this.steerAngle < 0.0f) {
                    this.steerAngle += this.steerStep;
                }
                else if (this.steerAngle > 0.0f) {
                    this.steerAngle -= this.steerStep;
                }
                // Snapping to zero also ends the drift, both on this car and in the shared
                // driftingKey flag.
                if (TrigTable.abs(this.steerAngle) <= 0.02094395f) {
                    this.steerAngle = 0.0f;
                    GameScreen.instance.driftSound.stop();
                    GameScreen.instance.driftSoundPlaying = false;
                    this.drifting = false;
                    this.driftDirection = 0;
                    ResourceManager.getInstance().flags[Extension.driftingKey] = false;
                }
            }
        }
        // Translate, rotate, translate back: the body turns about a point half the rear-wheel
        // offset along z instead of about its origin.
        Car.worldTransform.translate(0.0f, 0.0f, this.wheelOffsets[4].z * this.carSpec.scale / 2.0f);
        if (ResourceManager.getInstance().flags[Extension.driftModeKey]) {
            // In drift mode, the body gets an extra yaw of 0.2× steerInput on top of steerAngle.
            Car.worldTransform.rotateY(this.steerInput * 0.2f);
        }
        DebugLog.print("steerangle=%f", this.steerInput);
        Car.worldTransform.rotateY(this.steerAngle);
        Car.worldTransform.translate(0.0f, 0.0f, -this.wheelOffsets[4].z * this.carSpec.scale / 2.0f);
        // Lifts the body 0.1 world-scale units above the road.
        Car.worldTransform.ty += 0.1f * Extension.worldScale;
        this.meshes[0].setTransform(Car.worldTransform);
        if (this.carSpec.isPolice) {
            // The light bar starts from the finished body transform, so it inherits the steer and
            // drift rotation, and is then moved by its offset.
            Car.lightBarTransform.copyFrom(Car.worldTransform);
            Car.lightBarTransform.translate(this.carSpec.lightBarOffset.x, this.carSpec.lightBarOffset.y, this.carSpec.lightBarOffset.z);
            this.meshes[5].setTransform(Car.lightBarTransform);
        }
        // Wheels and shadow are placed for a car with autoPilot off at any distance, but for an
        // autopilot car only within the 1000/200 range; otherwise they are marked hidden.
        if (!this.autoPilot || !GameScreen.instance.isOutOfRange(this.trackPosition, 1000, 200)) {
            this.shadow.setTransform(Car.worldTransform);
            // The shadow takes the body's rotation but sits at road height, so it stays on the
            // ground while the car is in the air.
            this.shadow.transform.ty = this.targetHeight + 0.1f * Extension.worldScale;
            float speedNow = this.speed;
            if (this.speed > 30.0f) {
                speedNow = 30.0f;
            }
            // Speed is capped at 30 for the wheel animation only. For example, with worldScale 1,
            // scale 1, dt 0.016 and speed 30, spin = 30·0.016/34.5575 ≈ 0.0139 and wheelSpin drops
            // by 0.0278.
            final float spin = speedNow * Extension.worldScale * dt / (34.55752f * this.carSpec.scale);
            this.wheelSpin -= spin * 2.0f;
            float wheelYaw = 0.0f;
            for (int i = 1; i <= 4; ++i) {
                // Each wheel copies the body rotation, then its translation is replaced with the
                // wheel offset transformed into world space; the same ground point also extends
                // that wheel's trail.
                Car.worldTransform.transformPoint(this.wheelOffsets[i], Car.localVector);
                this.meshes[i].setTransform(Car.worldTransform);
                final float px = Car.localVector.x;
                final float pz = Car.localVector.z;
                this.meshes[i].transform.setTranslation(px, Car.localVector.y, pz);
                this.skidMarks[i - 1].addPoint(px, pz);
                // Only wheels 1 and 2 steer. Any input beyond ±0.0001 shows at least ±0.0873 rad
                // (5°). Analog steering adds a share so full input reaches maxSteer: for example,
                // with maxSteer 0.602 and steerInput 0.301, the angle is 0.0873 + 0.5147·0.5 ≈
                // 0.345.
                if (i < 3) {
                    float steerTarget;
                    if (this.steerInput < -1.0E-4f) {
                        steerTarget = -0.08726647f;
                    }
                    else if (this.steerInput > 1.0E-4f) {
                        steerTarget = 0.08726647f;
                    }
                    else {
                        steerTarget = 0.0f;
                    }
                    if (!Extension.isDigitalSteering()) {
                        steerTarget += (this.maxSteer - 0.08726647f) * this.steerInput / this.maxSteer;
                    }
                    if (steerTarget > 1.0E-4f && steerTarget < 0.08726647f) {
                        steerTarget = 0.08726647f;
                    }
                    else if (steerTarget < -1.0E-4f && steerTarget > -0.08726647f) {
                        steerTarget = -0.08726647f;
                    }
                    this.meshes[i].transform.rotateY(steerTarget);
                    // The wheel yaw is reduced into [-π, π] by steps of π and, after the loop,
                    // holds wheel 2's value; the steering indicator is fed that value.
                    for (wheelYaw = -steerTarget; wheelYaw < -3.1415927f; wheelYaw += 3.1415927f) {}
                    while (wheelYaw > 3.1415927f) {
                        wheelYaw -= 3.1415927f;
                    }
                }
                // The roll is applied after the steer rotation, so each wheel rolls about its own
                // steered axle.
                this.meshes[i].transform.rotateX(this.wheelSpin);
            }
            SteeringIndicator.getInstance().setAngle(wheelYaw, 10);
            this.hidden = false;
        }
        else {
            this.hidden = true;
        }
        // Each effect is ticked only while its own trigger is active, and none are ticked for a
        // frozen car. The flame tier follows Extension.boostLevel exactly as in render.
        if (!this.frozen) {
            if (this.boostTimer > 0.0f) {
                if (Extension.boostLevel == 2) {
                    if (!this.carSpec.singleExhaust) {
                        this.dustLeft2.update(0);
                        this.dustRight2.update(0);
                    }
                    else {
                        this.dustLeft2.update(0);
                    }
                }
                else if (Extension.boostLevel > 2) {
                    if (!this.carSpec.singleExhaust) {
                        this.dustLeft3.update(0);
                        this.dustRight3.update(0);
                    }
                    else {
                        this.dustLeft3.update(0);
                    }
                }
                else if (!this.carSpec.singleExhaust) {
                    this.dustLeft1.update(0);
                    this.dustRight1.update(0);
                }
                else {
                    this.dustLeft1.update(0);
                }
            }
            if (this.powerUpTimer > 0.0f) {
                this.nitroEffect.update(0);
            }
            if (this.skidLeft || this.skidRight) {
                this.skidEffect.update(0);
            }
            if (this.slideLeftTimer > 0.0f || this.slideRightTimer > 0.0f) {
                this.impactEffect.update(0);
            }
            if (this.randomEventTimer > 0.0f) {
                this.flashLeft.update(0);
                this.flashRight.update(0);
            }
            if (ItemState.ghostOn && !this.autoPilot) {
                this.brakeLightL.update(0);
                this.brakeLightR.update(0);
            }
            if (ItemState.shieldOn && !this.autoPilot) {
                this.reverseLightL.update(0);
                this.reverseLightR.update(0);
            }
            if (this.boostTimer > 0.0f && !this.autoPilot) {
                this.exhaustL.update(0);
                this.exhaustR.update(0);
            }
            if (!this.autoPilot) {
                final boolean handbrake = ItemState.magnetOn;
            }
        }
    }

    /**
     * Clears the stuck state and the button turn command; placeOnRoad calls it so a placed car
     * starts with no turn held.
     */
    public void resetInputs() {
        this.stuckState = 0;
        this.turnCmd = 0;
    }

    /**
     * Per-frame entry point. Cars with autoPilot off get input, speed adjustments and engine
     * sound, while autopilot cars (and input cars when control state is 1) get updateSteering;
     * both then run updatePhysics. An autopilot car does nothing at all while the freeze state is
     * 1.
     */
    public void updateFrame(float dt) {
        if (this.autoPilot && Extension.getFreezeState() == 1) {
            return;
        }
        // The shared timers advance only on frames of cars with autoPilot off, so autopilot cars
        // do not speed up the sound limits.
        if (Car.brakeTimer < 5 && !this.autoPilot) {
            ++Car.brakeTimer;
        }
        if (Car.skidTimer < 40 && !this.autoPilot) {
            ++Car.skidTimer;
        }
        if (Car.bumpTimer < 40 && !this.autoPilot) {
            ++Car.bumpTimer;
        }
        if (Car.flashTimer < 5 && !this.autoPilot) {
            ++Car.flashTimer;
        }
        this.frozen = false;
        if (this.finished) {
            this.frozen = true;
        }
        if (Input.isJustPressed(16)) {
            // Key 16 toggles autoPilot. Only when this turns it off does the car switch to the
            // next variant and set render order 1073741823 (2^30 − 1) on the body and wheels.
            if (!(this.autoPilot = !this.autoPilot)) {
                ++this.carVariant;
                this.loadCarVariant(this.carVariant);
                for (int i = 0; i < 5; ++i) {
                    this.meshes[i].renderOrder = 1073741823;
                }
            }
        }
        // Control state 1 cancels any drift and sends the car through updateSteering instead of
        // input.
        if (Extension.getControlState() == 1) {
            this.drifting = false;
        }
        if (!this.autoPilot && Extension.getControlState() != 1) {
            if (ResourceManager.getInstance().flags[Extension.resetMaxSpeedKey]) {
                // The setting is divided by 3.6 to match speed; the flag is cleared so the reset
                // happens only once.
                this.targetSpeed = Extension.getMaxSpeedSetting() / 3.6f;
                ResourceManager.getInstance().flags[Extension.resetMaxSpeedKey] = false;
                System.out.println("Reset maxSpeed:" + this.targetSpeed);
            }
            if (Input.isJustPressed(1)) {
                // 2.777778 × 3.6 = 10, so each press changes the reported maximum by 10.
                this.targetSpeed += 2.777778f;
                System.out.println("maxSpeed:" + this.targetSpeed * 3.6f);
            }
            else if (Input.isJustPressed(2)) {
                this.targetSpeed -= 2.777778f;
                System.out.println("maxSpeed:" + this.targetSpeed * 3.6f);
            }
            // updateInput must run first: it sets turnCmd and steerInput, which
            // updateSteerFromInput then ramps or decays in the same frame.
            this.updateInput();
            this.updateSteerFromInput(dt);
            Extension.setLap(this.lapCount);
            Extension.setSpeed(this.speed * 3.6f);
            Extension.setFinished(this.finished);
            Extension.setPlace(this.carId + 1);
            // The engine sound is touched only when speed differs from the shared lastSpeed, so
            // pitchOffset contributions keep building up until the next change.
            if (!this.finished && GameScreen.instance.soundEnabled && Settings.soundOn && !GameScreen.instance.engineMuted && Car.lastSpeed != this.speed) {
                Car.lastSpeed = this.speed;
                if ((this.steerAngle != 0.0f && this.turnCmd != 0) || this.drifting) {
                    GameScreen.instance.engineSound.setVolume(0.4f);
                }
                else {
                    GameScreen.instance.engineSound.setVolume(0.7f);
                }
                if (GameScreen.instance.pitchOffset >= 0.2f) {
                    GameScreen.instance.pitchOffset = 0.2f;
                }
                else if (GameScreen.instance.pitchOffset < 0.0f) {
                    GameScreen.instance.pitchOffset = 0.0f;
                }
                float pitch;
                // pitch = speed/targetSpeed + 0.05 − pitchOffset, and 1.05 − pitchOffset once the
                // car is over target speed. For example, at half target speed with offset 0.2,
                // pitch = 0.5 + 0.05 − 0.2 = 0.35.
                pitch = this.speed / this.targetSpeed;
                if (pitch <= 1.0f) {
                    pitch += 0.05f;
                    pitch -= GameScreen.instance.pitchOffset;
                }
                else {
                    pitch = 1.05f - GameScreen.instance.pitchOffset;
                }
                GameScreen.instance.engineSound.setPitch(pitch);
                GameScreen.instance.pitchOffset = 0.0f;
            }
            // engineStopped makes the stop happen only once after the car finishes.
            if (this.finished && !GameScreen.instance.engineStopped) {
                GameScreen.instance.engineSound.stop();
                System.out.println("carEngineSound stop3");
                GameScreen.instance.engineStopped = true;
            }
        }
        else {
            this.updateSteering(dt);
        }
        this.updatePhysics(dt);
    }

    /**
     * Starts a spin on this car unless one is already running. The car keeps 1.1× the entry speed,
     * enters driveState 3 for 200 recovery ticks, and starts a roll of 31.42 rad that drops by
     * 0.4, 0.38, and so on, so the drop stops after about 20 frames. ref is compared with this
     * car's own lateralOffset to decide which way updateSteering turns it.
     */
    public void startSpin(final float entrySpeed, final float ref) {
        if (this.driveState != 3) {
            this.driveState = 3;
            this.recoveryTicks = 200;
            this.recoveryYaw = this.yaw;
            this.flipAngle = 31.415928f;
            this.recoveryRate = 0.4f;
            this.recoverAngle = 1.5707964f;
            this.speed = 1.1f * entrySpeed;
            this.verticalSpeed = 10.0f;
            this.position.y = 0.0f;
            // updateCollisions passes the hitting car's lateralOffset here, so a hitter on the
            // smaller-offset side sets recoverLeft.
            if (ref < this.lateralOffset) {
                this.recoverLeft = true;
            }
            else {
                this.recoverLeft = false;
            }
        }
    }

    /**
     * Swaps in the spec for the given variant and rebuilds the meshes, offsets, trails, shadows
     * and effects the same way the constructor does. A meshes[5] from an earlier police spec is
     * left in place but is not drawn, because every use of it checks isPolice. wheelOffset keeps
     * the old spec's value until placeOnRoad runs.
     */
    public void loadCarVariant(final int variant) {
        final CarModel spec = Extension.getCarSpec(variant);
        this.carSpec = spec;
        this.halfWidth = spec.bounds.max.x * this.carSpec.scale * 0.9f;
        this.halfLength = spec.bounds.max.z * this.carSpec.scale;
        (this.meshes[0] = new ModelObject(spec.bodyModel)).primary = true;
        if (spec.isPolice) {
            (this.meshes[5] = new ModelObject(spec.lightBarModel)).primary = true;
            this.wheelOffsets[5] = spec.lightBarOffset;
            System.out.println("\u521d\u59cb\u5316\u8b66\u8f662");
        }
        this.meshes[1] = new ModelObject(spec.wheelModel);
        this.meshes[2] = new ModelObject(spec.wheelModel);
        this.meshes[3] = new ModelObject(spec.wheelModel);
        this.meshes[4] = new ModelObject(spec.wheelModel);
        this.wheelOffsets[0] = spec.bodyOffset;
        this.wheelOffsets[1] = spec.wheelFrontLeft;
        this.wheelOffsets[2] = spec.wheelFrontRight;
        this.wheelOffsets[3] = spec.wheelRearLeft;
        this.wheelOffsets[4] = spec.wheelRearRight;
        this.skidMarks[0] = new WheelTrack();
        this.skidMarks[1] = new WheelTrack();
        this.skidMarks[2] = new WheelTrack();
        this.skidMarks[3] = new WheelTrack();
        this.shadow = this.carSpec.createShadow();
        this.shadowModelA = this.carSpec.createSecondaryShadow();
        this.shadowModelB = this.carSpec.createSecondaryShadow();
        if (GameScreen.instance != null) {
            this.dustLeft1 = new BoostFlame(GameScreen.instance.boostEffect1, this);
            this.dustRight1 = new BoostFlame(GameScreen.instance.boostEffect1, this);
            this.dustLeft2 = new BoostFlame(GameScreen.instance.boostEffect2, this);
            this.dustRight2 = new BoostFlame(GameScreen.instance.boostEffect2, this);
            this.dustLeft3 = new BoostFlame(GameScreen.instance.boostEffect3, this);
            this.dustRight3 = new BoostFlame(GameScreen.instance.boostEffect3, this);
            this.skidEffect = new SkidSpray(GameScreen.instance.skidEffect, this);
            this.impactEffect = new SparkEffect(GameScreen.instance.sparkEffect, this);
            this.flashLeft = new FlashEffect(GameScreen.instance.flashEffect, this, true);
            this.flashRight = new FlashEffect(GameScreen.instance.flashEffect, this, false);
            this.brakeLightL = new BrakeLight(GameScreen.instance.brakeLightLeftEffect, this, true);
            this.brakeLightR = new BrakeLight(GameScreen.instance.brakeLightRightEffect, this, false);
            this.reverseLightL = new ReverseLight(GameScreen.instance.reverseLightEffect, this, 1);
            this.reverseLightR = new ReverseLight(GameScreen.instance.reverseLightEffect, this, 2);
            this.nitroEffect = new NitroEffect(GameScreen.instance.nitroEffect, this);
            this.exhaustL = new ProjectileEffect(GameScreen.instance.exhaustEffect, this, true);
            this.exhaustR = new ProjectileEffect(GameScreen.instance.exhaustEffect, this, false);
        }
    }

    /**
     * Copies the AI tuning into this car and keeps the profile, because updateSteering later
     * resets repairTicks from it and updatePhysics reads speedFactor from it.
     */
    public void applyConfig(final AiProfile config) {
        this.config = config;
        this.upshiftRpm = config.upshiftRpm;
        this.downshiftRpm = config.downshiftRpm;
        this.hasDrift = config.hasDrift;
        this.gearShiftDelay = config.gearShiftDelay;
        this.maxSlipTicks = config.maxSlipTicks;
        this.bumpDelay = config.bumpDelay;
        this.maxDistance = config.maxDistance;
        // startDistance restarts at the new maxDistance.
        this.startDistance = this.maxDistance;
        this.trailerCount = config.trailerCount;
        this.aiLaneCount = config.aiLaneCount;
        this.tireCount = config.tireCount;
        this.repairTicks = config.repairTicks;
        this.steerReturnRate = config.steerReturnRate;
    }

    public void setLeadCar(final Car leadCar) {
        this.leadCar = leadCar;
    }

    /**
     * Puts the car at trackPosition on the given road, offset sideways, facing along the road,
     * with zero speed, no laps and no inputs.
     */
    public void placeOnRoad(final Road road, final float trackPosition, final float offset) {
        this.road = road;
        this.surface = road.getTrack();
        final Vec3 roadPoint = new Vec3(road.pointAt(trackPosition));
        this.lastSegment = this.surface.segmentHint;
        this.setPosition(roadPoint.x, roadPoint.y, roadPoint.z);
        // Looks at the road point worldScale further along, so the initial forward vector follows
        // the road direction.
        this.lookAt(road.pointAt(Extension.worldScale + trackPosition));
        final float negS = -this.forward.z;
        final float fwdX = this.forward.x;
        // The sideways offset uses (−forward.z, forward.x), which is perpendicular to forward in
        // the ground plane. For example, with forward (0, 0, 1), a positive offset moves the car
        // toward −X.
        this.roadPosition.setXYZ((negS * offset + roadPoint.x) * Extension.invWorldScale, roadPoint.y * Extension.invWorldScale, (roadPoint.z + fwdX * offset) * Extension.invWorldScale);
        // position is always rebuilt as roadPosition times worldScale, so both must be set
        // together.
        this.position.setXYZ(this.roadPosition.x * Extension.worldScale, this.roadPosition.y * Extension.worldScale, this.roadPosition.z * Extension.worldScale);
        this.lastX = this.position.x;
        this.lastZ = this.position.z;
        // yaw and smoothedYaw start equal, so the direction of motion matches the body heading.
        this.smoothedYaw = (this.yaw = TrigTable.atan2(this.forward.x, this.forward.z));
        this.carDirection.set(this.forward);
        this.speed = 0.0f;
        // The road probes in updatePhysics use this distance ahead of and behind trackPosition.
        this.wheelOffset = this.wheelOffsets[4].z * this.carSpec.scale;
        this.passingMidway = false;
        this.finished = false;
        this.lapCount = 0;
        this.trackPosition = trackPosition;
        this.resetInputs();
    }

    /**
     * Queues the body, wheels, shadow and active effects for drawing. It relies on the transforms
     * set in updateDriveFrame, so it must run after updatePhysics for the frame.
     */
    public void render(final RenderQueue batch) {
        if (this.stalled) {
            return;
        }
        if ((!this.autoPilot && Extension.getHideState() == 1) || (this.autoPilot && Extension.getFreezeState() == 1)) {
            return;
        }
        // Draw with the basis turned by 60 degrees, then restore the yaw
        final float yawNow = this.yaw;
        // Only yaw is restored. side and forward keep the turned values until the next
        // updatePhysics rebuilds them from yaw, and forward is recomputed here as up × side.
        this.yaw = yawNow - 1.0471976f;
        this.side.x = TrigTable.sin(this.yaw - 1.5707964f);
        this.side.z = TrigTable.cos(this.yaw - 1.5707964f);
        this.forward.x = -(this.side.y * this.up.z) + this.side.z * this.up.y;
        this.forward.y = -(this.side.z * this.up.x) + this.side.x * this.up.z;
        this.forward.z = -(this.side.x * this.up.y) + this.side.y * this.up.x;
        this.yaw = yawNow;
        batch.add(this.meshes[0]);
        if (this.carSpec.isPolice) {
            batch.add(this.meshes[5]);
        }
        if (!this.hidden) {
            // The shadow is left out while the car is spinning (driveState 3).
            if (this.driveState != 3) {
                batch.add(this.shadow);
            }
            for (int i = 1; i <= 4; ++i) {
                batch.add(this.meshes[i]);
            }
        }
        // A frozen car draws its meshes but no effects.
        if (this.frozen) {
            return;
        }
        // Autopilot cars skip the boost flames when reduced effects are on. Flames sit 20 up and
        // halfLength + 29 along z from the body, at x = ±(halfWidth − 6), or at −(halfWidth − 20)
        // for a single exhaust. Tiers 2 and 3 are scaled by 0.8.
        if (this.boostTimer > 0.0f && (!Extension.isReducedEffects() || !this.autoPilot)) {
            if (Extension.boostLevel == 2) {
                if (!this.carSpec.singleExhaust) {
                    Transform xf = this.dustLeft2.transform;
                    xf.set(this.meshes[0].transform);
                    xf.translate(-(this.halfWidth - 6.0f), 20.0f, this.halfLength + 29.0f);
                    xf.scale(0.8f);
                    batch.add(this.dustLeft2);
                    xf = this.dustRight2.transform;
                    xf.set(this.meshes[0].transform);
                    xf.translate(this.halfWidth - 6.0f, 20.0f, this.halfLength + 29.0f);
                    xf.scale(0.8f);
                    batch.add(this.dustRight2);
                }
                else {
                    final Transform xf = this.dustLeft2.transform;
                    xf.set(this.meshes[0].transform);
                    xf.translate(-(this.halfWidth - 20.0f), 20.0f, this.halfLength + 29.0f);
                    xf.scale(0.8f);
                    batch.add(this.dustLeft2);
                }
            }
            else if (Extension.boostLevel > 2) {
                if (!this.carSpec.singleExhaust) {
                    Transform xf = this.dustLeft3.transform;
                    xf.set(this.meshes[0].transform);
                    xf.translate(-(this.halfWidth - 6.0f), 20.0f, this.halfLength + 29.0f);
                    xf.scale(0.8f);
                    batch.add(this.dustLeft3);
                    xf = this.dustRight3.transform;
                    xf.set(this.meshes[0].transform);
                    xf.translate(this.halfWidth - 6.0f, 20.0f, this.halfLength + 29.0f);
                    xf.scale(0.8f);
                    batch.add(this.dustRight3);
                }
                else {
                    final Transform xf = this.dustLeft3.transform;
                    xf.set(this.meshes[0].transform);
                    xf.translate(-(this.halfWidth - 20.0f), 20.0f, this.halfLength + 29.0f);
                    xf.scale(0.8f);
                    batch.add(this.dustLeft3);
                }
            }
            else if (!this.carSpec.singleExhaust) {
                Transform xf = this.dustLeft1.transform;
                xf.set(this.meshes[0].transform);
                xf.translate(-(this.halfWidth - 6.0f), 20.0f, this.halfLength + 29.0f);
                batch.add(this.dustLeft1);
                xf = this.dustRight1.transform;
                xf.set(this.meshes[0].transform);
                xf.translate(this.halfWidth - 6.0f, 20.0f, this.halfLength + 29.0f);
                batch.add(this.dustRight1);
            }
            else {
                final Transform xf = this.dustLeft1.transform;
                xf.set(this.meshes[0].transform);
                xf.translate(-(this.halfWidth - 20.0f), 20.0f, this.halfLength + 29.0f);
                batch.add(this.dustLeft1);
            }
        }
        if (this.powerUpTimer > 0.0f) {
            if (!this.drifting) {
                this.nitroEffect.drifting = false;
            }
            else {
                this.nitroEffect.drifting = true;
            }
            batch.add(this.nitroEffect);
        }
        // Only cars with autoPilot off show the skid spray, and the left side wins when both flags
        // are set. While drifting, the spray moves 20 units further along −z and its drift flag
        // for that side is set.
        if (!this.autoPilot && this.skidLeft) {
            final Transform xf = this.skidEffect.transform;
            xf.set(this.meshes[0].transform);
            if (!this.drifting) {
                this.skidEffect.leftDrift = false;
                this.skidEffect.rightDrift = false;
                xf.translate(-(this.halfWidth + 15.0f), 20.0f, this.halfLength - 80.0f);
            }
            else {
                this.skidEffect.leftDrift = true;
                this.skidEffect.rightDrift = false;
                xf.translate(-(this.halfWidth + 10.0f), 20.0f, this.halfLength - 100.0f);
            }
            xf.scale(0.5f);
            batch.add(this.skidEffect);
        }
        else if (!this.autoPilot && this.skidRight) {
            final Transform xf = this.skidEffect.transform;
            xf.set(this.meshes[0].transform);
            if (!this.drifting) {
                this.skidEffect.leftDrift = false;
                this.skidEffect.rightDrift = false;
                xf.translate(this.halfWidth + 20.0f, 20.0f, this.halfLength - 80.0f);
            }
            else {
                this.skidEffect.leftDrift = false;
                this.skidEffect.rightDrift = true;
                xf.translate(this.halfWidth + 15.0f, 20.0f, this.halfLength - 100.0f);
            }
            xf.scale(0.5f);
            batch.add(this.skidEffect);
        }
        // The same impactEffect object is positioned for the left and right timers; when both are
        // active, the right placement is its last transform.
        if (this.slideLeftTimer > 0.0f && (!Extension.isReducedEffects() || !this.autoPilot)) {
            this.impactEffect.transform.setIdentity();
            this.impactEffect.transform.set(this.meshes[0].transform);
            this.impactEffect.transform.translate(-5.0f, 5.0f, this.halfLength + 20.0f);
            this.impactEffect.transform.scale(0.3f);
            batch.add(this.impactEffect);
        }
        if (this.slideRightTimer > 0.0f && (!Extension.isReducedEffects() || !this.autoPilot)) {
            this.impactEffect.transform.setIdentity();
            this.impactEffect.transform.set(this.meshes[0].transform);
            this.impactEffect.transform.translate(0.0f, 5.0f, this.halfLength + 32.0f);
            this.impactEffect.transform.scale(0.3f);
            batch.add(this.impactEffect);
        }
        if (this.randomEventTimer > 0.0f) {
            batch.add(this.flashLeft);
            batch.add(this.flashRight);
        }
        if (ItemState.ghostOn && !this.autoPilot) {
            batch.add(this.brakeLightL);
            batch.add(this.brakeLightR);
        }
        if (ItemState.shieldOn && !this.autoPilot) {
            batch.add(this.reverseLightL);
            batch.add(this.reverseLightR);
        }
        if (this.boostTimer > 0.0f && !this.autoPilot) {
            batch.add(this.exhaustL);
            batch.add(this.exhaustR);
        }
        if (!this.autoPilot) {
            final boolean handbrake = ItemState.magnetOn;
        }
    }

    /**
     * Draws the car twice through ReflectionRenderer: once opaque at basis, and once at 0.3
     * opacity after a π rotation about Z. The wheels are drawn with render order −1 and then
     * 1073741823. The caller's basis is rotated in place, and the body keeps 0.3 opacity and the
     * rotated transform until something resets them.
     */
    public void renderWithReflection(final DrawPass view, final Transform basis, final Environment env) {
        this.meshes[0].instance.materials.get(0).set(new BlendingAttribute(1.0f));
        final Transform mirrored = new Transform(basis);
        final Transform reflTmp = new Transform();
        this.meshes[0].setTransform(mirrored);
        ReflectionRenderer.getInstance().render(view, this.meshes[0], env);
        if (this.carSpec.isPolice) {
            this.meshes[5].instance.materials.get(0).set(new BlendingAttribute(1.0f));
            reflTmp.copyFrom(mirrored);
            reflTmp.translate(this.carSpec.lightBarOffset.x, this.carSpec.lightBarOffset.y, this.carSpec.lightBarOffset.z);
            this.meshes[5].setTransform(reflTmp);
            ReflectionRenderer.getInstance().render(view, this.meshes[5], env);
        }
        // Wheels are placed by translating basis by their plain offsets, without the steer or roll
        // used in updateDriveFrame.
        for (int i = 1; i <= 4; ++i) {
            Car.worldTransform.set(basis);
            Car.worldTransform.translate(this.wheelOffsets[i].x, this.wheelOffsets[i].y, this.wheelOffsets[i].z);
            this.meshes[i].setTransform(Car.worldTransform);
            this.meshes[i].renderOrder = -1;
            this.meshes[i].draw(view);
        }
        this.meshes[0].instance.materials.get(0).set(new BlendingAttribute(0.3f));
        mirrored.rotateZ(3.1415927f);
        this.meshes[0].setTransform(mirrored);
        ReflectionRenderer.getInstance().render(view, this.meshes[0], env);
        if (this.carSpec.isPolice) {
            reflTmp.copyFrom(mirrored);
            reflTmp.translate(this.carSpec.lightBarOffset.x, this.carSpec.lightBarOffset.y, this.carSpec.lightBarOffset.z);
            this.meshes[5].instance.materials.get(0).set(new BlendingAttribute(0.3f));
            this.meshes[5].setTransform(reflTmp);
            ReflectionRenderer.getInstance().render(view, this.meshes[5], env);
        }
        // Rotating basis itself means the caller sees it turned by π after the call.
        basis.rotateZ(3.1415927f);
        for (int i = 1; i <= 4; ++i) {
            Car.worldTransform.set(basis);
            Car.worldTransform.translate(this.wheelOffsets[i].x, this.wheelOffsets[i].y, this.wheelOffsets[i].z);
            this.meshes[i].setTransform(Car.worldTransform);
            this.meshes[i].renderOrder = 1073741823;
            this.meshes[i].draw(view);
        }
    }

    /**
     * Sets only the body's first material to opacity 0.25 or fully opaque.
     */
    public void setTransparent(final boolean transparent) {
        this.meshes[0].instance.materials.get(0).set(new BlendingAttribute(transparent ? 0.25f : 1.0f));
    }

    /**
     * Turns this frame's buttons or tilt into turnCmd, accelCmd and steerInput, handles drift
     * detection, random flashes and slide timers, and spawns the missiles and obstacles requested
     * through Extension. The prev values are saved first so that a change of command can be
     * detected.
     */
    public void updateInput() {
        this.prevTurnCmd = this.turnCmd;
        // A freshly pressed opposite button switches the command. turnChanged is set on every call
        // during which either button is held.
        if (Extension.isButtonSteering()) {
            if (!Extension.isSteerRightPressed() && !Extension.isSteerLeftPressed()) {
                this.turnCmd = 0;
            }
            else if (this.turnCmd == 2) {
                if (Extension.isSteerLeftPressed()) {
                    this.turnCmd = 1;
                    this.turnChanged = true;
                }
                else if (Extension.isSteerRightPressed()) {
                    this.turnCmd = 2;
                    this.turnChanged = true;
                }
            }
            else if (Extension.isSteerRightPressed()) {
                this.turnCmd = 2;
                this.turnChanged = true;
            }
            else if (Extension.isSteerLeftPressed()) {
                this.turnCmd = 1;
                this.turnChanged = true;
            }
            Car.steerActive = true;
        }
        else {
            Car.steerActive = false;
        }
        // Only one command source is live: the other one and its previous value are zeroed, so
        // drift detection never sees stale commands.
        if (Car.steerActive) {
            this.accelCmd = 0;
            this.prevAccelCmd = 0;
        }
        else {
            this.turnCmd = 0;
            this.prevTurnCmd = 0;
        }
        // Drift starts after driftThreshold unchanged calls of command 1 or 2, and ends as soon as
        // the command differs from the one that started it.
        if (ResourceManager.getInstance().flags[Extension.driftModeKey] && Car.steerActive) {
            if (this.prevTurnCmd != this.turnCmd) {
                this.driftCounter = 0;
            }
            if (!this.drifting) {
                if (this.prevTurnCmd == this.turnCmd && (this.turnCmd == 2 || this.turnCmd == 1)) {
                    ++this.driftCounter;
                    if (this.driftCounter >= Car.driftThreshold) {
                        this.drifting = true;
                        this.driftDirection = this.turnCmd;
                        this.driftCounter = 0;
                        ResourceManager.getInstance().flags[Extension.driftingKey] = true;
                    }
                }
            }
            else if (this.driftDirection != this.turnCmd) {
                this.drifting = false;
                this.driftDirection = 0;
                ResourceManager.getInstance().flags[Extension.driftingKey] = false;
            }
        }
        // (int)((r·2 + 1)·100) with r in [0, 1) gives the next interval, from 100 to 299 frames. A
        // flash cannot start while another flash or a boost is active.
        if (this.randomEventTimer <= 0.0f && this.boostTimer <= 0.0f && Stats.frames % this.nextEventTicks == 0) {
            this.nextEventTicks = (int)((Math.random() * 2.0 + 1.0) * 100.0);
            this.randomEventTimer = 0.5f;
        }
        // Holding full lock on the ground sets a 0.5 slide timer, the left one for positive input
        // and the right one for negative input.
        if (!this.autoPilot && Math.abs(this.steerInput) >= this.maxSteer && this.grounded) {
            if (this.steerInput > 0.0f) {
                this.slideLeftTimer = 0.5f;
            }
            else if (this.steerInput < 0.0f) {
                this.slideRightTimer = 0.5f;
            }
        }
        final int items = Extension.pollItemCount();
        if (items > 0) {
            this.itemCount = items;
            this.powerUpTimer = Extension.getItemDuration();
        }
        if (Extension.pollBoostCount() > 0) {
            // With the turbo item on, a pickup while boosting raises boostSpeed from 27.777779 to
            // 38.88889 and from any other value to 43.055557 (×3.6 these are 100, 140 and 155); a
            // pickup while not boosting sets 27.777779. Without turbo, the stored value acts only
            // as a floor.
            if (ItemState.turboOn) {
                if (this.boostTimer > 0.0f) {
                    if (this.boostSpeed == 27.777779f) {
                        this.boostSpeed = 38.88889f;
                    }
                    else {
                        this.boostSpeed = 43.055557f;
                    }
                }
                else {
                    this.boostSpeed = 27.777779f;
                }
            }
            else if (this.boostSpeed < ResourceManager.getInstance().getScale(Extension.boostSpeedKey)) {
                this.boostSpeed = ResourceManager.getInstance().getScale(Extension.boostSpeedKey);
            }
            // A pickup can only lengthen the boost: the timer rises to the stored duration × 0.01
            // and is never shortened.
            if (this.boostTimer < ResourceManager.getInstance().getScale(Extension.boostDurationKey) * 0.01f) {
                this.boostTimer = ResourceManager.getInstance().getScale(Extension.boostDurationKey) * 0.01f;
            }
        }
        final int spawnCount = Extension.pollMissileCount();
        // The row of missiles, one car width apart, is centred on the car. If its start would pass
        // the left edge, the row starts at the car. If the car itself is within one width of the
        // right edge, the row ends at the car. For example, with 3 missiles, width 2, half width
        // 10 and offset 9: start 7 is fine, 9 > 8, so they spawn at 5, 7 and 9.
        if (spawnCount > 0) {
            final float spacing = this.halfWidth * 2.0f * Extension.invWorldScale;
            float lateral = this.lateralOffset;
            float start = lateral - (spawnCount - 1) * 0.5f * spacing;
            if (!(start < spacing - Extension.roadHalfWidth)) {
                if ((spawnCount - 1) * 0.5f * spacing + start > Extension.roadHalfWidth - spacing) {
                    lateral -= (spawnCount - 1) * spacing;
                }
                else {
                    lateral = start;
                }
            }
            for (int i = 0; i < spawnCount; ++i) {
                final Missile projectile = new Missile(this.trackPosition, (i * spacing + lateral) * Extension.worldScale);
                projectile.setPosition(this.position);
                projectile.setOwner(this);
                projectile.position.y = this.targetHeight;
                Scene.current.add(projectile);
            }
        }
        final int dropCount = Extension.pollObstacleCount();
        // Obstacles use the same row layout as missiles and are raised by 10× the spec scale.
        if (dropCount > 0 || Input.isJustPressed(-126)) {
            final float spacing2 = this.halfWidth * 2.0f * Extension.invWorldScale;
            float lateral2 = this.lateralOffset;
            float start = lateral2 - (dropCount - 1) * 0.5f * spacing2;
            if (!(start < spacing2 - Extension.roadHalfWidth)) {
                if ((dropCount - 1) * 0.5f * spacing2 + start > Extension.roadHalfWidth - spacing2) {
                    lateral2 -= (dropCount - 1) * spacing2;
                }
                else {
                    lateral2 = start;
                }
            }
            for (int j = 0; j < dropCount; ++j) {
                final Obstacle effect = new Obstacle(this.road.getTrack(), this.trackPosition, (j * spacing2 + lateral2) * Extension.worldScale, this.lastSegment);
                effect.setPosition(this.position);
                effect.position.y += 10.0f * this.carSpec.scale;
                effect.setOwner(this);
                Scene.current.add(effect);
            }
        }
        this.prevAccelCmd = this.accelCmd;
        final SensorValues sensors = SensorProvider.getSensorData();
        // Tilt input is read only when button steering is off and the sensor provider returns
        // data.
        if (sensors != null && !Extension.isButtonSteering()) {
            float axisY = sensors.getY();
            if (axisY != 0.0f) {
                if (axisY > 5.0f) {
                    axisY = 5.0f;
                }
                if (axisY < -5.0f) {
                    axisY = -5.0f;
                }
                // Any nonzero tilt cancels a pending button alignment.
                this.turnChanged = false;
                this.yawHoldTimer = 0;
                if (TrigTable.abs(axisY) < 1.0f) {
                    this.accelCmd = 0;
                }
                else if (axisY > 0.0f) {
                    this.accelCmd = 1;
                }
                else {
                    this.accelCmd = 2;
                }
                // Dead zone of 0.3. Outside it, steerInput = −(Y ∓ 0.3)/5, so Y = 5 gives −0.94
                // and Y = −2.3 gives 0.4. Because turnCmd is 0 in this mode, updateSteerFromInput
                // pulls the value toward zero in the same frame.
                if (TrigTable.abs(axisY) < 0.3f) {
                    this.steerInput = 0.0f;
                    GameScreen.instance.pitchOffset = -0.02f;
                }
                else if (axisY > 0.0f) {
                    this.steerInput = -((axisY - 0.3f) / 5.0f);
                    if (TrigTable.abs(this.steerInput) > 0.601f) {
                        GameScreen.instance.pitchOffset = 0.02f;
                    }
                }
                else {
                    this.steerInput = -((axisY + 0.3f) / 5.0f);
                    if (TrigTable.abs(this.steerInput) > 0.601f) {
                        GameScreen.instance.pitchOffset = 0.02f;
                    }
                }
            }
            else {
                this.accelCmd = 0;
            }
            // Same drift rule as for buttons, applied to the tilt command.
            if (ResourceManager.getInstance().flags[Extension.driftModeKey] && !Car.steerActive) {
                if (this.prevAccelCmd != this.accelCmd) {
                    this.driftCounter = 0;
                }
                if (!this.drifting) {
                    if (this.prevAccelCmd == this.accelCmd && (this.accelCmd == 2 || this.accelCmd == 1)) {
                        ++this.driftCounter;
                        if (this.driftCounter >= Car.driftThreshold) {
                            this.drifting = true;
                            this.driftDirection = this.accelCmd;
                            this.driftCounter = 0;
                            ResourceManager.getInstance().flags[Extension.driftingKey] = true;
                        }
                    }
                }
                else if (this.driftDirection != this.accelCmd) {
                    this.drifting = false;
                    this.driftDirection = 0;
                    ResourceManager.getInstance().flags[Extension.driftingKey] = false;
                }
            }
        }
        if (!this.autoPilot) {
            DebugLog.print("angleY=%f,changeToDriftTime=%d,turnCmd=%d,driftDrict=%d,oldTurnCmd=%d,curAccelerometerCmd=%d,oldAccelerometerCmd=%d,isDrift=%b", this.yaw, this.driftCounter, this.turnCmd, this.driftDirection, this.prevTurnCmd, this.accelCmd, this.prevAccelCmd, this.drifting);
        }
    }

    /**
     * AI steering: sets desiredYaw to the road heading, adjusts it or the state according to
     * driveState, and then turns yaw toward it. A spinning car (state 3) drives yaw directly and
     * skips that final turn.
     */
    public void updateSteering(final float dt) {
        this.desiredYaw = TrigTable.atan2(this.carDirection.x, this.carDirection.z);
        // Counts down by one per call and stops at −1.
        if (this.gripCooldown >= 0) {
            --this.gripCooldown;
        }
        switch (this.driveState) {
            case 0: {
                final float ratio = this.lateralOffset / Extension.roadHalfWidth;
                // Once the car is beyond half the road width on one side, it picks a lane on the
                // opposite side, a multiple of 0.06 × roadHalfWidth chosen by TrigTable.random(1,
                // 10), and switches to state 2.
                if (this.lateralOffset < 0.0f && ratio < -0.5f) {
                    this.targetLane = TrigTable.random(1, 10) * 0.06f * Extension.roadHalfWidth;
                    this.driveState = 2;
                    break;
                }
                if (this.lateralOffset > 0.0f && ratio > 0.5f) {
                    this.targetLane = -(TrigTable.random(1, 10) * 0.06f) * Extension.roadHalfWidth;
                    this.driveState = 2;
                    break;
                }
                break;
            }
            case 1: {
                this.targetLane = this.lateralOffset;
                this.driveState = 0;
                break;
            }
            case 2: {
                // Within 10% of the half width of the target, the lane is locked (state 1);
                // otherwise desiredYaw is biased by 0.05 rad toward the target.
                if (TrigTable.abs(this.targetLane - this.lateralOffset) < Extension.roadHalfWidth * 0.1f) {
                    this.driveState = 1;
                    break;
                }
                if (this.targetLane - this.lateralOffset > 0.0f) {
                    this.desiredYaw -= 0.05f;
                    break;
                }
                if (this.targetLane - this.lateralOffset < 0.0f) {
                    this.desiredYaw += 0.05f;
                    break;
                }
                break;
            }
            case 3: {
                // The spin lasts while recoveryTicks stays positive, slowing the car by 1% per
                // frame above speed 1. With recoverAngle at its startSpin value of π/2, yaw is
                // held 0.157 rad off recoveryYaw, with full steer the other way.
                --this.recoveryTicks;
                if (this.recoveryTicks > 0) {
                    if (this.speed > 1.0f) {
                        this.speed *= 0.99f;
                    }
                    if (this.recoverAngle > 0.1f) {
                        if (this.recoverLeft) {
                            this.yaw = this.recoveryYaw + this.recoverAngle * 0.1f;
                            this.steerInput = -this.maxSteer;
                            break;
                        }
                        this.yaw = this.recoveryYaw - this.recoverAngle * 0.1f;
                        this.steerInput = this.maxSteer;
                        break;
                    }
                    else {
                        this.recoverAngle *= 0.99f;
                        this.speed *= 0.99f;
                        break;
                    }
                }
                else {
                    // Ending the spin aims the car back at the centre (target 0) and clears the
                    // roll.
                    this.driveState = 2;
                    this.targetLane = 0.0f;
                    this.steerInput = 0.0f;
                    this.flipAngle = 0.0f;
                    break;
                }
            }
            case 5: {
                // The post-decrement lets the lane change steer for repairTicks frames before
                // timing out. Reaching the lane or timing out both restore repairTicks from config
                // and start a 120-frame gripCooldown.
                if (this.repairTicks-- > 0) {
                    this.targetLane = this.targetTurn;
                    if (TrigTable.abs(this.targetLane - this.lateralOffset) < Extension.roadHalfWidth * 0.1f) {
                        this.repairTicks = this.config.repairTicks;
                        this.driveState = 1;
                        this.gripCooldown = 120;
                        break;
                    }
                    if (this.targetLane - this.lateralOffset > 0.0f) {
                        // Per-frame bias is steerReturnRate × 0.001 (0.08 gives 0.00008 rad), or
                        // the stored rate / 1000 when steerReturnRate is 0.
                        if (this.steerReturnRate != 0.0f) {
                            this.desiredYaw = (float) (this.desiredYaw - this.steerReturnRate * 0.001);
                            break;
                        }
                        this.desiredYaw -= ResourceManager.getInstance().getScale(Extension.aiSteerRateKey) / 1000.0f;
                        break;
                    }
                    else if (this.targetLane - this.lateralOffset < 0.0f) {
                        if (this.steerReturnRate != 0.0f) {
                            this.desiredYaw = (float) (this.desiredYaw + this.steerReturnRate * 0.001);
                            break;
                        }
                        this.desiredYaw += ResourceManager.getInstance().getScale(Extension.aiSteerRateKey) / 1000.0f;
                        break;
                    }
                    else {
                        break;
                    }
                }
                else {
                    this.repairTicks = this.config.repairTicks;
                    this.driveState = 1;
                    this.gripCooldown = 120;
                    break;
                }
            }
            case 6: {
                // Like state 2 but heading for targetTurn, with a larger 0.1 rad bias and no time
                // limit.
                this.targetLane = this.targetTurn;
                if (TrigTable.abs(this.targetLane - this.lateralOffset) < Extension.roadHalfWidth * 0.1f) {
                    this.driveState = 1;
                    break;
                }
                if (this.targetLane - this.lateralOffset > 0.0f) {
                    this.desiredYaw -= 0.1f;
                    break;
                }
                if (this.targetLane - this.lateralOffset < 0.0f) {
                    this.desiredYaw += 0.1f;
                    break;
                }
                break;
            }
            default:
                break;
        }
        if (this.driveState != 3) {
            float yawDiff;
            // The yaw error is wrapped into [-π, π] so the car turns the short way. yaw then moves
            // by error × dt × 10: with dt 0.016 and an error of 0.5 rad, that is 0.08 rad.
            for (yawDiff = this.desiredYaw - this.yaw; yawDiff > 3.1415927f; yawDiff -= 6.2831855f) {}
            while (yawDiff < -3.1415927f) {
                yawDiff += 6.2831855f;
            }
            this.yaw = yawDiff * dt * 10.0f + this.yaw;
        }
    }

    public void setCarId(final int id) {
        this.carId = id;
    }

    /**
     * Total distance raced. Between crossing the line and passing startLineOffset, one extra lap
     * is counted. For example, with length 1000, lapCount 2, trackPosition 40 and crossedLine set,
     * the result is 3040.
     */
    public float getProgress() {
        final float length = this.road.getTrack().getLength();
        final float lap = this.crossedLine ? (this.lapCount + 1) : this.lapCount;
        return lap * length + this.trackPosition;
    }

    /**
     * Ramps steerInput under the button commands and applies edge steer assist. It must run after
     * updateInput in the same frame.
     */
    public void updateSteerFromInput(final float dt) {
        final float steerStepDt = this.steerRateBase * dt;
        final float steerStepDt2 = steerStepDt * 2.0f;
        // Stuck state 4 sets brakeRate −2 and records wasStopped once speed reaches zero; state 3
        // sets brakeRate 1; any other state sets 0.
        if (this.stuckState == 4) {
            this.reverseFactor = 1.0f;
            this.brakeRate = -2.0f;
            if (this.speed <= 0.0f) {
                this.wasStopped = true;
            }
        }
        else if (this.stuckState == 3) {
            this.reverseFactor = 0.0f;
            this.brakeRate = 1.0f;
        }
        else {
            this.brakeRate = 0.0f;
        }
        if (Extension.steerAssist != 0.0f) {
            final float ratio = this.lateralOffset / Extension.roadHalfWidth;
            // Beyond 96% of the half width, yaw is pulled toward the road heading by error ×
            // steerAssist × 0.2 each frame.
            if (ratio < -0.96f || ratio > 0.96f) {
                this.desiredYaw = TrigTable.atan2(this.carDirection.x, this.carDirection.z);
                float yawErr;
                for (yawErr = this.desiredYaw - this.yaw; yawErr > 3.1415927f; yawErr -= 6.2831855f) {}
                while (yawErr < -3.1415927f) {
                    yawErr += 6.2831855f;
                }
                this.yaw = yawErr * Extension.steerAssist * 0.2f + this.yaw;
            }
        }
        // Pressing against the current sign first drops the input to zero, then it moves 2 ×
        // steerRateBase × dt per frame. With 0.602 and dt 0.016 that is 0.0193 per frame, reaching
        // full lock in about 32 frames.
        if (this.turnCmd == 1) {
            if (this.steerInput > 0.0f) {
                this.steerInput = 0.0f;
            }
            this.steerInput -= steerStepDt * 2.0f;
            if (TrigTable.abs(this.steerInput) > 0.5f) {
                GameScreen.instance.pitchOffset = 0.02f;
            }
            if (this.steerInput < -this.maxSteer) {
                this.steerInput = -this.maxSteer;
            }
        }
        else if (this.turnCmd == 2) {
            if (this.steerInput < 0.0f) {
                this.steerInput = 0.0f;
            }
            this.steerInput += steerStepDt * 2.0f;
            if (TrigTable.abs(this.steerInput) > 0.5f) {
                GameScreen.instance.pitchOffset = 0.02f;
            }
            if (this.steerInput > this.maxSteer) {
                this.steerInput = this.maxSteer;
            }
        }
        else {
            // With no command held, the input returns to zero at the same rate without crossing
            // it.
            if (this.steerInput > 0.0f) {
                this.steerInput -= steerStepDt2;
                if (this.steerInput < 0.0f) {
                    this.steerInput = 0.0f;
                }
            }
            else if (this.steerInput < 0.0f) {
                this.steerInput += steerStepDt2;
                if (this.steerInput > 0.0f) {
                    this.steerInput = 0.0f;
                }
            }
            GameScreen.instance.pitchOffset -= 0.02f;
        }
    }

    /**
     * With a power-up running, only a car with autoPilot off reports the shield. Otherwise speed
     * is capped at 43% of target (56.3 gives 24.2) and a car with autoPilot off reports hit type
     * 3.
     */
    public void capSpeed() {
        if (this.powerUpTimer > 0.0f) {
            if (!this.autoPilot) {
                Extension.setShielded(true);
            }
        }
        else {
            if (this.speed > this.targetSpeed * 0.43f) {
                this.speed = this.targetSpeed * 0.43f;
            }
            if (!this.autoPilot) {
                Extension.reportHit(3);
            }
        }
    }

    /**
     * Physics step: grip, collisions and the oldSpeed snapshot, timers, speed, movement, road-edge
     * correction, slip and yaw, motion smoothing, laps, height and basis, spin roll, and finally
     * updateDriveFrame. The collision step has to come first because it fixes oldSpeed and may
     * move roadPosition before movement is added.
     */
    public void updatePhysics(final float dt) {
        this.updateTractionGrip();
        this.updateCollisions(dt);
        // Timers count down by dt and may end slightly below zero; every check uses > 0.
        if (this.slideLeftTimer > 0.0f) {
            this.slideLeftTimer -= dt;
        }
        if (this.slideRightTimer > 0.0f) {
            this.slideRightTimer -= dt;
        }
        if (this.randomEventTimer > 0.0f) {
            this.randomEventTimer -= dt;
        }
        if (this.powerUpTimer > 0.0f) {
            this.powerUpTimer -= dt;
        }
        if (this.powerUpTimer <= 0.0f) {
            this.itemCount = 0.0f;
            this.powerUpTimer = 0.0f;
        }
        // Speed changes only while grounded or boosting; in the air it stays as it was.
        if (this.grounded || this.boostTimer > 0.0f) {
            if (this.frozen) {
                // A frozen (finished) car loses 2% per call and stops below 1.
                this.speed *= 0.98f;
                if (this.speed < 1.0f) {
                    this.speed = 0.0f;
                }
            }
            else {
                // A blocked autopilot car aims for config.speedFactor times its target.
                float target = this.targetSpeed;
                if (this.autoPilot && this.stillBlocked) {
                    target = this.targetSpeed * this.config.speedFactor;
                }
                float rate = this.throttle;
                // A boosting car with boostActive, or any autopilot car, gets the boost bonus
                // percentage on its target. A car with autoPilot off never aims below targetSpeed
                // + boostSpeed (56.3 + 27.78 = 84.08). Acceleration is 20× throttle. When the
                // timer runs out, a car with autoPilot off clears its boost state.
                if (this.boostTimer > 0.0f) {
                    this.boostTimer -= dt;
                    if (this.boostActive || this.autoPilot) {
                        target = this.targetSpeed * (1.0f + ResourceManager.getInstance().getScale(Extension.boostBonusKey) * 0.01f);
                    }
                    else {
                        target = 0.0f;
                    }
                    final float cap = this.targetSpeed + this.boostSpeed;
                    if (!(target > cap) && !this.autoPilot) {
                        target = cap;
                    }
                    rate = this.throttle * 20.0f;
                    if (this.boostTimer <= 0.0f && !this.autoPilot) {
                        this.boostSpeed = 0.0f;
                        Extension.boostLevel = 0;
                        this.boostActive = false;
                    }
                }
                // Under the freeze item, an autopilot car only slows, by rate × dt per frame, down
                // to zero.
                if (this.autoPilot && ItemState.freezeOn) {
                    if (this.speed > 0.0f) {
                        this.speed -= rate * dt;
                        if (this.speed < 0.0f) {
                            this.speed = 0.0f;
                        }
                    }
                }
                else if (this.speed > target) {
                    // Above target, speed drops by 5 × rate × dt (0.432 with rate 5.4 and dt
                    // 0.016). If that undershoots, 1 is added back, capped at target.
                    this.speed -= rate * (5.0f * dt);
                    if (this.speed < target) {
                        ++this.speed;
                        if (this.speed > target) {
                            this.speed = target;
                        }
                    }
                }
                else if (this.speed < target) {
                    // Below target, speed rises by rate × dt, capped at target: 0.0864 per frame
                    // normally, or 1.728 while boosting.
                    this.speed = rate * dt + this.speed;
                    if (this.speed > target) {
                        this.speed = target;
                    }
                }
            }
        }
        // Movement uses oldSpeed and last frame's forwardDir, so this frame's speed and heading
        // changes take effect on the next step.
        this.roadPosition.x += this.forwardDir.x * this.oldSpeed * dt;
        this.roadPosition.z += this.forwardDir.z * this.oldSpeed * dt;
        this.position.setXYZ(this.roadPosition.x * Extension.worldScale, this.position.y, this.roadPosition.z * Extension.worldScale);
        final Track surf = this.surface;
        surf.lastX = this.lastX;
        surf.lastZ = this.lastZ;
        surf.sectionIndex = this.segmentIndex;
        final RoadSegment probe = surf.segmentAt(this.position.x, this.position.z);
        this.segmentIndex = surf.sectionIndex;
        this.lastX = surf.lastX;
        this.lastZ = surf.lastZ;
        // Segment endpoints are converted to road units so that lateralOffset and roadHalfWidth
        // share units.
        final float p0x = probe.start.x * Extension.invWorldScale;
        final float p0z = probe.start.z * Extension.invWorldScale;
        final float p1x = probe.end.x * Extension.invWorldScale;
        final float p1z = probe.end.z * Extension.invWorldScale;
        this.lateralOffset = Geometry.signedDistance(this.roadPosition.x, this.roadPosition.z, p0x, p0z, p1x, p1z);
        this.carDirection.y = 0.0f;
        this.carDirection.normalize();
        this.prevDirection.y = 0.0f;
        this.prevDirection.normalize();
        // Off the road, the car is pushed back along that side's normal by the excess times
        // min(1/dt, 1), which is the whole excess whenever dt ≤ 1. For example, with half width 10
        // and offset −11.5, it moves 1.5 along the left normal.
        if (Math.abs(this.lateralOffset) > Extension.roadHalfWidth) {
            // Push the car back inside the road edge
            final float excess = Math.abs(this.lateralOffset) - Extension.roadHalfWidth;
            float sideX;
            float sideZ;
            if (this.lateralOffset < 0.0f) {
                sideX = probe.leftNormalX;
                sideZ = probe.leftNormalZ;
            }
            else {
                sideX = probe.rightNormalX;
                sideZ = probe.rightNormalZ;
            }
            final float min = Math.min(1.0f / dt, 1.0f);
            this.roadPosition.x = sideX * excess * min + this.roadPosition.x;
            this.roadPosition.z = sideZ * excess * min + this.roadPosition.z;
            // Edge contact costs 1% speed per frame unless a drifting car with autoPilot off is
            // below half its target, or speed is already at or below the stored minimum percentage
            // of target.
            if ((this.autoPilot || !this.drifting || !(this.speed < this.targetSpeed / 2.0f)) && !(this.speed <= ResourceManager.getInstance().getScale(Extension.minWallSpeedKey) * 0.01f * this.targetSpeed)) {
                this.speed *= 0.99f;
            }
            // Hard steering against the edge widens the shared cap by 0.0044 per frame, up to
            // 1.3962635 rad (80°).
            if (!this.autoPilot && Car.maxSteerAngle < 1.3962635f && TrigTable.abs(this.steerAngle) >= 0.87066466f) {
                Car.maxSteerAngle += 0.0044f;
                if (Car.maxSteerAngle > 1.3962635f) {
                    Car.maxSteerAngle = 1.3962635f;
                }
            }
            this.yawHoldTimer = 5;
            if (!this.autoPilot) {}
            if (!this.autoPilot) {
                Extension.reportHit(2);
                // The edge sound plays only if the 40-frame limiter has run out and steerAngle is
                // within half the cap.
                if (Car.bumpTimer >= 40 && TrigTable.abs(this.steerAngle) <= 0.5 * Car.maxSteerAngle) {
                    ResourceManager.getInstance().getMusic(6).play();
                    Car.bumpTimer = 0;
                }
                GameScreen.instance.pitchOffset += 0.02f;
                if (this.lateralOffset < 0.0f) {
                    this.skidLeft = true;
                }
                else {
                    this.skidRight = true;
                }
            }
        }
        else {
            this.skidLeft = false;
            this.skidRight = false;
        }
        // Hard steering of 30° or more restores the shared cap toward 50°, by 0.0038 per frame,
        // which takes about 91 frames from 30°.
        if (!this.autoPilot && Car.maxSteerAngle < 0.87266463f && TrigTable.abs(this.steerAngle) >= 0.5235988f) {
            Car.maxSteerAngle += 0.0038333335f;
            if (Car.maxSteerAngle > 0.87266463f) {
                Car.maxSteerAngle = 0.87266463f;
            }
        }
        this.slipAngle = TrigTable.atan2(this.prevDirection.x, this.prevDirection.z) - TrigTable.atan2(this.carDirection.x, this.carDirection.z);
        while (this.slipAngle > 3.1415927f) {
            this.slipAngle -= 6.2831855f;
        }
        while (this.slipAngle < -3.1415927f) {
            this.slipAngle += 6.2831855f;
        }
        if (this.grounded) {
            // Yaw is steered only while the slip in the steering direction stays under 0.628 rad
            // (36°).
            if ((this.steerInput > 0.0f && this.slipAngle < 0.62831855f) || (this.steerInput < 0.0f && this.slipAngle > -0.62831855f)) {
                float correction;
                if (this.autoPilot) {
                    float steerNow = this.steerInput;
                    if (this.steerInput > 0.0f) {
                        steerNow = 2.0f;
                    }
                    else {
                        steerNow = -2.0f;
                    }
                    // AI correction is ±2 scaled by the distance to targetLane over the half width
                    // (3 units off with half width 10 gives 0.6). It is reduced by 4 × slip when
                    // slipping on the target's side.
                    correction = steerNow * (TrigTable.abs(this.lateralOffset - this.targetLane) / Extension.roadHalfWidth);
                    if (this.lateralOffset - this.targetLane > 0.0f && this.slipAngle < 0.0f) {
                        correction -= this.slipAngle * 4.0f;
                    }
                    else if (this.lateralOffset - this.targetLane < 0.0f && this.slipAngle > 0.0f) {
                        correction -= this.slipAngle * 4.0f;
                    }
                }
                else {
                    // Input steering softens with speed: above 20 on the ×3.6 scale it is divided
                    // by speed × 3.6 / 20, so at 100 it is one fifth. The turn radius is wheelBase
                    // / sin of the result.
                    final float steer = this.steerInput / Math.max(this.speed * 3.6f / 20.0f, 1.0f);
                    final float radius = (float)(this.carSpec.wheelBase / Math.sin(steer));
                    // Turn rate is speed over radius, plus a pull toward targetLane scaled
                    // by speed, minus the current slip.
                    correction = this.speed / radius + (this.lateralOffset - this.targetLane) / Extension.roadHalfWidth * this.speed * 3.6f / 200.0f - this.slipAngle;
                    // When the correction opposes the slip and speed × 3.6 exceeds 250, yaw is
                    // also pulled toward the road heading by 10% of the error times speed × 3.6 /
                    // 250, scaled by driftGrip while drifting.
                    if ((correction > 0.0f && this.slipAngle < 0.0f) || (correction < 0.0f && this.slipAngle > 0.0f)) {
                        if (this.speed * 3.6f > 250.0f) {
                            this.desiredYaw = TrigTable.atan2(this.carDirection.x, this.carDirection.z);
                            float turnErr;
                            for (turnErr = this.desiredYaw - this.yaw; turnErr > 3.1415927f; turnErr -= 6.2831855f) {}
                            while (turnErr < -3.1415927f) {
                                turnErr += 6.2831855f;
                            }
                            final float turnRate = turnErr * 0.1f * (this.speed * 3.6f / 250.0f);
                            if (this.drifting) {
                                this.yaw += turnRate * this.driftGrip;
                            }
                            else {
                                this.yaw += turnRate * 1.0f;
                            }
                        }
                    }
                }
                // The correction is never weaker than 0.1 in the direction being steered, so a
                // held input always turns the car.
                if (this.steerInput > 0.0f && correction < 0.1f) {
                    correction = 0.1f;
                }
                else if (this.steerInput < 0.0f && correction > -0.1f) {
                    correction = -0.1f;
                }
                if (this.drifting) {
                    this.yaw += correction * dt * this.driftGrip;
                }
                else {
                    this.yaw += correction * dt * 1.0f;
                }
            }
            else if (this.turnChanged) {
                this.turnChanged = false;
                this.yawHoldTimer = 30;
            }
            else if (this.yawHoldTimer != 0) {
                // Slip is removed in 0.01 rad steps. Once it is within 0.01, it is removed exactly
                // and the timer set to 1, so the decrement ends the alignment.
                if (TrigTable.abs(this.slipAngle) <= 0.01f) {
                    this.yaw -= this.slipAngle;
                    this.yawHoldTimer = 1;
                }
                else if (this.slipAngle > 0.0f) {
                    this.yaw -= 0.01f;
                }
                else if (this.slipAngle < 0.0f) {
                    this.yaw += 0.01f;
                }
                --this.yawHoldTimer;
            }
        }
        // Autopilot cars have no drift: smoothedYaw jumps to yaw, or stays at recoveryYaw during a
        // spin, and then follows yaw by at most about dt per frame.
        if (this.autoPilot) {
            if (this.driveState == 3) {
                this.smoothedYaw = this.recoveryYaw;
            }
            else {
                this.smoothedYaw = this.yaw;
            }
        }
        final float yawError = this.yaw - this.smoothedYaw;
        // The step is min(dt / (speed/100000 + 1), |error|). The speed term barely matters (speed
        // 100 gives a divisor of 1.001), so the motion turns about dt rad per frame and never
        // overshoots.
        final float yawLerp = Math.min(1.0f * dt / (this.speed / 100000.0f + 1.0f), Math.abs(yawError));
        if (yawError > 0.0f) {
            this.smoothedYaw += yawLerp;
        }
        else {
            this.smoothedYaw -= yawLerp;
        }
        final float cosW = (float)Math.cos(this.smoothedYaw);
        final float sinW = (float)Math.sin(this.smoothedYaw);
        this.forwardDir.x = sinW;
        this.forwardDir.z = cosW;
        // Rebuilt again because the edge correction may have moved roadPosition.
        this.position.setXYZ(this.roadPosition.x * Extension.worldScale, this.position.y, this.roadPosition.z * Extension.worldScale);
        final Track roadSurf = this.road.getTrack();
        final float distance = roadSurf.distanceAt(this.position.x, this.position.z);
        final float length = roadSurf.getLength();
        // The midway flag arms the line check so that small backward moves near the start do not
        // count.
        if (distance > 0.3f * length && distance < 0.7 * length) {
            this.passingMidway = true;
        }
        // A drop of more than half a lap in distance means the car wrapped past the line. For
        // example, with length 1000, moving from 990 to 5 gives −985 < −500.
        if (this.passingMidway && distance - this.trackPosition < -0.5 * length) {
            this.crossedLine = true;
            this.passingMidway = false;
        }
        // The lap is counted only after distance passes startLineOffset, and crossedLine is
        // cleared so it is counted once.
        if (this.crossedLine && distance > GameScreen.startLineOffset) {
            ++this.lapCount;
            this.crossedLine = false;
            // finished is the flag handed to Extension.setFinished. In modes 3
            // and 1 it is set on the target lap; in other modes it is set for the player when time
            // runs out.
            if ((Extension.getGameMode() == 3 || Extension.getGameMode() == 1) && this.lapCount == Extension.getTargetLaps()) {
                this.finished = true;
            }
        }
        if (!this.autoPilot && Extension.getGameMode() != 3 && Extension.getGameMode() != 1 && Extension.getTimeLeft() <= 0L) {
            this.finished = true;
        }
        // trackPosition is updated only after the lap checks, because they compare the old value
        // with the new distance.
        this.trackPosition = distance;
        // The hint is exchanged around both pointAt calls, and lastSegment keeps the value left by
        // the front probe.
        roadSurf.segmentHint = this.lastSegment;
        this.rearProbe.set(roadSurf.pointAt(this.trackPosition - this.wheelOffset));
        this.frontProbe.set(roadSurf.pointAt(this.trackPosition + this.wheelOffset));
        this.lastSegment = roadSurf.segmentHint;
        this.targetHeight = (this.frontProbe.y + this.rearProbe.y) * 0.5f + 5.0f;
        // On the ground, the car snaps to road height and stores a small downward speed, −9.8 × dt
        // × 20 / max(1, speed) (−0.105 at dt 0.016 and speed 30), which becomes its starting
        // vertical speed if the road drops away. up then follows the road slope.
        this.grounded = (this.position.y <= this.targetHeight + 0.0f);
        if (this.grounded) {
            this.position.y = 0.0f + this.targetHeight;
            this.verticalSpeed = -9.8f * dt * 20.0f / Math.max(1.0f, this.speed);
            this.frontProbe.directionFrom(this.rearProbe, this.carDirection);
            this.up.set(roadSurf.upFor(this.carDirection.normalize()));
        }
        else {
            // In the air, the car rises or falls by verticalSpeed × worldScale, lands when it
            // reaches road height, and otherwise loses 0.49 × dt of vertical speed per frame.
            this.position.y += this.verticalSpeed * Extension.worldScale;
            this.grounded = (this.position.y <= this.targetHeight);
            if (this.grounded) {
                this.position.y = 0.0f + this.targetHeight;
            }
            else {
                this.verticalSpeed -= 0.49f * dt;
            }
            this.frontProbe.directionFrom(this.rearProbe, this.carDirection);
            this.up.set(roadSurf.upFor(this.carDirection.normalize()));
        }
        this.groundY = this.targetHeight;
        if (this.flipAngle > 0.0f) {
            this.up.setXYZ(0.0f, 1.0f, 0.0f);
        }
        // side is built from yaw, leaving side.y unchanged, and forward = up × side. At yaw 0 with
        // up (0, 1, 0), side is (−1, 0, 0) and forward is (0, 0, 1), matching yaw = atan2(x, z).
        this.side.x = TrigTable.sin(this.yaw - 1.5707964f);
        this.side.z = TrigTable.cos(this.yaw - 1.5707964f);
        this.forward.x = -(this.side.y * this.up.z) + this.side.z * this.up.y;
        this.forward.y = -(this.side.z * this.up.x) + this.side.x * this.up.z;
        this.forward.z = -(this.side.x * this.up.y) + this.side.y * this.up.x;
        // The roll sets up's local x and y to cos and sin of flipAngle + π/2; at flipAngle 0 this
        // is (0, 1), no tilt. side is then rebuilt as forward × up. While recoveryRate is
        // positive, the car is also lifted 13 units per frame.
        if (this.flipAngle >= 0.0f && !this.finished) {
            // Spin-out roll: tilt the up axis by the remaining flip angle
            if (this.flipAngle > 0.0f) {
                this.flipAngle -= this.recoveryRate;
                if (this.recoveryRate > 0.0f) {
                    this.recoveryRate -= 0.02f;
                }
                if (this.flipAngle < 0.0f) {
                    this.flipAngle = 0.0f;
                }
            }
            else {
                this.flipAngle = 0.0f;
            }
            if (this.recoveryRate > 0.0f) {
                this.position.y += 13.0f;
            }
            final Vec3 localUp = this.toLocal(this.up);
            localUp.x = TrigTable.cos(this.flipAngle + 1.5707964f);
            localUp.y = TrigTable.sin(this.flipAngle + 1.5707964f);
            this.up = this.toWorld(localUp);
            this.side.x = -(this.up.y * this.forward.z) + this.up.z * this.forward.y;
            this.side.y = -(this.up.z * this.forward.x) + this.up.x * this.forward.z;
            this.side.z = -(this.up.x * this.forward.y) + this.up.y * this.forward.x;
        }
        // Saved so that the next physics step can measure slipAngle against it.
        this.prevDirection.set(this.forward);
        this.updateDriveFrame(dt);
    }

    /**
     * Tests this car against leadCar only, and on contact exchanges speeds, reports the hit and
     * may push a car with autoPilot off back. It resets oldSpeed and bounceVector first, so every
     * early return leaves normal movement for the frame.
     */
    public void updateCollisions(final float dt) {
        this.oldSpeed = this.speed;
        this.collidedWithCar = false;
        final float speedNow = this.speed;
        this.bounceVector.setScaled(Vec3.ZERO, 0.1f);
        if (this.leadCar == null) {
            return;
        }
        // The test is skipped when both cars are autopilot and far away, when either autopilot car
        // is spinning, or for a car with autoPilot off that has the ghost item or freeze state 1.
        if (this.autoPilot && this.leadCar.autoPilot && GameScreen.instance.isOutOfRange(this.trackPosition, 1000, 200)) {
            return;
        }
        if (this.autoPilot && this.driveState == 3) {
            return;
        }
        if (this.leadCar.autoPilot && this.leadCar.driveState == 3) {
            return;
        }
        if (!this.autoPilot && ItemState.ghostOn) {
            return;
        }
        if (!this.autoPilot && Extension.getFreezeState() == 1) {
            return;
        }
        final float x0 = this.position.x;
        final float z0 = this.position.z;
        final float x2 = this.leadCar.position.x;
        final float z2 = this.leadCar.position.z;
        Car.hingeAPos.setSize(this.halfWidth, this.halfLength);
        Car.hingeBPos.setSize(this.leadCar.halfWidth, this.leadCar.halfLength);
        Car.pivotA.set(x0, z0);
        Car.pivotB.set(x2, z2);
        Car.hingeA.set(Car.pivotA, 3.1415927f - this.yaw);
        Car.hingeB.set(Car.pivotB, 3.1415927f - this.leadCar.yaw);
        // Each box is centred one unit ahead along forwardDir, with angle π + yaw.
        this.collisionBox.set(x0 + this.forwardDir.x, z0 + this.forwardDir.z, this.halfWidth, this.halfLength, 3.1415927f + this.yaw);
        this.leadCar.collisionBox.set(this.leadCar.forwardDir.x + x2, this.leadCar.forwardDir.z + z2, this.leadCar.halfWidth, this.leadCar.halfLength, 3.1415927f + this.leadCar.yaw);
        this.collidedWithCar = Collision.intersects(this.collisionBox, this.leadCar.collisionBox);
        this.rearProbe.set(this.leadCar.position);
        this.rearProbe.sub(this.position);
        this.rearProbe.normalize();
        // overlap is read from this car's box after the intersects test. dist is this car's
        // velocity projected on the unit direction toward the lead car.
        final float gap = this.collisionBox.overlap;
        this.frontProbe.set(this.forwardDir);
        this.frontProbe.scale(this.speed);
        final float dist = this.frontProbe.dot(this.rearProbe);
        int clear = 0;
        // A contact is also predicted when the overlap is under 10, closing is faster than that,
        // and the lateral offsets are within halfLength in world units. A predicted contact sets
        // clear, which skips the push-back below.
        if (gap < 10.0f && dist > gap) {
            final float offsetGap = this.lateralOffset - this.leadCar.lateralOffset;
            if (!(TrigTable.abs(offsetGap) * Extension.worldScale > this.halfLength)) {
                final float ratio = gap / dist;
                this.collidedWithCar = true;
                clear = 1;
            }
        }
        if (!this.autoPilot) {
            this.bumpedFront = false;
            this.bumpedRear = false;
        }
        if (this.collidedWithCar) {
            this.bounceVector.x = -this.forwardDir.x;
            this.bounceVector.z = -this.forwardDir.z;
            // ratio is |overlap / closing|, limited to 1.
            final float ratio = TrigTable.abs(gap) < TrigTable.abs(dist) ? TrigTable.abs(gap / dist) : 1.0f;
            this.tmpDir.set(this.leadCar.forwardDir);
            this.tmpDir.scale(this.leadCar.speed);
            if (this.tmpDir.dot(this.rearProbe) - dist > 0.0f) {
                this.rearProbe.negate();
            }
            // The car further back takes collisionSpeedFactor times the faster speed, and the one
            // ahead takes the faster speed: speeds 40 and 30 with factor 0.8 give 32 behind and 40
            // ahead. Within 1.8 half lengths, the rear car's oldSpeed is also scaled by ratio. If
            // the lead car's own updateCollisions runs later, its oldSpeed snapshot replaces a
            // scaled value.
            if (this.trackPosition < this.leadCar.trackPosition) {
                final float max = Math.max(this.speed, this.leadCar.speed);
                this.speed = Extension.collisionSpeedFactor * max;
                this.leadCar.speed = max;
                if (TrigTable.abs(this.trackPosition - this.leadCar.trackPosition) <= this.halfLength * 1.8) {
                    this.oldSpeed = ratio * this.oldSpeed;
                }
            }
            else {
                final float max = Math.max(this.speed, this.leadCar.speed);
                this.leadCar.speed = Extension.collisionSpeedFactor * max;
                this.speed = max;
                if (TrigTable.abs(this.trackPosition - this.leadCar.trackPosition) <= this.halfLength * 1.8) {
                    this.leadCar.oldSpeed = ratio * this.leadCar.oldSpeed;
                }
            }
            final float lateralGap = TrigTable.abs(this.lateralOffset - this.leadCar.lateralOffset) * Extension.worldScale;
            // A hit is reported whenever a car with autoPilot off is involved and this car has not
            // finished; the sound is limited to once per 40 frames.
            if ((!this.autoPilot || !this.leadCar.autoPilot) && !this.finished) {
                Extension.reportHit(1);
                if (Car.skidTimer >= 40) {
                    ResourceManager.getInstance().getMusic(6).play();
                    Car.skidTimer = 0;
                }
            }
            // With the shield item, the lead car is spun and this car keeps its pre-contact speed.
            if (!this.autoPilot && ItemState.shieldOn) {
                this.leadCar.startSpin(this.speed, this.lateralOffset);
                this.speed = speedNow;
                this.oldSpeed = speedNow;
            }
            // posDelta still holds roadPosition from the last frame without contact. It is moved
            // by bounceVector × dt, then 0.8 × roadPosition.project(posDelta) is added, and the
            // result becomes roadPosition.
            if (!this.autoPilot && clear == 0) {
                this.posDelta.addXYZ(this.bounceVector.x * dt, 0.0f, this.bounceVector.z * dt);
                this.posDelta.add(this.roadPosition.project(this.posDelta).scale(0.8f));
                this.roadPosition.set(this.posDelta);
            }
        }
        else {
            this.posDelta.set(this.roadPosition);
        }
    }

    /**
     * Drops trailerCount obstacles in a row one car width apart around the lateral position base,
     * using the same edge rules as updateInput: a row that would pass the left edge starts at
     * base, and a base within one width of the right edge ends the row at base.
     */
    public void dropObstacles(float base) {
        final int trailerCount = this.trailerCount;
        if (trailerCount > 0) {
            final float width = this.halfWidth * 2.0f;
            final float step = Extension.invWorldScale * width;
            final float start = base - (trailerCount - 1) * 0.5f * step;
            if (!(start < step - Extension.roadHalfWidth)) {
                if ((trailerCount - 1) * 0.5f * step + start > Extension.roadHalfWidth - step) {
                    base -= (trailerCount - 1) * step;
                }
                else {
                    base = start;
                }
            }
            for (int i = 0; i < trailerCount; ++i) {
                final Obstacle effect = new Obstacle(this.road.getTrack(), this.trackPosition, (i * step + base) * Extension.worldScale, this.lastSegment);
                effect.setPosition(this.position);
                effect.position.y += 10.0f * this.carSpec.scale;
                effect.setOwner(this);
                Scene.current.add(effect);
            }
        }
    }

    static {
        // Runs after the first static block and zeroes the remaining shared timers and the last
        // engine-sound speed.
        Car.brakeTimer = 0;
        Car.skidTimer = 0;
        Car.lastSpeed = 0.0f;
        Car.bumpTimer = 0;
    }
}

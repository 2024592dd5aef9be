package unnamed;

/** How a computer-driven car drives. */
public class AiProfile {
	public int upshiftRpm, downshiftRpm, gearShiftDelay, maxSlipTicks, bumpDelay, maxDistance,
			trailerCount, aiLaneCount, tireCount, repairTicks;
	public boolean hasDrift;
	/** Per mille of yaw per step toward a target lane; 0 takes the script's rate. */
	public float steerReturnRate;
	/** The share of its target speed a blocked car keeps. */
	public float speedFactor;

	/** Ten ints in field order, then the drift flag and the two rates. */
	public AiProfile(DataInput in) {
		upshiftRpm = in.readInt();
		downshiftRpm = in.readInt();
		gearShiftDelay = in.readInt();
		maxSlipTicks = in.readInt();
		bumpDelay = in.readInt();
		maxDistance = in.readInt();
		trailerCount = in.readInt();
		aiLaneCount = in.readInt();
		tireCount = in.readInt();
		repairTicks = in.readInt();
		hasDrift = in.readBoolean();
		steerReturnRate = in.readFloat();
		speedFactor = in.readFloat();
	}
}

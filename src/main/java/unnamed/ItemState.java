package unnamed;

/** The player's power-ups, copied from the script's flags each race step. */
public class ItemState {
	public static boolean ghostOn, shieldOn, turboOn, freezeOn, magnetOn;
}

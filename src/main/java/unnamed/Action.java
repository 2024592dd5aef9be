package unnamed;

/** A script action: commands run in order when the action is run. */
public class Action extends ObjectList {
}

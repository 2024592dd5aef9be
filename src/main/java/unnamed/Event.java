package unnamed;

/** A script event: the commands it runs when it fires. */
public class Event extends ObjectList {
}

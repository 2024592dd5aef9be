package unnamed;

/** What a command calls when it is done. */
public class ActionCallback {
}

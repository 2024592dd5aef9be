package unnamed;

/** What an ObjectCache keeps for one key. */
public class CacheEntry {
}

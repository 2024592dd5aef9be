/*
 * Static facade over a slot store made by the platform. Most of the static methods simply forward
 * to an abstract handler on the lazily created instance.
 */
package unnamed;

public abstract class SlotStore {
    private static SlotStore instance;

    public abstract void onCommit();
    public abstract void onSetSlot(int slot);
    public abstract boolean onCheckFlag();
    public abstract String onGetName();
    public abstract void onClearSlot(int slot);
    public abstract void onTick();
    public abstract void onFinish();

    public static SlotStore getInstance() {
        if (instance == null) {
            instance = Platform.getInstance().createSlotStore();
        }
        return instance;
    }

    public static void storeFlag(int key) {
        // Copies the store's current flag into ResourceManager.flags at key, so key must be within
        // that array's bounds.
        ResourceManager.getInstance().flags[key] = getInstance().onCheckFlag();
    }

    public static void flush() {
        getInstance().onCommit();
    }

    public static void storeName(int key) {
        // Follows the same pattern for the name, which is stored in ResourceManager.strings at
        // key.
        ResourceManager.getInstance().strings[key] = getInstance().onGetName();
    }

    public static void setSlot(int value) {
        getInstance().onSetSlot(value);
    }

    public static void clearSlot(int value) {
        getInstance().onClearSlot(value);
    }

    public static void tick() {
        getInstance().onTick();
    }

    public static void finish() {
        getInstance().onFinish();
    }
}

/*
 * Static facade over a flag and value store made by the platform. Each public static method
 * fetches the lazily created instance and forwards its arguments to the matching abstract handler.
 * getInstance is private, so these static methods are the only way into the store from outside the
 * class.
 */
package unnamed;

public abstract class FlagStore {
    private static FlagStore instance;

    private static FlagStore getInstance() {
        if (instance == null) {
            instance = Platform.getInstance().createFlagStore();
        }
        return instance;
    }

    public abstract void onSetText(int first, int second, String text);

    public abstract boolean onCheck(int flagId);
    public abstract boolean onCheckPair(int first, int second);
    public abstract void onSetValue(int first, int second);
    public abstract boolean onHasValue(int valueId);
    public abstract void onReset(int flagId);

    public static void setText(int first, int second, String text) {
        getInstance().onSetText(first, second, text);
    }

    /**
     * isUnlocked checks a single flag id through onCheck, while isSet checks a pair of ids through
     * onCheckPair.
     */
    public static boolean isUnlocked(int flagId) {
        return getInstance().onCheck(flagId);
    }

    public static boolean isSet(int first, int second) {
        return getInstance().onCheckPair(first, second);
    }

    public static void setValue(int first, int second) {
        getInstance().onSetValue(first, second);
    }

    public static boolean hasValue(int valueId) {
        return getInstance().onHasValue(valueId);
    }

    public static void resetValue(int flagId) {
        getInstance().onReset(flagId);
    }
}

/*
 * Parses a colon-separated list of comma-separated records into four parallel arrays held by one
 * lazily created shared instance. Each loadTable call replaces all four arrays, so readers such as
 * row lookups see only the most recent table.
 */
package unnamed;

public class DataTable {
    private static DataTable instance;
    public String[] names = null;
    public int[] firstValues = null;
    public int[] secondValues = null;
    public boolean[] flags = null;

    public static DataTable getInstance() {
        if (instance == null)
            instance = new DataTable();
        return instance;
    }

    /**
     * Every entry needs at least four comma fields, with the second and third parseable as ints,
     * or indexing or parseInt throws; ignoreHeader is not consulted. Example: "a,1,2,1:b,3,4,0"
     * gives names {a,b}, firstValues {1,3}, secondValues {2,4}, flags {true,false}.
     */
    public void loadTable(String data, boolean ignoreHeader) {
        String[] entries = data.split(":");
        int tableSize = entries.length;
        System.out.println("lenght:" + tableSize);
        this.names = new String[tableSize];
        this.firstValues = new int[tableSize];
        this.secondValues = new int[tableSize];
        this.flags = new boolean[tableSize];
        for (int i = 0; i < entries.length; i++) {
            String[] parts = entries[i].split(",");
            this.names[i] = parts[0];
            this.firstValues[i] = Integer.parseInt(parts[1]);
            this.secondValues[i] = Integer.parseInt(parts[2]);
            if ("1".equals(parts[3])) {
                this.flags[i] = true;
            } else {
                this.flags[i] = false;
            }
        }
    }
}

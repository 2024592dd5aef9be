package unnamed;

/**
 * Shares text through GameEventSink in one of two ways. One uses the platform's default setup. The
 * other sends a title and content from the ResourceManager string table, plus ten boolean options
 * and an int. execute looks up both strings before branching, so both indexes must be valid even
 * on the default path.
 */
public class UMengShareAction extends ActionBase {

    public byte flag = 0;
    public int intA;
    public int titleIndex;
    public int contentIndex;
    public String platform;
    public boolean useDefault = false;
    public boolean flagC = false;
    public boolean flagD = false;
    public boolean flagE = false;
    public boolean flagF = false;
    public boolean flagH = false;
    public boolean flagI = false;
    public boolean flagJ = false;
    public boolean flagK = false;
    public boolean flagL = false;
    public boolean flagG = false;
    @Override
    public void execute(ResourceManager rdm, EventContext context,
                        ActionCallback endCallback) {

        String content = ResourceManager.getInstance().strings[contentIndex];
        String title = ResourceManager.getInstance().strings[titleIndex];
        System.out.println("UMengShare: " + content + " " + title + " " + platform + " " + useDefault);
        // useDefault passes only the platform string, and the looked-up strings are used only for
        // the log line.
        if (useDefault) {
            GameEventSink.getInstance().onShareDefault(platform);
        } else {
            // content comes before title. The booleans go in the order E, F, G, H, I, J, L, K, D,
            // C, which matches neither the declaration order nor the read order. Reordering either
            // side changes which option each stored flag controls.
            GameEventSink.getInstance().onShare(platform, content, title,
                flagE, flagF, flagG, flagH, flagI, flagJ, flagL, flagK, flagD, flagC, intA);
        }

        endCallback.proceed();
    }

    @Override
    public void read(DataInput dI) {
        // Layout: a flag byte, then ten booleans C, D, E, F, H, I, J, K, L, G. Then come the int,
        // the title and content indexes, and the platform string, with useDefault last.
        flag = dI.readByte();
        flagC = dI.readBoolean();
        flagD = dI.readBoolean();
        flagE = dI.readBoolean();
        flagF = dI.readBoolean();
        flagH = dI.readBoolean();
        flagI = dI.readBoolean();
        flagJ = dI.readBoolean();
        flagK = dI.readBoolean();
        flagL = dI.readBoolean();
        flagG = dI.readBoolean();
        intA = dI.readInt();
        titleIndex = dI.readInt();
        contentIndex = dI.readInt();
        platform = dI.readString();
        useDefault = dI.readBoolean();
    }

}

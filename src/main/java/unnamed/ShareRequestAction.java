/*
 * Reads two strings, two ints, two more strings and a final int, in that order. On execute it
 * forwards all seven fields unchanged to ScoreReporter.onReport and then proceeds the callback.
 * The field order in read is the stream layout.
 */
package unnamed;

public class ShareRequestAction extends ActionBase {

    public String title;
    public String content;
    public int codeA;
    public int codeB;
    public String url;
    public String imageUrl;
    public int platform;

    @Override
    public void execute(ResourceManager rdm, EventContext context,
                        ActionCallback endCallback) {
        ScoreReporter.getInstance().onReport(title, content, codeA, codeB, url,
            imageUrl, platform);
        endCallback.proceed();
    }

    @Override
    public void read(DataInput dI) {
        title = dI.readString();
        content = dI.readString();
        codeA = dI.readInt();
        codeB = dI.readInt();
        url = dI.readString();
        imageUrl = dI.readString();
        platform = dI.readInt();
    }
}

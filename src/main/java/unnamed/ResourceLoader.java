package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/** Reads the game's files from the app's assets; "/db.bin" is the asset db.bin. */
public class ResourceLoader {

	public static InputStream open(String path) throws IOException {
		return GameCore.getInstance().activity.getAssets().open(path.substring(1));
	}

	/** The whole file, or null when it is missing. */
	public static byte[] readBytes(String path) {
		try {
			InputStream in = open(path);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			for (int n; (n = in.read(buf)) > 0;)
				out.write(buf, 0, n);
			in.close();
			return out.toByteArray();
		} catch (IOException e) {
			return null;
		}
	}
}

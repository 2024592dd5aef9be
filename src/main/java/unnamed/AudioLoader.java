/*
 * One lazily made instance holds a SoundPool of at most eight streams for MusicTrack sounds. It
 * also keeps a list of the looping SoundEffect players so that pause can reach them.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.media.SoundPool;

import java.io.IOException;
import java.util.Vector;

/** Loads the game's sounds from the assets and pauses the background tracks. */
public class AudioLoader {
	private static AudioLoader instance;
	private final SoundPool pool = new SoundPool.Builder().setMaxStreams(8).build();
	private final Vector tracks = new Vector();

	public static AudioLoader getInstance() {
		if (instance == null)
			instance = new AudioLoader();
		return instance;
	}

	/** A background track, streamed and looping. */
	public static Sound loadSound(String path) {
		SoundEffect track = new SoundEffect();
		try {
			// substring(1) drops the leading '/' of the game's path, because asset paths are
			// relative. A missing asset becomes a GameException.
			AssetFileDescriptor fd = GameCore.getInstance().activity.getAssets().openFd(
					path.substring(1));
			track.player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
			fd.close();
			track.player.setLooping(true);
			track.player.prepare();
		} catch (IOException e) {
			throw new GameException("missing sound " + path);
		}
		// Only tracks made here are registered, so pause never touches pool sounds.
		getInstance().tracks.addElement(track);
		return track;
	}

	/** A short sound. */
	public static Sound loadMusic(String path) {
		try {
			AssetFileDescriptor fd = GameCore.getInstance().activity.getAssets().openFd(
					path.substring(1));
			// The pool loads the sound from the descriptor at priority 1, and the returned sound
			// id goes into the track along with the pool.
			MusicTrack track = new MusicTrack(getInstance().pool, getInstance().pool.load(fd, 1));
			fd.close();
			return track;
		} catch (IOException e) {
			throw new GameException("missing sound " + path);
		}
	}

	/** Pauses every background track that plays. */
	public void pause() {
		for (int i = 0; i < tracks.size(); i++)
			((SoundEffect) tracks.elementAt(i)).pause();
	}
}

/*
 * Wraps a MediaPlayer, which start resumes when Sound.update takes this sound from the pending
 * queue.
 */
package unnamed;

import android.media.MediaPlayer;

/** A streamed, looping background track. */
public class SoundEffect extends Sound {
	final MediaPlayer player = new MediaPlayer();

	void start() {
		player.start();
	}

	public void pause() {
		// Pauses only while playing, so a player that is not playing is left untouched.
		if (player.isPlaying())
			player.pause();
	}

	public void release() {
		player.release();
	}
}

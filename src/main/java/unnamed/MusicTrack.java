package unnamed;

import android.media.SoundPool;

/** A short sound kept in memory and played on demand. */
public class MusicTrack extends Sound {
	final SoundPool pool;
	final int soundId;

	MusicTrack(SoundPool pool, int soundId) {
		this.pool = pool;
		this.soundId = soundId;
	}

	public void play() {
		pending.addElement(this);
	}

	void start() {
		pool.play(soundId, 1, 1, 0, 0, 1);
	}

	public void release() {
		pool.unload(soundId);
	}
}

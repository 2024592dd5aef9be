package unnamed;

import android.media.SoundPool;

/** A short sound kept in memory and played on demand. */
public class MusicTrack extends Sound {
	final SoundPool pool;
	final int soundId;
	/** The stream of its last play, 0 before it plays. */
	int streamId;

	MusicTrack(SoundPool pool, int soundId) {
		this.pool = pool;
		this.soundId = soundId;
	}

	public void play() {
		pending.addElement(this);
	}

	void start() {
		streamId = pool.play(soundId, 1, 1, 0, 0, 1);
	}

	public void stop() {
		pool.stop(streamId);
	}

	public void setVolume(float volume) {
		pool.setVolume(streamId, volume, volume);
	}

	/** 1 is its own pitch. */
	public void setPitch(float pitch) {
		pool.setRate(streamId, pitch);
	}

	public void release() {
		pool.unload(soundId);
	}
}

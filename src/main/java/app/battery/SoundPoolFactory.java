/*
 * Builds a new SoundPool for short notification-event sounds, with at most three streams at once.
 * Each get call creates a separate pool. SingletonHolder shares one factory instance, not one
 * pool.
 */
package app.battery;

import android.media.AudioAttributes;
import android.media.SoundPool;

import javax.inject.Provider;

public final class SoundPoolFactory implements Provider {
    public static final class SingletonHolder {
        public static final SoundPoolFactory instance = new SoundPoolFactory();
    }

    @Override // javax.inject.Provider
    public Object get() {
        // Short sonification sounds whose audibility is enforced
        AudioAttributes build = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION_EVENT).setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).setFlags(AudioAttributes.FLAG_AUDIBILITY_ENFORCED).build();
        // Once three streams are playing, a further play stops a lower-priority stream, or is
        // dropped.
        SoundPool.Builder maxStreams = new SoundPool.Builder().setMaxStreams(3);
        SoundPool build2 = maxStreams.setAudioAttributes(build).build();
        return build2;
    }
}

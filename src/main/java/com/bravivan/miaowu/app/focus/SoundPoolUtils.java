/*
 * Plays the ring and looping white-noise sounds through one SoundPool, built in the static
 * initializer. Each sound is loaded on its first request, and the sample ID returned by load is
 * recorded. onLoadComplete matches the finished sample against those IDs, caches it in soundIDs
 * under its index and plays it. Later requests play straight from the cache. Index 0 is the ring,
 * and for white noise index 0 means silence.
 */
package com.bravivan.miaowu.app.focus;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;

import com.bravivan.miaowu.R;

import java.util.Arrays;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public final class SoundPoolUtils {
    private static SoundPool soundPool;
    /**
     * Raw resource IDs by index: 0 is the ring, 1 to 4 are white noise.
     */
    private static final ArrayList<Integer> sounds;
    private static Integer ringSoundID;
    private static Integer whiteNoiseIndex;
    private static Integer whiteNoiseStreamID;
    private static Integer whiteNoiseSoundID;
    public static final SoundPoolUtils INSTANCE = new SoundPoolUtils();
    /**
     * Maps an index in sounds to its loaded sample ID. Entries are added only in onLoadComplete.
     */
    private static final Map<Integer, Integer> soundIDs;

    public void playRing(Context context) {
        Integer soundID = soundIDs.get(0);
        if (soundID != null) {
            SoundPool pool = soundPool;
            if (pool != null) {
                pool.play(soundID, 1.0F, 1.0F, 1, 0, 1.0F);
            }
        } else {
            SoundPool pool = soundPool;
            // The first ring only starts loading; onLoadComplete plays it once the load finishes.
            ringSoundID = pool != null ? pool.load(context, ((Number)sounds.get(0)).intValue(), 1) : null;
        }
    }

    public void playWhiteNoise(Context context, int index) {
        // Asking for the index already selected does nothing. Switching first stops the current
        // stream.
        if (whiteNoiseIndex == null || whiteNoiseIndex != index) {
            if (whiteNoiseStreamID != null) {
                SoundPool pool = soundPool;
                if (pool != null) {
                    pool.stop(whiteNoiseStreamID);
                }
            }

            // Index 0 only stops the current stream and records 0 as selected.
            if (index != 0) {
                Integer soundID = soundIDs.get(index);
                if (soundID != null) {
                    SoundPool pool = soundPool;
                    // Loop -1 repeats until stopped. The stream ID is kept so the next switch can
                    // stop it.
                    whiteNoiseStreamID = pool != null ? pool.play(soundID, 1.0F, 1.0F, 1, -1, 1.0F) : null;
                } else {
                    SoundPool pool = soundPool;
                    // An index beyond 4 throws IndexOutOfBoundsException from sounds.get.
                    whiteNoiseSoundID = pool != null ? pool.load(context, ((Number)sounds.get(index)).intValue(), 1) : null;
                }
            }

            // Set before the load completes, because onLoadComplete caches the sample under this
            // index. Example: choosing 2 starts a load, and on completion the sample is cached
            // under 2 and looped.
            whiteNoiseIndex = index;
        }
    }

    public void stopWhiteNoise() {
        // With the index cleared, a load that finishes later is neither cached nor played, and the
        // next playWhiteNoise restarts even the same index.
        whiteNoiseIndex = null;
        if (whiteNoiseStreamID != null) {
            SoundPool pool = soundPool;
            if (pool != null) {
                pool.stop(whiteNoiseStreamID);
            }
        }

    }

    private SoundPoolUtils() {
    }

    static {
        Integer[] resources = new Integer[]{R.raw.ring_meow, R.raw.white_noise_1, R.raw.white_noise_2, R.raw.white_noise_3, R.raw.white_noise_4};
        sounds = new ArrayList<>(Arrays.asList(resources));
        soundIDs = new LinkedHashMap<>();
        SoundPool.Builder builder = new SoundPool.Builder();
        // Allows at most seven sounds to play at once.
        builder.setMaxStreams(7);
        AudioAttributes.Builder attributes = new AudioAttributes.Builder();
        attributes.setLegacyStreamType(3);

        builder.setAudioAttributes(attributes.build());
        SoundPool pool = builder.build();
        // Every finished load goes through onLoadComplete.
        pool.setOnLoadCompleteListener((loadedPool, sampleId, status) -> onLoadComplete(loadedPool, sampleId, status));
        soundPool = pool;
    }

    // Plays a sound once it has finished loading and remembers its sound ID
    private static void onLoadComplete(SoundPool pool, int sampleId, int status) {
        Integer ringSoundID = SoundPoolUtils.ringSoundID;
        // The ring ID is checked first; a sample matching neither ID is ignored.
        if (ringSoundID == null || sampleId != ringSoundID.intValue()) {
            Integer whiteNoiseSoundID = SoundPoolUtils.whiteNoiseSoundID;
            if (whiteNoiseSoundID != null && sampleId == whiteNoiseSoundID.intValue()) {
                Integer whiteNoiseIndex = SoundPoolUtils.whiteNoiseIndex;
                if (whiteNoiseIndex != null) {
                    soundIDs.put(whiteNoiseIndex.intValue(), sampleId);
                    whiteNoiseStreamID = pool == null ? null : Integer.valueOf(pool.play(sampleId, 1.0F, 1.0F, 1, -1, 1.0F));
                }
            }
        } else {
            soundIDs.put(0, sampleId);
            if (pool != null) {
                // Loop 0 plays the ring once.
                pool.play(sampleId, 1.0F, 1.0F, 1, 0, 1.0F);
            }
        }
    }
}

/*
 * Streams audio from a URL to a sound line on a background thread, through the shared instance
 * from getInstance. play stops the old track, stores the volume and starts a thread that runs
 * stream. stream copies 4096-byte chunks until the input ends. stop only clears playback, and each
 * thread keeps copying only while playback still holds it, so stop or a newer play ends the old
 * thread after its current chunk.
 */
package com.example.eventmusic;

import java.io.BufferedInputStream;
import java.net.URL;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.FloatControl;
import javax.sound.sampled.SourceDataLine;

public class MusicPlayer {

    private static final MusicPlayer INSTANCE = new MusicPlayer();

    private volatile float currentVolume = 0.5f;
    private volatile Thread playback;
    private volatile SourceDataLine line;

    public static MusicPlayer getInstance() {
        return INSTANCE;
    }

    public void play(String url, float volume) {
        stop();
        currentVolume = volume;
        playback = new Thread(() -> stream(url));
        playback.start();
    }

    public void stop() {
        playback = null;
    }

    public void setVolume(float volume) {
        currentVolume = volume;
        if (line != null) {
            FloatControl gain = (FloatControl) line.getControl(FloatControl.Type.MASTER_GAIN);
            // Converts a linear volume to decibels: 0.5 gives about -6.02 dB and 1 gives 0 dB. A
            // volume of 0 gives negative infinity, which Math.max raises to the control's minimum.
            gain.setValue(Math.max(gain.getMinimum(), 20 * (float) Math.log10(volume)));
        }
    }

    public float getCurrentVolume() {
        return currentVolume;
    }

    private void stream(String url) {
        try (AudioInputStream in = AudioSystem.getAudioInputStream(new BufferedInputStream(new URL(url).openStream()));
             SourceDataLine out = AudioSystem.getSourceDataLine(in.getFormat())) {
            out.open(in.getFormat());
            // Set before setVolume so the stored volume reaches this line and not an earlier one.
            line = out;
            setVolume(currentVolume);
            out.start();
            byte[] buffer = new byte[4096];
            int read;
            while (playback == Thread.currentThread() && (read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
            // A stopped thread skips drain, which would otherwise block until the buffered audio
            // has played out.
            if (playback == Thread.currentThread()) {
                out.drain();
            }
        } catch (Exception e) {
            EventMusicMod.LOGGER.error("Cannot play {}", url, e);
        }
    }
}

/*
 * Groups playback state for one item: massageNumber, its index in the main array, an int seek
 * position, a time string, a MediaPlayer and a Uri.
 */
package com.valtato.app.Model;

import android.media.MediaPlayer;
import android.net.Uri;

public class VoiceContentModel {
    String massageNumber;
    /**
     * The player is held by reference, so calls made through getMediaPlayer act on the same player
     * the caller passed in.
     */
    MediaPlayer mediaPlayer;
    Uri URI;
    /**
     * SeekPosition and TimePosition are kept separately; neither is derived from the other here.
     */
    int PositionOfMainArray,SeekPosition;
    String TimePosition;

    /**
     * The constructor leaves URI unset, so getURI returns null until setURI is called.
     */
    public VoiceContentModel(String massageNumber, int positionOfMainArray, int seekPosition, String timePosition, MediaPlayer mediaPlayer) {
        PositionOfMainArray = positionOfMainArray;
        this.massageNumber = massageNumber;
        SeekPosition = seekPosition;
        TimePosition = timePosition;
        this.mediaPlayer = mediaPlayer;
    }

    public String getMassageNumber() {
        return massageNumber;
    }

    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    public int getPositionOfMainArray() {
        return PositionOfMainArray;
    }

    public int getSeekPosition() {
        return SeekPosition;
    }

    public String getTimePosition() {
        return TimePosition;
    }

    public Uri getURI() {
        return URI;
    }

    public void setMassageNumber(String massageNumber) {
        this.massageNumber = massageNumber;
    }

    public void setMediaPlayer(MediaPlayer mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
    }

    public void setPositionOfMainArray(int positionOfMainArray) {
        PositionOfMainArray = positionOfMainArray;
    }

    public void setSeekPosition(int seekPosition) {
        SeekPosition = seekPosition;
    }

    public void setTimePosition(String timePosition) {
        TimePosition = timePosition;
    }

    public void setURI(Uri URI) {
        this.URI = URI;
    }
}

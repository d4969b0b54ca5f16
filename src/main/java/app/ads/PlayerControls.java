/*
 * Interface for a media player. It exposes state, position, duration and buffer queries, ad source
 * and metadata access, and setters for volume, mute, looping, start and end time, repeat, autoplay
 * and source, plus seek, timeout and pause.
 */
package app.ads;

import com.google.android.gms.internal.ads.f90;

import org.json.JSONObject;

public interface PlayerControls {
  boolean isPlaying();
  int getState();
  int getIndex();

  long getCurrentPosition();
  long getDuration();
  long getBufferedPosition();

  f90 getAdSource();
  JSONObject getMetadata();


  void setVolume(final int volume);
  void setMuted(final boolean mute);
  void setLooping(final boolean loop);

  void setStartTime(final long time);
  void setEndTime(final long time);

  void setRepeatMode(final int repeat);
  void setAutoPlay(final boolean autoPlay);
  void setSource(final String url, final String mime, final boolean useragent);

  void seekTo(final int time);
  void setTimeout(final long time);

  void pause();
}

/*
 * Robolectric shadow standing in for MediaMetadataRetriever. setDataSource stores a local file
 * path, and each extractMetadata call runs ffprobe on that path for one entry, then turns the
 * printed text into the string Android returns. The path is the only state kept, so setDataSource
 * must come before extractMetadata; release has nothing to free.
 */
package com.belvadex.render;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Plays the device's media framework for MediaMetadataRetriever under Robolectric: answers duration,
 * rotation and video size of a file with Debian's ffprobe, as Android reads them (milliseconds,
 * clockwise degrees, "0" when a video has no rotation).
 */
@Implements(MediaMetadataRetriever.class)
public class FfprobeMetadataRetrieverShadow {
  private String path;

  @Implementation
  protected void setDataSource(String path) {
    if (path == null) {
      throw new IllegalArgumentException("null path");
    }
    this.path = path.startsWith("file:") ? Uri.parse(path).getPath() : path;
  }

  @Implementation
  protected void setDataSource(Context context, Uri uri) {
    // Only the URI's path is kept, which suits file URIs; the context is not used.
    this.path = uri.getPath();
  }

  @Implementation
  protected String extractMetadata(int keyCode) {
    switch (keyCode) {
      case MediaMetadataRetriever.METADATA_KEY_DURATION: {
        String seconds = probe("format=duration");
        // ffprobe prints seconds as a decimal, e.g. 1.033 becomes "1033" ms after rounding; an
        // empty answer gives null.
        return seconds.isEmpty() ? null : String.valueOf(Math.round(Double.parseDouble(seconds) * 1000));
      }
      case MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION: {
        String tag = probe("stream_tags=rotate");
        if (!tag.isEmpty()) {
          // A rotate tag, when present, is returned exactly as ffprobe prints it.
          return tag;
        }
        String side = probe("stream_side_data=rotation");
        int degrees = side.isEmpty() ? 0 : (int) Math.round(Double.parseDouble(side));
        // Side-data rotation is negated and folded into 0..359, e.g. 90 gives 270 and -90 gives
        // 90; no side data gives 0.
        return String.valueOf(((-degrees) % 360 + 360) % 360);
      }
      case MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH:
        return emptyToNull(probe("stream=width"));
      case MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT:
        return emptyToNull(probe("stream=height"));
      default:
        return null;
    }
  }

  /**
   * Nothing to free, because each probe's process has already finished before extractMetadata
   * returns.
   */
  @Implementation
  protected void release() {
  }

  private static String emptyToNull(String s) {
    return s.isEmpty() ? null : s;
  }

  /** First value ffprobe prints for the entry in the first video stream (or the format). */
  private String probe(String entry) {
    try {
      // -v error drops non-error output, v:0 limits the query to the first video stream, and
      // nw=1:nk=1 prints bare values without section wrappers or key names; stderr is merged so
      // one read drains both streams.
      Process process = new ProcessBuilder("ffprobe", "-v", "error", "-select_streams", "v:0",
          "-show_entries", entry, "-of", "default=nw=1:nk=1", path).redirectErrorStream(true).start();
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      try (InputStream in = process.getInputStream()) {
        in.transferTo(out);
      }
      // A non-zero exit, e.g. for an unreadable file, gives "", which every caller treats as no
      // value.
      if (process.waitFor() != 0) {
        return "";
      }
      String text = out.toString().trim();
      // Only the first printed line is kept when several values come back.
      return text.isEmpty() ? "" : text.split("\\R")[0].trim();
    } catch (IOException e) {
      return "";
    } catch (InterruptedException e) {
      // The interrupt flag is restored so code further up can still see the interruption.
      Thread.currentThread().interrupt();
      return "";
    }
  }
}

package video.loop.core;

import d.g.a.FfmpegCommand;
import java.io.File;
import java.util.Locale;

/**
 * Writes a video made of the input played the given number of times back to back, through the
 * ffmpeg command runner (streams copied, not re-encoded).
 */
public class VideoLooper extends FfmpegCommand {
  private final File output;
  private final File input;
  private final int times;

  /**
   * times must be at least 1. A value of 0 gives -stream_loop -1, which ffmpeg takes as endless
   * looping.
   */
  public VideoLooper(File output, File input, int times) {
    this.output = output;
    this.input = input;
    this.times = times;
  }

  /** Runs the loop; returns when the output is written, and throws when ffmpeg fails. */
  public void process() {
    execute();
  }

  @Override
  public String getArguments() {
    // -stream_loop counts extra plays, so times 3 passes 2. -y overwrites an existing output. The
    // quotes keep paths with spaces whole. Locale.ENGLISH keeps the digits ASCII.
    return String.format(Locale.ENGLISH, "-y -stream_loop %1$d -i \"%2$s\" -c copy \"%3$s\"",
        times - 1, input.getAbsolutePath(), output.getAbsolutePath());
  }
}

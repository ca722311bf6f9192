/*
 * Stand-in for the ffmpeg wrapper library (obfuscated package d.g.a): reads a video's width and
 * height with Debian's ffprobe.
 */
package d.g.a;

import java.io.File;
import java.util.Arrays;

public final class VideoProbe {
  private VideoProbe() {
  }

  /** Width and height of the first video stream of the file. */
  public static VideoSize read(File video) {
    String out = FfmpegCommand.run(Arrays.asList(FfmpegCommand.FFPROBE, "-v", "error", "-select_streams", "v:0",
        "-show_entries", "stream=width,height", "-of", "csv=p=0:s=x", video.getAbsolutePath())).trim();
    String[] size = out.split("\\R")[0].split("x");
    if (size.length < 2) {
      throw new RuntimeException("No video stream in " + video);
    }
    return new VideoSize(Integer.parseInt(size[0].trim()), Integer.parseInt(size[1].trim()));
  }
}

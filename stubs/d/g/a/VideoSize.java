/*
 * Stand-in for the ffmpeg wrapper library (obfuscated package d.g.a): a video's size as read by VideoProbe.
 */
package d.g.a;

public class VideoSize {
  /** Width in pixels. */
  public final int width;
  /** Height in pixels. */
  public final int height;

  public VideoSize(int width, int height) {
    this.width = width;
    this.height = height;
  }
}

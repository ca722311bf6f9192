/*
 * Stand-in for the ffmpeg wrapper library (obfuscated package d.g.a): a video's size as read by e_2.
 */
package d.g.a;

public class c_2 {
  /** Width in pixels. */
  public final int a;
  /** Height in pixels. */
  public final int b;

  public c_2(int width, int height) {
    this.a = width;
    this.b = height;
  }
}

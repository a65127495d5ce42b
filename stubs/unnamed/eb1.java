// Stand-in: an image the R8-merged bi0.a draws: it hands out the real ImageBitmap.
package unnamed;

public interface eb1 extends Wrapper {
}

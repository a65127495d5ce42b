// Stand-in: the receiver scope of a collected item list's content; nothing of it is read.
package unnamed;

public interface hl {
}

// Stand-in: the target a collected item list (fq) is shown on; nothing of it is read.
package unnamed;

public interface eq {
}

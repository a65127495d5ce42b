// Stand-in: Function1 under a readable name.
package unnamed;

public interface Callback extends qa0 {
}

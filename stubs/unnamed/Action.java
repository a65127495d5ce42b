// Stand-in: Function0 under a readable name.
package unnamed;

public interface Action extends oa0 {
}

// Stand-in: Function0, a node factory, under a readable name.
package unnamed;

public interface NodeFactory extends xn {
}

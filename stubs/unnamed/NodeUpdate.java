// Stand-in: Function2, a node setter, under a readable name.
package unnamed;

public interface NodeUpdate extends c9 {
}

// Stand-in: Function2 under a readable name.
package unnamed;

public interface Block extends eb0 {
}

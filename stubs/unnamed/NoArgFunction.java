// Stand-in: Function0 under a readable name.
package unnamed;

public interface NoArgFunction extends Action {
}

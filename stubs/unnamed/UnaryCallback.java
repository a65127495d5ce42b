// Stand-in: Function1 under a readable name.
package unnamed;

public interface UnaryCallback extends SingleArgFunction {
}

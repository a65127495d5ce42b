// Stand-in: Function0, a node factory (ComposeUiNode.Constructor), under its minified name.
package unnamed;

public interface xn extends kotlin.jvm.functions.Function0<Object> {
}

// Stand-in: Function2 under the minified name of Compose's node setters (ComposeUiNode.Set*).
package unnamed;

public interface c9 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}

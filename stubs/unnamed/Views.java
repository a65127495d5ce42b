// Stand-in helper: real objects handed out under the interface names the minified code declares (see Bridge).
package unnamed;

import java.lang.invoke.MethodHandle;

final class Views {
    private static final MethodHandle SETTER = Bridge.view(NodeSetter.class);
    private static final MethodHandle LOCAL = Bridge.view(ResourcesKey.class);
    private static final MethodHandle ARRANGEMENT = Bridge.view(VerticalArrangement.class);
    private static final MethodHandle EASING = Bridge.view(hs.class);
    private static final MethodHandle VERTICAL = Bridge.view(be.class);
    private static final MethodHandle HORIZONTAL = Bridge.view(ae.class);
    private static final MethodHandle CONVERTER = Bridge.view(c12.class);
    private static final MethodHandle SHAPE = Bridge.view(RoundedShape.class);
    private static final MethodHandle CONTENT = Bridge.view(ComposableContent.class);

    private Views() {
    }

    static NodeSetter setter(Object value) {
        try {
            return (NodeSetter) SETTER.invokeExact(value);
        } catch (Throwable t) {
            throw Bridge.fail(t);
        }
    }

    static ResourcesKey local(Object value) {
        try {
            return (ResourcesKey) LOCAL.invokeExact(value);
        } catch (Throwable t) {
            throw Bridge.fail(t);
        }
    }

    static hs easing(Object value) {
        try {
            return (hs) EASING.invokeExact(value);
        } catch (Throwable t) {
            throw Bridge.fail(t);
        }
    }

    static be vertical(Object value) {
        try {
            return (be) VERTICAL.invokeExact(value);
        } catch (Throwable t) {
            throw Bridge.fail(t);
        }
    }

    static ae horizontal(Object value) {
        try {
            return (ae) HORIZONTAL.invokeExact(value);
        } catch (Throwable t) {
            throw Bridge.fail(t);
        }
    }

    static c12 converter(Object value) {
        try {
            return (c12) CONVERTER.invokeExact(value);
        } catch (Throwable t) {
            throw Bridge.fail(t);
        }
    }

    static RoundedShape shape(Object value) {
        try {
            return (RoundedShape) SHAPE.invokeExact(value);
        } catch (Throwable t) {
            throw Bridge.fail(t);
        }
    }

    static ComposableContent content(Object value) {
        try {
            return (ComposableContent) CONTENT.invokeExact(value);
        } catch (Throwable t) {
            throw Bridge.fail(t);
        }
    }

    static VerticalArrangement arrangement(Object value) {
        try {
            return (VerticalArrangement) ARRANGEMENT.invokeExact(value);
        } catch (Throwable t) {
            throw Bridge.fail(t);
        }
    }
}

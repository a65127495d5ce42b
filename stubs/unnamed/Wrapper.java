// Stand-in helper: a stand-in object that holds a real library object, handed on by Bridge.real.
package unnamed;

public interface Wrapper {
    Object real();
}

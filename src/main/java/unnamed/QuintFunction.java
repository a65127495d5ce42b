/*
 * Function type that takes five arguments and returns one object.
 */
package unnamed;

public interface QuintFunction extends FunctionType {

    Object transform(Object value, Object value1, Object value2, Object value3, Object value4);

}

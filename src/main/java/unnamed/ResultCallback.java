/*
 * A context element that receives a ResultValue through onResult.
 */
package unnamed;

public interface ResultCallback extends ContextElement {

    void onResult(ResultValue result);

}

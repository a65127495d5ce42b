// Stand-in: kotlin.Pair under the minified name of a filter option (first the stream key, second its label).
package unnamed;

public class v41 extends ValuePair {
    public v41(Object first, Object second) {
        super(first, second);
    }
}

// Stand-in: kotlin.collections.builders.ListBuilder (internal there): a list that is built with add.
package unnamed;

import java.util.ArrayList;

/**
 * Never turns read-only, unlike ListBuilder after build.
 */
public class gr0 extends ArrayList<Object> {
}

// Stand-in: a remembered collector of composable items (the list a builder fills, a(...) shows them in order).
package unnamed;

import androidx.compose.runtime.Composer;

import java.util.ArrayList;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public class fq {
    public final ArrayList<Object> a = new ArrayList<>();

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void a(eq target, Composer composer, int changed) {
        for (Object item : a) {
            if (item instanceof Function3) {
                ((Function3) item).invoke(target, composer, 0);
            } else {
                ((Function2) item).invoke(composer, 0);
            }
        }
    }
}

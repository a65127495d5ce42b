// Stand-in: androidx.activity.ComponentActivity under a readable name.
package unnamed;

public class BaseActivity extends androidx.activity.ComponentActivity {
}

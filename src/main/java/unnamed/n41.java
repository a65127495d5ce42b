package unnamed;

/**
 * Equality and hash depend only on the wrapped Class, so two instances for the same class are
 * interchangeable.
 */
public final class n41 implements uj {

    public final Class a;

    public n41(Class type) {
        this.a = type;
    }

    @Override
    public final Class a() {
        return this.a;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof n41) {
            Class other = ((n41) obj).a;
            if (this.a.equals(other)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return a.hashCode();
    }

    @Override
    public final String toString() {
        return a.toString() + " (Kotlin reflection is not available)";
    }
}

/*
 * Wraps a Java Class so that a() hands it back, with equals and hashCode taken from that class
 * alone and toString adding a note that Kotlin reflection is not available.
 */
package unnamed;

/**
 * Equality and hash depend only on the wrapped Class, so two instances for the same class are
 * interchangeable.
 */
public final class ClassReference implements uj {

    public final Class jClass;

    public ClassReference(Class type) {
        this.jClass = type;
    }

    @Override
    public final Class a() {
        return this.jClass;
    }

    @Override
    public final boolean equals(Object obj) {
        // A null or any other type fails this check, so equals returns false rather than throwing.
        if (obj instanceof ClassReference) {
            Class other = ((ClassReference) obj).jClass;
            if (this.jClass.equals(other)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return jClass.hashCode();
    }

    @Override
    public final String toString() {
        return jClass.toString() + " (Kotlin reflection is not available)";
    }
}

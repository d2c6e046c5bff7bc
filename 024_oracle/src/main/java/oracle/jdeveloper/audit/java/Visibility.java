package oracle.jdeveloper.audit.java;

import java.lang.reflect.Modifier;

/**
 * The access levels a Java audit rule can be limited to, from public (only public members) to
 * private (every member).
 */
public final class Visibility {
    public static final Visibility PUBLIC = new Visibility("public", 3);
    public static final Visibility PROTECTED = new Visibility("protected", 2);
    public static final Visibility PACKAGE = new Visibility("package", 1);
    public static final Visibility PRIVATE = new Visibility("private", 0);

    private final String name;
    private final int level;

    private Visibility(String name, int level) {
        this.name = name;
        this.level = level;
    }

    /** The visibility of java.lang.reflect.Modifier bits. */
    public static Visibility fromModifiers(int modifiers) {
        if (Modifier.isPublic(modifiers))
            return PUBLIC;
        if (Modifier.isProtected(modifiers))
            return PROTECTED;
        if (Modifier.isPrivate(modifiers))
            return PRIVATE;
        return PACKAGE;
    }

    /** Whether a member of this visibility is at least as visible as other. */
    public boolean includes(Visibility other) {
        return level >= other.level;
    }

    public String toString() {
        return name;
    }
}

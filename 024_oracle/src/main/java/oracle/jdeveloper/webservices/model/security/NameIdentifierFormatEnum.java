/*
 * Implements a fixed set of string-valued constants as single shared instances. Each constructor
 * call registers its instance in a static map keyed by its string. fromValue and fromString look
 * values up in that map.
 */
package oracle.jdeveloper.webservices.model.security;

import java.util.HashMap;
import java.util.Map;

public class NameIdentifierFormatEnum {
    /**
     * This initializer comes before the constant fields, so the map already exists when their
     * constructors run during class initialization.
     */
    private final static Map valueMap = new HashMap();
    private final String value;

    protected NameIdentifierFormatEnum(String v) {
        value = v;
        // If a string is registered twice, the later instance replaces the earlier one in the map.
        this.valueMap.put(v, this);
    }

    public String toString() {
        return value;
    }

    public String getValue() {
        return value;
    }

    /**
     * Equality and hashing stay identity-based and final, which works because each value string
     * maps to one shared instance.
     */
    public final int hashCode() {
        return super.hashCode();
    }

    public final boolean equals(Object o) {
        return super.equals(o);
    }

    /**
     * Any string not registered, including null, makes this throw IllegalArgumentException instead
     * of returning null.
     */
    public static NameIdentifierFormatEnum fromValue(String value) {
        NameIdentifierFormatEnum obj = (NameIdentifierFormatEnum) valueMap.get(value);
        if (obj == null) {
            throw new IllegalArgumentException();
        }
        return obj;
    }

    public static NameIdentifierFormatEnum fromString(String str) {
        return fromValue(str);
    }

    public final static String _UNSPECIFIED = "UNSPECIFIED";
    public final static NameIdentifierFormatEnum UNSPECIFIED = new NameIdentifierFormatEnum(_UNSPECIFIED);

    public final static String _EMAIL = "EMAIL";
    public final static NameIdentifierFormatEnum EMAIL = new NameIdentifierFormatEnum(_EMAIL);

    public final static String _X_509_SUBJECT_NAME = "X509-SUBJECT-NAME";
    public final static NameIdentifierFormatEnum X_509_SUBJECT_NAME = new NameIdentifierFormatEnum(_X_509_SUBJECT_NAME);

    public final static String _WINDOWS_DOMAIN_NAME = "WINDOWS-DOMAIN-NAME";
    public final static NameIdentifierFormatEnum WINDOWS_DOMAIN_NAME = new NameIdentifierFormatEnum(_WINDOWS_DOMAIN_NAME);

}

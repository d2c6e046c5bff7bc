package oracle.jdevimpl.webapp.faces.backingfile.introspection;

/**
 * Design time introspection utilities operating on JavaClass models.
 */
public final class JotClassIntrospectionUtils extends DesigntimeIntrospectionUtils {

    /**
     * Package-private constructor, so only this package can create instances.
     */
    JotClassIntrospectionUtils() {
    }

}

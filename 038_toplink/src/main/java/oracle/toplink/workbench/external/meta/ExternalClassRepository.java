package oracle.toplink.workbench.external.meta;

/**
 * The types that can be described from a classpath: each is found by its
 * Java name ("java.lang.String", "int", "[Ljava.lang.String;").
 */
public interface ExternalClassRepository {

    /**
     * The type of the given name. The type is returned even when its class is
     * not on the classpath; asking it for its class then fails.
     */
    ExternalType getExternalType(String typeName);
}

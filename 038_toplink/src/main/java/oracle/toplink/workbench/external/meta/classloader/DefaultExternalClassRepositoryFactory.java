/*
 * Provides one shared factory that turns a classpath, given as an array of files, into a new
 * DefaultExternalClassRepository. Each call builds a separate repository.
 */
package oracle.toplink.workbench.external.meta.classloader;

import java.io.File;

import oracle.toplink.workbench.external.meta.ExternalClassRepository;
import oracle.toplink.workbench.external.meta.ExternalClassRepositoryFactory;

public final class DefaultExternalClassRepositoryFactory
    implements ExternalClassRepositoryFactory
{
    // singleton
    private static ExternalClassRepositoryFactory INSTANCE;

    /**
     * return the singleton
     */
    public static ExternalClassRepositoryFactory instance() {
        // The instance is created on the first call and kept in the static field, so every later
        // call returns that same object.
        if (INSTANCE == null) {
            INSTANCE = new DefaultExternalClassRepositoryFactory();
        }
        return INSTANCE;
    }


    // ********** constructors **********

    /**
     * prevent instantiation
     */
    private DefaultExternalClassRepositoryFactory() {
        super();
    }


    // ********** ExternalClassRepositoryFactory implementation **********

    public ExternalClassRepository buildExternalClassRepository(File[] classpath) {
        return new DefaultExternalClassRepository(classpath);
    }

}

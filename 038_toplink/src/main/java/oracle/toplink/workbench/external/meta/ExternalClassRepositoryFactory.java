package oracle.toplink.workbench.external.meta;

import java.io.File;

/**
 * a factory for external class repositories
 */
public interface ExternalClassRepositoryFactory {

    /**
     * build a single external class repository that uses
     * the specified classpath
     */
    ExternalClassRepository buildExternalClassRepository(File[] classpath);

}

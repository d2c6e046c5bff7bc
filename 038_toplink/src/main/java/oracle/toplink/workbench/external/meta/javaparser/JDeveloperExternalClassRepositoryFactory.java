package oracle.toplink.workbench.external.meta.javaparser;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.toplink.workbench.external.meta.ExternalClassRepository;
import oracle.toplink.workbench.external.meta.ExternalClassRepositoryFactory;
import oracle.toplink.workbench.external.meta.classloader.DefaultExternalClassRepositoryFactory;

/**
 * Builds the external class repository of an IDE project: the classes of its
 * sources and those on its run class path (its output directory, additional
 * class path and libraries), as its Java manager sees them.
 */
public class JDeveloperExternalClassRepositoryFactory
    implements ExternalClassRepositoryFactory
{
    private final JavaManager javaManager;

    public JDeveloperExternalClassRepositoryFactory(JavaManager javaManager) {
        super();
        this.javaManager = javaManager;
    }

    /**
     * The classes of the project's sources, then those of its run class path
     * and of the given class path (when there is one).
     */
    public ExternalClassRepository buildExternalClassRepository(File[] classpath) {
        return new JDeveloperExternalClassRepository(this.javaManager,
            DefaultExternalClassRepositoryFactory.instance().buildExternalClassRepository(this.projectClasspath(classpath)));
    }

    private File[] projectClasspath(File[] classpath) {
        URL[] urls = PathsConfiguration.getInstance(this.javaManager.getProject()).getRunClassPath().asArray();
        List files = new ArrayList();
        for (int i = 0; i < urls.length; i++) {
            String path = URLFileSystem.getPlatformPathName(urls[i]);
            if (path != null) {
                files.add(new File(path));
            }
        }
        if (classpath != null) {
            files.addAll(java.util.Arrays.asList(classpath));
        }
        return (File[]) files.toArray(new File[files.size()]);
    }
}

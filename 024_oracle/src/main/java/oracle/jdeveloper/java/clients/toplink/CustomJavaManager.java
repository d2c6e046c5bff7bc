package oracle.jdeveloper.java.clients.toplink;

import oracle.ide.model.Project;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.java.provider.ProjectFileProvider;

/**
 * An encapsulation of a project's static model.
 */
public class CustomJavaManager extends JavaManager {
    /**
     * The project goes to JavaManager unchanged. getProjectSourceClass depends on whatever
     * provider ends up in _fileProvider.
     */
    public CustomJavaManager(Project project) {
        super(project);
    }

    /**
     * Return the project source class for the given qualified name.
     *
     * @param fqClassName The source qualified name.
     * @return The source class for the qualified name, or null if the file provider
     *         is not a project file provider.
     */
    public SourceClass getProjectSourceClass(String fqClassName) {
        // Only a ProjectFileProvider offers project source classes. With any other provider,
        // callers get null.
        if (_fileProvider instanceof ProjectFileProvider) {
            ProjectFileProvider projectProvider = (ProjectFileProvider)_fileProvider;
            return projectProvider.getProjectSourceClass(fqClassName);
        }

        return null;
    }

}

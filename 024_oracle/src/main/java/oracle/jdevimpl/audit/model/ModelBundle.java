/*
 * Supplies the default display strings for the package, project, workspace and root model types,
 * looked up by key through ListResourceBundle.
 */
package oracle.jdevimpl.audit.model;

import java.util.ListResourceBundle;

/**
 * Provides access to audit model type resource strings.
 */
public class ModelBundle extends ListResourceBundle {
    public Object[][] getContents() {
        return contents;
    }

    /**
     * Each row is a key and its text; PackageModelType reads "package.label" and "package.summary"
     * from here.
     */
    static final Object[][] contents = {
        /* resource for PackageModelType.java */
        { "package.summary", "Java package" },
        { "package.label", "Package" },
        { "project.summary", "JDeveloper project file" },
        { "workspace.summary", "JDeveloper workspace file" },
        { "workspace.label", "Workspace" },
        { "project.label", "Project" },
        { "root.summary", "JDeveloper applications root" },
    };
}

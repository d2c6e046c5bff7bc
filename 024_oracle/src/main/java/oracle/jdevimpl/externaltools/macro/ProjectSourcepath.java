package oracle.jdevimpl.externaltools.macro;

import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.ide.net.URLPath;
import oracle.jdeveloper.externaltools.macro.MacroExpander;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdevimpl.resource.ExternalToolsArb;

/**
 * Expands "project.sourcepath" to the project's whole source path as one string, using the paths
 * configuration of the project.
 */
public final class ProjectSourcepath extends MacroExpander {
    /**
     * A short label describing the macro.
     * 
     * @return the short label
     */
    public String getShortLabel() {
        return ExternalToolsArb.getString(ExternalToolsArb.PROJECTSOURCEPATH_NAME);
    }

    /**
     * A longer label describing the macro.
     * 
     * @return the long label
     */
    public String getLongLabel() {
        return ExternalToolsArb.getString(
                   41);
    }

    /**
     * Expand the macro into a path separated sourcepath.
     * 
     * @param context the current IDE context
     * @return the string representation of the expansion for this macro
     */
    public String expand(Context context) {
        Project project = ContextUtils.getProject(context);
        if (project != null) {
            // The source path comes from the project's paths configuration, so it follows whatever
            // source roots the project lists.
            PathsConfiguration pc = PathsConfiguration.getInstance(project);
            URLPath path = pc.getSourcePath();
            return path.toString();
        }
        // With no project in the context the expansion is null.
        return null;
    }

    /**
     * The macro itself which will be used into the final string substitution.
     * 
     * @return The macro
     */
    public String getMacro() {
        return "project.sourcepath";
    }
}

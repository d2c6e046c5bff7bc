package oracle.jdevimpl.externaltools.macro;

import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.externaltools.macro.MacroExpander;
import oracle.jdevimpl.resource.ExternalToolsArb;

/**
 * Expands "project.path" to the platform path of the project file itself, not of its directory.
 */
public final class ProjectPath extends MacroExpander {
    /**
     * A short label describing the macro.
     * 
     * @return the short label
     */
    public String getShortLabel() {
        return ExternalToolsArb.getString(ExternalToolsArb.PROJECTPATH_NAME);
    }

    /**
     * A longer label describing the macro.
     * 
     * @return the long label
     */
    public String getLongLabel() {
        return ExternalToolsArb.getString(ExternalToolsArb.PROJECTPATH_DESCRIPTION);
    }

    /**
     * Expand the macro into some specific value.
     * 
     * @param context the current IDE context
     * @return the string representation of the expansion for this macro
     */
    public String expand(Context context) {
        Project prj = ContextUtils.getProject(context);
        // With no project in the context the expansion is null.
        if (prj != null) {
            return  URLFileSystem.getPlatformPathName(prj.getURL());
        }
        return null;
    }

    /**
     * The macro itself which will be used into the final string substitution.
     * 
     * @return the macro
     */
    public String getMacro() {
        return "project.path";
    }
}

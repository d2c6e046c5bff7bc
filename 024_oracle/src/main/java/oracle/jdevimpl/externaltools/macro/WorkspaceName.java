package oracle.jdevimpl.externaltools.macro;

import oracle.ide.Context;
import oracle.ide.model.Workspace;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.externaltools.macro.MacroExpander;
import oracle.jdevimpl.resource.ExternalToolsArb;

/**
 * Expands "workspace.name" to the file name of the workspace file, not its directory or full path.
 */
public final class WorkspaceName extends MacroExpander {
    /**
     * A short label describing the macro.
     * 
     * @return Shord label
     */
    public String getShortLabel() {
        return ExternalToolsArb.getString(
           61);
    }

    /**
     * A longer label describing the macro.
     * 
     * @return The long label
     */
    public String getLongLabel() {
        return ExternalToolsArb.getString(
            62);
    }

    /**
     * Expand the macro into some specific value.
     * 
     * @param context The current context
     * @return The string representation of the expansion for this macro
     */
    public String expand(Context context) {
        Workspace workspace = context.getWorkspace();
        if (workspace != null) {
            // Only the last path segment of the workspace URL is returned.
            return URLFileSystem.getFileName(workspace.getURL());
        }
        // With no workspace in the context the expansion is null.
        return null;
    }

    /**
     * The macro itself which will be used into the final string substitution.
     * 
     * @return The macro
     */
    public String getMacro() {
        return "workspace.name";
    }
}

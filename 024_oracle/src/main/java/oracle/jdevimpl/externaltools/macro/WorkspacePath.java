package oracle.jdevimpl.externaltools.macro;

import oracle.ide.Context;
import oracle.ide.model.Workspace;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.externaltools.macro.MacroExpander;
import oracle.jdevimpl.resource.ExternalToolsArb;

/**
 * Expands "workspace.path" to the platform path of the workspace file itself, not its directory.
 */
public final class WorkspacePath extends MacroExpander {
    /**
     * A short label describing the macro.
     * 
     * @return The short label
     */
    public String getShortLabel() {
        return ExternalToolsArb.getString(
            63);
    }

    /**
     * A longer label describing the macro.
     * 
     * @return The long label
     */
    public String getLongLabel() {
        return ExternalToolsArb.getString(
            64);
    }

    /**
     * Expand the macro into some specific value.
     * 
     * @param context the current IDE context
     * @return the string expansion for this macro
     */
    public String expand(Context context) {
        Workspace workspace = context.getWorkspace();
        if (workspace != null) {
            // Unlike "workspace.dir", this keeps the file name at the end of the path.
            return URLFileSystem.getPlatformPathName(workspace.getURL());
        }
        // With no workspace in the context the expansion is null.
        return null;
    }

    /**
     * The macro itself which will be used into the final string substitution.
     * 
     * @return the macro
     */
    public String getMacro() {
        return "workspace.path";
    }
}

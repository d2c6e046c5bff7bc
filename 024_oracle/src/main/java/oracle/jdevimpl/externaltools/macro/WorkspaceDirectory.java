package oracle.jdevimpl.externaltools.macro;

import java.net.URL;

import oracle.ide.Context;
import oracle.ide.model.Workspace;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.externaltools.macro.MacroExpander;
import oracle.jdevimpl.resource.ExternalToolsArb;

/**
 * Expands "workspace.dir" to the directory that holds the workspace file.
 */
public final class WorkspaceDirectory extends MacroExpander {
    /**
     * A short label describing the macro.
     * 
     * @return The short label
     */
    public String getShortLabel() {
        return ExternalToolsArb.getString(
            59);
    }

    /**
     * A longer label describing the macro.
     * 
     * @return The long label
     */
    public String getLongLabel() {
        return ExternalToolsArb.getString(
            60);
    }

    /**
     * Expand the macro into some specific value.
     * 
     * @param context The current IDE context
     * @return The string representation of the expansion for this macro
     */
    public String expand(Context context) {
        Workspace workspace = context.getWorkspace();
        if (workspace != null) {
            URL u = workspace.getURL();
            // The parent of the workspace file's URL is the directory that contains it.
            return URLFileSystem.getPlatformPathName(URLFileSystem.getParent(u));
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
        return "workspace.dir";
    }
    
    /**
     * True because this macro expands to a directory.
     */
    public boolean isDirectoryMacro() { return true; }
}

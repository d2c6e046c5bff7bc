package oracle.jdevimpl.externaltools.macro;

import java.net.URL;

import oracle.ide.Context;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.externaltools.macro.MacroExpander;
import oracle.jdevimpl.resource.ExternalToolsArb;

/**
 * Expands "target.ext" to the extension of the compiled target of the selected file.
 */
public final class TargetExtension extends MacroExpander {
    /**
     * A short label describing the macro.
     * 
     * @return the short label
     */
    public String getShortLabel() {
        return ExternalToolsArb.getString(
		49);
    }

    /**
     * A longer label describing the macro.
     * 
     * @return the long label
     */
    public String getLongLabel() {
        return ExternalToolsArb.getString(
            50);
    }

    /**
     * Expand the macro into some specific value.
     * 
     * @param context the current IDE context
     * @return the string representation of the expansion for this macro
     */
    public String expand(Context context) {
        URL u = ContextUtils.getURL(context);
        String suffix;
        if (u != null) {
            suffix = URLFileSystem.getSuffix(u);
            // Java and JSP sources compile to classes, so both map to ".class"; any other suffix is
            // returned as getSuffix gives it.
            if (".java".equals(suffix) || ".jsp".equals(suffix)) {
                return ".class";
            } else {
                return suffix;
            }
        }
        // With no file URL in the context the expansion is null.
        return null;
    }

    /**
     * The macro itself which will be used into the final string substitution.
     * 
     * @return The macro
     */
    public String getMacro() {
        return "target.ext";
    }
}

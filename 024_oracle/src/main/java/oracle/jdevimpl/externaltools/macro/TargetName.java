package oracle.jdevimpl.externaltools.macro;

import java.net.URL;

import oracle.ide.Context;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.externaltools.macro.MacroExpander;
import oracle.jdevimpl.resource.ExternalToolsArb;

/**
 * Expands "target.name" to the selected file's name, with a ".java" source renamed to its ".class"
 * output.
 */
public final class TargetName extends MacroExpander {
    /**
     * A short label describing the macro.
     * 
     * @return the short label
     */
    public String getShortLabel() {
        return ExternalToolsArb.getString(
            53);
    }

    /**
     * A longer label describing the macro.
     * 
     * @return the long label
     */
    public String getLongLabel() {
        return ExternalToolsArb.getString(
            54);
    }

    /**
     * Expand the macro into some specific value.
     * 
     * @param context the current IDE context
     * @return the string representation of the expansion for this macro
     */
    public String expand(Context context) {
        URL u = ContextUtils.getURL(context);
        if (u != null) {
            String basicName = URLFileSystem.getFileName(u);
            // Only ".java" is renamed; "Foo.java" gives "Foo.class", while "index.jsp" stays
            // "index.jsp".
            if (basicName.endsWith(".java")) {
                // The last dot is the one before "java", since the name ends with ".java".
                int dotPos = basicName.lastIndexOf('.');
                return
                    new StringBuffer().append(basicName.substring(0,
                                                                  dotPos)).
                    append(".class").toString();
            } else {
                return basicName;
            }
        }
        return null;
    }

    /**
     * The macro itself which will be used into the final string substitution.
     * 
     * @return The macro
     */
    public String getMacro() {
        return "target.name";
    }
}

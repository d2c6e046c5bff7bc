package oracle.jdevimpl.externaltools.macro;

import oracle.ide.Context;
import oracle.ide.model.Element;
import oracle.ide.model.Project;
import oracle.jdeveloper.externaltools.macro.MacroExpander;
import oracle.jdeveloper.model.PackagedSource;
import oracle.jdevimpl.resource.ExternalToolsArb;

/**
 * Expands "target.package" to the package of the selected source element.
 */
public final class TargetPackage extends MacroExpander {
    /**
     * A short label describing the macro.
     * 
     * @return the short label
     */
    public String getShortLabel() {
        return ExternalToolsArb.getString(ExternalToolsArb.TARGETPACKAGE_NAME);
    }

    /**
     * A longer label describing the macro.
     * 
     * @return the long label
     */
    public String getLongLabel() {
        return ExternalToolsArb.getString(ExternalToolsArb.TARGETPACKAGE_DESCRIPTION);
    }

    /**
     * Expand the macro into some specific value.
     * 
     * @param context the current IDE context
     * @return the string representation of the expansion for this macro
     */
    public String expand(Context context) {
        // A null context gives null before any lookup on it.
        if (context == null) {
            return null;
        }
        // Only PackagedSource elements have a package; any other selection gives null.
        Element e = ContextUtils.getSelectedElement(context);
        if (!(e instanceof PackagedSource)) {
            return null;
        }
        // A missing or non-Project project gives null, since the package is resolved against the
        // project.
        Object obj = context.getProject();
        if(! (obj instanceof Project)) return null;
        return ((PackagedSource)e).getPackage((Project)obj);
    }

    /**
     * The macro itself which will be used into the final string substitution.
     * 
     * @return The macro
     */
    public String getMacro() {
        return "target.package";
    }
}

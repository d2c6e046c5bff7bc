package oracle.jdevimpl.externaltools.macro;

import oracle.ide.Context;
import oracle.ide.model.Element;
import oracle.ide.model.Locatable;
import oracle.ide.model.Project;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.externaltools.macro.MacroExpander;
import oracle.jdeveloper.model.PackagedSource;
import oracle.jdevimpl.resource.ExternalToolsArb;

/**
 * Expands "target.class" to the package-qualified class name of the selected source, e.g. package
 * "com.acme" and file "Foo.java" give "com.acme.Foo".
 */
public final class TargetClass extends MacroExpander {
    /**
     * A short label describing the macro.
     * 
     * @return the short lable
     */
    public String getShortLabel() {
        return ExternalToolsArb.getString(ExternalToolsArb.TARGETCLASS_NAME);
    }

    /**
     * A longer label describing the macro.
     * 
     * @return long label
     */
    public String getLongLabel() {
        return ExternalToolsArb.getString(ExternalToolsArb.TARGETCLASS_DESCRIPTION);
    }

    /**
     * Expand the macro into some specific value.
     * 
     * @param context The current context
     * @return the string representation of the expansion for this macro
     */
    public String expand(Context context) {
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
        StringBuffer full = new StringBuffer(
                ((PackagedSource)e).getPackage((Project)obj));
        if (full.length() > 0) full.append('.');
        // The element must also be Locatable, since its URL supplies the file name.
        String filename = URLFileSystem.getFileName(((Locatable)e).getURL());
        // Only the last extension is removed, so "Foo.bar.java" gives "Foo.bar".
        int extPos = filename.lastIndexOf('.');
        full.append(filename.substring(0, extPos));
        return full.toString();
    }
        

    /**
     * The macro itself which will be used into the final string substitution.
     * 
     * @return the macro
     */
    public String getMacro() {
        return "target.class";
    }
}

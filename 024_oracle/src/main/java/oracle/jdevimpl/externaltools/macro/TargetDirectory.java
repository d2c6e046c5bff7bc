package oracle.jdevimpl.externaltools.macro;

import java.net.URL;
import java.util.Iterator;

import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLPath;
import oracle.jdeveloper.externaltools.macro.MacroExpander;
import oracle.jdeveloper.model.JavaProject;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdevimpl.resource.ExternalToolsArb;

/**
 * Expands "target.dir" to the output directory where the selected file's compiled counterpart
 * lands.
 */
public final class TargetDirectory extends MacroExpander {
    /**
     * A short label describing the macro.
     * 
     * @return the short label
     */
    public String getShortLabel() {
        return ExternalToolsArb.getString(
			51);
    }

    /**
     * A longer label describing the macro.
     * 
     * @return the long label
     */
    public String getLongLabel() {
        return ExternalToolsArb.getString(
            52);
    }

    /**
     * Expand the macro into some specific value.
     * 
     * @param context the current IDE context
     * @return the string representation of the expansion for this macro
     */
    public String expand(Context context) {
        Project prj = ContextUtils.getProject(context);
        URL sourcefile = ContextUtils.getURL(context);
        if ((prj != null) && (sourcefile != null)) {
            PathsConfiguration pc = 
                PathsConfiguration.getInstance(prj);
            URLPath path = pc.getSourcePath();
            URL sourcePathEntry = null;
            // The first source-path entry containing the file wins, so the source path order
            // decides when roots are nested.
            for (Iterator i = path.iterator(); i.hasNext(); ) {
                URL thisEntry = (URL)i.next();
                if (URLFileSystem.isBaseURLFor(thisEntry, sourcefile)) {
                    sourcePathEntry = thisEntry;
                    break;
                }
            }
            if (sourcePathEntry != null) {
                // With source root "/src/", file "/src/com/x/Foo.java" and output "/classes/", the
                // relative path is "com/x/Foo.java", the destination "/classes/com/x/Foo.java" and
                // the result "/classes/com/x".
                String relativePath = 
                    URLFileSystem.toRelativeSpec(sourcefile, sourcePathEntry);
                URL outputDir =
                    JavaProject.getInstance(prj).getOutputDirectory();
                URL destinationUrl = 
                    URLFactory.newURL(outputDir, relativePath);
                return URLFileSystem.getPlatformPathName(URLFileSystem.getParent(destinationUrl));
            }
        }
        // Null when there is no project, no file URL, or the file lies under no source root.
        return null;
    }

    /**
     * The macro itself which will be used into the final string substitution.
     * 
     * @return the macro
     */
    public String getMacro() {
        return "target.dir";
    }
    
    /**
     * True because this macro expands to a directory.
     */
    public boolean isDirectoryMacro() { return true; }
}

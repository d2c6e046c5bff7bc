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
 * Expands "target.path" to the full output path of the selected file's compiled counterpart.
 */
public final class TargetPath extends MacroExpander {
    /**
     * A short label describing the macro.
     * 
     * @return The short label
     */
    public String getShortLabel() {
        return ExternalToolsArb.getString(
            57);
    }

    /**
     * A longer label describing the macro.
     * 
     * @return The long label
     */
    public String getLongLabel() {
        return ExternalToolsArb.getString(
            58);
    }

    /**
     * Expand the macro into some specific value.
     * 
     * @return The string representation of the expansion for this macro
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
                // destination is "/classes/com/x/Foo.java", returned as
                // "/classes/com/x/Foo.class".
                String relativePath = 
                    URLFileSystem.toRelativeSpec(sourcefile, sourcePathEntry);
                URL outputDir =
                    JavaProject.getInstance(prj).getOutputDirectory();
                URL destinationUrl = 
                    URLFactory.newURL(outputDir, relativePath);
                // change .java to .class suffix here
                String platPath = URLFileSystem.getPlatformPathName(destinationUrl);
                if (platPath.endsWith(".java")) {
                    // The dot is kept by cutting at lastDot+1, so only "java" is swapped for
                    // "class".
                    int lastDot = platPath.lastIndexOf(".");
                    return
                        new StringBuffer().append(platPath.
                          substring(0, lastDot+1)).
                            append("class").toString();
                } else { return platPath; }
            }
        }
        // Null when there is no project, no file URL, or the file lies under no source root.
        return null;
    }

    /**
     * The macro itself which will be used into the final string substitution.
     * 
     * @return The macro
     */
    public String getMacro() {
        return "target.path";
    }
}

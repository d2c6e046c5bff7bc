/*
 * Adds to an Ant build file a copy target that copies project resource files into the output
 * directory, but only when at least one project source path exists on disk. generate checks the
 * source paths first. createCopyTarget then reads the copy patterns from the compiler
 * configuration and turns them into a named patternset. It builds one copy task holding a fileset
 * per existing source directory, and each fileset points back to that patternset by refid.
 */
package oracle.jdevimpl.ant.generator;

import java.net.URL;
import java.util.Iterator;

import oracle.ide.model.Project;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.ant.AntBuildfile;
import oracle.jdeveloper.ant.AntGenerator;
import oracle.jdeveloper.compiler.OjcConfiguration;
import oracle.jdeveloper.model.PathsConfiguration;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CopyGenerator implements AntGenerator {
    private static final String COPY_TARGET = "copy";
    private static final String COPY_TARGET_DESCRIPTION =
        "Copy files to output directory";
    /**
     * Id of the shared patternset; the filesets below refer to it through refid, so both uses must
     * match.
     */
    private static final String COPY_PATTERNS = "copy.patterns";
    
    public void generate(Project project, AntBuildfile buildfile) {
        if (project instanceof Project) {
            Project jproject = project;
            
            if (hasSrcPath(jproject)) {
                createCopyTarget(jproject, buildfile);
            }
        }
    }
    
    /**
     * Returns true at the first source path URL that exists; an empty or wholly missing source
     * path gives false, so generate adds no copy target.
     */
    private boolean hasSrcPath(Project jproject) {
        for (Iterator i =
                PathsConfiguration.getInstance(jproject).getProjectSourcePath().iterator();
                i.hasNext();) {
            URL url = (URL) i.next();
            
            if (URLFileSystem.exists(url)) {
                return true;
            }
        }
        return false;
    }
    
    private void createCopyTarget(Project jproject, AntBuildfile buildfile) {
        Element target = buildfile.createTarget(COPY_TARGET, COPY_TARGET_DESCRIPTION);
        OjcConfiguration config = OjcConfiguration.getInstance(jproject);
        String[] patterns = config.getCopyRes();
        // Rewrites the configured patterns inside the array itself before they are used, so each
        // becomes a match at any depth.
        fixPatterns(patterns);
        boolean reverse = config.getReverseCopyRes();
        Element patternset;
        
        // The reverse flag decides whether the patterns go into the third or the second argument
        // of createPatternSet; the other argument stays null.
        if (reverse) {
            patternset = buildfile.createPatternSet(COPY_PATTERNS, null, patterns);
            
        } else {
            patternset = buildfile.createPatternSet(COPY_PATTERNS, patterns, null);
        }
        
        // The named patternset is attached to the target here, before the variable is reused below
        // for the per-fileset refid elements.
        target.appendChild(patternset);
        Document document = buildfile.getDocument();
        Element copy = document.createElementNS("antlib:org.apache.tools.ant", "copy");
        copy.setAttributeNS(null, "todir",
                            buildfile.createPropertyReference("output.dir"));
        
        // one fileset per project source directory, each using the shared patternset
        for (Iterator iter =
                PathsConfiguration.getInstance(jproject).getProjectSourcePath().iterator();
                iter.hasNext();) {
            URL dir = (URL) iter.next();
            // Skips missing directories with the same test hasSrcPath applies, so the copy task
            // never names a directory that is not there.
            if (!URLFileSystem.exists(dir)) {
                continue;
            }
            Element fileset = document.createElementNS("antlib:org.apache.tools.ant",
                                                       "fileset");
            fileset.setAttributeNS(null, "dir", buildfile.getRelativePath(dir));
            
            patternset =
                    document.createElementNS("antlib:org.apache.tools.ant", "patternset");
            patternset.setAttributeNS(null, "refid", COPY_PATTERNS);
            
            fileset.appendChild(patternset);
            copy.appendChild(fileset);
        }
        target.appendChild(copy);
        // Hooks the copy target into all and ties it to init, with the same calls the compile
        // target uses.
        buildfile.addDependency("all", COPY_TARGET);
        buildfile.addDependency(COPY_TARGET, "init");
    }
    
    private void fixPatterns(String[] patterns) {
        for (int i = 0; i < patterns.length; ++i) {
            patterns[i] = "**/*" + patterns[i];
        }
    }
}

package oracle.jdevimpl.ant.generator;

import oracle.ide.model.Project;
import oracle.ide.net.URLPath;
import oracle.jdeveloper.ant.AntBuildfile;
import oracle.jdeveloper.ant.AntGenerator;
import oracle.jdeveloper.library.JLibrary;
import oracle.jdeveloper.model.JProjectLibraries;

import org.w3c.dom.Element;

/**
 * Writes one Ant path per project library, placed before the targets so later targets can refer to
 * it by refid.
 */
public class LibraryGenerator implements AntGenerator {
    public LibraryGenerator() {
        super();
    }

    public void generate(Project project, AntBuildfile buildfile) {
        // A null project fails the instanceof test, so nothing is generated.
        if (project instanceof Project) {
            Project jproject = project;
            createLibraries(jproject, buildfile);
        }
    }

    private void createLibraries(Project jproject, AntBuildfile buildfile) {
        // iterate through all libraries included into the project
        JProjectLibraries settings = JProjectLibraries.getInstance(jproject);
        JLibrary[] libs = settings.getLibraries();

        for (int i = 0; i < libs.length; i++) {
            JLibrary library = libs[i];
            URLPath classpath = library.getClassPath();
            // we create a path for each library consisting of its class path entries;
            // other paths in build.xml refer to it by refid

            Element path =
                buildfile.createPath(getPathName(library.getName()), classpath);
            buildfile.appendBeforeTargets(path);
        }
    }

    /**
     * Only spaces are replaced. "My Lib" becomes "library.My.Lib". JavaCompilationGenerator relies
     * on this exact name for its refids.
     */
    public static final String getPathName(String library) {
        return "library." + library.replace(' ', '.');
    }
}

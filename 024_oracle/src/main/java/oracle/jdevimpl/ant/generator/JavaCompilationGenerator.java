/*
 * Emits the classpath and the compile target of an Ant build file from a project's paths,
 * libraries and compiler settings. generate first builds a path with id classpath. It then walks
 * the project's Java content sets and makes one javac task for each set that has a source
 * directory on disk, gathering them under a compile target. The hasClasspath field carries state
 * between the two steps: it is reset on each generate, set only when the classpath path gets
 * children, and read when each javac task decides whether to add classpathref.
 */
package oracle.jdevimpl.ant.generator;

import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Stack;

import oracle.ide.model.ContentSet;
import oracle.ide.model.Dependable;
import oracle.ide.model.DependencyConfiguration;
import oracle.ide.model.Project;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLPath;
import oracle.ide.util.PatternFilter;
import oracle.jdeveloper.ant.AntBuildfile;
import oracle.jdeveloper.ant.AntGenerator;
import oracle.jdeveloper.compiler.OjcConfiguration;
import oracle.jdeveloper.library.JLibrary;
import oracle.jdeveloper.library.Library;
import oracle.jdeveloper.model.JProjectLibraries;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdevimpl.config.JProjectPaths;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class JavaCompilationGenerator implements AntGenerator {
    /**
     * Public so other code can refer to the same path id.
     */
    public static final String CLASSPATH = "classpath";
    private static final String COMPILE_TARGET = "compile";
    private static final String DEBUG_PROPERTY = "javac.debug";
    private static final String NOWARN_PROPERTY = "javac.nowarn";
    private static final String DEPRECATION_PROPERTY = "javac.deprecation";
    /**
     * Reset at the start of every generate call, so a generator reused for another project does
     * not carry the last project's result.
     */
    private boolean hasClasspath;
    private boolean hasSrcPath;
    private boolean hasSrcPatterns;
    
    public void generate(Project project, AntBuildfile buildfile) {
        hasClasspath = false;
        hasSrcPath = false;
        hasSrcPatterns = false;
        
        if (project instanceof Project) {
            Project jproject = project;
            // Must precede createCompileTarget, because setJavacOptions reads hasClasspath and
            // only this call sets it.
            createClassPath(jproject, buildfile);
            createCompileTarget(jproject, buildfile);
        }
    }
    
    private void createClassPath(Project jproject, AntBuildfile buildfile) {
        Document document = buildfile.getDocument();
        Element classpath = document.createElementNS("antlib:org.apache.tools.ant", "path");
        classpath.setAttributeNS(null, "id", CLASSPATH);
        
        // Gathers the additional class path entries and those of every Library dependency into one
        // URLPath, so each entry becomes one pathelement below.
        URLPath urlPath = new URLPath();
        JProjectPaths paths = JProjectPaths.getInstance(jproject);
        urlPath.add(paths.getAdditionalClassPath().getEntries());
        
        // add the class path of every library dependency
        for (Iterator i =
                DependencyConfiguration.getInstance(jproject).getDependencies();
                i.hasNext();) {
            Dependable dependency = (Dependable) i.next();
            
            // Dependencies that are not Library instances add nothing to the class path.
            if (dependency instanceof Library) {
                Library lib = (Library) dependency;
                urlPath.add(lib.getClassPath());
            }
        }
        
        URL[] urls = urlPath.getEntries();
        
        for (int i = 0; i < urls.length; ++i) {
            Element pathElement =
                document.createElementNS("antlib:org.apache.tools.ant", "pathelement");
            // Locations are written relative to the build file through getRelativePath.
            pathElement.setAttributeNS(null, "location",
                                       buildfile.getRelativePath(urls[i]));
            classpath.appendChild(pathElement);
        }
        
        JProjectLibraries settings = JProjectLibraries.getInstance(jproject);
        JLibrary[] libs = settings.getLibraries();
        
        // reference the path generated for each project library
        for (int i = 0; i < libs.length; i++) {
            Element path = document.createElementNS("antlib:org.apache.tools.ant", "path");
            // The refid must match the id LibraryGenerator gives that library's path, and both
            // come from getPathName, so a library named "JSP Runtime" is referenced as
            // "library.JSP.Runtime".
            path.setAttributeNS(null, "refid",
                                LibraryGenerator.getPathName(libs[i].getName()));
            classpath.appendChild(path);
        }
        
        // An empty path is not written and hasClasspath stays false, so no javac task names a
        // classpathref that is not defined.
        if (classpath.hasChildNodes()) {
            hasClasspath = true;
            buildfile.appendBeforeTargets(classpath);
        }
    }
    
    private void createCompileTarget(Project jproject, AntBuildfile buildfile) {
        ArrayList tasks = new ArrayList();
        // Depth-first walk over the content set tree, starting from the Java content set; children
        // are pushed in index order, so the last child is popped first and its task comes earlier
        // in the target.
        Stack stack = new Stack();
        PathsConfiguration config = PathsConfiguration.getInstance(jproject);
        stack.push(config.getJavaContentSet());
        
        // generate the compile task for each java source contentset
        while (!stack.isEmpty()) {
            ContentSet cs = (ContentSet) stack.pop();
            Element task = getCompileTask(cs, jproject, buildfile);
            
            // A null task means the set has no existing source directory; its children are still
            // pushed and visited.
            if (task != null) {
                tasks.add(task);
            }
            
            int size = cs.countContentSets();
            
            for (int i = 0; i < size; ++i) {
                stack.push(cs.getContentSet(i));
            }
        }
        
        // With no task at all, neither the compile target nor its dependencies are added.
        if (!tasks.isEmpty()) {
            Element target =
                buildfile.createTarget(COMPILE_TARGET, "Compile Java source files");
            
            for (Iterator iterator = tasks.iterator(); iterator.hasNext();) {
                Element task = (Element) iterator.next();
                target.appendChild(task);
            }
            
            buildfile.addDependency("all", COMPILE_TARGET);
            buildfile.addDependency(COMPILE_TARGET, "init");
        }
    }
    
    private Element getCompileTask(ContentSet cs, Project jproject, AntBuildfile buildfile) {
        Document document = buildfile.getDocument();
        Element javac = document.createElementNS("antlib:org.apache.tools.ant", "javac");
        javac.setAttributeNS(null, "destdir",
                             buildfile.createPropertyReference("output.dir"));
        
        // set javac options
        setJavacOptions(jproject, buildfile, javac);
        // The javac element is built before knowing whether the set has content; when it has none,
        // the element is dropped unattached and null is returned.
        URLPath path = cs.getURLPath();
        
        if (path.size() > 0) {
            boolean hasContent = false;
            
            for (Iterator iterator = path.iterator(); iterator.hasNext();) {
                URL url = (URL) iterator.next();
                
                // Only directories that exist become src children; hasContent records whether at
                // least one did.
                if (URLFileSystem.exists(url)) {
                    Element src =
                        document.createElementNS("antlib:org.apache.tools.ant", "src");
                    src.setAttributeNS(null, "path",
                                       buildfile.getRelativePath(url));
                    javac.appendChild(src);
                    hasContent = true;
                }
            }
            
            // Filters are added only to a task that will be returned, after all its src children.
            if (hasContent) {
                // now add the pattern filters
                PatternFilter[] filters = cs.getPatternFilters().getFilters();
                
                if (filters != null) {
                    for (int i = 0; i < filters.length; i++) {
                        Element pattern = getPattern(filters[i], document);
                        
                        if (pattern != null) {
                            javac.appendChild(pattern);
                        }
                    }
                }
                
                return javac;
            }
        }
        
        return null;
    }
    
    private Element getPattern(PatternFilter filter, Document document) {
        // Normalised first, so the "**" check below sees the fixed form.
        String pattern = fixPattern(filter.getPattern());
        
        if (filter.isInclude()) {
            // An include of "**" would match everything, so it yields no element and the method
            // returns null.
            if (!pattern.equals("**")) {
                Element include =
                    document.createElementNS("antlib:org.apache.tools.ant",
                                             "include");
                include.setAttributeNS(null, "name", pattern);
                return include;
            }
            
        } else {
            // Every exclude filter yields an element, whatever its pattern.
            Element exclude =
                document.createElementNS("antlib:org.apache.tools.ant",
                                         "exclude");
            exclude.setAttributeNS(null, "name", pattern);
            return exclude;
        }
        
        return null;
    }
    
    private String fixPattern(String pattern) {
        // A pattern ending in neither "/" nor "*" is taken as a directory. "com/acme" becomes
        // "com/acme/", which Ant matches as everything below that directory, while "**" and
        // "*.java" stay as they are.
        if (!pattern.endsWith("/") && !pattern.endsWith("*")) {
            pattern = pattern + "/";
        }
        
        return pattern;
    }
    
    private void setJavacOptions(Project jproject, AntBuildfile buildfile, Element javac) {
        // Relies on createClassPath having already run in this generate call.
        if (hasClasspath) {
            javac.setAttributeNS(null, "classpathref", CLASSPATH);
        }
        
        OjcConfiguration config = OjcConfiguration.getInstance(jproject);
        // Each option goes into a global property, and the javac attribute holds a reference to
        // that property rather than the value. This runs once per javac task, always with the same
        // property names.
        buildfile.addGlobalProperty(DEBUG_PROPERTY,
                                    config.isDebugInformation() ? "on" : "off");
        javac.setAttributeNS(null, "debug",
                             buildfile.createPropertyReference(DEBUG_PROPERTY));
        // Inverted: showing warnings gives nowarn the value "off".
        buildfile.addGlobalProperty(NOWARN_PROPERTY,
                                    config.isShowWarnings() ? "off" : "on");
        javac.setAttributeNS(null, "nowarn",
                             buildfile.createPropertyReference(NOWARN_PROPERTY));
        buildfile.addGlobalProperty(DEPRECATION_PROPERTY,
                                    config.isShowDeprecations() ? "on" : "off");
        javac.setAttributeNS(null, "deprecation",
                             buildfile.createPropertyReference(DEPRECATION_PROPERTY));
        
        // the current encoding is written unless it is "Default"
        String encoding = config.getCurrentEncoding();
        
        // When the attribute is left out, javac uses its own default encoding; source and target
        // below follow the same "Default" rule.
        if (!"Default".equals(encoding)) {
            javac.setAttributeNS(null, "encoding", encoding);
        }
        
        String source = config.getSource();
        
        if (!source.equals("Default")) {
            javac.setAttributeNS(null, "source", source);
        }
        
        String target = config.getTarget();
        
        if (!target.equals("Default")) {
            javac.setAttributeNS(null, "target", target);
        }
    }
}

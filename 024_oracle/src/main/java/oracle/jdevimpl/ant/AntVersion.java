/*
 * Describes one Ant installation: its home URL, its version number and the full version text
 * reported by that installation's own code. createAntVersion builds a classpath from the .jar
 * files in the home's lib directory, loads org.apache.tools.ant.Main in an isolated class loader,
 * calls its static getAntVersion and parses the result; if any step fails, it returns null. A
 * static initializer builds the default instance for the bundled Ant under the Oracle home when
 * the class loads, and that instance can be null too.
 */
package oracle.jdevimpl.ant;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.ide.Ide;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLPath;
import oracle.ide.util.ModelUtil;
import oracle.ide.util.VersionNumber;
import oracle.javatools.util.Copyable;

public class AntVersion implements Copyable {
    /** Property for the version number.
     */
    public static final String VERSION_PROPERTY = "Version";

    /**
     * Directory name, under the Oracle home, of the bundled Ant used for the default instance.
     */
    private static final String BUILT_IN_ANT_VERSION = "apache-ant-1.6.5";
    
    private VersionNumber version;
    private String versionString;
    private URL antHome;

    private AntVersion() {}

    public Object copyTo(Object o) {
        // A null argument makes a new instance. Otherwise the given object is overwritten, and it
        // must be an AntVersion or a ClassCastException follows.
        AntVersion copy = o != null ? (AntVersion)o : new AntVersion();
        copyToImpl(copy);
        return copy;
    }

    protected void copyToImpl(AntVersion copy) {
        copy.antHome = antHome;
        copy.version = version;
        copy.versionString = versionString;
    }

    public boolean equals(Object obj) {
        return (obj instanceof AntVersion) ?
            equalsImpl((AntVersion)obj) :
            false;
    }

    /**
     * All three fields must match, and ModelUtil.areEqual compares each pair.
     */
    protected boolean equalsImpl(AntVersion version) {
        return ModelUtil.areEqual(version.antHome, this.antHome) &&
               ModelUtil.areEqual(version.version, this.version) &&
               ModelUtil.areEqual(version.versionString, this.versionString);
    }
    
    /**
     * May be null when the bundled Ant could not be loaded or its version text did not match.
     */
    public static AntVersion getDefaultAntVersion() {
        return defaultAntVersion;
    }

    public static AntVersion createAntVersion(URL antHome) {
        URLPath urlPath = getClassPath(antHome);
        URL[] classPath = urlPath.getEntries();
        if (classPath.length > 0) {
            // With a null parent, only bootstrap classes and these jars are visible, so the Main
            // class found is the one under antHome and not one on the IDE's own classpath.
            URLClassLoader cl = new URLClassLoader(classPath, null);
            try {
                Class antMainClass = cl.loadClass(ANT_MAIN_CLASS);
                Method antVersionMethod =
                    antMainClass.getMethod(ANT_VERSION_METHOD, null);
                // The method is static and takes no arguments, so both the receiver and the
                // argument array are null.
                String theVersionString =
                    (String)antVersionMethod.invoke(null, null);
                Pattern versionPattern =
                    Pattern.compile(ANT_VERSION_PATTERN);
                Matcher versionMatcher =
                    versionPattern.matcher(theVersionString);
                // For example, "Apache Ant version 1.6.5 compiled on ..." matches with group 1 =
                // "1.6.5". Text in any other form makes the method return null.
                if (versionMatcher.matches()) {
                    VersionNumber theVersion =
                        new VersionNumber(versionMatcher.group(1));
                    
                    AntVersion antVersion = new AntVersion();
                    antVersion.version = theVersion;
                    antVersion.versionString = theVersionString;
                    antVersion.antHome = antHome;

                    return antVersion;
                }
            }
            catch (ClassNotFoundException cnfe) { /* not ant */ }
            catch (NoSuchMethodException nsme) { /* not ant */ }
            catch (IllegalAccessException iae) { /* not ant */ }
            catch (InvocationTargetException ite) { /* not ant */ }
            finally {
                // The loader is closed on every path, including after a successful return, which
                // releases the jar files.
                try {
                    cl.close();
                }
                catch (IOException ioe) { /* ignore */ }
            }
        }
        
        // Reached when lib holds no jars, when the version text does not match, or when a
        // reflection step fails.
        return null;
    }

    public URL getAntHome() {
        return antHome;
    }

    public VersionNumber getVersion() {
        return version;
    }

    public String getVersionString() {
        return versionString;
    }

    public URLPath getClassPath() {
        return getClassPath(antHome);
    }

    /**
     * Lists antHome/lib and keeps the non-directory entries whose names end in .jar in any letter
     * case, such as ant.jar or ANT-LAUNCHER.JAR. A missing lib directory gives an empty path,
     * which createAntVersion treats as not Ant.
     */
    private static URLPath getClassPath(URL antHome) {
        URLPath classPath = new URLPath();
        URL libDirURL = URLFactory.newDirURL(antHome, "lib");
        URL[] libs = URLFileSystem.list(libDirURL);
        if (libs != null) {
            for (int i = 0; i < libs.length; ++i) {
                // Add any non-directory file that ends with '.jar' to the class path:
                if ((!URLFileSystem.isDirectory(libs[i])) &&
                    (URLFileSystem.getFileName(libs[i]).toLowerCase().endsWith(".jar"))) {
                    classPath.add(libs[i]);
                }
            }
            return classPath;
        }
        else {
            // error case - the lib directory doesn't exist, so
            // jar files can't be added to the URL array
            return classPath;
        }
    }

    private static final String ANT_MAIN_CLASS = "org.apache.tools.ant.Main";
    private static final String ANT_VERSION_METHOD = "getAntVersion";
    /**
     * Allows an optional "Apache " prefix, then captures two to four dot-separated numbers as
     * group 1, and accepts any trailing text.
     */
    private static final String ANT_VERSION_PATTERN = "(?:Apache )?Ant version\\s*(\\d+\\.\\d+(?:\\.\\d+)?(?:\\.\\d+)?).*";

    private static final AntVersion defaultAntVersion;
    static {
        // Runs when the class loads, so the first use of AntVersion scans the bundled Ant's lib
        // directory and makes the reflective version call.
        URL defaultAntHome =
            URLFactory.newDirURL(URLFactory.newDirURL(Ide.getOracleHomeDirectory()), BUILT_IN_ANT_VERSION);
        defaultAntVersion = createAntVersion(defaultAntHome);
    }
}

package oracle.jdeveloper.model;

import java.net.URL;

import oracle.ide.Context;
import oracle.ide.model.ContentSet;
import oracle.ide.model.ContentSetHelper;
import oracle.ide.model.ContentSetProvider;
import oracle.ide.net.URLFactory;
import oracle.ide.panels.Navigable;
import oracle.ide.util.PatternFilters;
import oracle.jdeveloper.resource.JProjectArb;

/**
 * Creates a content set which represents the java file content in a
 * given project. If the project does not explicitly define a content
 * set definition then the default location is created. The default
 * location is defined as "src" directory in the project directory.
 */
final class JavaSourceContentSetProvider extends ContentSetProvider
{
    /**
     * Folders of the java content set are displayed as packages.
     * @return true
     */
    public boolean displayFoldersAsPackages()
    {
      return true;
    }

    /**
     * A content set which defines java files.
     * @return true
     */
    public boolean canContainJavaSources()
    {
      return true;
    }


    /**
     * Adds the default "src" directory when the content set has no
     * entries and includes all files.
     */
    public void initContentSet(ContentSet contentSet, URL projectDirectoryURL, Context context)
    {
        // Existing entries are left untouched, and "src" is added only when the path is empty.
        // Example: a project directory .../Proj/ gets .../Proj/src/.
        if(contentSet.getURLPath().getEntries().length == 0)
        {
            URL sourceDirectory =
              URLFactory.newDirURL(projectDirectoryURL, "src");
            contentSet.getURLPath().add(sourceDirectory);
        }
        // The include is added on every call, whether or not entries were already present.
        PatternFilters patternFilters = contentSet.getPatternFilters();
        // by default java content set should accept all files:
        patternFilters.addInclude("**");
    }

    public Navigable getNavigable()
    {
        // The panel class is loaded on the first call and cached for later ones.
        return new Navigable(JProjectArb.getString(JProjectArb.JAVA_PATHS_CATEGORY),
                             jProjectPanelClass != null ? jProjectPanelClass : (jProjectPanelClass = loadClass("oracle.jdeveloper.model.JProjectPanel")));
    }

    /**
     * Obtain a javahelper that will be used to
     * condense a given java content set into the list
     * of packages that are defined by this content set.
     */

    public ContentSetHelper getContentSetHelper()
    {
        // Each call returns a new helper bound to the Java content set key.
        return new JavaContentSetHelper(PathsConfiguration.JAVA_CONTENT_SET_KEY);
    }

    /**
     * Package private constructor
     */
    JavaSourceContentSetProvider(JavaEditionAddin addin,
                               String keyword,
                               String label)
    {
        super(keyword, label);
        this.addin = addin;
    }

    //--------------------------- INSTANCE DATA ------------------------------

    private final JavaEditionAddin addin;
    private static Class jProjectPanelClass;

  /**
   * A missing class surfaces as NoClassDefFoundError rather than a checked exception.
   */
  static private Class loadClass(String loadClass)
  {
    Class clazz;

    try {
      clazz = Class.forName(loadClass);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }

    return clazz;
  }
}

/*
 * Supplies a resources content set rooted at the project directory itself with an include filter
 * of "*", and a properties page that is left out for the default project.
 */
package oracle.jdeveloper.model;

import java.net.URL;

import oracle.ide.Context;
import oracle.ide.model.ContentSet;
import oracle.ide.model.ContentSetProvider;
import oracle.ide.panels.Navigable;
import oracle.ide.util.PatternFilters;
import oracle.jdeveloper.resource.ModelArb;

final class ResourcesContentSetProvider extends ContentSetProvider
{
  /**
   * Initializes the content set for the current provider.
   */
  public void initContentSet(ContentSet contentSet, URL projectDirectoryURL, Context context)
  {
    // Unlike the Java provider, the project directory is added even when the path already has
    // entries.
    contentSet.getURLPath().add(projectDirectoryURL);
    PatternFilters patternFilters = contentSet.getPatternFilters();
    patternFilters.addInclude("*");
  }

  public Navigable getNavigable()
  {
    // The panel class is loaded by name on first call and cached in resourcesPanelClass.
    return new ResourcesNavigable(this,
                                  ModelArb.getString(ModelArb.RESOURCES_PATHS_CATEGORY),
                                  resourcesPanelClass != null ? resourcesPanelClass : (resourcesPanelClass = loadClass("oracle.jdeveloper.resources.ResourcesPanel")));
  }

  // package private constructor
  ResourcesContentSetProvider(JavaEditionAddin addin, String keyword, String label)
  {
    super(keyword, label);
    this.addin = addin;
  }

  /**
   * Rethrows a missing class as NoClassDefFoundError.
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

  private final JavaEditionAddin addin;

  static private Class resourcesPanelClass;
}

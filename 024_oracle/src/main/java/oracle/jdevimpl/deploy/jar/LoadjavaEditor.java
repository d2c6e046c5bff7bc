/*
 * Provides the loadjava archive option pages through static methods only, with no instance state.
 * The three pages are a files page, a dependency analyzer page with a filters page nested under
 * it, and a page from the tools package's LoadjavaEditor. Local panel classes are loaded by name
 * on first use and cached.
 */
package oracle.jdevimpl.deploy.jar;

import oracle.ide.panels.Navigable;
import oracle.jdevimpl.deploy.res.CommonArb;
import oracle.jdevimpl.deploy.res.JarArb;

/**
 * Navigables for loadjava archive options.
 */
public class LoadjavaEditor {

  /**
   * Each call builds new Navigable objects, but the panel classes are loaded only once and reused.
   */
  public static Navigable[] getNavigables() {
    return new Navigable[] {
      // JAR/SPF
      new Navigable(JarArb.getString(JarArb.LOADJAVA_EDITOR_NAV_FILES),
                      cachedSpfPanelClass != null ?
                              cachedSpfPanelClass :
                              (cachedSpfPanelClass =
                               classForName("oracle.jdevimpl.deploy.common.SpfPanel"))),
      // JAR/SETTINGS
      cdaSettingsNavigable(),
      // LOADJAVA
      oracle.jdevimpl.deploy.tools.LoadjavaEditor.getNavigable()};
  }

  /**
   * The filters page is passed in as a child of the dependency analyzer page, so it sits one level
   * below it.
   */
  private static Navigable cdaSettingsNavigable() {
    // CDA filters
    Navigable[] cdaPanelSubNavs = new Navigable[] {
      // FILTERS
      new Navigable(CommonArb.getString(CommonArb.NAV_FILTERS),
                    cachedCdaFiltersPanelClass != null ?
                            cachedCdaFiltersPanelClass :
                            (cachedCdaFiltersPanelClass =
                             classForName("oracle.jdevimpl.deploy.common.CdaFiltersPanel")))};

    // CDA Settings
    return new Navigable(
        CommonArb.getString(CommonArb.NAV_DEPENDENCY_ANALYZER),
        cachedCdaPanelClass != null ?
                cachedCdaPanelClass :
                (cachedCdaPanelClass =
                 classForName("oracle.jdevimpl.deploy.common.CdaPanel"))
        , cdaPanelSubNavs);
  }

  /**
   * Wraps ClassNotFoundException in NoClassDefFoundError so the unchecked error comes out of
   * getNavigables.
   */
  static Class classForName(final String s) {
    try {
      return Class.forName(s);
    }
    catch (ClassNotFoundException cnfe) {
      throw new NoClassDefFoundError(cnfe.getMessage());
    }
  }

  /**
   * These fields are null until the first lookup and then hold the loaded class.
   */
  private static Class cachedSpfPanelClass;
  private static Class cachedCdaFiltersPanelClass;
  private static Class cachedCdaPanelClass;
}

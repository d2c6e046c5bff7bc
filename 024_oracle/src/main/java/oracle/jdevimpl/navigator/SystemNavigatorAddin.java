/*
 * Sets up the system navigator at IDE start. initialize creates a SystemNavigatorManager,
 * registers it as the workspace navigator manager and hands it to initNavigator. That method
 * registers child filters for projects, workspaces and the WorkspacesWrapper root, may add an init
 * factory for display flags, runs the support classes' init on the manager and ends with
 * nav.initialize(). Loaded classes are cached in static fields shared by all calls.
 */
package oracle.jdevimpl.navigator;

import oracle.ide.Addin;
import oracle.ide.explorer.ChildFilterFactory;
import oracle.ide.model.ContentFilterFactory;
import oracle.ide.model.ContentSetFilter;
import oracle.ide.navigator.ContentSetSupport;
import oracle.ide.navigator.NavigatorManager;
import oracle.ide.navigator.ProjectNavigatorManager;

public final class SystemNavigatorAddin
  implements Addin {

  private static Class projectClassCache;
  private static Class workspaceClassCache;
  private static Class workspacesWrapperClassCache;

  public void initialize() {
    SystemNavigatorManager nav = new SystemNavigatorManager();
    NavigatorManager.setWorkspaceNavigatorManager(nav);
    // With these arguments working-set support is set up. Both display flags are false, so the
    // condition in initNavigator fails and no SystemNavigatorAddin$1 is added.
    initNavigator(nav, true, false, false);
  }

  static final void initNavigator(ProjectNavigatorManager nav,
                                  boolean supportsWorkingSets,
                                  boolean showContentSetNames,
                                  boolean enableContentLevelFilters) {
    Class projectClass = projectClassCache;

    if (projectClass == null) {
      projectClass = loadClass("oracle.ide.model.Project");
      projectClassCache = projectClass;
    }

    ChildFilterFactory projectFilterFactory =
      new ContentFilterFactory(projectClass);

    // Project children pass through both a content-set filter and a library filter registered on
    // the same factory.
    projectFilterFactory.addChildFilterHelper(new ContentSetFilter());
    projectFilterFactory.addChildFilterHelper(new LibraryFilter());

    // projectClassCache was filled above, so this branch is taken only if it is still null; the
    // same pattern repeats for each cached class below.
    Class projectClassForRegister = projectClassCache;

    if (projectClassForRegister == null) {
      projectClassForRegister = loadClass("oracle.ide.model.Project");
      projectClassCache = projectClassForRegister;
    }

    nav.registerFilter(projectClassForRegister, projectFilterFactory);

    Class workspaceClass = workspaceClassCache;

    if (workspaceClass == null) {
      workspaceClass = loadClass("oracle.ide.model.Workspace");
      workspaceClassCache = workspaceClass;
    }

    ChildFilterFactory applicationFilterFactory =
      new ContentFilterFactory(workspaceClass);

    applicationFilterFactory.addChildFilterHelper(new ApplicationFilter());

    Class workspaceClassForRegister = workspaceClassCache;

    if (workspaceClassForRegister == null) {
      workspaceClassForRegister = loadClass("oracle.ide.model.Workspace");
      workspaceClassCache = workspaceClassForRegister;
    }

    nav.registerFilter(workspaceClassForRegister, applicationFilterFactory);

    // The init factory is added only when at least one flag is true; with both false, nothing here
    // writes the two context keys.
    if (showContentSetNames || enableContentLevelFilters) {
      nav.addNavigatorInit(new SystemNavigatorAddin$1(showContentSetNames,
                                                      enableContentLevelFilters));
    }

    Class workspacesWrapperClass = workspacesWrapperClassCache;

    if (workspacesWrapperClass == null) {
      workspacesWrapperClass = loadClass("oracle.jdevimpl.navigator.WorkspacesWrapper");
      workspacesWrapperClassCache = workspacesWrapperClass;
    }

    ChildFilterFactory applicationsFilterFactory =
      new ContentFilterFactory(workspacesWrapperClass);

    applicationsFilterFactory.addChildFilterHelper(new ApplicationsFilter());

    Class workspacesWrapperClassForRegister = workspacesWrapperClassCache;

    if (workspacesWrapperClassForRegister == null) {
      workspacesWrapperClassForRegister = loadClass("oracle.jdevimpl.navigator.WorkspacesWrapper");
      workspacesWrapperClassCache = workspacesWrapperClassForRegister;
    }

    nav.registerFilter(workspacesWrapperClassForRegister,
                       applicationsFilterFactory);
    GeneralSupport.init(nav);
    ContentSetSupport.init(nav);
    LibrarySupport.init(nav);

    if (supportsWorkingSets) {
      WorkingSetSupport.init(nav);
    }

    // Runs after all filters and support classes are registered, so the manager starts with them
    // in place.
    nav.initialize();
  }

  /**
   * Converts the checked ClassNotFoundException to NoClassDefFoundError so callers need no throws
   * clause.
   */
  static Class loadClass(String s) {
    try {
      return Class.forName(s);
    }
    catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}

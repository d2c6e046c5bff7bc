/*
 * Extends the archive profile editor and replaces its page list for taglib profiles. The three
 * pages are archive options, file groups and dependencies, and the dependencies page gets a
 * taglib-specific help ID. Construction is left entirely to ArchiveEditor, and the panel classes
 * are loaded by name on first use and cached in static fields.
 */
package oracle.jdevimpl.deploy.jar;

import oracle.ide.Context;
import oracle.ide.panels.Navigable;
import oracle.jdeveloper.deploy.jar.ArchiveProfile;
import oracle.jdevimpl.deploy.common.FileGroupsNavigable;
import oracle.jdevimpl.deploy.res.JarArb;

/**
 * An editor for Taglib profiles.
 */
public class TaglibProfileEditor
  extends ArchiveEditor {

  public TaglibProfileEditor(final String title,
                             final ArchiveProfile archiveProfile,
                             final Context context) {
    super(title, archiveProfile, context);
  }

  @Override
  protected Navigable[] getNavigables() {
    // Built apart from the array so that its help ID can be set before it is returned.
    Navigable depsPanelNav =
      new Navigable(JarArb.getString(JarArb.ARCHIVE_PROFILE_NAV_PROFILE_DEPS),
                    cachedArchiveDepsPanelClass !=
                       null ? cachedArchiveDepsPanelClass :
                       (cachedArchiveDepsPanelClass =
                        classForName("oracle.jdevimpl.deploy.jar.ArchiveDepsPanel")));
    depsPanelNav.setHelpID("f1_dep_taglibprofdepend_html");

    // Unlike ConnectorEditor's list, this one has no platform page.
    return new Navigable[] {
      // TAGLIB/MISC
      new Navigable(JarArb.getString(JarArb.ARCHIVE_PROFILE_NAV_JAR_OPTIONS),
                    cachedArchiveOptionsPanelClass != null ? cachedArchiveOptionsPanelClass :
                            (cachedArchiveOptionsPanelClass =
                             classForName("oracle.jdevimpl.deploy.jar.ArchiveOptionsPanel"))),
      // FILES
      new FileGroupsNavigable(),
      // DEPENDENCIES
      depsPanelNav};
  }

  /**
   * Rethrows a missing class as an unchecked NoClassDefFoundError, so the failure comes out of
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
   * These static fields are not shared with the identically named fields in ConnectorEditor, so
   * each class loads its own copy of the panel class.
   */
  private static Class cachedArchiveDepsPanelClass;
  private static Class cachedArchiveOptionsPanelClass;
}

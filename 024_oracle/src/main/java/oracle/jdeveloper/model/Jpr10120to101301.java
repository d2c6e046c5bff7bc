package oracle.jdeveloper.model;

import oracle.ide.model.Project;
import oracle.ide.model.ProjectChangeListener;
import oracle.ide.model.ProjectMigrator;
import oracle.ide.model.ProjectVersion;
import oracle.javatools.data.HashStructure;

/**
 * Brings projects saved in the 10.1.2 format to 10.1.3.1: when such a project opens, its recorded
 * format version is raised to the current one, so it is saved in the current format.
 */
final class Jpr10120to101301
{
  static final String FROM_VERSION = "10.1.2.0";
  static final String TO_VERSION = "10.1.3.1";

  private static ProjectChangeListener _listener;

  private Jpr10120to101301()
  {
  }

  /** Registers the migration once, however often it is called. */
  static synchronized void init()
  {
    if (_listener == null)
    {
      _listener = new ProjectChangeListener()
      {
        public void projectOpened(Project project)
        {
          HashStructure props = project.getProperties();
          String key = ProjectVersion.DATA_KEY + "/" + ProjectMigrator.MIGRATOR_NAME;
          if (FROM_VERSION.equals(props.getString(key)))
          {
            props.putString(key, TO_VERSION);
            project.markDirty(true);
          }
        }
      };
      Project.addProjectChangeListener(ProjectVersion.DATA_KEY, _listener);
    }
  }
}

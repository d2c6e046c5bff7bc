package oracle.jdevimpl.jsp;

import oracle.ide.migration.MigrationInfo;
import oracle.ide.migration.NodeMigratorHelper;
import oracle.ide.panels.TraversableContext;

/**
 * The JSP tools' helper of the project migrator (JspAddin registers the one instance). The user's
 * JSP libraries of an older release are moved by {@link JspLibraryMigrator}; no file of the code
 * base keeps JSP settings of its own in an older project, so a project opened from an older
 * version has nothing of the JSP tools to move and is left as it is.
 */
public final class JspMigrator extends NodeMigratorHelper
{
  private static final JspMigrator INSTANCE = new JspMigrator();

  private JspMigrator()
  {
  }

  public static JspMigrator getInstance()
  {
    return INSTANCE;
  }

  public void migrate(MigrationInfo[] infos, TraversableContext context)
  {
  }
}

package oracle.jdevimpl.xml.oc4j;

import java.io.IOException;
import java.net.URL;

import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.ide.net.URLFileSystem;
import oracle.ide.panels.Navigable;
import oracle.jdeveloper.xml.oc4j.Oc4jConfigAdmin;
import oracle.jdevimpl.xml.ModalEditor;
import oracle.jdevimpl.xml.PreviewPanel;

/**
 * The embedded server's preferences dialog: the server configuration (server.xml) of admin, for
 * the workspace and project it runs (none: the server-wide settings only). The edits go into
 * admin's configuration as they are made; the caller commits or rolls them back.
 */
public class EmbeddedOc4jEditor extends ModalEditor
{
  private static final String SERVER_KEY = "application-server";

  private final URL _workspaceURL;

  public EmbeddedOc4jEditor(Oc4jConfigAdmin admin, Workspace workspace, Project project,
                            URL workspaceURL, URL workspaceXmlURL)
    throws IOException
  {
    super(admin.getServerConf());
    _workspaceURL = workspaceURL;
  }

  /** "... for <workspace file name>", or the title without a workspace. */
  protected String getTitle()
  {
    if (_workspaceURL == null)
      return Oc4jArb.getString(Oc4jArb.EMBEDDED_OC4J_TITLE_WITHOUT_WORKSPACE);
    return Oc4jArb.format(Oc4jArb.EMBEDDED_OC4J_TITLE_WITH_WORKSPACE,
                          URLFileSystem.getName(_workspaceURL));
  }

  protected Navigable[] getNavigables()
  {
    return new Navigable[]{
      PreviewPanel.createNavigable(Oc4jArb.getString(Oc4jArb.EMBEDDED_OC4J_GLOBAL_NAV),
                                   "f1_eos_global_html")};
  }

  protected String getDataKey()
  {
    return SERVER_KEY;
  }
}

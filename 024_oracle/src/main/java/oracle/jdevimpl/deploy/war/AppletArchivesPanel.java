package oracle.jdevimpl.deploy.war;

import oracle.jdevimpl.deploy.common.CdaPanel;

/**
 * The WAR profile editor's applet archives page: the project's library archives that go with the
 * applets, chosen with check boxes (the editor links the page to the profile's applet archives).
 */
public class AppletArchivesPanel extends CdaPanel
{
  public AppletArchivesPanel()
  {
    super(false);
    setHelpID("f1_depwar_appletarchives_html");
  }
}

/*
 * Carries the chosen web application version from one wizard run to the next. initPanel seeds the
 * launcher namespace with the version saved in the IDE cache. commitPanel reads the version back,
 * finds or creates the project's web app node for that version's system ID, and saves the version
 * as the next default. initPanel must run before the panel reads its context, and commitPanel
 * after the panel has written to it.
 */
package oracle.jdevimpl.webapp.jsp.wizards.panels;

import oracle.ide.Ide;
import oracle.ide.config.DTCache;
import oracle.ide.dialogs.MessageDialog;
import oracle.ide.model.Project;
import oracle.ide.util.Namespace;
import oracle.jdeveloper.deploy.DeployException;
import oracle.jdeveloper.xml.j2ee.war.WebAppNode;

public final class NewWebAppTraversablePanelUtils
{
  public static void initPanel(final Namespace launcher)
  {
    // Some defaults from the past
    final DTCache cache = Ide.getDTCache();
    String webAppVersion = cache.getString("AbstractJspWizard.LAST_WEB_APP_VERSION_PREF");
    if (webAppVersion == null)
    {
      // Used only when no version has been saved yet, as on first use.
      webAppVersion = "2.4"; // Be hardcoded if we must
    }
    launcher.put("NewWebAppTraversablePanel.WEB_APP_VERSION_KEY", webAppVersion);
  }


  public static void commitPanel(
                 final Namespace launcher,
                 final Project   project)
  {
    // Remember our last chosen version as a default
    final DTCache cache = Ide.getDTCache();

    final String version =
      (String)launcher.get("NewWebAppTraversablePanel.WEB_APP_VERSION_KEY");
    final String systemID =
      NewWebAppTraversablePanel.getSystemId(version);

    try
    {
      WebAppNode.findOrCreateIn(
        project, systemID, true, false);
    }
    catch (final DeployException exception)
    {
      // A failed creation is reported to the user but does not stop the version from being saved
      // below.
      MessageDialog.error(Ide.getMainWindow(),
        exception.getLocalizedMessage(),
        "Error Creating Web.xml", null);
    }

    cache.putString("AbstractJspWizard.LAST_WEB_APP_VERSION_PREF", version);
  }

  private NewWebAppTraversablePanelUtils()
  {
    // This class cannot be instantiated.
  }
}

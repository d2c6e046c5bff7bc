/*
 * Builds and runs a multi-page wizard that creates an HTML file hosting an applet. isAvailable
 * requires a context that has a project, and invoke assembles a launcher with a welcome page, four
 * content panels and a finish page, then runs it. Page titles, welcome text and the lazily cached
 * icon all come from AppletArb.
 */
package oracle.jdevimpl.webapp.applet;

import javax.swing.Icon;

import oracle.ide.Context;
import oracle.ide.resource.GalleryArb;
import oracle.ide.wizard.Wizard;

/**
 * Wizard that creates an HTML file hosting an applet.
 */
public class AppletHTMLWizard extends Wizard 
{
  /**
   * Filled on the first getIcon call, so the image is loaded at most once per wizard instance.
   */
  private Icon _icon = null;
  
  private static final String WELCOME_KEY =
    "oracle.jdevimpl.webapp.applet.AppletHTMLWizard";

  public AppletHTMLWizard()
  { }
  
  public String getShortLabel()
  {
    return GalleryArb.getString(148);
  }

  public String getLongLabel()
  {
    return GalleryArb.getString(149);
  }

  public boolean isAvailable(Context context)
  {
    return (context != null && context.getProject() != null);
  }

  public Icon getIcon()
  {
    if (_icon == null)
    {
      _icon = AppletArb.getIcon(AppletArb.APPLET_HTML_WIZARD_ICON);
    }
    return _icon;
  }

  /**
   * Pages are added in the order the user meets them: location, code attributes, positioning
   * attributes, parameters, and finally the deployment-profile finish page. Each page is named by
   * its class name and given a help topic id and a title from AppletArb. The return value is
   * whatever runWizard reports.
   */
  public boolean invoke(Context context)
  {
    AppletHTMLLauncher launcher = new AppletHTMLLauncher(context);

    // Welcome page
    launcher.addWelcomePage(AppletArb.getString(AppletArb.APPLET_HTML_WIZARD_WELCOME),
                            AppletArb.getString(AppletArb.APPLET_HTML_WIZARD_WELCOME_DESC),
                            AppletHTMLWizard.WELCOME_KEY,
                            "f1_apphtmlfilewelcome_html");

    // Sequence of panels
    launcher.addPanel("oracle.jdevimpl.webapp.applet.AppletHtmlLocationPanel",
                      "f1_apphtmlfilelocation_html",
                      AppletArb.getString(AppletArb.TITLE_HTML_LOCATION));

    launcher.addPanel("oracle.jdevimpl.webapp.applet.AppletHTMLAppletAttributesPanel",
                      "f1_apphtmlfilecodeattr_html",
                      AppletArb.getString(AppletArb.TITLE_HTML_CODE_ATTRIBUTES));

    launcher.addPanel("oracle.jdevimpl.webapp.applet.AppletHTMLStandardAttributesPanel",
                      "f1_apphtmlfileposattr_html",
                      AppletArb.getString(AppletArb.TITLE_HTML_ATTRIBUTES));

    launcher.addPanel("oracle.jdevimpl.webapp.applet.AppletHTMLParamPanel",
                      "f1_apphtmlfileparams_html",
                      AppletArb.getString(AppletArb.TITLE_HTML_PARAMS));

    launcher.addFinishPage("oracle.jdevimpl.webapp.applet.DeploymentProfilePanel",
                           "f1_apphtmlfilefinish_html",
                           AppletArb.getString(AppletArb.TITLE_FINISH_PAGE));

    return launcher.runWizard();
  }
}

/*
 * Adapts the HTML file wizard to create HTML template files. It replaces the welcome and finish
 * pages, the title, the labels, the icon and the help ids with template-specific ones. Its file
 * builder model uses the ".jht" extension and starts in the "template" subdirectory of the
 * project's HTML root.
 */
package oracle.jdevimpl.webapp.template.wizards;

import java.net.URL;

import javax.swing.Icon;

import oracle.ide.Context;
import oracle.ide.net.URLFactory;
import oracle.ide.resource.IdeIcons;
import oracle.ide.util.Namespace;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdevimpl.webapp.html.wizards.HtmlWizard;
import oracle.jdevimpl.webapp.template.TemplateArb;
import oracle.jdevimpl.wizard.GenericWizardLauncher;

public class HtmlTemplateWizard  extends HtmlWizard {

  protected void addWelcomePage(GenericWizardLauncher launcher) {
    launcher.addWelcomePage(TemplateArb.getString(18), TemplateArb.getString(19),
                            null, "f1_createjhtwelcome_html");
  }
  
  protected void addFinishPage(GenericWizardLauncher launcher) {
    launcher.addFinishPage(TemplateArb.getString(20), TemplateArb.getString(21),
                           null, "f1_createjhtfinish_html");
  }

  protected String getTitle() {
    return TemplateArb.getString(15);
  }
  
  public Icon getIcon() {
    return IdeIcons.getIcon(28);
  }

  public String getShortLabel() {
    return TemplateArb.getString(16);
  }

  public String getLongLabel() {
    return TemplateArb.getString(17);
  }
    
  /**
   * Called by the base wizard to get its model; here it returns the template variant.
   */
  protected HtmlFileBuilderModel getHtmlFileBuilderModel(Context context, URL defaultURL, Namespace ns) {
    return new HtmlTemplateFileBuilderModel(context, defaultURL, ns);
  }

  /**
   * An inner class, so each model is tied to the wizard instance that created it.
   */
  private class HtmlTemplateFileBuilderModel extends HtmlFileBuilderModel {
    
    public HtmlTemplateFileBuilderModel(Context ctx, URL defaultURL, Namespace ns) {
      // Passes ".jht" as the extension used for the new file.
      super(ctx, ".jht", defaultURL, ns);
    }

    /**
     * Overrides the start directory: an HTML root of "<root>/" gives "<root>/template/".
     */
    protected void initializeSourceDir(Context ctx) {
      URL srcDir = J2eeSettings.getInstance(getProject()).getHtmlRootDirectory();
      URL templateDir = URLFactory.newDirURL(srcDir, "template");
      setDirectory(templateDir);
    }
  }

  /**
   * Help ids for the file name panel and the HTML options panel in template mode.
   */
  protected String getTraversablePanelHelpId() {
    return "f1_createjhtfiledirname_html";  
  }

  protected String getOptionsPanelHelpId() {
    return "f1_createjhthtmloptions_html";
  } 
}

package oracle.jdevimpl.webapp.applet;

import java.io.File;
import java.net.URL;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.dialogs.ExceptionDialog;
import oracle.ide.dialogs.MessageDialog;
import oracle.ide.editor.EditorManager;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdevimpl.webapp.html.HtmlSourceNode;
import oracle.jdevimpl.wizard.GenericWizardLauncher;

/**
 * Runs the Create Applet HTML File wizard. Its pages share the launcher's namespace: the
 * HtmlGenerator they fill in (GENERATOR_KEY), the new file (HTML_FILE_KEY, first in the project's
 * HTML root) and the template it is made from (TEMPLATE_KEY, none for the default template).
 * When the wizard is finished the file is written, added to the project, saved and opened.
 */
public class AppletHTMLLauncher extends GenericWizardLauncher
{
  public static final String GENERATOR_KEY = "AppletHtmlGenerator";
  public static final String HTML_FILE_KEY = "AppletHtmlFile";
  public static final String TEMPLATE_KEY = "AppletHtmlTemplate";

  public AppletHTMLLauncher(Context context)
  {
    super(context, AppletArb.getString(AppletArb.TITLE_APPLET_HTML_WIZARD));
    put(GENERATOR_KEY, new HtmlGenerator());
    Project project = context != null ? context.getProject() : null;
    if (project != null)
      put(HTML_FILE_KEY, J2eeSettings.getInstance(project).getHtmlRootDirectory());
  }

  /** A page of the panel class named, with its help topic and title. */
  public void addPanel(String panelClassName, String helpID, String title)
  {
    addPage(panelClassName, helpID, title);
  }

  /** The last page, made like the others. */
  public void addFinishPage(String panelClassName, String helpID, String title)
  {
    addPage(panelClassName, helpID, title);
  }

  /** Shows the wizard; true when it was finished and the file made. */
  public boolean runWizard()
  {
    return runGenericWizard() && createHtmlFile();
  }

  /** Writes the applet page the pages describe into the project and opens it. */
  boolean createHtmlFile()
  {
    Context context = (Context) get("Context");
    URL file = (URL) get(HTML_FILE_KEY);
    HtmlGenerator generator = (HtmlGenerator) get(GENERATOR_KEY);
    try
    {
      File parent = new File(URLFileSystem.getPlatformPathName(URLFileSystem.getParent(file)));
      parent.mkdirs();
      if (!generator.generateHtmlFile(file, (URL) get(TEMPLATE_KEY)))
      {
        MessageDialog.error(Ide.getMainWindow(),
                            AppletArb.format(AppletArb.MSG_UNABLE_TO_GENERATE_HTML, new Object[] { file }),
                            AppletArb.getString(AppletArb.MSG_UNABLE_TO_GENERATE_HTML_TITLE), null);
        return false;
      }
      Node node = NodeFactory.findOrCreate(HtmlSourceNode.class, file);
      context.getProject().add(node, true);
      node.save();
      EditorManager.getEditorManager().openDefaultEditorInFrame(file);
      return true;
    }
    catch (Exception e)
    {
      ExceptionDialog.showExceptionDialog(context, e);
      return false;
    }
  }

  /** The bundle's label text without its mnemonic mark. */
  static String label(int key)
  {
    return AppletArb.getString(key).replace("&", "");
  }
}

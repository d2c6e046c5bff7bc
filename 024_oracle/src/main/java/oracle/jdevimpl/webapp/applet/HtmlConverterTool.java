/*
 * Adds an IDE menu command that starts the JDK's HTML converter as a separate process, running in
 * the project's HTML root directory. initialize registers this instance with WizardManager, and
 * the menu entry is built from AppletArb's converter name. invoke locates the converter jar beside
 * the project's JDK, makes the HTML root directory, and runs java -jar on the jar with -gui. A
 * missing jar, a failed directory creation or a failed launch each show an error dialog with its
 * own help topic and leave the result false.
 */
package oracle.jdevimpl.webapp.applet;

import java.io.File;
import java.io.IOException;
import java.net.URL;

import javax.swing.Icon;

import oracle.bali.share.nls.StringUtils;
import oracle.ide.Addin;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.dialogs.MessageDialog;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.util.MenuSpec;
import oracle.ide.wizard.Wizard;
import oracle.ide.wizard.WizardManager;
import oracle.jdeveloper.library.JDK;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdeveloper.model.JProjectLibraries;

public class HtmlConverterTool extends Wizard implements Addin
{
  public HtmlConverterTool()
  {
  }

  /*************************************************************************
   * Implementation of oracle.ide.Addin
   *************************************************************************/

  public void initialize()
  {
    WizardManager wizMgr = WizardManager.getInstance();
    wizMgr.registerWizard(this);
  }

  /*************************************************************************
   * Implementation of oracle.ide.wizard.Wizard
   *************************************************************************/

  public String getShortLabel()
  {
    return null;
  }

  public boolean isAvailable(Context context)
  {
    // invoke expects a non-null context whose project is a Project, which is the condition tested
    // here.
    return ( (context != null) && (context.getProject() instanceof Project) );
  }

  public boolean invoke(Context context)
  {
    boolean result = false;
    String msg = null;

    // Launch the converter. If the converter fails to launch, display a
    // message that specifies the set up required.
    // If the HTML root directory does not already exist, create it.
    Project proj = context.getProject();
    // If the project has no libraries object or no JDK, invoke shows nothing and returns false.
    JProjectLibraries prjLibs = JProjectLibraries.getInstance(proj);
    if (prjLibs != null)
    {
      JDK jdk = prjLibs.getJDK();
      if (jdk != null)
      {
        // determine the location of the html converter
        URL url = jdk.getSDKBinDir();
        // Resolved against the JDK bin directory; for example, a bin directory of /opt/jdk/bin/
        // gives /opt/jdk/lib/htmlconverter.jar.
        URL convJar = URLFactory.newURL(url, "../lib/htmlconverter.jar");
        if (URLFileSystem.exists(convJar))
        {
          URL htmlRoot = J2eeSettings.getInstance(proj).getHtmlRootDirectory();
          String srcDir = URLFileSystem.getPlatformPathName(htmlRoot);
          // The root must be created before launching because it becomes the converter's working
          // directory; when mkdirs reports failure, the dialog names srcDir.
          if (URLFileSystem.mkdirs(htmlRoot))
          {
            String javaExec = jdk.getJavaExecutableNoConsole();

            // The command line is the JDK's console-less java executable, -jar, the converter
            // jar's platform path, and -gui.
            String[] args = new String[4];
            args[0] = javaExec;
            args[1] = "-jar";
            args[2] = URLFileSystem.getPlatformPathName(convJar);
            args[3] = "-gui";

            try
            {
              // A null environment makes the child inherit this process's environment, and srcDir
              // is its working directory. exec returns once the process has started and does not
              // wait for it, so true means only that the converter was launched.
              if ((Runtime.getRuntime().exec(args, null, new File(srcDir))) != null)
              {
                result = true;
              }
              else
              {
                _showErrorDialog(AppletArb.getString(AppletArb.HTML_CONVERTER_FAILED_MSG_TITLE),
                                 AppletArb.getString(AppletArb.HTML_CONVERTER_FAILED_MSG),
                                 "f1_idedhtmlconverternotrunning_html");
              }
            }
            catch (IOException ioe)
            {
              _showErrorDialog(AppletArb.getString(AppletArb.HTML_CONVERTER_FAILED_MSG_TITLE),
                               AppletArb.getString(AppletArb.HTML_CONVERTER_FAILED_MSG),
                               "f1_idedhtmlconverternotrunning_html");
            }
          }
          else
          {
            _showErrorDialog(AppletArb.getString(AppletArb.HTML_CONVERTER_NO_HTML_ROOT_TITLE),
                             AppletArb.format(AppletArb.HTML_CONVERTER_HTML_ROOT_CREATE_FAILED, srcDir),
                             "f1_idedhtmlrootdirectorynone_html");
          }
        }
        else
        {
          _showErrorDialog(AppletArb.getString(AppletArb.HTML_CONVERTER_MISSING_MSG_TITLE),
                           AppletArb.format(AppletArb.HTML_CONVERTER_MISSING_MSG, 
                                            URLFileSystem.getPlatformPathName(convJar)),
                           "f1_idedhtmlconverternone_html");
        }
      }
    }

    return result;
  }

  public Icon getIcon()
  {
    return null;
  }

  /**
   * Built once and cached in _spec. The mnemonic marker is stripped from the AppletArb label for
   * display, and its key code is passed to the MenuSpec separately.
   */
  public MenuSpec getMenuSpecification()
  {
    if (_spec == null)
    {
      // Cache the menu spec
      String label = AppletArb.getString(AppletArb.HTML_CONVERTER_NAME);      
      _spec = new MenuSpec(StringUtils.stripMnemonic(label),
                           new Integer(StringUtils.getMnemonicKeyCode(label)),
                           null);
    }
    return _spec;
  }
  
  /**
   * Every error dialog is parented on the IDE main window and carries a help topic id for its help
   * button.
   */
  private void _showErrorDialog(
    String title, 
    String msg, 
    String id)
  {
    MessageDialog.error(Ide.getMainWindow(), msg, title, id);
  }

  /*************************************************************************
   * Instance fields
   *************************************************************************/

  private MenuSpec _spec;
}

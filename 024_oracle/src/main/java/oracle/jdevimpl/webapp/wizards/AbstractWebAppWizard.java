package oracle.jdevimpl.webapp.wizards;

import java.awt.Image;
import java.io.File;

import javax.swing.Icon;

import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.ide.net.URLFileSystem;
import oracle.ide.util.Namespace;
import oracle.ide.wizard.Wizard;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdevimpl.wizard.GenericWizardLauncher;

/**
 * This is the base class for all Web application Wizards in JDeveloper
 */
public abstract class AbstractWebAppWizard extends Wizard
{
  /**
   * Constructor for AbstractWebAppWizard.
   */
  protected AbstractWebAppWizard()
  {
  }

  /**
   * Available only when the context is non-null and has a project.
   */
  public boolean isAvailable(Context context)
  {
    Project project = null;
    return context != null && (project = context.getProject()) != null && project instanceof oracle.ide.model.Project;
  }
  
  /**
   * Launch the Dialog pages
   */
  public final boolean invoke(Context context)
  {
    Project project = context.getProject();
    // The HTML root directory is created before the wizard opens, so it exists even if the user
    // cancels. mkdirs does nothing when the directory already exists.
    new java.io.File(URLFileSystem.getPlatformPathName(J2eeSettings.getInstance(project).getHtmlRootDirectory())).mkdirs();
    GenericWizardLauncher launcher = new GenericWizardLauncher(context,
                                                               getTitle());
    // The parameters are stored under INVOKE_PARMS_KEY as alternating key and value entries, which
    // getParam and setParam rely on.
    String[] params = getLegacyParams(context);
    launcher.put(INVOKE_PARMS_KEY, params);
    addPages(launcher);
    launcher.setWizardImage(getLeftPanelImage());
    launcher.setShowStepNumber(getShowStepNumber());

    if (launcher.runGenericWizard())
    {
      // The launcher itself is handed to doFinish as the Namespace. This happens only when the
      // wizard finishes, not on cancel.
      doFinish(launcher);
      return true;      
    }
    else
      return false;
  }

  /**
   * Add the appropriate dialog pages to the launcher.
   */
  protected abstract void addPages(GenericWizardLauncher launcher);

  /**
   * Get the title of the wizard.
   *
   * @return the title of the wizard dialog.
   */
  protected abstract String getTitle();

  /**
   * Carry out the "finish" operation of the wizard
   */
  protected abstract void doFinish(Namespace n);

  /**
   * Get the long label.
   *
   * @return the long label.
   */
  public abstract String getLongLabel();

  /**
   * Get the icon.
   *
   * @return the icon.
   */
  public abstract Icon getIcon();

  /**
   * Get the tooltip.
   *
   * @return the tooltip.
   */
  public final String getToolTipText()
  {
    // The tooltip is always the short label, and subclasses cannot change that.
    return getShortLabel();
  }

  /**
   * Get the parameters from the Namespace.
   *
   * @param namespace the Namespace
   * @param strKey the key (name of the parameter).
   * @return the value of the parameter or null.
   */
  protected static String getParam(Namespace namespace, String strKey)
  {
    // Entries at even indices are keys and the entry after each is its value, so the array must
    // have even length. The first matching key wins. A missing array or key gives null.
    String strReturn = null;
    String[] strParms = (String[])namespace.get(INVOKE_PARMS_KEY);

    if (strParms != null)
    {
      for (int iParmCounter = 0; iParmCounter < strParms.length;
           iParmCounter += 2)
      {
        if (strParms[iParmCounter].equals(strKey))
        {
          strReturn = strParms[iParmCounter + 1];
          break;
        }
      }
    }

    return strReturn;
  }

  /**
   * Put the parameters into the Namespace.
   *
   * @param namespace the Namespace
   * @param strKey the parameter key.
   * @param strValue the parameter value.
   */
  protected static void setParam(Namespace namespace, String strKey,
                                 String strValue)
  {
    // Only an existing key is updated. An unknown key is not added, and without a parameter array
    // nothing changes.
    String[] strParms = (String[])namespace.get(INVOKE_PARMS_KEY);

    if (strParms != null)
    {
      for (int iParmCounter = 0; iParmCounter < strParms.length;
           iParmCounter += 2)
      {
        if (strParms[iParmCounter].equals(strKey))
        {
          strParms[iParmCounter + 1] = strValue;
          break;
        }
      }
    }
  }

  /**
   * Return false when you don't want the header on the wizard launcher
   * to display the step number.
   * 
   * @return true, this method default implementation always returns true
   */
  protected boolean getShowStepNumber()
  {
    return true;
  }
  
  /**
   * Returns the image shown in the left side panel of the wizard launcher
   * where the steps are listed. This method's default implementation simply returns null.
   * 
   * @return null, this method default implementation always returns null.
   */
  protected Image getLeftPanelImage() 
  {
    return null;
  }

  protected static String INVOKE_PARMS_KEY =
    "AbstractWebAppWizard.INVOKE_PARMS_KEY";
}

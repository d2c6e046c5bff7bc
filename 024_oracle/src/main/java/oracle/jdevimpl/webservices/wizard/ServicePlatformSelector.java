package oracle.jdevimpl.webservices.wizard;

import java.awt.GraphicsEnvironment;

import javax.swing.JOptionPane;

import oracle.ide.Ide;
import oracle.ide.model.Project;
import oracle.javatools.dialogs.MessageDialog;
import oracle.jdevimpl.webservices.WebServicesArb;
import oracle.jdevimpl.webservices.util.PlatformUtils;

/**
 * Chooses the platform a new web service is made for: 1 for J2EE 1.3 (Oracle) services, 2 for
 * J2EE 1.4 (JAX-RPC) services, any other value when none may or will be made.
 */
public class ServicePlatformSelector
{
  private static final String[] PLATFORMS = { "J2EE 1.4", "J2EE 1.3" };

  /**
   * The platform of the services the project has already; the user is asked when it has none.
   * A project holding both kinds gets no new service.
   */
  public int getPlatform(Project project)
  {
    int platform = PlatformUtils.getServicePlatform(project);
    if (platform == PlatformUtils.J2EE_13_SERVICES || platform == PlatformUtils.J2EE_14_SERVICES)
    {
      return platform;
    }
    if (platform == PlatformUtils.BOTH_SERVICES)
    {
      MessageDialog.error(Ide.getMainWindow(),
                          WebServicesArb.getString(WebServicesArb.BOTH_SERVICE_TYPES_FOUND),
                          stripMnemonic(WebServicesArb.getString(WebServicesArb.DEPLOYMENT_PLATFORM)),
                          null);
      return PlatformUtils.NO_SERVICES;
    }
    return getPlatform();
  }

  /**
   * Asks the user for the platform (J2EE 1.4 offered first); NO_SERVICES when cancelled. With no
   * screen to ask on, J2EE 1.4.
   */
  public int getPlatform()
  {
    if (GraphicsEnvironment.isHeadless())
    {
      return PlatformUtils.J2EE_14_SERVICES;
    }
    String label = stripMnemonic(WebServicesArb.getString(WebServicesArb.DEPLOYMENT_PLATFORM));
    int choice = JOptionPane.showOptionDialog(Ide.getMainWindow(), label, label,
                                              JOptionPane.OK_CANCEL_OPTION,
                                              JOptionPane.QUESTION_MESSAGE, null, PLATFORMS,
                                              PLATFORMS[0]);
    if (choice == 0)
    {
      return PlatformUtils.J2EE_14_SERVICES;
    }
    if (choice == 1)
    {
      return PlatformUtils.J2EE_13_SERVICES;
    }
    return PlatformUtils.NO_SERVICES;
  }

  private static String stripMnemonic(String label)
  {
    return label.replace("&", "");
  }
}

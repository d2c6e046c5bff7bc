/*
 * Gallery entry, labelled "New J2ME Proxy Connection", with a proxy.gif icon, that is always
 * available; invoke finds the IDE's Connections node and builds a CustomConnectionWizard on it.
 */
package oracle.jdeveloper.samples.extension.basic21.wizard;

import java.awt.Image;

import javax.swing.Icon;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.model.Connections;
import oracle.ide.model.Element;
import oracle.ide.model.IdeSystem;
import oracle.ide.util.GraphicsUtils;
import oracle.ide.wizard.Wizard;

/**
 * Wizard entry that opens the Custom Connection wizard.
 */

public class WizardLauncher extends Wizard
{
  public String getShortLabel() {
    return "New J2ME Proxy Connection";
  }

  public boolean isAvailable(Context context) {
      return true;
  }

  /**
   * Shared by all instances. If proxy.gif is not found, the field stays null, an error is printed,
   * and the load is tried again on the next getIcon call.
   */
  static Icon icon = null;
  public Icon getIcon() {
      if (icon == null) {
         Image img = GraphicsUtils.loadFromResource("proxy.gif", getClass());
         if (img != null) { 
           icon =  GraphicsUtils.createImageIcon(img);
         }else {
           System.err.println("proxy.gif not found in resource...");
         }
      }
      return icon;
  }
  /**
   * Returns true even when no Connections node is found; in that case no wizard is created and
   * nothing is reported.
   */
  public boolean invoke(Context ctx) {
     IdeSystem system = Ide.getSystem();

        // Get the Connections container node.
        Class localClass = connectionsClass;
        if(localClass == null)
          localClass = connectionsClass = loadClass("oracle.ide.model.Connections");
        Element element = system.getChild( localClass );
        if( element != null && element instanceof Connections )
        {
          Connections connNode = (Connections)element;
          new CustomConnectionWizard( ctx, connNode );
        }

    return true;
  }
  /**
   * Class lookup by name, with ClassNotFoundException rethrown as NoClassDefFoundError.
   */
  static Class loadClass(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch( ClassNotFoundException e )
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
  private static Class connectionsClass = null; // cached
}

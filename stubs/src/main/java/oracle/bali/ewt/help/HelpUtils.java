// Stand-in for the IDE's help utilities: help ids on components and the default help provider (which names the topic in a message).
package oracle.bali.ewt.help;

import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JOptionPane;

public final class HelpUtils
{
  public static final String HELP_ID_PROPERTY = "oracle.bali.ewt.help.HelpID";

  private static HelpProvider defaultProvider = new HelpProvider()
  {
    public void showHelp(Component component) throws HelpUnavailableException
    {
      Object id = component instanceof JComponent ? ((JComponent) component).getClientProperty(HELP_ID_PROPERTY) : null;
      if (id == null)
        throw new HelpUnavailableException("no help topic");
      JOptionPane.showMessageDialog(component, "Help topic: " + id);
    }
  };

  private HelpUtils()
  {
  }

  public static void setHelpID(JComponent component, String id)
  {
    component.putClientProperty(HELP_ID_PROPERTY, id);
  }

  public static String getHelpID(JComponent component)
  {
    return (String) component.getClientProperty(HELP_ID_PROPERTY);
  }

  public static HelpProvider getDefaultHelpProvider()
  {
    return defaultProvider;
  }

  public static void setDefaultHelpProvider(HelpProvider provider)
  {
    defaultProvider = provider;
  }

  public static final String HELP_SET_PROPERTY = "oracle.bali.ewt.help.HelpSet";

  /** The help set registered for the component, or null. */
  public static Object getHelpSet(javax.swing.JComponent component)
  {
    return component.getClientProperty(HELP_SET_PROPERTY);
  }

  /** Shows the help topic set on component, through the default help provider. */
  public static void showHelp(Component component) throws HelpUnavailableException
  {
    defaultProvider.showHelp(component);
  }

  // a component's own help provider
  public static final String HELP_PROVIDER_PROPERTY = "oracle.bali.ewt.help.HelpProvider";

  /** The provider that shows the help of component (in place of the default one). */
  public static void setHelpProvider(JComponent component, HelpProvider provider)
  {
    component.putClientProperty(HELP_PROVIDER_PROPERTY, provider);
  }
}

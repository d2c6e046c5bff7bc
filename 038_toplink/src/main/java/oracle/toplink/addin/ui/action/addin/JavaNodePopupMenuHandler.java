/*
 * Adds the sample test client action to a Java node's context menu. The action class is loaded by
 * name, cached in a static field and registered under "#mw#generateTestClient". Each time the menu
 * is shown, the action's menu item is appended after a separator when the action is visible.
 */
package oracle.toplink.addin.ui.action.addin;

import oracle.ide.controller.ContextMenu;

public class JavaNodePopupMenuHandler extends PopupMenuHandler
{

  private static Class generateTestClientActionClass;

  protected void registerAddinActions()
  {
    Class c = generateTestClientActionClass;
    if (c == null)
    {
      c =loadClass( "oracle.toplink.addin.ui.action.addin.GenerateTestClientAction");
      generateTestClientActionClass = c;
    }
    registerAction("#mw#generateTestClient",c);
  }

  protected void update(ContextMenu popup)
  {
    AddinAbstractAction generateTestClientAction = (AddinAbstractAction)getAction("#mw#generateTestClient");
    // When the action is hidden, nothing is added, not even the separator.
    if (generateTestClientAction.isVisible())
    {
      popup.addSeparator();
      popup.add(generateTestClientAction.getMenuItem());
    }
  }

  static Class loadClass(String className) {
        try {
            return Class.forName(className);
                }
        catch (ClassNotFoundException e) {
            // A missing class surfaces as NoClassDefFoundError carrying the original exception
            // message.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}

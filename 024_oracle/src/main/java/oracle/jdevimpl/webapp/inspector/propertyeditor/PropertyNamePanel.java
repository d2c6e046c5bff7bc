/*
 * Asks the user for a property or action name in a single-entry dialog and refuses entries that
 * are not Java identifiers. createMethod returns the field's text only when runDialog returns
 * true. validate shows an error message and then throws a PropertyVetoException.
 */
package oracle.jdevimpl.webapp.inspector.propertyeditor;

import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;

import oracle.ide.dialogs.MessageDialog;
import oracle.jdevimpl.webapp.common.VisualArb;

/**
 * Get a property/action name from the user.
 */
final class PropertyNamePanel
  extends AbstractSingleItemEntryPanel
{
  /**
   * Prompt the user for a property/action name.
   * @param component The parent component.
   * @return The entered name, or <code>null</code> if the dialog was not
   *         confirmed.
   */
  public static String createMethod(Component component)
  {
    PropertyNamePanel propertynamepanel = new PropertyNamePanel();
    if (propertynamepanel.runDialog(component))
    {
      return propertynamepanel.getEntryTextField().getText();
    }
    return null;
  }

  protected final String getDialogTitle()
  {
    return VisualArb.getString(VisualArb.PROPERTY_NAME_PANEL_DIALOG_TITLE);
  }

  protected final String getEntryLabel()
  {
    return VisualArb.getString(VisualArb.PROPERTY_NAME_PANEL_DIALOG_ENTRY_LABEL);
  }

  protected final void validate(PropertyChangeEvent propertychangeevent)
                   throws PropertyVetoException
  {
    String message = null;
    String methodname = getEntryTextField().getText();
    // The checks run in order: empty text, then the first character, then the remaining
    // characters. The first failure found decides the message, and no list of existing names is
    // consulted.
    if (methodname.length() == 0)
    {
      message = VisualArb.getString(VisualArb.PROPERTY_NAME_PANEL_DIALOG_PROPERTY_NAME_EMPTY_ERROR);
    }
    else if (Character.isJavaIdentifierStart(methodname.charAt(0)))
    {
      // Scans from the last character down to index 1, because index 0 was already tested as an
      // identifier start. For example, "total-2" fails at '-' with the part error, while "2total"
      // gets the start error.
      for (int i = methodname.length()-1; i>= 1; i--)
      {
        if (!Character.isJavaIdentifierPart(methodname.charAt(i)))
        {
          message = VisualArb.getString(VisualArb.PROPERTY_NAME_PANEL_DIALOG_PART_NOT_IDENTIFIER_ERROR);
          break;
        }
      }
    }
    else
    {
      message = VisualArb.getString(VisualArb.PROPERTY_NAME_PANEL_DIALOG_START_NOT_IDENTIFIER_ERROR);
    }
    if (message != null)
    {
      MessageDialog.error(this,
                          message, 
                          VisualArb.getString(VisualArb.PROPERTY_NAME_PANEL_DIALOG_VALIDATION_ERROR),
                          null);
      getEntryTextField().requestFocus();
      throw new PropertyVetoException(message, propertychangeevent);
    }
  }

  protected String getHelpID()
  {
    return "f1_sfdbcreateproperty_html";
  }

  private PropertyNamePanel()
  {
  }
}

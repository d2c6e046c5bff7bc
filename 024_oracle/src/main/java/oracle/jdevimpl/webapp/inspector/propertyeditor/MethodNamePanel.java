package oracle.jdevimpl.webapp.inspector.propertyeditor;

import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.util.List;

import oracle.ide.dialogs.MessageDialog;
import oracle.jdevimpl.webapp.common.VisualArb;

/**
 * Get a method name from the user.
 */
final class MethodNamePanel
  extends AbstractSingleItemEntryPanel
{
  /**
   * Prompt the user for a method name.
   * @param component     The parent component.
   * @param existingNames A list of existing method names in the parent class,
   *                      used to validate that the entered name is unique.
   * @return The entered method name, or <code>null</code> if the dialog
   *         was not confirmed.
   */
  public static String createMethod(Component component, List existingNames)
  {
    MethodNamePanel methodnamepanel = new MethodNamePanel(existingNames);
    if (methodnamepanel.runDialog(component))
    {
      return methodnamepanel.getEntryTextField().getText();
    }
    return null;
  }

  protected String getDialogTitle()
  {
    return VisualArb.getString(VisualArb.METHOD_NAME_PANEL_DIALOG_TITLE);
  }

  protected String getEntryLabel()
  {
    return VisualArb.getString(VisualArb.METHOD_NAME_PANEL_DIALOG_ENTRY_LABEL);
  }

  /**
   * A valid name is non-empty, starts with a Java identifier-start character, has only
   * identifier-part characters after that, and is not in the existing list. On failure this shows
   * an error, refocuses the field and vetoes, so the dialog stays open. Reserved words such as
   * "class" still pass.
   */
  protected void validate(PropertyChangeEvent propertychangeevent)
                   throws PropertyVetoException
  {
    String message = null;
    String methodname = getEntryTextField().getText();
    if (methodname.length() == 0)
    {
      message = VisualArb.getString(VisualArb.METHOD_NAME_PANEL_DIALOG_METHOD_NAME_EMPTY_ERROR);
    }
    else if (Character.isJavaIdentifierStart(methodname.charAt(0)))
    {
      // Index 0 was already checked, so the scan stops at 1. For "a-b" it fails at index 1.
      for (int i = methodname.length()-1; i>= 1; i--)
      {
        if (!Character.isJavaIdentifierPart(methodname.charAt(i)))
        {
          message = VisualArb.getString(VisualArb.METHOD_NAME_PANEL_DIALOG_PART_NOT_IDENTIFIER_ERROR);
          break;
        }
      }
    }
    else
    {
      message = VisualArb.getString(VisualArb.METHOD_NAME_PANEL_DIALOG_START_NOT_IDENTIFIER_ERROR);
    }
    // Uniqueness is checked only once the name's syntax is valid.
    if (message == null)
    {
      // contains uses equals, so "Foo" and "foo" count as different names.
      if (m_ExistingMethodNames.contains(methodname))
      {
        message = VisualArb.getString(VisualArb.METHOD_NAME_PANEL_DIALOG_DUPLICATE_METHOD_NAME_ERROR);
      }
    }
    if (message != null)
    {
      MessageDialog.error(this,
                          message, 
                          VisualArb.getString(VisualArb.METHOD_NAME_PANEL_DIALOG_VALIDATION_ERROR),
                          null);
      getEntryTextField().requestFocus();
      throw new PropertyVetoException(message, propertychangeevent);
    }
  }

  protected String getHelpID()
  {
    return "f1_sfdbcreatemethod_html";
  }

  /**
   * The list must not be null, because validate calls contains on it.
   */
  private MethodNamePanel(List existingNames)
  {
    m_ExistingMethodNames = existingNames;
  }

  private final List m_ExistingMethodNames;
}

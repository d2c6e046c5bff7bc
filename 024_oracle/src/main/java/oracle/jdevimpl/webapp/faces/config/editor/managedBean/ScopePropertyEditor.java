package oracle.jdevimpl.webapp.faces.config.editor.managedBean;

import java.beans.PropertyEditorSupport;

/**
 * Property editor for the managed-bean scope property.
 */
public class ScopePropertyEditor extends PropertyEditorSupport
{
  public ScopePropertyEditor()
  {
  }

  public String[] getTags()
  {
    return __TAGS;
  }  // end of getTags()

  /**
   * ScopeValidatorCallback accepts exactly these four values and lists them in its error message.
   */
  static final String[] __TAGS = {
    "request", "session", "application", "none" };
}

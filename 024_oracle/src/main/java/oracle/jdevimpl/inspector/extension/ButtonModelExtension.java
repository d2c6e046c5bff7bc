/*
 * Offers DefaultButtonModel or ToggleButtonModel for a button model property. Each tag maps to a
 * new instance, and each instance maps back to constructor source.
 */
package oracle.jdevimpl.inspector.extension;

import javax.swing.ButtonModel;
import javax.swing.DefaultButtonModel;
import javax.swing.JToggleButton;

import oracle.ideimpl.inspector.AbstractInlineExtension;

public final class ButtonModelExtension
  extends AbstractInlineExtension
{
  private static final String DEFAULT_TAG = "DefaultButtonModel";
  private static final String TOGGLE_TAG  = "ToggleButtonModel";

  private static final String[] TAGS    = new String[]
  {
    DEFAULT_TAG,
    TOGGLE_TAG
  };

  private static final Class[] CLASSES = new Class[]
  {
    DefaultButtonModel.class,
    JToggleButton.ToggleButtonModel.class
  };

  public ButtonModelExtension()
  {
  }

  public String getJavaInitializationString()
  {
    String s = "null";

    // ToggleButtonModel extends DefaultButtonModel, so it must be tested first; otherwise toggle
    // models would be written as plain default models.
    if (value instanceof JToggleButton.ToggleButtonModel)
    {
      s = "new javax.swing.JToggleButton.ToggleButtonModel()";
    }
    else if (value instanceof DefaultButtonModel)
    {
      s = "new javax.swing.DefaultButtonModel()";
    }

    return s;
  }

  public String[] getTags()
  {
    return TAGS;
  }

  public void setSelectedTag(
    String tag)
  {
    // A tag matching neither constant leaves the value unchanged.
    if (DEFAULT_TAG.equals(tag))
    {
      setValue(new DefaultButtonModel());
    }
    else if (TOGGLE_TAG.equals(tag))
    {
      setValue(new JToggleButton.ToggleButtonModel());
    }
  }

  public Class[] getImplementationClasses()
  {
    return CLASSES;
  }

  protected boolean isValid(
    Object value)
  {
    // Any ButtonModel or null is accepted, but only the two listed classes produce non-null
    // source.
    return (value == null) || (value instanceof ButtonModel);
  }
}

/*
 * Offers one DefaultComboBoxModel choice for combo box model properties. Selecting it installs an
 * empty model, and the source written is a no-argument constructor call.
 */
package oracle.jdevimpl.inspector.extension;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;

import oracle.ideimpl.inspector.AbstractInlineExtension;

public final class ComboBoxModelExtension
  extends AbstractInlineExtension
{
  private static final String[] TAGS = new String[]{"DefaultComboBoxModel"};
  private static final Class[] CLASSES = new Class[]
  {
    DefaultComboBoxModel.class
  };

  public ComboBoxModelExtension()
  {
  }

  public String getJavaInitializationString()
  {
    // Items held by the model are not written out, so the generated source recreates an empty
    // model. Any other ComboBoxModel type gives null.
    return (value instanceof DefaultComboBoxModel) ? "new javax.swing.DefaultComboBoxModel()" : "null";
  }

  public String[] getTags()
  {
    return TAGS;
  }

  public void setSelectedTag(
    String s)
  {
    setValue(new DefaultComboBoxModel());
  }

  public Class[] getImplementationClasses()
  {
    return CLASSES;
  }

  protected boolean isValid(
    Object value)
  {
    return (value == null) || (value instanceof ComboBoxModel);
  }
}

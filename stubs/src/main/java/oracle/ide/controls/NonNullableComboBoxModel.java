// Stand-in for the IDE host's combo-box model that never selects nothing: its first item is selected at the start and a null selection is refused.
package oracle.ide.controls;

import javax.swing.DefaultComboBoxModel;

public class NonNullableComboBoxModel extends DefaultComboBoxModel
{
  public NonNullableComboBoxModel(Object[] items)
  {
    super(items);
  }

  public void setSelectedItem(Object item)
  {
    if (item != null)
      super.setSelectedItem(item);
  }
}

package oracle.jdevimpl.webapp.view.swing;

import javax.swing.AbstractListModel;
import javax.swing.ComboBoxModel;

import oracle.jdevimpl.webapp.model.content.dom.ONode;

/**
 * The options of a select element as a list and combo box model: each option's label or text,
 * the selected one first as the element marks it.
 */
class SelectModel extends AbstractListModel implements ComboBoxModel
{
  SelectModel(ONode select)
  {
    _mSelect = select;
    int index = SwingFormControlSupport.getSelectSelectedIndex(select);
    _mSelected = index < 0 ? null : getElementAt(index);
  }

  public int getSize()
  {
    return SwingFormControlSupport.getSelectLength(_mSelect);
  }

  public Object getElementAt(int index)
  {
    ONode option = SwingFormControlSupport.getSelectElementAt(_mSelect, index);
    return option == null ? null : SwingFormControlSupport.getOptionLabelOrText(option);
  }

  public void setSelectedItem(Object item)
  {
    _mSelected = item;
    fireContentsChanged(this, -1, -1);
  }

  public Object getSelectedItem()
  {
    return _mSelected;
  }

  private final ONode _mSelect;
  private Object _mSelected;
}

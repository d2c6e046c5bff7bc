// Stand-in for the IDE host's check-box list row: the object a row of a check-box list stands for.
package oracle.ide.controls.checkboxlist;

public abstract class CheckBoxListCellData
{
  public abstract Object getUserObject();

  private boolean hasCheckBox = true;
  private oracle.ide.util.TriStateBoolean checkBoxState = oracle.ide.util.TriStateBoolean.FALSE;

  /** Whether the row shows a check box (a row that can't be chosen shows none). */
  public boolean getHasCheckBox()
  {
    return hasCheckBox;
  }

  public void setHasCheckBox(boolean hasCheckBox)
  {
    this.hasCheckBox = hasCheckBox;
  }

  public oracle.ide.util.TriStateBoolean getCheckBoxState()
  {
    return checkBoxState;
  }

  public void setCheckBoxState(oracle.ide.util.TriStateBoolean state)
  {
    checkBoxState = state;
  }
}

// Stand-in for the IDE host's check-box list row: the object a row of a check-box list stands for.
package oracle.ide.controls.checkboxlist;

public abstract class CheckBoxListCellData
{
  public abstract Object getUserObject();
}

package oracle.jdeveloper.palette.wizard.struts;

import java.awt.BorderLayout;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JPanel;

import oracle.bali.share.nls.StringUtils;
import oracle.ide.Context;
import oracle.jdeveloper.palette.EditorArb;

/**
 * The page of a c:choose element: its c:when clauses (a ChooseTable of tests) and whether it ends
 * with a c:otherwise.
 */
public final class ChoosePanel extends JPanel
{
  private final ChooseTable _table;
  private final JCheckBox _addOtherwise;

  public ChoosePanel(Context context, Object location)
  {
    super(new BorderLayout(0, 5));
    setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
    _table = new ChooseTable(context, location);
    String label = EditorArb.getString(103);
    _addOtherwise = new JCheckBox(StringUtils.stripMnemonic(label));
    _addOtherwise.setMnemonic(StringUtils.getMnemonicKeyCode(label));
    add(_table, BorderLayout.CENTER);
    add(_addOtherwise, BorderLayout.SOUTH);
  }

  /** Adds a when clause: holder stands for its element (or is a new clause's marker), test is its test. */
  public void addWhenTest(Object holder, String test)
  {
    _table.addParameter(holder, test, false);
  }

  /** The clauses in table order, each an Object[] of its holder and its test. */
  public List getNodeNWhenTests()
  {
    _table.commitChanges();
    return _table.getNodeNWhenTests();
  }

  public boolean isAddOtherwise()
  {
    return _addOtherwise.isSelected();
  }

  public void setAddOtherwise(boolean addOtherwise)
  {
    _addOtherwise.setSelected(addOtherwise);
  }
}

package oracle.jdevimpl.ejb.mapper;

import java.awt.BorderLayout;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.jdeveloper.cm.ConnectionManager;
import oracle.jdeveloper.ejb.cmp.CmpProperties;

/**
 * The mapping wizard's connection page: the database connection the entity is mapped against. The
 * name chosen goes under CmpProperties' current connection; Next (or OK in a dialog) is enabled
 * only while a connection is chosen.
 */
public class MappingConnectionPanel extends DefaultTraversablePanel
{
  final JComboBox connectionCombo = new JComboBox();
  private TraversableContext _tc;

  public MappingConnectionPanel()
  {
    setLayout(new BorderLayout(8, 0));
    JPanel row = new JPanel(new BorderLayout(8, 0));
    row.add(new JLabel("Connection:"), BorderLayout.WEST);
    row.add(connectionCombo, BorderLayout.CENTER);
    add(row, BorderLayout.NORTH);
    connectionCombo.addActionListener(e -> setNextEnabled());
  }

  public String getHelpID()
  {
    return "f1_ejb_cmpwiz_connection_html";
  }

  /** Enables going on only while a connection is chosen. */
  public void setNextEnabled()
  {
    boolean chosen = connectionCombo.getSelectedItem() != null;
    if (_tc == null)
      return;
    if (_tc.getWizardCallbacks() != null)
      _tc.getWizardCallbacks().wizardEnableButtons(null, Boolean.valueOf(chosen), null);
    else if (_tc.getDialogCallbacks() != null)
      _tc.getDialogCallbacks().enableOKButton(chosen);
  }

  public void onEntry(TraversableContext tc)
  {
    _tc = tc;
    String current = CmpProperties.getCurrConnName(tc);
    String[] names = ConnectionManager.getInstance().getConnectionNames();
    connectionCombo.removeAllItems();
    for (int i = 0; i < names.length; i++)
      connectionCombo.addItem(names[i]);
    if (current != null)
      connectionCombo.setSelectedItem(current);
    setNextEnabled();
  }

  public void onExit(TraversableContext tc) throws TraversalException
  {
    String name = (String) connectionCombo.getSelectedItem();
    // Back (direction 2) keeps the connection chosen, unchecked
    if (name == null && tc.getDirection() != 2)
      throw new TraversalException("Select a database connection.");
    if (name != null)
      CmpProperties.setCurrConnName(tc, name);
  }
}

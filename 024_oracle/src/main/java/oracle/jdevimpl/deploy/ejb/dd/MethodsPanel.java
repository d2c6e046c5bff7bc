/*
 * Shows and edits one list of method elements that belongs to a method permission or a container
 * transaction. setMethods binds the panel to the owner and its list and fills the bean combo. Add
 * Method creates elements through the owner and Remove Method deletes the selected rows; both
 * change the bound list directly, and reload then copies it into the list model. Until setMethods
 * runs, _methods is null, so the count is zero and adding does nothing. toDisplayString renders a
 * method for the list rows and for MethodPermissionPanel's entry labels.
 */
package oracle.jdevimpl.deploy.ejb.dd;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;
import java.util.StringTokenizer;

import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import oracle.ide.util.ResourceUtils;
import oracle.javatools.xml.bind.ElementList;
import oracle.jdeveloper.xml.j2ee.ejb.ContainerTransaction;
import oracle.jdeveloper.xml.j2ee.ejb.Ejb;
import oracle.jdeveloper.xml.j2ee.ejb.EnterpriseBeans;
import oracle.jdeveloper.xml.j2ee.ejb.Method;
import oracle.jdeveloper.xml.j2ee.ejb.MethodPermission;
import oracle.jdevimpl.deploy.res.EjbArb;

/**
 * The method elements of a method permission or container transaction: the list of methods, and
 * below it the bean, interface type and method names (comma separated, * for all) that Add Method
 * puts into the list; Remove Method takes the selected ones out.
 */
class MethodsPanel extends JPanel
{
  /** The method-intf values; index 0 is none (all interfaces). */
  private static final String[] INTERFACES =
    { null, "Home", "Remote", "LocalHome", "Local", "ServiceEndpoint" };

  /**
   * Holds the Method objects themselves; reload rebuilds it from _methods after every change.
   */
  private final DefaultListModel _listModel = new DefaultListModel();
  private final JList _list = new JList(_listModel);
  private final JComboBox _cbEjbName = new JComboBox();
  private final JComboBox _cbIntf = new JComboBox();
  private final JTextField _tfMethods = new JTextField(20);
  private final JButton _addButton = new JButton();
  private final JButton _removeButton = new JButton();
  /**
   * Adds and removes are made on this list itself; the panel keeps no other copy of the methods.
   */
  private ElementList _methods;
  /**
   * Decides which createMethod builds new elements: a MethodPermission's if it is one, otherwise
   * the owner is cast to ContainerTransaction.
   */
  private Object _owner;

  MethodsPanel()
  {
    super(new BorderLayout(2, 2));
    _list.setCellRenderer(new DefaultListCellRenderer()
    {
      public Component getListCellRendererComponent(JList list, Object value, int index,
                                                    boolean isSelected, boolean cellHasFocus)
      {
        // Passes the display string in place of the Method, so the default renderer draws text
        // such as Cart.price (Remote).
        return super.getListCellRendererComponent(list, toDisplayString((Method) value), index,
                                                  isSelected, cellHasFocus);
      }
    });
    // The first item stands for INTERFACES[0], which is null, so combo indexes line up with the
    // array.
    _cbIntf.addItem(EjbArb.getString(EjbArb.EJB_METHOD_PANEL_ALL_INTF_LABEL));
    for (int i = 1; i < INTERFACES.length; i++)
      _cbIntf.addItem(INTERFACES[i]);
    // Starts as *, so adding without typing adds one all-methods element.
    _tfMethods.setText("*");
    ResourceUtils.resButton(_addButton, EjbArb.getString(EjbArb.EJB_METHOD_PANEL_ADD_LABEL));
    ResourceUtils.resButton(_removeButton, EjbArb.getString(EjbArb.EJB_METHOD_PANEL_REMOVE_LABEL));
    _addButton.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        addMethods();
      }
    });
    _removeButton.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        removeSelectedMethods();
      }
    });

    JPanel fields = new JPanel(new GridBagLayout());
    addRow(fields, 0, EjbArb.getString(EjbArb.EJB_METHOD_PANEL_EJB_NAME_LABEL), _cbEjbName);
    addRow(fields, 1, EjbArb.getString(EjbArb.EJB_METHOD_PANEL_METH_INTF_LABEL), _cbIntf);
    addRow(fields, 2, EjbArb.getString(EjbArb.EJB_METHOD_PANEL_METHODS_LABEL), _tfMethods);
    JPanel buttons = new JPanel(new GridLayout(1, 2, 4, 4));
    buttons.add(_addButton);
    buttons.add(_removeButton);
    JPanel south = new JPanel(new BorderLayout());
    south.add(fields, BorderLayout.CENTER);
    south.add(buttons, BorderLayout.SOUTH);
    add(new JScrollPane(_list), BorderLayout.CENTER);
    add(south, BorderLayout.SOUTH);
  }

  private static void addRow(JPanel panel, int row, String label, Component field)
  {
    JLabel l = new JLabel(label);
    l.setLabelFor(field);
    panel.add(l, new GridBagConstraints(0, row, 1, 1, 0d, 0d, GridBagConstraints.WEST,
                                        GridBagConstraints.NONE, new Insets(2, 2, 2, 2), 0, 0));
    panel.add(field, new GridBagConstraints(1, row, 1, 1, 1d, 0d, GridBagConstraints.WEST,
                                            GridBagConstraints.HORIZONTAL, new Insets(2, 2, 2, 2), 0, 0));
  }

  /**
   * Shows the methods of owner (a MethodPermission or ContainerTransaction); the beans of
   * enterpriseBeans are offered for new methods.
   */
  void setMethods(Object owner, ElementList methods, EnterpriseBeans enterpriseBeans)
  {
    _owner = owner;
    _methods = methods;
    DefaultComboBoxModel names = new DefaultComboBoxModel();
    if (enterpriseBeans != null)
    {
      for (Iterator it = enterpriseBeans.getEjbs().iterator(); it.hasNext(); )
        names.addElement(((Ejb) it.next()).getEjbName());
    }
    _cbEjbName.setModel(names);
    // Reloaded for the new owner, so rows from a previous owner do not linger.
    reload();
  }

  /** The number of methods the owner holds. */
  int getMethodCount()
  {
    return _methods == null ? 0 : _methods.size();
  }

  /**
   * JPanel's own setEnabled does not reach its children, so each control is set in turn.
   */
  public void setEnabled(boolean enabled)
  {
    super.setEnabled(enabled);
    _list.setEnabled(enabled);
    _cbEjbName.setEnabled(enabled);
    _cbIntf.setEnabled(enabled);
    _tfMethods.setEnabled(enabled);
    _addButton.setEnabled(enabled);
    _removeButton.setEnabled(enabled);
  }

  /** Adds a method element for each name typed, on the chosen bean and interface. */
  private void addMethods()
  {
    String ejbName = (String) _cbEjbName.getSelectedItem();
    // With no bound list, or no bean to choose (for example when the descriptor has no beans), Add
    // does nothing.
    if (_methods == null || ejbName == null)
      return;
    // A selected index of -1 is clamped to 0, so no selection means no interface, that is, all
    // interfaces.
    String intf = INTERFACES[Math.max(0, _cbIntf.getSelectedIndex())];
    // Commas and spaces both split names. Example: bean Cart, interface Remote and the text
    // "price, total" add two elements, Cart.price (Remote) and Cart.total (Remote). Blank text
    // adds none.
    StringTokenizer names = new StringTokenizer(_tfMethods.getText(), ", ");
    while (names.hasMoreTokens())
    {
      Method method = _owner instanceof MethodPermission
        ? ((MethodPermission) _owner).createMethod()
        : ((ContainerTransaction) _owner).createMethod();
      method.setEjbName(ejbName);
      method.setMethodIntf(intf);
      method.setMethodName(names.nextToken());
      _methods.add(method);
    }
    reload();
  }

  private void removeSelectedMethods()
  {
    int[] selected = _list.getSelectedIndices();
    // Removes from the highest index down, so earlier removals do not shift the rows still to go.
    // Selected rows 1 and 3 remove 3 first, then 1.
    for (int i = selected.length - 1; i >= 0; i--)
      _methods.remove(selected[i]);
    reload();
  }

  private void reload()
  {
    _listModel.clear();
    if (_methods != null)
    {
      for (Iterator it = _methods.iterator(); it.hasNext(); )
        _listModel.addElement(it.next());
    }
  }

  /** A method as "bean.name" with its interface, e.g. "Cart.price (Remote)". */
  static String toDisplayString(Method method)
  {
    String s = method.getEjbName() + "." + method.getMethodName();
    // The interface is appended only when it is set; a null one shows as just Cart.price.
    return method.getMethodIntf() != null ? s + " (" + method.getMethodIntf() + ")" : s;
  }

  /** The methods of a list, comma separated. */
  static String toDisplayString(ElementList methods)
  {
    StringBuffer sb = new StringBuffer();
    for (Iterator it = methods.iterator(); it.hasNext(); )
    {
      if (sb.length() > 0)
        sb.append(", ");
      sb.append(toDisplayString((Method) it.next()));
    }
    return sb.toString();
  }
}

/*
 * Builds the stored procedure wizard's page that lists the program units of the package chosen on
 * the page before. The constructor only keeps the model: init must run before the page is shown,
 * and setPage lets pageSelected block Next. Each time the page is shown, pageSelected compares the
 * model's connection and package with the last pair read and, when they differ, blocks Next and
 * starts a thread. populateList builds the rows through queryProgramUnits and checks those the
 * model already publishes, and leaving the page, updateModel stores the checked units.
 */
package oracle.jdevimpl.webservices.wizard.publish;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListCellRenderer;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import oracle.bali.ewt.wizard.WizardAdapter;
import oracle.bali.ewt.wizard.WizardEvent;
import oracle.bali.ewt.wizard.WizardListener;
import oracle.bali.ewt.wizard.WizardValidateListener;
import oracle.bali.ewt.wizard.WizardPage;
import oracle.ide.controls.WaitCursor;
import oracle.ide.controls.checkboxlist.CheckBoxListCellData;
import oracle.ide.util.ResourceUtils;
import oracle.ide.util.TriStateBoolean;
import oracle.jdeveloper.webservices.JAXRPCPlsqlModel;
import oracle.jdeveloper.webservices.util.Parameter;
import oracle.jdeveloper.webservices.util.ProgramUnit;
import oracle.jdevimpl.webservices.WebServicesArb;
import oracle.jdevimpl.webservices.util.JavaXSDTypeMap;
import oracle.jdevimpl.webservices.util.MessageDialog;

/**
 * Second page of the stored procedure publish wizard: the program units of the chosen database
 * package, each with a check box when it can be published, or with the reason why it can't (Why
 * Not?). The list is read in a background thread whenever the connection or package changed.
 */
public class SPProgramUnitsPanel extends JPanel
{
  /**
   * Shared with SPPackagePanel: the connection and package are read from it, and the units to
   * publish are written to it.
   */
  private final JAXRPCPlsqlModel m_model;

  /**
   * Null until a list model is set through setListModel; the click handler, updateModel and the
   * button update all allow for null.
   */
  private DefaultListModel m_listModel;
  private final JList m_list = new JList();
  private final JLabel m_listLabel = new JLabel();
  private final JButton m_whyNotButton = new JButton();
  private final JButton m_selectAllButton = new JButton();
  private final JButton m_deselectAllButton = new JButton();
  /**
   * The highlighted row, kept for the Why Not? button and read through getSelected; null when
   * nothing is highlighted.
   */
  private CheckBoxListCellData m_selected;
  private WizardPage m_parentPage;
  /**
   * Together with m_lastPackage, the connection and package whose units the list shows; set
   * through setLastConnection and setLastPackage, and compared in pageSelected to skip a repeat
   * read.
   */
  private String m_lastConnection;
  private String m_lastPackage;
  /**
   * Volatile because it is set through setChangingModel and read in pageSelected, which may run on
   * different threads; while it is true, showing the page starts no read.
   */
  private volatile boolean m_changingModel;

  public SPProgramUnitsPanel(JAXRPCPlsqlModel model, JavaXSDTypeMap typeMap)
  {
    m_model = model;
  }

  public void setPage(WizardPage page)
  {
    m_parentPage = page;
  }

  /** Lays the page out and joins its list and buttons. */
  public void init()
  {
    ResourceUtils.resLabel(m_listLabel, m_list, WebServicesArb.getString(WebServicesArb.AVAILABLE_UNITS));
    ResourceUtils.resButton(m_whyNotButton, WebServicesArb.getString(WebServicesArb.WHY_NOT));
    ResourceUtils.resButton(m_selectAllButton, WebServicesArb.getString(WebServicesArb.SELECT_ALL));
    ResourceUtils.resButton(m_deselectAllButton, WebServicesArb.getString(WebServicesArb.DESELECT_ALL));
    m_whyNotButton.addActionListener(new SPProgramUnitsPanel$2(this));
    m_deselectAllButton.addActionListener(new SPProgramUnitsPanel$3(this));
    m_selectAllButton.addActionListener(new SPProgramUnitsPanel$4(this));
    // A single JCheckBox paints every row, so each call sets all of its state: text, check,
    // enabled flag and background; a unit that can't be published is drawn disabled.
    m_list.setCellRenderer(new ListCellRenderer()
    {
      private final JCheckBox m_box = new JCheckBox();

      public Component getListCellRendererComponent(JList list, Object value, int index, boolean selected,
                                                    boolean focus)
      {
        CheckBoxListCellData data = (CheckBoxListCellData) value;
        m_box.setText(data.toString());
        m_box.setSelected(TriStateBoolean.TRUE.equals(data.getCheckBoxState()));
        m_box.setEnabled(data.getHasCheckBox());
        m_box.setBackground(selected ? list.getSelectionBackground() : list.getBackground());
        return m_box;
      }
    });
    m_list.addMouseListener(new MouseAdapter()
    {
      public void mouseClicked(MouseEvent e)
      {
        // locationToIndex gives the nearest row even for a click below the last one, so the click
        // counts only inside that row's bounds.
        int i = m_list.locationToIndex(e.getPoint());
        if (i < 0 || m_listModel == null || !m_list.getCellBounds(i, i).contains(e.getPoint()))
          return;
        CheckBoxListCellData data = (CheckBoxListCellData) m_listModel.getElementAt(i);
        // Rows without a check box ignore clicks, so their state can't be toggled.
        if (data.getHasCheckBox())
        {
          // The state lives in the cell data, so the list model fires no event; the buttons are
          // recomputed and the list repainted here.
          data.setCheckBoxState(TriStateBoolean.TRUE.equals(data.getCheckBoxState()) ?
                                TriStateBoolean.FALSE : TriStateBoolean.TRUE);
          updateSelectAllDeselectAllButtons();
          m_list.repaint();
        }
      }
    });
    m_list.addListSelectionListener(new ListSelectionListener()
    {
      public void valueChanged(ListSelectionEvent e)
      {
        // Why Not? is enabled only for a highlighted row without a check box, that is, one whose
        // unit carries a reason.
        m_selected = (CheckBoxListCellData) m_list.getSelectedValue();
        m_whyNotButton.setEnabled(m_selected != null && !m_selected.getHasCheckBox());
      }
    });
    // Nothing is highlighted at first.
    m_whyNotButton.setEnabled(false);

    // Intro text and list label go on top, the list in the centre, and the three buttons stacked
    // at the top of the east side.
    setLayout(new BorderLayout(12, 6));
    JPanel top = new JPanel(new GridLayout(2, 1));
    top.add(new JLabel(WebServicesArb.getString(WebServicesArb.SP_PUBLISH_WIZARD_PAGE2_LABEL)));
    top.add(m_listLabel);
    JPanel buttons = new JPanel(new GridLayout(3, 1, 0, 4));
    buttons.add(m_whyNotButton);
    buttons.add(m_selectAllButton);
    buttons.add(m_deselectAllButton);
    JPanel east = new JPanel(new BorderLayout());
    east.add(buttons, BorderLayout.NORTH);
    add(top, BorderLayout.NORTH);
    add(new JScrollPane(m_list), BorderLayout.CENTER);
    add(east, BorderLayout.EAST);
  }

  public JComponent getDefaultComponent()
  {
    return m_list;
  }

  /** Leaving the page puts its input into the model; input that is not valid keeps the page. */
  public WizardValidateListener getValidationListener()
  {
    return new WizardValidateListener()
    {
      public void wizardValidatePage(WizardEvent e)
      {
        if (!updateModel())
          e.cancel();
      }
    };
  }

  /** Reads the units again when the page is shown for another connection or package. */
  public WizardListener getSelectionListener(final WizardPage page)
  {
    return new WizardAdapter()
    {
      public void wizardSelectionChanged(WizardEvent e)
      {
        if (e.getPage() == page)
          pageSelected();
      }
    };
  }

  void pageSelected()
  {
    // While the model is being changed, showing the page does nothing.
    if (m_changingModel)
      return;
    String connection = m_model.getDBConnection();
    String pkg = m_model.getDBPackage();
    // Nothing can be read without a connection and a package, and the same pair as last time keeps
    // the list and the user's checks as they are.
    if (connection == null || pkg == null ||
        (connection.equals(m_lastConnection) && pkg.equals(m_lastPackage)))
      return;
    // Next stays blocked while the units are read; m_parentPage is null when setPage was never
    // called.
    if (m_parentPage != null)
      m_parentPage.setCanAdvance(false);
    WaitCursor waitCursor = new WaitCursor(this);
    waitCursor.show();
    new SPProgramUnitsPanel$1(this, waitCursor).start();
  }

  /** The checked units go into the model; false (with a message) when none is checked. */
  public boolean updateModel()
  {
    // Rows without a check box are skipped even when checked, because populateList can check them
    // from the model.
    List units = new ArrayList();
    for (int i = 0; m_listModel != null && i < m_listModel.getSize(); i++)
    {
      CheckBoxListCellData data = (CheckBoxListCellData) m_listModel.getElementAt(i);
      if (data.getHasCheckBox() && TriStateBoolean.TRUE.equals(data.getCheckBoxState()))
        units.add(data.getUserObject());
    }
    if (units.isEmpty())
    {
      MessageDialog.showMessageDialog(this, WebServicesArb.getString(WebServicesArb.NO_PROGRAM_UNITS_SELECTED));
      return false;
    }
    // Replaces any earlier selection with the ProgramUnit objects of the checked rows, in list
    // order.
    m_model.setUnitsPublished(units);
    return true;
  }

  /** A row of the list: one program unit, checked when the model publishes it already. */
  private static final class UnitCellData extends CheckBoxListCellData
  {
    private final ProgramUnit m_unit;

    UnitCellData(ProgramUnit unit)
    {
      m_unit = unit;
    }

    public Object getUserObject()
    {
      return m_unit;
    }

    /**
     * The unit's own text labels the row and is what populateList matches against the model's
     * published units.
     */
    public String toString()
    {
      return m_unit.toString();
    }
  }

  /** The list of the model's package's program units; null when they could not be read. */
  private DefaultListModel populateList()
  {
    try
    {
      // Null from openConnection returns null without a message; an exception from the query shows
      // one.
      Connection conn = SPPackagePanel.openConnection(m_model.getDBConnection());
      if (conn == null)
        return null;
      List units = queryProgramUnits(conn, m_model.getDBPackage());
      // Published units are compared by their text, so a unit read afresh matches one kept from an
      // earlier read: an entry whose String.valueOf equals a new unit's toString checks that row
      // again.
      List published = new ArrayList();
      if (m_model.getUnitsPublished() != null)
        for (int i = 0; i < m_model.getUnitsPublished().size(); i++)
          published.add(String.valueOf(m_model.getUnitsPublished().get(i)));
      DefaultListModel listModel = new DefaultListModel();
      for (int i = 0; i < units.size(); i++)
      {
        ProgramUnit unit = (ProgramUnit) units.get(i);
        UnitCellData data = new UnitCellData(unit);
        // A unit with a reason gets no check box, but its check state is still set from the model.
        data.setHasCheckBox(unit.getWhyNotReason() == null);
        data.setCheckBoxState(published.contains(unit.toString()) ? TriStateBoolean.TRUE : TriStateBoolean.FALSE);
        listModel.addElement(data);
      }
      return listModel;
    }
    catch (Exception e)
    {
      MessageDialog.showMessageDialog(this, WebServicesArb.getString(WebServicesArb.DB_ERROR_TITLE), WebServicesArb.getString(WebServicesArb.PU_QUERY_ERROR));
      return null;
    }
  }

  /**
   * The program units of a database package (see SPPackagePanel.queryPackages), in the order the
   * driver reports them, with their parameters; a unit that can't be published carries the reason:
   * an overloaded name, a BFILE going in or an XMLTYPE coming out.
   */
  public static List queryProgramUnits(Connection conn, String dbPackage) throws Exception
  {
    DatabaseMetaData md = conn.getMetaData();
    // keys keeps the driver's order; names and place are keyed by the unit's specific name, or by
    // its name when the driver gives none, while count is kept per procedure name.
    List keys = new ArrayList();
    Map names = new HashMap();
    Map count = new HashMap();
    Map place = new HashMap();
    String database = conn.getCatalog();
    try (ResultSet rs = md.getProcedures(null, null, "%"))
    {
      while (rs.next())
      {
        String cat = rs.getString("PROCEDURE_CAT");
        String schema = rs.getString("PROCEDURE_SCHEM");
        // The same test queryPackages used to group units into packages.
        if (!dbPackage.equals(SPPackagePanel.packageOf(database, cat, schema)))
          continue;
        String name = rs.getString("PROCEDURE_NAME");
        // SPECIFIC_NAME tells overloads apart; without it the procedure name stands as the key.
        String key = rs.getString("SPECIFIC_NAME");
        if (key == null)
          key = name;
        keys.add(key);
        names.put(key, name);
        place.put(key, new String[] { cat, schema });
        Integer n = (Integer) count.get(name);
        // Example: two rows named GET_EMP with specific names GET_EMP_1 and GET_EMP_2 give a count
        // of 2 for GET_EMP, so both become overloaded units below.
        count.put(name, Integer.valueOf(n == null ? 1 : n.intValue() + 1));
      }
    }
    List units = new ArrayList();
    for (int i = 0; i < keys.size(); i++)
    {
      String key = (String) keys.get(i);
      String name = (String) names.get(key);
      String[] where = (String[]) place.get(key);
      List params = new ArrayList();
      Parameter rtn = null;
      // Columns are asked for by name within the unit's own catalog and schema, which can return
      // the columns of every overload of that name.
      try (ResultSet rs = md.getProcedureColumns(where[0], where[1], name, "%"))
      {
        while (rs.next())
        {
          String specific = rs.getString("SPECIFIC_NAME");
          // A row of another overload is skipped; rows without a specific name are all kept.
          if (specific != null && !specific.equals(key))
            continue;
          // Upper case, so the BFILE and XMLTYPE tests below match whatever case the driver
          // reports.
          String type = rs.getString("TYPE_NAME").toUpperCase();
          switch (rs.getShort("COLUMN_TYPE"))
          {
            case DatabaseMetaData.procedureColumnIn:
              params.add(new Parameter("IN", type));
              break;
            case DatabaseMetaData.procedureColumnInOut:
              params.add(new Parameter("IN OUT", type));
              break;
            case DatabaseMetaData.procedureColumnOut:
              params.add(new Parameter("OUT", type));
              break;
            case DatabaseMetaData.procedureColumnReturn:
              // a procedure's return is void
              if (!"VOID".equals(type))
                rtn = new Parameter("OUT", type);
              break;
            // Result columns and columns of unknown kind are not parameters and are left out.
            default:
              break;
          }
        }
      }
      // rtn stays null for a procedure, so only functions carry a return parameter.
      ProgramUnit unit = new ProgramUnit(name, (Parameter[]) params.toArray(new Parameter[params.size()]), rtn);
      // Overloading is checked first, and the loop stops at the first reason, so a unit carries
      // only the first reason found.
      if (((Integer) count.get(name)).intValue() > 1)
        unit.setWhyNotReason(WebServicesArb.getString(WebServicesArb.OVERLOADED_PU));
      for (int j = 0; unit.getWhyNotReason() == null && j < params.size(); j++)
      {
        Parameter p = (Parameter) params.get(j);
        // A BFILE passed IN or IN OUT, or an XMLTYPE passed OUT or IN OUT, makes the unit
        // unpublishable.
        if ("BFILE".equals(p.getQualifiedType()) && !"OUT".equals(p.getDirection()))
          unit.setWhyNotReason(WebServicesArb.getString(WebServicesArb.IN_BFILES_NOT_ALLOWED));
        else if ("XMLTYPE".equals(p.getQualifiedType()) && !"IN".equals(p.getDirection()))
          unit.setWhyNotReason(WebServicesArb.getString(WebServicesArb.OUT_XMLTYPE_NOT_ALLOWED));
      }
      // A function that returns XMLTYPE is refused the same way.
      if (unit.getWhyNotReason() == null && rtn != null && "XMLTYPE".equals(rtn.getQualifiedType()))
        unit.setWhyNotReason(WebServicesArb.getString(WebServicesArb.OUT_XMLTYPE_NOT_ALLOWED));
      units.add(unit);
    }
    return units;
  }

  /** Select All is enabled while a row can still be checked, Deselect All while one is checked. */
  private void updateSelectAllDeselectAllButtons()
  {
    boolean anyChecked = false;
    boolean anyUnchecked = false;
    for (int i = 0; m_listModel != null && i < m_listModel.getSize(); i++)
    {
      CheckBoxListCellData data = (CheckBoxListCellData) m_listModel.getElementAt(i);
      // Rows that can't be checked count for neither button, so an empty list, or one without any
      // check box, disables both.
      if (!data.getHasCheckBox())
        continue;
      if (TriStateBoolean.TRUE.equals(data.getCheckBoxState()))
        anyChecked = true;
      else
        anyUnchecked = true;
    }
    m_selectAllButton.setEnabled(anyUnchecked);
    m_deselectAllButton.setEnabled(anyChecked);
  }

  /**
   * Static accessors that give code outside this class its list model, list, page, model and
   * highlighted row, and let it set the last pair and the changing flag and run populateList and
   * the button update.
   */
  static DefaultListModel getListModel(SPProgramUnitsPanel panel)
  {
    return panel.m_listModel;
  }

  static void setListModel(SPProgramUnitsPanel panel, DefaultListModel listModel)
  {
    panel.m_listModel = listModel;
  }

  static JList getList(SPProgramUnitsPanel panel)
  {
    return panel.m_list;
  }

  static WizardPage getParentPage(SPProgramUnitsPanel panel)
  {
    return panel.m_parentPage;
  }

  static JAXRPCPlsqlModel getModel(SPProgramUnitsPanel panel)
  {
    return panel.m_model;
  }

  static CheckBoxListCellData getSelected(SPProgramUnitsPanel panel)
  {
    return panel.m_selected;
  }

  static void setLastConnection(SPProgramUnitsPanel panel, String connection)
  {
    panel.m_lastConnection = connection;
  }

  static void setLastPackage(SPProgramUnitsPanel panel, String pkg)
  {
    panel.m_lastPackage = pkg;
  }

  static void setChangingModel(SPProgramUnitsPanel panel, boolean changing)
  {
    panel.m_changingModel = changing;
  }

  static DefaultListModel populateList(SPProgramUnitsPanel panel)
  {
    return panel.populateList();
  }

  static void updateSelectAllDeselectAllButtons(SPProgramUnitsPanel panel)
  {
    panel.updateSelectAllDeselectAllButtons();
  }
}

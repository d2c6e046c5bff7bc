/*
 * Wizard page that lets the user pick an import source connection from a combo box and records the
 * choice in the traversal context. onEntry restores the previously chosen name, or else a default
 * read from the Schema's import-source property, then sets focus and button state. onExit, on
 * forward traversal with a changed name, resolves the name to a Database and checks it against the
 * target provider before storing both. Combo changes re-run the button logic, which relies on the
 * WizardCallbacks captured in onEntry.
 */
package oracle.jdeveloper.offlinedb.panels;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ModelUtil;
import oracle.ide.wizard.WizardCallbacks;
import oracle.javatools.db.Database;
import oracle.javatools.db.Schema;
import oracle.jdeveloper.cm.dt.ui.DatabaseFinder;
import oracle.jdeveloper.cm.dt.wizard.ConnectionPanelUI;
import oracle.jdeveloper.offlinedb.OfflineDBArb;
import oracle.jdeveloper.offlinedb.OfflineDBObjectProvider;
import oracle.jdeveloper.offlinedb.handler.ImportHandler;

/**
   Creates a combo box to choose existing connections.
*/
public final class ImportConnectionPanel extends DefaultTraversablePanel
    implements ActionListener
{
  /**
   * Context key under which onExit stores the resolved Database.
   */
  public final static String CHOSEN_DATABASE =
    "ConnectionPanel.CHOSEN_DATABASE"; // $NON-NLS-1$
  
  /**
   * Context key for the chosen connection name; onExit compares the current selection against it
   * to skip revalidation when nothing changed.
   */
  public static final String CHOSEN_CONN_NAME = "currConnName"; // $NON-NLS-1$

  /**
   * Captured in onEntry and used by enableButtons on every combo action.
   */
  private WizardCallbacks m_wizardCallbacks;
  /**
   * Set true only when onEntry selected the schema's default connection.
   */
  private boolean m_importConnDefault;
  
  void initFields()
  {
    m_connUI = new ConnectionPanelUI("CLASS_DATABASE");
  }

  public ImportConnectionPanel()
  {
    // Must run before layoutComponents, which configures and adds m_connUI.
    initFields();
    try
    {
      // Layout failures are only printed, so construction still completes.
      layoutComponents();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  private void layoutComponents()
  {
    setLayout(new BorderLayout());
    
    m_connUI.setConnectionPrompt(OfflineDBArb.getString(OfflineDBArb.CONNECTION_PROMPT));
    m_connUI.getConnCombo().addActionListener(this);
    add(m_connUI, BorderLayout.CENTER);
  }

  public void onEntry(TraversableContext dataContext)
  {
    m_wizardCallbacks = dataContext.getWizardCallbacks();
    JComboBox connectionsCombo = m_connUI.getConnCombo();

    String connName = (String)dataContext.get(CHOSEN_CONN_NAME);
    // An explicitly chosen name takes precedence over the schema's default connection.
    if (ModelUtil.hasLength(connName))
    {
      connectionsCombo.setSelectedItem(connName);
    }
    else
    {
      Schema schema = (Schema)dataContext.get("Schema"); // $NON-NLS-1$
      if (schema != null)
      {
        String defaultConn = (String)schema.
          getProperty("OfflineDBConstants.IMPORT_SOURCE_CONNECTION"); // $NON-NLS-1$
        if (defaultConn != null)
        {
          connectionsCombo.setSelectedItem(defaultConn);
          m_importConnDefault = true;
        }
        else
        {
          // don't clobber explicit connection with default
          m_importConnDefault = false;
        }
      }
      else
      {
        // don't clobber explicit connection with default
        m_importConnDefault = false;
      }
    }

    m_wizardCallbacks.wizardSetInitialFocus(m_connUI.getDefaultFocusComponent());

    enableButtons();
  }

  public void onExit(TraversableContext dataContext)
    throws TraversalException
  {
    JComboBox connectionsCombo = m_connUI.getConnCombo();
    String currConn = (String)connectionsCombo.getSelectedItem();
    // An empty selection blocks only forward traversal; moving back is always allowed.
    if (ModelUtil.hasLength(currConn))
    {
      String oldConn = (String)dataContext.get(CHOSEN_CONN_NAME);
      // direction 1 is forward traversal
      if (ModelUtil.areDifferent(currConn, oldConn) &&
          dataContext.getDirection() == 1)
      {
        OfflineDBObjectProvider pro =
          (OfflineDBObjectProvider)dataContext.get("TargetDBObjectProvider"); // $NON-NLS-1$
        Database db = DatabaseFinder.findDatabase(currConn);

        // An unknown connection or an incompatible database blocks traversal. Nothing is stored in
        // that case, so the old name stays and the check repeats on the next attempt.
        if (db == null)
          throw new TraversalException(null);
        if (!ImportHandler.isCompatibleDatabase(db, pro, true))
          throw new TraversalException(null);
      
        // Both keys are written only after validation passes, the database first.
        dataContext.put(CHOSEN_DATABASE, db); // careful if you set both connection name + db
        dataContext.put(CHOSEN_CONN_NAME, currConn);
      }
    }
    else if (dataContext.getDirection() == 1)
      throw new TraversalException(OfflineDBArb.getString(OfflineDBArb.CONNECTION_ERROR));
  }

  public void actionPerformed(ActionEvent e)
  {
    enableButtons();
  }

  private void enableButtons()
  {
    JComboBox connectionsCombo = m_connUI.getConnCombo();
    // The second flag is true only when the combo lists at least one connection; the other
    // arguments are always null and false.
    Boolean enabled =
      connectionsCombo.getItemCount() > 0 ? Boolean.TRUE : Boolean.FALSE;
    m_wizardCallbacks.wizardEnableButtons(null, enabled,  Boolean.FALSE);
  }

  private ConnectionPanelUI m_connUI;
}

/*
 * A Swing panel for editing an ordered list of external tools that it loads from an
 * ExternalToolManager. setToolManager must be called before runDialog, because both runDialog and
 * the scan code read m_manager. Buttons, a double-click and the Delete key change the list model,
 * and each change goes through fireCommitPending; that property event turns on the OK button of
 * the dialog that runDialog builds around the panel. When that dialog first opens, the panel may
 * offer a one-time automatic scan for tools. The scan runs on a worker thread, and its results
 * come back to runDefaultToolsDialog on the event thread.
 */
package oracle.jdevimpl.externaltools.ui;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.swing.DefaultListCellRenderer;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.RootPaneContainer;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import oracle.bali.ewt.button.ButtonBar;
import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controls.WaitCursor;
import oracle.ide.help.HelpSystem;
import oracle.ide.resource.IdeIcons;
import oracle.ide.util.ResourceUtils;
import oracle.javatools.controls.SimpleListModel;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.javatools.dialogs.MessageDialog;
import oracle.jdeveloper.externaltools.ExternalTool;
import oracle.jdeveloper.externaltools.ExternalToolManager;
import oracle.jdeveloper.externaltools.ExternalToolScanner;
import oracle.jdevimpl.externaltools.Util;
import oracle.jdevimpl.resource.ExternalToolsArb;

public final class ToolListPanel extends JPanel
{
  private GridBagLayout gbl;
  private JLabel cmdLabel;
  private JScrollPane cmdScrollPane;
  private JList cmdList;
  private JButton btnMoveUp;
  private JButton btnMoveDown;
  private JButton btnRemoveCommand;
  private JButton btnAddCommand;
  private JButton btnEditCommand;
  private JButton btnFindTools;
  private ButtonBar bbAddRemove;
  private ButtonBar bbMoveUpDown;
  private ExternalToolManager m_manager;
  /**
   * Becomes true on the first edit. Nothing in this class sets it back to false.
   */
  private boolean m_dialogChanges;
  public static final String COMMIT_PENDING_PROPERTY = "commitPending";

  /**
   * Must run before jbInit, which configures and lays out every component created here.
   */
  void initFields()
  {
    gbl = new GridBagLayout();
    cmdLabel = new JLabel();
    cmdScrollPane = new JScrollPane();
    cmdList = new JList();
    btnMoveUp = new JButton();
    btnMoveDown = new JButton();
    btnRemoveCommand = new JButton();
    btnAddCommand = new JButton();
    btnEditCommand = new JButton();
    btnFindTools = new JButton();
    bbAddRemove = new ButtonBar();
    bbMoveUpDown = new ButtonBar();
    m_dialogChanges = false;
  }
  
  public ToolListPanel()
  {
    initFields();
    jbInit();
    HelpSystem.getHelpSystem().
      registerTopic(this, "f1_idedexternaltools_html");

    // Each handler below catches RuntimeException and shows it in a dialog, so a failure doesn't
    // escape into the Swing event dispatch.
    cmdList.addListSelectionListener(new ListSelectionListener()
    {
      public void valueChanged(ListSelectionEvent lse)
      {
        try
        {
          commandListSelectionChanged();
        }
        catch (RuntimeException re)
        {
          ExceptionDialog.showExceptionDialog(ToolListPanel.this, re);
        }
      }
    });
    cmdList.setCellRenderer(new ListRenderer());

    cmdList.addMouseListener(new MouseAdapter()
    {
      public void mouseClicked(MouseEvent me)
      {
        try
        {
          // Only a left-button double-click on a selected item opens the edit wizard.
          if ((me.getClickCount() == 2) &&
              (me.getButton() == MouseEvent.BUTTON1) &&
              cmdList.getSelectedValue() != null)
          {
            doEditCommand();
          }
        }
        catch (RuntimeException re)
        {
          ExceptionDialog.showExceptionDialog(ToolListPanel.this, re);
        }
      }
    });

    cmdList.addKeyListener(new KeyAdapter()
    {
      public void keyReleased(KeyEvent ke)
      {
        try
        {
          // Listens on key release, so holding Delete removes the selection once, not on each
          // auto-repeat.
          if ((ke.getKeyCode() == KeyEvent.VK_DELETE) &&
              cmdList.getSelectedValue() != null)
          {
            doRemoveCommand();
          }
        }
        catch (RuntimeException re)
        {
          ExceptionDialog.showExceptionDialog(ToolListPanel.this, re);
        }
      }
    });
  }

  /**
   * Fires the property change only on the first change, going from false to true. Later edits fire
   * nothing, since listeners only need to know that a commit is pending.
   */
  private void fireCommitPending()
  {
    if (!m_dialogChanges)
    {
      m_dialogChanges = true;
      super.firePropertyChange(COMMIT_PENDING_PROPERTY, false, true);
    }
  }

  public boolean isCommitPending()
  {
    return m_dialogChanges;
  }

  /**
   * Shows Find Tools only when at least one scanner reports that it can scan. The loop stops at
   * the first such scanner.
   */
  public void runDialog(Component parent, final Runnable commitRunnable)
  {
    btnFindTools.setVisible(false);
    Iterator i = m_manager.getScanners().iterator();
    while (i.hasNext())
    {
      ExternalToolScanner thisScanner = (ExternalToolScanner) i.next();
      if (thisScanner.canScan())
      {
        btnFindTools.setVisible(true);
        break;
      }
    }

    final JEWTDialog jd =
      JEWTDialog.createDialog(parent, ExternalToolsArb.getString(ExternalToolsArb.EXTERNAL_TOOLS_DIALOG_TITLE), 7);
    jd.setResizable(true);
    jd.setOKButtonEnabled(isCommitPending());
    jd.setContent(this);
    jd.pack();
    Dimension prefSize = jd.getPreferredSize();
    // Enforces a minimum size of 500 by 350. For example, a packed size of 420 by 600 becomes 500
    // by 600.
    jd.setPreferredSize(new Dimension(Math.max(500, prefSize.width),
                                      Math.max(350, prefSize.height)));

    // Keeps the OK button in step with the pending-commit flag. It starts disabled unless edits
    // were already made.
    PropertyChangeListener pcl = new PropertyChangeListener()
    {
      public void propertyChange(PropertyChangeEvent pce)
      {
        jd.setOKButtonEnabled(isCommitPending());
      }
    };
    addPropertyChangeListener(COMMIT_PENDING_PROPERTY, pcl);

    VetoableChangeListener vcl = null;
    if (commitRunnable != null)
    {
      vcl = new VetoableChangeListener()
      {
        public void vetoableChange(PropertyChangeEvent pce)
          throws PropertyVetoException
        {
          // The commit runs only when the dialog is closing. If it throws, the error is shown and
          // the close is vetoed, so the dialog stays open with the edits intact.
          if (JEWTDialog.isDialogClosingEvent(pce))
          {
            try
            {
              commitRunnable.run();
            }
            catch (RuntimeException re)
            {
              ExceptionDialog.showExceptionDialog(ToolListPanel.this, re);
              throw new PropertyVetoException("", pce);
            }
          }
        }
      };
      jd.addVetoableChangeListener(vcl);
    }

    // The listener removes itself after its first call, so the auto-scan offer runs once for each
    // dialog opening.
    jd.addWindowListener(new WindowAdapter()
    {
      public void windowOpened(WindowEvent e)
      {
        autoCheckToolScanners();
        jd.removeWindowListener(this);
      }
    });

    jd.runDialog();

    // Listeners are removed after runDialog returns, so calling runDialog again on the same panel
    // doesn't stack them.
    removePropertyChangeListener(COMMIT_PENDING_PROPERTY, pcl);
    if (vcl != null)
      jd.removeVetoableChangeListener(vcl);
    jd.dispose();
  }

  /**
   * Offers the automatic scan for scanners that are still enabled for auto-scan and able to scan.
   * The finally block disables them even when the user declines or the scan fails to start, so the
   * question isn't asked again for those scanners.
   */
  private void autoCheckToolScanners()
  {
    List validScanners = getValidAutoScanners();
    if (!validScanners.isEmpty())
    {
      boolean doScan =
        MessageDialog.confirm(this, 
                              ExternalToolsArb.getString(ExternalToolsArb.CREATE_DEFAULT_MESSAGE),
                              ExternalToolsArb.getString(ExternalToolsArb.CREATE_DEFAULT_TITLE), null);

      // The automatic scan is offered only once per scanner.
      try
      {
        if (doScan)
        {
          scanForTools(validScanners);
        }
      }
      finally
      {
        disableAutoScan(validScanners);
      }
    }
  }

  /**
   * Shows the wait cursor on the panel's root pane and returns at once. ToolListPanel$1 clears the
   * cursor and delivers results later on the event thread.
   */
  private void scanForTools(List scanners)
  {
    WaitCursor wc = new WaitCursor(this);
    wc.attach((RootPaneContainer) SwingUtilities.getRoot(this));
    wc.show();

    Runnable r = new ToolListPanel$1(this, scanners, wc);

    Thread t = new Thread(r, "External Tool Scanner");
    t.start();
  }

  /**
   * Appends the found tools to the end of the list and selects exactly the new rows. For example,
   * 3 existing tools plus 2 found gives a size of 5, so rows 3 to 4 are selected.
   */
  void runDefaultToolsDialog(List tools)
  {
    ((SimpleListModel) cmdList.getModel()).addElements(tools.iterator());
    fireCommitPending();

    cmdList.requestFocus();
    if (tools.size() > 0)
    {
      cmdList.
        setSelectionInterval(cmdList.getModel().getSize() - tools.size(),
                             cmdList.getModel().getSize() - 1);
    }
  }

  /**
   * Returns a read-only list of the manager's scanners, in their original order, whose auto-scan
   * flag is still set and which can scan.
   */
  private List getValidAutoScanners()
  {
    List scanners = new ArrayList();
    Iterator i = m_manager.getScanners().iterator();
    while (i.hasNext())
    {
      ExternalToolScanner scanner =
        (ExternalToolScanner) i.next();
      if (isAutoScanEnabled(scanner) && scanner.canScan())
        scanners.add(scanner);
    }

    return Collections.unmodifiableList(scanners);
  }

  private boolean isAutoScanEnabled(ExternalToolScanner scanner)
  {
    // A scanner with no recorded flag counts as enabled, so each new scanner is offered once.
    return Ide.getDTCache().getBoolean(getKey(scanner), true);
  }

  private void disableAutoScan(List scanners)
  {
    for (Iterator i = scanners.iterator(); i.hasNext(); )
      Ide.getDTCache().putBoolean(getKey((ExternalToolScanner)i.next()),
                                  Boolean.FALSE);
  }

  /**
   * Builds the cache key externaltools.scanners.<id>.enabled. The initial capacity of 31 is the 23
   * characters of the prefix plus the 8 of the suffix.
   */
  private String getKey(ExternalToolScanner scanner)
  {
    StringBuffer b = new StringBuffer(31 + scanner.getId().length());
    b.append("externaltools.scanners.");
    b.append(scanner.getId());
    b.append(".enabled");
    return b.toString();
  }

  /**
   * Returns a read-only snapshot of the model in display order. Later edits to the list don't
   * change a list already returned.
   */
  public List getTools()
  {
    ArrayList al = new ArrayList(cmdList.getModel().getSize());
    for (int i = 0; i < cmdList.getModel().getSize(); i++)
      al.add(cmdList.getModel().getElementAt(i));
    return Collections.unmodifiableList(al);
  }

  /**
   * Adds the result of each tool's copyTo(null) rather than the manager's own objects. The model
   * isn't cleared first, so a second call appends to it.
   */
  public void setToolManager(ExternalToolManager mgr)
  {
    m_manager = mgr;
    for (Iterator i = m_manager.getAllExternalTools(); i.hasNext(); )
    {
      ExternalTool tool = (ExternalTool) i.next();
      ((SimpleListModel) cmdList.getModel()).addElement(tool.copyTo(null));
    }

    if (cmdList.getModel().getSize() > 0)
      cmdList.setSelectedIndex(0);
    // Called directly because an empty list gets no selection event, and the buttons still need
    // their initial state.
    commandListSelectionChanged();
  }

  /**
   * Builds a grid: the label spans both columns in row 0, the list fills the stretchable cell at
   * column 0 of row 1, the up/down bar sits beside it, and the add/remove bar lies under the list.
   * The scroll pane's zero preferred size lets the grid weights, not the list contents, set its
   * size.
   */
  private void jbInit()
  {
    Icon upIcon = IdeIcons.getIcon(15);
    Icon downIcon = IdeIcons.getIcon(16);
    bbAddRemove.setOrientation(SwingConstants.HORIZONTAL);
    bbAddRemove.setAlignment(SwingConstants.RIGHT);
    bbMoveUpDown.setOrientation(SwingConstants.VERTICAL);
    bbMoveUpDown.setAlignment(SwingConstants.CENTER);
    ButtonListener bl = new ButtonListener();
    setLayout(gbl);

    ResourceUtils.resLabel(cmdLabel, cmdList, ExternalToolsArb.getString(ExternalToolsArb.TOOLS_LABEL));
    cmdScrollPane.setPreferredSize(new Dimension(0, 0));

    btnMoveUp.setIcon(upIcon);
    btnMoveUp.setMargin(new Insets(1, 1, 1, 1));
    btnMoveUp.addActionListener(bl);
    btnMoveUp.setToolTipText(ExternalToolsArb.getString(ExternalToolsArb.MOVE_TOOL_UP_TOOLTIP));
    btnMoveDown.setIcon(downIcon);
    btnMoveDown.setMargin(new Insets(1, 1, 1, 1));
    btnMoveDown.addActionListener(bl);
    btnMoveDown.setToolTipText(ExternalToolsArb.getString(ExternalToolsArb.MOVE_TOOL_DOWN_TOOLTIP));
    ResourceUtils.resButton(btnRemoveCommand,
                            ExternalToolsArb.getString(ExternalToolsArb.REMOVE_TOOL_LABEL));
    btnRemoveCommand.addActionListener(bl);
    ResourceUtils.resButton(btnAddCommand, ExternalToolsArb.getString(ExternalToolsArb.ADD_TOOL_LABEL));
    btnAddCommand.addActionListener(bl);
    ResourceUtils.resButton(btnEditCommand, ExternalToolsArb.getString(ExternalToolsArb.EDIT_TOOL_LABEL));
    btnEditCommand.addActionListener(bl);
    ResourceUtils.resButton(btnFindTools, ExternalToolsArb.getString(ExternalToolsArb.FIND_TOOLS_BUTTON));
    btnFindTools.addActionListener(bl);

    bbAddRemove.add(btnFindTools);
    bbAddRemove.add(btnAddCommand);
    bbAddRemove.add(btnEditCommand);
    bbAddRemove.add(btnRemoveCommand);
    bbMoveUpDown.add(btnMoveUp);
    bbMoveUpDown.add(btnMoveDown);
    cmdList.setModel(new SimpleListModel());
    cmdList.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

    add(cmdLabel, new GridBagConstraints(0, 0, 2, 1, 1.0, 0.0,
                                         GridBagConstraints.NORTHWEST,
                                         GridBagConstraints.HORIZONTAL,
                                         new Insets(0, 0, 5, 0), 0, 0));
    cmdScrollPane.getViewport().add(cmdList, null);
    add(cmdScrollPane, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0,
                                              GridBagConstraints.NORTHWEST,
                                              GridBagConstraints.BOTH,
                                              new Insets(0, 0, 5, 5), 0,
                                              0));
    add(bbMoveUpDown, new GridBagConstraints(1, 1, 1, 1, 0.0, 1.0,
                                             GridBagConstraints.CENTER,
                                             GridBagConstraints.VERTICAL,
                                             new Insets(0, 0, 0, 0), 0,
                                             0));
    add(bbAddRemove, new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0,
                                            GridBagConstraints.NORTHWEST,
                                            GridBagConstraints.HORIZONTAL,
                                            new Insets(0, 0, 0, 5), 0, 0));
  }

  /**
   * With more than one row selected, only Remove is enabled. With one row, Up needs an index above
   * 0 and Down needs a row below. For example, with 4 tools and index 3 selected, Up is on and
   * Down is off. With no selection, all four buttons are off.
   */
  private void commandListSelectionChanged()
  {
    if (cmdList.getSelectedIndices().length > 1)
    {
      btnRemoveCommand.setEnabled(true);
      btnEditCommand.setEnabled(false);
      btnMoveUp.setEnabled(false);
      btnMoveDown.setEnabled(false);
    }
    else
    {
      int sel = cmdList.getSelectedIndex();
      btnMoveUp.setEnabled(sel > 0);
      btnMoveDown.setEnabled((sel != -1) &&
                             (sel < (cmdList.getModel().getSize() - 1)));

      if (sel == -1)
      {
        btnRemoveCommand.setEnabled(false);
        btnEditCommand.setEnabled(false);
      }
      else
      {
        btnRemoveCommand.setEnabled(true);
        btnEditCommand.setEnabled(true);
      }
    }
  }

  private void doAddCommand()
  {
    ExternalTool tool =
      new ExternalToolsWizard().runCreateWizard(getTools(), m_manager,
                                                this, null);
    if (tool != null)
    {
      ((SimpleListModel) cmdList.getModel()).addElement(tool);
      cmdList.setSelectedIndex(cmdList.getModel().getSize() - 1);
      cmdList.ensureIndexIsVisible(cmdList.getModel().getSize() - 1);
    }
    fireCommitPending();
  }

  /**
   * The wizard's result replaces the tool at its old index: the selection is removed, and the new
   * tool is inserted where the old one was and selected.
   */
  private void doEditCommand()
  {
    ExternalTool tool = (ExternalTool) cmdList.getSelectedValue();
    if (tool != null)
    {
      ExternalTool newTool =
        new ExternalToolsWizard().runEditWizard(getTools(),
                                                m_manager, this, tool);
      if (newTool != null)
      {
        int curIdx = cmdList.getSelectedIndex();
        removeSelectedItems(cmdList);
        ((SimpleListModel) cmdList.getModel()).insertAt(curIdx, newTool);
        cmdList.setSelectedIndex(curIdx);
        fireCommitPending();
      }
    }
  }

  /**
   * When the list becomes empty, no index gets selected, so the buttons are refreshed here
   * directly.
   */
  private void doRemoveCommand()
  {
    removeSelectedItems(cmdList);
    if (cmdList.getModel().getSize() == 0)
      commandListSelectionChanged();
    fireCommitPending();
  }

  /**
   * After a single removal the same index stays selected, or the new last row if the removed row
   * was last. For example, removing index 4 of 5 leaves 4 items with index 3 selected. Removing
   * several rows clears the selection.
   */
  static void removeSelectedItems(JList list)
  {
    int[] selectedIndices = list.getSelectedIndices();
    boolean singleSelection = selectedIndices.length == 1;
    ((SimpleListModel) list.getModel()).removeIndices(selectedIndices);

    if (singleSelection)
    {
      int selectIndex = selectedIndices[0];
      if (selectIndex < list.getModel().getSize())
        list.setSelectedIndex(selectIndex);
      else if (list.getModel().getSize() > 0)
        list.setSelectedIndex(list.getModel().getSize() - 1);
    }
    else
    {
      list.getSelectionModel().clearSelection();
    }
  }

  /**
   * Relies on the Up button being enabled only for a single selection above index 0, so sel - 1 is
   * never negative.
   */
  static void moveSelectionUp(JList list)
  {
    int sel = list.getSelectedIndex();
    ((SimpleListModel) list.getModel()).moveUp(sel);
    list.setSelectedIndex(sel - 1);
  }

  /**
   * Likewise, Down is enabled only when a row exists below, so sel + 1 stays in range.
   */
  static void moveSelectionDown(JList list)
  {
    int sel = list.getSelectedIndex();
    ((SimpleListModel) list.getModel()).moveDown(sel);
    list.setSelectedIndex(sel + 1);
  }
  
  private void doMoveToolUp()
  {
    moveSelectionUp(cmdList);
    fireCommitPending();
  }

  private void doMoveToolDown()
  {
    moveSelectionDown(cmdList);
    fireCommitPending();
  }

  private void doFindTools()
  {
    scanForTools(m_manager.getScanners());
  }

  /**
   * Dispatches by comparing the event source to each button. Focus goes back to the button only if
   * it is still enabled; for example, moving a tool to the top disables Up.
   */
  private class ButtonListener implements ActionListener
  {
    public void actionPerformed(ActionEvent e)
    {
      try
      {
        JButton button = (JButton) e.getSource();
        if (btnAddCommand == button)
          doAddCommand();
        else if (btnRemoveCommand == button)
          doRemoveCommand();
        else if (btnMoveUp == button)
          doMoveToolUp();
        else if (btnMoveDown == button)
          doMoveToolDown();
        else if (btnEditCommand == button)
          doEditCommand();
        else if (btnFindTools == button)
          doFindTools();

        if (button.isEnabled())
          button.requestFocus();
      }
      catch (RuntimeException re)
      {
        ExceptionDialog.showExceptionDialog(ToolListPanel.this, re);
      }
    }
  }
  
  /**
   * Keeps the default text and colours and adds each tool's icon, looked up with a new IDE context
   * on every render.
   */
  private class ListRenderer extends DefaultListCellRenderer
  {
    public Component getListCellRendererComponent(JList list,
                                                  Object value,
                                                  int index,
                                                  boolean isSelected,
                                                  boolean hasFocus)
    {
      Component c =
        super.getListCellRendererComponent(list, value, index, isSelected,
                                           hasFocus);
      if (value instanceof ExternalTool)
      {
        ExternalTool tool = (ExternalTool) value;
        this.setIcon(Util.getToolIcon(tool, Context.newIdeContext()));
      }
      return c;
    }
  }
}

/*
 * Builds and runs a tabbed Swing dialog that creates or edits one debugger breakpoint, or applies
 * shared settings to several breakpoints at once. The mode is fixed by the constructor used:
 * single mode leaves group and breakpoints null, group mode sets group, and multi mode sets
 * breakpoints. The static show methods build the panel, wrap it in a JEWT dialog and return the
 * panel only when WizardLauncher.runDialog reports true. Every listener funnels edits into
 * enableOk, which re-runs the three tab validators and toggles OK; at close, a vetoable listener
 * runs veto, which may question unresolved names, and then doOk writes the definition, conditions
 * and actions tabs into the breakpoints. The definition tab swaps per-type cards in an inner
 * CardPanel keyed by the type code as a string, and a static lastType makes a new-breakpoint
 * dialog open on the type last used to create one.
 */
package oracle.jdevimpl.runner.debug;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.bali.ewt.spinBox.NumericSpinBox;
import oracle.bali.ewt.spinBox.SpinBuddy;
import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.xml.addin.XMLSourceNode;
import oracle.ide.Ide;
import oracle.ide.controls.NonNullableComboBoxModel;
import oracle.ide.dialogs.OnePageWizardDialogFactory;
import oracle.ide.dialogs.WizardLauncher;
import oracle.ide.help.HelpSystem;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLTextField;
import oracle.ide.util.FastStringBuffer;
import oracle.ide.util.HistoryList;
import oracle.ide.util.IdeUtil;
import oracle.ide.util.ResourceUtils;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.jdeveloper.dialogs.ClassPackageBrowserFilterV2;
import oracle.jdeveloper.dialogs.ClassPackageBrowserV2;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.runner.RunConfiguration;
import oracle.jdevimpl.runner.xslt.XSLTRunnerAddin;

/**
 * The panel is its own listener for tab, document, item and action events, so one instance handles
 * every UI callback by comparing the event source against its fields.
 */
final class BreakpointOptionsDialog extends JPanel implements ChangeListener, DocumentListener, ItemListener,
    ActionListener
{
  /**
   * Type preselected for a new breakpoint, shared by all instances and written only in
   * doOkForDefinition when a breakpoint is created; it starts at 2, whose card is the exception
   * card, and afterwards follows the type last created.
   */
  private static int lastType = 2;
  /**
   * Active project captured once in init; when it is null the class, method and field lookups all
   * report not found and the XSLT check in veto is skipped.
   */
  private Project jproject;
  /**
   * Set by setJEWTDialog after construction; enableOk does nothing while it is null, so building
   * the panel never touches the OK button.
   */
  private JEWTDialog dlg;
  /**
   * Passed unchanged to each Breakpoint constructor when a new breakpoint is made; single mode
   * only, since the array constructor leaves it null.
   */
  private URL ownerURL;
  /**
   * In single mode, null means a new breakpoint is being created and doOk replaces it with the new
   * object, while non-null means editing and locks the type combo. In group and multi mode it is
   * the first array element and only supplies the initial values of the conditions and actions
   * tabs.
   */
  private Breakpoint bp;
  /**
   * Non-null only in group mode; every member is renamed together and receives the same conditions
   * and actions.
   */
  private Breakpoint[] group;
  /**
   * Non-null only in multi mode, never at the same time as group.
   */
  private Breakpoint[] breakpoints;
  /**
   * Existing group names, used to reject a group rename onto a name already taken and handed to
   * the actions panel.
   */
  private String[] groupNames;
  private JTabbedPane tabbedPane;
  private JPanel definitionPane;
  private JPanel conditionsPane;
  private JPanel actionsPane;
  /**
   * Type code of the card on show; drives getInitialFocus, validation, veto and doOkForDefinition.
   * The array constructor never assigns it, so it stays 0 in group and multi mode.
   */
  private int currentType;
  /**
   * Entries of the type combo, which also own the definition cards; null in group and multi mode.
   */
  private BreakpointTypeItem[] types;
  private JComboBox typeComboBox;
  private CardPanel definitionCardPanel;
  private HistoryList packageHistoryList;
  private JComboBox packageComboBox;
  private JTextField packageEditor;
  private HistoryList fileHistoryList;
  private JComboBox fileComboBox;
  private JTextField fileEditor;
  /**
   * Line field of the package/file/line card; the URL card has its own lineTextField2 because both
   * cards exist at the same time.
   */
  private JTextField lineTextField;
  private HistoryList methodHistoryList;
  private JComboBox methodComboBox;
  private JTextField methodEditor;
  private HistoryList exceptionHistoryList;
  private JComboBox exceptionComboBox;
  private JTextField exceptionEditor;
  private JButton exceptionBrowseButton;
  private JCheckBox caughtCheckBox;
  private JCheckBox uncaughtCheckBox;
  private HistoryList classHistoryList;
  private JComboBox classComboBox;
  private JTextField classEditor;
  private JButton classBrowseButton;
  private URLTextField urlTextField;
  private JButton urlBrowseButton;
  private JTextField lineTextField2;
  private HistoryList watchpointClassHistoryList;
  private JComboBox watchpointClassComboBox;
  private JTextField watchpointClassEditor;
  private JButton watchpointClassBrowseButton;
  private HistoryList watchpointFieldHistoryList;
  private JComboBox watchpointFieldComboBox;
  private JTextField watchpointFieldEditor;
  private JCheckBox accessCheckBox;
  private JCheckBox modifyCheckBox;
  private JLabel groupNameLabel;
  private HistoryList groupNameHistoryList;
  private JComboBox groupNameComboBox;
  private JTextField groupNameEditor;
  /**
   * Multi mode only: ticking it enables the group name combo and makes doOkForDefinition apply
   * that name.
   */
  private JCheckBox groupNameCheckBox;
  private JTextField groupNameTextField;
  private HistoryList conditionHistoryList;
  private JComboBox conditionComboBox;
  private JTextField conditionEditor;
  private JRadioButton radioAllThreads;
  private JRadioButton radioOneThread;
  private HistoryList threadHistoryList;
  private JComboBox threadComboBox;
  private JTextField threadEditor;
  private JRadioButton radioNotThread;
  private HistoryList notThreadHistoryList;
  private JComboBox notThreadComboBox;
  private JTextField notThreadEditor;
  /**
   * Pass count; its range starts at 1, set in makeConditionsPane.
   */
  private NumericSpinBox passCountBox;
  /**
   * Actions tab; validated by anythingInvalidInActions and committed by doOkForActions.
   */
  private BreakpointActionsPanel bpActionsPanel;
  /**
   * Names under which Ide.loadHistoryList fetches the entry list for each editable combo; each
   * combo is built on the loaded history.
   */
  private static final String packageHistoryName = "DebugBreakpointPackage";
  private static final String fileHistoryName = "DebugBreakpointFile";
  private static final String methodHistoryName = "DebugBreakpointMethod";
  private static final String exceptionHistoryName = "DebugBreakpointException";
  private static final String classHistoryName = "DebugBreakpointClass";
  private static final String watchpointClassHistoryName = "DebugBreakpointWatchpointClass";
  private static final String watchpointFieldHistoryName = "DebugBreakpointWatchpointField";
  private static final String groupNameHistoryName = "DebugBreakpointGroupName";
  private static final String conditionHistoryName = "DebugBreakpointCondition";
  private static final String threadHistoryName = "DebugBreakpointThread";
  private static final String notThreadHistoryName = "DebugBreakpointThreadNot";

  /**
   * Dialog for one breakpoint: a null bp creates a new one, otherwise bp is edited. The returned
   * panel's getBreakpoint then yields the created or edited breakpoint; null is returned when
   * runDialog reports false.
   */
  static BreakpointOptionsDialog showBreakpointOptionsDialog(URL ownerURL, Breakpoint bp, String[] groupNames)
  {
    BreakpointOptionsDialog panel = new BreakpointOptionsDialog(ownerURL, bp, groupNames);
    String title = bp == null
                   ? DbgArb.getString(447)
                   : DbgArb.getString(448);
    JEWTDialog dlg = OnePageWizardDialogFactory.createJEWTDialog(panel, panel.getInitialFocus(), title);
    // Must come before the dialog runs: the closing listener that validates and commits is
    // attached here, and enableOk ignores changes until dlg is known.
    panel.setJEWTDialog(dlg);
    // No document event has fired yet, so the initial OK state has to be computed once from the
    // prefilled fields.
    dlg.setOKButtonEnabled(panel.canOk());
    // Help topic for the definition tab, which is selected first; stateChanged replaces it as tabs
    // change.
    HelpSystem.getHelpSystem().registerTopic(panel, "f1_deb_new_edit_breakptdialog_html");
    if (WizardLauncher.runDialog(dlg))
    {
      return panel;
    }
    else
    {
      return null;
    }
  }

  /**
   * Dialog for several breakpoints: with group true they are edited as one named group, otherwise
   * as a multi-selection whose group name is applied only when its checkbox is ticked.
   */
  static BreakpointOptionsDialog showBreakpointOptionsDialog(Breakpoint[] breakpoints, boolean group,
                                                             String[] groupNames)
  {
    BreakpointOptionsDialog panel = new BreakpointOptionsDialog(breakpoints, group, groupNames);
    String title = group
                   ? DbgArb.getString(449)
                   : DbgArb.getString(450);
    JEWTDialog dlg = OnePageWizardDialogFactory.createJEWTDialog(panel, panel.getInitialFocus(), title);
    panel.setJEWTDialog(dlg);
    dlg.setOKButtonEnabled(panel.canOk());
    if (WizardLauncher.runDialog(dlg))
    {
      return panel;
    }
    else
    {
      return null;
    }
  }

  /**
   * Single-mode constructor; a new breakpoint falls back to lastType. Type 3 is listed only when
   * the edited breakpoint already has it, and since the combo is disabled while editing, a new
   * breakpoint cannot be given type 3 from this dialog.
   */
  private BreakpointOptionsDialog(URL ownerURL, Breakpoint bp, String[] groupNames)
  {
    super(new BorderLayout());
    this.ownerURL = ownerURL;
    this.bp = bp;
    this.groupNames = groupNames;
    if (bp != null)
    {
      this.currentType = bp.getType();
    }
    else
    {
      this.currentType = lastType;
    }
    // List order sets the combo order 0, 2, 1, 4, 5, 6; each BreakpointTypeItem builds its card at
    // once, so every card field exists before init wires listeners.
    List types = new ArrayList();

    types.add(new BreakpointTypeItem(0));
    types.add(new BreakpointTypeItem(2));
    types.add(new BreakpointTypeItem(1));
    types.add(new BreakpointTypeItem(4));
    types.add(new BreakpointTypeItem(5));
    types.add(new BreakpointTypeItem(6));
    if (bp != null && currentType == 3)
    {
      types.add(new BreakpointTypeItem(3));
    }
    this.types = (BreakpointTypeItem[])types.toArray(new BreakpointTypeItem[types.size()]);
    init();
  }

  /**
   * Group and multi constructor; the array must hold at least one element, because bp takes
   * element 0 so the conditions and actions tabs open with its values. No type combo or cards are
   * built here.
   */
  private BreakpointOptionsDialog(Breakpoint[] breakpoints, boolean group, String[] groupNames)
  {
    super(new BorderLayout());
    this.bp = breakpoints[0];
    if (group)
    {
      this.group = breakpoints;
    }
    else
    {
      this.breakpoints = breakpoints;
    }
    this.groupNames = groupNames;
    init();
  }

  /**
   * Builds the three tabs in order and only then adds listeners, so the initial values set while
   * building fire no callbacks into this panel.
   */
  private void init()
  {
    jproject = Ide.getActiveProject();
    tabbedPane = new JTabbedPane();
    definitionPane = makeDefinitionPane();
    conditionsPane = makeConditionsPane();
    actionsPane = makeActionsPane(groupNames);
    tabbedPane.addTab(DbgArb.getString(451), definitionPane);
    tabbedPane.addTab(DbgArb.getString(452), conditionsPane);
    tabbedPane.addTab(DbgArb.getString(453), actionsPane);
    add(tabbedPane, BorderLayout.CENTER);
    addListeners();
  }

  /**
   * Wires only the controls that exist in the current mode, since the single-mode definition
   * fields are never created in group or multi mode. Most combos get a pair: the action listener
   * copies a chosen item into the editor and the document listener re-runs enableOk.
   */
  private void addListeners()
  {
    tabbedPane.addChangeListener(this);
    if (group != null)
    {
      groupNameTextField.getDocument().addDocumentListener(this);
    }
    else if (breakpoints != null)
    {
      groupNameCheckBox.addItemListener(this);
      groupNameComboBox.addActionListener(this);
      IdeUtil.addComboBoxDocumentListener(groupNameComboBox, this);
    }
    else
    {
      typeComboBox.addItemListener(this);
      packageComboBox.addActionListener(this);
      fileComboBox.addActionListener(this);
      IdeUtil.addComboBoxDocumentListener(fileComboBox, this);
      lineTextField.getDocument().addDocumentListener(this);
      methodComboBox.addActionListener(this);
      IdeUtil.addComboBoxDocumentListener(methodComboBox, this);
      exceptionComboBox.addActionListener(this);
      IdeUtil.addComboBoxDocumentListener(exceptionComboBox, this);
      exceptionBrowseButton.addActionListener(this);
      classComboBox.addActionListener(this);
      IdeUtil.addComboBoxDocumentListener(classComboBox, this);
      classBrowseButton.addActionListener(this);
      urlTextField.getDocument().addDocumentListener(this);
      // The browse button is handed straight to the URL field as its listener, so actionPerformed
      // never sees it.
      urlBrowseButton.addActionListener(urlTextField);
      lineTextField2.getDocument().addDocumentListener(this);
      watchpointClassComboBox.addActionListener(this);
      IdeUtil.addComboBoxDocumentListener(watchpointClassComboBox, this);
      watchpointClassBrowseButton.addActionListener(this);
      watchpointFieldComboBox.addActionListener(this);
      IdeUtil.addComboBoxDocumentListener(watchpointFieldComboBox, this);
      // In single mode the group combo has no document listener; the group name is not checked by
      // anythingInvalidInDefinition in this mode.
      groupNameComboBox.addActionListener(this);
    }
    // Condition and thread controls exist in every mode, so they are wired unconditionally.
    conditionComboBox.addActionListener(this);
    IdeUtil.addComboBoxDocumentListener(conditionComboBox, this);
    radioAllThreads.addActionListener(this);
    // Radios get an action listener, which enables the matching thread combo, and an item
    // listener, which re-runs enableOk.
    radioAllThreads.addItemListener(this);
    radioOneThread.addActionListener(this);
    radioOneThread.addItemListener(this);
    radioNotThread.addActionListener(this);
    radioNotThread.addItemListener(this);
    threadComboBox.addActionListener(this);
    IdeUtil.addComboBoxDocumentListener(threadComboBox, this);
    notThreadComboBox.addActionListener(this);
    IdeUtil.addComboBoxDocumentListener(notThreadComboBox, this);
  }

  /**
   * Attaches the close-time logic: for an event JEWTDialog.isDialogClosingEvent accepts, veto may
   * keep the dialog open, otherwise doOk writes the edits before the dialog goes away.
   */
  private void setJEWTDialog(JEWTDialog dlg)
  {
    this.dlg = dlg;
    dlg.addVetoableChangeListener(new VetoableChangeListener()
    {
      public void vetoableChange(PropertyChangeEvent evt)
          throws PropertyVetoException
      {
        if (JEWTDialog.isDialogClosingEvent(evt))
        {
          if (veto())
          {
            // Throwing the veto exception is how the close is cancelled; nothing has been written
            // to any breakpoint at this point.
            throw new PropertyVetoException("no", evt);
          }
          else
          {
            doOk();
          }
        }
      }
    });
  }

  /**
   * Yes/no question naming the type's display text; returns true only for Yes. bpType must be
   * listed in types, because getBreakpointTypeItem returns null otherwise.
   */
  private boolean showXSLTMessage(int bpType)
  {
    BreakpointTypeItem bpTypeItem = getBreakpointTypeItem(bpType);
    String[] messages = new String[2];
    messages[0] = DbgArb.format(817, bpTypeItem.toString());
    messages[1] = DbgArb.getString(818);
    int answer = JOptionPane.showConfirmDialog(this, messages,
                                               DbgArb.format(816, dlg.getTitle()),
                                               JOptionPane.YES_NO_OPTION);
    if (answer == JOptionPane.YES_OPTION)
    {
      return true;
    }
    else
    {
      return false;
    }
  }

  /**
   * True only when a project is active and its JavaManager resolves the fully qualified name; with
   * no project every name counts as not found, which makes veto ask the user.
   */
  private boolean findClass(String className)
  {
    if (jproject != null)
    {
      JavaManager javaManager = JavaManager.getJavaManager(jproject);
      if (javaManager.getClass(className) != null)
      {
        return true;
      }
    }
    return false;
  }

  /**
   * Returns true for Yes, meaning keep the name anyway; veto negates the answer, so No keeps the
   * dialog open.
   */
  private boolean showClassNotFoundMessage(String className)
  {
    String[] messages = new String[2];
    messages[0] = DbgArb.format(820, className);
    messages[1] = DbgArb.getString(821);
    int answer = JOptionPane.showConfirmDialog(this, messages,
                                               DbgArb.format(819, dlg.getTitle()),
                                               JOptionPane.YES_NO_OPTION);
    if (answer == JOptionPane.YES_OPTION)
    {
      return true;
    }
    else
    {
      return false;
    }
  }

  /**
   * Checks that "Class.method" names a method the project knows; the class part must be fully
   * qualified for JavaManager to resolve it.
   */
  private boolean findMethod(String bpMethodName)
  {
    boolean found = false;
    if (jproject != null)
    {
      // Splits at the last dot: "pkg.Outer.run" gives class "pkg.Outer" and method "run"; a name
      // with no dot is reported as not found.
      int lastDot = bpMethodName.lastIndexOf('.');
      if (lastDot != -1)
      {
        String className = bpMethodName.substring(0, lastDot);
        String methodName = bpMethodName.substring(lastDot + 1);
        JavaManager javaManager = JavaManager.getJavaManager(jproject);
        JavaClass javaClass = javaManager.getClass(className);
        if (javaClass != null)
        {
          // The special name "<clinit>" is accepted when the class has a static initializer
          // method.
          if (methodName.equals("<clinit>"))
          {
            if (javaClass.getClinitMethod() != null)
            {
              found = true;
            }
            else
            {
              // Without one, a source class still passes when it declares initializer blocks.
              SourceClass sourceClass = (SourceClass)javaClass.getSourceElement();
              if (sourceClass != null)
              {
                List l = sourceClass.getSourceInitializers();
                if (l != null && l.size() > 0)
                {
                  found = true;
                }
              }
            }
          }
          else if (methodName.equals("<init>"))
          {
            // Any declared constructor satisfies "<init>", whatever its parameters.
            Collection c = javaClass.getDeclaredConstructors();
            if (c != null && c.size() > 0)
            {
              found = true;
            }
          }
          // Plain names, and special names the checks above did not match, fall back to a scan of
          // the declared methods; the first name match wins and overloads are not told apart.
          if (!found)
          {
            Collection c = javaClass.getDeclaredMethods();
            if (c != null && c.size() > 0)
            {
              Iterator it = c.iterator();
              while (it.hasNext())
              {
                JavaMethod method = (JavaMethod)it.next();
                if (method.getName().equals(methodName))
                {
                  found = true;
                  break;
                }
              }
            }
          }
        }
      }
    }
    return found;
  }

  /**
   * Returns true for Yes; veto negates it, so No keeps the dialog open.
   */
  private boolean showMethodNotFoundMessage(String bpMethodName)
  {
    String[] messages = new String[2];
    messages[0] = DbgArb.format(823, bpMethodName);
    messages[1] = DbgArb.getString(824);
    int answer = JOptionPane.showConfirmDialog(this, messages,
                                               DbgArb.format(822, dlg.getTitle()),
                                               JOptionPane.YES_NO_OPTION);
    if (answer == JOptionPane.YES_OPTION)
    {
      return true;
    }
    else
    {
      return false;
    }
  }

  /**
   * Looks only for a field declared in the named class; returns false when no project is active or
   * the class does not resolve.
   */
  private boolean findField(String className, String fieldName)
  {
    if (jproject != null)
    {
      JavaManager javaManager = JavaManager.getJavaManager(jproject);
      JavaClass javaClass = javaManager.getClass(className);
      if (javaClass != null)
      {
        if (javaClass.getDeclaredField(fieldName) != null)
        {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * Returns true for Yes; veto negates it, so No keeps the dialog open.
   */
  private boolean showFieldNotFoundMessage(String className, String fieldName)
  {
    String[] messages = new String[2];
    messages[0] = DbgArb.format(826, fieldName, className);
    messages[1] = DbgArb.getString(827);
    int answer = JOptionPane.showConfirmDialog(this, messages,
                                               DbgArb.format(825, dlg.getTitle()),
                                               JOptionPane.YES_NO_OPTION);
    if (answer == JOptionPane.YES_OPTION)
    {
      return true;
    }
    else
    {
      return false;
    }
  }

  /**
   * Component that gets focus when the dialog opens: the rename field in group mode, the checkbox
   * in multi mode, or the main editor of the current card. Type 3 has an empty card, so focus goes
   * to the group name editor.
   */
  private Component getInitialFocus()
  {
    if (group != null)
    {
      return groupNameTextField;
    }
    else if (breakpoints != null)
    {
      return groupNameCheckBox;
    }
    else
    {
      switch (currentType)
      {
      case 0:
        return packageEditor;
      case 1:
        return methodEditor;
      case 2:
        return exceptionEditor;
      case 4:
        return classEditor;
      case 5:
        return urlTextField;
      case 6:
        return watchpointClassEditor;
      case 3:
        return groupNameEditor;
      default:
        return packageEditor;
      }
    }
  }

  /**
   * Lays the definition tab out for the mode; every row uses gridwidth 0, which is
   * GridBagConstraints.REMAINDER, so each control ends its row.
   */
  private JPanel makeDefinitionPane()
  {
    JPanel panel = new JPanel(new GridBagLayout());
    int y = 0;
    // Group mode shows the member descriptions read-only, one per line, above a text field
    // prefilled with the current group name for renaming.
    if (group != null)
    {
      JLabel groupLabel = new JLabel(DbgArb.getString(494));
      groupNameLabel = new JLabel();
      groupNameTextField = new JTextField();
      groupNameTextField.setText(bp.getGroupName());
      ResourceUtils.resLabel(groupNameLabel, groupNameTextField,
                             DbgArb.getString(497));
      panel.add(groupLabel, new GridBagConstraints(0, y++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                                   GridBagConstraints.NONE, new Insets(5, 5, 0, 5), 0, 0));
      // Each description is followed by a newline, including the last one.
      FastStringBuffer fsb = new FastStringBuffer();
      for (int i = 0; i < group.length; i++)
      {
        fsb.append(group[i].getDescription());
        fsb.append("\n");
      }
      MultiLineLabel label = new MultiLineLabel(fsb.toString());
      JScrollPane scrollPane = new JScrollPane(label);
      // Weighty 1.0 lets the description list take all spare height.
      panel.add(scrollPane, new GridBagConstraints(0, y++, 0, 1, 1.0, 1.0, GridBagConstraints.WEST,
                                                   GridBagConstraints.BOTH, new Insets(0, 25, 0, 5), 0, 0));
      panel.add(groupNameLabel, new GridBagConstraints(0, y++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                                       GridBagConstraints.HORIZONTAL, new Insets(5, 5, 0, 5), 0, 0));
      panel.add(groupNameTextField, new GridBagConstraints(0, y++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                                                           GridBagConstraints.HORIZONTAL, new Insets(0, 5, 5, 5), 0, 0));
      return panel;
    }
    else if (breakpoints != null)
    {
      // Multi mode builds the group combo but leaves it disabled until the checkbox is ticked.
      JLabel groupLabel = new JLabel(DbgArb.getString(495));
      groupNameCheckBox = new JCheckBox();
      ResourceUtils.resButton(groupNameCheckBox,
                              DbgArb.getString(496));
      groupNameLabel = new JLabel();
      groupNameHistoryList = Ide.loadHistoryList(groupNameHistoryName);
      groupNameComboBox = new JComboBox(groupNameHistoryList.getHistory());
      groupNameEditor = (JTextField)groupNameComboBox.getEditor().getEditorComponent();
      ResourceUtils.resLabel(groupNameLabel, groupNameEditor,
                             DbgArb.getString(497));
      groupNameComboBox.setEditable(true);
      String groupName = bp.getGroupName();
      IdeUtil.comboBoxSelectItem(groupNameComboBox, groupName);
      ResourceUtils.resLabel(groupNameLabel, groupNameEditor,
                             DbgArb.getString(497));
      // Unticked by default, so confirming a multi-edit leaves each breakpoint's group unchanged
      // unless the user opts in; itemStateChanged enables the label and combo when ticked.
      groupNameCheckBox.setSelected(false);
      groupNameLabel.setEnabled(false);
      groupNameComboBox.setEnabled(false);
      panel.add(groupLabel, new GridBagConstraints(0, y++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                                   GridBagConstraints.NONE, new Insets(5, 5, 0, 5), 0, 0));
      FastStringBuffer fsb = new FastStringBuffer();
      for (int i = 0; i < breakpoints.length; i++)
      {
        fsb.append(breakpoints[i].getDescription());
        fsb.append("\n");
      }
      MultiLineLabel label = new MultiLineLabel(fsb.toString());
      JScrollPane scrollPane = new JScrollPane(label);
      panel.add(scrollPane, new GridBagConstraints(0, y++, 0, 1, 1.0, 1.0, GridBagConstraints.WEST,
                                                   GridBagConstraints.BOTH, new Insets(0, 25, 0, 5), 0, 0));
      panel.add(groupNameCheckBox, new GridBagConstraints(0, y++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                                          GridBagConstraints.HORIZONTAL, new Insets(5, 5, 0, 5), 0, 0));
      panel.add(groupNameLabel, new GridBagConstraints(0, y++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                                       GridBagConstraints.HORIZONTAL, new Insets(5, 5, 0, 5), 0, 0));
      panel.add(groupNameComboBox, new GridBagConstraints(0, y++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                                                          GridBagConstraints.HORIZONTAL, new Insets(0, 5, 5, 5), 0, 0));
      return panel;
    }
    else
    {
      // Single mode builds the group combo first, then the type selector and cards above it.
      groupNameLabel = new JLabel();
      groupNameHistoryList = Ide.loadHistoryList(groupNameHistoryName);
      groupNameComboBox = new JComboBox(groupNameHistoryList.getHistory());
      groupNameEditor = (JTextField)groupNameComboBox.getEditor().getEditorComponent();
      ResourceUtils.resLabel(groupNameLabel, groupNameEditor,
                             DbgArb.getString(497));
      groupNameComboBox.setEditable(true);
      // A new breakpoint starts with an empty group name.
      String groupName = bp == null ? "": bp.getGroupName();
      IdeUtil.comboBoxSelectItem(groupNameComboBox, groupName);
      panel.add(makeTypePanel(), new GridBagConstraints(0, y++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                                        GridBagConstraints.HORIZONTAL, new Insets(5, 5, 0, 5), 0, 0));
      panel.add(makeCardPanel(), new GridBagConstraints(0, y++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                                        GridBagConstraints.HORIZONTAL, new Insets(5, 5, 0, 5), 0, 0));
      // Invisible filler with weighty 1.0 takes spare height so the group name row sits at the
      // bottom.
      panel.add(new JLabel(), new GridBagConstraints(0, y++, 0, 1, 0.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                                                     new Insets(0, 0, 0, 0), 0, 0));
      panel.add(groupNameLabel, new GridBagConstraints(0, y++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                                       GridBagConstraints.HORIZONTAL, new Insets(5, 5, 0, 5), 0, 0));
      panel.add(groupNameComboBox, new GridBagConstraints(0, y, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                                                          GridBagConstraints.HORIZONTAL, new Insets(0, 5, 5, 5), 0, 0));
      return panel;
    }
  }

  /**
   * Pairs a type code with its display text and its definition card; toString supplies the combo
   * text. Building an item runs the card factory, which also assigns the dialog fields for that
   * card, so each type is built once; a second item of the same type would repoint those fields at
   * the newer card.
   */
  private class BreakpointTypeItem
  {
    final int breakpointType;
    final String name;
    final JPanel panel;

    BreakpointTypeItem(int breakpointType)
    {
      this.breakpointType = breakpointType;
      switch (breakpointType)
      {
      case 1:
        name = DbgArb.getString(458);
        panel = makeMethodCard();
        break;
      case 2:
        name = DbgArb.getString(460);
        panel = makeExceptionCard();
        break;
      case 4:
        name = DbgArb.getString(464);
        panel = makeClassCard();
        break;
      case 5:
        name = DbgArb.getString(466);
        panel = makeURLLineCard();
        break;
      case 6:
        name = DbgArb.getString(468);
        panel = makeWatchpointCard();
        break;
      case 3:
        name = DbgArb.getString(462);
        panel = makeDeadlockCard();
        break;
      // Type 0, and any code without its own case, gets the package/file/line card.
      default:
        name = DbgArb.getString(455);
        panel = makePackageFileLineCard();
        break;
      }
    }

    public String toString()
    {
      return name;
    }
  }

  /**
   * Linear search from the end; returns null when the code is not listed, e.g. 3 for a new
   * breakpoint.
   */
  private BreakpointTypeItem getBreakpointTypeItem(int bpType)
  {
    for (int i = types.length - 1; i >= 0; i--)
    {
      if (types[i].breakpointType == bpType)
      {
        return types[i];
      }
    }
    return null;
  }

  /**
   * Preselects currentType when it is listed, otherwise the model keeps its own default. The combo
   * is disabled while editing, so an existing breakpoint keeps its type.
   */
  private JPanel makeTypePanel()
  {
    JLabel typeLabel = new JLabel();
    typeComboBox = new JComboBox();
    ResourceUtils.resLabel(typeLabel, typeComboBox, DbgArb.getString(454));
    typeComboBox.setModel(new NonNullableComboBoxModel(types));
    BreakpointTypeItem item = getBreakpointTypeItem(currentType);
    if (item != null)
    {
      typeComboBox.setSelectedItem(item);
    }
    if (bp != null)
    {
      typeComboBox.setEnabled(false);
    }
    JPanel panel = new JPanel(new GridBagLayout());
    panel.add(typeLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                                                new Insets(0, 0, 0, 0), 0, 0));
    panel.add(typeComboBox, new GridBagConstraints(1, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                                                   GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 0), 0, 0));
    return panel;
  }

  /**
   * Each card is added under its type code as a string, e.g. "5"; showCard later matches the same
   * string.
   */
  private CardPanel makeCardPanel()
  {
    definitionCardPanel = new CardPanel();
    for (int typesLength = types.length, i = 0; i < typesLength; i++)
    {
      definitionCardPanel.add(types[i].panel, Integer.toString(types[i].breakpointType));
    }
    definitionCardPanel.showCard(Integer.toString(currentType));
    return definitionCardPanel;
  }

  /**
   * Prefills from bp only when editing a type-0 breakpoint; otherwise all three fields start
   * empty.
   */
  private JPanel makePackageFileLineCard()
  {
    String pkg;
    String file;
    String line;

    if (bp != null && currentType == 0)
    {
      pkg = bp.getPackage();
      file = bp.getFile();
      line = Integer.toString(bp.getLine());
    }
    else
    {
      line = "";
      file = "";
      pkg = "";
    }
    JLabel packageLabel = new JLabel();
    packageHistoryList = Ide.loadHistoryList(packageHistoryName);
    packageComboBox = new JComboBox(packageHistoryList.getHistory());
    packageComboBox.setEditable(true);
    packageEditor = (JTextField)packageComboBox.getEditor().getEditorComponent();
    ResourceUtils.resLabel(packageLabel, packageEditor,
                           DbgArb.getString(470));
    IdeUtil.comboBoxSelectItem(packageComboBox, pkg);
    JLabel fileLabel = new JLabel();
    fileHistoryList = Ide.loadHistoryList(fileHistoryName);
    fileComboBox = new JComboBox(fileHistoryList.getHistory());
    fileComboBox.setEditable(true);
    fileEditor = (JTextField)fileComboBox.getEditor().getEditorComponent();
    ResourceUtils.resLabel(fileLabel, fileEditor,
                           DbgArb.getString(471));
    IdeUtil.comboBoxSelectItem(fileComboBox, file);
    JLabel lineLabel = new JLabel();
    // Six columns wide and right-aligned; its text must parse to an integer of at least 1 for OK
    // to enable.
    lineTextField = new JTextField(line, 6);
    lineTextField.setHorizontalAlignment(JTextField.RIGHT);
    ResourceUtils.resLabel(lineLabel, lineTextField,
                           DbgArb.getString(472));
    JPanel panel = new JPanel(new GridBagLayout());
    JLabel titleLabel = new JLabel(DbgArb.getString(457));
    int y = 0;
    panel.add(titleLabel, new GridBagConstraints(0, y++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                                 GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    panel.add(packageLabel, new GridBagConstraints(0, y++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                                   GridBagConstraints.NONE, new Insets(5, 15, 0, 0), 0, 0));
    panel.add(packageComboBox, new GridBagConstraints(0, y++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                                                      GridBagConstraints.HORIZONTAL, new Insets(0, 15, 0, 0), 0, 0));
    // File and line share one row: the file combo takes column 0 with weightx 1.0, the line field
    // the rest.
    panel.add(fileLabel, new GridBagConstraints(0, y, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                                                new Insets(5, 15, 0, 0), 0, 0));
    panel.add(lineLabel, new GridBagConstraints(1, y++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                                GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
    panel.add(fileComboBox, new GridBagConstraints(0, y, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                                                   GridBagConstraints.HORIZONTAL, new Insets(0, 15, 5, 0), 0, 0));
    panel.add(lineTextField, new GridBagConstraints(1, y, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                                    GridBagConstraints.HORIZONTAL, new Insets(0, 5, 5, 0), 0, 0));
    return panel;
  }

  /**
   * Prefills only when editing a type-1 breakpoint. The combo text is what findMethod later splits
   * at its last dot.
   */
  private JPanel makeMethodCard()
  {
    String method;

    if (bp != null && currentType == 1)
    {
      method = bp.getMethod();
    }
    else
    {
      method = "";
    }
    JLabel methodLabel = new JLabel();
    methodHistoryList = Ide.loadHistoryList(methodHistoryName);
    methodComboBox = new JComboBox(methodHistoryList.getHistory());
    methodComboBox.setEditable(true);
    methodEditor = (JTextField)methodComboBox.getEditor().getEditorComponent();
    ResourceUtils.resLabel(methodLabel, methodEditor,
                           DbgArb.getString(473));
    JLabel example1 = new JLabel(DbgArb.getString(474));
    JLabel example2 = new JLabel(DbgArb.getString(475));
    JLabel example3 = new JLabel(DbgArb.getString(476));
    IdeUtil.comboBoxSelectItem(methodComboBox, method);
    JPanel panel = new JPanel(new GridBagLayout());
    JLabel titleLabel = new JLabel(DbgArb.getString(459));
    int y = 0;
    panel.add(titleLabel, new GridBagConstraints(0, y++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                                                 new Insets(0, 0, 0, 0), 0, 0));
    panel.add(methodLabel, new GridBagConstraints(0, y++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                                  GridBagConstraints.NONE, new Insets(5, 15, 0, 0), 0, 0));
    panel.add(methodComboBox, new GridBagConstraints(0, y++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                                                     GridBagConstraints.HORIZONTAL, new Insets(0, 15, 0, 0), 0, 0));
    panel.add(example1, new GridBagConstraints(0, y, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                                               new Insets(0, 15, 0, 0), 0, 0));
    panel.add(example2, new GridBagConstraints(1, y++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                                               new Insets(0, 5, 0, 0), 0, 0));
    panel.add(example3, new GridBagConstraints(1, y, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                                               new Insets(0, 5, 5, 0), 0, 0));
    return panel;
  }

  /**
   * New exception breakpoints default to reporting both caught and uncaught throws.
   */
  private JPanel makeExceptionCard()
  {
    String exception;
    boolean caught;
    boolean uncaught;

    if (bp != null && currentType == 2)
    {
      exception = bp.getException();
      caught = bp.isCaught();
      uncaught = bp.isUncaught();
    }
    else
    {
      exception = "";
      caught = true;
      uncaught = true;
    }
    JLabel exceptionLabel = new JLabel();
    exceptionHistoryList = Ide.loadHistoryList(exceptionHistoryName);
    // Seeds the history with a default list only when it has no entries, so existing history is
    // left alone.
    if (exceptionHistoryList.getSize() == 0)
    {
      // The entry starting with "$Oracle." is exempt from the class lookup in veto.
      String[] x = {"java.lang.NullPointerException", "java.lang.ArrayIndexOutOfBoundsException",
                    "java.lang.ArrayStoreException", "java.lang.ClassCastException", "java.lang.Exception",
                    "java.lang.IllegalAccessException", "java.lang.IllegalArgumentException",
                    "java.lang.IllegalStateException", "java.lang.IndexOutOfBoundsException",
                    "java.lang.NumberFormatException", "java.lang.RuntimeException", "java.lang.SecurityException",
                    "java.lang.StringIndexOutOfBoundsException", "java.lang.UnsupportedOperationException",
                    "java.lang.Error", "java.lang.Throwable", "oracle.jbo.JboException", "$Oracle.EXCEPTION_ORA_6502"};
      exceptionHistoryList.fill(x); // Fills the exception history list.
    }
    exceptionComboBox = new JComboBox(exceptionHistoryList.getHistory());
    exceptionComboBox.setEditable(true);
    exceptionEditor = (JTextField)exceptionComboBox.getEditor().getEditorComponent();
    ResourceUtils.resLabel(exceptionLabel, exceptionEditor,
                           DbgArb.getString(477));
    JLabel example1 = new JLabel(DbgArb.getString(478));
    JLabel example2 = new JLabel(DbgArb.getString(479));
    IdeUtil.comboBoxSelectItem(exceptionComboBox, exception);
    exceptionBrowseButton = new JButton();
    ResourceUtils.resButton(exceptionBrowseButton,
                            DbgArb.getString(480));
    caughtCheckBox = new JCheckBox();
    ResourceUtils.resButton(caughtCheckBox,
                            DbgArb.getString(481));
    caughtCheckBox.setSelected(caught);
    uncaughtCheckBox = new JCheckBox();
    ResourceUtils.resButton(uncaughtCheckBox,
                            DbgArb.getString(482));
    uncaughtCheckBox.setSelected(uncaught);
    JPanel panel = new JPanel(new GridBagLayout());
    JLabel titleLabel = new JLabel(DbgArb.getString(461));
    int y = 0;
    panel.add(titleLabel, new GridBagConstraints(0, y++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                                                 new Insets(0, 0, 0, 0), 0, 0));
    panel.add(exceptionLabel, new GridBagConstraints(0, y++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                                     GridBagConstraints.NONE, new Insets(5, 15, 0, 0), 0, 0));
    // The combo spans two columns and the browse button takes the rest of the row.
    panel.add(exceptionComboBox,
              new GridBagConstraints(0, y, 2, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                                     new Insets(0, 15, 0, 0), 0, 0));
    panel.add(exceptionBrowseButton,
              new GridBagConstraints(2, y++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                                     new Insets(0, 5, 0, 0), 0, 0));
    panel.add(example1, new GridBagConstraints(0, y, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                                               new Insets(0, 15, 0, 0), 0, 0));
    panel.add(example2, new GridBagConstraints(1, y++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                                               new Insets(0, 5, 0, 0), 0, 0));
    panel.add(caughtCheckBox, new GridBagConstraints(0, y++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                                     GridBagConstraints.NONE, new Insets(5, 15, 0, 0), 0, 0));
    panel.add(uncaughtCheckBox, new GridBagConstraints(0, y, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                                       GridBagConstraints.NONE, new Insets(0, 15, 0, 0), 0, 0));
    return panel;
  }

  /**
   * Type 3 has no fields to fill, so its card is an empty panel and the type-3 constructor takes
   * only owner and type.
   */
  private JPanel makeDeadlockCard()
  {
    return new JPanel();
  }

  /**
   * Prefills only when editing a type-4 breakpoint; the browse button fills the editor from a
   * class browser.
   */
  private JPanel makeClassCard()
  {
    String className;

    if (bp != null && currentType == 4)
    {
      className = bp.getClassName();
    }
    else
    {
      className = "";
    }
    JLabel classLabel = new JLabel();
    classHistoryList = Ide.loadHistoryList(classHistoryName);
    classComboBox = new JComboBox(classHistoryList.getHistory());
    classComboBox.setEditable(true);
    classEditor = (JTextField)classComboBox.getEditor().getEditorComponent();
    ResourceUtils.resLabel(classLabel, classEditor,
                           DbgArb.getString(483));
    JLabel example1 = new JLabel(DbgArb.getString(478));
    JLabel example2 = new JLabel(DbgArb.getString(484));
    IdeUtil.comboBoxSelectItem(classComboBox, className);
    classBrowseButton = new JButton();
    ResourceUtils.resButton(classBrowseButton,
                            DbgArb.getString(485));
    JPanel panel = new JPanel(new GridBagLayout());
    JLabel titleLabel = new JLabel(DbgArb.getString(465));
    int y = 0;
    panel.add(titleLabel, new GridBagConstraints(0, y++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                                                 new Insets(0, 0, 0, 0), 0, 0));
    panel.add(classLabel, new GridBagConstraints(0, y++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                                 GridBagConstraints.NONE, new Insets(5, 15, 0, 0), 0, 0));
    panel.add(classComboBox, new GridBagConstraints(0, y, 2, 1, 1.0, 0.0, GridBagConstraints.WEST,
                                                    GridBagConstraints.HORIZONTAL, new Insets(0, 15, 0, 0), 0, 0));
    panel.add(classBrowseButton, new GridBagConstraints(2, y++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                                        GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 0, 0));
    panel.add(example1, new GridBagConstraints(0, y, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                                               new Insets(0, 15, 0, 0), 0, 0));
    panel.add(example2, new GridBagConstraints(1, y, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                                               new Insets(0, 5, 0, 0), 0, 0));
    return panel;
  }

  /**
   * The URL field gets the stored URL, or null for a new breakpoint; anythingInvalidInDefinition
   * requires getURL to be non-null.
   */
  private JPanel makeURLLineCard()
  {
    URL url;
    String line;

    if (bp != null && currentType == 5)
    {
      url = bp.getURL();
      line = Integer.toString(bp.getLine());
    }
    else
    {
      url = null;
      line = "";
    }
    JLabel urlLabel = new JLabel();
    urlTextField = new URLTextField(url, false, false);
    ResourceUtils.resLabel(urlLabel, urlTextField,
                           DbgArb.getString(486));
    urlBrowseButton = new JButton();
    ResourceUtils.resButton(urlBrowseButton,
                            DbgArb.getString(487));
    JLabel lineLabel = new JLabel();
    // Separate from lineTextField because both line cards are built at once.
    lineTextField2 = new JTextField(line, 6);
    lineTextField2.setHorizontalAlignment(JTextField.RIGHT);
    ResourceUtils.resLabel(lineLabel, lineTextField2,
                           DbgArb.getString(472));
    JPanel panel = new JPanel(new GridBagLayout());
    JLabel titleLabel = new JLabel(DbgArb.getString(467));
    int y = 0;
    panel.add(titleLabel, new GridBagConstraints(0, y++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                                                 new Insets(0, 0, 0, 0), 0, 0));
    panel.add(urlLabel, new GridBagConstraints(0, y++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                                               new Insets(5, 15, 0, 0), 0, 0));
    panel.add(urlTextField, new GridBagConstraints(0, y, 2, 1, 1.0, 0.0, GridBagConstraints.WEST,
                                                   GridBagConstraints.HORIZONTAL, new Insets(0, 15, 0, 0), 0, 0));
    panel.add(urlBrowseButton, new GridBagConstraints(2, y++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                                      GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 0, 0));
    panel.add(lineLabel, new GridBagConstraints(0, y, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                                                new Insets(5, 15, 0, 0), 0, 0));
    panel.add(lineTextField2, new GridBagConstraints(1, y, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                                     GridBagConstraints.HORIZONTAL, new Insets(5, 5, 0, 0), 0, 0));
    return panel;
  }

  /**
   * Prefills class, field and both flags only when editing a type-6 breakpoint.
   */
  private JPanel makeWatchpointCard()
  {
    String className;
    String fieldName;
    boolean access;
    boolean modify;

    if (bp != null && currentType == 6)
    {
      className = bp.getClassName();
      fieldName = bp.getFieldName();
      access = bp.isAccess();
      modify = bp.isModify();
    }
    else
    {
      // New watchpoints default to modification only: access unticked, modify ticked.
      className = "";
      fieldName = "";
      access = false; 
      modify = true;
    }
    JLabel watchpointClassLabel = new JLabel();
    watchpointClassHistoryList = Ide.loadHistoryList(watchpointClassHistoryName);
    watchpointClassComboBox = new JComboBox(watchpointClassHistoryList.getHistory());
    watchpointClassComboBox.setEditable(true);
    watchpointClassEditor = (JTextField)watchpointClassComboBox.getEditor().getEditorComponent();
    ResourceUtils.resLabel(watchpointClassLabel, watchpointClassEditor,
                           DbgArb.getString(488));
    JLabel example1 = new JLabel(DbgArb.getString(478));
    JLabel example2 = new JLabel(DbgArb.getString(489));
    IdeUtil.comboBoxSelectItem(watchpointClassComboBox, className);
    watchpointClassBrowseButton = new JButton();
    ResourceUtils.resButton(watchpointClassBrowseButton,
                            DbgArb.getString(490));
    JLabel watchpointFieldLabel = new JLabel();
    watchpointFieldHistoryList = Ide.loadHistoryList(watchpointFieldHistoryName);
    watchpointFieldComboBox = new JComboBox(watchpointFieldHistoryList.getHistory());
    watchpointFieldComboBox.setEditable(true);
    watchpointFieldEditor = (JTextField)watchpointFieldComboBox.getEditor().getEditorComponent();
    ResourceUtils.resLabel(watchpointFieldLabel, watchpointFieldEditor,
                           DbgArb.getString(491));
    IdeUtil.comboBoxSelectItem(watchpointFieldComboBox, fieldName);
    accessCheckBox = new JCheckBox();
    ResourceUtils.resButton(accessCheckBox,
                            DbgArb.getString(492));
    accessCheckBox.setSelected(access);
    modifyCheckBox = new JCheckBox();
    ResourceUtils.resButton(modifyCheckBox,
                            DbgArb.getString(493));
    modifyCheckBox.setSelected(modify);
    JPanel panel = new JPanel(new GridBagLayout());
    JLabel titleLabel = new JLabel(DbgArb.getString(469));
    int y = 0;
    panel.add(titleLabel, new GridBagConstraints(0, y++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                                                 new Insets(0, 0, 0, 0), 0, 0));
    panel.add(watchpointClassLabel, new GridBagConstraints(0, y++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                                           GridBagConstraints.NONE, new Insets(5, 15, 0, 0), 0, 0));
    panel.add(watchpointClassComboBox,
              new GridBagConstraints(0, y, 2, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                                     new Insets(0, 15, 0, 0), 0, 0));
    panel.add(watchpointClassBrowseButton,
              new GridBagConstraints(2, y++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                                     new Insets(0, 5, 0, 0), 0, 0));
    panel.add(example1, new GridBagConstraints(0, y, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                                               new Insets(0, 15, 0, 0), 0, 0));
    panel.add(example2, new GridBagConstraints(1, y++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                                               new Insets(0, 5, 0, 0), 0, 0));
    panel.add(watchpointFieldLabel, new GridBagConstraints(0, y++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                                           GridBagConstraints.NONE, new Insets(5, 15, 0, 0), 0, 0));
    panel.add(watchpointFieldComboBox, new GridBagConstraints(0, y++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                                                              GridBagConstraints.HORIZONTAL, new Insets(0, 15, 0, 0), 0, 0));
    panel.add(accessCheckBox, new GridBagConstraints(0, y++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                                     GridBagConstraints.NONE, new Insets(5, 15, 0, 0), 0, 0));
    panel.add(modifyCheckBox, new GridBagConstraints(0, y, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                                     GridBagConstraints.NONE, new Insets(0, 15, 0, 0), 0, 0));
    return panel;
  }

  /**
   * Prefilled from bp in every mode that has one; a new breakpoint starts with no condition and a
   * pass count of 1.
   */
  private JPanel makeConditionsPane()
  {
    String condition;
    int passCount;

    if (bp != null)
    {
      condition = bp.getCondition();
      passCount = bp.getPassCount();
    }
    else
    {
      condition = "";
      passCount = 1;
    }
    JLabel conditionLabel = new JLabel();
    conditionHistoryList = Ide.loadHistoryList(conditionHistoryName);
    conditionComboBox = new JComboBox(conditionHistoryList.getHistory());
    conditionComboBox.setEditable(true);
    conditionEditor = (JTextField)conditionComboBox.getEditor().getEditorComponent();
    ResourceUtils.resLabel(conditionLabel, conditionEditor,
                           DbgArb.getString(498));
    IdeUtil.comboBoxSelectItem(conditionComboBox, condition);
    JPanel threadPanel = makeThreadPanel();
    JLabel passCountLabel = new JLabel();
    // Range 1 to Integer.MAX_VALUE, so a pass count below 1 cannot be entered here.
    passCountBox = new NumericSpinBox(1, Integer.MAX_VALUE);
    passCountBox.setIntValue(passCount);
    SpinBuddy buddy = passCountBox.getSpinBuddy();
    // Right-aligns the number only when the spin box's buddy is a text field.
    if (buddy instanceof JTextField)
    {
      ((JTextField)buddy).setHorizontalAlignment(JTextField.RIGHT);
    }
    ResourceUtils.resLabel(passCountLabel, passCountBox,
                           DbgArb.getString(503));
    JPanel panel = new JPanel(new GridBagLayout());
    int y = 0;
    panel.add(conditionLabel, new GridBagConstraints(0, y++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                                     GridBagConstraints.NONE, new Insets(5, 5, 0, 5), 0, 0));
    panel.add(conditionComboBox,
              new GridBagConstraints(0, y++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                                     new Insets(0, 5, 0, 5), 0, 0));
    panel.add(threadPanel,
              new GridBagConstraints(0, y++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                                     new Insets(10, 5, 0, 5), 0, 0));
    panel.add(passCountLabel,
              new GridBagConstraints(0, y, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                                     new Insets(10, 5, 0, 5), 0, 0));
    panel.add(passCountBox,
              new GridBagConstraints(1, y++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                                     new Insets(10, 5, 5, 5), 0, 0));
    panel.add(new JLabel(), new GridBagConstraints(0, y, 0, 1, 0.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                                                   new Insets(0, 0, 0, 0), 0, 0));
    return panel;
  }

  /**
   * Three radios in one ButtonGroup choose between all threads, one named thread, or all but a
   * named thread.
   */
  private JPanel makeThreadPanel()
  {
    String threadName;
    String notThreadName;

    if (bp != null)
    {
      threadName = bp.getThreadName();
      notThreadName = bp.getThreadNameNot();
    }
    else
    {
      threadName = "";
      notThreadName = "";
    }
    radioAllThreads = new JRadioButton();
    radioOneThread = new JRadioButton();
    radioNotThread = new JRadioButton();
    ResourceUtils.resButton(radioAllThreads,
                            DbgArb.getString(500));
    ResourceUtils.resButton(radioOneThread,
                            DbgArb.getString(501));
    ResourceUtils.resButton(radioNotThread,
                            DbgArb.getString(502));
    ButtonGroup buttonGroup = new ButtonGroup();
    buttonGroup.add(radioAllThreads);
    buttonGroup.add(radioOneThread);
    buttonGroup.add(radioNotThread);
    threadHistoryList = Ide.loadHistoryList(threadHistoryName);
    threadComboBox = new JComboBox(threadHistoryList.getHistory());
    threadComboBox.setEditable(true);
    threadEditor = (JTextField)threadComboBox.getEditor().getEditorComponent();
    // The thread combos have no label of their own, so their editors take the radio text as
    // accessible name.
    threadEditor.getAccessibleContext().setAccessibleName(radioOneThread.getText());
    IdeUtil.comboBoxSelectItem(threadComboBox, threadName);
    notThreadHistoryList = Ide.loadHistoryList(notThreadHistoryName);
    notThreadComboBox = new JComboBox(notThreadHistoryList.getHistory());
    notThreadComboBox.setEditable(true);
    notThreadEditor = (JTextField)notThreadComboBox.getEditor().getEditorComponent();
    notThreadEditor.getAccessibleContext().setAccessibleName(radioNotThread.getText());
    IdeUtil.comboBoxSelectItem(notThreadComboBox, notThreadName);
    // Picks the radio from the stored names, with the named thread winning over the excluded one;
    // with both empty all threads are selected. Example: thread "main" with an empty excluded name
    // selects the one-thread radio.
    if (threadName.length() > 0)
    {
      radioOneThread.setSelected(true);
    }
    else if (notThreadName.length() > 0)
    {
      radioNotThread.setSelected(true);
    }
    else
    {
      radioAllThreads.setSelected(true);
    }
    // Only the combo of the selected radio is enabled; actionPerformed keeps this in step
    // afterwards.
    threadComboBox.setEnabled(radioOneThread.isSelected());
    notThreadComboBox.setEnabled(radioNotThread.isSelected());
    JPanel panel = new JPanel(new GridBagLayout());
    JLabel titleLabel = new JLabel(DbgArb.getString(499));
    int y = 0;
    panel.add(titleLabel, new GridBagConstraints(0, y++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                                                 new Insets(0, 0, 0, 0), 0, 0));
    panel.add(radioAllThreads, new GridBagConstraints(0, y++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                                      GridBagConstraints.NONE, new Insets(0, 15, 0, 0), 0, 0));
    panel.add(radioOneThread, new GridBagConstraints(0, y, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                                     GridBagConstraints.NONE, new Insets(0, 15, 0, 0), 0, 0));
    panel.add(threadComboBox, new GridBagConstraints(1, y++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                                                     GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
    panel.add(radioNotThread, new GridBagConstraints(0, y, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                                     GridBagConstraints.NONE, new Insets(0, 15, 0, 0), 0, 0));
    panel.add(notThreadComboBox, new GridBagConstraints(1, y, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                                                        GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
    return panel;
  }

  /**
   * The actions tab is a separate panel that receives this dialog and loads its values from bp,
   * which is null for a new breakpoint, and from the shared BreakpointsWindowSettings;
   * doOkForActions commits back to the same settings object.
   */
  private JPanel makeActionsPane(String[] groupNames)
  {
    bpActionsPanel = new BreakpointActionsPanel(groupNames, true, this);
    bpActionsPanel.loadFrom(bp, BreakpointsWindowSettings.getInstance());
    return bpActionsPanel;
  }

  /**
   * Called after the type combo changes: codes 1, 2, 3, 4 and 6 set the actions panel's log flag
   * true, codes 0 and 5 set it false, and any other code leaves it alone.
   */
  void typeChanged()
  {
    switch (currentType)
    {
    case 1:
    case 2:
    case 3:
    case 4:
    case 6:
      bpActionsPanel.setLog(true);
      break;
    case 0:
    case 5:
      bpActionsPanel.setLog(false);
      break;
    }
  }

  /**
   * Package-private entry point for re-checking the OK state; does nothing before setJEWTDialog.
   */
  void enableOk()
  {
    if (dlg != null)
    {
      dlg.setOKButtonEnabled(canOk());
    }
  }

  /**
   * Any non-null message from the three tab validators disables OK; the message text is only a
   * flag here.
   */
  private boolean canOk()
  {
    String msg = anythingInvalidInDefinition();
    if (msg != null)
    {
      return false;
    }
    msg = anythingInvalidInConditions();
    if (msg != null)
    {
      return false;
    }
    msg = anythingInvalidInActions();
    if (msg != null)
    {
      return false;
    }
    return true;
  }

  /**
   * Returns the first problem on the definition tab as a message, or null when the tab is
   * complete.
   */
  private String anythingInvalidInDefinition()
  {
    if (group != null)
    {
      // Empty names fail, and a rename onto a name already in groupNames fails, but keeping the
      // current name passes. Example: groupNames {"A","B"} with current "A": "A" passes, "B"
      // fails.
      String s = groupNameTextField.getText();
      if (s.length() == 0)
      {
        return DbgArb.getString(513);
      }
      else if (!s.equals(bp.getGroupName()))
      {
        for (int i = 0, length = groupNames.length; i < length; i++)
        {
          if (s.equals(groupNames[i]))
          {
            return DbgArb.getString(514);
          }
        }
      }
    }
    else if (breakpoints != null)
    {
      // Multi mode checks the name only when the checkbox asks for it to be applied.
      if (groupNameCheckBox.isSelected() &&
          groupNameEditor.getText().length() == 0)
      {
        return DbgArb.getString(513);
      }
    }
    else
    {
      switch (currentType)
      {
      // File name required; the line must parse as an integer of at least 1. "0", "-2" and "12a"
      // all yield the same message, because parse failures are caught as Exception.
      case 0:
        if (fileEditor.getText().length() == 0)
        {
          return DbgArb.getString(515);
        }
        else
        {
          try
          {
            int line = Integer.parseInt(lineTextField.getText());
            if (line < 1)
            {
              return DbgArb.getString(516);
            }
          }
          catch (Exception e)
          {
            return DbgArb.getString(516);
          }
        }
        break;
      case 1:
        if (methodEditor.getText().length() == 0)
        {
          return DbgArb.getString(517);
        }
        break;
      // The exception type is not checked here: doOkForDefinition turns an empty name into
      // java.lang.Throwable.
      case 2:
        break;
      case 4:
        if (classEditor.getText().length() == 0)
        {
          return DbgArb.getString(518);
        }
        break;
      // A URL that URLTextField cannot produce fails first; the line rule is the same as for type
      // 0.
      case 5:
        if (urlTextField.getURL() == null)
        {
          return DbgArb.getString(519);
        }
        else
        {
          try
          {
            int line = Integer.parseInt(lineTextField2.getText());
            if (line < 1)
            {
              return DbgArb.getString(516);
            }
          }
          catch (Exception e)
          {
            return DbgArb.getString(516);
          }
        }
        break;
      // The class is checked before the field, so an empty class reports the class message even
      // when the field is empty too. Type 3 has no case and always passes.
      case 6:
        if (watchpointClassEditor.getText().length() == 0)
        {
          return DbgArb.getString(518);
        }
        else
        {
          if (watchpointFieldEditor.getText().length() == 0)
          {
            return DbgArb.getString(520);
          }
        }
      }
    }
    return null;
  }

  /**
   * An empty condition is allowed; a non-empty one must pass Evaluator.validate. Each thread radio
   * requires its own name.
   */
  private String anythingInvalidInConditions()
  {
    String condition = conditionEditor.getText();
    if (condition.length() > 0)
    {
      if (!Evaluator.validate(condition))
      {
        return DbgArb.getString(521);
      }
    }
    if (radioOneThread.isSelected())
    {
      if (threadEditor.getText().length() == 0)
      {
        return DbgArb.getString(522);
      }
    }
    if (radioNotThread.isSelected())
    {
      if (notThreadEditor.getText().length() == 0)
      {
        return DbgArb.getString(523);
      }
    }
    return null;
  }

  private String anythingInvalidInActions()
  {
    return bpActionsPanel.anythingInvalid();
  }

  /**
   * After a confirmed single-mode dialog this is the created or updated breakpoint; in group and
   * multi mode it is the first element.
   */
  Breakpoint getBreakpoint()
  {
    return bp;
  }

  /**
   * Each target gets definition, conditions and actions in that order with setShallow(true) in
   * effect, and setShallow(false) only after all three.
   */
  private void doOk()
  {
    if (group != null)
    {
      for (int i = 0, length = group.length; i < length; i++)
      {
        Breakpoint bpInGroup = group[i];
        bpInGroup.setShallow(true);
        doOkForDefinition(bpInGroup);
        doOkForConditions(bpInGroup);
        doOkForActions(bpInGroup);
        bpInGroup.setShallow(false);
      }
    }
    else if (breakpoints != null)
    {
      for (int i = 0, length = breakpoints.length; i < length; i++)
      {
        Breakpoint bpInMulti = breakpoints[i];
        bpInMulti.setShallow(true);
        doOkForDefinition(bpInMulti);
        doOkForConditions(bpInMulti);
        doOkForActions(bpInMulti);
        bpInMulti.setShallow(false);
      }
    }
    else
    {
      // doOkForDefinition may create the breakpoint, so its result is stored in bp before the
      // other two steps use it.
      bp = doOkForDefinition(bp);
      doOkForConditions(bp);
      doOkForActions(bp);
      bp.setShallow(false);
    }
  }

  /**
   * Returns true to keep the dialog open. The XSLT question applies only to a new breakpoint of a
   * type other than 5 when the run target resolves to an XSLT node, and its answer ends the
   * method, so the class, method and field checks are skipped in that case.
   */
  private boolean veto()
  {
    if (XSLTRunnerAddin.isXSLTDebuggingSupported() &&
        bp == null &&
        currentType != 5 &&
        jproject != null)
    {
      RunConfiguration rc = RunConfiguration.getInstance(jproject);
      if (rc != null)
      {
        URL target = rc.getTargetURL();
        // Any failure resolving the target node is ignored and the type checks below run instead.
        try
        {
          Node node = NodeFactory.findOrCreate(target);
          if (node instanceof XMLSourceNode)
          {
            if (XSLTRunnerAddin.isXSLT((XMLSourceNode)node))
            {
              return !showXSLTMessage(currentType);
            }
          }
        }
        catch (Exception ex)
        {
        }
      }
    }
    // Lookups here only confirm names: an unresolved name asks the user, Yes lets the close go on
    // with the name as typed and No vetoes. In group and multi mode currentType is 0, which has no
    // case.
    switch (currentType)
    {
    case 1:
      {
        String bpMethodName = methodEditor.getText();
        if (bpMethodName.length() > 0)
        {
          if (!findMethod(bpMethodName))
          {
            return !showMethodNotFoundMessage(bpMethodName);
          }
        }
      }
      break;
    case 2:
      {
        String exception = exceptionEditor.getText();
        if (exception.length() > 0)
        {
          // Names with the "$Oracle." prefix skip the class lookup.
          if (exception.startsWith("$Oracle."))
          {
            break;
          }
          if (!findClass(exception))
          {
            // A simple name is retried in java.lang: "NullPointerException" becomes
            // "java.lang.NullPointerException", is written into the editor, and the close
            // proceeds, because doOk reads the editor afterwards.
            if (exception.indexOf('.') == -1)
            {
              String jlException = "java.lang." + exception;
              if (findClass(jlException))
              {
                exceptionEditor.setText(jlException);
                return false;
              }
            }
            return !showClassNotFoundMessage(exception);
          }
        }
      }
      break;
    case 4:
      {
        String className = classEditor.getText();
        if (className.length() > 0)
        {
          if (!findClass(className))
          {
            return !showClassNotFoundMessage(className);
          }
        }
      }
      break;
    case 6:
      {
        String className = watchpointClassEditor.getText();
        if (className.length() > 0)
        {
          if (!findClass(className))
          {
            return !showClassNotFoundMessage(className);
          }
        }
        // Runs only once the class resolved or was empty, since an unresolved class returns above
        // whatever the answer.
        String fieldName = watchpointFieldEditor.getText();
        if (fieldName.length() > 0)
        {
          if (!findField(className, fieldName))
          {
            return !showFieldNotFoundMessage(className, fieldName);
          }
        }
      }
    }
    return false;
  }

  /**
   * The parameter shadows the field bp and the caller stores the result. Group mode only renames,
   * multi mode renames only when ticked, and single mode updates an existing breakpoint for
   * currentType or, when bp is null, constructs one with the arguments its type needs.
   */
  private Breakpoint doOkForDefinition(Breakpoint bp)
  {
    if (group != null)
    {
      bp.setGroupName(groupNameTextField.getText());
    }
    else if (breakpoints != null)
    {
      if (groupNameCheckBox.isSelected())
      {
        bp.setGroupName(groupNameHistoryList.comboBoxGetSelectedItem(groupNameEditor));
      }
    }
    else
    {
      if (bp != null)
      {
        // Set before the per-type setters run; doOk clears it once conditions and actions are also
        // written.
        bp.setShallow(true);
        switch (currentType)
        {
        case 0:
          // The line text has already passed the integer check in anythingInvalidInDefinition for
          // OK to be enabled.
          bp.setPackageFileLine(packageHistoryList.comboBoxGetSelectedItem(packageEditor),
                                fileHistoryList.comboBoxGetSelectedItem(fileEditor),
                                Integer.parseInt(lineTextField.getText()));
          break;
        case 1:
          bp.setMethod(methodHistoryList.comboBoxGetSelectedItem(methodEditor));
          break;
        case 2:
          // An empty exception name is written into the editor as java.lang.Throwable before it is
          // read, so the name passed on comes from a non-empty editor.
          if (exceptionEditor.getText().length() == 0)
          {
            exceptionEditor.setText("java.lang.Throwable");
          }
          bp.setException(exceptionHistoryList.comboBoxGetSelectedItem(exceptionEditor),
                          caughtCheckBox.isSelected(), uncaughtCheckBox.isSelected());
          break;
        case 4:
          bp.setClassName(classHistoryList.comboBoxGetSelectedItem(classEditor));
          break;
        case 5:
          bp.setURLLine(urlTextField.getURL(), Integer.parseInt(lineTextField2.getText()));
          break;
        case 6:
          bp.setWatchpoint(watchpointClassHistoryList.comboBoxGetSelectedItem(watchpointClassEditor),
                           watchpointFieldHistoryList.comboBoxGetSelectedItem(watchpointFieldEditor),
                           accessCheckBox.isSelected(),modifyCheckBox.isSelected());
          break;
        }
      }
      else
      {
        // Recorded only when creating, so the next new-breakpoint dialog opens on this type.
        lastType = currentType;
        switch (currentType)
        {
        case 0:
          bp = new Breakpoint(ownerURL, currentType, packageHistoryList.comboBoxGetSelectedItem(packageEditor),
                              fileHistoryList.comboBoxGetSelectedItem(fileEditor),
                              Integer.parseInt(lineTextField.getText()));
          break;
        case 1:
          bp = new Breakpoint(ownerURL, currentType, methodHistoryList.comboBoxGetSelectedItem(methodEditor));
          break;
        case 2:
          if (exceptionEditor.getText().length() == 0)
          {
            exceptionEditor.setText("java.lang.Throwable");
          }
          bp = new Breakpoint(ownerURL, currentType,
                              exceptionHistoryList.comboBoxGetSelectedItem(exceptionEditor),
                              caughtCheckBox.isSelected(), uncaughtCheckBox.isSelected());
          break;
        case 3:
          bp = new Breakpoint(ownerURL, currentType);
          break;
        case 4:
          bp = new Breakpoint(ownerURL, currentType, classHistoryList.comboBoxGetSelectedItem(classEditor));
          break;
        case 5:
          bp = new Breakpoint(ownerURL, currentType, urlTextField.getURL(), Integer.parseInt(lineTextField2.getText()));
          break;
        case 6:
          bp = new Breakpoint(ownerURL, currentType,
                              watchpointClassHistoryList.comboBoxGetSelectedItem(watchpointClassEditor),
                              watchpointFieldHistoryList.comboBoxGetSelectedItem(watchpointFieldEditor),
                              accessCheckBox.isSelected(), modifyCheckBox.isSelected());
          break;
        }
        // Matches the edit path, so a new breakpoint also has shallow set until doOk clears it.
        bp.setShallow(true);
      }
      // Single mode always writes the group combo's value, empty included.
      bp.setGroupName(groupNameHistoryList.comboBoxGetSelectedItem(groupNameEditor));
    }
    return bp;
  }

  /**
   * Thread names whose radio is not selected are cleared to null, so choosing all threads drops
   * both stored names.
   */
  private void doOkForConditions(Breakpoint bp)
  {
    bp.setCondition(conditionHistoryList.comboBoxGetSelectedItem(conditionEditor));
    if (radioOneThread.isSelected())
    {
      bp.setThreadName(threadHistoryList.comboBoxGetSelectedItem(threadEditor));
    }
    else
    {
      bp.setThreadName(null);
    }
    if (radioNotThread.isSelected())
    {
      bp.setThreadNameNot(notThreadHistoryList.comboBoxGetSelectedItem(notThreadEditor));
    }
    else
    {
      bp.setThreadNameNot(null);
    }
    bp.setPassCount(passCountBox.getIntValue());
  }

  /**
   * Hands the actions tab's state to the breakpoint and the shared settings object loaded in
   * makeActionsPane.
   */
  private void doOkForActions(Breakpoint bp)
  {
    bpActionsPanel.commitTo(bp, BreakpointsWindowSettings.getInstance());
  }

  /**
   * Only hides this panel; the dialog window itself is not closed here.
   */
  public void cancel()
  {
    setVisible(false);
  }

  /**
   * Registers the selected tab's help topic on this panel so the help key follows the tab; a
   * component other than the three tabs gets the definition topic.
   */
  public void stateChanged(ChangeEvent e)
  {
    Component comp = tabbedPane.getSelectedComponent();
    String topic;
    if (comp == definitionPane)
    {
      topic = "f1_deb_new_edit_breakptdialog_html";
    }
    else if (comp == conditionsPane)
    {
      topic = "f1_deb_new_edit_breakpt_conditions_html";
    }
    else if (comp == actionsPane)
    {
      topic = "f1_deb_new_edit_breakpt_actions_html";
    }
    else
    {
      // fallback
      topic = "f1_deb_new_edit_breakptdialog_html";
    }
    HelpSystem.getHelpSystem().registerTopic(this, topic);
  }

  /**
   * Dispatches on the event source. Radio clicks enable only the combo tied to the selected radio.
   * Combo actions copy the chosen item into the editor, whose document listener then calls
   * enableOk.
   */
  public void actionPerformed(ActionEvent e)
  {
    Object source = e.getSource();
    if (source == radioAllThreads)
    {
      threadComboBox.setEnabled(false);
      notThreadComboBox.setEnabled(false);
    }
    else if (source == radioOneThread)
    {
      threadComboBox.setEnabled(true);
      notThreadComboBox.setEnabled(false);
    }
    else if (source == radioNotThread)
    {
      threadComboBox.setEnabled(false);
      notThreadComboBox.setEnabled(true);
    }
    else if (source == exceptionBrowseButton)
    {
      // The exception browser accepts every package but only classes assignable to
      // java.lang.Throwable; when Throwable cannot be resolved, all classes are accepted.
      JavaManager javaManager = JavaManager.getJavaManager(jproject);
      final JavaClass throwableClass = javaManager.getClass("java.lang.Throwable");
      ClassPackageBrowserFilterV2 filter = new ClassPackageBrowserFilterV2()
      {
        public boolean acceptPackage(String pkg)
        {
          return true;
        }

        public boolean acceptClass(JavaClass cls)
        {
          if (throwableClass != null)
          {
            return throwableClass.isAssignableFrom(cls);
          }
          else
          {
            return true;
          }
        }
      };
      // A null result leaves the editor unchanged.
      String s = ClassPackageBrowserV2.browseClassOrPackage(this, jproject, 2, filter);
      if (s != null)
      {
        exceptionEditor.setText(s);
      }
    }
    else if (source == classBrowseButton)
    {
      // The class browsers for types 4 and 6 use no filter, so any class can be picked.
      String s = ClassPackageBrowserV2.browseClassOrPackage(this, jproject, 2);
      if (s != null)
      {
        classEditor.setText(s);
      }
    }
    else if (source == watchpointClassBrowseButton)
    {
      String s = ClassPackageBrowserV2.browseClassOrPackage(this, jproject, 2);
      if (s != null)
      {
        watchpointClassEditor.setText(s);
      }
    }
    else if (source == groupNameComboBox)
    {
      groupNameEditor.setText((String)groupNameComboBox.getSelectedItem());
    }
    else if (source == packageComboBox)
    {
      packageEditor.setText((String)packageComboBox.getSelectedItem());
    }
    else if (source == fileComboBox)
    {
      fileEditor.setText((String)fileComboBox.getSelectedItem());
    }
    else if (source == methodComboBox)
    {
      methodEditor.setText((String)methodComboBox.getSelectedItem());
    }
    else if (source == exceptionComboBox)
    {
      exceptionEditor.setText((String)exceptionComboBox.getSelectedItem());
    }
    else if (source == classComboBox)
    {
      classEditor.setText((String)classComboBox.getSelectedItem());
    }
    else if (source == groupNameComboBox)
    {
      groupNameEditor.setText((String)groupNameComboBox.getSelectedItem());
    }
    else if (source == conditionComboBox)
    {
      conditionEditor.setText((String)conditionComboBox.getSelectedItem());
    }
    else if (source == threadComboBox)
    {
      threadEditor.setText((String)threadComboBox.getSelectedItem());
    }
    else if (source == notThreadComboBox)
    {
      notThreadEditor.setText((String)notThreadComboBox.getSelectedItem());
    }
  }

  /**
   * Any text change in a watched field or combo editor re-checks whether OK may be enabled.
   */
  public void changedUpdate(DocumentEvent e)
  {
    enableOk();
  }

  public void insertUpdate(DocumentEvent e)
  {
    enableOk();
  }

  public void removeUpdate(DocumentEvent e)
  {
    enableOk();
  }

  /**
   * The type combo sends an item event for both the deselected and the selected entry; each reads
   * the current selection, so both give the same result.
   */
  public void itemStateChanged(ItemEvent e)
  {
    Object source = e.getSource();
    if (source == typeComboBox)
    {
      BreakpointTypeItem item = (BreakpointTypeItem)typeComboBox.getSelectedItem();
      currentType = item.breakpointType;
      // Swaps the card via its string name, then updates the actions panel and the OK state for
      // the new type.
      definitionCardPanel.showCard(Integer.toString(currentType));
      typeChanged();
      enableOk();
    }
    else if (source == groupNameCheckBox)
    {
      // The label and combo follow the checkbox, and the name requirement in
      // anythingInvalidInDefinition changes with it, hence the re-check.
      boolean enabled = groupNameCheckBox.isSelected();
      groupNameLabel.setEnabled(enabled);
      groupNameComboBox.setEnabled(enabled);
      enableOk();
    }
    else if (source == radioAllThreads || source == radioOneThread || source == radioNotThread)
    {
      enableOk();
    }
  }

  // Panel that lays out its children on top of each other and shows only the one named by showCard.
  private final class CardPanel extends JPanel implements LayoutManager
  {
    /**
     * The panel acts as its own layout manager.
     */
    public CardPanel()
    {
      setLayout(this);
    }

    /**
     * Container adds the child to its list before calling this, so a count of 1 means the first
     * card, which alone starts visible; later cards stay hidden until showCard picks them. The
     * name string becomes the component name showCard compares.
     */
    public void addLayoutComponent(String name, Component child)
    {
      if (name != null)
      {
        child.setName(name);
      }
      child.setVisible(child.getParent().getComponentCount() == 1);
    }

    /**
     * When the visible card is removed, the container's first child is made visible so that a card
     * is still shown.
     */
    public void removeLayoutComponent(Component child)
    {
      if (child.isVisible())
      {
        Container parent = child.getParent();
        if (parent.getComponentCount() > 0)
        {
          parent.getComponent(0).setVisible(true);
        }
      }
    }

    /**
     * Sizes to the largest card, visible or not, so switching type does not change the panel's
     * preferred size. Example: cards of 200x80 and 300x50 with insets of 5 on each side give
     * 310x90.
     */
    public Dimension preferredLayoutSize(Container parent)
    {
      int nChildren = parent.getComponentCount();
      Insets insets = parent.getInsets();
      int width = insets.left + insets.right;
      int height = insets.top + insets.bottom;
      for (int i = 0; i < nChildren; i++)
      {
        Dimension d = parent.getComponent(i).getPreferredSize();
        if (d.width + insets.left + insets.right > width)
        {
          width = d.width + insets.left + insets.right;
        }
        if (d.height + insets.top + insets.bottom > height)
        {
          height = d.height + insets.top + insets.bottom;
        }
      }
      return new Dimension(width, height);
    }

    /**
     * Same rule as the preferred size, using each card's minimum size.
     */
    public Dimension minimumLayoutSize(Container parent)
    {
      int nChildren = parent.getComponentCount();
      Insets insets = parent.getInsets();
      int width = insets.left + insets.right;
      int height = insets.top + insets.bottom;
      for (int i = 0; i < nChildren; i++)
      {
        Dimension d = parent.getComponent(i).getMinimumSize();
        if (d.width + insets.left + insets.right > width)
        {
          width = d.width + insets.left + insets.right;
        }
        if (d.height + insets.top + insets.bottom > height)
        {
          height = d.height + insets.top + insets.bottom;
        }
      }
      return new Dimension(width, height);
    }

    /**
     * Places only the first visible child, at the top-left inset, with its height capped at its
     * preferred height so a short card is not stretched; hidden cards keep their old bounds.
     */
    public void layoutContainer(Container parent)
    {
      for (int nChildren = parent.getComponentCount(), i = 0; i < nChildren; i++)
      {
        Component child = parent.getComponent(i);
        if (child.isVisible())
        {
          Rectangle r = parent.getBounds();
          int width = r.width - (parent.getInsets()).left + (parent.getInsets()).right;
          int height = r.height - (parent.getInsets()).top + (parent.getInsets()).bottom;
          Dimension d = child.getPreferredSize();
          if (d.height < height)
          {
            height = d.height;
          }
          child.setBounds((parent.getInsets()).left, (parent.getInsets()).top, width, height);
          break;
        }
      }
    }

    /**
     * Shows each child whose name equals the key and hides any other visible one, then revalidates
     * and repaints. Keys are the type codes as strings set in makeCardPanel; an unknown key leaves
     * no card visible.
     */
    public void showCard(String name)
    {
      for (int nChildren = getComponentCount(), i = 0; i < nChildren; i++)
      {
        Component child = getComponent(i);
        if (child.getName().equals(name))
        {
          child.setVisible(true);
        }
        else if (child.isVisible())
        {
          child.setVisible(false);
        }
      }
      revalidate();
      repaint();
    }
  }
}

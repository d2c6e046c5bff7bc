package oracle.jdevimpl.xml;

import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;

import oracle.ide.controls.VerticalFlowLayout;
import oracle.ide.model.Dirtyable;
import oracle.ide.model.Node;
import oracle.ide.model.Subject;
import oracle.ide.model.UpdateMessage;
import oracle.ide.panels.MDDAdapter;
import oracle.ide.panels.MDDEvent;
import oracle.ide.panels.MDDPanel;
import oracle.ide.panels.Navigable;
import oracle.ide.panels.TDialogLauncher;
import oracle.ide.panels.Traversable;
import oracle.ide.panels.TraversableContext;
import oracle.ide.resource.IdeIcons;
import oracle.ide.util.ModelUtil;
import oracle.ide.util.Namespace;
import oracle.ide.util.ResourceUtils;
import oracle.javatools.util.Copyable;
import oracle.javatools.util.SwingUtils;

/**
 * Framework for a standard modal dialog for editing objects with Navigables in an MDDPanel.
 * <p>
 * Additionally, supports standard operations on lists.
 */
public abstract class ModalEditor {

  /**
   * @param data does not support interrupting edits by Cancel.
   */
  public ModalEditor(Object data) {
    // Overloads are chosen by static type, so a Copyable passed as Object ends up here and is
    // edited in place.
    this(data, false, false);
  }

  /**
   * Chosen when the static type is Copyable: the dialog edits a copy, and the copy is written back
   * only on OK.
   */
  public ModalEditor(Copyable data) {
    this(data, false, false);
  }

  /*
   * @param data does not support interrupting edits by Cancel.
   * @param showNewDeleteButtons  - The raw idea is that if the data you're editing is a List, 
   * and you'll display it as a TableNavigable or a MasterDetailNavigable, you probably want this.
   * @param showUpDownButtons
   */
  public ModalEditor(Object data, boolean showNewDeleteButtons, boolean showUpDownButtons) {
    this(data, false, showNewDeleteButtons, showUpDownButtons);
  }

  public ModalEditor(Copyable data, boolean showNewDeleteButtons, boolean showUpDownButtons) {
    this(data, true, showNewDeleteButtons, showUpDownButtons);
  }

  /**
   * data must not be null.
   */
  private ModalEditor(Object data, boolean isCopyable, boolean showNewDeleteButtons, boolean showUpDownButtons) {
    if (data == null)
      throw new IllegalArgumentException();

    _data = data;
    _isCopyable = isCopyable;
    _showNewDeleteButtons = showNewDeleteButtons;
    _showUpDownButtons = showUpDownButtons;
  }


  /**
   * @return true if the user pressed OK, false otherwise.
   */
  public boolean showDialog() {
    return showDialog(SwingUtils.getMainWindow());
  }

  /**
   * @return true if the user pressed OK, false otherwise.
   */
  public boolean showDialog(Component parent) {
    String title = getTitle();

    MDDPanel mddPanel = createMDDPanel();

    Namespace namespace = new Namespace();
    String key = getDataKey();

    Object dataCopy;
    if (_isCopyable) {
      // The dialog works on the result of copyTo(null), and _data is written only after OK.
      dataCopy = (_data != null)? ((Copyable)_data).copyTo(null) : null;
    } else {
      dataCopy = _data;
    }
    namespace.put(key, dataCopy);

    // Runs after the edited object is under the key and before the launcher and panels are built,
    // so subclasses can add related entries.
    scatterData(namespace);

    TDialogLauncher launcher = new TDialogLauncher(parent, title, mddPanel, namespace, null, getSources(namespace));

    
    initMDDPanel(mddPanel);
    initNDRButtons(mddPanel);

    initLauncher(launcher);

    boolean isOkResponse = launcher.showDialog();
    if (isOkResponse) {
      // gatherData and then committingChanges run before the edited object is read back and copied
      // into _data.
      gatherData(namespace);

      committingChanges(namespace);
      
      // Read back by key, since either hook may have replaced the object.
      Object editedCopy = namespace.get(key);
      // The copy-back, dirty marking and structure event happen only for Copyable data that
      // actually changed. Non-Copyable data has already been edited in place.
      if (_isCopyable && ModelUtil.areDifferent(_data, editedCopy)) {
        ((Copyable)editedCopy).copyTo(_data);
        if (_data instanceof Dirtyable)
          ((Dirtyable)_data).markDirty(true);
        if (_data instanceof Subject)
          UpdateMessage.fireStructureChanged((Subject)_data);
      }
      // Returns true on OK even when nothing changed.
      return true;
    }
    else
      return false;
  }


  protected static Navigable setHelpID(String helpID, Navigable nav) {
    nav.setHelpID(helpID);
    return nav;
  }


  /**
   * Invoked by showDialog to create the MDDPanel for this dialog.
   * This can be overridden to return a subclass of MDDPanel in order to hook into the creation
   * of the tree.
   */
  protected MDDPanel createMDDPanel() {
    return new MDDPanel(getNavigables(), isUseDetailTree());
  }


  protected abstract String getTitle();

  protected abstract Navigable[] getNavigables();

  protected boolean isUseDetailTree() {
    return false;
  }

  protected boolean isShowNewDeleteButtons() {
    return _showNewDeleteButtons; 
  }

  protected boolean isShowUpDownButtons() {
    return _showUpDownButtons; 
  }
  
  protected Object getData() {
    return _data;
  }
  
  protected abstract String getDataKey();

  /**
   * Invoked by showDialog to put data into the namespace prior to building the dialog.
   */
  protected void scatterData(Namespace namespace) {
  }

  /**
   * Invoked by showDialog when about to extract data from the dialog into the namespace.
   */
  protected void gatherData(Namespace namespace) {
  }

  /**
   * Returns the initial depth to which the tree will be expanded when the dialog is first
   * popped up. Default value is 3. If the specified depth is 0 or less, then the tree
   * is not expanded by initMDDPanel.
   */
  protected int getInitialTreeExpansionDepth() { 
    return 3; 
  }

  /**
   * Invoked by showDialog to initialize the MDDPanel. Default implementation calls mddPanel.expandTree1ToDepth().
   */
  protected void initMDDPanel(MDDPanel mddPanel) {
    int depth = getInitialTreeExpansionDepth();
    if (depth > 0)
      mddPanel.expandTree1ToDepth(depth);
  }

  /**
   * Invoked by showDialog just before the dialog is displayed. Default implementation sets initial size to
   * 700x500.
   */
  protected void initLauncher(TDialogLauncher launcher) {
    launcher.setInitialSize(700, 500);
  }

  /**
   * Invoked after OK button is pressed, after data has been copied to the namespace but before the
   * copy-back to the original data object.
   */
  protected void committingChanges(Namespace namespace) {
  }

  
  /**
   * Invoked from within showDialog() to supply the source nodes for the TDialogLauncher.
   */
  protected Node[] getSources(Namespace namespace) {
    return null;
  }


  // New, Delete and Reorder buttons, enabled according to the traversable that was entered.
  
  private static JComponent createPanel(String mddPos, boolean transpose, boolean pad) {
    boolean horiz = "North".equals(mddPos) || "South".equals(mddPos);

    int hgap = pad ? 5 : 0;
    int vgap = pad ? 5 : 0;

    // The XOR gives a horizontal flow for North/South unless transposed. For example, "East" gives
    // a vertical flow, while "West" with transpose true gives a horizontal one.
    LayoutManager layout = 
      (horiz ^ transpose) ? 
        new FlowLayout(FlowLayout.CENTER, hgap, vgap) :
        new VerticalFlowLayout(FlowLayout.CENTER, hgap, vgap, true, false);

    JPanel panel = new JPanel();
    panel.setLayout(layout);

    return panel;
  }

  private void initNDRButtons(MDDPanel mddPanel) {
     String NEW_DEL_BUTTONS = "South";
     String UP_DOWN_BUTTONS = "East";
     String newDelVsUpDown = "West";
     
     // With these positions the two button groups get separate panels.

     boolean transpose = false;
     int buttonCount = 0;

     JComponent upDownPanel = null;
     JComponent newDeletePanel = null;

     if (isShowUpDownButtons()) {
       JComponent panel = createPanel(UP_DOWN_BUTTONS, false, true);
       upDownPanel = panel;

       MDDAdapter listener = initUpDownButtons(panel);
       mddPanel.addMDDListener(listener);

       buttonCount++;
     }

     if (isShowNewDeleteButtons()) {
       JComponent panel = createPanel(NEW_DEL_BUTTONS, false, true);
       newDeletePanel = panel;

       MDDAdapter listener = initNewDeleteButtons(panel);
       mddPanel.addMDDListener(listener);

       buttonCount++;
     }
     
     // Identity comparison holds here because both names are string literals, which Java interns.
     if (buttonCount == 2 && UP_DOWN_BUTTONS == NEW_DEL_BUTTONS) {
       JComponent panel = createPanel(newDelVsUpDown, true, false);
       panel.add(upDownPanel);
       // For North or West the new/delete group goes first, at index 0; otherwise it goes after
       // the up/down group.
       if ("North".equals(newDelVsUpDown) || "West".equals(newDelVsUpDown))
         panel.add(newDeletePanel, 0);
       else
         panel.add(newDeletePanel);

       mddPanel.addTreePanelComponent(panel, NEW_DEL_BUTTONS);
     } else {
       if (upDownPanel != null)
         mddPanel.addTreePanelComponent(upDownPanel, UP_DOWN_BUTTONS);
       if (newDeletePanel != null)
         mddPanel.addTreePanelComponent(newDeletePanel, NEW_DEL_BUTTONS);
     }
  }
  
  private MDDAdapter initUpDownButtons(JComponent panel) {
     JButton btnUp = createButton(IdeIcons.getIcon(15), IdeIcons.getIcon(18), XmlArb.getString(XmlArb.MODAL_EDITOR_MOVE_UP_BUTTON));
     JButton btnDown = createButton(IdeIcons.getIcon(16), IdeIcons.getIcon(17), XmlArb.getString(XmlArb.MODAL_EDITOR_MOVE_DOWN_BUTTON));
     
     panel.add(btnUp);
     panel.add(btnDown);

     ActionListener listener = new UpDownListener(btnUp, btnDown);
     btnUp.addActionListener(listener);
     btnDown.addActionListener(listener);

     // The cast holds because UpDownListener extends MDDAdapter.
     return (MDDAdapter) listener;
  }
  class UpDownListener extends MDDAdapter implements ActionListener {
    private final JButton upButton;
    private final JButton downButton;

    private transient TraversableContext _curTC;
    private transient Traversable _curTrav;

    UpDownListener(JButton pUpButton, JButton pDownButton) {
      upButton = pUpButton;
      downButton = pDownButton;
    }

    public void traversableEntered(MDDEvent event) {
      _curTC = event.getTraversableContext();
      _curTrav = event.getTraversable();

      // The current tree node is expected to be a DefaultMutableTreeNode that has a parent.
      DefaultMutableTreeNode curNode = (DefaultMutableTreeNode) (_curTC.getDesignTimeObject("MDDPanel.CURRENT_TREE1_NODE"));
      TreeNode parentNode = curNode.getParent();
      int index = parentNode.getIndex(curNode);
      int maxIndex = parentNode.getChildCount() - 1;
  
      // Up is enabled unless the node is first, and down unless it is last, both only for
      // ReorderSupport. With 3 siblings, index 0 enables only down and index 2 only up.
      upButton.setEnabled(index > 0 && index <= maxIndex && _curTrav instanceof ReorderSupport);
      downButton.setEnabled(index >= 0 && index <  maxIndex && _curTrav instanceof ReorderSupport);
    }

    public void actionPerformed(ActionEvent event) {
      Object source = event.getSource();

      // The cast relies on the buttons being enabled only for ReorderSupport, since a disabled
      // JButton fires no actions.
      if (source == upButton)
        ((ReorderSupport)_curTrav).moveUp(_curTC);
      else if (source == downButton)
        ((ReorderSupport)_curTrav).moveDown(_curTC);
    }
  }

  private MDDAdapter initNewDeleteButtons(JComponent panel) {
     JButton btnNew = createButton(XmlArb.getString(XmlArb.MODAL_EDITOR_NEW_BUTTON));
     JButton btnDelete = createButton(XmlArb.getString(XmlArb.MODAL_EDITOR_DELETE_BUTTON));

     panel.add(btnNew);
     panel.add(btnDelete);

     ActionListener listener = new NewDeleteListener(btnNew, btnDelete);
     btnNew.addActionListener(listener);
     btnDelete.addActionListener(listener);

     return (MDDAdapter) listener;
  }
  class NewDeleteListener extends MDDAdapter implements ActionListener {
    private final JButton newButton;
    private final JButton deleteButton;

    private transient TraversableContext _curTC;
    private transient Traversable _curTrav;

    NewDeleteListener(JButton pNewButton, JButton pDeleteButton) {
      newButton = pNewButton;
      deleteButton = pDeleteButton;
    }

    public void traversableEntered(MDDEvent event) {
      _curTC = event.getTraversableContext();
      _curTrav = event.getTraversable();

      // The casts in actionPerformed rely on these enablement checks.
      newButton.setEnabled(_curTrav instanceof CreateSupport);
      deleteButton.setEnabled(_curTrav instanceof DeleteSupport);
    }

    public void actionPerformed(ActionEvent event) {
      Object source = event.getSource();

      if (source == newButton)
        ((CreateSupport)_curTrav).create(_curTC);
      else if (source == deleteButton)
        ((DeleteSupport)_curTrav).delete(_curTC);
    }
  }

  private static JButton createButton(String label) {
    JButton button = new JButton();
    ResourceUtils.resButton(button, label);
    // Buttons start disabled until traversableEntered enables them.
    button.setEnabled(false);
    return button;
  }

  private static JButton createButton(Icon icon, Icon disabledIcon, String accessibleLabel) {
    JButton button = new JButton();
    button.setIcon(icon);
    button.setDisabledIcon(disabledIcon);
    button.getAccessibleContext().setAccessibleName(accessibleLabel);
    button.setEnabled(false);
    // Zero side margins keep the icon buttons narrow.
    button.setMargin(new Insets(2, 0, 2, 0));
    return button;
  }


  // ---------- Instances
  private final Object _data;
  private final boolean _isCopyable;
  
  private final boolean _showNewDeleteButtons; 
  private final boolean _showUpDownButtons;
}

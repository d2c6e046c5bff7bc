package oracle.jdeveloper.wizard.apptemplate;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;
import java.io.File;
import java.net.URL;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.JTextComponent;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import oracle.ide.Ide;
import oracle.ide.model.TechnologyScope;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.MDDAdapter;
import oracle.ide.panels.MDDEvent;
import oracle.ide.panels.MDDPanel;
import oracle.ide.panels.Navigable;
import oracle.ide.panels.NavigableContext;
import oracle.ide.panels.Traversable;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.IdeUtil;
import oracle.ide.util.ModelUtil;
import oracle.ide.util.ResourceUtils;
import oracle.jdeveloper.model.TechnologiesPanel;
import oracle.jdeveloper.resource.CommandArb;

final class EditTemplatesPanel extends MDDPanel
{

  private static final String HELP_ID = "f1_idededittemplatesmain_html";

  /**
   * Static, so one saved position is shared by every instance created in this JVM. Zero means
   * nothing has been saved yet, so a divider really placed at 0 is treated as unsaved and the
   * default is used instead.
   */
  private static int mainDividerLocation = 0;

  private final TemplatesData _data;

  private JPanel _buttonPanel;
  private JButton _newButton;
  private JButton _deleteButton;

  void initFields()
  {
    _buttonPanel = new JPanel();
    _newButton = new JButton();
    _deleteButton = new JButton();
  }


  public EditTemplatesPanel()
  {
    // Templates are read from a new TemplatesXMLDataNode each time this constructor runs.
    this(new TemplatesXMLDataNode().getTemplatesData());
  }

  EditTemplatesPanel(TemplatesData data)
  {
    initFields();

    _data = data;

    setHelpID(HELP_ID);

    // With null data no root navigables are set.
    if (_data != null)
    {
      setRootNavigables(new Navigable[]{_data.createNavigable()});
    }

    final EventAdapter eventAdapter = new EventAdapter();

    addHierarchyListener(eventAdapter);
    addMDDListener(eventAdapter);
    _newButton.addActionListener(eventAdapter);
    _deleteButton.addActionListener(eventAdapter);

    // name the buttons
    ResourceUtils.resButton(_newButton, CommandArb.getString(CommandArb.EDIT_TEMPLATES_NEW_LABEL));
    ResourceUtils.resButton(_deleteButton,
                            CommandArb.getString(CommandArb.EDIT_TEMPLATES_DELETE_LABEL));

    // ...lay out the button panel
    _buttonPanel.setLayout(new GridBagLayout());
    // The empty box in column 0 has weightx 1.0 and takes all extra width, pushing the two buttons
    // to the right edge.
    _buttonPanel.add(Box.createHorizontalBox(), new GridBagConstraints(
                     0, 0, 1, 1, 1.0D, 0.0D,
                     GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL,
                     new Insets(0, 0, 0, 8), 0, 0));

    _buttonPanel.add(_newButton, new GridBagConstraints(
                     1, 0, 1, 1, 0.0D, 0.0D,
                     GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL,
                     new Insets(8, 0, 0, 0), 0, 0));

    _buttonPanel.add(_deleteButton, new GridBagConstraints(
                     2, 0, 1, 1, 0.0D, 0.0D,
                     GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL,
                     new Insets(8, 8, 0, 0), 0, 0));

    // ...add the button panel to the south portion of the default tree panel.
    addTreePanelComponent(_buttonPanel, BorderLayout.SOUTH);
  }


  public void onEntry(TraversableContext tc)
  {
    super.onEntry(tc);

    expandTree1ToDepth(3);
  }

  // ...remember the main divider's location so it can be restored to the
  // same location when the dialog is next shown.
  void finish()
  {
    // Stored in the static field, so the position applies to the next instance shown.
    mainDividerLocation = getMainDividerLocation();
  }


  ApplicationData getSelectedApp()
  {
    // Element 0 of the path is the root and element 1 the application. A deeper selection
    // therefore still resolves to its application. Fewer than two elements means nothing, or only
    // the root, is selected.
    final String selection[] = getTree1SelectionPath();
    if ((selection == null) || (selection.length < 2))
    {
      return null;
    }

    final ApplicationData[] appData = _data.getApplicationData();
    if (appData == null)
    {
      return null;
    }

    final String appName = selection[1];
    // The first application whose name equals the selected label is returned; null if none
    // matches.
    for (int i = 0; i < appData.length; i++)
    {
      final ApplicationData data = appData[i];
      if (ModelUtil.areEqual(appName, data.getName()))
      {
        return data;
      }
    }

    return null;
  }

  private void setMainDividerLocation(int location)
  {
    getMainSplitPane().setDividerLocation(location);
  }

  private void setMainDividerLocation(double proportion)
  {
    getMainSplitPane().setDividerLocation(proportion);
  }

  private int getMainDividerLocation()
  {
    return getMainSplitPane().getDividerLocation();
  }


  /**
   * EventAdapter enables the New button only for traversables that implement this and return true
   * from canCreate.
   */
  private interface CreateSupport
  {
    public boolean canCreate(TraversableContext tc);

    public void create(TraversableContext tc);
  }

  /**
   * EventAdapter enables the Delete button only for traversables that implement this and return
   * true from canDelete.
   */
  private interface DeleteSupport
  {
    public boolean canDelete(TraversableContext tc);

    public void delete(TraversableContext tc);
  }

  // ...single adapter class serves as a hierarchy listener (to place the
  // main divider once the panel is shown), an MDD listener (listening for
  // entry into traversables) and the action listener of the new and delete
  // buttons.
  // - Note that this class remembers the last traversable context and last
  // traversable entered for use when responding to button presses.

  private final class EventAdapter
    extends MDDAdapter
    implements HierarchyListener, ActionListener
  {

    private transient TraversableContext _curContext;
    private transient Traversable _curTraversable;


    public void traversableEntered(MDDEvent event)
    {
      _curContext = event.getTraversableContext();
      _curTraversable = event.getTraversable();
      // The buttons reflect only the most recently entered traversable. One that implements
      // neither interface disables both.
      _newButton.setEnabled(_curTraversable instanceof CreateSupport &&
                            ((CreateSupport)_curTraversable).canCreate(
                              _curContext));

      _deleteButton.setEnabled(_curTraversable instanceof DeleteSupport &&
                               ((DeleteSupport)_curTraversable).canDelete(
                                 _curContext));
    }

    public void actionPerformed(ActionEvent e)
    {
      final Object source = e.getSource();
      // The casts rely on each button being enabled only while the current traversable implements
      // the matching interface and allows the action. After a delete, the button stays disabled
      // until traversableEntered recomputes it.
      if (source == _newButton )
      {
        ((CreateSupport)_curTraversable).create(_curContext);
      }
      else if (source == _deleteButton )
      {
        // ...prevent users from trying to rush multiple deletions
        _deleteButton.setEnabled(false);
        ((DeleteSupport)_curTraversable).delete(_curContext);
      }
    }

    public void hierarchyChanged(HierarchyEvent e)
    {
      // Only a change in showing state matters, and only becoming visible acts on it. Because the
      // listener then removes itself, the divider is placed on the first show only.
      if ((e.getChangeFlags() & HierarchyEvent.SHOWING_CHANGED) != 0)
      {
        final Component component = e.getComponent();
        if (component.isShowing())
        {
          // ...once the panel is fully shown, place the main split pane's
          // divider.  This can't be done in the constructor because the
          // panel isn't laid out yet and its size is still 0.

          if (mainDividerLocation != 0)
          {
            // ...we have a saved location
            setMainDividerLocation(mainDividerLocation);
          }
          else
          {
            // ...this is the default location if there is no saved location
            setMainDividerLocation(0.3);
          }
          
          // ... and remove ourself so we don't come here again.
          removeHierarchyListener(this);
        }
      }
    }
  }

  /**
   * Base for the tree's traversables. New and Delete act on the tree, model and node that the
   * context holds under the MDDPanel design-time keys. Subclasses supply createChildNavigable and
   * removeMasterData, and opt in through canCreate and canDelete.
   */
  private static class CreateDeleteDefaultTraversablePanel
    extends DefaultTraversablePanel
    implements DeleteSupport, CreateSupport
  {

    private static final String MDD_TIE = 
        "CreateDeleteDefaultTraversablePanel-MDD-tie";

    protected void untieTextComponentFromTreeNode(JTextComponent textComp)
    {
      // The client property is left set after the listener is removed; the next tie overwrites it.
      // A value under MDD_TIE that is not a DocumentListener is ignored.
      final Object existingListener = textComp.getClientProperty(
                                      MDD_TIE);
      if (existingListener instanceof DocumentListener)
      {
        textComp.getDocument().removeDocumentListener(
          (DocumentListener)existingListener);
      }
    }

    protected void tieTextComponentToTreeNode(final JTextComponent textComp,
                                              TraversableContext tc)
    {
      // ...connect this traversable's child tree node with the name of the
      // item in the tree.
      final String anonName = CommandArb.getString(CommandArb.EDIT_TEMPLATES_ANON_LABEL);
      tieTextComponentToTreeNode(textComp, tc, anonName);
    }

    protected void tieTextComponentToTreeNode(final JTextComponent textComp,
                                              TraversableContext tc,
                                              final String anonLabel)
    {
      // Untying first keeps at most one tie listener per text component. Without it, later edits
      // would still rename the node of a previously entered traversable.
      untieTextComponentFromTreeNode(textComp);

      final DefaultMutableTreeNode treeNode =
          (DefaultMutableTreeNode)tc.getDesignTimeObject(
            "MDDPanel.CURRENT_TREE1_NODE");

      final DefaultTreeModel treeModel =
          (DefaultTreeModel)tc.getDesignTimeObject(
            "MDDPanel.CURRENT_TREE1_MODEL");

      // Outside an MDDPanel context the tie is skipped with a logged stack trace instead of an
      // exception. Entry still proceeds, but typing no longer renames the node.
      if (treeNode == null || treeModel == null)
      {
        new IllegalStateException(
          "Trying to tie a text field when the TraversableContext is not "
              + "representing MDDPanel").printStackTrace();
        return;
      }

      final DocumentListener listener = new DocumentListener()
        {
          public void insertUpdate(DocumentEvent e)
          {
            updateName();
          }

          public void removeUpdate(DocumentEvent e)
          {
            updateName();
          }

          public void changedUpdate(DocumentEvent e)
          {
            updateName();
          }

          private void updateName()
          {
            // ...we always expect the user object of the tree node to be
            // of type Navigable.  That is how the tree was built.
            Navigable nav = (Navigable)treeNode.getUserObject();

            String label = textComp.getText();
            if (label != null)
            {
              label = label.trim();
            }

            // Text is trimmed, and empty or whitespace-only text falls back to anonLabel: "  Sales
            // " shows as "Sales", and "   " shows the anonymous label. This runs on every document
            // change.
            if (!ModelUtil.hasLength(label))
            {
              // ...use the anonymous label value if the text has no length.
              label = anonLabel;
            }

            nav.setShortLabel(label);
            // Changing the navigable's label alone does not notify the model; nodeChanged makes
            // the tree repaint the node.
            treeModel.nodeChanged(treeNode);
          }

        };

      // ...just for proper book keeping, hold a client property on the text
      // field in case the text field is tied to a different traversable later
      textComp.putClientProperty(MDD_TIE, listener);
      textComp.getDocument().addDocumentListener(listener);
    }

    public boolean canCreate(TraversableContext tc)
    {
      // ...this traversable is not creatable by default
      return false;
    }

    public void create(TraversableContext tc)
    {

      final JTree tree = (JTree)tc.getDesignTimeObject(
                                   "MDDPanel.CURRENT_TREE1");

      final DefaultTreeModel treeModel =
          (DefaultTreeModel)tc.getDesignTimeObject(
            "MDDPanel.CURRENT_TREE1_MODEL");

      final DefaultMutableTreeNode treeNode =
          (DefaultMutableTreeNode)tc.getDesignTimeObject(
            "MDDPanel.CURRENT_TREE1_NODE");

      // ...let the derived panel create the child navigable for us
      final Navigable child = createChildNavigable(this);
      // A null child adds nothing to the tree.
      if (child != null)
      {
        final NavigableContext nc = tc.newNavigableContext();

        final DefaultMutableTreeNode newNode = child.createTreeNode(nc);

        // Read before add, the child count is the index the new node receives: with 3 existing
        // children it lands at index 3. DefaultMutableTreeNode.add fires no model events, so the
        // tree shows the node only after nodesWereInserted.
        int index = treeNode.getChildCount();
        treeNode.add(newNode);

        treeModel.nodesWereInserted(treeNode, new int[]{index});

        final TreePath newNodePath = new TreePath(newNode.getPath());
        tree.setSelectionPath(newNodePath);

        // ...bring the new guy in to visual focus
        tree.expandPath(newNodePath);
      }
    }

    public boolean canDelete(TraversableContext tc)
    {
      // ...this traversable is not deletable by default
      return false;
    }

    public void delete(TraversableContext tc)
    {
      // ...get the tree and the nodes related to the node being selected
      final JTree tree = (JTree)tc.getDesignTimeObject(
                                   "MDDPanel.CURRENT_TREE1");

      final DefaultTreeModel treeModel =
          (DefaultTreeModel)tc.getDesignTimeObject(
            "MDDPanel.CURRENT_TREE1_MODEL");

      final DefaultMutableTreeNode treeNode =
          (DefaultMutableTreeNode)tc.getDesignTimeObject(
            "MDDPanel.CURRENT_TREE1_NODE");

      final DefaultMutableTreeNode parent =
          (DefaultMutableTreeNode)treeNode.getParent();

      if (parent == null)
      {
        throw new IllegalStateException();
      }

      // The child's position in its parent is the index handed to removeMasterData, so the tree's
      // child order must match the order of the master data. It is taken before anything is
      // removed. When removeMasterData returns false, neither the data nor the tree changes.
      final int curIndex = parent.getIndex(treeNode);
      // ...let the derived panel remove the master data opaquely from its
      // own context

      if (removeMasterData(curIndex))
      {
        // This expects at least one selected row; element 0 is the first selected row.
        final int selectionRow = tree.getSelectionRows()[0];

        // ...get the model to update
        parent.remove(curIndex);

        // DefaultMutableTreeNode.remove fires no model events, so listeners are told here. They
        // get the old index and the detached node, because the parent can no longer supply either.
        treeModel.nodesWereRemoved(parent,
                                   new int[]{curIndex},
                                   new Object[]{treeNode});

        // The selected row is read before removal so the selection stays at the same place on
        // screen. If the removed node was on the last row, that row no longer exists and the row
        // above is chosen. With 5 rows and row 4 selected, 4 rows remain and row 3 is selected.
        tree.setSelectionRow(selectionRow < tree.getRowCount()
                             ? selectionRow
                             : selectionRow - 1);
      }
    }


    // ...overridden by subclasses to supply the Navigable of a new child.
    // Returning null, the default here, creates nothing.

    protected Navigable createChildNavigable(Component parent)
    {
      return null;
    }

    // ...this function should be overridden.  It is called before the
    // containment tree is about to remove the data.  Returning false, which
    // is the default behaviour here, will abort the delete operation.
    protected boolean removeMasterData(int index)
    {
      return false;
    }
    
  }

  /**
   * The top traversable can always add children, but it keeps the default canDelete, so it can
   * never be deleted.
   */
  public static final class TemplatesPanel
    extends CreateDeleteDefaultTraversablePanel
  {

    private static final String HELP_ID = "f1_idededittemplatesmain_html";

    private final TemplatesData _data;

    void initFields()
    {
      _layout = new GridBagLayout();
      _helpTextArea = new JTextArea();
    }

    public TemplatesPanel(TemplatesData data)
    {
      super();

      initFields();

      _data = data;

      setHelpID(HELP_ID);

      _helpTextArea.setEditable(false);
      _helpTextArea.setOpaque(false);
      _helpTextArea.setLineWrap(true);
      _helpTextArea.setWrapStyleWord(true);
      _helpTextArea.setFont(UIManager.getFont("Label.font"));
      _helpTextArea.setText(CommandArb.getString(CommandArb.EDIT_TEMPLATES_APPLICATIONS_HINT_LABEL));

      setLayout(_layout);
      // The help text is the only component and fills the whole panel.
      add(_helpTextArea,
          new GridBagConstraints(0, 0, 1, 1, 1.0D, 1.0D,
                                 GridBagConstraints.WEST,
                                 GridBagConstraints.BOTH,
                                 new Insets(0, 0, 0, 0), 0, 0));
    }

    public boolean canCreate(TraversableContext tc)
    {
      // ...A new Application Template can be added at any time
      return true;
    }

    protected Navigable createChildNavigable(Component parent)
    {
      // ...data has knowledge of how to provide child nodes.  See
      // TemplatesData.
      return _data.createChildNavigable(parent);
    }


    private GridBagLayout _layout;
    private JTextArea _helpTextArea;
  }


  public static final class ApplicationPanel
    extends CreateDeleteDefaultTraversablePanel
  {

    private static final String HELP_ID =
        "f1_idededittemplatesapplication_html";

    private final ApplicationData _data;

    void initFields()
    {
      _layout = new GridBagLayout();
      _helpTextArea = new JTextArea();
      _applicationPanel = new ApplicationDefinitionPanel();
      _applicationDescriptionLabel = new JLabel();
      _applicationDescriptionTextArea = new JTextArea();
      _applicationDescriptionScrollPane = new JScrollPane();
    }

    public ApplicationPanel(ApplicationData data)
    {
      super();

      initFields();

      _data = data;

      setHelpID(HELP_ID);

      // ...this method also sets the display mnemonic and mnemonic index
      ResourceUtils.resLabel(_applicationDescriptionLabel,
                             _applicationDescriptionTextArea,
                             CommandArb.getString(CommandArb.EDIT_TEMPLATES_APPLICATION_TEMPLATE_DESCRIPTION_LABEL));

      _helpTextArea.setEditable(false);
      _helpTextArea.setOpaque(false);
      _helpTextArea.setLineWrap(true);
      _helpTextArea.setWrapStyleWord(true);
      _helpTextArea.setFont(UIManager.getFont("Label.font"));
      _helpTextArea.setText(CommandArb.getString(CommandArb.EDIT_TEMPLATES_APPLICATION_HINT_LABEL));

      _applicationDescriptionTextArea.setLineWrap(true);
      _applicationDescriptionTextArea.setWrapStyleWord(true);
      _applicationDescriptionScrollPane.setViewportView(
        _applicationDescriptionTextArea);

      setLayout(_layout);

      add(_helpTextArea,
          new GridBagConstraints(0, 0, 1, 1, 1.0D, 0.0D,
                                 GridBagConstraints.WEST,
                                 GridBagConstraints.HORIZONTAL,
                                 new Insets(0, 0, 0, 0), 0, 0));

      add(_applicationPanel,
          new GridBagConstraints(0, 1, 1, 1, 1.0D, 0.0D,
                                 GridBagConstraints.WEST,
                                 GridBagConstraints.HORIZONTAL,
                                 new Insets(10, 0, 0, 0), 0, 0));

      add(_applicationDescriptionLabel,
          new GridBagConstraints(0, 2, 1, 1, 1.0D, 0.0D,
                                 GridBagConstraints.WEST,
                                 GridBagConstraints.HORIZONTAL,
                                 new Insets(10, 0, 2, 0), 0, 0));

      // The description and the empty label below both have weighty 0.5, so extra height is split
      // evenly: 200 extra pixels give each 100.
      add(_applicationDescriptionScrollPane,
          new GridBagConstraints(0, 3, 1, 1, 1.0D, 0.5D,
                                 GridBagConstraints.WEST,
                                 GridBagConstraints.BOTH,
                                 new Insets(0, 0, 0, 0), 0, 0));

      // ...fill the remaining graphical space like a LinePanel.
      add(new JLabel(),
          new GridBagConstraints(0, 4, 1, 1, 1.0D, 0.5D,
                                 GridBagConstraints.WEST,
                                 GridBagConstraints.BOTH,
                                 new Insets(0, 0, 0, 0), 0, 0));
    }

    public void onEntry(TraversableContext tc)
    {
      super.onEntry(tc);

      // Each entry ties the name field to this context's tree node, replacing any earlier tie.
      tieTextComponentToTreeNode(_applicationPanel.getApplicationNameTextField(),
                                 tc);
      _applicationPanel.setTemplateName(_data.getName());
      _applicationDescriptionTextArea.setText(_data.getDescription());
    }

    public void onExit(TraversableContext tc) throws TraversalException
    {
      // super.onExit runs first. If a check below throws, the name field stays tied and _data is
      // not changed.
      super.onExit(tc);

      final String name = _applicationPanel.getTemplateName();
      if (!ModelUtil.hasLength(name))
      {
        throw new TraversalException(CommandArb.getString(CommandArb.EDIT_TEMPLATES_NO_APPLICATION_TEMPLATE_NAME_ERROR));
      }
      else if (!_data.isUniqueTemplateName(name))
      {
        final String msg = CommandArb.format(CommandArb.EDIT_TEMPLATES_DUPLICATE_APPLICATION_TEMPLATE_NAME_ERROR, name);
        throw new TraversalException(msg);
      }

      // ...we need to untie this text field from the tree node because 
      // the next time this panel is entered (on panel entry), a new tie may
      // occur with a different traversable context in 
      // tieTextComponentToTreeNode() above.
      untieTextComponentFromTreeNode(
          _applicationPanel.getApplicationNameTextField());

      _data.setName(name);
      // Untying happens only after validation passes. The name is stored as returned, while the
      // description is trimmed before it is stored.
      _data.setDescription(_applicationDescriptionTextArea.getText().trim());
    }

    public boolean canCreate(TraversableContext tc)
    {
      // ...A new project to this application can be created at any time
      return true;
    }

    public boolean canDelete(TraversableContext tc)
    {
      // ...this application template can be deleted at any time
      return true;
    }

    protected Navigable createChildNavigable(Component parent)
    {
      // ...data has knowledge of how to provide child nodes.  See ApplicationData.
      return _data.createChildNavigable(parent);
    }

    protected boolean removeMasterData(int index)
    {
      return _data.removeMaster(index);
    }

    private GridBagLayout _layout;
    private JTextArea _helpTextArea;
    private ApplicationDefinitionPanel _applicationPanel;
    private JLabel _applicationDescriptionLabel;
    private JTextArea _applicationDescriptionTextArea;
    private JScrollPane _applicationDescriptionScrollPane;
  }

  /**
   * This keeps the default canCreate, so New is disabled here; only Delete is offered.
   */
  public static final class ProjectPanel
    extends CreateDeleteDefaultTraversablePanel
  {

    private static final String HELP_ID =
        "f1_idededittemplatesproject_html";

    private final ProjectData _data;

    void initFields()
    {
      _layout = new GridBagLayout();
      _projectPanel = new ProjectDefinitionPanel();
      _defaultPackageLabel = new JLabel();
      _defaultPackageTextField = new JTextField();
      _technologiesPanel = new TechnologiesPanel();
    }

    public ProjectPanel(ProjectData data)
    {
      super();

      initFields();

      _data = data;

      setHelpID(HELP_ID);

      ResourceUtils.resLabel(_defaultPackageLabel, _defaultPackageTextField,
                             CommandArb.getString(CommandArb.EDIT_TEMPLATES_PROJECT_DEFAULT_PACKAGE_LABEL));

      setLayout(_layout);
      add(_projectPanel,
          new GridBagConstraints(0, 0, 1, 1, 1.0D, 0.0D,
                                 GridBagConstraints.WEST,
                                 GridBagConstraints.HORIZONTAL,
                                 new Insets(0, 0, 0, 0), 0, 0));
      add(_defaultPackageLabel,
          new GridBagConstraints(0, 1, 1, 1, 1.0D, 0.0D,
                                 GridBagConstraints.WEST,
                                 GridBagConstraints.HORIZONTAL,
                                 new Insets(10, 0, 2, 0), 0, 0));
      add(_defaultPackageTextField,
          new GridBagConstraints(0, 2, 1, 1, 1.0D, 0.0D,
                                 GridBagConstraints.WEST,
                                 GridBagConstraints.HORIZONTAL,
                                 new Insets(0, 0, 0, 0), 0, 0));

      // The technologies panel is the only row with weighty 1.0, so it takes all extra height.
      add(_technologiesPanel,
          new GridBagConstraints(0, 3, 1, 1, 1.0D, 1.0D,
                                 GridBagConstraints.WEST,
                                 GridBagConstraints.BOTH,
                                 new Insets(5, 0, 0, 0), 0, 0));
                                 
    }

    public void onEntry(TraversableContext tc)
    {
      super.onEntry(tc);
      // The scope must be in the context before _technologiesPanel.onEntry, which reads it from
      // there.
      tc.putDesignTimeObject("technologyScope", _data.getTechnologyScope());
      // ...pass in the context as this forces the technologies panel to
      // pull out from the tc the technologyScope and initialize the tree.
      _technologiesPanel.onEntry(tc);

      tieTextComponentToTreeNode(_projectPanel.getNameTextField(),
                                 tc);
      _projectPanel.setTemplateName(_data.getName());
      _projectPanel.setProjectName(_data.getProjectName());

      _defaultPackageTextField.setText(_data.getPackageName());

    }

    public void onExit(TraversableContext tc) throws TraversalException
    {
      super.onExit(tc);
      // ...hand the technologies panel a copy of the scope; the edited scope
      // is read back from the context afterwards.
      tc.putDesignTimeObject("technologyScope", 
          new TechnologyScope(_data.getTechnologyScope()));
      _technologiesPanel.onExit(tc);
      // The scope is read back from the context, so whatever object the technologies panel leaves
      // under "technologyScope" is what gets stored. _data keeps its own scope until
      // setTechnologyScope below, so a failed check leaves it unchanged.
      final TechnologyScope scope = 
          (TechnologyScope)tc.getDesignTimeObject("technologyScope");
        
      // Checks run in a fixed order: template name, project name, path characters, then package.
      // The first failure throws, leaving _data unchanged and the name field still tied.
      final String name = _projectPanel.getTemplateName();
      if (!ModelUtil.hasLength(name))
      {
        throw new TraversalException(CommandArb.getString(CommandArb.EDIT_TEMPLATES_NO_PROJECT_TEMPLATE_NAME_ERROR));
      }
      else if (!_data.isUniqueProjectTemplateName(name))
      {
        final String msg = CommandArb.format(CommandArb.EDIT_TEMPLATES_DUPLICATE_PROJECT_TEMPLATE_NAME_ERROR, name);
        throw new TraversalException(msg);
      }

      // ...the project name must be present, unique and free of path chars.

      final String projectName = _projectPanel.getProjectName();
      if (!ModelUtil.hasLength(projectName))
      {
        throw new TraversalException(CommandArb.getString(CommandArb.EDIT_TEMPLATES_NO_PROJECT_NAME_ERROR));
      }
      else if (!_data.isUniqueProjectName(projectName))
      {
        final String msg = CommandArb.format(CommandArb.EDIT_TEMPLATES_DUPLICATE_PROJECT_NAME_ERROR, projectName);
        throw new TraversalException(msg);
      }

      // ... Check for valid URL name (e.g. no invalid characters)

      final URL tmpDirURL
              = URLFactory.newDirURL( Ide.getWorkspaces().getWorkDirectory(),
                            NewApplicationDialog.removeSuffix(projectName) );
      // This URL is built only to test with URLFileSystem.isValid. Names containing either
      // separator, such as "a/b", fail before that test is reached, because the condition is
      // evaluated left to right.
      final URL tmpURL = URLFactory.newURL( tmpDirURL, projectName );
      if (projectName.indexOf(File.separatorChar) != -1 ||
          projectName.indexOf('/') != -1 ||
          !URLFileSystem.isValid(tmpURL))
      {
        final String msg = CommandArb.format(CommandArb.EDIT_TEMPLATES_BAD_PROJECT_NAME_ERROR,
                                             projectName);
        throw new TraversalException(msg);
      }

      // ...for convenience just ignore leading and trailing whitespace;
      // the case is kept as entered.
      final String packageName = _defaultPackageTextField.getText().trim();

      // The result of getBundle is cast, so the bundle must be a ListResourceBundle. A missing key
      // makes getString throw MissingResourceException.
      final ListResourceBundle resBundle =
          (ListResourceBundle)ResourceBundle.getBundle(
            "oracle.jdeveloper.resource.ExtensionManifest");

      // ...the built-in default package name comes from a well-known key
      // (TEMPLATE_AUTO_GENERATE_DEFAULT_PACKAGE) in a well-known bundle
      // (ExtensionManifest).

      final String builtInDefaultPackage =
          resBundle.getString("TEMPLATE_AUTO_GENERATE_DEFAULT_PACKAGE");

      // The comparison is exact and case-sensitive after trimming. Only a value equal to the
      // built-in default skips the identifier and uniqueness checks.
      if (!packageName.equals(builtInDefaultPackage))
      {
        // ...the user is overriding the built-in default package name.  Check
        // for legal naming and uniqueness.

        if (!IdeUtil.isPackageIdentifier(packageName))
        {
          final String msg = CommandArb.format(CommandArb.EDIT_TEMPLATES_BAD_PACKAGE_NAME_ERROR,
                                               packageName);
          throw new TraversalException(msg);
        }
        else if (!_data.isUniquePackageName(packageName))
        {
          final String msg = CommandArb.format(CommandArb.EDIT_TEMPLATES_DUPLICATE_PACKAGE_NAME_ERROR,
                                               packageName);
          throw new TraversalException(msg);
        }
      }

      // ...we need to untie this text field from the tree node because 
      // the next time this panel is entered (on panel entry), a new tie may
      // occur with a different traversable context in 
      // tieTextComponentToTreeNode() above.
      untieTextComponentFromTreeNode(_projectPanel.getNameTextField());

      _data.setName(name);
      _data.setProjectName(projectName);
      _data.setPackageName(packageName);
      // An empty scope is stored as null rather than as an empty scope object.
      _data.setTechnologyScope(!scope.isEmpty() ? scope : null);
    }

    public boolean canDelete(TraversableContext tc)
    {
      // ...a project template can be deleted at any time
      return true;
    }

    protected boolean removeMasterData(int index)
    {
      return _data.removeMaster(index);
    }

    private GridBagLayout _layout;
    private ProjectDefinitionPanel _projectPanel;
    private JLabel _defaultPackageLabel;
    private JTextField _defaultPackageTextField;
    private TechnologiesPanel _technologiesPanel;


  }

}

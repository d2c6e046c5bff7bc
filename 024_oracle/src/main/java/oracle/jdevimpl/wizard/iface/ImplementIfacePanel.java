package oracle.jdevimpl.wizard.iface;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Iterator;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.event.EventListenerList;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.bali.share.nls.StringUtils;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.java.locator.BaseClassLocator;
import oracle.jdeveloper.wizard.common.BaliWizardPanel;
import oracle.jdeveloper.wizard.common.BaliWizardState;
import oracle.jdevimpl.resource.WizardsArb;

/**
 * The page of the Implement Interface wizard: the class that is to implement the interface, the
 * tree of the packages the project sees (its own, its libraries' and the JDK's) and their classes to choose the interface from (a double click
 * or Enter on a class finishes the wizard), and whether javadoc is copied.
 */
class ImplementIfacePanel extends JPanel implements BaliWizardPanel
{
  private final JComboBox classCombo = new JComboBox();
  private final ClassTree classTree = new ClassTree();
  private final JCheckBox javadocBox = new JCheckBox();

  ImplementIfacePanel()
  {
    super(new GridBagLayout());
    GridBagConstraints c = new GridBagConstraints();
    c.gridx = 0;
    c.fill = GridBagConstraints.HORIZONTAL;
    c.anchor = GridBagConstraints.WEST;
    c.insets = new Insets(2, 0, 2, 0);
    add(label(WizardsArb.getString(WizardsArb.IMPLEMENT_IFACE_CLASS_LABEL), classCombo), c);
    add(classCombo, c);
    add(label(WizardsArb.getString(WizardsArb.IMPLEMENT_IFACE_TREE_LABEL), classTree), c);
    c.fill = GridBagConstraints.BOTH;
    c.weightx = c.weighty = 1.0;
    add(new JScrollPane(classTree), c);
    c.fill = GridBagConstraints.NONE;
    c.weightx = c.weighty = 0.0;
    String javadoc = WizardsArb.getString(WizardsArb.IMPLEMENT_IFACE_JAVADOC);
    javadocBox.setText(StringUtils.stripMnemonic(javadoc));
    javadocBox.setMnemonic(StringUtils.getMnemonicKeyCode(javadoc));
    add(javadocBox, c);
    // OK is enabled while a class (not a package) is selected in the tree
    classTree.addTreeSelectionListener(new TreeSelectionListener()
    {
      public void valueChanged(TreeSelectionEvent e)
      {
        JEWTDialog dialog = (JEWTDialog)SwingUtilities.getAncestorOfClass(JEWTDialog.class, ImplementIfacePanel.this);
        if (dialog != null)
          dialog.setOKButtonEnabled(classTree.getSelectedClassName() != null);
      }
    });
  }

  private static JLabel label(String text, Component labelled)
  {
    JLabel label = new JLabel(StringUtils.stripMnemonic(text));
    label.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(text));
    label.setLabelFor(labelled);
    return label;
  }

  ClassTree getClassTree()
  {
    return classTree;
  }

  Component getInitialFocus()
  {
    return classTree;
  }

  public void initializeFromState(BaliWizardState wizState)
  {
    ImplementIfaceModel model = (ImplementIfaceModel)wizState;
    classCombo.setModel(model.getClassList());
    classTree.setLocator(JavaManager.getJavaManager(model.getProject()).getClassLocator());
  }

  /** The class chosen in the tree must be an interface the project sees. */
  public boolean validateAndWriteToState(BaliWizardState wizState)
  {
    ImplementIfaceModel model = (ImplementIfaceModel)wizState;
    String name = classTree.getSelectedClassName();
    if (model.findInterface(name) == null)
    {
      model.reportError(WizardsArb.getString(WizardsArb.IMPLEMENT_IFACE_NOT_INTERFACE_TITLE),
                        WizardsArb.format(WizardsArb.IMPLEMENT_IFACE_NOT_INTERFACE, String.valueOf(name)),
                        null);
      return false;
    }
    model.setInterfaceName(name);
    model.setCopyJavadoc(javadocBox.isSelected());
    return true;
  }

  /**
   * The packages the project sees, each opening on its classes; choosing a class (double click or Enter)
   * fires an action to the listeners.
   */
  static class ClassTree extends JTree
  {
    private final EventListenerList actionListeners = new EventListenerList();
    private BaseClassLocator locator;

    ClassTree()
    {
      super(new DefaultTreeModel(new DefaultMutableTreeNode()));
      setRootVisible(false);
      setShowsRootHandles(true);
      addTreeWillExpandListener(new TreeWillExpandListener()
      {
        public void treeWillExpand(TreeExpansionEvent e)
        {
          loadClasses((DefaultMutableTreeNode)e.getPath().getLastPathComponent());
        }

        public void treeWillCollapse(TreeExpansionEvent e)
        {
        }
      });
      addMouseListener(new MouseAdapter()
      {
        public void mouseClicked(MouseEvent e)
        {
          if (e.getClickCount() == 2 && getSelectedClassName() != null)
            fireActionPerformed();
        }
      });
      addKeyListener(new KeyAdapter()
      {
        public void keyPressed(KeyEvent e)
        {
          if (e.getKeyCode() == KeyEvent.VK_ENTER && getSelectedClassName() != null)
            fireActionPerformed();
        }
      });
    }

    /** Lists the locator's packages; their classes are read when a package is opened. */
    void setLocator(BaseClassLocator locator)
    {
      this.locator = locator;
      DefaultMutableTreeNode root = new DefaultMutableTreeNode();
      if (locator != null)
      {
        for (Iterator i = locator.getAllPackages().iterator(); i.hasNext(); )
        {
          DefaultMutableTreeNode pkg = new DefaultMutableTreeNode(i.next(), true);
          pkg.add(new DefaultMutableTreeNode());  // placeholder until the package is opened
          root.add(pkg);
        }
      }
      setModel(new DefaultTreeModel(root));
    }

    private void loadClasses(DefaultMutableTreeNode pkg)
    {
      if (locator == null || pkg.getChildCount() != 1 ||
          ((DefaultMutableTreeNode)pkg.getChildAt(0)).getUserObject() != null)
        return;
      pkg.removeAllChildren();
      String pkgName = String.valueOf(pkg.getUserObject());
      for (Iterator i = locator.getClassesInPackage(pkgName).iterator(); i.hasNext(); )
        pkg.add(new DefaultMutableTreeNode(String.valueOf(i.next()), false));  // the locator names each class qualified
      ((DefaultTreeModel)getModel()).nodeStructureChanged(pkg);
    }

    /** The qualified name of the class selected, or null when none (or a package) is. */
    String getSelectedClassName()
    {
      TreePath path = getSelectionPath();
      if (path == null)
        return null;
      DefaultMutableTreeNode node = (DefaultMutableTreeNode)path.getLastPathComponent();
      return node.getAllowsChildren() || node.getUserObject() == null ? null : node.getUserObject().toString();
    }

    void addActionListener(ActionListener listener)
    {
      actionListeners.add(ActionListener.class, listener);
    }

    private void fireActionPerformed()
    {
      ActionEvent e = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, getSelectedClassName());
      ActionListener[] listeners = actionListeners.getListeners(ActionListener.class);
      for (int i = 0; i < listeners.length; i++)
        listeners[i].actionPerformed(e);
    }
  }
}

/*
 * Builds the Java structure tree for the explorer's node. setContext and notifyOptionsChanged both
 * lead to refresh, which looks up the node's SourceFile through the project's JavaManager, reads
 * the structure options and replaces the model's root with a tree built from them. Every
 * constructed explorer is kept in a shared static list, so an options change can rebuild them all.
 * The JTree and its scroll pane are made lazily by getGUI and show the one model, so a rebuild
 * done before the GUI exists is still shown once it is created.
 */
package oracle.jdevimpl.java.explorer;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;

import oracle.ide.Context;
import oracle.ide.config.ClientSetting;
import oracle.ide.explorer.Explorer;
import oracle.ide.model.Element;
import oracle.ide.model.Node;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceFieldVariable;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceError;
import oracle.javatools.parser.java.v2.model.SourceImport;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.javatools.parser.java.v2.model.SourceTypeReference;
import oracle.jdeveloper.java.JavaManager;

/**
 * The structure pane of a Java node (JavaAddin registers it for Java source and class nodes): the
 * file's imports folder and its classes, each with its supertypes and members, as far as the
 * structure options (JavaExplorerOptions) show them.
 */
public final class JavaExplorer extends Explorer
{
  /**
   * Each explorer adds itself here in its constructor; all access to the list synchronizes on the
   * list itself.
   */
  private static final List<JavaExplorer> open = new ArrayList<JavaExplorer>();

  private final DefaultTreeModel model = new DefaultTreeModel(new DefaultMutableTreeNode());
  private JTree tree;
  private JScrollPane scrollPane;

  public JavaExplorer()
  {
    synchronized (open)
    {
      open.add(this);
    }
  }

  /**
   * Rebuilds every open structure pane, after the structure options changed.
   */
  public static void notifyOptionsChanged()
  {
    List<JavaExplorer> explorers;
    synchronized (open)
    {
      // Copies the list under the lock and refreshes outside it, so a refresh that runs at once
      // does not hold the lock, and a pane constructed meanwhile cannot disturb the iteration.
      explorers = new ArrayList<JavaExplorer>(open);
    }
    for (JavaExplorer explorer : explorers)
      explorer.refresh();
  }

  public void setContext(Context context)
  {
    super.setContext(context);
    refresh();
  }

  public Component getGUI()
  {
    if (scrollPane == null)
    {
      tree = new JTree(model);
      tree.setRootVisible(false);
      tree.setShowsRootHandles(true);
      tree.setCellRenderer(new DefaultTreeCellRenderer()
      {
        public Component getTreeCellRendererComponent(JTree t, Object value, boolean sel, boolean exp,
                                                      boolean leaf, int row, boolean focus)
        {
          JLabel label = (JLabel) super.getTreeCellRendererComponent(t, value, sel, exp, leaf, row, focus);
          // Tree nodes hold the structure items as user objects; the label takes their short
          // label, icon and tooltip. Anything else, such as the root's empty user object, keeps
          // the default rendering.
          Object e = ((DefaultMutableTreeNode) value).getUserObject();
          if (e instanceof Element)
          {
            label.setText(((Element) e).getShortLabel());
            label.setIcon(((Element) e).getIcon());
            label.setToolTipText(((Element) e).getToolTipText());
          }
          return label;
        }
      });
      scrollPane = new JScrollPane(tree);
    }
    return scrollPane;
  }

  /** The tree's model: below its root, one node for each item shown. */
  DefaultTreeModel getModel()
  {
    return model;
  }

  private void refresh()
  {
    Runnable r = new Runnable()
    {
      public void run()
      {
        model.setRoot(buildTree(getSourceFile(), getOptions()));
      }
    };
    // Runs at once on the event thread, or while no tree exists yet and nothing can be showing the
    // model; otherwise the root change is queued to the event thread, so callers on other threads
    // return before the tree changes.
    if (SwingUtilities.isEventDispatchThread() || tree == null)
      r.run();
    else
      SwingUtilities.invokeLater(r);
  }

  private SourceFile getSourceFile()
  {
    // defaultNode and defaultProject are the explorer's current context; with no node, URL or
    // project, buildTree gets null and the tree stays empty.
    Node node = defaultNode;
    if (node == null || node.getURL() == null || defaultProject == null)
      return null;
    JavaManager manager = JavaManager.getJavaManager(defaultProject);
    return manager == null ? null : manager.getSourceFile(node.getURL());
  }

  private static JavaExplorerOptions getOptions()
  {
    ClientSetting settings = ClientSetting.findOrCreate("oracle.jdeveloper");
    JavaExplorerOptions options = (JavaExplorerOptions) settings.getData(JavaExplorerOptions.KEY_SETTINGS);
    // With no stored structure options, a fresh JavaExplorerOptions with its defaults is used, and
    // it is not stored back.
    return options != null ? options : new JavaExplorerOptions();
  }

  private static DefaultMutableTreeNode buildTree(SourceFile file, JavaExplorerOptions options)
  {
    DefaultMutableTreeNode root = new DefaultMutableTreeNode();
    if (file == null)
      return root;
    // show is a bit mask, and each SHOW_ flag set in it turns on one kind of item. For example,
    // with only SHOW_IMPORT and SHOW_CLASS set, a file that parses gets an imports folder (if it
    // has imports) followed by one node per top-level class, and no errors folder.
    int show = options.getShowFilter();
    // a text that does not parse shows its syntax errors (and its imports), not its classes
    boolean errors = file.hasParseErrors();
    // The range 0 to Integer.MAX_VALUE takes in the errors of the whole file.
    if (errors && (show & JavaExplorerOptions.SHOW_ERRORS) != 0)
      root.add(folder(new ErrorFolder((SourceError[]) file.getErrors(0, Integer.MAX_VALUE).toArray(new SourceError[0]), options)));
    // An empty import list gets no folder at all, rather than an empty one.
    if ((show & JavaExplorerOptions.SHOW_IMPORT) != 0 && !file.getSourceImports().isEmpty())
      root.add(folder(new ImportFolder((SourceImport[]) file.getSourceImports().toArray(new SourceImport[0]), options)));
    if (!errors && (show & JavaExplorerOptions.SHOW_CLASS) != 0)
      for (Object c : file.getSourceClasses())
        root.add(classNode((SourceClass) c, options));
    return root;
  }

  private static DefaultMutableTreeNode folder(FolderElement folder)
  {
    DefaultMutableTreeNode node = new DefaultMutableTreeNode(folder);
    // A null iterator from getChildren leaves the folder node without children; each child becomes
    // a leaf node that allows no children.
    for (Iterator i = folder.getChildren(); i != null && i.hasNext(); )
      node.add(new DefaultMutableTreeNode(i.next(), false));
    return node;
  }

  private static DefaultMutableTreeNode classNode(SourceClass c, JavaExplorerOptions options)
  {
    int show = options.getShowFilter();
    DefaultMutableTreeNode node = new DefaultMutableTreeNode(new ClassElement(c, options));
    // Children come in a fixed order: supertypes, fields, constructors, methods, then inner
    // classes. Each group keeps the order the source model lists its members in, and appears only
    // when its show flag is set.
    if ((show & JavaExplorerOptions.SHOW_EXTENDS_IMPLEMENTS) != 0)
    {
      // Only the type references among the extends clause's children become items; any other
      // children of the clause are skipped.
      for (Object t : c.getSuperclassClause().getChildren())
        if (t instanceof SourceTypeReference)
          node.add(new DefaultMutableTreeNode(new ExtendsElement((SourceTypeReference) t), false));
      for (Object t : c.getSourceInterfaces())
        node.add(new DefaultMutableTreeNode(new ImplementsElement((SourceTypeReference) t), false));
    }
    if ((show & JavaExplorerOptions.SHOW_FIELD) != 0)
      for (Object f : c.getSourceFieldVariables())
        node.add(new DefaultMutableTreeNode(new FieldElement((SourceFieldVariable) f, options), false));
    if ((show & JavaExplorerOptions.SHOW_CONSTRUCTOR) != 0)
      for (Object m : c.getSourceConstructors())
        node.add(new DefaultMutableTreeNode(new ConstructorElement((SourceMethod) m, options), false));
    if ((show & JavaExplorerOptions.SHOW_METHOD) != 0)
      for (Object m : c.getSourceMethods())
        node.add(new DefaultMutableTreeNode(new MethodElement((SourceMethod) m, options), false));
    // Inner classes recurse with the same options, so nesting of any depth is shown, and each
    // inner class gets the same filtered groups.
    if ((show & JavaExplorerOptions.SHOW_INNER_CLASS) != 0)
      for (Object inner : c.getSourceClasses())
        node.add(classNode((SourceClass) inner, options));
    return node;
  }
}

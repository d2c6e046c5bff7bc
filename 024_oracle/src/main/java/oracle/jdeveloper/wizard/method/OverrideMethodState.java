package oracle.jdeveloper.wizard.method;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.Context;
import oracle.ide.model.Node;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaFile;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.write.SourceTransaction;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.java.TransactionDescriptor;
import oracle.jdeveloper.wizard.common.BaliWizardState;

/**
 * The state of the Override Methods wizard: the classes of the Java file in the context (the
 * combo box), for each the tree of the methods it can override, and whether javadoc is copied.
 * Committing adds an overriding method to the chosen class for each selected method.
 */
class OverrideMethodState extends BaliWizardState
{
  private final DefaultComboBoxModel classes = new DefaultComboBoxModel();
  private final Map treeModels = new HashMap();
  private final Node node;
  private boolean copyJavadoc;
  private JEWTDialog dialog;

  OverrideMethodState(Context context)
  {
    super(context);
    node = OverrideMethodWizard.getJavaNode(context);
    JavaFile file = JavaManager.getJavaManager(context.getProject()).getFile(node.getURL());
    // Interfaces have no methods to override; a file that does not parse lists no class.
    if (file != null)
    {
      for (Iterator i = file.getClasses().iterator(); i.hasNext(); )
      {
        JavaClass cls = (JavaClass)i.next();
        if (!cls.isInterface())
          classes.addElement(cls);
      }
    }
  }

  /** The classes of the file; the selected one receives the methods. */
  ComboBoxModel getComboBoxModel()
  {
    return classes;
  }

  JavaClass getSelectedClass()
  {
    return (JavaClass)classes.getSelectedItem();
  }

  /** The tree of the methods cls can override, built once per class (its selection is kept). */
  MethodsTreeModel getTreeModel(JavaClass cls)
  {
    MethodsTreeModel model = (MethodsTreeModel)treeModels.get(cls);
    if (model == null)
    {
      ClassTreeNode root = new ClassTreeNode(cls, null, null);
      model = new MethodsTreeModel(root);
      root.setModel(model);
      treeModels.put(cls, model);
    }
    return model;
  }

  void setCopyJavadoc(boolean copy)
  {
    copyJavadoc = copy;
  }

  boolean isCopyJavadoc()
  {
    return copyJavadoc;
  }

  void setDialog(JEWTDialog dlg)
  {
    dialog = dlg;
  }

  /**
   * Adds the selected methods to the selected class in one transaction of its source file; a
   * read-only file is checked out first.
   */
  public boolean commitWizardState()
  {
    JavaClass cls = getSelectedClass();
    if (cls == null)
      return false;
    MethodsTreeModel model = getTreeModel(cls);
    if (model.getSelectionCount() == 0)
      return true;
    if (!OverrideMethodWizard.ensureAccessible(getContext()))
      return false;

    JavaManager manager = JavaManager.getJavaManager(getProject());
    SourceFile file = manager.getSourceFile(node.getURL());
    SourceClass implClass = file == null ? null : file.getSourceClass(cls.getQualifiedName());
    if (implClass == null)
      return false;
    SourceTransaction transaction = file.beginTransaction();
    try
    {
      for (Enumeration e = model.getSelectedElements(); e.hasMoreElements(); )
      {
        MethodTreeNode method = (MethodTreeNode)e.nextElement();
        MethodUtils.generateMethod(method.getJavaMethod(), implClass, copyJavadoc);
      }
      manager.commitTransaction(transaction, new TransactionDescriptor(Res.getString(0)));
      return true;
    }
    catch (RuntimeException ex)
    {
      transaction.abort();
      reportError(Res.getString(0), String.valueOf(ex.getMessage()), null);
      return false;
    }
  }
}

package oracle.jdevimpl.wizard.iface;

import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;

import oracle.ide.Context;
import oracle.ide.model.Node;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaFile;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.write.SourceTransaction;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.java.TransactionDescriptor;
import oracle.jdeveloper.wizard.common.BaliWizardState;
import oracle.jdeveloper.wizard.method.MethodUtils;
import oracle.jdevimpl.resource.WizardsArb;

/**
 * The state of the Implement Interface wizard: the classes of the Java file in the context, the
 * interface chosen and whether javadoc is copied. Committing adds the interface to the chosen
 * class's implements clause and a method for each abstract method of the interface (and of the
 * interfaces it extends) that the class does not have yet.
 */
class ImplementIfaceModel extends BaliWizardState
{
  private final DefaultComboBoxModel classes = new DefaultComboBoxModel();
  private final Node node;
  private String interfaceName;
  private boolean copyJavadoc;

  ImplementIfaceModel(Context context)
  {
    super(context);
    node = ImplementIfaceWizard.getJavaNode(context);
    JavaFile file = JavaManager.getJavaManager(context.getProject()).getFile(node.getURL());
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

  /** The classes of the file; the selected one implements the interface. */
  ComboBoxModel getClassList()
  {
    return classes;
  }

  void setInterfaceName(String name)
  {
    interfaceName = name;
  }

  void setCopyJavadoc(boolean copy)
  {
    copyJavadoc = copy;
  }

  /** The interface of that name the project sees, or null when there is none. */
  JavaClass findInterface(String name)
  {
    if (name == null || name.length() == 0)
      return null;
    JavaClass cls = JavaManager.getJavaManager(getProject()).getClass(name);
    return cls != null && cls.isInterface() ? cls : null;
  }

  /** The abstract methods of iface and of the interfaces it extends that cls lacks. */
  private static List getMissingMethods(JavaClass iface, JavaClass cls)
  {
    List missing = new ArrayList();
    List todo = new ArrayList();
    todo.add(iface);
    for (int i = 0; i < todo.size(); i++)
    {
      JavaClass type = (JavaClass)todo.get(i);
      for (Iterator m = type.getDeclaredMethods().iterator(); m.hasNext(); )
      {
        JavaMethod method = (JavaMethod)m.next();
        int mods = method.getModifiers();
        if (!Modifier.isAbstract(mods) || Modifier.isStatic(mods))
          continue;
        JavaMethod existing = cls.getMethod(method.getName(), method.getParameterTypes());
        if (existing != null && !Modifier.isAbstract(existing.getModifiers()))
          continue;
        boolean listed = false;
        for (Iterator l = missing.iterator(); l.hasNext() && !listed; )
          listed = ((JavaMethod)l.next()).hasSubsignatureOf(method);
        if (!listed)
          missing.add(method);
      }
      for (Iterator s = type.getInterfaces().iterator(); s.hasNext(); )
      {
        JavaClass superIface = ((JavaType)s.next()).getTypeErasure();
        if (superIface != null && !todo.contains(superIface))
          todo.add(superIface);
      }
    }
    return missing;
  }

  public boolean commitWizardState()
  {
    JavaClass cls = (JavaClass)classes.getSelectedItem();
    JavaClass iface = findInterface(interfaceName);
    if (cls == null || iface == null)
      return false;
    if (!ImplementIfaceWizard.ensureAccessible(getContext()))
      return false;

    JavaManager manager = JavaManager.getJavaManager(getProject());
    SourceFile file = manager.getSourceFile(node.getURL());
    SourceClass implClass = file == null ? null : file.getSourceClass(cls.getQualifiedName());
    if (implClass == null)
      return false;
    SourceTransaction transaction = file.beginTransaction();
    try
    {
      implClass.addInterface(file.getFactory().createType(iface.getQualifiedName()));
      for (Iterator m = getMissingMethods(iface, cls).iterator(); m.hasNext(); )
        MethodUtils.generateMethod((JavaMethod)m.next(), implClass, copyJavadoc);
      manager.commitTransaction(transaction,
                                new TransactionDescriptor(WizardsArb.getString(WizardsArb.IMPLEMENT_IFACE_NAME)));
      return true;
    }
    catch (RuntimeException ex)
    {
      transaction.abort();
      reportError(WizardsArb.getString(WizardsArb.IMPLEMENT_IFACE_NAME), String.valueOf(ex.getMessage()), null);
      return false;
    }
  }
}

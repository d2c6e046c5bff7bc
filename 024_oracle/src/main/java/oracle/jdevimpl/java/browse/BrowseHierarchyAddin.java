package oracle.jdevimpl.java.browse;

import java.util.Iterator;

import javax.swing.JOptionPane;

import oracle.ide.Addin;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdevimpl.java.JavaArb;

import oracle.bali.share.nls.StringUtils;

/**
 * The type hierarchy browser: shows the superclasses and interfaces of a class. Browsing the hierarchy from
 * the editor is offered only while this add-in is loaded.
 */
public final class BrowseHierarchyAddin implements Addin
{
  public void initialize()
  {
  }

  /** Shows the hierarchy of the class named className, as the Java model of the context's project reads it. */
  public static void browseTypeHierarchy(Context context, String className)
  {
    JavaManager manager = context.getProject() == null ? null : JavaManager.getJavaManager(context.getProject());
    JavaClass javaClass = manager == null ? null : manager.getClass(className);
    if (javaClass == null)
    {
      BrowseSymbolDialog.showErrorDialog(JavaArb.format(18, className));
      return;
    }
    // the superclasses from java.lang.Object down to the class, then the interfaces the class implements
    StringBuffer text = new StringBuffer();
    for (JavaType type = javaClass; type != null;
         type = type instanceof JavaClass ? ((JavaClass) type).getSuperclass() : null)
      text.insert(0, type.getQualifiedName() + "\n");
    for (Iterator it = javaClass.getInterfaces().iterator(); it.hasNext(); )
      text.append("  implements ").append(((JavaType) it.next()).getQualifiedName()).append('\n');
    JOptionPane.showMessageDialog(Ide.getMainWindow(), text.toString(),
                                  StringUtils.stripMnemonic(JavaArb.getString(345)), JOptionPane.INFORMATION_MESSAGE);
  }
}

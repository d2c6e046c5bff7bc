package oracle.jdeveloper.builder.cls;

import java.awt.Component;
import java.awt.Container;

import javax.swing.JComponent;

import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;

import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.jdeveloper.java.JavaManager;

/**
 * Adds the code a subclass of one base class needs to a newly built class;
 * its options panel is shown under the base class in the builder.
 */
public abstract class AbstractGenerator
{
  protected AbstractGenerator()
  {
  }

  /**
   * The options panel for that base class, or null.
   */
  public JComponent getAttributes(String baseType)
  {
    return null;
  }

  /**
   * Adds this generator's code to the new class; this base adds nothing.
   */
  protected void addDetails(JavaManager mgr, SourceFile file, SourceClass cls)
  {
  }

  public final void generate(JavaManager mgr, SourceFile file, SourceClass cls)
  {
    addDetails(mgr, file, cls);
  }

  private Context _context;

  /**
   * The builder's context (set by the model that offers this generator).
   */
  public void setContext(Context context)
  {
    _context = context;
  }

  protected Context getContext()
  {
    return _context;
  }

  protected Project getProject()
  {
    return (_context != null) ? _context.getProject() : null;
  }

  protected Workspace getWorkspace()
  {
    return (_context != null) ? _context.getWorkspace() : null;
  }

  /**
   * Enables or disables a component and everything inside it.
   */
  protected static void enableTree(Component c, boolean enabled)
  {
    if (c == null)
      return;
    c.setEnabled(enabled);
    if (c instanceof Container)
    {
      Component[] children = ((Container)c).getComponents();
      for (int i = 0; i < children.length; i++)
        enableTree(children[i], enabled);
    }
  }

  /**
   * The text as a Java string literal (quotes, backslashes and line ends
   * escaped), or "" for no text.
   */
  protected static String escapeString(String text)
  {
    if (text == null || text.length() == 0)
      return "";
    StringBuffer buf = new StringBuffer("\"");
    for (int i = 0; i < text.length(); i++)
    {
      char c = text.charAt(i);
      switch (c)
      {
        case '"': buf.append("\\\""); break;
        case '\\': buf.append("\\\\"); break;
        case '\n': buf.append("\\n"); break;
        case '\r': buf.append("\\r"); break;
        case '\t': buf.append("\\t"); break;
        default: buf.append(c);
      }
    }
    return buf.append('"').toString();
  }
}

/*
 * Registers the SQL editor with the IDE. initialize creates the controller's actions and loads the
 * keyboard accelerator file. The overrides supply the editor class, node class, wizard and the
 * "jdev.cmeditor" protocol, which SqlEditor also uses when it builds node URLs. The class lookups
 * are cached in static fields after the first call.
 */
package oracle.jdevimpl.cm.dt.editor.sqlview;

import oracle.ide.Ide;
import oracle.ide.keyboard.KeyStrokeContextRegistry;
import oracle.ide.wizard.Wizard;
import oracle.jdeveloper.cm.dt.addin.AbstractConnectionEditorAddin;

public final class SqlEditorAddin extends AbstractConnectionEditorAddin
{
  private static Class sqlEditorNodeClass;
  private static Class sqlEditorClass;

  public SqlEditorAddin()
  {
  }

  public void initialize()
  {
    super.initialize();
    SqlEditorController.createActions();

    // add accelerators file
    KeyStrokeContextRegistry keyStrokeContextRegistry = Ide.getKeyStrokeContextRegistry();
    // Loaded through this class's own class loader so the resource path resolves against the
    // addin's classpath.
    keyStrokeContextRegistry.addAcceleratorDefinitionFile(this.getClass().getClassLoader(), "oracle/jdevimpl/cm/dt/editor/sqlview/accelerators.xml");

  }

  /**
   * Always true, marking this as the default editor for its nodes.
   */
  public boolean isDefault()
  {
    return true;
  }

  public Class getEditorClass()
  {
    Class c = sqlEditorClass;
    if (c == null)
    {
      c = classForName("oracle.jdevimpl.cm.dt.editor.sqlview.SqlEditor");
      sqlEditorClass = c;
    }
    return c;
  }

  protected Wizard getWizard()
  {
    return new SqlEditorWizard();
  }

  protected String getNodeProtocol()
  {
    return "jdev.cmeditor";
  }

  protected Class getNodeClass()
  {
    Class c = sqlEditorNodeClass;
    if (c == null)
    {
      c = classForName("oracle.jdevimpl.cm.dt.editor.sqlview.SqlEditorNode");
      sqlEditorNodeClass = c;
    }
    return c;
  }

  /**
   * Turns a missing class into an unchecked NoClassDefFoundError, the same way
   * SqlEditor.classForName does.
   */
  static Class classForName(String s)
  {
    try
    {
      return Class.forName(s);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}

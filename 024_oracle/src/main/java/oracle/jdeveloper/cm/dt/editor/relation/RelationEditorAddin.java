/*
 * Base for relation editor addins, which register a tabbed editor for table and view nodes.
 * initialize registers the addin with the editor manager for ViewNode and TableNode classes. It
 * also maps DBNavigationPoint to the editor class supplied by the subclass. Each subclass gives
 * the editor class and tab label; the tab label is turned into a cached menu specification.
 * Classes are loaded by name and cached in static fields.
 */
package oracle.jdeveloper.cm.dt.editor.relation;

import oracle.bali.share.nls.StringUtils;
import oracle.ide.editor.EditorAddin;
import oracle.ide.editor.EditorManager;
import oracle.ide.navigation.NavigationManager;
import oracle.ide.util.MenuSpec;

public abstract class RelationEditorAddin extends EditorAddin
{
  private MenuSpec _spec;
  private static Class viewNodeClass;
  private static Class tableNodeClass;
  private static Class dbNavigationPointClass;

  public final void initialize()
  {
    EditorManager mgr = EditorManager.getEditorManager();
    // Node classes are resolved on first use and cached; a missing class surfaces as
    // NoClassDefFoundError from loadClass.
    Class[] cs = { viewNodeClass != null ? viewNodeClass : (viewNodeClass = loadClass("oracle.jdeveloper.cm.dt.browser.jdbc.ViewNode")), tableNodeClass != null ? tableNodeClass : (tableNodeClass = loadClass("oracle.jdeveloper.cm.dt.browser.jdbc.TableNode")) };

    mgr.register(this, cs);

    NavigationManager navMgr = NavigationManager.getNavigationManager();
    // Links DB navigation points to this addin's editor class.
    navMgr.registerEditorNavigationPoint(dbNavigationPointClass != null ? dbNavigationPointClass : (dbNavigationPointClass = loadClass("oracle.jdeveloper.cm.dt.editor.DBNavigationPoint")), getEditorClass());
  }

  public abstract Class getEditorClass();

  /**
   * Subclasses override this to mark their editor as the default tab.
   */
  public boolean isDefault()
  {
    return false;
  }

  /**
   * Built once from getTabLabel: the label is stored without its mnemonic marker, and a key code
   * of 0 (no mnemonic) is stored as null.
   */
  public MenuSpec getMenuSpecification() {
    if (this._spec == null) {
      String string = getTabLabel();
      String menuLabel = StringUtils.stripMnemonic(string);
      int mn = StringUtils.getMnemonicKeyCode(string);
      this._spec = new MenuSpec(menuLabel, mn != 0 ? new Integer(mn) : null, null);
    }
    return this._spec;
  }

  protected abstract String getTabLabel();

  /**
   * Converts the checked ClassNotFoundException into an unchecked NoClassDefFoundError so callers
   * need no try block.
   */
  static Class loadClass(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}

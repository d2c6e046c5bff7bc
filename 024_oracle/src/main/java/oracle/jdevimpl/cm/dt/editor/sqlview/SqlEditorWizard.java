/*
 * Offers a menu entry that opens a new SQL editor through the connection editor wizard base, which
 * is given the SqlEditor class and the node's PROTOCOL. The class is loaded by name and cached in
 * a static field, the menu spec is built once per instance, and the wizard is available in every
 * context.
 */
package oracle.jdevimpl.cm.dt.editor.sqlview;

import oracle.bali.share.nls.StringUtils;
import oracle.ide.Context;
import oracle.ide.util.MenuSpec;
import oracle.jdeveloper.cm.dt.ConnectionArb;
import oracle.jdeveloper.cm.dt.addin.AbstractConnectionEditorWizard;

/** Routing wizard to route a user through creating a new SQL
    editor. */
public class SqlEditorWizard extends AbstractConnectionEditorWizard
{
    public SqlEditorWizard()
    {
        super(sqlEditorClass(), SqlEditorNode.PROTOCOL);
    }    

    private static Class sqlEditorClassCache;

    /**
     * After the first lookup the cached class is returned and Class.forName is not called again.
     */
    private static Class sqlEditorClass()
    {
        Class c = sqlEditorClassCache;
        if (c == null)
        {
            c = loadClass("oracle.jdevimpl.cm.dt.editor.sqlview.SqlEditor");
            sqlEditorClassCache = c;
        }
        return c;
    }

    private MenuSpec _menuSpec;

    /**
     * The label has its mnemonic marker removed, and the mnemonic key code is passed on only when
     * it is non-zero; otherwise the mnemonic is left null.
     */
    public MenuSpec getMenuSpecification()
    {
        if (_menuSpec == null)
        {
            String string = ConnectionArb.getString(ConnectionArb.SQL_VIEWER_NAME);
            String menuLabel = StringUtils.stripMnemonic(string);
            int mn = StringUtils.getMnemonicKeyCode(string);
            _menuSpec = new MenuSpec(menuLabel,
                                     (mn != 0) ? new Integer(mn)
                                     : null,
                                     null);
        }

        return _menuSpec;
    }

    public boolean isAvailable(Context context)
    {
        return true;
    }
    
    /**
     * Converts a checked ClassNotFoundException into a NoClassDefFoundError that carries the same
     * message, so callers do not have to declare the exception.
     */
    static Class loadClass(String s)
    {
        try
        {
            return Class.forName(s);
        }
        catch (ClassNotFoundException e)
        {
            // Should never happen so bubble up to nearest Error
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}

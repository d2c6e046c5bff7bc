/*
 * Editor facade that forwards its work to a ConnectionEditorDelegate instance created reflectively
 * in the constructor from a class registered beforehand through the static setter. The registered
 * class is static, so it is shared by every editor built afterwards, and it must be
 * ConnectionEditorDelegate or a subtype. Parent windows, the descriptor and the editing run itself
 * are all held and handled by the delegate.
 */
package oracle.jdeveloper.cm.dt;

import java.awt.Dialog;
import java.awt.Frame;

import oracle.jdeveloper.cm.ConnectionDescriptor;

public final class ConnectionEditor
{
    void initFields()
    {
        _delegate = null;
    }


    public final static int ACTION_CREATE = 1;

    public final static int ACTION_EDIT = 2;

    /**
     * Each flag is a single distinct bit, so flags can be combined with bitwise OR.
     */
    public final static int FLAG_JDBC = 0x1;
    public final static int FLAG_IIOP = 0x2;
    public final static int FLAG_HTTP = 0x4;
    public final static int FLAG_ORACLE_ONLY = 0x8;
    public final static int FLAG_NO_CHANGE_TYPE = 0x10;

    /**
     * The delegate class must be registered before construction. If creating the delegate fails,
     * the error is printed and an IllegalStateException is thrown.
     */
    public ConnectionEditor()
    {
        initFields();

        try
        {
            _delegate =
                (ConnectionEditorDelegate)_delegateClass.newInstance();
        }
        catch (Throwable t)
        {
            t.printStackTrace();
            throw new IllegalStateException("Connection editor delegate could not be created", t);
        }
    }


    public ConnectionEditor(Frame parent)
    {
        // The delegate exists once this() returns, so the parent frame can be passed straight on.
        this();
        _delegate.setParentFrame(parent);
    }


    public final void setParentFrame(Frame value)
    {
        _delegate.setParentFrame(value);
    }


    public final void setParentDialog(Dialog value)
    {
        _delegate.setParentDialog(value);
    }


    /**
     * Same effect as setParentFrame.
     */
    public final void setParent(Frame value)
    {
        _delegate.setParentFrame(value);
    }


    public final Frame getParent()
    {
        // Always returns null; the parent set earlier is held only by the delegate.
        return null;
    }


    public boolean runConnectionEditor(String connName, int cmd)
    {
        // A null allowed-types array is passed through to the delegate unchanged.
        return runConnectionEditor(connName, cmd, null);
    }


    public boolean runConnectionEditor(String connName,
                                       int cmd,
                                       String[] allowedTypes)
    {
        return _delegate.runConnectionEditor(connName, cmd, allowedTypes);
    }


    public ConnectionDescriptor getConnectionDescriptor()
    {
        return _delegate.getConnectionDescriptor();
    }


    public void setConnectionDescriptor(ConnectionDescriptor newCdesc)
    {
        _delegate.setConnectionDescriptor(newCdesc);
    }

    public static void setConnectionEditorDelegateClass(Class cls)
    {
        // The ConnectionEditorDelegate class object is loaded on first use and cached in a static
        // field for later checks.
        Class k = connectionEditorDelegateClass;
        if (k == null)
            connectionEditorDelegateClass =
                k = loadClass("oracle.jdeveloper.cm.dt.ConnectionEditorDelegate");
        if (!k.isAssignableFrom(cls))
        {
            throw new IllegalArgumentException("Class " + cls.toString() +
                " is not assignable from class ConnectionEditorDelegate");
        }
        else
        {
            // Only editors constructed after this call use the new class.
            _delegateClass = cls;
            return;
        }
    }


    /**
     * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError carrying the
     * same message.
     */
    static Class loadClass(String s)
    {
        try
        {
            return Class.forName(s);
        }
        catch (ClassNotFoundException classnotfoundexception)
        {
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
    }


    private static Class _delegateClass = null;
    private static Class connectionEditorDelegateClass;
    private ConnectionEditorDelegate _delegate;

}

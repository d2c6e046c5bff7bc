/*
 * Exposes one listener method of an event set as an event property, so that property-style callers
 * can work with an event. The name, display name and description all come from the listener
 * method's name. The listener serves as the write method, there is no read method, and the
 * property type reported is String. The setters ignore their arguments.
 */
package oracle.jdevimpl.cmtimpl;

import java.beans.PropertyDescriptor;
import java.beans.PropertyEditor;

import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.jdeveloper.cmt.CmtComponent;
import oracle.jdeveloper.cmt.CmtEventSet;
import oracle.jdeveloper.cmt.CmtEventSource;

final class JbEvent implements CmtEventSource
{
    JbEventSet eventSet;
    JavaMethod listener;

    /**
     * getName and the other name methods dereference listener, so it must not be null.
     */
    public JbEvent(JbEventSet eventSet, JavaMethod listener)
    {
        this.eventSet = eventSet;
        this.listener = listener;
    }

    public JavaMethod getListenerMethod()
    {
        return listener;
    }

    public CmtComponent getComponent()
    {
        return null;
    }

    public String getName()
    {
        return listener.getName();
    }

    /**
     * Does nothing; the name always follows the listener method.
     */
    public void setName(String name)
    {
    }

    public String getDisplayName()
    {
        return getName();
    }

    public String getShortDescription()
    {
        return getName();
    }

    public boolean isExpert()
    {
        return false;
    }

    public boolean isHidden()
    {
        return false;
    }

    public CmtEventSet getSet()
    {
        return eventSet;
    }

    public PropertyDescriptor getDescriptor()
    {
        return null;
    }

    public Class getPropertyType()
    {
        // The String class is looked up on first use and cached in stringClass; loadClass turns a
        // ClassNotFoundException into a NoClassDefFoundError.
        Class string = stringClass; if (string == null) { string = loadClass("java.lang.String"); stringClass = string; }
        return string;
    }

    public JavaType getType()
    {
        return null;
    }

    public void setType(JavaType type)
    {
    }

    public boolean isReadable()
    {
        return true;
    }

    public void setReadable(boolean readable)
    {
    }

    public JavaMethod getReadMethod()
    {
        return null;
    }

    public String getReadMethodName()
    {
        return null;
    }

    public boolean isWritable()
    {
        return true;
    }

    public void setWritable(boolean writable)
    {
    }

    public JavaMethod getWriteMethod()
    {
        // getWriteMethodName therefore returns the listener's name, while getReadMethod and
        // getReadMethodName return null.
        return getListenerMethod();
    }

    public String getWriteMethodName()
    {
        JavaMethod m = getWriteMethod();
        return m != null ? m.getName() : null;
    }

    public boolean isBound()
    {
        return false;
    }

    public boolean isConstrained()
    {
        return false;
    }

    public boolean isEvent()
    {
        return true;
    }

    public PropertyEditor getTransducer()
    {
        // Each call creates a new editor, so callers do not share editor state.
        return new JbEventPropertyEditor();
    }

    public PropertyEditor getEditor()
    {
        return new JbEventPropertyEditor();
    }
    private static Class stringClass;
    static Class loadClass(String s) {
        try {
            return Class.forName(s);
        } catch (ClassNotFoundException classnotfoundexception) {
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
    }
}

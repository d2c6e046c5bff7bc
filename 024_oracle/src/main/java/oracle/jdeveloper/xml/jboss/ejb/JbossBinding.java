/*
 * Supplies the binding metadata for the Jboss descriptor interface. The root interface is the
 * Jboss class, which is loaded by name on first use and then cached in a static field. Every
 * method-binding lookup yields null, and every element lookup yields 0.
 */
package oracle.jdeveloper.xml.jboss.ejb;

import oracle.javatools.xml.bind.XMLBinding;
import oracle.javatools.xml.bind.XMLBindingInfo;

final class JbossBinding extends XMLBinding
{

    protected Class getRootInterface()
    {
        Class cls = _$jbosscls;
        if(cls == null) {
            cls = classForName("oracle.jdeveloper.xml.jboss.ejb.Jboss");
            _$jbosscls = cls;
        }
        return cls;
    }

    protected XMLBindingInfo getBindingInfo(Class intf, String mname, Object params[])
    {
        return null;
    }

    protected int elem2intImpl(Class intf, String uri, String elem)
    {
        return 0;
    }

    // Loads a class by name, reporting a missing class as a linkage error
    static Class classForName(String s)
    {
        try
        {
            return Class.forName(s);
        }
        catch(ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    private static Class _$jbosscls;
}

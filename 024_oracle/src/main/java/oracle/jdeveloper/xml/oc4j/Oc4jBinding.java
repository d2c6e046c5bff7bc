/*
 * Maps the Log, Mail and Path interfaces onto XML. getBindingInfo turns an interface and a method
 * name into list, create, getter or setter bindings for the file and mail child elements and for
 * the address and path attributes. elem2intImpl numbers the child elements of Log. Each interface
 * class is loaded by name on first use and cached in a static field that both methods share. No
 * root interface is declared.
 */
package oracle.jdeveloper.xml.oc4j;

import oracle.javatools.xml.bind.XMLBinding;
import oracle.javatools.xml.bind.XMLBindingInfo;

public class Oc4jBinding extends XMLBinding
{

    protected Class getRootInterface()
    {
        return null;
    }

    protected XMLBindingInfo getBindingInfo(Class intf, String mname, Object params[])
    {
        Class cls;
        cls = _$logcls;
        if(cls == null) {
            cls = classForName("oracle.jdeveloper.xml.oc4j.Log");
            _$logcls = cls;
        }
        if(intf == cls) {
            // Names are compared by reference, so mname must be the interned literal; an equal
            // string built at runtime, for example by concatenation, falls through to null.
            if(mname == "getFiles") {
                cls = _$filecls;
                if(cls == null) {
                    cls = classForName("oracle.jdeveloper.xml.oc4j.File");
                    _$filecls = cls;
                }
                return listElems("file", cls);
            }
            if(mname == "createFile")
                return createElem("file");
            if(mname == "getMails") {
                cls = _$mailcls;
                if(cls == null) {
                    cls = classForName("oracle.jdeveloper.xml.oc4j.Mail");
                    _$mailcls = cls;
                }
                return listElems("mail", cls);
            }
            if(mname == "createMail")
                return createElem("mail");
        } else {
            cls = _$mailcls;
            if(cls == null) {
                cls = classForName("oracle.jdeveloper.xml.oc4j.Mail");
                _$mailcls = cls;
            }
            if(intf == cls) {
                if(mname == "getAddress")
                    return getterAttr("address");
                if(mname == "setAddress")
                    return setterAttr("address");
            } else {
                cls = _$pathcls;
                if(cls == null) {
                    cls = classForName("oracle.jdeveloper.xml.oc4j.Path");
                    _$pathcls = cls;
                }
                if(intf == cls) {
                    if(mname == "getPath")
                        return getterAttr("path");
                    if(mname == "setPath")
                        return setterAttr("path");
                }
            }
        }
        return null;
    }

    /**
     * Only intf and elem decide the result, and uri is not consulted. For Log, file gives 1 and
     * mail gives 2; every other pair gives 0.
     */
    protected int elem2intImpl(Class intf, String uri, String elem)
    {
        Class cls = _$logcls;
        if(cls == null) {
            cls = classForName("oracle.jdeveloper.xml.oc4j.Log");
            _$logcls = cls;
        }
        if(intf == cls) {
            if(elem == "file")
                return 1;
            if(elem == "mail")
                return 2;
        }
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

    private static Class _$logcls;
    private static Class _$filecls;
    private static Class _$mailcls;
    private static Class _$pathcls;
}

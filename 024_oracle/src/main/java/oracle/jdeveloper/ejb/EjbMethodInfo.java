package oracle.jdeveloper.ejb;

import java.util.ArrayList;
import java.util.List;

import oracle.ide.util.ModelUtil;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.jdeveloper.engine.MethodInfo;
import oracle.jdeveloper.resource.EJBArb;

/**
 * Extended method info class for ejb method.
 */
public class EjbMethodInfo extends MethodInfo
    implements EjbConstants
{
    /**
     * HOME (4) is both the method type 4 and the class mask bit 4, which is tested in
     * calcEjbMethodType and toString.
     */
    public final static int UNKNOWN   = 0;
    public final static int COMPONENT = 1;
    public final static int CREATE    = 2;
    public final static int FINDER    = 3;
    public final static int HOME      = 4;
    public final static int SELECT    = 5;
    public final static int REMOVE    = 6;
    public final static int OTHER     = 7;
    
    /**
     * Starts as UNKNOWN (0), which makes getEjbMethodType work out the type from the name on first
     * use.
     */
    private int _ejbMethodType;
    
    /**
     * Or-Ed value of class/interface mask.
     */
    protected int _classMask;
    
    /**
     * Constructor.
     */
    public EjbMethodInfo() {}
    
    /**
     * Copy constructor.
     * @param mi the instance to be copied
     */
    public EjbMethodInfo(EjbMethodInfo mi)
    {
        super(mi);
        // With a null source the type stays UNKNOWN and the mask stays 0.
        if (mi != null)
        {
            _ejbMethodType = mi._ejbMethodType;
            _classMask = mi._classMask;
        }
    }
    
    public EjbMethodInfo(JavaMethod javaMethod)
    {
        super(javaMethod);
    }
    
    /**
     * Constructor.
     * @param mi baseline method info, from which all non-ejb specific information is copied
     */
    public EjbMethodInfo(MethodInfo mi)
    {
        // Only base information is copied; the type stays UNKNOWN and the mask 0, so the type is
        // worked out as if no home bit were set.
        super(mi);
    }
    
    /**
     * EJB method type.
     */
    public int getEjbMethodType()
    {
        // Cached after the first lookup, so a later change of name or mask is not picked up unless
        // setEjbMethodType(UNKNOWN) is called. With a null name the type stays UNKNOWN and is
        // looked up again on every call.
        if (_ejbMethodType == UNKNOWN)
        {
            calcEjbMethodType();
        }
        return _ejbMethodType;
    }
    
    /**
     * Order matters: the specific "ejb..." prefixes must be tested before the generic "ejb"
     * prefix. Plain "create"/"find" count only when home mask bit 4 or 0x10 is set. For example,
     * "findByKey" with mask 0x10 is FINDER, but with mask 2 it is COMPONENT.
     */
    private void calcEjbMethodType()
    {
        if (name != null)
        {
            // If those names are used here, it should
            // use a method as public boolean isMethodType(int methodType, String name)
            // to check those name.  If it's a method bean, it won't give us those
            // method name.
            // Mask bits 4 and 0x10 mark the home interfaces.
            if (name.startsWith("ejbCreate") ||
                ((((_classMask & HOME) > 0) || ((_classMask & 0x10) > 0))
                 && name.startsWith("create")))
            {
                _ejbMethodType = CREATE;
            }
            else if (name.startsWith("ejbFind") ||
                     ((((_classMask & HOME) > 0) || ((_classMask & 0x10) > 0))
                      && name.startsWith("find")))
            {
                _ejbMethodType = FINDER;
            }
            else if (name.startsWith("ejbHome"))
            {
                _ejbMethodType = HOME;
            }
            else if (name.startsWith("ejbSelect"))
            {
                 _ejbMethodType = SELECT;
            }
            else if (name.startsWith("ejbRemove"))
            {
                 _ejbMethodType = REMOVE;
            }
            else if (name.startsWith("ejb") ||
                     name.equals("afterBegin") ||
                     name.equals("beforeCompletion") ||
                     name.equals("afterCompletion") ||
                     name.equals("setEntityContext") || 
                     name.equals("unsetEntityContext") || 
                     name.equals("setSessionContext") || 
                     name.equals("setMessageDrivenContext"))
            {
                _ejbMethodType = OTHER;
            }
            else
            {
                _ejbMethodType = COMPONENT;
            }
        }
    }
    
    /**
     * EJB method type.
     */
    public void setEjbMethodType(int value)
    { _ejbMethodType = value; }
    
    /**
     * Whether the method should be exposed in different interface(s).
     */
    public int getExposeInterfaces()
    { return _classMask; }

    /**
     * Whether the method should be exposed in different interface(s).
     */
    public void setExposeInterfaces(int value)
    { _classMask = value; }

    /**
     * Whether the method should be exposed in different interface(s).
     */
    public int getClassMask()
    { return _classMask; }

    /**
     * Whether the method should be exposed in different interface(s).
     */
    public void setClassMask(int value)
    { _classMask = value; }
    
    /**
     * Returns whether this method matches the given method for the interface.
     */
    public boolean isEquivalentInterfaceMethod(MethodInfo mi)
    {
        return isEquivalentInterfaceMethod(this, mi);
    }
    
    /**
     * Compares only name and parameters, ignoring type and mask. A null argument throws
     * NullPointerException.
     */
    public static boolean isEquivalentInterfaceMethod(MethodInfo mi1, MethodInfo mi2)
    {
        return (ModelUtil.areEqual(mi1.name, mi2.name) &&
                EjbUtils.areEquivalentCollections(mi1.parameters, mi2.parameters));
    }
    
    /**
     * Copies this method information into the given target, or into a new
     * instance if the target is null.
     */
    public Object copyTo(Object target)
    {
        // A non-null target that is not an EjbMethodInfo throws ClassCastException.
        EjbMethodInfo copy = (target != null) ?
                             (EjbMethodInfo) target :
                             new EjbMethodInfo();
        copyToImpl(copy);
        return copy;
    }
    
    /**
     * Copies internal state to the given instance.
     */
    protected final void copyToImpl(EjbMethodInfo copy)
    {
        super.copyToImpl(copy);
        copy._ejbMethodType = _ejbMethodType;
        copy._classMask = _classMask;
    }
    
    /**
     * Returns whether the given object is equivalent to this object.
     */
    public boolean equals(Object o)
    {
        // Requires the exact same class, so a subclass instance never equals an EjbMethodInfo.
        if (o == null || o.getClass() != getClass()) {
            return false;
        }
        return equalsImpl((EjbMethodInfo)o);
    }
    
    /**
     * Returns whether the given ejb method object is equivalent to this object.
     */
    protected final boolean equalsImpl(EjbMethodInfo ejbMethodInfo)
    {
        return (super.equalsImpl(ejbMethodInfo) &&
                _ejbMethodType == ejbMethodInfo._ejbMethodType &&
                _classMask == ejbMethodInfo._classMask) ? true : false;
    }
    
    /**
     * Return interfaces in an array of strings representing with this method will show.
     */
    public String[] getInterfaces()
    {
        // The array always has length 3. toArray fills it in place and leaves nulls after the last
        // entry, so mask 8 alone gives {"Local", null, null}.
        String[] iface = new String[3];
        List listIface = new ArrayList();
        
        // Mask bits are 8 for Local, 2 for Remote and 0x20 for ServiceEndpoint, added in that
        // order.
        if ((_classMask & 8) > 0)       listIface.add("Local");
        if ((_classMask & 2) > 0)       listIface.add("Remote");
        if ((_classMask & 0x20) > 0)    listIface.add("ServiceEndpoint");
        
        iface = (String[])(listIface.toArray(iface));    
        
        return iface;
    }
    
    /**
     * Return method string.
     */
    public String toString()
    {
        String iface;
        
        // Home bits (0x10, 4) take precedence over the component bits. 0x14 matches the first
        // branch before any single-bit test. With none of these bits set, the base string has no
        // prefix.
        if (((_classMask & 0x10) > 0) && ((_classMask & HOME) > 0))
            iface = (EJBArb.getString(439) + " ");
        else if ((_classMask & 0x10) > 0)
            iface = (EJBArb.getString(440) + " ");
        else if ((_classMask & HOME) > 0)
            iface = (EJBArb.getString(441) + " ");
        else if (((_classMask & 8) > 0) &&
                 ((_classMask & 2) > 0) &&
                 ((_classMask & 0x20) > 0))
            iface = (EJBArb.getString(442) + " ");
        else if (((_classMask & 8) > 0) &&
                 ((_classMask & 2) > 0))
            iface = (EJBArb.getString(445) + " ");
        else if (((_classMask & 8) > 0) &&
                 ((_classMask & 0x20) > 0))
            iface = (EJBArb.getString(443) + " ");
        else if (((_classMask & 2) > 0) &&
                 ((_classMask & 0x20) > 0))
            iface = (EJBArb.getString(444) + " ");
        else if ((_classMask & 8) > 0)
            iface = (EJBArb.getString(448) + " ");
        else if ((_classMask & 2) > 0)
            iface = (EJBArb.getString(447) + " ");
        else if ((_classMask & 0x20) > 0)
            iface = (EJBArb.getString(446) + " ");
        else
            return super.toString();
        
        return iface + super.toString();
    }
}

package oracle.jdevimpl.webapp.faces.backingfile.introspection;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.JavaVariable;
import oracle.jdeveloper.java.JavaManager;

/**
 * Builds bean-style property descriptors from a parsed JavaClass model instead of a loaded Class,
 * so accessors are matched by method name, modifiers and qualified type names.
 */
public class DesigntimeIntrospectionUtils {
    private final static String GET_PREFIX = "get";
    private final static String SET_PREFIX = "set";
    private final static String IS_PREFIX = "is";
    /**
     * The class description of the PropertyVetoException for PropertyDescriptor checks
     */
    private static Class propertyVetoExceptionClass;

    /**
     * Iterates through the class methods and returns a list of PropertyDescriptors for the processed methods.
     * This method basically handles only the method identification not PropertyDescriptors handling.
     * @param javaClass we extract the PropertyDescriptors from
     * @param manager project this classes belong to, we need this to check for specific exceptions
     * @return set of PropertyDescriptors for the java class
     */
    public static PropertyDescriptor[] getPropertyDescriptors(JavaClass javaClass, JavaManager manager) {
        // Candidates are grouped by property name, so getFoo, setFoo, isFoo and the indexed forms
        // all land in one list for merging. The HashMap leaves the order of the returned array
        // unspecified.
        HashMap nameToPropertyDescriptoMap = new HashMap();
        PropertyDescriptor pd = null;
        Collection declaredMethods = javaClass.getMethods();
        if (!declaredMethods.isEmpty()) {
            for (Iterator iterator = declaredMethods.iterator(); iterator.hasNext(); ) {
                JavaMethod method = (JavaMethod)iterator.next();
                // only process public instance methods (1 = public, 8 = static)
                int modifiers = method.getModifiers();
                if ((modifiers & 1) == 0) {
                    continue;
                }
                if ((modifiers & 8) == 8) {
                    continue;
                }
                String name = method.getName();
                Collection parameters = method.getParameters();
                JavaType resultType = method.getReturnType();
                int parameterCount = parameters.size();
                pd = null;
                try {
                    // A null return type excludes the method entirely, even when its name and
                    // parameters would fit a setter.
                    if (resultType != null) {
                        if (parameterCount == 0) {
                            // Example: "getName" gives substring(3) "Name", which decapitalize
                            // turns into "name", while "getURL" stays "URL". The get prefix is
                            // tested before is, and "is" counts only for primitive boolean, not
                            // java.lang.Boolean.
                            if (name.startsWith(GET_PREFIX))
                                pd = new PropertyDescriptor(Introspector.decapitalize(name.substring(3)), method, null);
                            else if (resultType.getQualifiedName().equals("boolean") && name.startsWith(IS_PREFIX)) {
                                // Example: "isActive" gives "active".
                                pd = new PropertyDescriptor(Introspector.decapitalize(name.substring(2)), method, null);
                            }
                        }
                        // Here indexed get methods and simple set methods are handled
                        else if (parameterCount == 1) {
                            // An unresolved parameter type comes back null and rules out the
                            // indexed getter form.
                            JavaType firstParam = ((JavaVariable)parameters.iterator().next()).getResolvedType();
                            // A one-argument getter is indexed only when its argument is int.
                            // Other one-argument getters produce nothing.
                            if (firstParam != null && firstParam.getQualifiedName().equals("int") && name.startsWith(GET_PREFIX)) {
                                pd = new IndexedPropertyDescriptor(Introspector.decapitalize(name.substring(3)), null, null, method, null);
                            }
                            else if (resultType.getQualifiedName().equals("void") && name.startsWith(SET_PREFIX)) {
                                pd = new PropertyDescriptor(Introspector.decapitalize(name.substring(3)), null, method);
                                // The PropertyVetoException class is loaded on first need and
                                // cached in a static field for later setters.
                                Class exceptionClass = propertyVetoExceptionClass;
                                if (exceptionClass == null) {
                                    exceptionClass = loadClass("java.beans.PropertyVetoException");
                                    propertyVetoExceptionClass = exceptionClass;
                                }

                                // check if PropertyVetoException is thrown
                                if(throwsException(method, exceptionClass, manager)) {
                                    pd.setConstrained(true);
                                }
                            }
                        }
                        // Here indexed set methods are handled
                        else if (parameterCount == 2) {
                            JavaType firstParam = ((JavaVariable)parameters.iterator().next()).getResolvedType();
                            if (firstParam != null && firstParam.getQualifiedName().equals("int") && name.startsWith(SET_PREFIX)) {
                                pd = new IndexedPropertyDescriptor(Introspector.decapitalize(name.substring(3)), null, null, null, method);
                                Class exceptionClass = propertyVetoExceptionClass;
                                if (exceptionClass == null) {
                                    exceptionClass = loadClass("java.beans.PropertyVetoException");
                                    propertyVetoExceptionClass = exceptionClass;
                                }
                                // check if PropertyVetoException is thrown
                                if(throwsException(method, exceptionClass, manager)) {
                                    pd.setConstrained(true);
                                }
                            }
                        }
                    }
                }
                catch (IntrospectionException ie) {
                    // A rejected descriptor drops only this method, and scanning goes on with the
                    // next one.
                    pd = null;
                    continue;
                }
                if (pd != null) {
                    String propName = pd.getName();
                    List list = (List)nameToPropertyDescriptoMap.get(propName);

                    if (list == null) {
                        list = new ArrayList();
                        nameToPropertyDescriptoMap.put(propName, list);
                    }
                    // All candidates for a name are kept in encounter order. Which getter wins in
                    // the merge depends on this order.
                    list.add(pd);
                }
            } // end for loop
        }
        // Here - we traverse all sets of PropertyDescriptors belonging
        // to one property, find if each of them is a collection
        // if it is, we try to select the first one having both -
        // get and set methods
        return processPropertyDescriptors(nameToPropertyDescriptoMap);
    }

    /**
     * Checks whether the method declares the given exception.
     * @return true if the method declares the exception
     */
    private static boolean throwsException(JavaMethod method, Class exception, JavaManager manager) {
        // the exception's JavaClass is looked up through the JavaManager
        JavaClass exceptionJotClass = manager.getClass(exception.getName());
        // Only a declared type equal to the model of PropertyVetoException counts. No subtype
        // check is made here.
        Collection exceptions = method.getExceptions();
        if(!exceptions.isEmpty()) {
            for(Iterator iterator = exceptions.iterator(); iterator.hasNext();) {
                JavaType exceptionType = (JavaType)iterator.next();
                if(exceptionType.equals(exceptionJotClass)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Here - we traverse all sets of PropertyDescriptors belonging
     * to one property, find if each of them is a collection
     * if it is, we try to select the first one having both -
     * get and set methods.
     * @param nameToPropertyDescriptoMap stores unprocessed sets of PropertyDescriptors belonging
     * to one property
    */
    private static PropertyDescriptor[] processPropertyDescriptors(Map nameToPropertyDescriptoMap) {
        ArrayList properties = new ArrayList();
        PropertyDescriptor pd = null;
        PropertyDescriptor gpd = null, spd = null;
        IndexedPropertyDescriptor ipd = null;
        IndexedPropertyDescriptor igpd = null, ispd = null;

        // The loop update clears every accumulator after each name, so nothing from one property
        // carries into the next.
        for (Iterator it = nameToPropertyDescriptoMap.values().iterator(); it.hasNext(); gpd = null,
                spd =
                        null,
                ipd =
                        null,
                igpd =
                        null,
                ispd =
                        null) {
            List list = (List)it.next();

            // first -> traverse the list of possible accessor methods
            // to gather existing get accessors
            for (int i = 0; i < list.size(); i++) {
                pd = (PropertyDescriptor)list.get(i);
                if (pd instanceof IndexedPropertyDescriptor) {
                    ipd = (IndexedPropertyDescriptor)pd;
                    if (ipd.getIndexedReadMethod() != null) {
                        if (igpd != null) {
                            igpd = new IndexedPropertyDescriptor(igpd, ipd);
                        } else {
                            igpd = ipd;
                        }
                    }
                } else {
                    if (pd.getReadMethod() != null) {
                        if (gpd != null) {
                            // here we check if the read method
                            // from existing property descriptor
                            // has an is prefix -> if it has, it is kept,
                            // otherwise the new getter is merged in
                            JavaMethod method = gpd.getReadMethod();
                            if (!method.getName().startsWith(IS_PREFIX)) {
                                gpd = new PropertyDescriptor(gpd, pd);
                            }

                        } else {
                            gpd = pd;
                        }
                    }
                }
            }
            // second -> traverse the list of possible accessor methods
            // to gather existing setter accessors
            for (int i = 0; i < list.size(); i++) {
                pd = (PropertyDescriptor)list.get(i);
                if (pd instanceof IndexedPropertyDescriptor) {
                    ipd = (IndexedPropertyDescriptor)pd;
                    if (ipd.getIndexedWriteMethod() != null) {
                        if (igpd != null) {
                            // An indexed setter whose element type differs from the indexed
                            // getter's is dropped. With no indexed
                            // getter, every indexed setter is merged.
                            if (java.util.Objects.equals(igpd.getIndexedPropertyType(),
                                    ipd.getIndexedPropertyType())) {
                                if (ispd != null) {
                                    ispd = new IndexedPropertyDescriptor(ispd, ipd);
                                } else {
                                    ispd = ipd;
                                }
                            }
                        } else { // here if igpd is null

                            if (ispd != null) {
                                ispd = new IndexedPropertyDescriptor(ispd, ipd);
                            } else {
                                ispd = ipd;
                            }
                        }
                    }
                } else {
                    if (pd.getWriteMethod() != null) {
                        if (gpd != null) {
                            // A plain setter whose type differs from the chosen getter's type is
                            // dropped. With no getter, every setter is merged.
                            if (java.util.Objects.equals(gpd.getPropertyType(), pd.getPropertyType())) {
                                if (spd != null) {
                                    spd = new PropertyDescriptor(spd, pd);
                                } else {
                                    spd = pd;
                                }
                            }
                        } else {
                            if (spd != null) {
                                spd = new PropertyDescriptor(spd, pd);
                            } else {
                                spd = pd;
                            }
                        }
                    }
                }
            }
            // pd still holds the last list entry from the loops. Clearing it means a name whose
            // candidates were all rejected adds nothing.
            pd = null;
            ipd = null;
            // if we have existing indexed property descriptors
            // for property
            if (igpd != null && ispd != null) {
                // A plain getter joins the indexed getter only if it returns an array or the
                // element type itself. Example: Item[] getItems() with Item getItems(int).
                if (gpd != null && (gpd.getPropertyType().isArray() ||
                                     gpd.getPropertyType().equals(igpd.getIndexedPropertyType())))
                    igpd = new IndexedPropertyDescriptor(gpd, igpd);
                if (spd != null && (spd.getPropertyType().isArray() ||
                                     spd.getPropertyType().equals(ispd.getIndexedPropertyType())))
                    ispd = new IndexedPropertyDescriptor(spd, ispd);
                pd = new IndexedPropertyDescriptor(igpd, ispd);
            }
            // next possible case is when we have
            // simple get and set accessors for property
            else if (gpd != null && spd != null)
                pd = new PropertyDescriptor(gpd, spd);
            else if (ispd != null) {
                // With only an indexed setter, the plain accessors are folded in without any type
                // check.
                if (spd != null) {
                    ispd = new IndexedPropertyDescriptor(spd, ispd);
                }
                if (gpd != null) {
                    ispd = new IndexedPropertyDescriptor(gpd, ispd);
                }
                pd = ispd;
            }
            else if (igpd != null) {
                if (gpd != null)
                    igpd = new IndexedPropertyDescriptor(gpd, igpd);
                if (spd != null)
                    igpd = new IndexedPropertyDescriptor(spd, igpd);
                pd = igpd;
            }
            else if (spd != null)
                pd = spd;
            else if (gpd != null)
                pd = gpd;

            // an indexed descriptor lacking an indexed accessor but having
            // both plain accessors is turned into a plain PropertyDescriptor
            if (pd instanceof IndexedPropertyDescriptor) {
                ipd = (IndexedPropertyDescriptor)pd;
                if((ipd.getIndexedReadMethod() == null || ipd.getIndexedWriteMethod() == null) &&
                         (ipd.getReadMethod() != null && ipd.getWriteMethod() != null))
                    pd = new PropertyDescriptor(ipd);
            }
            // pd is null only when no accessor survived for this name.
            if (pd != null)
                properties.add(pd);
        }
        return (PropertyDescriptor[])properties.toArray(
            new PropertyDescriptor[properties.size()]);
    }

    /**
     * Package-private, so only classes in this package can subclass or create it. Every member is
     * static.
     */
    DesigntimeIntrospectionUtils() {
    }

    /**
     * A missing class becomes an Error instead of a checked exception, so callers need no throws
     * clause.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException classnotfoundex) {
            throw new NoClassDefFoundError(classnotfoundex.getMessage());
        }
    }

}

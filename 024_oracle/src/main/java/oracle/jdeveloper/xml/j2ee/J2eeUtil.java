package oracle.jdeveloper.xml.j2ee;

import java.lang.reflect.Method;
import java.util.Iterator;

import oracle.ide.util.ModelUtil;
import oracle.javatools.xml.bind.ElementList;
import oracle.jdevimpl.deploy.res.J2eeArb;

/**
   Utility methods for the J2EE deployment descriptor model.
*/
public class J2eeUtil
{
    /**
       Validates an environment entry value.
       @param type the fully qualified Java type
       <code>oracle.jdeveloper.xml.j2ee.EnvEntry.TYPE_XYZ</code>.
       @param value the value; if <code>null</code>, this method returns
       <code>null</code>
       @return <code>null</code>, if <code>value</code> is <code>null</code>;
       if the <code>value</code> is of the type specified by
       <code>type</code>, <code>null</code>; otherwise, a
       localizable error message
    */
    public static String validateEnvEntry(String type, String value)
    {
        // The null-value test comes first, so a null value passes for every type, even a null
        // type. A null type is reported only when there is a value to check.
        if (value == null)
            return null;
        else if (type == null)
            return J2eeArb.getString(J2eeArb.ENV_ENTRY_NULL_TYPE_ERROR);

        // Any string passes for Boolean, for example "yes" or "", because no parsing is done.
        if ("java.lang.Boolean".equals(type))
        {
            return null;
        }
        else if ("java.lang.Byte".equals(type))
        {
            try
            {
                // Byte.valueOf accepts base-10 text only, with no surrounding whitespace. "127"
                // passes, while "128", " 5" and "abc" all throw. Every failure gets the same
                // message with the range -128 to 127, even when the text is not a number at all.
                Byte.valueOf(value);

                return null;
            }
            catch (NumberFormatException e)
            {
                return J2eeArb.format(J2eeArb.BYTE_RANGE_ERROR,
                                      Byte.toString(Byte.MIN_VALUE),
                                      Byte.toString(Byte.MAX_VALUE));
            }
        }
        else if ("java.lang.Character".equals(type))
        {
            // Only the length is checked. "" and any single char pass, while "ab" is rejected.
            // length() counts UTF-16 units, so a character written as a surrogate pair counts as 2
            // and is rejected.
            return value.length() > 1 ?
                J2eeArb.format(J2eeArb.CHARACTER_CONVERSION_ERROR, value) :
                null;
        }
        else if ("java.lang.String".equals(type))
        {
            // A String value is never rejected.
            return null;
        }
        else if ("java.lang.Short".equals(type))
        {
            try
            {
                // Same rules as Byte, for the range -32768 to 32767. "32768" fails.
                Short.valueOf(value);

                return null;
            }
            catch (NumberFormatException e)
            {
                return J2eeArb.format(J2eeArb.SHORT_RANGE_ERROR,
                                      Short.toString(Short.MIN_VALUE),
                                      Short.toString(Short.MAX_VALUE));
            }
        }
        else if ("java.lang.Integer".equals(type))
        {
            try
            {
                // Same rules, for the int range. "2147483648" fails.
                Integer.valueOf(value);

                return null;
            }
            catch (NumberFormatException e)
            {
                return J2eeArb.format(J2eeArb.INTEGER_RANGE_ERROR,
                                      Integer.toString(Integer.MIN_VALUE),
                                      Integer.toString(Integer.MAX_VALUE));
            }
        }
        else if ("java.lang.Long".equals(type))
        {
            try
            {
                // Same rules, for the long range. A trailing "L" is not accepted, so "10L" fails.
                Long.valueOf(value);

                return null;
            }
            catch (NumberFormatException e)
            {
                return J2eeArb.format(J2eeArb.LONG_RANGE_ERROR,
                                      Long.toString(Long.MIN_VALUE),
                                      Long.toString(Long.MAX_VALUE));
            }
        }
        else if ("java.lang.Float".equals(type))
        {
            try
            {
                // Float.valueOf is looser than the integer parsers. It trims surrounding
                // whitespace and accepts "NaN", "Infinity", an "f" or "d" suffix and hexadecimal
                // forms. A value beyond the float range, such as "1e50", becomes Infinity instead
                // of throwing, so it passes.
                Float.valueOf(value);

                return null;
            }
            catch (NumberFormatException e)
            {
                return J2eeArb.format(J2eeArb.FLOAT_RANGE_ERROR,
                                      Float.toString(Float.MIN_VALUE),
                                      Float.toString(Float.MAX_VALUE));
            }
        }
        else if ("java.lang.Double".equals(type))
        {
            try
            {
                // Same parsing rules as Float. "1e400" becomes Infinity and passes.
                Double.valueOf(value);

                return null;
            }
            catch (NumberFormatException e)
            {
                return J2eeArb.format(J2eeArb.DOUBLE_RANGE_ERROR,
                                      Double.toString(Double.MIN_VALUE),
                                      Double.toString(Double.MAX_VALUE));
            }
        }
        else
        {
            // Any other type is rejected, including a simple name such as "Boolean" or a primitive
            // such as "int". The comparisons above are exact and case-sensitive.
            return J2eeArb.getString(J2eeArb.ENV_ENTRY_TYPE_NOT_RECOGNIZED_ERROR);
        }
    }

    /**
       Creates a new environment entry for a group of references.
       For example:
       <pre>
           EnvEntry entry =
           	   J2eeUtil.createEnvEntry(groupus.getEjbJar().createEjbJarGroup(),
                                       "ejb/somename",
                                       EnvEntry.TYPE_BOOLEAN,
                                       "true");
       </pre>
       @param group the reference group
       @param envEntryName the name of the environment entry
       @param envEntryType the fully qualified Java type
       <code>oracle.jdeveloper.xml.j2ee.EnvEntry.TYPE_XYZ</code>
       @param envEntryValue the value of the environment entry
       @return the new environment entry
    */
    public static EnvEntry createEnvEntry(JndiEnvironmentRefsGroup group,
                                          String envEntryName,
                                          String envEntryType,
                                          String envEntryValue)
    {
        // The entry is created through the group and initialized. This method does not look for an
        // existing entry of the same name and does not add anything to a list; addEnvEntry does
        // find-or-add.
        return initEnvEntry(group.createEnvEntry(), envEntryName,
                            envEntryType, envEntryValue);
    }

    /**
       Returns an environment entry, given its name.
       @param group the reference group
       @param envEntryName the name of the environment entry
       @return the environment entry having the specified name, or
       <code>null</code> if it is not found
       @see #findEnvEntry(ElementList, String)
    */
    public static EnvEntry findEnvEntry(JndiEnvironmentRefsGroup group,
                                        String envEntryName)
    {
        return findEnvEntry(group.getEnvEntries(), envEntryName);
    }

    /**
       Adds an environment entry to a group of references.
       If an environment entry with the specified name has already
       been added, its type and value are changed,
       @param group the reference group
       @param envEntryName the name of the environment entry
       @param envEntryType the fully qualified Java type
       <code>oracle.jdeveloper.xml.j2ee.EnvEntry.TYPE_XYZ</code>
       @param envEntryValue the value of the environment entry
       @return the environment entry
    */
    public static EnvEntry addEnvEntry(JndiEnvironmentRefsGroup group,
                                       String envEntryName,
                                       String envEntryType,
                                       String envEntryValue)
    {
        return addEnvEntry(group.getEnvEntries(),
                           envEntryName, envEntryType, envEntryValue);
    }

    /**
       Creates a new EJB reference for a group of references.
       For example:
       <pre>
           EjbRef ref =
           	   J2eeUtil.createEjbRef(groupus.getEjbJar().createEjbJarGroup(),
                                     "ejb/somename",
                                     EjbRef.TYPE_SESSION,
                                     "SomeHomeInterface",
                                     "SomeRemoteInterface",
                                     null);
       </pre>
       @param group the reference group
       @param ejbRefName the name of the reference
       @param ejbRefType the EJB type
       @param home the home fully qualified interface name
       @param remote the remote fully qualified interface name
       @param ejbLink the name of the referenced EJB
       @return the new EJB reference
    */
    public static EjbRef createEjbRef(JndiEnvironmentRefsGroup group,
                                      String ejbRefName,
                                      String ejbRefType,
                                      String home,
                                      String remote,
                                      String ejbLink)
    {
        return initEjbRef(group.createEjbRef(), ejbRefName, ejbRefType,
                          home, remote, ejbLink);
    }

    /**
       Returns an EJB reference, given its name.
       @param group the reference group
       @param ejbRefName the name of the reference
       @return the EJB reference having the specified name, or
       <code>null</code> if it is not found
       @see #findEjbRef(ElementList, String)
    */
    public static EjbRef findEjbRef(JndiEnvironmentRefsGroup group,
                                    String ejbRefName)
    {
        return findEjbRef(group.getEjbRefs(), ejbRefName);
    }

    /**
       Adds an EJB reference to a group of references.
       If an EJB reference with the specified name has already
       been added, its type, home interface, remote interface and EJB
       link are changed.
       @param group the reference group
       @param ejbRefName the name of the reference
       @param ejbRefType the EJB type
       @param home the home fully qualified interface name
       @param remote the remote fully qualified interface name
       @param ejbLink the name of the referenced EJB
       @return the EJB reference
       @exception IllegalArgumentException if <code>ejbRefName</code> is
       <code>null</code>
    */
    public static EjbRef addEjbRef(JndiEnvironmentRefsGroup group,
                                   String ejbRefName,
                                   String ejbRefType,
                                   String home,
                                   String remote,
                                   String ejbLink)
    {
        // Matches by reference name rather than by link. A null ejbRefName throws
        // IllegalArgumentException.
        return addEjbRef(group.getEjbRefs(), ejbRefName, ejbRefType,
                         home, remote, ejbLink);
    }

    /**
       Creates a new local EJB reference for a group of references.
       For example:
       <pre>
           EjbLocalRef localRef =
           	   J2eeUtil.createEjbLocalRef(groupus.getEjbJar().createEjbJarGroup(),
                                           "ejb/somename",
                                           EjbRef.TYPE_SESSION,
                                           "SomeHomeInterface",
                                           "SomeRemoteInterface",
                                           null);
       </pre>
       @param group the reference group
       @param ejbRefName the name of the reference
       @param ejbRefType the EJB type
       @param localHome the home fully qualified interface name
       @param local the local fully qualified interface name
       @param ejbLink the name of the referenced EJB
       @return the new local EJB reference
    */
    public static EjbLocalRef createEjbLocalRef(JndiEnvironmentRefsGroup group,
                                                String ejbRefName,
                                                String ejbRefType,
                                                String localHome,
                                                String local,
                                                String ejbLink)
    {
        return initEjbLocalRef(group.createEjbLocalRef(), ejbRefName,
                               ejbRefType, localHome, local, ejbLink);
    }

    /**
       Returns an EJB reference, given its name.
       @param group the reference group
       @param ejbRefName the name of the reference
       @return the EJB reference having the specified name, or
       <code>null</code> if it is not found
       @see #findEjbLocalRef(ElementList, String)
    */
    public static EjbLocalRef findEjbLocalRef(JndiEnvironmentRefsGroup group,
                                              String ejbRefName)
    {
        return findEjbLocalRef(group.getEjbLocalRefs(), ejbRefName);
    }

    /**
       Adds an EJB reference to a group of references.
       If an EJB reference with the specified name has already
       been added, its type, local home interface, local interface and EJB
       link are changed.
       @param group the reference group
       @param ejbRefName the name of the reference
       @param ejbRefType the EJB type
       @param localHome the home fully qualified interface name
       @param local the local fully qualified interface name
       @param ejbLink the name of the referenced EJB
       @return the EJB reference
       @exception IllegalArgumentException if <code>ejbRefName</code> is
       <code>null</code>
    */
    public static EjbLocalRef addEjbLocalRef(JndiEnvironmentRefsGroup group,
                                             String ejbRefName,
                                             String ejbRefType,
                                             String localHome,
                                             String local,
                                             String ejbLink)
    {
        // Matches by reference name rather than by link. A null ejbRefName throws
        // IllegalArgumentException.
        return addEjbLocalRef(group.getEjbLocalRefs(),
                              ejbRefName, ejbRefType,
                              localHome, local, ejbLink);
    }

    /**
       Creates a new resource reference for a group of references.
       For example:
       <pre>
           ResourceRef resourceRef =
           	   J2eeUtil.createResourceRef(groupus.getEjbJar().createEjbJarGroup(),
                                           "ejb/somename",
                                           "java.security.Principal",
                                           ResourceRef.RES_AUTH_CONTAINER);
       </pre>
       @param group the reference group
       @param resRefName the name of the managed resource factory
       @param resType the fully qualified Java resource type
       @param resAuth the authentication type
       @return the new resource reference
    */
    public static ResourceRef createResourceRef(JndiEnvironmentRefsGroup group,
                                                String resRefName,
                                                String resType,
                                                String resAuth)
    {
        return initResourceRef(group.createResourceRef(), resRefName,
                               resType, resAuth);
    }

    /**
       Returns a resource reference, given its name.
       @param group the reference group
       @param resRefName the name of the managed resource factory
       @return the resource reference having the specified name, or
       <code>null</code> if it is not found
       @see #findResourceRef(ElementList, String)
    */
    public static ResourceRef findResourceRef(JndiEnvironmentRefsGroup group,
                                              String resRefName)
    {
        return findResourceRef(group.getResourceRefs(), resRefName);
    }

    /**
       Adds a resource reference to a group of references.
       If an resource reference with the specified name has already been added,
       its type and authentication type are changed.
       @param group the reference group
       @param resRefName the name of the reference
       @param resType the fully qualified Java resource type
       @param resAuth the authentication type
       @return the resourcereference
    */
    public static ResourceRef addResourceRef(JndiEnvironmentRefsGroup group,
                                             String resRefName,
                                             String resType,
                                             String resAuth)
    {
        return addResourceRef(group.getResourceRefs(),
                              resRefName, resType, resAuth);
    }

    /**
       Creates a new resource environment reference for a group of
       references.
       For example:
       <pre>
           ResourceEnvRef resourceEnvRef =
               J2eeUtil.createResourceEnvRef(groupus.getEjbJar().createEjbJarGroup(),
                                           "ejb/somename",
                                           "java.security.Principal");
       </pre>
       @param group the reference group
       @param resourceEnvRefName the name of the resource environment reference
       @param resourceEnvRefType the fully qualified Java resource type
       @return the new resource environment reference
    */
    public static ResourceEnvRef
        createResourceEnvRef(JndiEnvironmentRefsGroup group,
                             String resourceEnvRefName,
                             String resourceEnvRefType)
    {
        return initResourceEnvRef(group.createResourceEnvRef(),
                                  resourceEnvRefName, resourceEnvRefType);
    }

    /**
       Returns a resource environment reference, given its name.
       @param group the reference group
       @param resourceEnvRefName the name of the environment reference
       @return the resource environment reference having the specified name, or
       <code>null</code> if it is not found
       @see #findResourceEnvRef(ElementList, String)
    */
    public static ResourceEnvRef
        findResourceEnvRef(JndiEnvironmentRefsGroup group,
                           String resourceEnvRefName)
    {
        return findResourceEnvRef(group.getResourceEnvRefs(), resourceEnvRefName);
    }

    /**
       Adds a resource environment reference to a group of references.
       If an resource environment reference with the specified name has already
       been added, its type is changed.
       @param group the reference group
       @param resourceEnvRefName the name of the reference
       @param resourceEnvRefType the fully qualified Java resource type
       @return the resource environment reference
    */
    public static ResourceEnvRef
        addResourceEnvRef(JndiEnvironmentRefsGroup group,
                          String resourceEnvRefName,
                          String resourceEnvRefType)
    {
        return addResourceEnvRef(group.getResourceEnvRefs(),
                                 resourceEnvRefName, resourceEnvRefType);
    }

    /**
       Creates a new message destination reference for a group of
       references.
       @param group the reference group
       @param messageDestinationRefName the name of the message destination
       reference used in the component source code
       @return the new message destination reference
    */
    public static MessageDestinationRef
        createMessageDestinationRef(JndiEnvironmentRefsGroup group,
                                    String messageDestinationRefName)
    {
        return initMessageDestinationRef(group.createMessageDestinationRef(),
                                         messageDestinationRefName);
    }

    /**
       Returns a message destination reference, given its name.
       @param group the reference group
       @param messageDestinationRefName the name of the reference
       @return the message destination reference having the specified name, or
       <code>null</code> if it is not found
       @see #findMessageDestinationRef(ElementList, String)
    */
    public static MessageDestinationRef
        findMessageDestinationRef(JndiEnvironmentRefsGroup group,
                                  String messageDestinationRefName)
    {
        return findMessageDestinationRef(group.getMessageDestinationRefs(),
                                         messageDestinationRefName);
    }

    /**
       Adds a message destination reference to a group of references.
       If an message destination reference with the specified name
       has already been added, it is returned unchanged.
       @param group the reference group
       @param messageDestinationRefName the name of the message destination
       reference used in the component source code
       @return the message destination reference
    */
    public static MessageDestinationRef
        addMessageDestinationRef(JndiEnvironmentRefsGroup group,
                                 String messageDestinationRefName)
    {
        return addMessageDestinationRef(group.getMessageDestinationRefs(),
                                        messageDestinationRefName);
    }

    /**
       Initializes an environment entry.
       @param envEntry the env entry
       @param envEntryName the name of the environment entry
       @param envEntryType the fully qualified Java type
       <code>oracle.jdeveloper.xml.j2ee.EnvEntry.TYPE_XYZ</code>
       @param envEntryValue the value of the environment entry
       @return the initialized environment entry
    */
    public static EnvEntry initEnvEntry(EnvEntry envEntry, String envEntryName,
                                        String envEntryType,
                                        String envEntryValue)
    {
        envEntry.setEnvEntryName(envEntryName);
        envEntry.setEnvEntryType(envEntryType);
        envEntry.setEnvEntryValue(envEntryValue);

        return envEntry;
    }

    /**
       Finds an environment entry, given its name.
       @param envEntries the list of environment entries
       @param envEntryName the name of the environment entry
       @return the environment entry having the specified name,
       or <code>null</code> if it cannot be found
    */
    public static EnvEntry findEnvEntry(ElementList envEntries,
                                        String envEntryName)
    {
        for (Iterator iter = envEntries.iterator(); iter.hasNext(); )
        {
            EnvEntry envEntry = (EnvEntry)iter.next();

            // The first entry with an equal name in list order is returned, and later duplicates
            // are never reached. An empty list gives null.
            if (ModelUtil.areEqual(envEntryName, envEntry.getEnvEntryName()))
                return envEntry;
        }

        return null;
    }

    /**
       Adds an environment entry to a group of references.
       If an environment entry with the specified name has already been added,
       its type and value are set.
       @param envEntries the list of environment entries
       @param envEntryName the name of the environment entry
       @param envEntryType the fully qualified Java type
       <code>oracle.jdeveloper.xml.j2ee.EnvEntry.TYPE_XYZ</code>
       @param envEntryValue the value of the environment entry
       @return the environment entry
    */
    public static EnvEntry addEnvEntry(ElementList envEntries,
                                       String envEntryName,
                                       String envEntryType,
                                       String envEntryValue)
    {
        // The name is the key. A matching entry keeps its name and has only its type and value
        // replaced; otherwise a new entry is appended.
        EnvEntry result = findEnvEntry(envEntries, envEntryName);

        if (result == null)
        {
            // The element is made by the list and fully initialized before it is appended.
            result = initEnvEntry((EnvEntry)envEntries.createElement(),
                                  envEntryName, envEntryType, envEntryValue);

            envEntries.add(result);
        }
        else
        {
            // Both setters run on a match, including when the new type or value is null.
            result.setEnvEntryType(envEntryType);
            result.setEnvEntryValue(envEntryValue);
        }

        return result;
    }

    /**
       Finds an EJB reference, given its EJB link.
       @param baseEjbRefs a list of <code>BaseEjbRef</code> instances
       @param ejbLink the EJB link
       @return the first EJB reference whose EJB link is <code>ejbLink</code>,
       or <code>null</code> if no such EJB reference exists
       @see #findByEjbRefName(ElementList, String)
       @exception IllegalArgumentException if <code>ejbLink</code> is
       <code>null</code>
    */
    public static BaseEjbRef findByEjbLink(ElementList baseEjbRefs,
                                           String ejbLink)
    {
        // Checked before the list is read. findEjbRefByLink, findEjbLocalRefByLink and the ByLink
        // add methods therefore throw for a null link and leave the list unchanged.
        if (ejbLink == null)
            throw new IllegalArgumentException();

        for (Iterator iter = baseEjbRefs.iterator(); iter.hasNext(); )
        {
            // Every element must be a BaseEjbRef. Both remote and local reference lists go through
            // this method, and callers cast the result to the concrete type.
            BaseEjbRef result = (BaseEjbRef)iter.next();

            if (ModelUtil.areEqual(ejbLink, result.getEjbLink()))
                return result;
        }

        return null;
    }

    /**
       Finds an EJB reference, given its name.
       @param baseEjbRefs a list of <code>BaseEjbRef</code> instances
       @param ejbName the EJB reference name
       @return the first EJB reference whose name is <code>ejbName</code>,
       or <code>null</code> if no such EJB reference exists
       @see #findByEjbLink(ElementList, String)
       @exception IllegalArgumentException if <code>ejbName</code> is
       <code>null</code>
    */
    public static BaseEjbRef findByEjbRefName(ElementList baseEjbRefs,
                                              String ejbName)
    {
        // Checked before the list is read. addEjbRef and addEjbLocalRef with a null name therefore
        // throw and add nothing.
        if (ejbName == null)
            throw new IllegalArgumentException();

        for (Iterator iter = baseEjbRefs.iterator(); iter.hasNext(); )
        {
            BaseEjbRef result = (BaseEjbRef)iter.next();

            // The first reference with an equal name wins; an empty list gives null.
            if (ModelUtil.areEqual(ejbName, result.getEjbRefName()))
                return result;
        }

        return null;
    }

    /**
       Initializes an EJB reference.
       @param ejbRef the EJB reference
       @param ejbRefName the name of the reference
       @param ejbRefType the EJB type
       @param home the home fully qualified interface name
       @param remote the remote fully qualified interface name
       @param ejbLink the name of the referenced EJB
       @return the initialized EJB reference
    */
    public static EjbRef initEjbRef(EjbRef ejbRef, String ejbRefName,
                                    String ejbRefType, String home,
                                    String remote, String ejbLink)
    {
        ejbRef.setEjbRefName(ejbRefName);
        // The private overload sets every field except the name. The update path in addEjbRefImpl
        // calls it directly, so an existing reference keeps its name.
        initEjbRef(ejbRef, ejbRefType, home, remote, ejbLink);

        return ejbRef;
    }

    /**
     * Sets type, home, remote and link, and never touches the name.
     */
    private static void initEjbRef(EjbRef ejbRef, String ejbRefType,
                                   String home, String remote, String ejbLink)
    {
        ejbRef.setEjbRefType(ejbRefType);
        ejbRef.setHome(home);
        ejbRef.setRemote(remote);
        ejbRef.setEjbLink(ejbLink);
    }

    /**
       Finds an EJB reference, given its name.
       @param ejbRefs the list of EJB references
       @param ejbRefName the name of the reference
       @return the EJB reference having the specified name, or
       <code>null</code> if it is not found
    */
    public static EjbRef findEjbRef(ElementList ejbRefs, String ejbRefName)
    {
        // The cast assumes the list holds EjbRef elements. A matched element of another BaseEjbRef
        // kind throws ClassCastException.
        return (EjbRef)findByEjbRefName(ejbRefs, ejbRefName);
    }

    /**
       Finds an EJB reference, given the name of the referenced EJB.
       @param ejbRefs the list of EJB references
       @param ejbLink the name of the referenced EJB
       @return an EJB reference linking to the specified EJB, or
       <code>null</code> if it is not found
       @exception IllegalArgumentException if <code>ejbLink</code> is
       <code>null</code>
    */
    public static EjbRef findEjbRefByLink(ElementList ejbRefs, String ejbLink)
    {
        return (EjbRef)findByEjbLink(ejbRefs, ejbLink);
    }

    /**
       Adds an EJB reference to a group of references.
       If an EJB reference with the specified name has already
       been added, its type, home interface, remote interface and EJB
       link are changed.
       @param ejbRefs the list of EJB references
       @param ejbRefName the name of the reference
       @param ejbRefType the EJB type
       @param home the home fully qualified interface name
       @param remote the remote fully qualified interface name
       @param ejbLink the name of the referenced EJB
       @return the EJB reference
       @exception IllegalArgumentException if <code>ejbRefName</code> is
       <code>null</code>
    */
    public static EjbRef addEjbRef(ElementList ejbRefs, String ejbRefName,
                                   String ejbRefType, String home,
                                   String remote, String ejbLink)
    {
        return addEjbRefImpl(ejbRefs, ejbRefName, ejbRefType,
                             home, remote, ejbLink, false);
    }

    /**
       Adds an EJB reference to a group of references.
       If an EJB reference to the specified EJB has already been added,
       its type, home interface, remote interface and EJB link are changed.
       @param ejbRefs the list of EJB references
       @param ejbRefName the name of the reference
       @param ejbRefType the EJB type
       @param home the home fully qualified interface name
       @param remote the remote fully qualified interface name
       @param ejbLink the name of the referenced EJB
       @return the EJB reference
       @exception IllegalArgumentException if <code>ejbLink</code> is
       <code>null</code>
    */
    public static EjbRef addEjbRefByLink(ElementList ejbRefs, String ejbRefName,
                                         String ejbRefType, String home,
                                         String remote, String ejbLink)
    {
        return addEjbRefImpl(ejbRefs, ejbRefName, ejbRefType,
                             home, remote, ejbLink, true);
    }

    private static EjbRef addEjbRefImpl(ElementList ejbRefs,
                                        String ejbRefName, String ejbRefType,
                                        String home, String remote,
                                        String ejbLink, boolean byLink)
    {
        // byLink picks the lookup key. When true, the reference is found by ejbLink and a null
        // link throws IllegalArgumentException. When false, it is found by ejbRefName and a null
        // name throws. Either exception comes before the list is changed.
        EjbRef ejbRef = byLink ?
            findEjbRefByLink(ejbRefs, ejbLink) :
            findEjbRef(ejbRefs, ejbRefName);

        if (ejbRef == null)
        {
            ejbRef = initEjbRef((EjbRef)ejbRefs.createElement(), ejbRefName,
                                ejbRefType, home, remote, ejbLink);

            ejbRefs.add(ejbRef);
        }
        else
        {
            // A matched reference keeps its existing name. When it was matched by link, the
            // ejbRefName argument is ignored. When it was matched by name, the link is overwritten
            // with ejbLink. Example: a list holding "ejb/A" linked to "X", called by link with
            // name "ejb/B" and link "X", still holds a single reference named "ejb/A".
            initEjbRef(ejbRef, ejbRefType, home, remote, ejbLink);
        }

        return ejbRef;
    }

    /**
       Copies the values of all attributes and elements of an
       <code>ejb-ref</code> element to another.
       @param source the source (i.e., a read-only ejb-ref)
       @param copy the target (i.e., a writable ejb-ref)
       @return the modified <code>copy</code> parameter
    */
    public static EjbRef copyTo(EjbRef source, EjbRef copy)
    {
        // The cast selects copyTo(Describable13, Describable13). Without it, the call would
        // resolve to this same copyTo(EjbRef, EjbRef) and recurse until the stack overflows.
        // Descriptions are copied before the ejb-ref fields.
        copyTo((Describable13)source, (Describable13)copy);

        copy.setEjbRefName(source.getEjbRefName());
        copy.setEjbRefType(source.getEjbRefType());
        copy.setEjbLink(source.getEjbLink());
        copy.setHome(source.getHome());
        copy.setRemote(source.getRemote());

        return copy;
    }

    /**
       Initializes an EJB local reference.
       @param ejbLocalRef the EJB local reference
       @param ejbRefName the name of the reference
       @param ejbRefType the EJB type
       @param localHome the home fully qualified interface name
       @param local the local fully qualified interface name
       @param ejbLink the name of the referenced EJB
       @return the initialized EJB local reference
    */
    public static EjbLocalRef initEjbLocalRef(EjbLocalRef ejbLocalRef,
                                              String ejbRefName,
                                              String ejbRefType,
                                              String localHome,
                                              String local,
                                              String ejbLink)
    {
        ejbLocalRef.setEjbRefName(ejbRefName);
        // The private overload sets every field except the name. The update path in
        // addEjbLocalRefImpl relies on this to keep an existing name.
        initEjbLocalRef(ejbLocalRef, ejbRefType, localHome, local, ejbLink);

        return ejbLocalRef;
    }

    /**
     * Sets type, local home, local and link, and never touches the name.
     */
    private static void initEjbLocalRef(EjbLocalRef ejbLocalRef,
                                        String ejbRefType, String localHome,
                                        String local, String ejbLink)
    {
        ejbLocalRef.setEjbRefType(ejbRefType);
        ejbLocalRef.setLocalHome(localHome);
        ejbLocalRef.setLocal(local);
        ejbLocalRef.setEjbLink(ejbLink);
    }

    /**
       Finds an EJB local reference, given its name.
       @param ejbLocalRefs the list of EJB local references
       @param ejbRefName the name of the reference
       @return the EJB local reference having the specified name, or
       <code>null</code> if it is not found
    */
    public static EjbLocalRef findEjbLocalRef(ElementList ejbLocalRefs,
                                              String ejbRefName)
    {
        // The cast assumes the list holds EjbLocalRef elements. A matched element of another kind
        // throws ClassCastException.
        return (EjbLocalRef)findByEjbRefName(ejbLocalRefs, ejbRefName);
    }

    /**
       Finds an EJB local reference, given the name of the referenced EJB.
       @param ejbLocalRefs the list of EJB local references
       @param ejbLink the name of the referenced EJB
       @return an EJB local reference linking to the specified EJB, or
       <code>null</code> if it is not found
       @exception IllegalArgumentException if <code>ejbLink</code> is
       <code>null</code>
    */
    public static EjbLocalRef findEjbLocalRefByLink(ElementList ejbLocalRefs,
                                                    String ejbLink)
    {
        return (EjbLocalRef)findByEjbLink(ejbLocalRefs, ejbLink);
    }

    /**
       Adds an EJB local reference to a group of references.
       If an EJB local reference with the specified name has already
       been added, its type, local home interface, local interface and EJB
       link are changed.
       @param ejbLocalRefs the list of EJB local references
       @param ejbRefName the name of the reference
       @param ejbRefType the EJB type
       @param localHome the home fully qualified interface name
       @param local the local fully qualified interface name
       @param ejbLink the name of the referenced EJB
       @return the EJB local reference
       @exception IllegalArgumentException if <code>ejbRefName</code> is
       <code>null</code>
    */
    public static EjbLocalRef addEjbLocalRef(ElementList ejbLocalRefs,
                                             String ejbRefName,
                                             String ejbRefType,
                                             String localHome,
                                             String local,
                                             String ejbLink)
    {
        return addEjbLocalRefImpl(ejbLocalRefs, ejbRefName, ejbRefType,
                                  localHome, local, ejbLink, false);
    }

    /**
       Adds an EJB local reference to a group of references.
       If an EJB local reference to the specified EJB has already been added,
       its type, local home interface, local interface and EJB link are
       changed.
       @param ejbLocalRefs the list of EJB local references
       @param ejbRefName the name of the reference
       @param ejbRefType the EJB type
       @param localHome the home fully qualified interface name
       @param local the local fully qualified interface name
       @param ejbLink the name of the referenced EJB
       @return the EJB local reference
       @exception IllegalArgumentException if <code>ejbLink</code> is
       <code>null</code>
    */
    public static EjbLocalRef addEjbLocalRefByLink(ElementList ejbLocalRefs,
                                                   String ejbRefName,
                                                   String ejbRefType,
                                                   String localHome,
                                                   String local,
                                                   String ejbLink)
    {
        return addEjbLocalRefImpl(ejbLocalRefs, ejbRefName, ejbRefType,
                                  localHome, local, ejbLink, true);
    }

    private static EjbLocalRef addEjbLocalRefImpl(ElementList ejbLocalRefs,
                                                  String ejbRefName,
                                                  String ejbRefType,
                                                  String localHome,
                                                  String local,
                                                  String ejbLink,
                                                  boolean byLink)
    {
        // byLink picks the lookup key: ejbLink when true, ejbRefName when false. A null key throws
        // IllegalArgumentException before the list is touched.
        EjbLocalRef result = byLink ?
            findEjbLocalRefByLink(ejbLocalRefs, ejbLink) :
            findEjbLocalRef(ejbLocalRefs, ejbRefName);

        if (result == null)
        {
            result =
                initEjbLocalRef((EjbLocalRef)ejbLocalRefs.createElement(),
                                ejbRefName, ejbRefType, localHome, local, ejbLink);

            ejbLocalRefs.add(result);
        }
        else
        {
            // Same rule as addEjbRefImpl: the existing name is kept. When the match was by link,
            // ejbRefName is ignored; when the match was by name, the link is replaced.
            initEjbLocalRef(result, ejbRefType, localHome, local, ejbLink);
        }

        return result;
    }

    /**
       Copies the values of all attributes and elements of an
       <code>ejb-local-ref</code> element to another.
       @param source the source (i.e., a read-only ejb-local-ref)
       @param copy the target (i.e., a writable ejb-local-ref)
       @return the modified <code>copy</code> parameter
    */
    public static EjbLocalRef copyTo(EjbLocalRef source, EjbLocalRef copy)
    {
        // The cast selects the Describable13 overload. Without it, this call would resolve to
        // copyTo(EjbLocalRef, EjbLocalRef) itself and never return.
        copyTo((Describable13)source, (Describable13)copy);

        copy.setEjbRefName(source.getEjbRefName());
        copy.setEjbRefType(source.getEjbRefType());
        copy.setEjbLink(source.getEjbLink());
        copy.setLocalHome(source.getLocalHome());
        copy.setLocal(source.getLocal());

        return copy;
    }

    /**
       Initializes a resource reference.
       @param resourceRef the resource reference
       @param resRefName the name of the managed resource factory
       @param resType the fully qualified Java resource type
       @param resAuth the authentication type
       @return the initialized resource reference
    */
    public static ResourceRef initResourceRef(ResourceRef resourceRef,
                                              String resRefName,
                                              String resType,
                                              String resAuth)
    {
        resourceRef.setResRefName(resRefName);
        resourceRef.setResType(resType);
        resourceRef.setResAuth(resAuth);

        return resourceRef;
    }

    /**
       Finds a resource reference, given its name.
       @param resourceRefs the list of resource references
       @param resRefName the name of the managed resource factory
       @return the resource reference having the specified name, or
       <code>null</code> if it is not found
    */
    public static ResourceRef findResourceRef(ElementList resourceRefs,
                                              String resRefName)
    {
        for (Iterator iter = resourceRefs.iterator(); iter.hasNext(); )
        {
            ResourceRef resourceRef = (ResourceRef)iter.next();

            if (ModelUtil.areEqual(resRefName, resourceRef.getResRefName()))
                return resourceRef;
        }

        return null;
    }

    /**
       Adds a resource reference to a group of references.
       If an resource reference with the specified name has already been added,
       its type and authentication type are changed.
       @param resourceRefs the list of resource references
       @param resRefName the name of the managed resource factory
       @param resType the fully qualified Java resource type
       @param resAuth the authentication type
       @return the resourcereference
    */
    public static ResourceRef addResourceRef(ElementList resourceRefs,
                                             String resRefName,
                                             String resType,
                                             String resAuth)
    {
        ResourceRef result = findResourceRef(resourceRefs, resRefName);

        if (result == null)
        {
            result =
                initResourceRef((ResourceRef)resourceRefs.createElement(),
                                resRefName, resType, resAuth);

            resourceRefs.add(result);
        }
        else
        {
            // On a match only type and authentication are replaced. res-sharing-scope is left as
            // it was.
            result.setResType(resType);
            result.setResAuth(resAuth);
        }

        return result;
    }

    /**
       Copies the values of all attributes and elements of a
       <code>resource-ref</code> element to another.
       @param source the source (i.e., a read-only resource-ref)
       @param copy the target (i.e., a writable resource-ref)
       @return the modified <code>copy</code> parameter
    */
    public static ResourceRef copyTo(ResourceRef source, ResourceRef copy)
    {
        // The cast selects the Describable13 overload. Without it, this call would resolve to this
        // method and recurse.
        copyTo((Describable13)source, (Describable13)copy);

        copy.setResRefName(source.getResRefName());
        copy.setResType(source.getResType());
        copy.setResAuth(source.getResAuth());
        // Unlike addResourceRef, this copy includes res-sharing-scope, the field
        // resourceRefRequires13 checks.
        copy.setResSharingScope(source.getResSharingScope());

        return copy;
    }

    /**
       Determines whether a list of <code>resource-ref</code> elements
       requires a 1.3 deployment descriptor.
       @param resourceRefs a list of <code>ResourceRef</code> instances
       @return <code>true</code> if one of the elements of
       <code>resourceRefs</code> has a <code>res-sharing-scope</code> element;
       <code>false</code> if none of the elements of
       <code>resourceRefs</code> has a <code>res-sharing-scope</code> element
    */
    public static boolean resourceRefRequires13(ElementList resourceRefs)
    {
        for (Iterator iter = resourceRefs.iterator(); iter.hasNext(); )
        {
            ResourceRef resourceRef = (ResourceRef)iter.next();

            // Returns at the first reference whose sharing scope ModelUtil.hasLength accepts. An
            // empty list gives false.
            if (ModelUtil.hasLength(resourceRef.getResSharingScope()))
                return true;
        }

        return false;
    }

    /**
       Initializes a resource environment reference.
       @param resourceEnvRef the resource environment reference
       @param resourceEnvRefName the name of the resource environment reference
       @param resourceEnvRefType the fully qualified type of the resource
       environment reference
       @return the initialized resource environment reference
    */
    public static ResourceEnvRef
        initResourceEnvRef(ResourceEnvRef resourceEnvRef,
                           String resourceEnvRefName, String resourceEnvRefType)
    {
        resourceEnvRef.setResourceEnvRefName(resourceEnvRefName);
        resourceEnvRef.setResourceEnvRefType(resourceEnvRefType);

        return resourceEnvRef;
    }

    /**
       Finds a resource environment reference, given its name.
       @param resourceEnvRefs the list of resource environment references
       @param resourceEnvRefName the name of the resource environment reference
       @return the resource environment reference having the specified name, or
       <code>null</code> if it is not found
    */
    public static ResourceEnvRef
        findResourceEnvRef(ElementList resourceEnvRefs,
                           String resourceEnvRefName)
    {
        for (Iterator iter = resourceEnvRefs.iterator(); iter.hasNext(); )
        {
            ResourceEnvRef resourceEnvRef = (ResourceEnvRef)iter.next();

            if (ModelUtil.areEqual(resourceEnvRefName,
                                   resourceEnvRef.getResourceEnvRefName()))
                return resourceEnvRef;
        }

        return null;
    }

    /**
       Adds a resource environment reference to a group of references.
       If an resource environment reference with the specified name has already
       been added, its type is changed.
       @param resourceEnvRefs the list of resource environment references
       @param resourceEnvRefName the name of the resource environment reference
       @param resourceEnvRefType the fully qualified type of the resource
       environment reference
       @return the resource environment reference
    */
    public static ResourceEnvRef
        addResourceEnvRef(ElementList resourceEnvRefs,
                          String resourceEnvRefName,
                          String resourceEnvRefType)
    {
        ResourceEnvRef result =
            findResourceEnvRef(resourceEnvRefs, resourceEnvRefName);

        if (result == null)
        {
            result =
                initResourceEnvRef((ResourceEnvRef)resourceEnvRefs.createElement(),
                                   resourceEnvRefName, resourceEnvRefType);

            resourceEnvRefs.add(result);
        }
        else
        {
            // On a match only the type is replaced; the name is the key and stays as it was.
            result.setResourceEnvRefType(resourceEnvRefType);
        }

        return result;
    }

    /**
       Copies the values of all elements and attributes of
       a <code>resource-env-ref</code> element to another.
       @param source the source (i.e., a read-only resource-env-ref)
       @param copy the target (i.e., a writable resource-env-ref)
       @return the modified <code>copy</code> parameter
    */
    public static ResourceEnvRef copyTo(ResourceEnvRef source,
                                        ResourceEnvRef copy)
    {
        // The cast selects the Describable13 overload. Without it, this call would resolve to this
        // method and recurse.
        copyTo((Describable13)source, (Describable13)copy);

        copy.setResourceEnvRefName(source.getResourceEnvRefName());
        copy.setResourceEnvRefType(source.getResourceEnvRefType());

        return copy;
    }

    /**
       Initializes a message destination reference.
       @param messageDestinationRef the message destination reference
       @param messageDestinationRefName the name of the message destination
       reference used in the component source code
       @return the initialized message destination reference
    */
    public static MessageDestinationRef
        initMessageDestinationRef(MessageDestinationRef messageDestinationRef,
                                  String messageDestinationRefName)
    {
        messageDestinationRef.setMessageDestinationRefName(messageDestinationRefName);

        return messageDestinationRef;
    }

    /**
       Finds a message destination reference, given its name.
       @param messageDestinationRefs the list of message destination references
       @param messageDestinationRefName the name of the message destination
       reference used in the component source code
       @return the message destination reference having the specified name, or
       <code>null</code> if it is not found
    */
    public static MessageDestinationRef
        findMessageDestinationRef(ElementList messageDestinationRefs,
                                  String messageDestinationRefName)
    {
        for (Iterator iter = messageDestinationRefs.iterator(); iter.hasNext(); )
        {
            MessageDestinationRef messageDestinationRef =
                (MessageDestinationRef)iter.next();

            if (ModelUtil.areEqual(messageDestinationRefName,
                                   messageDestinationRef.getMessageDestinationRefName()))
                return messageDestinationRef;
        }

        return null;
    }

    /**
       Adds a message destination reference to a group of references.
       If an message destination reference with the specified name
       has already been added, it is returned unchanged.
       @param messageDestinationRefs the list of message destination references
       @param messageDestinationRefName the name of the message destination
       reference used in the component source code
       @return the message destination reference
    */
    public static MessageDestinationRef
        addMessageDestinationRef(ElementList messageDestinationRefs,
                                 String messageDestinationRefName)
    {
        MessageDestinationRef result =
            findMessageDestinationRef(messageDestinationRefs,
                                      messageDestinationRefName);

        // On a match nothing is set, and the reference is returned as found.
        if (result == null)
        {
            result =
                initMessageDestinationRef((MessageDestinationRef)messageDestinationRefs.createElement(),
                                messageDestinationRefName);

            messageDestinationRefs.add(result);
        }

        return result;
    }

    /**
       Copies the values of all elements and attributes of a
       <code>message-destination-ref</code> element to another.
       @param source the source (i.e., a read-only message-destination-ref)
       @param copy the target (i.e., a writable message-destination-ref)
       @return the modified <code>copy</code> parameter
    */
    public static MessageDestinationRef copyTo(MessageDestinationRef source,
                                               MessageDestinationRef copy)
    {
        // The cast selects the Describable13 overload. Without it, this call would resolve to this
        // method and recurse.
        copyTo((Describable13)source, (Describable13)copy);

        copy.setMessageDestinationRefName(source.getMessageDestinationRefName());
        // Type, usage and link are copied here, although initMessageDestinationRef sets only the
        // name.
        copy.setMessageDestinationType(source.getMessageDestinationType());
        copy.setMessageDestinationUsage(source.getMessageDestinationUsage());
        copy.setMessageDestinationLink(source.getMessageDestinationLink());

        return copy;
    }

    /**
       Initializes a security role.
       @param securityRole the security role
       @param roleName the role name
       @return the initialized security role
    */
    public static SecurityRole initSecurityRole(SecurityRole securityRole,
                                                String roleName)
    {
        securityRole.setRoleName(roleName);

        return securityRole;
    }

    /**
       Finds a security role, given its role name.
       @param securityRoles the list of security roles
       @param roleName the role name
       @return the security role having the specified role name, or
       <code>null</code> if it is not found
    */
    public static SecurityRole findSecurityRole(ElementList securityRoles,
                                                String roleName)
    {
        for (Iterator iter = securityRoles.iterator(); iter.hasNext(); )
        {
            SecurityRole securityRole = (SecurityRole)iter.next();

            if (ModelUtil.areEqual(roleName, securityRole.getRoleName()))
                return securityRole;
        }

        return null;
    }


    /**
       Adds a security role to a list of roles.
       If a security role with the specified role name has already been added,
       no action is taken.
       @param securityRoles the list of security roles
       @param roleName the name of the role
       @return the security role
    */
    public static SecurityRole addSecurityRole(ElementList securityRoles,
                                               String roleName)
    {
        SecurityRole result = findSecurityRole(securityRoles, roleName);

        // On a match the role is returned unchanged and the list is not touched.
        if (result == null)
        {
            result =
                initSecurityRole((SecurityRole)securityRoles.createElement(),
                                 roleName);
            securityRoles.add(result);
        }

        return result;
    }

    /**
       Copies the values of all elements and attributes of a
       <code>security-role</code> to another.
       @param source the source (i.e., a read-only security-role)
       @param copy the target (i.e., a writable security-role)
       @return the modified <code>copy</code> parameter
    */
    public static SecurityRole copyTo(SecurityRole source, SecurityRole copy)
    {
        // The cast selects the Describable13 overload. Without it, this call would resolve to this
        // method and recurse.
        copyTo((Describable13)source, (Describable13)copy);

        copy.setRoleName(source.getRoleName());

        return copy;
    }

    /**
       Initializes a security role reference.
       @param securityRoleRef the security role reference
       @param roleName the role name used in the source code
       @param roleLink the role link
       @return the initialized security role reference
    */
    public static SecurityRoleRef
        initSecurityRoleRef(SecurityRoleRef securityRoleRef,
                            String roleName, String roleLink)
    {
        securityRoleRef.setRoleName(roleName);
        securityRoleRef.setRoleLink(roleLink);

        return securityRoleRef;
    }

    /**
       Finds a security role reference, given its role name.
       @param securityRoleRefs the list of security role references
       @param roleName the role name, as used in the source code
       @return the security role reference having the specified role name, or
       <code>null</code> if it is not found
    */
    public static SecurityRoleRef
        findSecurityRoleRef(ElementList securityRoleRefs, String roleName)
    {
        for (Iterator iter = securityRoleRefs.iterator(); iter.hasNext(); )
        {
            SecurityRoleRef securityRoleRef = (SecurityRoleRef)iter.next();

            if (ModelUtil.areEqual(roleName, securityRoleRef.getRoleName()))
                return securityRoleRef;
        }

        return null;
    }

    /**
       Adds a security role reference to a list of references.
       If a security role reference with the specified role name has
       already been added, its role link is set.
       @param securityRoleRefs the list of security role references
       @param roleName the name of the role
       @param roleLink the name of the role that corresponds to the role
       reference
       @return the security role reference
    */
    public static SecurityRoleRef
        addSecurityRoleRef(ElementList securityRoleRefs,
                           String roleName, String roleLink)
    {
        SecurityRoleRef result = findSecurityRoleRef(securityRoleRefs, roleName);

        if (result == null)
        {
            result =
                initSecurityRoleRef((SecurityRoleRef)securityRoleRefs.createElement(),
                                    roleName, roleLink);
            securityRoleRefs.add(result);
        }
        else
        {
            // On a match only the link is replaced, and the setter runs even for a null roleLink.
            result.setRoleLink(roleLink);
        }

        return result;
    }

    /**
       Copies the values of all elements and attributes of a
       <code>security-role-ref</code> to another.
       @param source the source (i.e., a read-only security-role-ref)
       @param copy the target (i.e., a writable security-role-ref)
       @return the modified <code>copy</code> parameter
    */
    public static SecurityRoleRef copyTo(SecurityRoleRef source,
                                         SecurityRoleRef copy)
    {
        // The cast selects the Describable13 overload. Without it, this call would resolve to this
        // method and recurse.
        copyTo((Describable13)source, (Describable13)copy);

        copy.setRoleName(source.getRoleName());
        copy.setRoleLink(source.getRoleLink());

        return copy;
    }

    /**
       Copies an <code>icon</code> property to another.
       @param source the source
       @param copy the copy
       @return the <code>copy</code> parameter
    */
    public static Icon copyTo(Icon source, Icon copy)
    {
        copy.setSmallIcon(source.getSmallIcon());
        copy.setLargeIcon(source.getLargeIcon());

        return copy;
    }

    /**
       Copies a <code>description</code> element to another.
       @param source the source
       @param copy the copy
       @return the <code>copy</code> parameter
    */
    public static Description copyTo(Description source, Description copy)
    {
        // Both the text and its xml:lang value are copied.
        copy.setPcdata(source.getPcdata());
        copy.setXmlLang(source.getXmlLang());

        return copy;
    }

    /**
       Copies a Java 2 Platform Enterprise Edition (J2EE) component's
       <code>description</code> elements to another.
       @param source the source
       @param target the target
       @return the <code>target</code> parameter
    */
    public static Describable13 copyTo(Describable13 source, Describable13 target)
    {
        // The single description is set directly, outside the try block. It is therefore copied
        // even when the reflective copy of the description list below is skipped.
        target.setDescription(source.getDescription());

        try
        {
            // getDeclaredMethod finds only methods declared on Describable13 itself, not inherited
            // ones, and the null parameter array means no parameters. If getDescriptions or
            // createDescription is not declared there, NoSuchMethodException skips the list copy
            // and only the single description above is copied.
            Method getDescriptions =
                (describable13Class != null ? describable13Class:
                (describable13Class = classForName("oracle.jdeveloper.xml.j2ee.Describable13"))).getDeclaredMethod("getDescriptions", null);
            Method createDescription =
                (describable13Class != null ? describable13Class:
                (describable13Class = classForName("oracle.jdeveloper.xml.j2ee.Describable13"))).getDeclaredMethod("createDescription", null);
            // This resolves to the public static copyTo(Description, Description) in this class.
            // copyTo(Object, Object, Method, Method, Method) calls it once for each element of the
            // source list.
            Method copyToDescription =
                (j2eeUtilClass != null ? j2eeUtilClass:
                (j2eeUtilClass = classForName("oracle.jdeveloper.xml.j2ee.J2eeUtil"))).
                getDeclaredMethod("copyTo",
                       new Class[] {
                       descriptionClass != null ? descriptionClass: (descriptionClass = classForName("oracle.jdeveloper.xml.j2ee.Description")),
                       descriptionClass != null ? descriptionClass: (descriptionClass = classForName("oracle.jdeveloper.xml.j2ee.Description"))
                       });

            // Both lists are reached through the same getDescriptions method. Clearing, ordering
            // and the same-object case follow copyTo(Object, Object, Method, Method, Method).
            copyTo(source, target, getDescriptions, createDescription, copyToDescription);
        }
        catch (NoSuchMethodException dontCopyDescriptions)
        {
        }
        catch (Exception oops)
        {
        }

        // Both catch blocks discard the exception, so callers always get target back and cannot
        // tell whether the description list was copied. NoClassDefFoundError from classForName is
        // an Error rather than an Exception and is not caught here.
        return target;
    }

    /**
       Replaces the list returned by <code>getList</code> on
       <code>target</code> with copies of the elements of the list returned by
       <code>getList</code> on <code>source</code>. Each copy is created by
       <code>createListElement</code> on <code>target</code> and filled in by
       the static method <code>copyTo</code>.
       @return the <code>target</code> parameter
    */
    public static Object copyTo(Object source, Object target,
                                Method getList, Method createListElement,
                                Method copyTo)
        throws Exception
    {
        // Copying an object onto itself is skipped because source and target would then share one
        // list. Clearing it below would empty it before the loop reads it, leaving no elements at
        // all. The test uses equals, so a distinct but equal target is also left as it is.
        if (! source.equals(target))
        {
            ElementList sourceList = (ElementList)getList.invoke(source, null);
            ElementList targetList = (ElementList)getList.invoke(target, null);

            // The target list is emptied before any element is copied, so the result replaces the
            // target's elements rather than merging with them. If an invocation below throws, the
            // exception goes to the caller and the target keeps only the elements added up to that
            // point.
            targetList.clear();

            for (Iterator iter = sourceList.iterator(); iter.hasNext(); )
            {
                Object sourceElement = iter.next();
                // Each new element is created through the target, so it is made by the target's
                // own model, and it is filled in before it is added to the list. A null argument
                // array is accepted by Method.invoke for a method that takes no parameters.
                Object targetElement = createListElement.invoke(target, null);

                // copyTo must be a static method taking (source element, target element), and the
                // null receiver relies on that. If an instance method is passed here, invoke
                // throws NullPointerException.
                copyTo.invoke(null, new Object[] {sourceElement, targetElement});

                targetList.add(targetElement);
            }
        }

        return target;
    }

    /**
     * Every member is static. The constructor is protected rather than private, so subclasses
     * remain possible while outside code cannot create instances directly.
     */
    protected J2eeUtil()
    {
    }

    /**
     * Loads a class by name. ClassNotFoundException becomes NoClassDefFoundError, an unchecked
     * Error, so callers need no try block and a catch of Exception does not intercept it.
     */
    static Class classForName(String name)
    {
        try
        {
            return Class.forName(name);
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * These three classes are looked up on first use and kept in these fields. Access is not
     * synchronized, so concurrent first calls may each run Class.forName; for a given name they
     * store the same Class object.
     */
    private static Class describable13Class;
    private static Class j2eeUtilClass;
    private static Class descriptionClass;
}

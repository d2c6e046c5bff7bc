/*
 * Supplies JavaBeans introspection data for a project model class loaded by name. That data is a
 * single read/write property, "defaultPackage", bound to its getter and setter, plus empty method
 * and event-set lists. The class is resolved by classForName on the first call and cached in a
 * static field, so later calls skip the lookup.
 */
package oracle.jdevimpl.beaninfo;

import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class JProjectBeanInfo
extends     SimpleBeanInfo
{
    public JProjectBeanInfo()
    {
    }

    public PropertyDescriptor[] getPropertyDescriptors()
    {
        try
        {
            // Reuse the Class cached by an earlier call; only the first call pays for the name
            // lookup.
            Class projectclass = JProjectBeanInfo.projectClass;
            if(projectclass == null)
            {
                projectclass = classForName("oracle.ide.model.Project");
                JProjectBeanInfo.projectClass = projectclass;
            }
            // Throws IntrospectionException if the named getter or setter cannot be found on the
            // class.
            PropertyDescriptor propertydescriptor = new PropertyDescriptor("defaultPackage", projectclass, "getDefaultPackage", "setDefaultPackage");
            propertydescriptor.setDisplayName("defaultPackage");
            propertydescriptor.setShortDescription("defaultPackage");
            PropertyDescriptor apropertydescriptor[] = {
                propertydescriptor
            };
            return apropertydescriptor;
        } catch(IntrospectionException introspectionexception)
        {
            introspectionexception.printStackTrace();
            // A null result tells the Introspector to fall back to automatic analysis of the
            // properties.
            return null;
        }
    }

    public MethodDescriptor[] getMethodDescriptors()
    {
        // An empty array, unlike null, reports that no methods are exposed instead of asking for
        // reflection.
        return new MethodDescriptor[0];
    }

    public EventSetDescriptor[] getEventSetDescriptors()
    {
        return new EventSetDescriptor[0];
    }

    static Class classForName(String s)
    {
        try
        {
            return Class.forName(s);
        }
        catch(ClassNotFoundException ex)
        {
            // Turns the checked exception into an Error, so callers need no handler and a missing
            // class surfaces as a linkage failure with the class name.
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

    private static Class projectClass; /* default: null */
}

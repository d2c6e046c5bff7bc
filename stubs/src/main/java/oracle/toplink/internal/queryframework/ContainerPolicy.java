// Stand-in for the mapping runtime's container policy (oracle.toplink.internal.queryframework.ContainerPolicy).
package oracle.toplink.internal.queryframework;

import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import oracle.toplink.exceptions.DescriptorException;

/**
 * Builds the container an attribute holds its elements in: a collection of a
 * given class, or a map of a given class keyed by the result of a method of
 * each element.
 */
public class ContainerPolicy implements java.io.Serializable
{
	private Class containerClass = java.util.Vector.class;
	private String containerClassName;
	private String keyMethodName;

	public void useCollectionClass(Class containerClass)
	{
		this.containerClass = containerClass;
		this.containerClassName = containerClass.getName();
		this.keyMethodName = null;
	}

	public void useMapClass(Class mapClass, String keyMethodName)
	{
		this.containerClass = mapClass;
		this.containerClassName = mapClass.getName();
		this.keyMethodName = keyMethodName;
	}

	public void useCollectionClassName(String className)
	{
		this.containerClassName = className;
		this.keyMethodName = null;
	}

	public void useMapClassName(String className, String keyMethodName)
	{
		this.containerClassName = className;
		this.keyMethodName = keyMethodName;
	}

	public String getContainerClassName()
	{
		return this.containerClassName;
	}

	public String getKeyMethodName()
	{
		return this.keyMethodName;
	}

	public boolean isMapPolicy()
	{
		return this.keyMethodName != null;
	}

	/** The elements of the container (a map's values). */
	public Iterator iteratorFor(Object container)
	{
		if (container == null) {
			return java.util.Collections.EMPTY_LIST.iterator();
		}
		if (container instanceof Map) {
			return ((Map) container).values().iterator();
		}
		return ((Collection) container).iterator();
	}

	/** A new container holding the elements. */
	public Object buildContainer(Collection elements)
	{
		try {
			Object container = this.containerClass.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
			for (Iterator stream = elements.iterator(); stream.hasNext(); ) {
				Object element = stream.next();
				if (this.isMapPolicy()) {
					Method method = findMethod(element.getClass(), this.keyMethodName);
					((Map) container).put(method.invoke(element, new Object[0]), element);
				} else {
					((Collection) container).add(element);
				}
			}
			return container;
		} catch (Exception ex) {
			throw new DescriptorException("Could not build a " + this.containerClass.getName(), ex);
		}
	}

	private static Method findMethod(Class javaClass, String name)
	{
		for (Class c = javaClass; c != null; c = c.getSuperclass()) {
			try {
				Method method = c.getDeclaredMethod(name, new Class[0]);
				method.setAccessible(true);
				return method;
			} catch (NoSuchMethodException ex) {
				// look in the superclass
			}
		}
		throw new DescriptorException("No key method " + name + " in " + javaClass.getName());
	}
}

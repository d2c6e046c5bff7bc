// Stand-in for the mapping runtime's descriptor event manager (oracle.toplink.publicinterface.DescriptorEventManager).
package oracle.toplink.publicinterface;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import oracle.toplink.exceptions.DescriptorException;

/**
 * Holds the names of the methods the session calls on an object after it has
 * built, cloned, merged or refreshed it. Each method takes one DescriptorEvent
 * and may have any visibility.
 */
public class DescriptorEventManager implements java.io.Serializable
{
	private String postBuildSelector;
	private String postCloneSelector;
	private String postMergeSelector;
	private String postRefreshSelector;

	public void setPostBuildSelector(String selector)
	{
		this.postBuildSelector = selector;
	}

	public void setPostCloneSelector(String selector)
	{
		this.postCloneSelector = selector;
	}

	public void setPostMergeSelector(String selector)
	{
		this.postMergeSelector = selector;
	}

	public void setPostRefreshSelector(String selector)
	{
		this.postRefreshSelector = selector;
	}

	public String getPostBuildSelector()
	{
		return this.postBuildSelector;
	}

	/** Call the post-build method, if any, on the event's object. */
	public void executePostBuild(DescriptorEvent event)
	{
		this.execute(this.postBuildSelector, event);
	}

	private void execute(String selector, DescriptorEvent event)
	{
		if (selector == null) {
			return;
		}
		Object object = event.getSource();
		Method method = findMethod(object.getClass(), selector, event);
		if (method == null) {
			throw new DescriptorException("No event method [" + selector + "(DescriptorEvent)] on " + object.getClass().getName());
		}
		try {
			method.setAccessible(true);
			method.invoke(object, new Object[] {event});
		} catch (InvocationTargetException ex) {
			Throwable t = ex.getTargetException();
			if (t instanceof RuntimeException) throw (RuntimeException) t;
			if (t instanceof Error) throw (Error) t;
			throw new DescriptorException(selector, (Exception) t);
		} catch (IllegalAccessException ex) {
			throw new DescriptorException(selector, ex);
		}
	}

	/** The most specific method of that name taking a descriptor event. */
	private static Method findMethod(Class javaClass, String name, DescriptorEvent event)
	{
		for (Class c = javaClass; c != null; c = c.getSuperclass()) {
			Method[] methods = c.getDeclaredMethods();
			for (int i = 0; i < methods.length; i++) {
				if (methods[i].getName().equals(name) && methods[i].getParameterTypes().length == 1
						&& methods[i].getParameterTypes()[0].isInstance(event)) {
					return methods[i];
				}
			}
		}
		return null;
	}

	/** The selectors of the events the XML store does not raise, by event name, for the deployment XML. */
	private final java.util.Map otherSelectors = new java.util.LinkedHashMap();

	public java.util.Map getOtherSelectors()
	{
		return this.otherSelectors;
	}

	public void setAboutToInsertSelector(String selector)
	{
		this.otherSelectors.put("aboutToInsert", selector);
	}

	public void setAboutToUpdateSelector(String selector)
	{
		this.otherSelectors.put("aboutToUpdate", selector);
	}

	public void setPostDeleteSelector(String selector)
	{
		this.otherSelectors.put("postDelete", selector);
	}

	public void setPostInsertSelector(String selector)
	{
		this.otherSelectors.put("postInsert", selector);
	}

	public void setPostUpdateSelector(String selector)
	{
		this.otherSelectors.put("postUpdate", selector);
	}

	public void setPostWriteSelector(String selector)
	{
		this.otherSelectors.put("postWrite", selector);
	}

	public void setPreDeleteSelector(String selector)
	{
		this.otherSelectors.put("preDelete", selector);
	}

	public void setPreInsertSelector(String selector)
	{
		this.otherSelectors.put("preInsert", selector);
	}

	public void setPreUpdateSelector(String selector)
	{
		this.otherSelectors.put("preUpdate", selector);
	}

	public void setPreWriteSelector(String selector)
	{
		this.otherSelectors.put("preWrite", selector);
	}
}

package oracle.jdevimpl.webapp.design.renderer.utils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import oracle.ide.model.Project;

/**
 * JSF utilities class that is specific to ADF Faces.
 *
 */
public final class ADFFacesUtils
{
	/**
	 * Returns the JSP fragment path to the most specific JSP fragment for the
	 * given region type.  The JSP path may be a fragment contributed by a workspace
	 * extension that overrides the default fragment for the given region type.  If
     * the ADF Faces library is not available in the workspace, return null.
	 *
	 * @param aRegionType the region type for which to look up the JSP fragment path
	 * @param aWorkspace the workspace in which to look up the fragment path
	 * @return the JSP fragment path for the given region type, or null if there is no
	 * JSP fragment for the given region type or if ADF Faces is not available
	 */
	public static String getJspPathForRegion(String aRegionType, Project aWorkspace)
    {
		// Stays null unless the reflective call completes; each caught reflection failure below
		// leaves it null.
		String path = null;

		// Placed in Try/Catch block because ADF Faces will only be available if the library
		// exists in the current project.
		try
		{
			// See if we can load ADF Faces.
			Class regionUtils = Class.forName("oracle.adfdtinternal.view.faces.region.RegionUtils");

			if(regionUtils != null)
			{
				// The String and Project classes are looked up once and kept in static fields for
				// later calls.
				if(stringClass == null)
				{
					stringClass = classForName("java.lang.String");
				}

				if(projectClass == null)
				{
					projectClass = classForName("oracle.ide.model.Project");
				}

				Class[] paramClasses = new Class[] { stringClass, projectClass};
	
				// The lookup matches the name and the exact parameter types (String, Project). Any
				// other signature raises NoSuchMethodException, and null is returned.
				Method getMethod = regionUtils.getMethod("getJspPathForRegion", paramClasses);
	
				if(getMethod != null)
				{
					Object[] params = new Object[] { aRegionType, aWorkspace };
	
					// The null target means the method is called as a static method. A result that
					// is not a String throws ClassCastException, which none of the catch blocks
					// handle.
					path = (String) getMethod.invoke(null, params);
				}
			}
		} catch (ClassNotFoundException e){
			// ignore if the class isn't found because this just means that ADF Faces libraries are not
			// on the classpath.
		} catch (NoSuchMethodException e) {
			// ignored; null is returned
		} catch (InvocationTargetException e) {
			// ignored; null is returned
		} catch (IllegalAccessException e) {
			// ignored; null is returned
		}

		return path;
    }

    // -- Private Constructor -----------------------------------------------------------------------------------------

    /**
     * The constructor is private because this class is a static utility class and instances should
     * not be created.
     */
    private ADFFacesUtils()
    {
    }

    private static Class classForName(String className)
    {
		try {
			return Class.forName(className);
		}
		catch (ClassNotFoundException e){
			// Rethrown as an Error, so a missing class escapes the catch blocks in
			// getJspPathForRegion instead of yielding null.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	private static Class stringClass;
	private static Class projectClass;
}

package oracle.toplink.workbench.tools;

/**
 * Helpers about classes.
 */
public final class ClassTools
{
private ClassTools()
{
	super();
}

/**
 * The name of the object's class without its package; a nested class keeps
 * its outer class's name ("Outer$Inner").
 */
public static String shortClassNameForObject(Object object)
{
	String name = object.getClass().getName();
	return name.substring(name.lastIndexOf('.') + 1);
}

/**
 * The name of the class without its package.
 */
public static String shortNameFor(Class javaClass)
{
	return shortNameForClassNamed(javaClass.getName());
}

public static String shortNameForClassNamed(String className)
{
	return className.substring(className.lastIndexOf('.') + 1);
}

/**
 * The package of the named class; "" for the default package.
 */
public static String packageNameForClassNamed(String className)
{
	int dot = className.lastIndexOf('.');
	return (dot == -1) ? "" : className.substring(0, dot);
}
}

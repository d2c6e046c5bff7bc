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
}

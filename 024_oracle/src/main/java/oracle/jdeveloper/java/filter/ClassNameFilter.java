package oracle.jdeveloper.java.filter;

/**
 * Chooses classes by simple name and package.
 */
public interface ClassNameFilter
{
  boolean acceptClassName(String className, String packagePrefix);
}

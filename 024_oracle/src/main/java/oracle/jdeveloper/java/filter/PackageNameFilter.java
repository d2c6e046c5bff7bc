package oracle.jdeveloper.java.filter;

/**
 * Chooses packages by dotted name.
 */
public interface PackageNameFilter
{
  boolean acceptPackageName(String packageName);
}

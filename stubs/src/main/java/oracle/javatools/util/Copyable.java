// Stand-in for the utility library's copy contract: copies this object's state into a target (a new one when null).
package oracle.javatools.util;

public interface Copyable
{
  Object copyTo(Object target);
}

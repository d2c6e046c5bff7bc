// Stand-in for the IDE's copy protocol: an object copies its values into a target (or a new object when the target is null).
package oracle.javatools.util;

public interface Copyable
{
  Object copyTo(Object target);
}

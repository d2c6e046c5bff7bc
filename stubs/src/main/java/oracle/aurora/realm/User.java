// Stands in for the embedded server's realm user: a principal of the session namespace.
package oracle.aurora.realm;

public interface User
{
  String getName();
}

// Stands in for the embedded server's database schema (a user of the namespace); the stand-in knows a schema by its name only.
package oracle.aurora.rdbms;

import java.security.Principal;

import oracle.aurora.realm.User;

public class Schema implements User, Principal
{
  private final String name;

  public Schema(String name)
  {
    this.name = name;
  }

  public String getName()
  {
    return name;
  }

  /** The schema's owner number: the stand-in derives it from the name. */
  public int ownerNumber()
  {
    return name.hashCode();
  }

  public boolean equals(Object o)
  {
    return o instanceof Schema && ((Schema) o).name.equals(name);
  }

  public int hashCode()
  {
    return name.hashCode();
  }

  public String toString()
  {
    return name;
  }
}

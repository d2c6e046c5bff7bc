/*
 * Subclasses the same-named UI descriptor without adding behaviour; both constructors pass their
 * arguments straight to the superclass.
 */
package oracle.jdeveloper.offlinedb.handler;

import oracle.javatools.db.SchemaObject;

public class SchemaObjectDescriptor 
  extends oracle.jdeveloper.cm.dt.ui.SchemaObjectDescriptor
{
  public SchemaObjectDescriptor (String name, String type, String schema)
  {
    super(name, type, schema);
  }

  public SchemaObjectDescriptor (SchemaObject obj)
  {
    super(obj);
  }

}

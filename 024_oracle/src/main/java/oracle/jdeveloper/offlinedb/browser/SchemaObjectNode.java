/*
 * Contract for locatable browser nodes that read and replace a schema object and expose its
 * DBObjectFileWrapper.
 */
package oracle.jdeveloper.offlinedb.browser;

import oracle.ide.model.Locatable;
import oracle.javatools.db.SchemaObject;

public interface SchemaObjectNode extends Locatable {
  public SchemaObject getSchemaObject ();
  public void setSchemaObject(SchemaObject schObj);
  public DBObjectFileWrapper getWrapper();
}

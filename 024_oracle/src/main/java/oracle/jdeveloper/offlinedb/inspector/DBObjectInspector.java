/*
 * Supplies the inspector with a property model for a browsed schema object node. It unwraps the
 * node's schema object, wraps the result of its copyTo(null) in a DBObjectModel, and caches that
 * model.
 */
package oracle.jdeveloper.offlinedb.inspector;

import oracle.bali.inspector.PropertyModel;
import oracle.ide.inspector.DefaultInspectable;
import oracle.javatools.db.DBObject;
import oracle.jdeveloper.offlinedb.browser.SchemaObjectNode;

public class DBObjectInspector extends DefaultInspectable
{

  public synchronized PropertyModel getPropertyModel ()
  {
    // The model is built on the first call and then reused; synchronized so that concurrent
    // callers cannot both build one. A target that is not a node, or has no schema object, leaves
    // it null, and the next call tries again.
    if (propertyModel == null)
    {
      Object target = getTarget();
      if (target != null && target instanceof SchemaObjectNode)
      {
        target = ((SchemaObjectNode)target).getSchemaObject();
        if (target != null)
          propertyModel = new DBObjectModel((DBObject)((DBObject)target).copyTo(null));
      }
    }
    return propertyModel; 
  }
}

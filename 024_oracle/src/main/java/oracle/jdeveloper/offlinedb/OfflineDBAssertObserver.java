/*
 * Listens to model update messages as an Observer and handles them by message ID. When an
 * OfflineDBObjectProvider is opened or reloaded, update passes it to startup, which asks the
 * provider for its object types, then its schemas, then each schema's objects of those types. For
 * child add, remove and rename messages and for property-set messages, it walks the objects the
 * message carries. Constructing any instance sets the class-wide DEBUG flag, and display turns
 * providers, database objects and property-change events into readable text.
 */
package oracle.jdeveloper.offlinedb;

import java.beans.PropertyChangeEvent;
import java.util.Iterator;
import java.util.List;

import oracle.ide.model.Observer;
import oracle.ide.model.Subject;
import oracle.ide.model.UpdateMessage;
import oracle.ide.util.FastStringBuffer;
import oracle.javatools.db.DBObject;
import oracle.javatools.db.Schema;
import oracle.javatools.db.SchemaObject;

/* ====================================================================
   Observe the OfflineDBObjectProvider as it interacts with the JDeveloper
   model engine.
   =====================================================================
*/
class OfflineDBAssertObserver implements Observer
{
  /**
   * Static, so one flag is shared by the whole class: it starts false and becomes true once any
   * instance is constructed, and nothing here sets it back.
   */
  static boolean DEBUG = false;

 /* -------------------------------------------------------------------
    Constructor; switches on DEBUG
    -------------------------------------------------------------------
   */
  OfflineDBAssertObserver(OfflineDBObjectProvider provider)
  {
    DEBUG   = true;
  }

 /* -------------------------------------------------------------------
    Walks the object types, schemas and schema objects of the provider
    -------------------------------------------------------------------
   */
  private void startup(OfflineDBObjectProvider provider)
  {
    // Any exception from the listing calls is caught here, so a provider that fails to list its
    // types, schemas or objects ends the walk early rather than escaping from update.
    try
    {
      String[] types = provider.listObjectTypes();
      Schema[] schemas = provider.listSchemas();
      for (int i = 0; i < schemas.length; i++)
      {
        // The same type array from listObjectTypes is passed for every schema, so each call asks
        // for all of the listed types within that one schema.
        SchemaObject[] schemaObjs = provider.listObjects(types, schemas[i]);
        for (int j = 0; j < schemaObjs.length; j++)
        {

        }
      }
    }
    catch (Exception e)
    {

    }
  }

 /* -------------------------------------------------------------------
    The various operations which can occur
    -------------------------------------------------------------------
   */
  public void update(Object observed, UpdateMessage change)
  {
    // The message ID selects at most one branch below; IDs that match no branch do nothing.
    int id = change.getMessageID();
   /*------------------------------------------------------------------
     The object has been opened or reloaded.
    ------------------------------------------------------------------
     */
    if      (id  == UpdateMessage.OBJECT_OPENED    ||
             id  == UpdateMessage.OBJECT_RELOADED)
    {
      // Opened or reloaded messages for any other kind of observed object are ignored, since
      // startup only accepts a provider.
      if (observed instanceof OfflineDBObjectProvider)
        startup((OfflineDBObjectProvider)observed);

    }
   /*------------------------------------------------------------------
     Children have been added
    ------------------------------------------------------------------
     */
    else if (id  == UpdateMessage.CHILD_ADDED)
    {
      List adds = change.getAddObjects();
      Iterator iter = adds.iterator();
      while (iter.hasNext())
      {
        Object obj = iter.next();
        if (obj instanceof Subject)
        {

        }
      }
    }
   /*------------------------------------------------------------------
     Children have been removed
    ------------------------------------------------------------------
     */
    else if (id  == UpdateMessage.CHILD_REMOVED)
    {
      List rems = change.getRemoveObjects();
      Iterator iter = rems.iterator();
      while (iter.hasNext())
      {
        Object obj = iter.next();
        if (obj instanceof Subject)
        {

        }
      }
    }
   /*------------------------------------------------------------------
     Properties of objects have been set
    ------------------------------------------------------------------
     */
    else if (id  == UpdateMessage.PROPERTY_SET)
    {
      List objs = change.getModifyObjects();
      Iterator iter = objs.iterator();
      while (iter.hasNext())
      {
        iter.next();
      }
    }
    else if (id  == UpdateMessage.CHILD_RENAMED)
    {
      List rens = change.getRemoveObjects();
      Iterator iter = rens.iterator();
      while (iter.hasNext())
      {
        iter.next();
      }
    }
    else if (id  == UpdateMessage.OBJECT_RENAMED ||
             id  == UpdateMessage.STRUCTURE_CHANGED)
    {
        ;
    }

  }

 /* -------------------------------------------------------------------
    Stringize the input object
    -------------------------------------------------------------------
    @return String string representation of the input object
   */
  private String display(Object obj)
  {
    FastStringBuffer buff = new FastStringBuffer();
    // A null input gets fixed text instead of reaching the toString call in the last branch.
    if (obj == null)
    {
      buff.append("null object");
    }
    else if (obj instanceof OfflineDBObjectProvider)
    {
      buff.append("OfflineDBObjectProvider for project ");
      buff.append(((OfflineDBObjectProvider)obj).getProject().getShortLabel());
    }
    else if (obj instanceof DBObject)
    {
      buff.append(((DBObject)obj).getType() +" ");
      buff.append(((DBObject)obj).getName());
    }
    else if (obj instanceof PropertyChangeEvent)
    {
      // The text is the property name, then " on " and the source when there is one, then a phrase
      // chosen by which of the old and new values are null.
      String name = ((PropertyChangeEvent)obj).getPropertyName();
      Object oldV = ((PropertyChangeEvent)obj).getOldValue();
      Object newV = ((PropertyChangeEvent)obj).getNewValue();
      Object source = ((PropertyChangeEvent)obj).getSource();
      buff.append(name);
      if (source != null)
      {
        buff.append(" on ");
        buff.append(source);
      }
      // For example, property width with old value 1, new value 2 and no source gives "width
      // changed from 1 changed to 2"; with old value null and new value 2 it gives "width set as
      // 2".
      if (oldV == null)
      {
        buff.append(" set as ");
        buff.append(newV == null?(String)null:newV.toString());
      }
      else if (newV == null)
      {
        buff.append(" removed (set to null)");
      }
      else
      {
        buff.append(" changed from ");
        buff.append(oldV.toString());
        buff.append(" changed to ");
        buff.append(newV.toString());
      }
    }
    else
      buff.append(obj.toString());

    return buff.toString();
  }

}

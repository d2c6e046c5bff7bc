/*
 * Text node for a single PL/SQL schema object, whose object and file are held by a
 * DBObjectFileWrapper. getSchemaObject opens the node on demand when its file exists, so icons,
 * tooltips and source lookups can all trigger loading. Opening opens the wrapper, has the
 * context's provider load the object and registers the node as a listener; closing removes the
 * listener, drops the object from the provider's cache and closes the wrapper. Updates to the
 * object made elsewhere revert the node's text and mark it dirty.
 */
package oracle.jdeveloper.offlinedb.browser;

import java.io.IOException;

import javax.swing.Icon;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.net.URLFileSystem;
import oracle.javatools.db.DBException;
import oracle.javatools.db.DBObjectChange;
import oracle.javatools.db.SchemaObject;
import oracle.javatools.db.SchemaObjectListener;
import oracle.javatools.db.SourceObject;
import oracle.javatools.db.SpecPlSql;
import oracle.javatools.dialogs.MessageDialog;
import oracle.jdeveloper.cm.ds.db.DBUtil;
import oracle.jdeveloper.offlinedb.OfflineDBArb;
import oracle.jdeveloper.offlinedb.OfflineDBObjectProvider;

//--- BasePlsqlSchemaObjectNode -----------------------------------------------

public
class BasePlsqlSchemaObjectNode
   extends BaseDBTextNode
   implements SchemaObjectListener, SchemaObjectNode
{

   /**
    * Created in the constructor around this node; holds the backing object, label and file access.
    */
   protected DBObjectFileWrapper  m_wrapper;

   public
   BasePlsqlSchemaObjectNode(String objType, Class objClass)
   {
      m_wrapper = new DBObjectFileWrapper(objType, objClass, this);
   }

  /**
   * {@inheritDoc}
   */
  public
  String getShortLabel()
    {
    return m_wrapper.getShortLabel();
    }

  /**
   * {@inheritDoc}
   */
  public String getToolTipText()
  {
    // Open spec objects show their short label as tooltip; every other case uses the inherited
    // tooltip.
    if (isOpen())
    {
      SchemaObject object = getSchemaObject();
      if (object instanceof SpecPlSql)
      {
        return getShortLabel();
      }
    }
    return super.getToolTipText();
  }

   //--- getIcon() ---------------------------------------------------------
 /***
  * { Obtain an icon for this node }
  ***/

  public
  Icon getIcon()
    {
    SchemaObject object = getSchemaObject();
    // No icon is given when no object is available.
    return (object != null) ? DBUtil.getNodeIcon( object.getType()) : null;
    }

   //--- getSourceObject() -------------------------------------------------
 /***
  * { Return the backing SourceObject }
  ***/

   protected
   SourceObject getSourceObject()
   {
      return (SourceObject) getSchemaObject();
   }

   //--- getSchemaObject() -------------------------------------------------
 /***
  * { Return the backing SchemaObject }
  ***/

   public final
   SchemaObject getSchemaObject()
   {
      // Opens on demand only when the file exists; otherwise whatever the wrapper holds is
      // returned, possibly null.
      if (!isOpen())
      {
         if (URLFileSystem.exists(getURL()))
         {
            try
            {
               open();
            }
            catch (IOException ioe)
            {
               String url =
                 URLFileSystem.getSystemDisplayName(getURL());
               String message = ioe.getMessage();
               // Any internal errors contain exception messages in cause
               if (ioe.getCause() != null)
               {
                  // The cause's message is appended because internal errors carry their detail
                  // there.
                  message = message + "\n" + ioe.getCause().getMessage();
               }
               MessageDialog.error(Ide.getMainWindow(),
                                   OfflineDBArb.format(
                                     63,
                                     message == null ? "" : message,
                                     url),
                                   OfflineDBArb.getString(OfflineDBArb.OFFLINE_DB ),
                                   null);
               // The node is marked open despite the failure, so later calls skip the open attempt
               // and do not show the dialog again.
               setOpen(true);
            }
         }
      }

      return (SchemaObject) m_wrapper.getDBObject();
   }

   //--- setSchemaObject() -------------------------------------------------------
 /***
  * { Set the backing SchemaObject }
  ***/

   public final
   void setSchemaObject(SchemaObject obj)
   {
      m_wrapper.setDBObject(obj);
      // Replacing the object marks the node dirty so the new object gets saved.
      markDirty( true );
   }

   //--- openImpl() --------------------------------------------------------
 /***
  * { Open the backing file }
  ***/

   protected
   void openImpl() throws IOException
   {
      // The wrapper opens first; provider load errors then surface as IOException with only the
      // message kept, and the listener is added only once an object is present.
      m_wrapper.open();

     Context context = Context.newIdeContext(this);
     OfflineDBObjectProvider prv = OfflineDBObjectProvider.getDBObjectProvider(context);
     try
        {
       prv.getObject(this);
       }
     catch( DBException e )
        {
        throw new IOException( e.getMessage());
        }
     SchemaObject so = getSchemaObject();
     if ( so != null )
        {
        so.addObjectListener(this);
        }
      super.openImpl();
   }

   //--- saveImpl() --------------------------------------------------------
 /*
  * { Save the backing file }
  */

   protected
   void saveImpl() throws IOException
   {
      // The superclass saves the text before the wrapper writes its file.
      super.saveImpl();
      m_wrapper.save();
   }

   //--- closeImpl() -------------------------------------------------------
 /***
  * { Close the backing file }
  ***/

   protected
   void closeImpl() throws IOException
   {
      // After the superclass closes, the listener is removed and the object is dropped from the
      // provider's cache before the wrapper closes.
      super.closeImpl();
      SchemaObject so = getSchemaObject();
      if ( so != null )
         {
         so.removeObjectListener(this);
         }
     Context context = Context.newIdeContext(this);
     OfflineDBObjectProvider prv = OfflineDBObjectProvider.getDBObjectProvider(context);
     prv.uncachePlSqlObjectWithNode((SourceObject) so);
      m_wrapper.close();
   }

   /**
    ** Access method for object wrapper
    **
    ** @return wrapper
    */
  
   public final
   DBObjectFileWrapper getWrapper()
   {
     return m_wrapper;
   }

// SchemaObjectListener methods

   /**
    * This is called when an Object this listener is watching is updated.
    *
    * @param     change The DBObjectChange describing the update.
    */
 public
 void schemaObjectUpdated(DBObjectChange change)
   {
   // Only changes to this node's own object are handled: the text reverts to the updated object
   // and the node is marked dirty so the change is saved.
   if (getSchemaObject() == change.getDBObject())
      {
      try
         {
         revert();
         markDirty( true );
         }
      catch (IOException e)
         { // nop
         }
      }
   }

  }

/*
 * Composite browser node for a PL/SQL object, holding a spec child and, when the object has body
 * source, a body child. Children are created lazily by updateChildList, which also registers the
 * folder as a listener on its schema object the first time it runs. Saving gathers the children's
 * text into a temporary copy and passes old and new objects to a provider, or, with no provider,
 * writes into the live object and fires an update. Update callbacks revert the children and mark
 * them dirty, and m_saving keeps a save from re-entering and from marking children dirty for
 * changes it caused.
 */
package oracle.jdeveloper.offlinedb.browser;

import java.io.IOException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import oracle.ide.Ide;
import oracle.ide.model.UpdateMessage;
import oracle.javatools.db.DBException;
import oracle.javatools.db.DBObjectChange;
import oracle.javatools.db.PlSql;
import oracle.javatools.db.SchemaObject;
import oracle.javatools.db.SchemaObjectListener;
import oracle.javatools.db.SourceObject;
import oracle.javatools.db.SpecPlSql;
import oracle.javatools.db.plsql.PlSqlDeclarator;
import oracle.jdeveloper.cm.ds.db.DBUtil;
import oracle.jdeveloper.cm.dt.dialog.DBExceptionDialog;
import oracle.jdeveloper.offlinedb.OfflineDBObjectProvider;

//--- BasePlsqlFolder ---------------------------------------------------------

public abstract
class BasePlsqlFolder
   extends BaseSchemaObjectNode
   implements SchemaObjectListener
{
   /**
    * True while registered as a listener on the schema object; set in updateChildList and cleared
    * in closeImpl, so registration happens once per open.
    */
   private boolean         m_observing = false;
   /**
    * True only inside saveImpl's own save work; blocks re-entry and suppresses child dirty-marking
    * in schemaObjectUpdated.
    */
   private boolean         m_saving    = false;
   /**
    * Spec alone, or spec then body; rebuilt by updateChildList and only assigned when the schema
    * object is a SpecPlSql.
    */
   private List            _childList;
   private BasePlsqlChildNode _spec;
   private BasePlsqlChildNode _body;

  /**
   ** Create a composite PL/SQL node with a spec and potentially a
   ** PlsqlBody child
   **
   ** @param type objectType such as PACKAGE
   ** @param objClass Database object portion of inner node class
   */
     
   protected
   BasePlsqlFolder(String type, Class objClass)
   {
      super(type, objClass);
   }

   protected
   void closeImpl()
         throws IOException
   {
   // Open children are closed before the listener is removed and the folder itself closes.
   if (_spec != null && _spec.isOpen())
      {
      _spec.close();
      }
   if (_body != null && _body.isOpen())
      {
      _body.close();
      }
   SchemaObject so = getSchemaObject();
   if (so != null)
      {
      so.removeObjectListener(this);
      m_observing = false;
      }
   super.closeImpl();
   }

   protected
   void deleteImpl()
         throws IOException
   {
   // Children are deleted before the folder's own delete.
   if (_spec != null)
      {
      _spec.delete();
      }
   if (_body != null)
      {
      _body.delete();
      }
   super.deleteImpl();
   }

   protected
   void saveImpl() throws IOException
   {
      // Skipped when clean or already saving; super.saveImpl still runs in every case.
      if (!m_saving && isDirty())
      {
         try
         {
            m_saving = true;
            // The first provider claiming this node is preferred; otherwise the active project's
            // provider is used only if its content set can hold this node's URL, else there is
            // none.
            OfflineDBObjectProvider[] prvs =
              OfflineDBObjectProvider.getDBObjectProviders(this);
            OfflineDBObjectProvider prv = null;
            if (prvs.length > 0)
            {
               prv = prvs[0];
            }

            // Fall back to the active project's provider, if its content set
            // can hold this node
            if (prv == null)
            {
               prv = OfflineDBObjectProvider.getDBObjectProvider(Ide.
                 getActiveProject());
               if (prv != null &&
                   !prv.getSettings().getContentSet().canHaveMember(getURL()))
               {
                  prv = null;
               }
            }

            SourceObject source = null;

            // Spec and body both return the folder's own schema object, so the source is the same
            // whichever child supplies it.
            if (_spec != null)
            {
               source = _spec.getSourceObject();
            }
            else if (_body != null)
            {
               source = _body.getSourceObject();
            }

            if (prv != null &&
                source != null)
            {

               // Children write their edited text into a temporary copy, so the provider receives
               // the unchanged source and the edited copy side by side.
               SourceObject copy =
                 (SourceObject) DBUtil.makeTemporaryCopy(source);

               if (_spec != null)
               {
                  _spec.updateSource(copy);
               }
               if (_body != null)
               {
                  _body.updateSource(copy);
               }

               try
               {
                  // Declarative details are loaded into the copy where a declarator exists; any
                  // failure is ignored so the update still goes ahead.
                  if (copy instanceof PlSql && prv != null)
                  {
                     PlSqlDeclarator builder =
                       ((PlSql) copy).getDeclarator(prv);
                     if (builder != null)
                     {
                        builder.loadDeclarativeInfo(copy);
                     }
                  }
               }
               catch (Exception e)
               { // nop
               }

               try
               {
                  prv.updateObject(source, copy);
               }
               catch (DBException e)
               {
                  // A failed update is reported in a dialog rather than thrown, so the save
                  // continues into super.saveImpl.
                  DBExceptionDialog.showErrorDialog(Ide.getMainWindow(),
                    source.getName(), e);
               }
            }
            else if (source != null)
            {
               // Without a provider the children write into the live object and an update is fired
               // directly; that event reaches schemaObjectUpdated while m_saving is true, so
               // children are reverted but not marked dirty.
               if (_spec != null)
               {
                  _spec.updateSource(source);
               }
               if (_body != null)
               {
                  _body.updateSource(source);
               }
               DBObjectChange.fireObjectUpdated(source);
            }
         }
         finally
         {
            // Cleared in finally so a failure during the save does not leave later saves blocked.
            m_saving = false;
         }
      }
      super.saveImpl();
   }

   protected
   void revertImpl()
         throws IOException
   {
   // The folder reverts first so the children then reload their text from the reverted object.
   super.revertImpl();
   if (_spec != null)
      {
      _spec.revert();
      }
   if (_body != null)
      {
      _body.revert();
      }
   }

   //--- mayHaveChildren() -------------------------------------------------------
 /***
  * { Always true }
  ***/

   public
   boolean mayHaveChildren()
   {
      return true;
   }

   //--- getChildren() -----------------------------------------------------------
 /***
  * { Return children }
  ***/

   public
   Iterator getChildren()
   {
      // The node must be open before its children can be derived from the schema object.
      ensureOpen();
      updateChildList();
      return _childList.iterator();
   }

   private
   void updateChildList()
   {
   SchemaObject so = getSchemaObject();
   // Registers only once, even though this runs on every child or node request.
   if (!m_observing && so != null)
      {
      so.addObjectListener( this );
      m_observing = true;
      }
   if (so instanceof SpecPlSql )
      {
      SpecPlSql obj = (SpecPlSql)so;
      if ( _spec == null )
         {
         _spec = new PlsqlSpecNode(this);
         }
      // A body node is made only when body source exists; an existing _body is kept but left out
      // of the list if the body source later disappears.
      if ( obj.getBodySource() == null )
         {
         _childList = Arrays.asList( new Object[] { _spec } );
         }
      else
         {
         if ( _body == null )
            {
            _body = new PlsqlBodyNode(this);
            }
         _childList = Arrays.asList( new Object[] { _spec, _body } );
         }
      }
   }

   public
   BasePlsqlChildNode getSpecNode()
   {
      ensureOpen();
      updateChildList();
      return _spec;
   }

   public
   BasePlsqlChildNode getBodyNode()
   {
      ensureOpen();
      updateChildList();
      return _body;
   }

  /**
   * This is called when an Object this listener is watching is updated.
   *
   * @param     change The DBObjectChange describing the update.
   */
  public
  void schemaObjectUpdated(DBObjectChange change)
    {
    // Reacts only while observing and only to changes of this folder's own object: rebuilds the
    // children, announces the structure change, then reverts each child to the new text.
    if (m_observing && getSchemaObject() == change.getDBObject())
       {
       updateChildList();
       UpdateMessage.fireStructureChanged(this);
       try
          {
          if (_spec != null)
             {
             _spec.revert();
             // Children are marked dirty only for updates from outside this folder's own save.
             if ( !m_saving )
                {
                _spec.markDirty( true );
                }
             }
          if (_body != null)
             {
             _body.revert();
             if ( !m_saving )
                {
                _body.markDirty( true );
                }
             }
          }
       catch (IOException e)
          { // nop
          }
       }
    }

  @Override
  public boolean isDirty()
    {
    if (super.isDirty())
       {
       return true;
       } 
    // The folder is dirty if it, or any child that exists, is dirty.
    return (_spec != null && _spec.isDirty()) ||
           (_body != null && _body.isDirty());
    }
}

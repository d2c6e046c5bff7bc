/*
 * Base for the text nodes shown beneath a PL/SQL folder, which take their object, label, saving
 * and dirty state from that parent folder. The node's URL is derived from the parent's through
 * processURL, which subclasses may override. Opening first has the context's provider load the
 * parent's object, and marking dirty or saving is always passed up to the folder.
 */
package oracle.jdeveloper.offlinedb.browser;

import java.io.IOException;
import java.net.URL;

import javax.swing.Icon;

import oracle.ide.Context;
import oracle.javatools.db.DBException;
import oracle.javatools.db.SourceObject;
import oracle.jdeveloper.cm.ds.db.DBUtil;
import oracle.jdeveloper.offlinedb.OfflineDBObjectProvider;

/*
 ***
 ***   BasePlsqlChildNode -- an abstract base class for PL/SQL package body and
 ***                     PL/SQL spec nodes  
 ***
 */

  public abstract class BasePlsqlChildNode
         extends BaseDBTextNode
    {
    private BasePlsqlFolder m_parent;

    protected
    BasePlsqlChildNode( BasePlsqlFolder parent )
      {
      m_parent = parent;
      // processURL runs from this constructor, so an override executes before the subclass's own
      // fields are initialised.
      setURL(processURL( parent.getURL()));
      }
      
    protected URL processURL( URL url )
      {
      return url;
      }      
      
    protected BasePlsqlFolder getParent()
      {
      return m_parent;
      }
   
    protected SourceObject getSourceObject()
      {
      // The parent's schema object is cast to SourceObject; with no parent there is no source.
      return (m_parent == null)
             ?
               null
             :
               (SourceObject)m_parent.getSchemaObject();
      }

    public Icon getIcon()
      {
      SourceObject obj = getSourceObject();  
      if (obj != null)
         {
         return DBUtil.getNodeIcon( obj.getType());
         }
      return super.getIcon(); 
      }

    public String getShortLabel()
      {
      return (m_parent == null) ? super.getShortLabel() : m_parent.getShortLabel(); 
      }

    protected void saveImpl()
                   throws IOException
      {
      // Saving a child saves the whole folder, which writes spec and body together.
      m_parent.save();
      }

    protected void openImpl()
                   throws IOException
      {
      Context context = Context.newIdeContext(this);
      OfflineDBObjectProvider prv = OfflineDBObjectProvider.
                                  getDBObjectProvider(context);
      try
         {
         // A DBException from loading the parent's object becomes an IOException that keeps only
         // its message.
         prv.getObject( getParent());
         }
      catch( DBException e )
         {
         throw new IOException( e.getMessage()); 
         }
      super.openImpl();
      }
      
    public void markDirty( boolean dirty )
      {
      super.markDirty( dirty );
      // Dirty state is pushed up so the folder's isDirty and save see the child's edits.
      m_parent.markDirty( dirty );
      }
    }

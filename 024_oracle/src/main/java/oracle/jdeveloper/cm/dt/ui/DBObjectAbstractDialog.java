package oracle.jdeveloper.cm.dt.ui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.ide.panels.MDDPanel;
import oracle.ide.panels.Navigable;
import oracle.ide.util.Namespace;
import oracle.javatools.db.DBObject;
import oracle.javatools.db.DBObjectProvider;
import oracle.javatools.db.DBUtil;
import oracle.javatools.db.SchemaObject;
import oracle.jdeveloper.cm.dt.verifier.AbstractSchemaObjectVerifier;

/**
 * The base of the dialogs that edit a database object on several pages: the pages (navigables)
 * and the verifiers they share, registered before the dialog's values are made. The values hold
 * the provider ("DBObjectProvider"), the object ("OriginalObject"), the copy the pages edit
 * ("NewObject"), the child to show first ("Parent" holds the object for a child), whether the
 * object may be changed ("Updateable") and each verifier under its key.
 */
public abstract class DBObjectAbstractDialog
{
  private final List m_navigables = new ArrayList();
  private final Map m_verifiers = new LinkedHashMap();
  private boolean m_updateable = true;

  protected DBObjectAbstractDialog()
  {
  }

  public void registerNavigable(Navigable navigable)
  {
    m_navigables.add(navigable);
  }

  public Navigable[] getNavigables()
  {
    return (Navigable[]) m_navigables.toArray(new Navigable[m_navigables.size()]);
  }

  public void registerVerifier(String key, Class verifierClass)
  {
    m_verifiers.put(key, verifierClass);
  }

  public void setUpdateable(boolean updateable)
  {
    m_updateable = updateable;
  }

  public boolean isUpdateable()
  {
    return m_updateable;
  }

  /** The values of a dialog that edits object (child: the owned object to show first, or null). */
  public Namespace createNamespace(DBObjectProvider provider, SchemaObject object, DBObject child)
  {
    return createNamespace(provider, object, (SchemaObject) DBUtil.makeTemporaryCopy(object), child);
  }

  /** The values of a dialog that makes newObject. */
  public Namespace createCreateNamespace(DBObjectProvider provider, SchemaObject newObject, DBObject child)
  {
    return createNamespace(provider, null, newObject, child);
  }

  private Namespace createNamespace(DBObjectProvider provider, SchemaObject original, SchemaObject modified,
                                    DBObject child)
  {
    Namespace ns = new Namespace();
    ns.put("DBObjectProvider", provider);
    if (original != null)
      ns.put("OriginalObject", original);
    ns.put("NewObject", modified);
    if (child != null)
      ns.put("Child", child);
    if (modified.getSchema() != null)
      ns.put("Schema", modified.getSchema());
    ns.put("Updateable", Boolean.valueOf(m_updateable));
    for (Iterator it = m_verifiers.entrySet().iterator(); it.hasNext(); )
    {
      Map.Entry e = (Map.Entry) it.next();
      try
      {
        AbstractSchemaObjectVerifier verifier =
          (AbstractSchemaObjectVerifier) ((Class) e.getValue()).getDeclaredConstructor().newInstance();
        verifier.initializeVerifier(provider, original, modified);
        ns.put((String) e.getKey(), verifier);
      }
      catch (ReflectiveOperationException ex)
      {
        throw new IllegalStateException("cannot make verifier " + e.getValue(), ex);
      }
    }
    return ns;
  }

  /**
   * The master-detail panel of the pages. When the user takes the pages' values (OK), the
   * provider changes the object into the edited copy (see commit).
   */
  protected MDDPanel getEditMDDPanel(Navigable[] navigables)
  {
    return new MDDPanel(navigables)
    {
      public void onExit(oracle.ide.panels.TraversableContext tc) throws oracle.ide.panels.TraversalException
      {
        super.onExit(tc);
        try
        {
          commit(tc);
        }
        catch (oracle.javatools.db.DBException e)
        {
          throw new oracle.ide.panels.TraversalException(e.getMessage());
        }
      }
    };
  }

  /**
   * Has the provider ("DBObjectProvider") change "OriginalObject" into the edited "NewObject"
   * (nothing for a new object or one that may not be changed).
   */
  public void commit(Namespace ns) throws oracle.javatools.db.DBException
  {
    SchemaObject original = (SchemaObject) ns.find("OriginalObject");
    SchemaObject modified = (SchemaObject) ns.find("NewObject");
    Object provider = ns.find("DBObjectProvider");
    if (original == null || modified == null || !m_updateable)
      return;
    if (provider instanceof oracle.jdeveloper.offlinedb.OfflineDBObjectProvider)
      ((oracle.jdeveloper.offlinedb.OfflineDBObjectProvider) provider).updateObject(original, modified);
    else if (provider instanceof oracle.javatools.db.Database)
      ((oracle.javatools.db.Database) provider).updateObject(original, modified);
  }
}

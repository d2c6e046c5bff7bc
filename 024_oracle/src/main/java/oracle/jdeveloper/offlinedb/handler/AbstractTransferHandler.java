package oracle.jdeveloper.offlinedb.handler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.dialogs.MessageDialog;
import oracle.ide.dialogs.ProgressBar;
import oracle.ide.util.ModelUtil;
import oracle.javatools.db.Constraint;
import oracle.javatools.db.DBException;
import oracle.javatools.db.DBObject;
import oracle.javatools.db.DBObjectID;
import oracle.javatools.db.DBObjectProvider;
import oracle.javatools.db.Database;
import oracle.javatools.db.Relation;
import oracle.javatools.db.Schema;
import oracle.javatools.db.SchemaObject;
import oracle.javatools.db.TemporaryObjectID;
import oracle.jdeveloper.cm.ds.db.DBUtil;
import oracle.jdeveloper.cm.dt.ui.SchemaObjectDescriptor;
import oracle.jdeveloper.offlinedb.OfflineDBObjectProvider;

/**
 * Moves schema objects from a source provider to a target provider: a database into the offline
 * database (import) or the offline database into a database (generate). Each chosen object is
 * copied, put into its target schema (created where missing) and created in the target; an
 * object the target has already is replaced (action 1 or 4), updated (action 3) or, for any other
 * action, transferred under a name the target does not use yet (into the offline database) or
 * updated (into a database). Subclasses decide how the copies
 * are prepared and which ids they keep; the summary tells the user what did not transfer.
 */
public abstract class AbstractTransferHandler
{
  protected DBObjectProvider m_source;
  protected DBObjectProvider m_target;
  protected Schema m_targetSchema;
  protected int m_replaceAction;
  /** The chosen objects as the source holds them (null where one was not found). */
  protected SchemaObject[] m_sourceObjs;
  protected SchemaObjectDescriptor[] m_sourceDescs;
  /** The objects as transferred, in step with m_sourceObjs (null where one did not transfer). */
  protected SchemaObject[] m_transferedObjs;
  /** The target's objects the transfer replaces or updates, in step with m_sourceObjs. */
  protected SchemaObject[] m_existingObjs;

  private Context m_context;
  private ProgressBar m_progress;
  private List m_failures;

  private static final Set s_ignoredProperties = new HashSet();

  /** A property of the offline objects that is not carried over to a database. */
  public static void setIgnoredProperty(String property)
  {
    synchronized (s_ignoredProperties)
    {
      s_ignoredProperties.add(property);
    }
  }

  public void setContext(Context context)
  {
    m_context = context;
  }

  public Context getContext()
  {
    return m_context;
  }

  protected void resetHandler()
  {
    m_source = null;
    m_target = null;
    m_targetSchema = null;
    m_replaceAction = 0;
    m_sourceObjs = null;
    m_sourceDescs = null;
    m_transferedObjs = null;
    m_existingObjs = null;
    m_failures = null;
  }

  /** Transfers the objects the descriptors name in the source; returns them as transferred. */
  protected SchemaObject[] handleTransfer(SchemaObjectDescriptor[] descs, DBObjectProvider source,
    DBObjectProvider target, Schema targetSchema, int action) throws HandlerFailedException
  {
    resetHandler();
    m_source = source;
    m_target = target;
    m_targetSchema = targetSchema;
    m_replaceAction = action;
    m_sourceDescs = descs == null ? new SchemaObjectDescriptor[0] : descs;
    m_transferedObjs = new SchemaObject[m_sourceDescs.length];
    return transfer();
  }

  /** Transfers the source's objects themselves. */
  protected SchemaObject[] handleTransfer(SchemaObject[] objs, DBObjectProvider source,
    DBObjectProvider target, Schema targetSchema, int action) throws HandlerFailedException
  {
    SchemaObjectDescriptor[] descs = new SchemaObjectDescriptor[objs.length];
    for (int i = 0; i < objs.length; i++)
      descs[i] = objs[i] == null ? null : new SchemaObjectDescriptor(objs[i]);
    resetHandler();
    m_source = source;
    m_target = target;
    m_targetSchema = targetSchema;
    m_replaceAction = action;
    m_sourceDescs = descs;
    m_sourceObjs = objs;
    m_transferedObjs = new SchemaObject[objs.length];
    return transfer();
  }

  private SchemaObject[] transfer() throws HandlerFailedException
  {
    try
    {
      SchemaObject[] copies = copyObjectsForTransfer();
      boolean any = false;
      for (int i = 0; i < copies.length && !any; i++)
        any = copies[i] != null;
      if (!any)
      {
        displayNothingToDoMessage();
        return m_transferedObjs;
      }
      setupReferences(m_sourceObjs, copies, m_existingObjs);
      doTransfer(copies);
      finishUp();
      displaySummary();
      testReturnValue(m_transferedObjs);
      return m_transferedObjs;
    }
    catch (CancellationException ce)
    {
      throw new HandlerFailedException(getFailMessage());
    }
  }

  /**
   * Reads the chosen objects from the source and prepares a copy of each for the target: in its
   * target schema, matched with the target's object of that name where there is one.
   */
  protected SchemaObject[] copyObjectsForTransfer()
  {
    int n = m_sourceDescs.length;
    if (m_sourceObjs == null || m_sourceObjs.length != n)
    {
      m_sourceObjs = new SchemaObject[n];
      for (int i = 0; i < n; i++)
      {
        try
        {
          if (m_sourceDescs[i] != null)
            m_sourceObjs[i] = m_sourceDescs[i].unwrapDescriptor(m_source);
        }
        catch (DBException dbe)
        {
          m_sourceObjs[i] = null;
        }
      }
    }
    if (m_transferedObjs == null || m_transferedObjs.length != n)
      m_transferedObjs = new SchemaObject[n];
    m_existingObjs = new SchemaObject[n];
    SchemaObject[] copies = new SchemaObject[n];
    Map constraints = new HashMap();
    for (int i = 0; i < n; i++)
    {
      checkNotCancelled();
      SchemaObject source = m_sourceObjs[i];
      if (source == null)
        continue;
      SchemaObjectDescriptor desc = m_sourceDescs[i] != null ? m_sourceDescs[i] : new SchemaObjectDescriptor(source);
      SchemaObject copy = copySchemaObject(source, desc);
      copy.setSchema(getTargetSchema(source));
      SchemaObject existing = findExistingObject(copy, desc);
      if (existing != null && m_replaceAction != 1 && m_replaceAction != 3 && m_replaceAction != 4
          && m_target instanceof OfflineDBObjectProvider)
      {
        makeNameUnique(copy, constraints);
        existing = null;
      }
      try
      {
        setupObjectForTransfer(source, copy, existing);
        copies[i] = copy;
        m_existingObjs[i] = existing;
      }
      catch (HandlerFailedException hfe)
      {
        // the subclass keeps this object back and reports it in its summary
      }
    }
    return copies;
  }

  /** A copy of the object for the target, named as the descriptor says, without the source's ids. */
  protected SchemaObject copySchemaObject(SchemaObject obj, SchemaObjectDescriptor desc)
  {
    SchemaObject copy = (SchemaObject) obj.copyTo(null);
    clearIDs(copy);
    if (desc != null && ModelUtil.hasLength(desc.getName()))
      copy.setName(desc.getName());
    return copy;
  }

  private static void clearIDs(DBObject obj)
  {
    obj.setID(null);
    DBObject[] kids = obj.getOwnedObjects();
    for (int i = 0; i < kids.length; i++)
      clearIDs(kids[i]);
  }

  /** The schema the object goes to: the chosen target schema, else the target's schema of the source's name. */
  protected Schema getTargetSchema(SchemaObject sourceObj)
  {
    if (m_targetSchema != null)
      return m_targetSchema;
    Schema sourceSchema = sourceObj.getSchema();
    String name = sourceSchema == null ? null : sourceSchema.getName();
    try
    {
      Schema s = name == null ? null : m_target.getSchema(name);
      if (s != null)
        return s;
    }
    catch (DBException dbe)
    {
      // the schema is made when the object is transferred
    }
    return new Schema(name);
  }

  /** The target's object of the copy's type and name in its schema; null when there is none. */
  protected SchemaObject findExistingObject(SchemaObject obj, SchemaObjectDescriptor desc)
  {
    try
    {
      Schema schema = obj.getSchema() == null ? null : m_target.getSchema(obj.getSchema().getName());
      return schema == null ? null : m_target.getObject(obj.getType(), schema, obj.getName());
    }
    catch (DBException dbe)
    {
      return null;
    }
  }

  /** The existing object's child that stands for the copy's child; null when it has none. */
  protected DBObject findExistingChild(DBObject existingParent, DBObject child)
  {
    return existingParent.findOwnedObject(child.getType(), child.getName());
  }

  /**
   * Gives the object a name its target schema does not use yet; its constraints are recorded in
   * constraints (by the id they were transferred from) so references to them can follow.
   */
  protected void makeNameUnique(SchemaObject obj, Map constraints)
  {
    String name = m_target.getUniqueName(obj.getType(), obj.getSchema(), obj.getName());
    obj.setName(name);
    if (obj instanceof Relation && constraints != null)
    {
      Constraint[] cons = ((Relation) obj).getConstraints();
      for (int i = 0; i < cons.length; i++)
      {
        Object id = cons[i].getProperty(getTranfserIDProperty());
        if (id instanceof DBObjectID)
          constraints.put(id, cons[i]);
      }
    }
  }

  /**
   * Readies the copy: one that replaces an existing object takes over the existing object's ids
   * (and its children's), so the target keeps its identity.
   */
  protected void setupObjectForTransfer(SchemaObject source, SchemaObject copy, SchemaObject existing)
    throws HandlerFailedException
  {
    if (existing != null)
      takeOverIDs(copy, existing);
  }

  private void takeOverIDs(DBObject copy, DBObject existing)
  {
    copy.setID(TemporaryObjectID.createID(copy, existing));
    DBObject[] kids = copy.getOwnedObjects();
    for (int i = 0; i < kids.length; i++)
    {
      DBObject existingKid = findExistingChild(existing, kids[i]);
      if (existingKid != null)
        takeOverIDs(kids[i], existingKid);
    }
  }

  /** Points the copies' references at one another where they refer to objects of the same transfer. */
  protected void setupReferences(SchemaObject[] sources, SchemaObject[] transfer, SchemaObject[] existing)
  {
  }

  /** Creates (or replaces, or updates) each copy in the target; a failure is noted and the rest go on. */
  protected void doTransfer(SchemaObject[] objs) throws HandlerFailedException
  {
    for (int i = 0; i < objs.length; i++)
    {
      checkNotCancelled();
      if (objs[i] == null)
        continue;
      try
      {
        ensureSchema(objs[i]);
        if (m_existingObjs != null && m_existingObjs[i] != null && m_replaceAction != 1 && m_replaceAction != 4)
          updateInTarget(m_existingObjs[i], objs[i]);
        else
          createInTarget(objs[i], m_replaceAction == 1 || m_replaceAction == 4);
        m_transferedObjs[i] = objs[i];
      }
      catch (DBException dbe)
      {
        if (m_failures == null)
          m_failures = new ArrayList();
        m_failures.add(objs[i].getName() + ": " + dbe.getMessage());
      }
    }
  }

  private void ensureSchema(SchemaObject obj) throws DBException
  {
    Schema schema = obj.getSchema();
    if (schema == null)
      return;
    Schema real = m_target.getSchema(schema.getName());
    if (real == null)
    {
      String sourceName = schema.getName();
      createSchema(schema, sourceName);
      real = m_target.getSchema(schema.getName());
    }
    if (real != null)
      obj.setSchema(real);
  }

  /** Makes the schema in the target (sourceName: the source schema it stands for). */
  protected void createSchema(Schema schema, String sourceName) throws DBException
  {
    if (m_target instanceof OfflineDBObjectProvider)
      ((OfflineDBObjectProvider) m_target).createSchema(schema, false);
    else
      throw new DBException(schema, "Schema " + schema.getName() + " does not exist");
  }

  private void createInTarget(SchemaObject obj, boolean replace) throws DBException
  {
    if (m_target instanceof OfflineDBObjectProvider)
      ((OfflineDBObjectProvider) m_target).createObject(obj, replace);
    else if (m_target instanceof Database)
      ((Database) m_target).createObject(obj, replace);
    else
      throw new DBException(obj, "Can't create objects in " + m_target);
  }

  private void updateInTarget(SchemaObject existing, SchemaObject obj) throws DBException
  {
    if (m_target instanceof OfflineDBObjectProvider)
      ((OfflineDBObjectProvider) m_target).updateObject(existing, obj);
    else if (m_target instanceof Database)
      ((Database) m_target).updateObject(existing, obj);
    else
      throw new DBException(obj, "Can't change objects in " + m_target);
  }

  /** Called once the objects are transferred. */
  protected void finishUp()
  {
  }

  /** Tells the user which objects did not transfer or were not found, and what the subclass reports. */
  protected void displaySummary()
  {
    StringBuffer message = new StringBuffer();
    if (m_failures != null)
    {
      message.append(getFailMessage());
      for (int i = 0; i < m_failures.size(); i++)
        message.append('\n').append(m_failures.get(i));
    }
    StringBuffer missing = new StringBuffer();
    for (int i = 0; m_sourceObjs != null && i < m_sourceObjs.length; i++)
      if (m_sourceObjs[i] == null && m_sourceDescs != null && i < m_sourceDescs.length && m_sourceDescs[i] != null)
        missing.append('\n').append(m_sourceDescs[i].getName());
    if (missing.length() > 0)
    {
      if (message.length() > 0)
        message.append("\n\n");
      message.append(getMissingObjectsMessage()).append(missing);
    }
    String summary = getSummaryMessage();
    if (summary != null && summary.indexOf("{0}") >= 0)
    {
      // the message lists the objects transferred
      StringBuffer names = new StringBuffer();
      for (int i = 0; m_transferedObjs != null && i < m_transferedObjs.length; i++)
        if (m_transferedObjs[i] != null)
          names.append(names.length() > 0 ? "\n" : "").append(m_transferedObjs[i].getName());
      summary = java.text.MessageFormat.format(summary, new Object[] { names.toString() });
    }
    if (summary != null)
    {
      if (message.length() > 0)
        message.append("\n\n");
      message.append(summary);
    }
    if (message.length() > 0)
    {
      if (m_failures != null)
        MessageDialog.error(Ide.getMainWindow(), message.toString(), getTitle(), null);
      else
        MessageDialog.information(Ide.getMainWindow(), message.toString(), getTitle(), null);
    }
  }

  /** Tells the user there was nothing to transfer. */
  protected void displayNothingToDoMessage()
  {
    MessageDialog.information(Ide.getMainWindow(), getMissingObjectsMessage(), getTitle(), null);
  }

  /** Fails when not one object was transferred. */
  protected void testReturnValue(SchemaObject[] retval) throws HandlerFailedException
  {
    for (int i = 0; retval != null && i < retval.length; i++)
      if (retval[i] != null)
        return;
    throw new HandlerFailedException(getFailMessage());
  }

  /** Stops the transfer when the user has cancelled it. */
  protected void checkNotCancelled()
  {
    if (m_progress != null && m_progress.hasUserCancelled())
      throw new CancellationException();
  }

  /** Sets the property where its value changes; the change is noted in changes (old and new value). */
  protected void changeProperty(DBObject obj, String key, Object value, Map changes)
  {
    Object old = obj.getProperty(key);
    if (!ModelUtil.areEqual(old, value))
    {
      obj.setProperty(key, value);
      changes.put(key, new Object[] { old, value });
    }
  }

  /** Removes the ignored properties (see setIgnoredProperty) from the object. */
  protected void removeIgnoredProperties(DBObject obj)
  {
    synchronized (s_ignoredProperties)
    {
      for (java.util.Iterator it = s_ignoredProperties.iterator(); it.hasNext(); )
      {
        String key = (String) it.next();
        if (obj.getProperty(key) != null)
          obj.setProperty(key, null);
      }
    }
  }

  protected abstract String getFailMessage();

  protected abstract String getTitle();

  protected abstract String getProgressText();

  /** What the subclass reports after a transfer; null for nothing. */
  protected abstract String getSummaryMessage();

  protected abstract String getMissingObjectsMessage();

  /** The property under which a copy keeps the id of the object it was transferred from. */
  protected String getTranfserIDProperty()
  {
    return null;
  }

  /** Whether the scripts hold no statement at all (the target already agrees). */
  protected boolean isEmptyDDL(oracle.javatools.db.Ddl[] ddl)
  {
    for (int i = 0; ddl != null && i < ddl.length; i++)
      if (ddl[i] != null && ddl[i].getStatements().length > 0)
        return false;
    return true;
  }
}

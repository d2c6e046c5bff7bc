package oracle.jdeveloper.offlinedb.handler;

import java.net.URL;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.composite.CompositeFileElementRegistry;
import oracle.ide.dialogs.MessageDialog;
import oracle.ide.model.Element;
import oracle.ide.model.Locatable;
import oracle.ide.model.RelativeDirectoryContextFolder;
import oracle.javatools.db.Constraint;
import oracle.javatools.db.DBException;
import oracle.javatools.db.DBObject;
import oracle.javatools.db.DBObjectID;
import oracle.javatools.db.FKConstraint;
import oracle.javatools.db.Relation;
import oracle.javatools.db.Schema;
import oracle.javatools.db.SchemaObject;
import oracle.javatools.db.SchemaObjectManager;
import oracle.jdeveloper.cm.dt.ui.DBObjectRenderer;
import oracle.jdeveloper.offlinedb.OfflineDBArb;
import oracle.jdeveloper.offlinedb.OfflineDBObjectProvider;
import oracle.jdeveloper.offlinedb.OfflineDBUtil;
import oracle.jdeveloper.offlinedb.browser.NodeCache;
import oracle.jdeveloper.offlinedb.browser.SchemaObjectNode;

/*
 Delete handler
*/
public class DeleteHandler
{

  static final String HELP_DELETE = "f1_idederasefromdisk1_html";
  static final String HELP_MULT_DELETE = "f1_offdberasefromdiskmultiple_html";
  static final String HELP_DELETE_DEPEND = "f1_offdbdeleteobjectfk_html";
  static final String HELP_DELETE_DEPEND_ERR = "f1_offdbdeleteobjectfk2_html";
  static final String HELP_DELETE_SCHEMA = "f1_offdbdeleteobjectschema_html";

  /*
    Temporary set of objects that are being processed
  */
  private List m_processing;

  public DeleteHandler()
  {
  }

  /*
    Handles a delete operation.
   
    Parameters:
      c The context
      pro The schema object provider
   
    Throws a DBException if something goes wrong. Throws a
    HandlerFailedException if the user cancelled the operation.
  */
  public void handleDelete(Context c, OfflineDBObjectProvider pro)
    throws DBException
  {
    // Only SchemaObjectNode selections are collected, and other elements are ignored. If nothing
    // is collected, the overload below throws HandlerFailedException.
    List selectedObjs = new ArrayList();
    Element[] elems = c.getSelection();
    for (int i = 0; i < elems.length; ++i)
    {
      if (elems[i] instanceof SchemaObjectNode)
      {
        SchemaObjectNode node = (SchemaObjectNode)elems[i];
        selectedObjs.add(pro.getObject(node));
      }
    }

    SchemaObject[] schemaObjs = (SchemaObject[])selectedObjs.toArray(
        new SchemaObject[selectedObjs.size()]);

    handleDelete(schemaObjs, pro);
  }

  /*
    Handles the deletion of the provided objects. Will display a confirmation
    prompt if required.
   
    Parameters:
      objs The objects to delete
      pro The schema object provider
   
    Throws a DBException if something goes wrong. Throws a
    HandlerFailedException if the user cancelled the operation.
  */
  public void handleDelete(SchemaObject[] objs, OfflineDBObjectProvider pro)
      throws DBException
  {
    handleDelete(objs, pro, true);
  }

  /*
    Handles the deletion of the provided objects.
   
    Parameters:
      objs The objects to delete
      pro The schema object provider
      confirm True if a confirmation should be given
   
    Throws a DBException if something goes wrong. Throws a
    HandlerFailedException if the user cancelled the operation.
  */
  public void handleDelete(SchemaObject[] objs,
                           OfflineDBObjectProvider pro, 
                           boolean confirm)
      throws DBException
  {
    // A map of SchemaObjects and their dependents. Key will be a SchemaObject
    // that cannot be deleted without cascade. Values will be sets of dependent
    // SchemaObject objects
    HashMap dependents = new HashMap();

    // A list of SchemaObjects that can be deleted
    List canDelete = new ArrayList();

    SchemaObjectManager manager = pro.getObjectManager();

    // Determine the dependent schema objects
    for (int i = 0; i < objs.length; ++i)
    {
      // Only an object that can be deleted with cascade but not without it is checked for
      // dependents. Every other object goes straight to canDelete.
      boolean canDeleteNoCascade = pro.canDelete(objs[i], false);
      boolean canDeleteCascade = pro.canDelete(objs[i], true);
      // Determine whether drop cascade is necessary
      if (canDeleteCascade && !canDeleteNoCascade)
      {
        DBObjectID[] soReferers = 
          manager.getSchemaObjectReferers(objs[i], false);
        // The TreeSet is ordered by the DBObjectRenderer comparator, so dependent names appear
        // sorted in the prompt. Entries that compare equal are kept once.
        Collection deps = new TreeSet(new DBObjectRenderer());
        for (int j = 0; j < soReferers.length; ++j)
        {
          try
          {
            // A referer whose ID fails to resolve, or resolves to null, is left out of the
            // dependents.
            SchemaObject soReferer = 
              (SchemaObject)soReferers[j].resolveID();
            if (soReferer != null)
            {
              deps.add(soReferer);
            }
          }
          catch (DBException dbe)
          {
          }
        }
        dependents.put(objs[i], deps);
      }
      else
      {
        canDelete.add(objs[i]);
      }
    }

    // Now determine whether we really can delete the objects with dependents.
    // If all dependents can be deleted, then the base object can be deleted
    // as well.
    List cantDelete = new ArrayList();
    Iterator iter = dependents.keySet().iterator();
    while (iter.hasNext())
    {
      SchemaObject obj = (SchemaObject)iter.next();
      // If this is already to be deleted, we already know it is deletable.
      if (!canDelete.contains(obj))
      {
        // m_processing is a fresh cycle guard for each top-level check and is cleared afterwards.
        m_processing = new ArrayList();
        if (!canWeReallyDelete(obj, dependents, canDelete))
        {
          if (!cantDelete.contains(obj))
          {
            cantDelete.add(obj);
          }
        }
        m_processing = null;
      }
    }

    boolean cascade = false;
    // The objects left here have a dependent that is neither selected nor deletable through its
    // own dependents. The prompt lists their dependents' names, one per line.
    if (cantDelete.size() > 0)
    {
      StringBuffer names = new StringBuffer();
      Iterator leaveMe = cantDelete.iterator();
      while (leaveMe.hasNext())
      {
        SchemaObject obj = (SchemaObject)leaveMe.next();
        Collection deps = (Collection)dependents.get(obj);
        Iterator depsIter = deps.iterator();
        while (depsIter.hasNext())
        {
          names.append(((DBObject)depsIter.next()).getName());
          // No newline is added after the last name of the last blocked object.
          if (depsIter.hasNext() || leaveMe.hasNext())
          {
            names.append("\n");
          }
        }
      }
      // Accepting adds the blocked objects and sets cascade for the whole delete, not just those
      // objects. Declining shows an error and continues with the objects already in canDelete.
      if (oracle.ide.dialogs.MessageDialog.confirm(Ide.getMainWindow(), 
          MessageFormat.format(OfflineDBArb.getString(OfflineDBArb.OBJ_DELETE_CONFIRM_CASCADE), names), 
          OfflineDBArb.getString(OfflineDBArb.OBJ_DELETE_TITLE), 
          HELP_DELETE_DEPEND))
      {
        cascade = true;
        canDelete.addAll(cantDelete);
      }
      else
      {
        oracle.ide.dialogs.MessageDialog.error(Ide.getMainWindow(), 
          OfflineDBArb.getString(OfflineDBArb.OBJ_DELETE_CASCADE), 
          OfflineDBArb.getString(OfflineDBArb.OBJ_DELETE_TITLE), 
          HELP_DELETE_DEPEND_ERR);
      }
    }

    NodeCache nodeCache = pro.getNodeCache();

    // An empty result is treated as a cancelled operation.
    if (canDelete.size() == 0)
    {
      throw new HandlerFailedException();
    }
    else if (canDelete.size() == 1)
    {
      SchemaObject obj = (SchemaObject)canDelete.get(0);
      // With confirm false the object is deleted without a prompt. Declining the prompt throws
      // HandlerFailedException, so callers can tell a cancel from success.
      if (!confirm || oracle.ide.dialogs.MessageDialog.confirm(Ide.getMainWindow(), 
          MessageFormat.format(OfflineDBArb.getString(OfflineDBArb.OBJ_DELETE), 
            obj.getName(), nodeCache.findURL(obj)), 
          OfflineDBArb.getString(OfflineDBArb.OBJ_DELETE_TITLE), 
          HELP_DELETE))
      {
        pro.deleteObject(obj, cascade);
      }
      else
      {
        throw new HandlerFailedException();
      }
    }
    else if (canDelete.size() > 0)
    {
      StringBuffer urls = new StringBuffer();
      Iterator toDelete = canDelete.iterator();

      for (int objCount = 0; toDelete.hasNext(); ++objCount)
      {
        SchemaObject obj = (SchemaObject)toDelete.next();
        urls.append(nodeCache.findURL(obj));
        urls.append("\n");
      }

      // The prompt lists the file URL of every object, one per line. Declining throws
      // HandlerFailedException, and nothing is deleted.
      if (!confirm || oracle.ide.dialogs.MessageDialog.confirm(Ide.getMainWindow(), 
        OfflineDBArb.getString(OfflineDBArb.OBJ_DELETE_MULTIPLE) + 
        "\n" + urls, 
        OfflineDBArb.getString(OfflineDBArb.OBJ_DELETE_TITLE), 
        HELP_MULT_DELETE))
      {
        // All objects are deleted in one call that uses the same cascade flag.
        pro.deleteObjects((SchemaObject[])canDelete.toArray(new SchemaObject[canDelete.size()]), cascade);
      }
      else
      {
        throw new HandlerFailedException();
      }
    }

  }

  /*
    Determine if an object can really be deleted: an object that needs a
    cascade can still be deleted if all its dependents are deleted as well.
    Objects found deletable are added to canDelete.
   
    This is a recursive method.
   
    Parameters:
      obj The current schema object
      dependents A map of dependents for objects, keyed on the base object.
                 Values will be sets of SchemaObject objects
      canDelete Set of objects that can be deleted
  */
  private boolean canWeReallyDelete(SchemaObject obj, HashMap dependents, List canDelete)
  {
    // An object with no entry in dependents needs no cascade, so it counts as deletable.
    Collection deps = (Collection)dependents.get(obj);
    if (deps != null)
    {
      // Go through the dependents and see if they will be deleted. If not,
      // then neither will the base object.
      Iterator iter = deps.iterator();
      while (iter.hasNext())
      {
        SchemaObject dependentObj = (SchemaObject)iter.next();
        // Check with the list of objects scheduled to be deleted
        if (!canDelete.contains(dependentObj))
        {
          // We need to find out if the dependent object can really be
          // deleted. If we need to delete it, then can recurse into it's
          // dependents, etc.
          if (dependents.containsKey(dependentObj))
          {
            // Dependents already on the m_processing path are skipped, so mutual referers do not
            // recurse forever. For example, if A and B refer to each other, checking A recurses
            // into B and back into A. That inner A skips B and is added to canDelete, then B is
            // added.
            if (!m_processing.contains(dependentObj))
            {
              m_processing.add(dependentObj);
              boolean canDel = canWeReallyDelete(dependentObj, dependents, canDelete);
              m_processing.remove(dependentObj);
              if (!canDel)
              {
                return false;
              }
            }
          }
          else
          {
            // A dependent that is neither scheduled nor in the map will not be deleted, so obj is
            // blocked.
            return false;
          }
        }
      }
    }

    // Recursion can reach an object more than once. This check keeps canDelete free of duplicates.
    if (!canDelete.contains(obj))
    {
      canDelete.add(obj);
    }

    return true;
  }

  /*
    Delete all foreign keys in the relation
   
    Parameters:
      rel The relation to delete foreign keys from
  */
  public static void deleteFKs(Relation rel)
  {
    Constraint[] cnsts = rel.getConstraints();
    for (int i = 0; i < cnsts.length; ++i)
    {
      // Only foreign key constraints are removed; other constraint types stay.
      if (cnsts[i] instanceof FKConstraint)
      {
        rel.removeConstraint(cnsts[i]);
      }
    }
  }

  /*
    Handles a delete schema operation.
   
    Parameters:
      c The context
      pro The schema object provider
   
    Throws a DBException if something is wrong.
  */
  public void handleDeleteSchema(Context c, OfflineDBObjectProvider pro)
    throws DBException
  {
    // The selection is either a single schema, or multiple elements that
    // each back a schema. The file of each is shown to the user.

    Element[] selection = c.getSelection();

    // A single selection takes its schema from the context, and a null schema does nothing. An
    // empty or multiple selection goes to doHandleDeleteSchemas.
    if (selection.length == 1)
    {
      Schema schema = OfflineDBUtil.getSchema(c);

      if (schema != null)
      {
        URL url = getSchemaURL(selection[0]);
        // The prompt names the file to delete, so a schema without a resolvable URL is an error.
        if (url == null)
        {
          throw new DBException(schema, "Cannot locate file for schema " + 
                                schema.getName());
        }

        doHandleDeleteSchema(schema, url, pro);
      }
    }
    else
    {
      doHandleDeleteSchemas(selection, pro);
    }
  }

  private void doHandleDeleteSchema(Schema schema, URL url, 
                                    OfflineDBObjectProvider pro)
      throws DBException
  {
    // A schema that can be deleted only with cascade is refused with an error, because no cascade
    // schema delete is offered.
    boolean canDeleteNoCascade = pro.canDelete(schema, false);
    boolean canDeleteCascade = pro.canDelete(schema, true);
    // Determine whether drop cascade is necessary
    if (canDeleteCascade && !canDeleteNoCascade)
    {
      MessageDialog.error(Ide.getMainWindow(),
        MessageFormat.format(OfflineDBArb.getString(OfflineDBArb.SCHEMA_DELETE_CASCADE),
          schema.getName()),
        OfflineDBArb.getString(OfflineDBArb.SCHEMA_DELETE_TITLE),
        HELP_DELETE_SCHEMA);
      return;
    }

    if (MessageDialog.confirm(Ide.getMainWindow(),
      MessageFormat.format(OfflineDBArb.getString(OfflineDBArb.SCHEMA_DELETE), 
        schema.getName(), url),
      OfflineDBArb.getString(OfflineDBArb.SCHEMA_DELETE_TITLE),
      HELP_DELETE))
    {
      // Schemas are always deleted without cascade here.
      pro.deleteSchema(schema, false);
    }
  }

  /*
    Handles the deletion of the schemas backing a set of selected elements.
   
    Parameters:
      selection The selected elements
      pro The schema object provider
   
    Throws a DBException if something is wrong.
  */
  private void doHandleDeleteSchemas(Element[] selection,
                                     OfflineDBObjectProvider pro)
    throws DBException
  {
    // The total list of schemas to delete
    List deleteMe = new ArrayList(selection.length);

    // For those that cannot be deleted (cascade only)
    StringBuffer keepers = null;
    // For those that can be deleted
    StringBuffer deleters = null;

    for (int i = 0; i < selection.length; ++i)
    {
      Schema schema = OfflineDBUtil.getSchema(selection[i]);

      if (schema != null)
      {
        boolean canDeleteNoCascade = pro.canDelete(schema, false);
        boolean canDeleteCascade = pro.canDelete(schema, true);

        // Cascade-only schemas are listed as keepers, one per line with tab indents, for example
        // "\tA\n\tB". They are never deleted.
        if (canDeleteCascade && !canDeleteNoCascade)
        {
          if (keepers == null)
          {
            keepers = new StringBuffer("\t");
            keepers.append(schema.getName());
          }
          else
          {
            keepers.append("\n\t");
            keepers.append(schema.getName());
          }
        }
        else
        {
          // The schema is added before its URL is checked. A missing URL throws before any prompt,
          // so nothing is deleted.
          deleteMe.add(schema);

          URL url = getSchemaURL(selection[i]);
          if (url == null)
          {
            throw new DBException(schema, "Cannot locate file for schema " + 
                                  schema.getName());
          }

          if (deleters == null)
          {
            deleters = new StringBuffer(url.toString());
          }
          else
          {
            deleters.append("\n");
            deleters.append(url);
          }
        }
      }
    }

    // Keepers are reported first, and the remaining schemas can still be confirmed.
    if (keepers != null)
    {
      MessageDialog.error(Ide.getMainWindow(),
        MessageFormat.format(OfflineDBArb.getString(OfflineDBArb.SCHEMA_MULTI_DELETE_CASCADE), 
          keepers.toString()),
        OfflineDBArb.getString(OfflineDBArb.SCHEMA_DELETE_TITLE),
        HELP_DELETE_SCHEMA);
    }

    // With no deletable schema, the method returns without a prompt.
    if (deleters == null)
    {
      return;
    }

    if (MessageDialog.confirm(Ide.getMainWindow(),
      MessageFormat.format(OfflineDBArb.getString(OfflineDBArb.SCHEMA_MULTI_DELETE), 
        deleters.toString()),
      OfflineDBArb.getString(OfflineDBArb.SCHEMA_DELETE_TITLE),
      HELP_DELETE))
    {
      // The prompt is confirmed once, and then every listed schema is deleted in selection order.
      Iterator iter = deleteMe.iterator();
      while (iter.hasNext())
      {
        pro.deleteSchema((Schema)iter.next(), false);
      }
    }
  }

  private URL getSchemaURL(Element e)
  {
    // A Locatable gives its own URL, and a RelativeDirectoryContextFolder gives its first
    // composite file URL. Anything else, or an empty URL list, yields null.
    if (e instanceof Locatable)
    {
      return ((Locatable)e).getURL();
    }
    else if (e instanceof RelativeDirectoryContextFolder)
    {
      URL[] urls = 
        CompositeFileElementRegistry.getCompositeFileURLs(e);
      if (urls != null && urls.length > 0)
      {
        return urls[0];
      }
    }
    return null;
  }

}

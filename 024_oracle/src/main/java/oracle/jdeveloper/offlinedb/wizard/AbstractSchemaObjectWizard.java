package oracle.jdeveloper.offlinedb.wizard;

import javax.swing.Icon;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.dialogs.ExceptionDialog;
import oracle.ide.dialogs.MessageDialog;
import oracle.ide.model.Element;
import oracle.ide.model.Project;
import oracle.ide.wizard.Wizard;
import oracle.javatools.db.DBException;
import oracle.javatools.db.DBObject;
import oracle.javatools.db.Schema;
import oracle.javatools.db.SchemaObject;
import oracle.jdeveloper.cm.ds.db.DBUtil;
import oracle.jdeveloper.offlinedb.OfflineDBArb;
import oracle.jdeveloper.offlinedb.OfflineDBObjectProvider;
import oracle.jdeveloper.offlinedb.OfflineDBUtil;
import oracle.jdeveloper.offlinedb.browser.SchemaObjectNode;

/**
 * This class is an abstract class for all of the schema object wizards.  It 
 * provides a default implementation of several of the Wizard methods.
 */
public abstract class AbstractSchemaObjectWizard extends Wizard 
{
  /**
   * Legacy key for context properties
   */
  public static final String EDIT = "EDIT";

  /**
   * Constructor is protected to limit instantiation access to subclasses. 
   */
  protected AbstractSchemaObjectWizard() 
  {
  }

  /**
   * Gets the description for creating a new type of schema object 
   * 
   * @return (for example) "Create a New Tablespace Object"
   */
  public abstract String getDescription();

  /** 
   * Gets the type of the schema object that is the primary focus of 
   * this wizard.  
   * 
   * @return "TABLE" for example, if this is the Table Wizard
   */
  public abstract String getType();

  /**
   * Gets new default name that will be used when constructing an 
   * instance of the main wizard dialog panel.
   * 
   * @param pro
   * @param schema
   * @return a unique name
   */
  protected String getNewDefaultName(OfflineDBObjectProvider pro, 
                                     Schema schema) 
  {
    String type = getType();
    // The candidate passed to getUniqueName is the type plus "1", for example "TABLE1" for a
    // wizard whose type is "TABLE".
    return pro.getUniqueName(type, schema, type + "1");
  }

  /**
   * Gets the correct schema for creating a new schema object
   * 
   * @param pro
   * @param schema
   * @param schemas
   * @return the given schema if it is not null.  Otherwise, return pro's
   * default schema.
   */
  protected Schema getSchemaForCreate(OfflineDBObjectProvider pro, 
                                      Schema schema, 
                                      Schema[] schemas) 
  {
    // The schemas array is not consulted here; a subclass can override this to choose from it.
    return (schema != null) ? schema : pro.getDefaultSchema();
  }

  /**
   * Invoke this wizard in "create" mode using a new IDE Context.
   * 
   * @param pro
   * @param schema
   * @return true
   */
  public boolean invokeCreateWizard(OfflineDBObjectProvider pro, 
                                    Schema schema) 
  {
    // Uses a fresh IDE context, so nothing from the caller's current selection reaches the wizard.
    return invokeCreateWizard(pro, schema, Context.newIdeContext());
  }

  /**
   * Invoke this wizard in "create" mode.
   * 
   * @param pro
   * @param schema
   * @param context
   * @return true
   */
  public boolean invokeCreateWizard(OfflineDBObjectProvider pro, 
                                    Schema schema, 
                                    Context context) 
  {
    // The created object returned by doInvokeCreateWizard is discarded, and create mode reports
    // true whether or not the user finished.
    doInvokeCreateWizard(pro, schema, context);
    return true;
  }

  /**
   * Invoke this wizard in "Edit" mode (to edit a schema object) 
   * using a new IDE Context
   * 
   * @param pro
   * @param obj
   * @return true for edit succeeded (depends on the value of doInvokeEditWizard())
   */
  public boolean invokeEditWizard(OfflineDBObjectProvider pro, 
                                  SchemaObject obj) 
  {
    // A null child means only the object itself is edited.
    return doInvokeEditWizard(pro, obj, null, Context.newIdeContext());
  }
  

  /**
   * Invoke this wizard in "Edit" mode (to edit a schema object),
   * using given context
   * 
   * @param pro
   * @param obj
   * @param context
   * @return true if edit succeeded (depends on the value of doInvokeEditWizard())
   */
  public boolean invokeEditWizard(OfflineDBObjectProvider pro, 
                                  SchemaObject obj,
                                  Context context) 
  {
    return doInvokeEditWizard(pro, obj, null, context);
  }  

  /**
   * Invoke this wizard in "Edit" mode (to edit a schema object), as well
   * as editing a named child of the schema object.
   * 
   * @param pro
   * @param obj
   * @param child
   * @return true if edit succeeded
   */
  public boolean invokeEditWizard(OfflineDBObjectProvider pro, 
                                  SchemaObject obj,
                                  DBObject child) 
  {
    return doInvokeEditWizard(pro, obj, child, Context.newIdeContext());
  }

  /**
   * Invoke this wizard in "Edit" mode (to edit a schema object), as well
   * as editing a named child of the schema object.
   * 
   * @param pro
   * @param obj
   * @param child
   * @param context
   * @return true if edit succeeded
   */
  public boolean invokeEditWizard(OfflineDBObjectProvider pro, 
                                  SchemaObject obj, 
                                  DBObject child,
                                  Context context) 
  {
    return doInvokeEditWizard(pro, obj, child, context);
  }

  /**
   * Convenience method that gets a 'can update' status for a given offline
   * DB object.  
   * 
   * @param obj
   * @param pro
   * @return true if can update, false if not.
   */
  protected boolean canUpdateObject(SchemaObject obj, 
                                    OfflineDBObjectProvider pro) 
  {
    try 
    {
      // canUpdateFile signals refusal only by throwing; its message is shown to the user and false
      // is returned.
      OfflineDBUtil.canUpdateFile(obj, pro);
    } 
    catch (DBException dbe) 
    {
      MessageDialog.error(Ide.getMainWindow(), 
                          OfflineDBArb.format(OfflineDBArb.EDIT_UNAVAILABLE, 
                                              dbe.getMessage()),
                          getShortLabel(), null);
      return false;
    }
    return true;
  }

  /**
   * Performs the "edit" of a schema object.  Must be implemented
   * in a subclass because it has to know which type of wizard panel(s) it will be
   * instantiating.
   * 
   * @param pro
   * @param obj
   * @param child
   * @param context
   * @return true if edit succeeded
   */
  protected abstract boolean doInvokeEditWizard(OfflineDBObjectProvider pro, 
                                                SchemaObject obj, 
                                                DBObject child,
                                                Context context);

  /**
   * Performs the creation of a schema object.  Must be implemented
   * in a subclass because it has to know which type of wizard panel(s) it will be
   * instantiating.
   * 
   * @param pro
   * @param schema
   * @param context
   * @return the newly created schema object
   */
  protected abstract SchemaObject doInvokeCreateWizard(OfflineDBObjectProvider pro,
                                                       Schema schema, 
                                                       Context context);

  /**
   * Long label is the same as description
   * 
   * @return getDescription()
   */
  public String getLongLabel() 
  {
    return getDescription();
  }

  /**
   * The icon for this wizard is the same icon as the subject of the
   * wizard.  So, for the Table wizard, the icon is table's icon.
   */
  public Icon getIcon() 
  {
    try 
    {
      // Any failure to resolve the icon, including an unrecognised type, gives null instead of
      // propagating.
      return DBUtil.getNodeIcon(getType());
    } 
    catch (Exception e) 
    {
      return null;
    }
  }

  /**
   * Is the type this wizard "focuses on" available to the given context?
   * 
   * @param c
   * @return true if available, false if not
   */
  public boolean isAvailable(Context c) 
  {
    // Without a project the wizard is never available.
    Project p = c.getProject();

    if (p != null) 
    {
      OfflineDBObjectProvider pro = OfflineDBObjectProvider.getDBObjectProvider(p);
      String[] types = pro.listObjectTypes();
      for (int i = 0; i < types.length; i++) 
      {
        // The match is exact and case-sensitive, so getType must return exactly the name the
        // provider lists, for example "TABLE".
        if (types[i].equals(getType()))
          return true;
      }
    } 
    return false;
  }

  /**
   * Invokes this Wizard
   * 
   * @param c
   * @return true if wizard dialog completes with ok/finish
   */
  public boolean invoke(Context c) 
  {
    // Edit mode is chosen only when the first legacy parameter equals EDIT; null or empty
    // parameters mean create.
    String[] args = getLegacyParams(c);
    
    boolean retval = false;
    
    try 
    {
      // If an EDIT params was set, then we assume the node is a 
      // node already present in the browser, as opposed to new
      // ("Create" is more accurate than "New")

      boolean editing = (args != null && args.length > 0) 
        ? args[0].equals(EDIT) : false;

      // What is our provider? 
      OfflineDBObjectProvider pro = 
        OfflineDBObjectProvider.getDBObjectProvider(c.getProject());

      // Get our input (only handles schema objects inside a schema!, not
      // say, object of type "SCHEMA" selected in the browser).
      Element e = c.getElement();

      // EDIT on anything other than a SchemaObjectNode falls through to create mode.
      if (e instanceof SchemaObjectNode && editing) 
      {
        SchemaObject obj = pro.getObject((SchemaObjectNode)e);

        // If the node resolves to no object, no wizard opens and false is returned.
        if (obj != null) 
        {
          retval = invokeEditWizard(pro, obj, null, c);
        }
      } 
      else 
      {
        // ELSE this is a create/new wizard invocation
        Schema schema = OfflineDBUtil.getSchema(c);
        // schema can be null here; getSchemaForCreate is the helper that falls back to the
        // provider's default schema.
        retval = invokeCreateWizard(pro, schema, c);
      }
    } 
    catch (Exception ex) 
    {
      // Any exception from either mode is shown in a dialog, and invoke then returns false.
      ExceptionDialog.showExceptionDialog(c, ex, getLongLabel(),
                                          ex.getMessage(), null);
    }
    
    return retval;
  }
}

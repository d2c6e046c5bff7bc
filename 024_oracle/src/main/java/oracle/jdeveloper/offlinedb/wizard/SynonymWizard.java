/*
 * Builds the create and edit dialogs for a synonym in an offline database provider, each a
 * single-page dialog showing an OfflineSynonymPanel. Both paths register the same verifier class
 * under OfflineSynonymInfoVerifier.KEY, resolving it by name once and keeping it in a static
 * field. Both also put the provider's schema list into the dialog namespace under "SchemaList" for
 * the panel. Creation returns the new object, or null on cancel, while editing returns the
 * dialog's boolean outcome.
 */
package oracle.jdeveloper.offlinedb.wizard;

import oracle.ide.Context;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.util.Namespace;
import oracle.javatools.db.DBException;
import oracle.javatools.db.DBObject;
import oracle.javatools.db.Schema;
import oracle.javatools.db.SchemaObject;
import oracle.javatools.db.Synonym;
import oracle.jdeveloper.cm.dt.ui.DBObjectOnePageDialog;
import oracle.jdeveloper.offlinedb.OfflineDBArb;
import oracle.jdeveloper.offlinedb.OfflineDBObjectFactory;
import oracle.jdeveloper.offlinedb.OfflineDBObjectProvider;
import oracle.jdeveloper.offlinedb.panels.OfflineSynonymPanel;
import oracle.jdeveloper.offlinedb.wizard.verifier.OfflineSynonymInfoVerifier;

public class SynonymWizard extends AbstractSchemaObjectWizard
{
  public static final String HELP_SYNONYM_INFO = "f1_offdbnewsynonymwizardsynonyminfo_html";
  public static final String WELCOME_ID = "OFFLINEDB_SYNONYM_WELCOME";

  /**
   * Verifier class shared by both wizard paths, null until the first lookup and reused after it.
   */
  private static Class cachedSynonymInfoVerifierClass;
  
  public SynonymWizard()
  {
    super();
  }

  public String getDescription()
  {
    return OfflineDBArb.getString(OfflineDBArb.SYNONYM_DESC);
  }

  public String getShortLabel()
  {
    return OfflineDBArb.getString(OfflineDBArb.SYNONYM_TITLE);
  }

  public String getType()
  {
    return "SYNONYM";
  }
  
  protected SchemaObject doInvokeCreateWizard(OfflineDBObjectProvider pro, Schema schema, Context context)
  {
    SchemaObject retval = null;
    
    // Reload the schemas so that we know that what we have is what is on
    // there...
    Schema[] schemas = null;
    // A failed schema load is ignored, so schemas stays null until the one-element fallback below
    // replaces it.
    try
    {
      schemas = pro.listSchemas(false);
    }
    catch (DBException dbe)
    {
      // Ignore that error!
    }
    // The inherited helper receives the possibly null list, and its choice replaces the incoming
    // schema for the new synonym and for the fallback list.
    schema = getSchemaForCreate(pro, schema, schemas);

    // Just to make sure...
    if (schemas == null)
    {
      schemas = new Schema[]{schema};
    }

    String untitled = getNewDefaultName(pro, schema);

    OfflineDBObjectFactory factory = pro.getObjectFactory();

    Synonym newSynonym = factory.newSynonym();
    newSynonym.setName(untitled);
                                  
    newSynonym.setSchema(schema);
    
    DBObjectOnePageDialog dialog = new DBObjectOnePageDialog();

    String key = OfflineSynonymInfoVerifier.KEY;
    Class verifierClass = cachedSynonymInfoVerifierClass;
    if (verifierClass == null)
    {
      verifierClass = classForName("oracle.jdeveloper.offlinedb.wizard.verifier.OfflineSynonymInfoVerifier");
      cachedSynonymInfoVerifierClass = verifierClass;
    }
    dialog.registerVerifier(key, verifierClass);
    

    Namespace ns = dialog.createCreateNamespace(pro, newSynonym, null);
    
    ns.put("SchemaList", schemas);
                   
    DefaultTraversablePanel panel = new OfflineSynonymPanel();
    panel.setHelpID(HELP_SYNONYM_INFO);
    
    // On confirmation the result is whatever the namespace holds under "NewObject", cast to
    // SchemaObject, and a cancelled dialog keeps the null return.
    if (dialog.doOnePageCreateDialog(OfflineDBArb.getString(OfflineDBArb.SYNONYM_NEW), panel, ns))
    {
      retval = (SchemaObject) ns.get("NewObject");
    }
    
    return retval;
  }

  protected boolean doInvokeEditWizard(OfflineDBObjectProvider pro, SchemaObject obj, 
                                    DBObject child, Context context)
  {
    boolean retval = false;

    DBObjectOnePageDialog dialog = new DBObjectOnePageDialog();

    String key = OfflineSynonymInfoVerifier.KEY;
    Class verifierClass = cachedSynonymInfoVerifierClass;
    if (verifierClass == null)
    {
      verifierClass = classForName("oracle.jdeveloper.offlinedb.wizard.verifier.OfflineSynonymInfoVerifier");
      cachedSynonymInfoVerifierClass = verifierClass;
    }
    dialog.registerVerifier(key, verifierClass);
    
    
    dialog.setUpdateable(canUpdateObject(obj, pro));
    
    Namespace ns = dialog.createNamespace(pro, obj, child);
    
    // Here we reload the schemas from the DB to get their current contents!
    try
    {
      // Unlike creation, no fallback list is supplied here, so a failed load leaves "SchemaList"
      // absent from the edit namespace.
      Schema[] schemas = pro.listSchemas(false);
      ns.put("SchemaList", schemas);
    }
    catch (DBException dbe)
    {
      // The schema list is left out if it can't be loaded
    }
    
    DefaultTraversablePanel panel = new OfflineSynonymPanel();
    panel.setHelpID(HELP_SYNONYM_INFO);
    
    retval = dialog.doOnePageEditDialog(OfflineDBArb.getString(OfflineDBArb.SYNONYM_EDIT), panel, ns);
    
    return retval;
  }

  /**
   * Rethrows ClassNotFoundException as the unchecked NoClassDefFoundError, so the wizard methods
   * need no throws clause and a missing class aborts the dialog call with an error.
   */
  static Class classForName(String className)
  {
    try
    {
      return Class.forName(className);
    }catch(ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

}

/*
 * Creates and edits offline database sequences through one-page dialogs built on SequencePanel.
 * The create path builds a new Sequence from the provider's object factory, with a default name in
 * the chosen schema. The edit path opens an existing sequence, with updating turned off when
 * canUpdateObject returns false. Both paths register the same verifier class, loaded by name once
 * and cached, and both supply the schema list under the SchemaList key.
 */
package oracle.jdeveloper.offlinedb.wizard;

import oracle.ide.Context;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.util.Namespace;
import oracle.javatools.db.DBException;
import oracle.javatools.db.DBObject;
import oracle.javatools.db.Schema;
import oracle.javatools.db.SchemaObject;
import oracle.javatools.db.Sequence;
import oracle.jdeveloper.cm.dt.ui.DBObjectOnePageDialog;
import oracle.jdeveloper.cm.dt.ui.SequencePanel;
import oracle.jdeveloper.offlinedb.OfflineDBArb;
import oracle.jdeveloper.offlinedb.OfflineDBObjectFactory;
import oracle.jdeveloper.offlinedb.OfflineDBObjectProvider;
import oracle.jdeveloper.offlinedb.wizard.verifier.OfflineSequenceInfoVerifier;

/**
 * A wizard used to create offline db sequences.
 */
public class SequenceWizard extends AbstractSchemaObjectWizard
{
  /**
   * The help ID for sequence info
   */
  public static final String HELP_SEQUENCE_INFO = "f1_offdbnewsequencewizardsequenceinfo_html";

  /**
   * The welcome ID for the sequence wizard. not used for now...
   */
  public static final String WELCOME_ID = "OFFLINEDB_SEQUENCE_WELCOME";


  public SequenceWizard()
  {
    super();
  }

  public String getDescription()
  {
    return OfflineDBArb.getString(OfflineDBArb.SEQUENCE_DESC );
  }

  public String getShortLabel()
  {
    return OfflineDBArb.getString(OfflineDBArb.SEQUENCE_TITLE );
  }

  public String getType()
  {
    return "SEQUENCE";
  }

  protected SchemaObject doInvokeCreateWizard( OfflineDBObjectProvider pro, Schema sch, Context ctx )
  {
    Schema[] schemas = null;
    try
      {
        // A listing failure leaves schemas null; the chosen schema then becomes a one-element
        // list, so the create dialog always gets a SchemaList.
        schemas = pro.listSchemas( false );
      }
    catch( DBException dbe1 )
      {
      }
    // The target schema is settled before the default name is computed, so the name is computed
    // for the schema the sequence will be placed in.
    sch = getSchemaForCreate( pro, sch, schemas );
    if ( schemas == null )
      {
        schemas = new Schema[] { sch };
      }

    String untitled = getNewDefaultName( pro, sch );
    // The sequence is built here and handed to createCreateNamespace, so the dialog starts with
    // the default name and schema already set.
    OfflineDBObjectFactory fac = pro.getObjectFactory();
    Sequence newSeq = fac.newSequence();
    newSeq.setName( untitled );
    newSeq.setSchema( sch );

    DBObjectOnePageDialog dialog = new DBObjectOnePageDialog();
    // The verifier class is resolved once and cached in sequenceVerifierClass; the create and edit
    // paths share it.
    dialog.registerVerifier( OfflineSequenceInfoVerifier.KEY, sequenceVerifierClass != null ? sequenceVerifierClass : (sequenceVerifierClass = classForName("oracle.jdeveloper.offlinedb.wizard.verifier.OfflineSequenceInfoVerifier")) );
    Namespace ns = dialog.createCreateNamespace( pro, newSeq, null );
    ns.put( "SchemaList", schemas );
    DefaultTraversablePanel panel = new SequencePanel();
    panel.setHelpID( HELP_SEQUENCE_INFO );
    if ( dialog.doOnePageCreateDialog( OfflineDBArb
                                       .getString( 231 ),
                                       panel, ns ) )
      {
        // Returns whatever the dialog left under NewObject when confirmed, or null when cancelled.
        return (SchemaObject) ns.get( "NewObject" );
      }
    else
      {
        return null;
      }
  }

  protected boolean doInvokeEditWizard( OfflineDBObjectProvider pro, SchemaObject sequence, DBObject parent, Context ctx )
  {
    DBObjectOnePageDialog dialog = new DBObjectOnePageDialog();
    dialog.registerVerifier( OfflineSequenceInfoVerifier.KEY, sequenceVerifierClass != null ? sequenceVerifierClass : (sequenceVerifierClass = classForName("oracle.jdeveloper.offlinedb.wizard.verifier.OfflineSequenceInfoVerifier")));
    // canUpdateObject decides whether the edit dialog allows changes to this sequence.
    dialog.setUpdateable( canUpdateObject( sequence, pro ) );
    Namespace ns = dialog.createNamespace( pro, sequence, parent );
    // Unlike the create path there is no fallback here: if listing fails, SchemaList is simply not
    // set.
    try
      {
        ns.put( "SchemaList", pro.listSchemas( false ) );
      }
    catch( DBException dbe )
      {
      }
    DefaultTraversablePanel panel = new SequencePanel();
    panel.setHelpID( HELP_SEQUENCE_INFO );
    // The edit dialog's boolean result is returned to the caller unchanged.
    return dialog.doOnePageEditDialog( OfflineDBArb
                                              .getString( 233 ),
                                              panel, ns );
  }

  // looked up lazily
  private static Class sequenceVerifierClass;

  /**
   * Loads a class by name and rethrows ClassNotFoundException as NoClassDefFoundError.
   */
  static Class classForName( String name )
  {
    try
      {
        return Class.forName( name );
      }
    catch( ClassNotFoundException e )
      {
        throw new NoClassDefFoundError( e.getMessage() );
      }
  }
}

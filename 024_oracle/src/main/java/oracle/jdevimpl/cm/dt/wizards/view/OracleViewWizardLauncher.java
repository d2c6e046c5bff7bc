/*
 * Builds and runs the multi-page wizard that creates a database view. The constructor registers
 * CreateViewVerifier as the view info verifier. It then seeds the wizard context with a new,
 * uniquely named View carrying an empty Oracle query, a null original object and an Oracle DDL
 * generator. Next it adds the welcome, view info, view choice and finish pages in that order. On
 * commit, ViewCommitListener reads the view and provider back from the context and creates the
 * view, reporting any failure in a dialog. Panel and verifier classes are loaded by name once and
 * cached in static fields.
 */
package oracle.jdevimpl.cm.dt.wizards.view;

import java.sql.SQLException;

import oracle.ide.Context;
import oracle.ide.dialogs.ExceptionDialog;
import oracle.ide.panels.ApplyEvent;
import oracle.ide.panels.CommitListener;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.javatools.db.DBException;
import oracle.javatools.db.Database;
import oracle.javatools.db.Schema;
import oracle.javatools.db.TemporaryObjectID;
import oracle.javatools.db.View;
import oracle.javatools.db.ora.OracleDDLGenerator;
import oracle.javatools.db.ora.OracleDatabase;
import oracle.javatools.db.ora.OracleSQLQuery;
import oracle.jdeveloper.cm.dt.dialog.SQLErrorDialog;
import oracle.jdeveloper.cm.dt.wizard.DBWizardLauncher;
import oracle.jdevimpl.cm.dt.wizards.CmWizardsArb;

public class OracleViewWizardLauncher extends DBWizardLauncher
{
   /** Welcome page i18n key.  */
   private static final String WELCOME_KEY = "OracleViewWizardKey";
   
   /** Help topic IDs for the wizard pages */
   public static final String HELP_WELCOME      = "f1_dbviewwizardwelcome_html";
   public static final String HELP_VIEW_INFO    = "f1_dbviewwizardviewinfo_html";
   public static final String HELP_VIEW_CHOICE  = "f1_dbviewwizardviewcreation_html";
   public static final String HELP_MANUAL_QUERY = "f1_dbviewwizardentiresqlquery_html";
   public static final String HELP_FINISH       = "f1_dbviewwizardfinish_html";
   
   /**
    * Null until the first launcher is constructed, then reused so later launchers skip the
    * reflective lookup.
    */
   private static Class createViewVerifierClass;
   private static Class viewInfoPanelClass;
   private static Class viewChoicePanelClass;
   private static Class schemaObjectFinishPanelClass;
   
   /**
    * Constructor which will create a new view wizard launcher.
    */
   public OracleViewWizardLauncher(Context ctx, Database db)
   {
      super(ctx, db, CmWizardsArb.getString(CmWizardsArb.VIEW_WIZARD_TITLE));
      
      setShowStepNumber(true);
      // Same pattern for each cached class: reuse the static value, otherwise load it by name and
      // store it.
      Class schemaClass1 = createViewVerifierClass;
      if(schemaClass1 == null)
      {
         schemaClass1 = loadClass("oracle.jdevimpl.cm.dt.wizards.view.CreateViewVerifier");
         createViewVerifierClass = schemaClass1;
      }
      // Registered under "ViewInfoVerifier", so pages asking for that key get a
      // CreateViewVerifier.
      registerVerifier("ViewInfoVerifier", schemaClass1);
      Schema schema = (Schema)find("Schema");
      // The schema comes from the context entry "Schema", and the name is made unique among views
      // in that schema.
      View view = new View(db.getUniqueName("VIEW", schema, null), schema);
      view.setSQLQuery(new OracleSQLQuery());
      // The ID is built from the view, so it is set after construction and before the view is put
      // into the context.
      view.setID(TemporaryObjectID.createID(view));
      // ViewCommitListener reads this "NewObject" entry back at commit time.
      put("NewObject", view);
      put("OriginalObject", null);
      put("DDlGenerator", new OracleDDLGenerator(db));
      addWelcomePage(CmWizardsArb.getString(CmWizardsArb.VIEW_WELCOME_TOP),
                     CmWizardsArb.getString(CmWizardsArb.VIEW_WELCOME_TEXT), 
                     WELCOME_KEY, HELP_WELCOME);
      Class infoPanelClass = viewInfoPanelClass;
      if (infoPanelClass == null)
      {
         infoPanelClass = loadClass("oracle.jdeveloper.cm.dt.ui.view.ViewInfoPanel");
         viewInfoPanelClass = infoPanelClass;
      }
      // Pages are registered by class name and shown in the order added.
      addPage(infoPanelClass.getName(), HELP_VIEW_INFO, CmWizardsArb.getString(CmWizardsArb.VIEW_INFO));
      Class choicePanelClass = viewChoicePanelClass;
      if (choicePanelClass == null)
      {
         choicePanelClass = loadClass("oracle.jdeveloper.cm.dt.ui.view.ViewChoicePanel");
         viewChoicePanelClass = choicePanelClass;
      }
      addPage(choicePanelClass.getName(), HELP_VIEW_CHOICE, CmWizardsArb.getString(CmWizardsArb.VIEW_CHOICE));
      Class finishPanelClass = schemaObjectFinishPanelClass;
      if (finishPanelClass == null)
      {
         finishPanelClass = loadClass("oracle.jdeveloper.cm.dt.wizard.SchemaObjectFinishPanel");
         schemaObjectFinishPanelClass = finishPanelClass;
      }
      addFinishPage(finishPanelClass.getName(), HELP_FINISH, CmWizardsArb.getString(CmWizardsArb.FINISH_TITLE));
      // The actual creation happens in this listener, not in the pages.
      addCommitListener(new ViewCommitListener());
   }

   /**
    * Runs the view wizard.
    */
   public boolean runWizardImpl()
   {
      return super.runGenericWizard();
   }

   static Class loadClass(String className)
   {
      try
      {
         // Class.forName also initializes the loaded class.
         return Class.forName(className);
      }
      catch (ClassNotFoundException e)
      {
         // A missing class becomes an Error rather than a checked exception, so the constructor
         // needs no throws clause.
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

   /**
    * A local class which implements the CommitListener and will 
    * create the new view in the database.
    */
   private static class ViewCommitListener implements CommitListener
   {
      /**
       * Only commit does work; checkCommit, rollback and cancel are no-ops.
       */
      public void checkCommit(ApplyEvent event)
      {
      }
      
      public void commit(ApplyEvent event) throws TraversalException
      {
         // Expects the "DBObjectProvider" entry to be an OracleDatabase; anything else raises
         // ClassCastException.
         TraversableContext tc = event.getTraversableContext();
         View newView = (View)tc.find("NewObject");
         OracleDatabase db = (OracleDatabase)tc.find("DBObjectProvider");
         try
         {
            db.createObject(newView, false);
         }
         catch(DBException oops)
         {
            Throwable ex = oops.getCause();
            // SQL failures get the SQL error dialog; any other cause gets the generic exception
            // dialog.
            if(ex instanceof SQLException)
            {
               SQLErrorDialog.showErrorDialog(null,
                                              CmWizardsArb.getString(CmWizardsArb.VIEW_WIZARD_ERROR_CREATION_TITLE),
                                              (SQLException)ex);
               // Only error codes other than 955 trigger removal of the created view, and a
               // failure of that removal is ignored.
               if(((SQLException)ex).getErrorCode() != 955)
               {
                  try
                  {
                     //The view wasn't already in the database, so delete what we created.
                     db.deleteObject(newView, true);
                  }
                  catch(DBException ignored) {}
               }
            }
            else
            {
               if(ex == null)
               {
                  // When there is no cause, the DBException itself is shown.
                  ex = oops;
               }
               Context context = new Context();
               String msg = CmWizardsArb.getString(CmWizardsArb.VIEW_WIZARD_ERROR_CREATION_TITLE);
               String title = CmWizardsArb.getString(CmWizardsArb.VIEW_WIZARD_ERROR_CREATION);
               ExceptionDialog.showExceptionDialog(context, ex, msg, title, null);
            }
            // Every creation failure ends here after its dialog, so the caller sees the commit
            // fail.
            throw new TraversalException(null);
         }
      }
      
      public void rollback(ApplyEvent event)
      {
      }
      
      public void cancel(ApplyEvent event)
      {
      }
   }
}

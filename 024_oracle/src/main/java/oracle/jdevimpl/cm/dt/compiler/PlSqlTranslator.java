package oracle.jdevimpl.cm.dt.compiler;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import oracle.ide.Addin;
import oracle.ide.Ide;
import oracle.ide.config.IdeSettings;
import oracle.ide.model.Project;
import oracle.javatools.db.Database;
import oracle.javatools.db.PlSql;
import oracle.javatools.db.SpecPlSql;
import oracle.jdeveloper.cm.dt.CmUtil;
import oracle.jdeveloper.cm.dt.browser.jdbc.PlSqlBaseNode;
import oracle.jdeveloper.cm.dt.browser.jdbc.PlSqlBody;
import oracle.jdeveloper.compiler.IdeStorage;
import oracle.jdeveloper.compiler.JCompiler;
import oracle.jdeveloper.compiler.Translator;
import oracle.jdevimpl.cm.dt.config.ConnectionOptions;
import oracle.ojc.interfaces.Storage;

/**
 * Compiler driver for PL/SQL.
 */
final public class PlSqlTranslator implements Addin, Translator
{
   private static final String NAME = "PlSql";

   void initFields() {
     _log = null;
   }

   public PlSqlTranslator() {
     initFields();
   }

   /**
    * Return the name of this translator.
    * 
    * @return Translator name.
    */
   public String getName()
   {
      return NAME;
   }
   /**
    * Return the input types recognized by this translator.
    * 
    * @return A collection of String
    */
   public ArrayList getInputTypes()
   {
      ArrayList v = new ArrayList( 1 );
      // Only sources of this type are sent to this translator.
      v.add( ".plsql" );
      return v;
   }

   /**
    * Return true if the given source file needs to be built.
    * 
    * @param store
    *           The source file.
    * @return always <code>false</code>.
    */
   public boolean needToBuild( Storage store )
   {
      // Returns false, so this translator never reports on its own that a source is out of date.
      return false;
   }

   /**
    * Return the output types recognized by this translator.
    * 
    * @return A collection of String
    */
   public ArrayList getOutputTypes()
   {
      return new ArrayList( 0 );
   }

   /**
    * Can this translator build the given source file?
    * 
    * @param store
    *           The source file.
    * @return <code>true</code>, if the source is a PL/SQL node,
    *         <code>false</code> otherwise.
    */
   public boolean canBuild( Storage store )
   {
      if( store instanceof IdeStorage )
      {
          // translate casts each source and its node to these types, so this check is what makes
          // those casts hold.
          if ( ((IdeStorage)store).node instanceof PlSqlBaseNode ) {
                   return true;
           }
      }

      return false;
   }

   /**
    * Set the project.
    * 
    * @param prj
    *           The project object.
    */
   public void setProject( Project prj )
   {
   }

   /**
    * This method is called when the Project configuration or prj file is
    * changed.
    * 
    * @param prj
    *           The project object.
    */
   public void updateProject( Project prj )
   {
   }

   /**
    * Set the parameter for this translator.
    *
    * @param name Parameter name.
    * @param value Parameter value.
    */
   public void setParameter( String name, String value )
   {
   }

   /**
    * Set the log object.
    * 
    * @param log
    *           The log object.
    */
   public void setLog( Translator.Log log ) { _log = log; }

   /** The log object. */
   private Translator.Log _log;

   /**
    * Sorts by name. When two names are equal, a PACKAGE or TYPE node sorts before the other node.
    */
   private static final class PlSqlNodeComparator implements Comparator {
     public int compare(Object o1, Object o2) {
       IdeStorage s1 = (IdeStorage)o1;
       IdeStorage s2 = (IdeStorage)o2;
       int c = s1.getName().compareTo(s2.getName());
       if (c == 0) {
         PlSqlBaseNode n1 = (PlSqlBaseNode) s1.node;
         String type = n1.getObjectType();
         if ("PACKAGE".equals(type) || "TYPE".equals(type)) {
           c = -1;
         } else {
           c = 1;
         }
       }
       return c;
     }
   }
   private static final PlSqlNodeComparator COMPARATOR =
     new PlSqlNodeComparator();

   /**
    * Perform the translation.
    * 
    * @param prj Project.
    * @param rebuild If <code>true</code>, perform a complete rebuild.
    * @param sources
    *           Source storages to submit.
    * @param results  unused.
    * @return The number of generated errors.
    */
   public int translate(Project prj, boolean rebuild, ArrayList sources,
     ArrayList results)
   {
      int nResult = 0;
      IdeSettings settings = Ide.getSettings();
      ConnectionOptions  opts =
        (ConnectionOptions)settings.getData("ConnectionOptions");
      boolean generateDebug = opts.isGeneratePlSqlDebugInfo();
      final int sourcesSize = sources.size();
      try {
        // a spec is submitted before the body of the same name
        Collections.sort(sources, COMPARATOR);
        for(int i = 0; i < sourcesSize;i++) {
          // An interrupt stops the build before the next source is submitted; sources already
          // submitted stay submitted.
          if (Thread.currentThread().isInterrupted()) {
            break;
          }
          IdeStorage storage = (IdeStorage)sources.get(i);
          PlSqlBaseNode  baseNode = (PlSqlBaseNode)storage.node;
          // database
          Database  db = baseNode.getDatabase();
          URL nodeURL = baseNode.getURL();
          String objType = CmUtil.getDbObjectType(nodeURL);
          if(PlSql.isPlSql(objType)) {
              PlSql model =
                (PlSql)db.getObject(objType,
                  db.getSchema(CmUtil.getSchema(nodeURL)),
                  CmUtil.getName(nodeURL));

              if(model != null) {
                // A body node updates only the body source of its spec model. Every other node
                // replaces the whole source.
                if ( baseNode instanceof PlSqlBody )
                   ((SpecPlSql)model).setBodySource(baseNode.getSource());
                else
                  model.setSource(baseNode.getSource());
              }
            }
            else if ("TRIGGER".equals(objType)) {
            }
            // submit plsql code to database and discover errors
            String schema = CmUtil.getSchema(nodeURL);
            OraPls oraPls = new OraPls( db );
            oraPls.setGenerateDebug( generateDebug );
            OraSubmitResults submitResults =
              oraPls.PlsSubmit(schema, baseNode.getSource());
            // The return value counts the errors reported by the database, not the number of
            // sources that failed.
            nResult += submitResults.getErrorCount();
            List rs = submitResults.getErrorList();
            if (rs != null) {
              for (Iterator iter = rs.iterator(); iter.hasNext();) {
                PlSqlErrorInfo ei = (PlSqlErrorInfo)iter.next();
                // Requires setLog to have been called before translate.
                _log.error( storage, ei.getLineNumber(), ei.getColumn(), 0,
                  ei.getErrorMessage() );
              }
            }
            // mark this node as not dirty
            baseNode.markDirty( false  );

            // update the current timestamp value for the object hosted by the connection
            baseNode.refreshTimestampOverride();
          }
      } catch(Exception ex){
        ex.printStackTrace();
        // Any unexpected exception replaces the running error count with 1.
        nResult = 1;
      }
      return( nResult );
   }

   public void initialize() {
     // The translator is registered here and removed in shutdown, so it only receives builds while
     // the addin is initialized.
     JCompiler.getInstance().registerTranslator(this);
   }

   public void shutdown() {
     JCompiler.getInstance().unregisterTranslator(this);
   }
}

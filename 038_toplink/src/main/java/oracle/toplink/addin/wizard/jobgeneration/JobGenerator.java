/*
 * Turns the database objects picked earlier in the wizard into one NewJobState per object and
 * stores the list in the shared namespace under "jobStates". It reads "currConnName",
 * "SelectDBObjectsPanel.SELECTED_OBJECTS", "jProject" and "_basePackage" from that namespace, so
 * all of them must be set before generateJobStates is called.
 */
package oracle.toplink.addin.wizard.jobgeneration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.ide.util.Namespace;
import oracle.jdeveloper.cm.dt.ui.SchemaObjectDescriptor;
import oracle.toplink.utility.StringUtility;

/**
 * Process the selected tables and generate a list
 * of NewJobState instances. Place them in the namespace.
 */
public class JobGenerator
//--------------------------------------------------------------------------
{
  Namespace _namespace;

  //--------------------------------------------------------------------------
  public JobGenerator( Namespace namespace )
  //--------------------------------------------------------------------------
  {
    _namespace = namespace;
  }

  //--------------------------------------------------------------------------
  public void generateJobStates()
  //--------------------------------------------------------------------------
  {
    List jobStates = new ArrayList();

    List mappedTables = null;
    String currConnName = (String)_namespace.get( "currConnName" );
    
    // This array must not be null, because its length is read straight away.
    SchemaObjectDescriptor [] selectedObjects = (SchemaObjectDescriptor[])_namespace.get( "SelectDBObjectsPanel.SELECTED_OBJECTS" );

    // Set up the target list of pojos, pruning it to the selected tables.
    int len = selectedObjects.length;
    if( jobStates == null )
    { jobStates  = new ArrayList( len ); }
    else
    { mappedTables = _pruneJobStates( jobStates, selectedObjects ); }

    Project jProject = (Project)_namespace.get( "jProject" );
    for( int pc=0; pc < len; pc++ )
    {

      String tableName = selectedObjects[pc].getName();
      // The Java class name is derived from the table or view name; the package comes from the
      // base package chosen on the options panel.
      String beanName = StringUtility.generateJavaClassNameFromDatabaseName( tableName );
      String packageName = (String)_namespace.get( "_basePackage" );
      // Each job gets its own Context, built around the wizard's project.
      Context context = new Context( null, jProject );
      // The data source name is made from the connection name; for a connection "HR" it becomes
      // "jdbc/HRDS".
      NewJobState nobs = new NewJobState( context, beanName, packageName, 
                                                    false, selectedObjects[pc], 
                                                    "jdbc/" + currConnName + "DS" );
      jobStates.add( nobs );
    }
    // This replaces any list already stored under the key, so each run holds exactly the current
    // selection.
    _namespace.put( "jobStates", jobStates );
  }

  //--------------------------------------------------------------------------
  private List _pruneJobStates( List jobStates, Object[] chosenTables )
  //--------------------------------------------------------------------------
  {
    // Removes from jobStates every entry whose table is not among chosenTables and returns the
    // tables that were kept. A null or empty chosenTables clears jobStates completely.
    ArrayList mappedTables = new ArrayList();
    if( chosenTables == null || chosenTables.length == 0 )
    {
      if( jobStates != null )
        jobStates.clear();
    }
    else if( jobStates != null && jobStates.size() > 0 )
    {

  // Copy and iterate for removing job states that are not in the list.
      List jobList = new ArrayList( jobStates );
      // The loop walks a copy so that removing entries from jobStates does not break the iterator.
      for( Iterator iter= jobList.iterator(); iter.hasNext(); )
      {
        NewJobState jobState   = (NewJobState)iter.next();
        SchemaObjectDescriptor table = jobState.getTable();
        // binarySearch finds a table reliably only when chosenTables is sorted by the elements'
        // natural order, and those elements must be mutually comparable.
        if( Arrays.binarySearch( chosenTables, table ) >= 0 )
          mappedTables.add( table );
        else
          jobStates.remove( jobState ); // prune unchecked table
      }
    }
    return mappedTables;
  }
}

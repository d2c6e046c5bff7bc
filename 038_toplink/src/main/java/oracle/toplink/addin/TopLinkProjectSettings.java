package oracle.toplink.addin;

import java.io.File;
import java.net.URL;
import java.util.Iterator;

import oracle.ide.model.ContentSet;
import oracle.ide.model.Project;
import oracle.ide.model.ProjectContent;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLPath;
import oracle.ide.util.PatternFilters;
import oracle.javatools.data.HashStructure;
import oracle.javatools.data.HashStructureAdapter;
import oracle.javatools.data.ListStructure;

public class TopLinkProjectSettings
   extends HashStructureAdapter
{
   /** The key for the TopLink project settings. */
   public static final String TOPLINK_SETTINGS_KEY = TopLinkProjectSettings.class.getName();

   public static final String CONTENT_SET_LOCAL_KEY = "toplinkContentSet";

   /**
    * Full key path of the content set, "<this class name>/toplinkContentSet", which is the nested
    * location where getContentSet stores it under TOPLINK_SETTINGS_KEY. It must stay in step with
    * CONTENT_SET_LOCAL_KEY.
    */
   public static final String CONTENT_SET_KEY = new StringBuffer().append( TOPLINK_SETTINGS_KEY ).append( "/" ).append( CONTENT_SET_LOCAL_KEY ).toString();

   private static final String TOPLINK_MAP_LOCATIONS_KEY = "topLinkMapsLocations";

   private static final String TOPLINK_TABLE_QUALIFICATION_KEY = "topLinkQualifyTableNames";

   private static final String TOPLINK_GENERATE_STATUS_KEY = "topLinkGenerateStatusReport";

   private static final String TOPLINK_SESSIONS_LOCATIONS_KEY = "topLinkSessionsLocations";

   /**
    * Looks up only. Returns null when the project has no TopLink settings yet; use
    * createTopLinkSettings to create them.
    */
   public static TopLinkProjectSettings getInstance( Project jProject )
   {
      HashStructure projectProps = jProject.getProperties();
      HashStructure data = null;
      // The containsKey check ensures a project without settings yields null rather than a
      // settings object.
      if ( projectProps.containsKey( TOPLINK_SETTINGS_KEY ) )
      {
         data = projectProps.getHashStructure( TOPLINK_SETTINGS_KEY );
      }

      return data == null ? null : new TopLinkProjectSettings( data );
   }

   /**
    * Creates or reuses the settings structure, fills in content set defaults, and registers
    * CONTENT_SET_KEY in the project's content set list.
    */
   public static TopLinkProjectSettings createTopLinkSettings( Project jProject )
   {
      HashStructure commonData = jProject.getProperties();
      HashStructure data = commonData.getOrCreateHashStructure( TOPLINK_SETTINGS_KEY );

      TopLinkProjectSettings retval = new TopLinkProjectSettings( data );

      ContentSet contentSet = retval.getContentSet();
      ensureContentSetDefaults( contentSet, jProject );

      ListStructure metaList = ProjectContent.getInstance( jProject ).getContentSetList();
      if ( !metaList.contains( CONTENT_SET_KEY ) )
      {
         metaList.add( CONTENT_SET_KEY );
      }

      return retval;
   }

   /**
    * Existing entries and filters are kept; defaults are added only where the path or the filters
    * are empty.
    */
   public static void ensureContentSetDefaults( ContentSet contentSet, Project jProject )
   {
      // Ensure that the TopLink URLpath has at least one entry.
      if ( contentSet.getURLPath().size() == 0 )
      {
         // The default directory is "toplink" beside the project file, e.g. a project at
         // /work/app/App.jpr gets /work/app/toplink/.
         contentSet.getURLPath().add( URLFactory.newDirURL( URLFileSystem.getParent( jProject.getURL() ), "toplink" ) );
      }

      PatternFilters filters = contentSet.getPatternFilters();

      if ( !filters.containsFilters() )
      {
         // include all files
         filters.addInclude( "**" );

      }

   }

   private TopLinkProjectSettings( HashStructure settings )
   {
		super( settings );
	}
   
   /**
    * A new wrapper is made on each call, but it is backed by the same stored structure, so changes
    * land in the project properties.
    */
   public ContentSet getContentSet()
   {
      return new ContentSet( _hash.getOrCreateHashStructure( CONTENT_SET_LOCAL_KEY ) );
   }

   /**
    * Add a TopLink Sessions file location.
    */
   public void addTopLinkSessionsLocation( String sessionsLocation )
   {
      getSessionsLocationsSettings().addSessionsLocation( sessionsLocation );
   }

   /**
    * Remove TopLink Sessions file location.
    */
   public void removeTopLinkSessionsLocation( String sessionsLocation )
   {
      getSessionsLocationsSettings().removeSessionsLocation( sessionsLocation );
   }

   /**
    * Return an Iterator over the TopLink Sessions file locations.
    */
   public Iterator getTopLinkSessionsLocations()
   {
      return  getSessionsLocationsSettings().sessionsLocations();
   }

   /**
    * Add a TopLink map file name / location entry.
    */
   public void updateTopLinkMapLocation( String projectName, String projectPath )
   {
      getMapLocationSettings().setProjectLocation( projectName, projectPath );
   }

   /**
    * Remove a TopLink map file name / location entry.
    */
   public void removeTopLinkMapLocation( String projectName )
   {
      getMapLocationSettings().removeProjectLocation( projectName );
   }

   /**
    * Return an Iterator over the available TopLink map file names.
    */
   public Iterator getTopLinkMapNames()
   {
      return getMapLocationSettings().getProjectNames();
   }

   /**
    * Return the TopLink location for the project.
    */
   public String getTopLinkMapLocation( String projectName )
   {
      return getMapLocationSettings().getProjectLocation( projectName );
   }

   /**
    * Records the map under a relative path "<name>/<name>.mwp" (e.g. "Emp" gives "Emp/Emp.mwp"),
    * turns status reports on and table qualification off, and returns the file URL. No file is
    * written here.
    */
   public URL createTopLinkMap( String projectName )
   {
      URL contentPath = getContentSet().getURLPath().getFirstEntry();
      String path = projectName + "/" + projectName + ".mwp";
      updateTopLinkMapLocation( projectName, path );
      updateStatusReportGeneration( projectName, true );
      updateTableNamesQualification( projectName, false );

      // The path is appended with no separator, so the first content path entry's file part must
      // end in "/".
      File work = new File(contentPath.getFile() + path);

      return URLFactory.newFileURL( work );
   }

   /**
    * Return the TopLink map file URL for the specified project stored in the TopLink settings.
    */
   public URL getTopLinkMapURLLocation( String projectName )
   {
      ContentSet content = getContentSet();

      URLPath tlCTPath = content.getURLPath();
      URL contentDir = tlCTPath.getFirstEntry();

      String projectPath = getTopLinkMapLocation( projectName );
      if ( projectPath == null )
      {
         return null;
      }

      return URLFactory.newURL( contentDir, projectPath );
   }

   /**
     * Add a table names qualification entry for the project.
     */
   public void updateTableNamesQualification( String projectName, boolean qualifyTableNames )
   {
      getTableQualificationSettings().setTableQualification( projectName, qualifyTableNames );

   }

   /**
    * Remove the table names qualification entry for the project.
    */
   public void removeTableNamesQualification( String projectName )
   {
      getTableQualificationSettings().removeTableQualification( projectName );
   }

   /**
    * Return whether the editor needs to qualify table names for the project.
    */
   public boolean getTableNamesQualification( String projectName )
   {
      return getTableQualificationSettings().getTableQualification( projectName );
   }

   /**
       * Add a status report generation entry for the project.
       */
   public void updateStatusReportGeneration( String projectName, boolean generate )
   {
      getStatusReportGenerationSettings().setStatusReportGeneration( projectName, generate );

   }

   /**
    * Remove the status report generation entry for the project.
    */
   public void removeStatusReportGeneration( String projectName )
   {
      getStatusReportGenerationSettings().removeStatusReportGeneration( projectName );
   }

   /**
    * Return whether the editor needs to generate a status report
    * for the project.
    */
   public boolean getStatusReportGeneration( String projectName )
   {
      return getStatusReportGenerationSettings().getStatusReportGeneration( projectName );
   }

   /**
    * These accessors use getOrCreate, so even a read adds an empty sub-structure to the project
    * properties.
    */
   private TopLinkSessionsLocationsSettings getSessionsLocationsSettings()
   {
      return new TopLinkSessionsLocationsSettings(_hash.getOrCreateListStructure( TOPLINK_SESSIONS_LOCATIONS_KEY ));
   }

   private TopLinkMapLocationSettings getMapLocationSettings()
   {
      return new TopLinkMapLocationSettings (_hash.getOrCreateHashStructure( TOPLINK_MAP_LOCATIONS_KEY ) );
   }

   private TableNameQualificationSettings getTableQualificationSettings()
   {
      return new TableNameQualificationSettings( _hash.getOrCreateHashStructure( TOPLINK_TABLE_QUALIFICATION_KEY ) );
   }

   private StatusReportGenerationSettings getStatusReportGenerationSettings()
   {
      return new StatusReportGenerationSettings( _hash.getOrCreateHashStructure( TOPLINK_GENERATE_STATUS_KEY ) );
   }

   //////////
   // Classes representing subsections of the persisted form
   ////////
   private class TopLinkMapLocationSettings
      extends HashStructureAdapter
   {
      private TopLinkMapLocationSettings( HashStructure properties )
      {
         super(properties);
      }

      /**
       * Set the project location for the given project.
       */
      private void setProjectLocation( String projectName, String projectPath )
      {
          _hash.putString(projectName, projectPath);
      }

      /**
       * Get the project location for the given project.
       */
      private String getProjectLocation( String projectName )
      {
         return _hash.getString( projectName );
      }

      /**
       * Remove the location for the given project.
       */
      private void removeProjectLocation( String projectName )
      {
          _hash.remove(projectName);
      }

      /**
       * Keys are the TopLink project names passed to setProjectLocation.
       */
      private Iterator getProjectNames()
      {
          return _hash.keySet().iterator();
      }

     }

   private class TableNameQualificationSettings
      extends HashStructureAdapter
   {
      private TableNameQualificationSettings( HashStructure properties )
      {
         super(properties);
      }

      /**
       * Set whether the editor need to qualify the table names.
       * Defaults to false.
       */
      private void setTableQualification( String projectName, boolean shouldQualify )
      {
         _hash.putBoolean( projectName, shouldQualify );
      }

      /**
       * Remove whether the editor need to qualify the table names.
       */
      private void removeTableQualification( String projectName )
      {
          _hash.remove(projectName);
      }

      /**
       * Return whether the editor needs to qualify the table names.
       * Returns false if nothing found, should match with the default.
       */
      private boolean getTableQualification( String projectName )
      {
         return _hash.getBoolean( projectName );
      }

   }

   private class StatusReportGenerationSettings
      extends HashStructureAdapter
   {
      private StatusReportGenerationSettings( HashStructure properties )
      {
         super( properties );
      }

      /**
       * Set whether the editor needs to generate a status report.
       */
      private void setStatusReportGeneration( String projectName, boolean shouldGenerate )
      {
         _hash.putBoolean( projectName, shouldGenerate );
      }

      /**
       * Remove whether the editor needs to generate a status report.
       */
      private void removeStatusReportGeneration( String projectName )
      {
          _hash.remove(projectName);
      }

      /**
       * Return whether the editor needs to generate a status report.
       */
      private boolean getStatusReportGeneration( String projectName )
      {
         return _hash.getBoolean( projectName );
      }

   }

   /**
    * Backed by a list; no duplicate check is made here, and remove takes out the given location
    * string.
    */
   private class TopLinkSessionsLocationsSettings
   {
      ListStructure listStructure;

      private TopLinkSessionsLocationsSettings( ListStructure listStructure )
      {
         this.listStructure = listStructure;
      }

      private void addSessionsLocation( String sessionsLocation )
      {
         listStructure.add( sessionsLocation );
      }

      private void removeSessionsLocation( String sessionsLocation )
      {
         listStructure.remove( sessionsLocation );
      }

      private Iterator sessionsLocations()
      {
         return listStructure.iterator();
      }
   }
}

/*
 * Keeps, in a project's property storage, the tag libraries a user has added to that project. Each
 * library is a TagLibrary hash under the libraries child, keyed by its TLD location. The location
 * is made relative to the project, with forward slashes turned into backslashes. Lookup, add and
 * remove all build the key the same way, so they reach the same entry. Reading turns each stored
 * hash back into a JspLibrary for the given project.
 */
package oracle.jdevimpl.webapp.jsp.libraries.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import oracle.ide.model.Project;
import oracle.javatools.data.HashStructure;
import oracle.javatools.data.HashStructureAdapter;
import oracle.javatools.data.PropertyStorage;
import oracle.jdeveloper.jsp.libraries.JspLibrary;
import oracle.jdevimpl.webapp.jsp.libraries.TldUtils;

/** This class stores persistent the tag libraries added by the user to the project.
 * 
 * <pre>
 *      +----Libraries
 *                    '--Library
 * </pre>
 */
public class ProjectTagLibraries extends HashStructureAdapter
{
  private ProjectTagLibraries( HashStructure hash )
  {
    super( hash );
  }

  public static ProjectTagLibraries getInstance( PropertyStorage project )
  {
    // Each call wraps the stored structure, created under KEY_SETTINGS on first use, in a new
    // adapter; the adapter holds no state of its own.
    return new ProjectTagLibraries( findOrCreate( project, KEY_SETTINGS ) );
  }

  public static ProjectTagLibraries getInstance( Project project )
  {
    return getInstance( ( PropertyStorage ) project );
  }

  //
  // returns the libraries added to the specified project
  //
  public List getLibraries( Project project )
  {
    // With no libraries child, nothing has been added, so an immutable empty list is returned.
    HashStructure libsData = _hash.getHashStructure( LIBRARIES );

    if ( libsData == null )
    {
      return Collections.EMPTY_LIST;
    }

    List libs = new ArrayList( libsData.size() );

    // Each key is a relative TLD path in the form written by addLibrary.
    for ( Iterator tldURLs = libsData.keySet().iterator(); tldURLs.hasNext(); )
    {
      HashStructure libData = libsData.getHashStructure( tldURLs.next().toString() );

      try
      {
        libs.add( new TagLibrary( libData ).getJspLibrary( project ) );
      }
      catch ( IllegalArgumentException e )
      {
        // Invalid entries are skipped so that the project still opens
      }
    }

    return libs;
  }

  //
  // returns the library when the tldURL matches
  //
  public JspLibrary findLibrary( String prjTldURL, Project project )
  {
    HashStructure libsData = _hash.getHashStructure( LIBRARIES );

    if ( libsData == null )
    {
      return null;
    }

    String relPath = TldUtils.toRelativeTagLibSpec( prjTldURL, project );
    // The key is normalised as in addLibrary; for example, a relative path a/b.tld is looked up as
    // a\b.tld.
    HashStructure libData = libsData.getHashStructure( relPath.replace( '/', '\\' ) );

    if ( libData == null )
    {
      return null;
    }

    return new TagLibrary( libData ).getJspLibrary( project );
  }

  //
  // adds the specified library to the project
  //
  public void addLibrary( JspLibrary library, Project project )
  {
    HashStructure storage = HashStructure.newInstance();

    // The constructor writes the library's properties into storage; the adapter object itself is
    // discarded.
    new TagLibrary( storage, library, project );

    HashStructure libsData = _hash.getOrCreateHashStructure( LIBRARIES );

    String relPath = TldUtils.toRelativeTagLibSpec( library.getTldURL(), project );
    // Adding a library whose relative path is already stored replaces the earlier entry.
    libsData.putHashStructure( relPath.replace( '/', '\\' ), storage );
  }

  //
  // removes the specified library from the project
  //
  public void removeLibrary( JspLibrary library, Project project )
  {
    HashStructure libsData = _hash.getHashStructure( LIBRARIES );

    if ( libsData == null )
    {
      return;
    }

    String relPath = TldUtils.toRelativeTagLibSpec( library.getTldURL(), project );
    libsData.remove( relPath.replace( '/', '\\' ) );
  }

  public static final String KEY_SETTINGS = ProjectTagLibraries.class.getName();
  public static final String LIBRARIES = "libraries";
}

package oracle.jdevimpl.cm.dt;

import java.net.URL;

import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.cm.dt.CmUtil;
import oracle.jdeveloper.cm.dt.ConnectionNode;
import oracle.jdeveloper.cm.dt.ConnectionsProvider;
import oracle.jdeveloper.runner.RunConfiguration;
import oracle.jdeveloper.runner.SourceFinder;

/**
 *  This SourceFinder is used for Connections which use the ConnectionManager
 **/
public final class CmSourceFinder implements SourceFinder {

  /**
   * When null, the connection name is read from the project's run configuration on each lookup.
   */
  private String _cName;

  /**
   * With no name, lookups always use the project's connection.
   */
  CmSourceFinder() {
    this(null);
  }

  public CmSourceFinder(String cName) {
    _cName = cName;
  }

  public URL findSourceFile(Workspace workspace, Project project, String pkg,
      String filename) {

    // Get the connection name. If it was not passed in, get it
    // from the project.
    String cName = (_cName != null ? _cName : 
                      getProjectConnectionName(project));

    // A null or empty connection name yields null.
    if (cName != null && cName.length() > 0) {
      return findSourceFile(cName, pkg, filename);
    }

    // no connection found
    return null;
  }


  // Attempt to locate the source file as a Server-Side Java Source in
  // Argus.
  public static URL findSourceFile(String cName, String pkg, String filename) {
    URL result = null;

    // Get the connection.  Return null if a connection
    // isn't found.   
    ConnectionsProvider cp = ConnectionsProvider.getInstance();
    // An unknown connection name yields null.
    ConnectionNode cNode = cp.getConnectionNode(cName);
    if (cNode != null) {

      // try to get an Argus URL for the source code
      cNode.ensureOpen();   
      String argus = _createArgusString(pkg, filename);
      URL url = CmUtil.argusStringToUrl(argus, cName);

      // A URL is returned only when the file exists on the connection.
      if (URLFileSystem.exists(url)) {
        result = url;
      }
    }

    return result;
  }


  // get the run configuration for this project
  private static RunConfiguration _getRunConfiguration(Project project) {
    // A null project gives no run configuration, and so no connection name.
    if ( project != null ) {
      return RunConfiguration.getInstance(project);
    }
    return null;
  }

  public static String getProjectConnectionName(Project p) {
    RunConfiguration rc = CmSourceFinder._getRunConfiguration(p);
    return ( rc != null ? rc.getConnectionName() : null );
  }

  /**
   * The match is case-sensitive and only ".pls" is stripped. For example, "a.b" with "Foo.pls"
   * gives "a.b.Foo", while "Foo.sql" gives "a.b.Foo.sql".
   */
  private static String _createArgusString(String pkg, String filename) {
    String lastPart = filename;
    if (filename.endsWith(".pls")) {
      // strip the ".pls" extension
      int len = filename.length()-4;
      lastPart = filename.substring(0, len);
    }

    return (pkg + "." + lastPart);
  }

}

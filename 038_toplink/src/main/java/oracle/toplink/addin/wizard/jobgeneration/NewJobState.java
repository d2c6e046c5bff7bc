// One POJO job of the job generation wizard, the class made for one selected table, written from JobGenerator and JobFinishPanel.
package oracle.toplink.addin.wizard.jobgeneration;

import java.io.File;

import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLPath;
import oracle.jdeveloper.cm.dt.ui.SchemaObjectDescriptor;
import oracle.jdeveloper.model.PathsConfiguration;

/**
 * The class one job generates for a table: its name in the package, and the
 * source folder (the first of the context's project source path) it goes to.
 */
public class NewJobState
{
  private final String _beanClass;
  private final SchemaObjectDescriptor _table;
  private String _sourceDir;

  /**
   * The flag and the data source name the generator passes are kept by no reader here.
   */
  public NewJobState( Context context, String beanName, String packageName, boolean flag,
                      SchemaObjectDescriptor table, String dataSourceName )
  {
    _beanClass = ( packageName == null || packageName.length() == 0 ) ? beanName : packageName + "." + beanName;
    _table = table;
    Project project = context == null ? null : context.getProject();
    if( project != null )
    {
      URLPath srcPath = PathsConfiguration.getInstance( project ).getProjectSourcePath();
      if( srcPath != null && srcPath.getFirstEntry() != null )
        _sourceDir = URLFileSystem.getPlatformPathName( srcPath.getFirstEntry() );
    }
  }

  public String getBeanClass()
  {
    return _beanClass;
  }

  public SchemaObjectDescriptor getTable()
  {
    return _table;
  }

  public String getSourceDir()
  {
    return _sourceDir;
  }

  /** The class's source file, in the source folder when there is one. */
  public String renderClass( String className, String sourceDir )
  {
    String path = className.replace( '.', File.separatorChar ) + ".java";
    return ( sourceDir == null ) ? path : new File( sourceDir, path ).getPath();
  }
}

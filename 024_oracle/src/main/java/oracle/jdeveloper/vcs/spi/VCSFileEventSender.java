package oracle.jdeveloper.vcs.spi;

import java.net.URL;
import java.util.LinkedHashSet;
import java.util.Set;

import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Subject;
import oracle.ide.model.UpdateMessage;
import oracle.ide.net.URLFileSystem;

/**
 * Tells the IDE about files a version control operation created, deleted, changed or restructured,
 * through the update messages of the nodes the IDE holds for them (views refresh from those).
 */
public final class VCSFileEventSender
{
  private VCSFileEventSender()
  {
  }

  public static void fireFilesCreated( URL[] urls )
  {
    fireFileStructureChanged( parents( urls ) );
  }

  public static void fireFilesDeleted( URL[] urls )
  {
    fireFileStructureChanged( parents( urls ) );
  }

  public static void fireFilesModified( URL[] urls )
  {
    for( int i = 0; i < urls.length; i++ )
    {
      Node node = NodeFactory.find( urls[ i ] );
      if( node != null )
      {
        UpdateMessage.fireObjectReloaded( node );
      }
    }
  }

  public static void fireFileStructureChanged( URL[] urls )
  {
    for( int i = 0; i < urls.length; i++ )
    {
      Node node = NodeFactory.find( urls[ i ] );
      if( node instanceof Subject )
      {
        UpdateMessage.fireStructureChanged( (Subject)node );
      }
    }
  }

  private static URL[] parents( URL[] urls )
  {
    Set parents = new LinkedHashSet();
    for( int i = 0; i < urls.length; i++ )
    {
      URL parent = URLFileSystem.getParent( urls[ i ] );
      if( parent != null )
      {
        parents.add( parent );
      }
    }
    return (URL[])parents.toArray( new URL[ 0 ] );
  }
}

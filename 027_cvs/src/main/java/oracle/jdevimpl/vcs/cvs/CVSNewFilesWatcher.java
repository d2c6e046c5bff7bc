package oracle.jdevimpl.vcs.cvs;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;

import oracle.ide.net.URLFileSystem;

/**
 * Collects the files a checkout creates: every new file is a regular URL; workspace (.jws) and
 * project (.jpr) files are also kept apart.
 */
public final class CVSNewFilesWatcher
{
  private final Collection _workspaceUrls = new ArrayList();
  private final Collection _projectUrls = new ArrayList();
  private final Collection _regularUrls = new ArrayList();

  /** Records a file the checkout created. */
  public void add( URL url )
  {
    final String suffix = URLFileSystem.getSuffix( url );
    if ( suffix.equals( ".jws" ) )
    {
      _workspaceUrls.add( url );
    }
    else if ( suffix.equals( ".jpr" ) )
    {
      _projectUrls.add( url );
    }
    _regularUrls.add( url );
  }

  public boolean hasNewWorkspaceURLs()
  {
    return !_workspaceUrls.isEmpty();
  }

  public Collection getNewWorkspaceURLs()
  {
    return _workspaceUrls;
  }

  public boolean hasNewProjectURLs()
  {
    return !_projectUrls.isEmpty();
  }

  public Collection getNewProjectURLs()
  {
    return _projectUrls;
  }

  public boolean hasNewRegularURLs()
  {
    return !_regularUrls.isEmpty();
  }

  public Collection getNewRegularURLs()
  {
    return _regularUrls;
  }
}

// Stand-in for the JSR-198 extension API's virtual file system (javax.ide.net.VirtualFileSystem): converts the API's URIs to URLs.
package javax.ide.net;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;

public class VirtualFileSystem
{
  private static final VirtualFileSystem instance = new VirtualFileSystem();

  public static VirtualFileSystem getVirtualFileSystem()
  {
    return instance;
  }

  public URL toURL(URI uri) throws MalformedURLException
  {
    return uri == null ? null : uri.toURL();
  }
}

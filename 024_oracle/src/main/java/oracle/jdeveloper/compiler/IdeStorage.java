/*
 * Lets the build system read an IDE node as a storage, taking the name and path from the node's
 * URL and its content from the node's input stream.
 */
package oracle.jdeveloper.compiler;

import java.io.IOException;
import java.io.InputStream;

import oracle.ide.model.Node;
import oracle.ide.net.URLFileSystem;
import oracle.ojc.interfaces.Storage;

/**
 * A node of the IDE as a storage of the build system.
 */
public class IdeStorage implements Storage
{
  public final Node node;

  public IdeStorage(Node node)
  {
    this.node = node;
  }

  public String getName()
  {
    return URLFileSystem.getFileName(node.getURL());
  }

  public String getPath()
  {
    return URLFileSystem.getPlatformPathName(node.getURL());
  }

  public byte[] read() throws IOException
  {
    // The stream is closed here even when reading fails, so close() has nothing to release.
    try (InputStream in = node.getInputStream())
    {
      return in.readAllBytes();
    }
  }

  public void close()
  {
  }

  public String toString()
  {
    return getPath();
  }
}

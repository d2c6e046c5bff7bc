/*
 * Makes the binding template and service report URLs behave as read-only files that always exist,
 * with unknown length and modification time. They cannot be created, deleting one does nothing,
 * and no URL counts as a directory. Only the service report protocol gets an ".html" name and
 * suffix, so those reports are treated as HTML pages.
 */
package oracle.jdevimpl.webservices.uddi.net;

import java.io.IOException;
import java.net.URL;

import oracle.ide.net.URLFileSystemHelper;

public final class BindingTemplateHelper extends URLFileSystemHelper
{

  public URL getParent(URL url)
  {
    String details = url.getFile();
    int lastSlash = details.lastIndexOf('/');
    String parentURL = details;
    // With no slash the whole file part is parsed as the parent. An empty file part returns null
    // instead.
    if (lastSlash != -1)
    {
      parentURL = details.substring(0, lastSlash);
    }

    if (parentURL == null || parentURL.length() == 0)
    {
      return null;
    }
    else
    {
      URL ret = null;
      try
      {
        // A parent that does not parse as a URL falls through with ret still null.
        ret = new URL(parentURL);
      }
      catch (Exception ex) { }
      return ret;
    }
  }

  public String getName(URL url)
  {
    if (url.getProtocol().startsWith("jdev.uddi.servicereport"))
    {
      // Delegates to this class's getFileName, so report names also end in ".html".
      return getFileName(url);
    }
    return super.getName(url);
  }

  public String getFileName(URL url)
  {
    if (url.getProtocol().startsWith("jdev.uddi.servicereport"))
    {
      // For a report whose base name is "K", this gives "K.html".
      return super.getFileName(url) + ".html";
    }
    return super.getFileName(url);
  }

  public String getSuffix(URL url)
  {
    if (url.getProtocol().startsWith("jdev.uddi.servicereport"))
    {
      return ".html";
    }
    return super.getSuffix(url);
  }

  public boolean canCreate(URL url)
  {
    return false;
  }

  public boolean isValid(URL url)
  {
    return true;
  }

  public void delete(URL url) throws IOException
  {
    // Deletion is not supported.
  }

  public boolean exists(URL url)
  {
    return true;
  }

  public long getLength(URL url)
  {
    return -1;
  }

  public boolean isDirectory(URL url)
  {
    return false;
  }

  public boolean isDirectoryPath(URL url)
  {
    return false;
  }

  public boolean isHidden(URL url)
  {
    return false;
  }

  public boolean isReadOnly(URL url)
  {
    return true;
  }

  public boolean isRegularFile(URL url)
  {
    return true;
  }

  public long lastModified(URL url)
  {
    return -1;
  }
}

// Stand-in for the compare add-in's URL contributor: a compare side holding the saved content of a file.
package oracle.jdeveloper.compare;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import oracle.ide.net.URLFileSystem;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.compare.algorithm.text.TextCompareContributor;

public class URLContributor extends TextCompareContributor implements PatchCompareContributor
{
  private final URL url;
  private final TextBuffer buffer;

  public URLContributor(URL url) throws IOException
  {
    this(url, url);
  }

  /** The side stands for nodeURL; its content is read from dataURL. */
  public URLContributor(URL nodeURL, URL dataURL) throws IOException
  {
    this.url = nodeURL;
    try (InputStream in = URLFileSystem.openInputStream(dataURL))
    {
      buffer = createTextBuffer(new String(in.readAllBytes(), StandardCharsets.UTF_8));
    }
  }

  /** The suffix of the file's name, e.g. ".java". */
  protected static String getPlatformPathSuffix(URL url)
  {
    return URLFileSystem.getSuffix(url);
  }

  public URL getURL()
  {
    return url;
  }

  public TextBuffer getTextBuffer()
  {
    return buffer;
  }

  public String getShortLabel()
  {
    return URLFileSystem.getFileName(url);
  }

  public String getLongLabel()
  {
    return URLFileSystem.getPlatformPathName(url);
  }

  public String getType()
  {
    return getPlatformPathSuffix(url);
  }

  /** The file this side stands for, for patches: its name, folder and time. */
  public PatchCompareDescriptor getPatchDescriptor()
  {
    PatchCompareDescriptor d = new PatchCompareDescriptor(URLFileSystem.getFileName(url));
    d.setPatchParentURL(URLFileSystem.getParent(url));
    d.setLastModified(URLFileSystem.lastModified(url));
    return d;
  }
}

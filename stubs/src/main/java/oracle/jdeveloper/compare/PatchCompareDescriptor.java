// Stand-in for the compare add-in's patch descriptor: what a patch header says about one side (name, folder, time, revision).
package oracle.jdeveloper.compare;

import java.net.URL;

public class PatchCompareDescriptor
{
  private final String name;
  private URL patchParentURL;
  private long lastModified;
  private String revision;

  public PatchCompareDescriptor(String name)
  {
    this.name = name;
  }

  public String getName()
  {
    return name;
  }

  public void setPatchParentURL(URL url)
  {
    patchParentURL = url;
  }

  public URL getPatchParentURL()
  {
    return patchParentURL;
  }

  public void setLastModified(long time)
  {
    lastModified = time;
  }

  public long getLastModified()
  {
    return lastModified;
  }

  public void setRevision(String revision)
  {
    this.revision = revision;
  }

  public String getRevision()
  {
    return revision;
  }

  /** The name of the file the side stands for. */
  public String getFileName()
  {
    return getName();
  }
}

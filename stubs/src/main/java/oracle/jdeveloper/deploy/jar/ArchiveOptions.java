// Stand-in for the IDE's deployment framework: how a profile writes its archive (manifest, compression).
package oracle.jdeveloper.deploy.jar;

public class ArchiveOptions
{
  private boolean _hasManifest = true;
  private boolean _compressed = true;

  public boolean getHasManifest()
  {
    return _hasManifest;
  }

  public void setHasManifest(boolean hasManifest)
  {
    _hasManifest = hasManifest;
  }

  public boolean getCompressed()
  {
    return _compressed;
  }

  public void setCompressed(boolean compressed)
  {
    _compressed = compressed;
  }
}

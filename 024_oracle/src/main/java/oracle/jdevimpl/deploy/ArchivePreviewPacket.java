package oracle.jdevimpl.deploy;

/**
 * What a previewer hands on: the JarUtil holding the entries of the archive to write.
 */
public class ArchivePreviewPacket
{
  public final JarUtil jarUtil;

  public ArchivePreviewPacket(JarUtil jarUtil)
  {
    this.jarUtil = jarUtil;
  }
}

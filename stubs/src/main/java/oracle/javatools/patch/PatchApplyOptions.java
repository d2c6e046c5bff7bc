// Stand-in for the patch library's apply options: whether a file is backed up (as name.orig) before it is changed.
package oracle.javatools.patch;

public class PatchApplyOptions
{
  private boolean createBackup;

  public void setCreateBackup(boolean createBackup) { this.createBackup = createBackup; }
  public boolean isCreateBackup() { return createBackup; }
}

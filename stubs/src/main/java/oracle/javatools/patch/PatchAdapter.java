// Stand-in for the patch library's listener adapter: a listener that ignores every step.
package oracle.javatools.patch;

public class PatchAdapter implements PatchListener
{
  public void patchApplyStarted(PatchEvent e) {}
  public void patchFileCreated(PatchEvent e) {}
  public void patchFileCreateFailed(PatchEvent e) {}
  public void patchFileDeleted(PatchEvent e) {}
  public void patchFileDeleteFailed(PatchEvent e) {}
  public void patchFileBackedUp(PatchEvent e) {}
  public void patchFileBackupFailed(PatchEvent e) {}
  public void patchBufferChanging(PatchEvent e) {}
  public void patchFileSaved(PatchEvent e) {}
  public void patchFileSaveFailed(PatchEvent e) {}
  public void patchApplyFinished(PatchEvent e) {}
  public void patchProgressUpdated(PatchEvent e) {}
}

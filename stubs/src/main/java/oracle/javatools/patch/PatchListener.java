// Stand-in for the patch library's listener: told of each step of applying a patch.
package oracle.javatools.patch;

import java.util.EventListener;

public interface PatchListener extends EventListener
{
  void patchApplyStarted(PatchEvent e);
  void patchFileCreated(PatchEvent e);
  void patchFileCreateFailed(PatchEvent e);
  void patchFileDeleted(PatchEvent e);
  void patchFileDeleteFailed(PatchEvent e);
  void patchFileBackedUp(PatchEvent e);
  void patchFileBackupFailed(PatchEvent e);
  void patchBufferChanging(PatchEvent e);
  void patchFileSaved(PatchEvent e);
  void patchFileSaveFailed(PatchEvent e);
  void patchApplyFinished(PatchEvent e);
  void patchProgressUpdated(PatchEvent e);
}

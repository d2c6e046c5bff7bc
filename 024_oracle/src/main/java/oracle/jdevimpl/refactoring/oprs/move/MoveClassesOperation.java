/*
 * Runs the move-class refactoring on top of SearchOperationImpl. It refuses to start, and shows an
 * error, when the criteria report a destination file that would be overwritten. After the base
 * results are applied, the files themselves are moved through MoveFilesCommand, which the
 * CommandProcessor runs. The command creates target folders, renames each old file to its new URL,
 * and deletes source folders left empty, recording what it created and deleted. undo uses those
 * records to reverse the steps in the opposite order. On a failure in either direction, it shows
 * the message, tries to put files back where they were, and rethrows.
 */
package oracle.jdevimpl.refactoring.oprs.move;

import java.net.URL;
import java.text.MessageFormat;
import java.util.ArrayList;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.Command;
import oracle.ide.controller.CommandProcessor;
import oracle.ide.model.Node;
import oracle.ide.net.URLFileSystem;
import oracle.javatools.dialogs.MessageDialog;
import oracle.jdeveloper.refactoring.criteria.MoveClassesCriteria;
import oracle.jdeveloper.resource.RefactoringArb;
import oracle.jdevimpl.refactoring.model.SearchOperationImpl;

/**
 * This class is responsible for the Move Class/Interface refactoring.
 */
public class MoveClassesOperation
  extends SearchOperationImpl
{
  public MoveClassesOperation(Context context, MoveClassesCriteria criteria)
  {
    super(context, criteria);
  }

  @Override
  public boolean runRefactoring(boolean preview)
  {
    boolean ret=false;
    // Returns false without running anything when the destination conflict check fails.
    if(!urlsAlreadyExist())
      ret=super.runRefactoring(preview);

    return ret;

  }

  private boolean urlsAlreadyExist()
  {
    boolean ret=false;
    MoveClassesCriteria moveClassesCriteria=(MoveClassesCriteria)getCriteria();
    URL overwrittenUrl=moveClassesCriteria.getOverwrittenUrl();

    // A non-null overwritten URL means the move would replace an existing file, and this is the
    // one path reported.
    if(overwrittenUrl!=null)
    {
      String message = MessageFormat.format(RefactoringArb.getString(36), URLFileSystem.getPlatformPathName(overwrittenUrl));
      MessageDialog.error(Ide.getMainWindow(),
                            message,
                            moveClassesCriteria.getShortTitle(),
                            null) ;
      ret =true;
    }
    return ret;

  }

  @Override
  protected void applyResults()
    throws Exception
  {
    // The base results are applied before any file is moved on disk.
    super.applyResults(); // the default implementation
    MoveClassesCriteria mcc = (MoveClassesCriteria) getCriteria();
    MoveFilesCommand mfc = new MoveFilesCommand(getContext(), mcc);
    CommandProcessor cp = CommandProcessor.getInstance();
    // The move runs as a Command through the CommandProcessor rather than by calling doit
    // directly.
    cp.invoke(mfc);
  }

  private static class MoveFilesCommand
    extends Command
  {
    /**
     * Filled by doit and read by undo, so undo reverses exactly the folders doit itself created
     * and deleted.
     */
    private ArrayList _createDirectories;
    private URL[] _oldUrls;
    private URL[] _newUrls;
    private ArrayList _deletedDirectories;
    /**
     * Each entry is a pair: index 0 is the old folder and index 1 is the new folder.
     */
    private URL[][] _movedDirectories;
    private MoveClassesCriteria _moveClassesCriteria;

    public MoveFilesCommand(Context context, MoveClassesCriteria moveClassesCriteria)
    {
      super(-1,
            3,
            "noname");
      this.context = context;
      _moveClassesCriteria = moveClassesCriteria;
      _movedDirectories = _moveClassesCriteria.getMovedDirectories();
      _oldUrls = _moveClassesCriteria.getOldUrls();
      // _newUrls[i] is the target of _oldUrls[i]. These parallel pairs are computed once and used
      // by doit, its rollback, and undo.
      _newUrls = new URL[_oldUrls.length];
      for (int i = 0; i < _oldUrls.length; i++) {
        URL oldURL = _oldUrls[i];
        _newUrls[i] = _moveClassesCriteria.getNewUrlFor(oldURL);
      }
    }

    public int doit()
      throws Exception
    {
      try {
        _createDirectories = new ArrayList();
        _deletedDirectories = new ArrayList();
        _movedDirectories = _moveClassesCriteria.getMovedDirectories();
        // first create the new directories
        for (int i = 0; i < _movedDirectories.length; i++) {
          URL newFolder = _movedDirectories[i][1];
          // Only folders this command actually made are recorded, so rollback and undo never
          // delete a folder that already existed. mkdir makes a single level, so a folder whose
          // parent is missing is not created here.
          if (!URLFileSystem.exists(newFolder) &&
              URLFileSystem.mkdir(newFolder)) {
            _createDirectories.add(newFolder);
          }
        }
        // rename the selected files
        for (int i = 0; i < _oldUrls.length; i++) {
          URL oldUrl = _oldUrls[i];
          // Files already absent are skipped. A failed rename throws and enters the rollback
          // below.
          if (URLFileSystem.exists(oldUrl)) {
            URL newUrl = _newUrls[i];
            if (!URLFileSystem.renameTo(oldUrl, newUrl)) {
              String text = "Failed to move ";
              text += URLFileSystem.getPlatformPathName(oldUrl);
              text += " to ";
              text += URLFileSystem.getPlatformPathName(newUrl);
              throw new Exception(text);
            }
          }
        }
        // delete old directories if they are empty.
        for (int i = _movedDirectories.length - 1; i >= 0; i--) {
          URL oldFolder = _movedDirectories[i][0];
          URL[] fileInFolder = URLFileSystem.list(oldFolder);
          if (fileInFolder != null && (fileInFolder.length == 0)) {
            if (URLFileSystem.delete(oldFolder)) {
              _deletedDirectories.add(oldFolder);
            }
          }
        }
        return 0;
      } catch (Exception exc) {
        // Rollback renames back each file whose old URL no longer exists, recreating its parent
        // first, and then deletes the folders this run created. The results of these calls are not
        // checked.
        String message = exc.getMessage();
        MessageDialog.error(Ide.getMainWindow(),
                              message,
                              _moveClassesCriteria.getShortTitle(),
                              null) ;
        // roll back change
        for (int i = 0; i < _oldUrls.length; i++) {
          URL oldUrl = _oldUrls[i];
          URL newUrl = _newUrls[i];
          if (!URLFileSystem.exists(oldUrl)) {
            // make the parent directory.
            URL oldParent = URLFileSystem.getParent(oldUrl);
            URLFileSystem.mkdirs(oldParent);
            URLFileSystem.renameTo(newUrl, oldUrl);
          }
        }
        // remove created directories
        for (int i = 0; i < _createDirectories.size(); i++) {
          URL newDir = (URL) _createDirectories.get(i);
          URLFileSystem.delete(newDir);
        }
        // Rethrown after the error dialog, so the caller still sees the failure.
        throw exc;
      }
    }

    public int undo()
      throws Exception
    {
      try {
        // recreate deleted directory
        for (int i = _deletedDirectories.size() - 1; i >= 0; i--) {
          URL url = (URL) _deletedDirectories.get(i);
          if (!URLFileSystem.exists(url) && !URLFileSystem.mkdir(url) ) {
            String text = "Failed to recreate ";
            text += URLFileSystem.getPlatformPathName(url);
            throw new Exception(text);
          }
        }
        try {
          for (int i = 0; i < _oldUrls.length; i++) {
            URL newUrl = _newUrls[i];
            // Only files present at their new URL are moved back.
            if (URLFileSystem.exists(newUrl)) {
              URL oldUrl = _oldUrls[i];
              if (!URLFileSystem.renameTo(newUrl, oldUrl)) {
                String text = "Failed to move ";
                text += URLFileSystem.getPlatformPathName(newUrl);
                text += " to ";
                text += URLFileSystem.getPlatformPathName(oldUrl);
                throw new Exception(text);
              }
            }
          }
          // remove created folders
          for (int i = _createDirectories.size() - 1; i >= 0; i--) {
            URL url = (URL) _createDirectories.get(i);
            URLFileSystem.delete(url);
          }
          return 0; // success
        } catch (Exception exc) {
          // roll back
          for (int i = 0; i < _oldUrls.length; i++) {
            URL oldUrl = _oldUrls[i];
            URL newUrl = _newUrls[i];
            if (!URLFileSystem.exists(newUrl)) {
              // make the parent directory.
              URL newParent = URLFileSystem.getParent(newUrl);
              URLFileSystem.mkdirs(newParent);
              URLFileSystem.renameTo(oldUrl, newUrl);
            }
          }
          throw exc;
        }
      } catch (Exception exc) {
        String message = exc.getMessage();
        MessageDialog.error(Ide.getMainWindow(),
                              message,
                              _moveClassesCriteria.getShortTitle(),
                              null) ;
        throw exc;
      }
    }

    public Node[] getAffectedNodes()
    {
      // The command reports no affected nodes.
      return new Node[0];
    }
  }
}

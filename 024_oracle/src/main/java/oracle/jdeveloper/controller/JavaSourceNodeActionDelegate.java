package oracle.jdeveloper.controller;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.swing.undo.UndoableEdit;

import oracle.ide.Context;
import oracle.ide.controller.IdeAction;
import oracle.ide.model.Element;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceImport;
import oracle.javatools.parser.java.v2.write.SourceTransaction;
import oracle.jdeveloper.java.JavaManager;

/**
 * Abstract base class suitable for extending to implement {@link NodeActionDelegate}
 * for performing transformations on Java source files.
 * 
 * Callers should implement the {@link #isEnabled(IdeAction, Context, Element[], int[])}
 * and {@link #doAction(SourceFile, Context, Element[], int[], IdeAction)} methods 
 * to implement the required functionality.
 */
public abstract class JavaSourceNodeActionDelegate extends NodeActionDelegate {

  @Override
  public boolean isEnabled(IdeAction action, Context context, Element[] actionElements, int[] status) {
    // Only enable the action if there's an active project from which to 
    // source a JavaModel
    return context.getProject() != null;
  }

  /**
   * The first call runs the transformation and records its edit. Later calls are redo requests:
   * they replay that edit and return the selection from the first run.
   */
  @Override
  public int[] doAction(Context menuContext, Element[] actionElements, int[] status, IdeAction action) {
    if(_redo) {
      if(_edit != null)
        _edit.redo();
    }
    else {
      // This is set before the work starts. If the work throws, later calls only redo, and with
      // _edit still null they do nothing.
      _redo = true;
      JavaManager manager = JavaManager.getJavaManager(menuContext.getProject());
      SourceFile sourceFile = manager.getSourceFile(menuContext.getNode().getURL());
      // Compiled first so that isUsed reflects the current source.
      sourceFile.compile();
      
      // Use a transactional update
      SourceTransaction trans = sourceFile.beginTransaction();
      try {
        // Imports unused before the change are remembered, so only imports the change itself made
        // unused are removed later. Existing unused imports stay as the user left them.
        Set<SourceImport> baseUnusedImports = new HashSet<SourceImport>(); 
        Iterator it = sourceFile.getSourceImports().iterator();
        while(it.hasNext()) {
          SourceImport si = (SourceImport) it.next();
          if(!si.isUsed()) baseUnusedImports.add(si);
        }
        _selection = doAction(sourceFile, menuContext, actionElements, status, action);
        // Force writing of any immediate edit changes
        trans.savepoint();
        // Remove any additional unused imports 
        sourceFile.compile();
        List sourceImports = sourceFile.getSourceImports();
        List<SourceImport> unusedImports = new ArrayList<SourceImport>();
        Iterator it2 = sourceImports.iterator();
        while(it2.hasNext()) {
          SourceImport si = (SourceImport) it2.next();
          if(!si.isUsed() && !baseUnusedImports.contains(si)) unusedImports.add(si);
        }
        sourceImports.removeAll(unusedImports);
        // Finally, do the commit, but save the UndoableEdit for later
        _edit = trans.commit();
        // Cleared only after a successful commit, so the finally block aborts exactly when
        // something threw.
        trans = null;
      }
      finally {
        // If the transaction hasn't already been committed, abort it
        if(trans != null) trans.abort();
      }
    }
    return _selection;
  }

  /**
   * Performs the transformation on the supplied SourceFile.
   * 
   * @param sourceFile the available SourceFile - any changes made to this 
   *                   object will be processed into the associated JavaModel.
   * @param menuContext the context of the menu-item.
   * @param actionElements the elements (generally Nodes) associated with the menu-item.
   * @param status the status (usually selection) of the elements.
   * @param action the action object.
   */
  protected abstract int[] doAction(SourceFile sourceFile, Context menuContext, Element[] actionElements, int[] status, IdeAction action);

  /**
   * Forces the recorded {@link UndoableEdit}, if any, to undo changes.
   */
  @Override
  public void undoAction(Context menuContext, Element[] actionElements, int[] status, IdeAction action) {
    // This does nothing if the first run failed before committing.
    if(_edit != null) _edit.undo();
  }
  
  private int[] _selection;
  private UndoableEdit _edit;
  private boolean _redo;

}

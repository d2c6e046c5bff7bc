package oracle.toplink.addin.node;

import java.io.IOException;
import java.util.Iterator;

import javax.swing.Icon;

import oracle.ide.ceditor.CodeEditorController;
import oracle.ide.model.Attributes;
import oracle.ide.model.Node;
import oracle.ide.model.UpdateMessage;
import oracle.toplink.addin.TopLinkMappingsAddin;
import oracle.toplink.addin.application.TopLinkProjectContext;
import oracle.toplink.tsceditor.persistence.PersistenceException;
import oracle.toplink.uitools.ArrayIcon;
import oracle.toplink.uitools.IconLibrary;
import oracle.toplink.workbench.internal.addin.application.TopLinkContextManager;
import oracle.toplink.workbench.model.MWProject;
import oracle.toplink.workbench.tools.iterators.NullIterator;

/**
 * Open state and dirtiness come from the TopLink context manager rather than from this node's own
 * state.
 */
public class MWProjectNode extends Node {
    private Icon icon;
    private Attributes attributes;
    public final static String EXT = ".mwp";
    
    public MWProjectNode () {

    }

  /**
   * This method has no content, intentionally!!!
   */
  protected void closeImpl() throws IOException {
  }
  
  /** Helper method to allow TopLinkProjectContext to notify this node about
   * the model content being modified.
   */
  public void contentModified(TopLinkProjectContext topLinkProjectContext) {
    // A change notification for a closed node first opens it.
    if ( !isOpen() ) {
      ensureOpen();
    }

    // Acts only when the context is dirty but the node's own flag is not yet set, so observers
    // hear once per clean-to-dirty change.
    if ( isDirty() && ! super.isDirty() ) {
      markDirty (true);
      UpdateMessage updateMessage = new UpdateMessage (CodeEditorController.UNDO_WRAPPER_MSG, null);
      notifyObservers (this, updateMessage);
    }
  }

  /*
   * @see oracle.ide.model.Element#getAttributes()
   */
  public Attributes getAttributes() {
      if ( attributes == null )
      {
          attributes = new TopLinkMapElementAttributes();
      }
      return attributes;
  }

  /**
   * @see oracle.ide.model.Node#getChildren()
   */
  public Iterator getChildren () {
    return NullIterator.instance();
  }

  /**
   * @see oracle.ide.model.Node#getIcon()
   */
  public Icon getIcon() {
      // A closed node has no project and always gets the plain icon.
      MWProject mwProject = !isOpen() ? null : getTLProjectCtx().getMwProject();
      if (mwProject != null && mwProject.isEjb20Project()) {
          ArrayIcon arrayIcon = new ArrayIcon(new Icon[]{ IconLibrary.getIconLibrary().getIcon("project.relational"), 
                                                          IconLibrary.getIconLibrary().getIcon("bean.small")});
          // A gap of -4 makes the two icons overlap by 4 pixels.
          arrayIcon.setGap(-4);
          arrayIcon.setAlignment(1);
          icon = arrayIcon;
      }else{
          icon = IconLibrary.getIconLibrary().getIcon("project.relational");
      }
      return icon;
  }
  
  public String getShortLabel() {
      // For example, Employee.mwp becomes Employee.
      String label = super.getShortLabel();
      return label.endsWith(EXT) ? label.substring(0, label.length() - EXT.length()) : label;
  }
  /**
   * Make open/close not use the timestamp based optimization
   */
  public long getTimestamp() {
    // A constant timestamp means open and close never treat the node as unchanged.
    return 0;
  }

  /**
   * If this node is open, gets the context for it; if not, returns null.
   * @return null if not open; the context if open.
   */
  public TopLinkProjectContext getTLProjectCtx() {
      TopLinkContextManager topLinkContextManager = (TopLinkContextManager)TopLinkMappingsAddin.getAddin().getTopLinkContextManager();
      TopLinkProjectContext topLinkProjectContext = (TopLinkProjectContext)topLinkContextManager.getTopLinkContext(this);
      return topLinkProjectContext; // may be null.
  }

  public boolean isDirty() {
      // A closed node is never dirty.
      return ! isOpen() ? false : getTLProjectCtx().isDirty();
  }

  /**
   * @return whether this node is open
   */
  public boolean isOpen() {
      // Open means the context manager holds a context for this node.
      return getTLProjectCtx() != null;
  }

  public boolean isReadOnly() {
      return false;
  }

  /**
   * Overridden, because otherwise if we check for the node in the
   * cache, it will be read lazily again and silently!.
   * @see oracle.ide.model.Node#isTrackedInNodeCache()
   */
  protected boolean isTrackedInNodeCache() {
      return true;
  }

  public void markClean() {
      // Requires the node to be open; the branch is cleaned before the flag is reset.
      MWProject mwProject = getTLProjectCtx().getMwProject();
      mwProject.cleanBranch();
      markDirty(false);
  }

  /**
   * This method has no content, intentionally !!!.
   * @throws java.io.IOException
   */
  protected void openImpl() throws IOException {
    
  }

  protected void revertImpl() throws IOException {
      try {
          getTLProjectCtx().revert();
      } catch ( oracle.toplink.tsceditor.persistence.PersistenceException persistenceException ) {
          if ( persistenceException.getCause() instanceof java.io.IOException ) {
              // An IOException cause is rethrown as it is; any other cause is wrapped, keeping
              // only the message.
              throw (IOException)persistenceException.getCause();
          } else {
              throw new IOException(persistenceException.getMessage());
          }
      }
  }

  protected void saveImpl() throws IOException {
      try {
          getTLProjectCtx().save();
          // The dirty flag is cleared only after the save succeeds.
          markDirty(false);
      } catch ( Exception exception ) {
          // Catches any Exception, unwrapped in the same way as in revertImpl.
          if ( exception.getCause() instanceof java.io.IOException ) {
              throw (IOException)exception.getCause();
          } else {
              throw new IOException(exception.getMessage());
          }
      }
  }
}

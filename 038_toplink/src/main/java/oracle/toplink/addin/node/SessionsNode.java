package oracle.toplink.addin.node;

import java.io.IOException;
import java.net.URL;
import java.util.Iterator;

import javax.swing.Icon;

import oracle.ide.ceditor.CodeEditorController;
import oracle.ide.history.HistoryManager;
import oracle.ide.model.Attributes;
import oracle.ide.model.Node;
import oracle.ide.model.UpdateMessage;
import oracle.toplink.addin.TopLinkMappingsAddin;
import oracle.toplink.addin.application.TopLinkSessionsContext;
import oracle.toplink.tsceditor.model.session.TopLinkConfiguration;
import oracle.toplink.tsceditor.persistence.PersistenceException;
import oracle.toplink.uitools.IconLibrary;
import oracle.toplink.utility.ExceptionHandler;
import oracle.toplink.workbench.internal.addin.application.TopLinkContextManager;
import oracle.toplink.workbench.tools.iterators.NullIterator;

/**
 * Only use this node to wrap the DOMObject TopLinkConfiguration.
 */
public final class SessionsNode extends Node {
    private Attributes attributes;

    /**
     * True while revertImpl runs, so a close triggered during a revert does not revert a second
     * time.
     */
    private boolean lock;

    public SessionsNode() {
        // Creates the node with a null URL.
        this(null);
    }

    /**
     * Construct an instance with the given URL.
     */
    public SessionsNode(URL sessionsXmlLocation) {
        super(sessionsXmlLocation);
    }

    /**
     * @see oracle.ide.model.Node#closeImpl()
     */
    protected void closeImpl() throws IOException {
        // During a revert, close does nothing.
        if ( this.lock )
        {
            return;
        }
        
        try {
            // Closing discards unsaved changes by reverting the context. With no context there is
            // nothing to revert.
            if ( getTopLinkSessionsContext() != null ) {
                getTopLinkSessionsContext().revert();
            }
        } catch ( oracle.toplink.tsceditor.persistence.PersistenceException persistenceException ) {
            if ( persistenceException.getCause() instanceof java.io.IOException ) {
                throw (IOException) persistenceException.getCause();
            } else {
                throw new IOException(persistenceException.getMessage());
            }
        }
    }

    /** 
     * Helper method to allow TopLinkSessionsContext to notify this node about
     * the model content being modified.
     */
    public void contentModified(TopLinkSessionsContext topLinkSessionsContext) {
        if ( !isOpen() ) {
            ensureOpen();
        }

        // Acts only when the context is dirty but the node flag is not set, so observers are
        // notified once per clean-to-dirty change.
        if ( isDirty() && !super.isDirty() ) {
            markDirty(true);
            UpdateMessage updateMessage = new UpdateMessage(CodeEditorController.UNDO_WRAPPER_MSG, null);
            notifyObservers(this, updateMessage);
        }
    }

    /**
     * @see oracle.ide.model.Element#getAttributes()
     */
    public Attributes getAttributes() {
        if ( this.attributes == null ) {
            this.attributes = new TopLinkSessionsElementAttributes();
        }

        return this.attributes;
    }

    /**
     * @see oracle.ide.model.Node#getChildren()
     */
    public Iterator getChildren() {
        return NullIterator.instance();
    }

    /**
     * @see oracle.ide.model.Node#getIcon()
     */
    public Icon getIcon() {
        return IconLibrary.getIconLibrary().getIcon("topLinkConfiguration");
    }

    /**
     * If this node is open, gets the context for it, or if not open, it returns <code>null</code>.
     * 
     * @return <code>null</code> if not open; the context if open.
     */
    public TopLinkSessionsContext getTopLinkSessionsContext() {
        TopLinkContextManager topLinkContextManager = (TopLinkContextManager)(TopLinkMappingsAddin.getAddin().getTopLinkContextManager());
        return (TopLinkSessionsContext)topLinkContextManager.getTopLinkContext(this);
    }

    public boolean isDirty() {
       // No context means the node is not open, and then it is never dirty.
       if (getTopLinkSessionsContext() == null )
       {
           return false;
       }
       else
       {
           return getTopLinkSessionsContext().isDirty();
       }
    }

    /**
     * Make sure the XML document is not read only!
     * 
     * @return false, meaning not read only...
     */
    public boolean isReadOnly() {
        return false;
    }

    public void markClean() {
        // Requires an open context.
        TopLinkConfiguration topLinkSessions = getTopLinkSessionsContext().getTopLinkSessions();
        topLinkSessions.clearModifiedState();
        markDirty(false);
    }

    public boolean mayHaveChildren() {
        return false;
    }

    /**
     * @see oracle.ide.model.Node#revertImpl()
     */
    protected void revertImpl() throws IOException {
        try {
            // The lock is set inside try, so finally clears it even when revert throws.
            this.lock = true;
            
            getTopLinkSessionsContext().revert();
        } catch ( PersistenceException persistenceException ) {
            if ( persistenceException.getCause() instanceof java.io.IOException ) {
                throw (IOException)persistenceException.getCause();
            } else {
                throw new IOException(persistenceException.getMessage());
            }
        } finally {
            this.lock = false;
        }
    }

    /**
     * @see oracle.ide.model.Node#saveImpl()
     */
    protected void saveImpl() throws IOException {
        try {
            getTopLinkSessionsContext().save();
        } catch ( PersistenceException persistenceException ) {
			if ( persistenceException.getCause() instanceof java.io.IOException ) {
				throw (IOException)persistenceException.getCause();
			} else {
				throw new IOException(persistenceException.getMessage());
			}
        }
       
        // Reached only after a successful save, since a failed save throws before this line.
        updateHistory();
    }

	/**
	 * If the history manager is available and this node is not new,
	 * persists the node's current state as its initial history state.
	 */
	private void updateHistory(){
		HistoryManager hm = HistoryManager.getHistoryManager();
    	// New nodes are skipped. A history failure goes to the exception handler and does not fail
    	// the save.
    	if ( hm != null && !isNew()) {
    		try {
    			 hm.persistInitialState(new java.net.URL[]{ this.getURL()});
    		} catch (Exception e){
    			ExceptionHandler.getHandler().handleException(e);
    		}
    	}
	}

}

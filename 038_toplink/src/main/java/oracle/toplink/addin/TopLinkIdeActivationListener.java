/*
 * Each time the IDE is activated, checks every open TopLink mapping project and looks for its file
 * on disk. For each file that is gone, it shows an error dialog naming the file's URL and then
 * closes that project through the mediator.
 */
package oracle.toplink.addin;

import java.net.URL;
import java.util.Iterator;

import oracle.ide.IdeActivationEvent;
import oracle.ide.IdeActivationListener;
import oracle.ide.net.URLFileSystem;
import oracle.toplink.addin.application.TopLinkProjectContext;
import oracle.toplink.addin.manager.MWJDeveloperMediator;
import oracle.toplink.tsceditor.persistence.PersistenceException;
import oracle.toplink.tsceditor.utility.Utility;
import oracle.toplink.uitools.dialog.OptionPane;
import oracle.toplink.utility.ResourceBundle;

public class TopLinkIdeActivationListener implements IdeActivationListener {
	
	public TopLinkIdeActivationListener() {
    }

    public final void activated(IdeActivationEvent e) {
		
        // check to see if any open MWProject files have been deleted from the disk
		Iterator tlCtxIter = MWJDeveloperMediator.instance().toplinkProjectContextsCopy();
		while (tlCtxIter.hasNext()) {
			TopLinkProjectContext tlProjectCtx = (TopLinkProjectContext) tlCtxIter.next();
			URL mwpLoc = tlProjectCtx.getProjectNode().getURL();
			// The check uses the project node's URL, so it detects only files that have been
			// removed since they were opened.
			if (! URLFileSystem.exists(mwpLoc)) {
				handleMWProjectRemoved(tlProjectCtx);
			}
		}
    }

    public final void deactivated(IdeActivationEvent e) {
    }
    
	private void handleMWProjectRemoved(TopLinkProjectContext tlProjectCtx) {
		ResourceBundle resourceBundle = Resources.getResourceBundle();
		String mwpUrl = tlProjectCtx.getProjectNode().getURL().toString();
		OptionPane dialog = new OptionPane();
		dialog.setMessageType("OptionPane.errorMessage");
		dialog.setTitle(resourceBundle.getTitle("mwpRemoved"));
		// Utility.NEW_LINE fills {0} and the URL fills {1}, so the message ends with a blank line
		// followed by the URL.
		dialog.setMessage(resourceBundle.getMessage("mwpRemoved", new Object[] {Utility.NEW_LINE, mwpUrl}));
		dialog.showDialog();
		try {
			// The project is closed only after the dialog has been shown.
			MWJDeveloperMediator.instance().closeTopLinkProject(tlProjectCtx);
		} catch (PersistenceException pe) {
			// A failed close is rethrown unchecked. This ends the activation loop, leaving any
			// remaining projects unchecked.
			throw new RuntimeException(pe);
		}
	}

}

/*
 * Hooks the IDE's remove and rename commands for TopLink mapping project nodes and sessions nodes.
 * It sends each one to a handler that works through the MWJDeveloperMediator. Remove runs the
 * IDE's remove-from-disk command and then deletes each selected TopLink context. Rename asks for a
 * new name or file, then asks the mediator to rename. Failures reach the user through showError's
 * error dialog.
 */
package oracle.toplink.addin;

import java.net.URL;
import java.util.Iterator;

import javax.swing.JOptionPane;

import oracle.ide.Context;
import oracle.ide.controller.Command;
import oracle.ide.controller.CommandProcessor;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.model.Element;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.model.UpdateMessage;
import oracle.ide.net.URLFactory;
import oracle.toplink.addin.application.TopLinkContext;
import oracle.toplink.addin.application.TopLinkProjectContext;
import oracle.toplink.addin.application.TopLinkSessionsContext;
import oracle.toplink.addin.manager.MWJDeveloperMediator;
import oracle.toplink.addin.node.MWProjectNode;
import oracle.toplink.addin.node.SessionsNode;
import oracle.toplink.tsceditor.persistence.PersistenceException;
import oracle.toplink.uitools.DirectoryChooser;
import oracle.toplink.uitools.dialog.NewNameDialogPane;
import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.workbench.tools.iterators.FilteringIterator;
import oracle.toplink.workbench.tools.iterators.TransformationIterator;

public class TopLinkCommandController implements Controller {
	
	public TopLinkCommandController() {
		initialize();
	}
    
	private void initialize() {
		// Registers this controller for the three command ids that handleEvent tests.
		IdeAction.addController(20, this);
		IdeAction.addController(47, this);
		IdeAction.addController(14, this);
	}
	
	/**
	 * we are handling these events if all of the following are true:
	 * 1) it is a remove (command 20 or 47) or rename (command 14) action
     * 2) the action involves an MWProjectNode or SessionsNode
	 */
	public boolean handleEvent(IdeAction action, Context context) {
		// Without an action there is nothing to dispatch, so the event is left to other handlers.
		if (action == null)
			return false;

		// Only the first element of the context picks the handler. handleRemove still looks at the
		// whole selection.
		Element firstElement = context.getElement();
		int cmdId = action.getCommandId();
		
		// Returns true only after dispatching to a handler. Any other element type or command id
		// returns false.
		if (firstElement instanceof MWProjectNode || firstElement instanceof SessionsNode) {
			if (cmdId == 20 || cmdId == 47) {
				handleRemove(action, context);
				return true;
		
			} else if (cmdId == 14 && firstElement instanceof MWProjectNode) {
				handleRename(action, context);
				return true;

			} else if (cmdId == 14 && firstElement instanceof SessionsNode) {
				handleRenameSessionsXml(action, context);
				return true;
			}
		}
		return false;
    }

	/**
	 * Any failure here is shown to the user in an error dialog.
	 */
	private void handleRenameSessionsXml(IdeAction action, Context context) {
		// Any exception, including from the casts or the mediator, is caught and shown.
		try {
			SessionsNode sessionsNode = (SessionsNode) context.getElement();
			TopLinkSessionsContext sessionsContext = MWJDeveloperMediator.instance().getTopLinkSessionsContext(sessionsNode);
			
			final DirectoryChooser chooser = new DirectoryChooser();
			chooser.setShowFilesAndDirectories(true);
			// Starts the chooser at the sessions file's current location.
			chooser.setSelectedFile(sessionsNode.getURL());
			chooser.setTopicID("dialog.rename.sessions");
			// The sessions display string fills {0} of "rename.sessions.xml.title".
			chooser.setTitle(Resources.getResourceBundle().getTitle("rename.sessions.xml", sessionsContext.getEditableObject().getDisplayString()));
			// If the user cancels the browse, nothing is renamed.
			if (chooser.doBrowse()) {
				URL newLocation = URLFactory.newFileURL(chooser.getSelectedFile());
				MWJDeveloperMediator.instance().renameTopLinkSessions(sessionsContext, newLocation);
			}
		
		} catch (Exception ex) {
			showError(ex);
		}	
	}
	
	private void handleRename(IdeAction action, Context context) {
		Element elem = context.getElement();
		// In response to recognizing a MWProject node selection,
		// first pop up a dialog box which allows a rename to occur.
		MWProjectNode mwpNode = (MWProjectNode) elem;
		// The mediator maps the selected node to its project context, which supplies the current
		// name.
		TopLinkProjectContext tlpCtx = MWJDeveloperMediator.instance().getTopLinkProjectContext(mwpNode);

		NewNameDialogPane dialog = new TLMapNewNameDialogPane();
		dialog.setOriginalName(tlpCtx.getProjectName());
		// The names offered to the dialog are those of the other TopLink projects in the same IDE
		// project, with this project's own name removed.
		dialog.setExistingNames(allTopLinkProjectNamesExcept(tlpCtx.getProjectName(), context.getProject()));
		dialog.setRegularExpression(2);
		dialog.showDialog();
		
		// If the dialog is cancelled, nothing happens. Only a PersistenceException from the rename
		// is caught here.
		if (dialog.isConfirmed()) {
			String newProjectName = dialog.getNewName();

			try {
				// A PersistenceException is shown to the user after the dialog has closed.
				MWJDeveloperMediator.instance().renameTopLinkProject(tlpCtx, newProjectName);
			} catch (PersistenceException pe) {
				showError(pe);
			}
		}
	}
	
    /**
     * A rename dialog whose title and description come from the "renameDialog" keys.
     */
    private class TLMapNewNameDialogPane extends NewNameDialogPane {

		public TLMapNewNameDialogPane() {
		}

		protected void initialize() {
			// The base initialize runs first, and the texts are then set on top of it.
			super.initialize();
            ResourceBundle res = Resources.getResourceBundle();
			setTitle(res.getTitle("renameDialog"));
			setDescriptionTitle(res.getTitle("renameDialog"));
			setDescription(res.getDescription("renameDialog"));
		}
	}
    
	/**
	 * Filters lazily as the dialog iterates. Every name equal to existingName is dropped, so names
	 * A, B, A with existingName A yield only B. existingName must not be null, or equals throws.
	 */
	private Iterator allTopLinkProjectNamesExcept(final String existingName, Project jProject) {
		return new FilteringIterator(this.allTopLinkProjectNames(jProject)) {
			protected boolean accept(Object next) {
				return ! existingName.equals(next);
			}
		};
	}
	
	/**
	 * Lazily maps each project context to its project name, in the order the mediator's collection
	 * gives.
	 */
	private Iterator allTopLinkProjectNames(Project jProject) {
		return new TransformationIterator(MWJDeveloperMediator.instance().getTopLinkProjectContexts(jProject).iterator()) {
			protected Object transform(Object next) {
				return ((TopLinkProjectContext) next).getProjectName();
			}
		};
	}
	
	private void handleRemove(IdeAction action, Context context) {
		CommandProcessor cmdProc = CommandProcessor.getInstance();
		Command command = 
			CommandProcessor.createCommand("oracle.ide.cmd.RemoveFromDiskCommand", context);
		if (command != null) {
			try {
				int result = cmdProc.invoke(command);
				// TopLink contexts are deleted only when the IDE command returns 0.
				if (result == 0) {
					Element[] selectedNodes = context.getSelection();
					for (int i = 0; i < selectedNodes.length; i++) {
						Element element = selectedNodes[i];
						// Nodes of other types in the selection are skipped.
						if (element instanceof MWProjectNode || element instanceof SessionsNode){
							// removeProject catches its own PersistenceException, so one failed
							// deletion does not stop the rest. Any other exception ends the loop
							// and is shown by the outer catch.
							removeProject((Node) element, context.getProject());
						}
					}
				}
			} catch (Exception ex) {
				showError(ex);
			}
		}
	}

	public boolean update(IdeAction action, Context context) {
		return false;
	}

	private void removeProject(Node node, Project jProject) {
		TopLinkContext topLinkContext = MWJDeveloperMediator.instance().getTopLinkContext(node, jProject);
		try {
			// The child-removed notice is fired only after delete succeeds. If delete fails, the
			// project is not notified.
			topLinkContext.delete();
			UpdateMessage.fireChildRemoved(jProject, node);
		} catch (PersistenceException pe) {
			showError(pe);
		}
	}

	private void showError(Exception ex) {
		// Falls back to toString when the exception has no message. The dialog has no parent and
		// no title.
		String message = ex.getLocalizedMessage();
		JOptionPane.showMessageDialog(null, message == null ? ex.toString() : message, null, JOptionPane.ERROR_MESSAGE);
	}
}

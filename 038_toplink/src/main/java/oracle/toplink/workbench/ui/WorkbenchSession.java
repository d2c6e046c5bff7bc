package oracle.toplink.workbench.ui;

import java.io.File;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import oracle.toplink.expressions.Expression;
import oracle.toplink.expressions.ExpressionBuilder;
import oracle.toplink.internal.helper.IdentityHashtable;
import oracle.toplink.internal.sessions.UnitOfWorkChangeSet;
import oracle.toplink.sessions.DatabaseSession;
import oracle.toplink.sessions.ObjectCopyingPolicy;
import oracle.toplink.sessions.UnitOfWork;
import oracle.toplink.tsceditor.model.EditableObject;
import oracle.toplink.tsceditor.persistence.PersistenceException;
import oracle.toplink.tsceditor.persistence.PersistenceManager;
import oracle.toplink.workbench.model.MWProject;
import oracle.toplink.workbench.persistence.CollectionModeCommitException;
import oracle.toplink.workbench.persistence.MWAccessor;
import oracle.toplink.workbench.persistence.MWChangeSet;
import oracle.toplink.workbench.persistence.PersistenceTools;

/**
 * This class encapsulates access to the UnitOfWorks in the current
 * Workbench "session". There is one UnitOfWork per open MWProject.
 * 
 * Take care of how the "session" relates to the PersistenceManager,
 * which keeps track of where the open project files are.
 */
public class WorkbenchSession
{

	/** 
	 * The UnitOfWork for each open project, keyed by the project's
	 * working copy.
	 */
	private transient HashMap projectUnitsOfWork;  // MWProject->(original)UnitOfWork

	/** The original projects, keyed by their working copies. */
	private transient HashMap originalProjects;  // (working copy)MWProject->(original)MWProject

 	/** The singleton instance. */
	private static WorkbenchSession INSTANCE;

	/**
	 * The instance is created on the first call.
	 */
	public static WorkbenchSession instance() {
        if (INSTANCE == null) {
            INSTANCE = new WorkbenchSession();
        }
        return INSTANCE;
    }


    /**
	 * Construct the receiver (i.e. the singleton instance).
	 */
    private WorkbenchSession() {
		this.initialize();
	}
	
    /**
	 * Add the specified new project, save it to the specified location
	 * and answer its working copy.
	 */
	public MWProject addNewProject(MWProject newProject, File saveLocation) {

		// create the "original" unit of work and register a copy of the new/untouched root node;
		// this "working copy" is what can be edited; writing to disk will make the "original"
		// look like the "working copy"
		DatabaseSession session = PersistenceTools.instance().buildSessionForDirectory(saveLocation);
		// saveProject looks up units of work by working copy, so the copy returned by addProject
		// is what gets saved and returned.
		MWProject projectWorkingCopy = this.addProject(session, newProject);

		// now, write the new/untouched objects to the file
		this.saveProject(projectWorkingCopy);

		return projectWorkingCopy;
	}

	/**
	 * Register the specified new project with the specified (original) session;
	 * answer the resulting (editable) copy of the project.
	 */
	public MWProject addProject(DatabaseSession session, MWProject project) {

		// register the new project and remember the "original/copy" bidirectional relationship
		return this.registerProject(project, session);
	}

	public Collection getAllProjects() {
		// The keys are working copies, and this is a live view of the map; callers that release
		// projects while iterating must copy it first.
		return this.getProjectUnitsOfWork().keySet();
	}


	/**
	 * Query the session's database for the MWProject with the given name.
	 */
	public MWProject getMWProjectNamed(String projectName, DatabaseSession session){
		MWProject project = null;
        Expression expression;
        ExpressionBuilder builder =  new ExpressionBuilder();
        Expression nameExpression =  builder.get("name");
        expression = nameExpression.equal(projectName);
        Class c = class$("oracle.toplink.workbench.model.MWProject");
        project = (MWProject) session.readObject(c, expression);
		
		// Unlike getProjectNamed, a missing project throws here instead of answering null.
		if (project == null)
			throw new NullPointerException();

		return project;
	}

	private MWProject getOriginalProjectFromWorkingCopy(MWProject project) {
		return (MWProject) this.getOriginalProjects().get(project);
	}

	/**
	 * Answer the MWProject -> (original)MWProject map.
	 */
	private HashMap getOriginalProjects() {
		return this.originalProjects;
	}

	/**
	 * Answer the project from projects() that matches the given name.
	 */
	public MWProject getProjectNamed(String projectName) {
		for (Iterator keysEnum = this.getAllProjects().iterator(); keysEnum.hasNext();) {
			MWProject project = (MWProject) keysEnum.next();
			if (project.getName().equals(projectName)) {
				return project;
			}
		}
		return null;
	}

	/**
	 * Answer the MWProject -> (original)UnitOfWork map.
	 */
	public HashMap getProjectUnitsOfWork() {
		return this.projectUnitsOfWork;
	}

	public UnitOfWork getUnitOfWorkForProject(MWProject project) {
		// This answers null for an object that is not a registered working copy;
		// projectNeedsToBeSaved and saveProject then throw.
		return (UnitOfWork) this.getProjectUnitsOfWork().get(project);
	}

	/**
	 * Initialize the receiver.
	 */
	private void initialize() {
		this.projectUnitsOfWork = new HashMap();
		this.originalProjects = new HashMap();
	}


	/**
	 *	If there are any read-only files show a dialog and prompt for VC 
	 *  program integration stuff.  Ultimatley, answer true if we can save;
	 *  answer false if we cannot save.
	 */
	private boolean isReadyForSave(MWChangeSet mwChangeSet) {

		Collection readOnlyFiles = mwChangeSet.readOnlyFiles();
		// Confirm re-enters this method, which asks the change set again. The user is prompted
		// until no file is read-only, Save As is chosen, or the dialog is left unconfirmed.
		if (!readOnlyFiles.isEmpty()) {
			ReadOnlyFileDialog dialog = new ReadOnlyFileDialog();
			dialog.setReadOnlyFiles(readOnlyFiles);
			dialog.showDialog();
			if (dialog.isSaveAs()) return true;
			else if (dialog.isConfirmed()) {
				//retry save when cancel has not been clicked
				return this.isReadyForSave(mwChangeSet);
			} else {
				//cancel has been clicked or save as not clicked
				return false;
			}
		}
		//all the files are write-able
		return true;
	}

	/**
	 * Answer whether the specified project has "uncommitted" changes.
	 */
	public boolean projectNeedsToBeSaved(MWProject project) {
		return this.getUnitOfWorkForProject(project).hasChanges();
	}

	/**
	 * Register the specified (original) project with the specified session
	 * and answers the resulting (editable) copy of the project.
	 */
	public MWProject registerProject(MWProject originalProject, DatabaseSession session) {

		UnitOfWork uow = session.acquireUnitOfWork();

		// configure the unit of work to handle our "deletes":
		uow.setShouldPerformDeletesFirst(true);

		// register the project with the unit of work
		MWProject projectCopy = (MWProject) uow.registerObject(originalProject);

		// Both maps are keyed by the working copy and must stay in step; releaseProjectFromTopLink
		// removes from both.
		this.getProjectUnitsOfWork().put(projectCopy, uow);
		this.getOriginalProjects().put(projectCopy, originalProject);
					
		return projectCopy;
	}

	/**
	 * Release all known projects.
	 */
	public void releaseAllProjects() {

		// need to copy the list of project because it is being modified
		for (Iterator i = new HashSet(this.getAllProjects()).iterator(); i.hasNext();) {
			this.releaseProject((MWProject) i.next());
		}
	}

	public void releaseProject(MWProject project) {

		//make sure to release the node (mwproject) from PersistenceManager also
		PersistenceManager manager = PersistenceManager.getManager();
		// Matching is by identity against the original project; only the first match is closed. A
		// PersistenceException is ignored so the unit of work is still released.
		for (Iterator iter = manager.editableObjects(); iter.hasNext();) {
			EditableObject editableObject = (EditableObject) iter.next();
			MWProject openedProject = (MWProject) editableObject.getObject();

			if (this.getOriginalProjectFromWorkingCopy(project) != openedProject)
				continue;
			
			try {
				manager.close(editableObject);
			} catch (PersistenceException pe) {
				// ignored
			}
			break;
		}

		// This must come after the loop, which needs the original-project entry that it removes.
		this.releaseProjectFromTopLink(project);
	}

	public void releaseProjectFromTopLink(MWProject project) {
		//release the UnitOfWork
		this.getUnitOfWorkForProject(project).release();

		this.getOriginalProjects().remove(project);
		this.getProjectUnitsOfWork().remove(project);
	}

	/**
	 * Remove the specified project and release its resources.
	 */
	private void removeProject(MWProject projectToRemove) {
		this.releaseProject(projectToRemove);
	}

	/**
	 * Save all known projects to their declaration files.
	 */
	public void saveAllProjects() {
		for (Iterator allProjects = this.getAllProjects().iterator(); allProjects.hasNext();) {
			MWProject project = (MWProject) allProjects.next();
			this.saveProject(project);
		}
	}

	/**
	 * Save the specified project to its declaration file.
	 */
	public void saveProject(MWProject project) {
		oracle.toplink.publicinterface.UnitOfWork uow = (oracle.toplink.publicinterface.UnitOfWork) this.getUnitOfWorkForProject(project);
		// The change set is computed once and reused, so a retried commit writes the same changes.
		UnitOfWorkChangeSet changeSet = uow.getChanges();

		MWAccessor accessor = (MWAccessor)uow.getAccessor();
		MWChangeSet mwChangeSet = new MWChangeSet();
		// In collection mode the first commit records the files into mwChangeSet;
		// CollectionModeCommitException reports that some were read-only.
		accessor.beginChangeCollectionMode(mwChangeSet);
		try {
			uow.commitAndResumeWithPreBuiltChangeSet(changeSet);
		} catch (CollectionModeCommitException euce) {
			// the files could not all be written; commit again once the user allows it
			if (this.isReadyForSave(mwChangeSet)) {
				// Collection mode ends before the retry so the second commit writes. The retry
				// starts with an empty table of objects deleted during commit.
				accessor.endChangeCollectionMode();
				uow.setObjectsDeletedDuringCommit(new IdentityHashtable());
				uow.commitAndResumeWithPreBuiltChangeSet(changeSet);
				project.deleteZombies();
			}
			// When isReadyForSave answers false, this returns without committing.
			return;
		} finally {
			accessor.endChangeCollectionMode();
		}
	}

	/**
	 * Save the specified project to a new project name/location,
	 * and release the original project.
	 * Assume it still has changes that need to be written out.
	 */
	public void saveProjectAs(MWProject oldProject, String newProjectName, File saveLocation) {
		DatabaseSession session = PersistenceTools.instance().buildSessionForDirectory(saveLocation);

		ObjectCopyingPolicy policy = new ObjectCopyingPolicy();
		policy.cascadeAllParts();
		// The copy cascades to all parts and keeps its primary keys rather than getting new ones.
		policy.setShouldResetPrimaryKey(false);

		UnitOfWork uowForOldProject = this.getUnitOfWorkForProject(oldProject);

		MWProject projectCopy = (MWProject) uowForOldProject.getParent().copyObject(oldProject, policy);

		projectCopy.setName(newProjectName);
		MWProject projectCopyWorkingCopy = this.addProject(session, projectCopy);

		// The copy is registered and saved before the old project is released.
		this.saveProject(projectCopyWorkingCopy);

		// remove the old project from the session
		this.removeProject(oldProject);
	}

static Class class$(String className) {  try {  return Class.forName(className);  } catch (ClassNotFoundException e) {  throw new NoClassDefFoundError(e.getMessage());  }} 
}

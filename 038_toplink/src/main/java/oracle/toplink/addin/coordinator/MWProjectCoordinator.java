/*
 * Root of the coordinator tree for one JDeveloper project. Its constructor creates a database
 * coordinator and a Java coordinator for the same project as children, so the base class's add,
 * remove and listener calls reach both.
 */
package oracle.toplink.addin.coordinator;

import oracle.ide.model.Project;
import oracle.toplink.addin.coordinator.java.MWJavaCoordinator;
import oracle.toplink.addin.refactoring.TopLinkRefactoringAdapter;

/**
 * MWProjectCoordinator coordinates the underlying JDeveloper project model and it's zero or more wrapping TopLink's project model. 
 *
 */
public final class MWProjectCoordinator extends MWCoordinator {
    
    /**
     * Map keys under which the children are stored; adding a child under an existing key replaces
     * that child.
     */
    final static String REPOSITORY_COORDINATOR = "repositoryCoordinator";
	final static String DATABASE_COORDINATOR = "databaseCoordinator";
	
    public MWProjectCoordinator(Project jProject, TopLinkRefactoringAdapter refactoringAdapter) {
        super(jProject);
        initialize(refactoringAdapter);
    }

    private void initialize(TopLinkRefactoringAdapter refactoringAdapter) {
        addChildCoordinator(DATABASE_COORDINATOR, new MWDatabaseCoordinator(this.getJProject()));
        addChildCoordinator(REPOSITORY_COORDINATOR, new MWJavaCoordinator(this.getJProject(), refactoringAdapter));
    }
}

/*
 * Keeps one coordinator for each IDE project. The coordinator is created when that project's first
 * MWProject is added and dropped when its last one is removed. The shared refactoring adapter is
 * registered with the global refactoring manager only while at least one coordinator exists. Both
 * entry points are synchronized, so the map and that registration change together.
 */
package oracle.toplink.addin.coordinator;

import java.util.HashMap;
import java.util.Map;

import oracle.ide.model.Project;
import oracle.jdeveloper.refactoring.RefactoringManager;
import oracle.toplink.addin.refactoring.TopLinkRefactoringAdapter;
import oracle.toplink.workbench.model.MWProject;

public final class MWProjectCoordinatorManager
{
    // Maps JDeveloper Projects to MWProjectCoordinators
    private Map coordinators;

    /**
     * A single adapter that every coordinator receives and that is registered with the refactoring
     * manager.
     */
    private TopLinkRefactoringAdapter refactoringListener;

    public MWProjectCoordinatorManager()
    {
        initialize();
    }

    private void initialize()
    {
        coordinators = new HashMap();
        refactoringListener = new TopLinkRefactoringAdapter();
    }

    private void registerRefactoringHandler()
    {
        RefactoringManager.getRefactoringManager().addRefactoringListener(refactoringListener);
    }

    private void unRegisterRefactoringHandler()
    {
        RefactoringManager.getRefactoringManager().removeRefactoringListener(refactoringListener);
    }

    public synchronized void addCoordinator(Project jProject, MWProject mwProject)
    {
       MWCoordinator coordinator = (MWCoordinator) coordinators.get(jProject);

       if(coordinator == null)
       {
            coordinator = new MWProjectCoordinator(jProject, refactoringListener);
            coordinator.registerListeners();

            // Checked before the put, so registration happens only on the step from zero
            // coordinators to one.
            if(coordinators.size() < 1)
            {
                registerRefactoringHandler();
            }

            coordinators.put(jProject, coordinator);
       }

        coordinator.add(mwProject);
    }

    /**
     * A coordinator for jProject must already exist. This method assumes a matching addCoordinator
     * call came first.
     */
    public synchronized void removeCoordinator(Project jProject, MWProject mwProject)
    {
        MWCoordinator coordinator = (MWCoordinator) coordinators.get(jProject);
        coordinator.remove(mwProject);

        // The coordinator is kept until its last MWProject is gone, and only then are its
        // listeners released.
        if(!coordinator.hasMWProjects())
        {
            coordinator.unRegisterListeners();
            coordinators.remove(jProject);

            // Mirrors the registration in addCoordinator: the adapter is unregistered when the
            // last coordinator leaves.
            if(coordinators.isEmpty())
            {
                unRegisterRefactoringHandler();
            }
        }
    }

}

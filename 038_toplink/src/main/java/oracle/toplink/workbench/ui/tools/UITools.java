package oracle.toplink.workbench.ui.tools;

import java.util.Iterator;
import java.util.ResourceBundle;

import oracle.jdeveloper.dialogs.ClassPackageBrowserV2;
import oracle.toplink.addin.application.TopLinkProjectContext;
import oracle.toplink.addin.manager.MWJDeveloperMediator;
import oracle.toplink.uitools.dialog.OptionPane;
import oracle.toplink.utility.ExceptionHandler;
import oracle.toplink.utility.WindowManager;
import oracle.toplink.workbench.external.meta.ExternalClassNotFoundException;
import oracle.toplink.workbench.model.MWProject;
import oracle.toplink.workbench.model.meta.MWClass;
import oracle.toplink.workbench.model.meta.MWClassRepository;
import oracle.toplink.workbench.tools.app.PropertyValueModel;
import oracle.toplink.workbench.ui.meta.CombinedMetaClassRepository;
import oracle.toplink.workbench.ui.meta.MetaClassRepository;

public class UITools {

	/**
	 * Loaded once when the class initializes. A missing bundle makes that initialization fail.
	 */
	private static ResourceBundle resBundle =
		ResourceBundle.
			getBundle("oracle.toplink.workbench.ui.tools.UiToolsBundle");

	private static UITools INSTANCE = null;

	public static UITools instance() {
		if (INSTANCE == null)
			INSTANCE = new UITools();
		return INSTANCE;
	}

	/**
	 * Set the 'value' aspect of a selection holder to a user-selected type.
	 * Pop up a class browser and prompt the user to choose a class or
	 * interface, from all the types in the specified project except those
	 * types that are filtered by the specified type filter.
	 */
	public static void promptForFullyPopulatedType(
		MWProject project,
		PropertyValueModel scrap,
		TypeFilter typeFilter) {

		// Loops until the user cancels or picks a type the filter accepts. A rejected or
		// unloadable choice reopens the browser.
		while (true) {
			// The project context is looked up again on each pass through the loop.
			TopLinkProjectContext tlProjectCtx = MWJDeveloperMediator.instance().getTopLinkProjectContext(project);

			// mode 2: browse classes
			String fName =
					ClassPackageBrowserV2.browseClassOrPackage(
						WindowManager.getManager().getActiveWindow(),
						tlProjectCtx.getJDevProject(),
						2); 

			// Don't bother refreshing the stub type or checking for null
			// if nothing was selected.
			if (fName == null)
				return;
	
			MWClass type = project.typeNamed(fName);

			// refresh the type if it is only a stub
			if (type.isStub()) {
				try {
					// A stub is loaded in full so the filter sees real details, such as whether
					// the type is an interface.
					type.refresh();
				}
				catch (ExternalClassNotFoundException ex) {
					ExceptionHandler.getHandler().handleException(ex);
					// The failure is reported and the user is prompted again instead of leaving.
					continue;
				}
			}

			// A filter may show its own warning before returning false, and the loop then asks
			// again.
			if (typeFilter.accept(type)) {
				scrap.setValue(type);
				return;
			}
		}
	}

	/**
	 * Set the 'value' aspect of a selection holder to a user-selected type.
	 * Pop up a class browser and prompt the user to choose a class or
	 * interface, from all the types in the specified project.
	 */
	public static void promptForFullyPopulatedType(
		MWProject project,
		PropertyValueModel scrap) {

		promptForFullyPopulatedType(project, scrap, new DefaultTypeFilter());
	}

	/**
	 * Set the 'value' aspect of a selection holder to a user-selected interface.
	 * Pop up a class browser and prompt the user to choose an interface.
	 */
	public static void promptForFullyPopulatedInterface(
		MWProject project,
		PropertyValueModel scrap) {
		promptForFullyPopulatedType(project, scrap, new InterfaceTypeFilter());
	}

	/**
	 * Set the 'value' aspect of a selection holder to a user-selected class.
	 * Pop up a class browser and prompt the user to choose a class.
	 */
	public static void promptForFullyPopulatedNonInterface(
		MWProject project,
		PropertyValueModel scrap) {
		promptForFullyPopulatedType(project, scrap, new NonInterfaceTypeFilter());
	}

	/**
	 * Set the 'value' aspect of a selection holder to a user-selected type.
	 * Pop up a class browser and prompt the user to choose a type.
	 */
	public static void promptForType(
		MWProject project,
		PropertyValueModel scrap) {
		promptForType(buildUniqueCombinedTypeRepositoryFor(project.getRepository()), project, scrap);
	}
	
	/**
	 * Set the 'value' aspect of a selection holder to a user-selected reference type.
	 * Pop up a class browser and prompt the user to choose a type.
	 */
	public static void promptForReferenceType(
		MWProject project,
		PropertyValueModel scrap) {
		promptForType(buildUniqueCombinedReferenceTypeRepositoryFor(project.getRepository()), project, scrap);
	}
	
	/**
	 * This anonymous subclass narrows the class listing to the repository's unique combined types.
	 */
	private static MetaClassRepository buildUniqueCombinedTypeRepositoryFor(MWClassRepository mwRepository) {
		return new CombinedMetaClassRepository(mwRepository) {
			public Iterator metaClasses() {
				return repository.uniqueCombinedTypes();
			}
		};
	}
	
	
	/**
	 * Same as above, but limited to unique combined reference types.
	 */
	private static MetaClassRepository buildUniqueCombinedReferenceTypeRepositoryFor(MWClassRepository mwRepository) {
		return new CombinedMetaClassRepository(mwRepository) {
			public Iterator metaClasses() {
				return repository.uniqueCombinedReferenceTypes();
			}
		};
	}
	
	/**
	 * Set the 'value' aspect of a selection holder to a user-selected type.
	 * Pop up a class browser and prompt the user to choose a type.
	 */
	public static void promptForType(
		MetaClassRepository metaClasses,
		MWProject project,
		PropertyValueModel scrap) {

		// Browses only once and applies no filter. Stub types are stored as returned, without
		// refresh.
		TopLinkProjectContext tlProjectCtx = MWJDeveloperMediator.instance().getTopLinkProjectContext(project);
		// mode 2: browse classes
		String fName =
				ClassPackageBrowserV2.browseClassOrPackage(
					WindowManager.getManager().getActiveWindow(),
					tlProjectCtx.getJDevProject(),
					2); 

		// Don't bother checking for null if nothing was selected.
		if (fName == null)
			return;

		scrap.setValue(project.typeNamed(fName));
	}

	// ********** helper classes  **********

	public interface TypeFilter {
		/**
		 * Returning false makes promptForFullyPopulatedType prompt again, so an implementation
		 * should tell the user why.
		 */
		boolean accept(MWClass type);
	}

	public static class DefaultTypeFilter implements TypeFilter {
		public boolean accept(MWClass type) {
			// Accepts everything, so the first selection that loads is stored.
			return true;
		}
	}

	public static class InterfaceTypeFilter implements TypeFilter {
		public boolean accept(MWClass type) {
            if (type.isInterface()) {
                return true;
            }
			// Rejection has a UI side effect: a modal warning is shown on every refused choice.
			OptionPane warningDialog = new OptionPane();
			warningDialog.setAction("ok");
			warningDialog.setTitle(resBundle.getString("warningNotAnInterface"));
			warningDialog.setMessage(resBundle.getString("mustBeAnInterface."));
			warningDialog.setIcon("OptionPane.warningIcon");
			warningDialog.showDialog();

            return false;
		}
	}

	public static class NonInterfaceTypeFilter implements TypeFilter {
		public boolean accept(MWClass type) {
            // Acceptance requires isClass() to be true, not merely isInterface() to be false.
            if (type.isClass()) {
                return true;
            }
			OptionPane warningDialog = new OptionPane();
			warningDialog.setAction("ok");
			warningDialog.setTitle(resBundle.getString("warningNotAClass"));
			warningDialog.setMessage(resBundle.getString("cannotBeAnInterface."));
			warningDialog.setIcon("OptionPane.warningIcon");
			warningDialog.showDialog();

            return false;
		}
	}
	
}

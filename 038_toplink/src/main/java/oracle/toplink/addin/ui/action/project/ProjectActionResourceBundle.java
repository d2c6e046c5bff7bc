package oracle.toplink.addin.ui.action.project;

import java.util.ListResourceBundle;

/** 
 * <p>
 * A ListResourceBundle implementation that provides the texts of the project actions.
 */
public final class ProjectActionResourceBundle extends ListResourceBundle {
	/**
	 * The contents are filled here because getContents returns the field as is.
	 */
	public ProjectActionResourceBundle() {
		super();
		initContents();
	}

	// ACCESSOR METHODS

	/**
	 * @return The contents of this resource bundle.
	 */
	public Object[][] getContents() {
		return contents;
	}

	// IMPLEMENTATION METHODS

	/**
	 * This method initializes the contents array.
	 */
	void initContents() {
		// Keys ending in ".toolTipText", ".description" and ".title" are read by getToolTipText,
		// getDescription and getTitle on the base key. AddRemoveTypeAction fills "{0}" with the
		// line separator, so "{0}{0}" gives a blank line between paragraphs.
		contents = new Object[][] { 
				{ "addType",								"A&dd or Remove Descriptors..." },
				{ "addType.package.toolTipText",			"Add or Remove Descriptors from the Package(s)" },
				{ "addType.project.toolTipText",			"Add or Remove Descriptors from the Project" },
				{ "selectClass.description",				"Select the classes to be mapped with TopLink descriptors or remove any classes in order to remove the corresponding TopLink descriptors.{0}{0}Adding or removing descriptors for classes requires that the associated TopLink Mappings be saved.  Click OK to complete the save.  Canceling will result in the descriptors not being added or removed." },
				{ "selectClass.description.title",			"Manage TopLink Descriptors" },
				{ "selectClass.title",						"TopLink Descriptors" },
				{ "generateMappingStatusReport",			"&Generate Mapping Status Report" },
				{ "generateMappingStatusReport.toolTipText","Generate Mapping Status Report" },
				{ "debug.generateMappingStatusReport.start", "Starting TopLink Mapping Status Report generation..." },
				{ "debug.generateMappingStatusReport.finish", "TopLink Mapping Status Report generation complete." },
		};
	}

	// FIELDS

	/**
	 * All of the resources represented as human readable keys and their values.
	 */
	private Object[][] contents;
}

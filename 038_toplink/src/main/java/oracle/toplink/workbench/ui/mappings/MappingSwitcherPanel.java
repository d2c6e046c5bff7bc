/*
 * Shows one mapping editor at a time in the center of a BorderLayout panel, choosing it by the
 * class that a mapping reports from getMappingClass(). initialize fills a table from each model
 * mapping class to its editor panel class, loading both by name and keeping the Class objects in
 * static fields shared by every instance. getMappingPanel returns a cached editor for a mapping
 * class or creates one by reflection on first request. setMapping hands the new mapping to that
 * editor and swaps it in for the old one. currentMappingPanel records which editor is on screen so
 * that the next swap can remove it.
 */
package oracle.toplink.workbench.ui.mappings;

import java.awt.BorderLayout;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JPanel;

import oracle.toplink.utility.ExceptionHandler;
import oracle.toplink.workbench.model.mappings.MWMapping;

/**
 * Responsible for displaying the appropriate panels related to mappings
 */
public class MappingSwitcherPanel extends JPanel {

    /**
     * Editor now added to this panel, or null when none is shown; setMapping compares the next
     * editor against it to skip needless swaps.
     */
    private MappingPanel currentMappingPanel;

    /**
     * Maps each model mapping Class to the Class of its editor panel; filled in initialize and
     * read by createMappingPanel.
     */
    private HashMap mappingPanelClassMap;
    /**
     * Editor instances already built, keyed by model mapping class, so each editor is created at
     * most once per switcher (on success) and then reused.
     */
    private Map mappingPanels;
    
	/**
	 * Static caches for the classes resolved by name: the first instance loads them, and later
	 * instances reuse the stored Class objects instead of calling Class.forName again.
	 */
	private static Class cachedAggregateMappingClass;
	private static Class cachedAggregateMappingPanelClass;
	private static Class cachedDirectCollectionMappingClass;
	private static Class cachedDirectCollectionMappingPanelClass;
	private static Class cachedDirectToFieldMappingClass;
	private static Class cachedDirectToFieldMappingPanelClass;
	private static Class cachedManyToManyMappingClass;
	private static Class cachedManyToManyMappingPanelClass;
	private static Class cachedObjectTypeMappingClass;
	private static Class cachedObjectTypeMappingPanelClass;
	private static Class cachedOneToManyMappingClass;
	private static Class cachedOneToManyMappingPanelClass;
	private static Class cachedOneToOneMappingClass;
	private static Class cachedOneToOneMappingPanelClass;
	private static Class cachedSerializedMappingClass;
	private static Class cachedSerializedPanelClass;
	private static Class cachedTransformationMappingClass;
	private static Class cachedTransformationMappingPanelClass;
	private static Class cachedTypeConversionMappingClass;
	private static Class cachedTypeConversionMappingPanelClass;
	private static Class cachedUnmappedMappingClass;
	private static Class cachedUnmappedMappingPanelClass;
	private static Class cachedVariableOneToOneMappingClass;
	private static Class cachedVariableOneToOneMappingPanelClass;

	
/**
 * MappingSwitcherPanel constructor.
 */
public MappingSwitcherPanel() {
	// BorderLayout lets setMapping place the chosen editor in CENTER, where it fills the whole
	// panel.
	super(new BorderLayout());
	initialize();
}


	/**
	 * Add the custom mapping class editor.  Replaces any other mapping class editors
	 * already associated.
	 */
	protected void addMappingPanel(Class mappingClass, MappingPanel panel) {
		// HashMap.put replaces any earlier panel for this class, so later getMappingPanel calls
		// return the new one.
		getMappingPanels().put(mappingClass, panel);
	}

	/**
	 * Create the appropriate mapping panel.  Return the new panel, or null if it
	 * could not be created.
	 */
	private MappingPanel createMappingPanel(Class mappingClass) {
		try {
			// Null when mappingClass has no registered editor class; the next line then throws,
			// and the catch below handles it.
			Class panelClass = (Class) getMappingPanelClassMap().get(mappingClass);
			// Reflective creation, so the panel class needs an accessible no-argument constructor.
			MappingPanel panel = (MappingPanel) panelClass.newInstance();
			// Cached only after successful creation, so a failed attempt is retried the next time
			// the same class is requested.
			addMappingPanel(mappingClass, panel);
			return panel;
		} catch (Exception e) {
			// Any failure is reported through the shared handler instead of being thrown, and the
			// caller gets null, which setMapping treats as "no editor to show".
			ExceptionHandler.getHandler().handleException(e);
			return null;
		}
	}


/**
 * Return the mapping panel that was (or is being) populated.
 */
public MappingPanel getCurrentMappingPanel() {
	return currentMappingPanel;
}


/**
 * Return the mapping class editor for the specified class.
 */
protected MappingPanel getMappingPanel(Class mappingClass) {
	MappingPanel panel = (MappingPanel) getMappingPanels().get(mappingClass);
	// A cache miss creates the editor lazily; a null result leaves the cache unchanged.
	if (panel == null) {
		panel = createMappingPanel(mappingClass);
	}
	return panel;
}


	protected HashMap getMappingPanelClassMap() {
		return mappingPanelClassMap;
	}

	protected Map getMappingPanels() {
		return this.mappingPanels;
	}

/**
 * Initialize the UI.
 */
protected void initialize() {
	setDoubleBuffered(true);
	// Both maps are created here, so getMappingPanels and getMappingPanelClassMap return null
	// until initialize has run.
	this.mappingPanels = new HashMap();
    this.mappingPanelClassMap = new HashMap();

	// Each entry uses the static cache when it is set, otherwise loads the class by name and
	// stores it; a missing class raises NoClassDefFoundError from loadClass, which is not caught
	// here and so escapes the constructor.
	this.mappingPanelClassMap.put(
		(cachedAggregateMappingClass != null)
			? cachedAggregateMappingClass
			: (cachedAggregateMappingClass = loadClass("oracle.toplink.workbench.model.mappings.MWAggregateMapping")),
			(cachedAggregateMappingPanelClass != null)
			? cachedAggregateMappingPanelClass
			: (cachedAggregateMappingPanelClass = loadClass("oracle.toplink.workbench.ui.mappings.AggregateMappingPanel")));
	this.mappingPanelClassMap.put(
		(cachedDirectCollectionMappingClass != null)
			? cachedDirectCollectionMappingClass
			: (cachedDirectCollectionMappingClass = loadClass("oracle.toplink.workbench.model.mappings.MWDirectCollectionMapping")),
			(cachedDirectCollectionMappingPanelClass != null)
			? cachedDirectCollectionMappingPanelClass
			: (cachedDirectCollectionMappingPanelClass = loadClass("oracle.toplink.workbench.ui.mappings.DirectCollectionMappingPanel")));
	this.mappingPanelClassMap.put(
		(cachedDirectToFieldMappingClass != null)
			? cachedDirectToFieldMappingClass
			: (cachedDirectToFieldMappingClass = loadClass("oracle.toplink.workbench.model.mappings.MWDirectToFieldMapping")),
			(cachedDirectToFieldMappingPanelClass != null)
			? cachedDirectToFieldMappingPanelClass
			: (cachedDirectToFieldMappingPanelClass = loadClass("oracle.toplink.workbench.ui.mappings.DirectToFieldMappingPanel")));
	this.mappingPanelClassMap.put(
		(cachedManyToManyMappingClass != null)
			? cachedManyToManyMappingClass
			: (cachedManyToManyMappingClass = loadClass("oracle.toplink.workbench.model.mappings.MWManyToManyMapping")),
			(cachedManyToManyMappingPanelClass != null)
			? cachedManyToManyMappingPanelClass
			: (cachedManyToManyMappingPanelClass = loadClass("oracle.toplink.workbench.ui.mappings.ManyToManyMappingPanel")));
	this.mappingPanelClassMap.put(
		(cachedObjectTypeMappingClass != null)
			? cachedObjectTypeMappingClass
			: (cachedObjectTypeMappingClass = loadClass("oracle.toplink.workbench.model.mappings.MWObjectTypeMapping")),
			(cachedObjectTypeMappingPanelClass != null)
			? cachedObjectTypeMappingPanelClass
			: (cachedObjectTypeMappingPanelClass = loadClass("oracle.toplink.workbench.ui.mappings.ObjectTypeMappingPanel")));
	this.mappingPanelClassMap.put(
		(cachedOneToManyMappingClass != null)
			? cachedOneToManyMappingClass
			: (cachedOneToManyMappingClass = loadClass("oracle.toplink.workbench.model.mappings.MWOneToManyMapping")),
			(cachedOneToManyMappingPanelClass != null)
			? cachedOneToManyMappingPanelClass
			: (cachedOneToManyMappingPanelClass = loadClass("oracle.toplink.workbench.ui.mappings.OneToManyMappingPanel")));
	this.mappingPanelClassMap.put(
		(cachedOneToOneMappingClass != null)
			? cachedOneToOneMappingClass
			: (cachedOneToOneMappingClass = loadClass("oracle.toplink.workbench.model.mappings.MWOneToOneMapping")),
			(cachedOneToOneMappingPanelClass != null)
			? cachedOneToOneMappingPanelClass
			: (cachedOneToOneMappingPanelClass = loadClass("oracle.toplink.workbench.ui.mappings.OneToOneMappingPanel")));
	this.mappingPanelClassMap.put(
		(cachedSerializedMappingClass != null)
			? cachedSerializedMappingClass
			: (cachedSerializedMappingClass = loadClass("oracle.toplink.workbench.model.mappings.MWSerializedMapping")),
			(cachedSerializedPanelClass != null)
			? cachedSerializedPanelClass
			: (cachedSerializedPanelClass = loadClass("oracle.toplink.workbench.ui.mappings.SerializedPanel")));
	this.mappingPanelClassMap.put(
		(cachedTransformationMappingClass != null)
			? cachedTransformationMappingClass
			: (cachedTransformationMappingClass = loadClass("oracle.toplink.workbench.model.mappings.MWTransformationMapping")),
			(cachedTransformationMappingPanelClass != null)
			? cachedTransformationMappingPanelClass
			: (cachedTransformationMappingPanelClass = loadClass("oracle.toplink.workbench.ui.mappings.TransformationMappingPanel")));
	this.mappingPanelClassMap.put(
		(cachedTypeConversionMappingClass != null)
			? cachedTypeConversionMappingClass
			: (cachedTypeConversionMappingClass = loadClass("oracle.toplink.workbench.model.mappings.MWTypeConversionMapping")),
			(cachedTypeConversionMappingPanelClass != null)
			? cachedTypeConversionMappingPanelClass
			: (cachedTypeConversionMappingPanelClass = loadClass("oracle.toplink.workbench.ui.mappings.TypeConversionMappingPanel")));
	this.mappingPanelClassMap.put(
		(cachedUnmappedMappingClass != null)
			? cachedUnmappedMappingClass
			: (cachedUnmappedMappingClass = loadClass("oracle.toplink.workbench.model.mappings.MWUnmappedMapping")),
			(cachedUnmappedMappingPanelClass != null)
			? cachedUnmappedMappingPanelClass
			: (cachedUnmappedMappingPanelClass = loadClass("oracle.toplink.workbench.ui.mappings.UnmappedMappingPanel")));
	this.mappingPanelClassMap.put(
		(cachedVariableOneToOneMappingClass != null)
			? cachedVariableOneToOneMappingClass
			: (cachedVariableOneToOneMappingClass = loadClass("oracle.toplink.workbench.model.mappings.MWVariableOneToOneMapping")),
			(cachedVariableOneToOneMappingPanelClass != null)
			? cachedVariableOneToOneMappingPanelClass
			: (cachedVariableOneToOneMappingPanelClass = loadClass("oracle.toplink.workbench.ui.mappings.VariableOneToOneMappingPanel")));

}


/**
 * Set the mapping panel that was (or is being) populated.
 */
protected void setCurrentMappingPanel(MappingPanel newCurrentPanel) {
	this.currentMappingPanel = newCurrentPanel;
}


/**
 * Select the mapping panel that will be used with the specified mapping.
 */
public void setMapping(MWMapping newMapping) {
	// Captured before anything changes, so the editor now on screen can be removed after a switch.
	MappingPanel oldMappingPanel = getCurrentMappingPanel();
	MappingPanel editor = null;
	if (newMapping != null) {
		// Editors are shared per mapping class: two mappings of the same class get the same panel
		// instance, which setMapping then rebinds to the new mapping.
		editor = getMappingPanel(newMapping.getMappingClass());
		if (editor != null) {
			editor.setMapping(newMapping);
		}
	}
	// Same editor as before (for example, two one-to-many mappings in a row, or null followed by
	// null): the new mapping was already handed over above, so the layout stays as it is.
	if (editor == oldMappingPanel) {
		return;
	}  //  Same panel--do nothing.
	setCurrentMappingPanel(editor);

	// The old editor is removed even when the new one is null, which leaves this panel empty when
	// there is no mapping or no editor for it.
	if (oldMappingPanel != null) {
		remove(oldMappingPanel);
	}
	if (editor != null) {
		// A cached editor may have been built with another orientation, so the current one is
		// applied to the editor and its children before it is shown.
		if (editor.getComponentOrientation() != getComponentOrientation()) {
			editor.applyComponentOrientation(getComponentOrientation());
		}
		add(editor, BorderLayout.CENTER);
	}
	// The set of children changed while the panel may already be displayed, so layout is
	// recomputed and the panel redrawn.
	this.revalidate();
	this.repaint();
}

	
	/**
	 * Load the named class, rethrowing a missing class as an error.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException exception) {
			// Turns the checked exception into an Error, so initialize can call this inside
			// expressions without declaring or catching anything.
			throw new NoClassDefFoundError(exception.getMessage());
		}
	}
}

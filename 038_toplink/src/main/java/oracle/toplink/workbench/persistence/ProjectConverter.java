/*
 * Holds the shared state for converting a runtime project into a workbench project: both projects,
 * a class loader built from the workbench project's classpath, and per-aggregate-mapping column
 * translation tables. Subclasses drive the conversion. convert installs the class loader as
 * ConversionManager's default, so the workbench project must be set before convert or the first
 * getClassLoader call.
 */
package oracle.toplink.workbench.persistence;

import java.net.URLClassLoader;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import oracle.toplink.internal.helper.ConversionManager;
import oracle.toplink.internal.helper.DatabaseField;
import oracle.toplink.internal.helper.DatabaseTable;
import oracle.toplink.sessions.Project;
import oracle.toplink.workbench.model.MWProject;
import oracle.toplink.workbench.model.db.MWDatabaseField;
import oracle.toplink.workbench.model.mappings.MWAggregateMapping;
import oracle.toplink.workbench.tools.ClasspathTools;

/**
 * Runtime (TopLink) -> design time (Workbench) project converter.
 */
public abstract class ProjectConverter {

	private Project				runtimeProject;
	private MWProject				mwProject;
	private ClassLoader			classLoader;		// this must always be accessed
												// via #getClassLoader()
	private Map	aggregateMappingTranslationDictionaries;


	// ********** constructors/initialization ********** //

	public ProjectConverter() {
		this.initialize();
	}

	protected void initialize() {
		this.aggregateMappingTranslationDictionaries = new HashMap();
	}


	// ********** accessors ********** //

	public Project getRuntimeProject() {
		return runtimeProject;
	}

	public void setRuntimeProject(Project newRuntimeProject) {
		runtimeProject = newRuntimeProject;
	}

	public MWProject getMWProject() {
		return mwProject;
	}

	public void setMWProject(MWProject newMWProject) {
		mwProject = newMWProject;
	}

	public ClassLoader getClassLoader() {
		if (this.classLoader == null) {
			// Built lazily from the repository's fully qualified classpath entries and then kept,
			// so later classpath changes are not seen unless setClassLoader replaces or clears it.
			this.classLoader =
				new URLClassLoader(
					ClasspathTools.convertToURLs(
						this.getMWProject().getRepository().fullyQualifiedClasspathEntries()));
		}	
		return this.classLoader;
	}

	public void setClassLoader(ClassLoader classLoader) {
		// Passing null makes the next getClassLoader rebuild the loader from the classpath.
		this.classLoader = classLoader;
	}

	/**
	 * Return the dictionary of column name translations
	 * for the specified mapping.
	 */
	protected Hashtable getMappingTranslationDictionary(MWAggregateMapping mapping) {
		// Returns null for a mapping that has no dictionary added; keys are the mapping objects
		// themselves.
		return (Hashtable) this.aggregateMappingTranslationDictionaries.get(mapping);
	}

	protected void addMappingTranslationDictionary(MWAggregateMapping mapping, Hashtable translationDictionary) {
		this.aggregateMappingTranslationDictionaries.put(mapping, translationDictionary);
	}


	// ********** conversion ********** //

	protected void convert() {
        // ConversionManager's default loader is set through a static call, so every later
        // conversion in the process resolves classes through this project's classpath.
        ConversionManager.setDefaultLoader(this.getClassLoader());
	}

	/*
	 * find the qualified field name:
	 * if it is already qualified, return it;
	 * if not, use the table name as the qualifier
	 */
	public String qualifiedName(DatabaseTable table, DatabaseField field) {
		// A field that already carries a qualifier keeps it; otherwise table EMP and field ID give
		// EMP.ID.
		if (MWDatabaseField.isQualifiedName(field.getQualifiedName())) {
			return field.getQualifiedName();
		}
		return new StringBuffer().append(table.getName()).append(".").append(field.getName()).toString();
	}

	public boolean runtimeProjectIsProjectReader() {
		// Only the end of the fully qualified class name is compared, so any class whose name ends
		// in ProjectReader counts.
		return this.getRuntimeProject().getClass().getName().endsWith("ProjectReader");
	}

}

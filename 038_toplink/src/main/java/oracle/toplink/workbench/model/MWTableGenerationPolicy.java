package oracle.toplink.workbench.model;

/**
 * The defaults for generating tables from classes: the name of a generated
 * primary key field and the pattern that finds primary key fields by name.
 */
public class MWTableGenerationPolicy extends MWModelObject
{
	private String defaultPrimaryKeyName;
	private String primaryKeySearchPattern;

	private MWTableGenerationPolicy() {
		super();
	}

	public MWTableGenerationPolicy(MWProject project) {
		super(project);
	}

	protected void initialize() {
		super.initialize();
		this.defaultPrimaryKeyName = "ID";
		this.primaryKeySearchPattern = "*ID";
	}

	public String getDefaultPrimaryKeyName() {
		return this.defaultPrimaryKeyName;
	}

	public void setDefaultPrimaryKeyName(String name) {
		this.defaultPrimaryKeyName = name;
	}

	public String getPrimaryKeySearchPattern() {
		return this.primaryKeySearchPattern;
	}

	public void setPrimaryKeySearchPattern(String pattern) {
		this.primaryKeySearchPattern = pattern;
	}
}

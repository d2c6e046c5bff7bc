package oracle.toplink.workbench.model;

/**
 * A problem found while reading something into the project (an ejb-jar.xml,
 * for instance), described for the user.
 */
public class MWError
{
	private final String description;

	public MWError(String description) {
		super();
		this.description = description;
	}

	public String getDescription() {
		return this.description;
	}

	public String toString() {
		return this.description;
	}
}

package oracle.toplink.workbench.model.generation;

import oracle.toplink.workbench.model.db.MWReference;

/**
 * A relationship to generate along a reference between two tables: a one-to-one
 * (held by the class of the reference's source table, whose foreign key it is)
 * or a one-to-many (held by the class of the target table, gathering the
 * source table's rows). reverse says the relationship runs against the
 * reference, from its target table to its source table.
 */
public class MWRelationshipHolder
{
	private final MWReference reference;
	private final boolean reverse;
	private boolean oneToOne;
	private boolean oneToMany;

	public MWRelationshipHolder(MWReference reference, boolean reverse) {
		super();
		this.reference = reference;
		this.reverse = reverse;
	}

	public MWReference getReference() {
		return this.reference;
	}

	public boolean isReverse() {
		return this.reverse;
	}

	public boolean isOneToOne() {
		return this.oneToOne;
	}

	public boolean isOneToMany() {
		return this.oneToMany;
	}

	public void setOneToOne() {
		this.oneToOne = true;
		this.oneToMany = false;
	}

	public void setOneToMany() {
		this.oneToMany = true;
		this.oneToOne = false;
	}
}

/*
 * Represents an attribute path as an ordered list of MWQueryableArgumentElement children, root
 * first, stored as an aggregate collection. convertFromRuntime rebuilds the path from a chain of
 * runtime query key expressions by resolving the names against the descriptor that owns the query.
 * convertToRuntime chains builder.get calls over the element names in the same order. The last
 * element gives the queryable the argument stands for, and an empty list means none is chosen.
 */
package oracle.toplink.workbench.model.query;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import oracle.toplink.expressions.Expression;
import oracle.toplink.expressions.ExpressionBuilder;
import oracle.toplink.internal.expressions.QueryKeyExpression;
import oracle.toplink.publicinterface.Descriptor;
import oracle.toplink.sdk.SDKAggregateCollectionMapping;
import oracle.toplink.workbench.model.MWModelObject;
import oracle.toplink.workbench.model.desc.MWMappingDescriptor;

/**
 * An argument that is an attribute path: queryables from the query's
 * descriptor on ("address.city").
 */
public final class MWQueryableArgument
	extends MWArgument
{
	/** MWQueryableArgumentElements, root first */
	private List elements;

	public static Descriptor buildDescriptor() {
		Descriptor descriptor = buildStandardDescriptor();
		descriptor.descriptorIsAggregate();
		descriptor.setJavaClass(MWQueryableArgument.class);
		descriptor.getInheritancePolicy().setParentClass(MWArgument.class);
		SDKAggregateCollectionMapping elementsMapping = new SDKAggregateCollectionMapping();
		elementsMapping.setAttributeName("elements");
		elementsMapping.setReferenceClass(MWQueryableArgumentElement.class);
		elementsMapping.setFieldName("queryable-argument-elements");
		// An ArrayList keeps the elements in path order, which both conversions and displayString
		// rely on.
		elementsMapping.useCollectionClass(ArrayList.class);
		descriptor.addMapping(elementsMapping);
		return descriptor;
	}

	private MWQueryableArgument() {
		super();
	}

	MWQueryableArgument(MWModelObject parent) {
		super(parent);
	}

	protected void initialize() {
		super.initialize();
		// The list starts empty, so getQueryable returns null and the argument counts as unchosen
		// until a path is set.
		this.elements = new ArrayList();
	}

	protected void addChildrenTo(Collection children) {
		super.addChildrenTo(children);
		children.addAll(this.elements);
	}

	/** The argument of the path the query key expression names, looked up from the query's descriptor. */
	static MWQueryableArgument convertFromRuntime(MWBasicExpression parent, QueryKeyExpression expression) {
		MWQueryableArgument argument = new MWQueryableArgument(parent);
		List names = new ArrayList();
		// The loop walks from the outermost key back through the base expressions and inserts each
		// name at the front. For example, builder.get("address").get("city") yields [address,
		// city]. It stops at the first base that is not a query key, such as the builder.
		for (Expression each = expression; each instanceof QueryKeyExpression; each = ((QueryKeyExpression) each).getBaseExpression()) {
			names.add(0, ((QueryKeyExpression) each).getName());
		}
		MWQuery query = parent.getParentQuery();
		MWMappingDescriptor descriptor = (query == null) ? null : (MWMappingDescriptor) query.getQueryManager().getOwningDescriptor();
		// Each name is looked up on the same owning descriptor. The first name not found ends the
		// path, keeping only the elements before it. A missing query or descriptor gives an empty
		// path.
		for (Iterator stream = names.iterator(); stream.hasNext() && descriptor != null; ) {
			MWQueryable queryable = descriptor.getQueryableNamed((String) stream.next());
			if (queryable == null) {
				break;
			}
			argument.elements.add(new MWQueryableArgumentElement(argument, queryable));
		}
		return argument;
	}

	public Iterator elements() {
		// Iterates over a copy, so a later setQueryables does not disturb a caller's iteration,
		// and removal through the iterator leaves the path untouched.
		return new ArrayList(this.elements).iterator();
	}

	/** The path: each queryable from the root. */
	public void setQueryables(List queryables) {
		// The whole path is replaced. No element from the old path is kept, even for a queryable
		// that stays the same.
		this.elements.clear();
		for (Iterator stream = queryables.iterator(); stream.hasNext(); ) {
			this.elements.add(new MWQueryableArgumentElement(this, (MWQueryable) stream.next()));
		}
		this.firePropertyChange("queryables", queryables);
	}

	public MWQueryable getQueryable() {
		// The last step is the path's target. The result is null for an empty path, or when that
		// step's handle holds no queryable.
		return this.elements.isEmpty() ? null : ((MWQueryableArgumentElement) this.elements.get(this.elements.size() - 1)).getQueryable();
	}

	boolean checkIfQueryableNotChosen() {
		return this.getQueryable() == null;
	}

	Expression convertToRuntime(ExpressionBuilder builder) {
		// Starts from the builder, so [address, city] becomes builder.get("address").get("city")
		// and an empty path returns the builder itself. Each step must have a queryable, because
		// its name is read without a check.
		Expression result = builder;
		for (Iterator stream = this.elements.iterator(); stream.hasNext(); ) {
			MWQueryable queryable = ((MWQueryableArgumentElement) stream.next()).getQueryable();
			result = result.get(queryable.getName());
		}
		return result;
	}

	public String displayString() {
		StringBuffer sb = new StringBuffer();
		for (Iterator stream = this.elements.iterator(); stream.hasNext(); ) {
			MWQueryable queryable = ((MWQueryableArgumentElement) stream.next()).getQueryable();
			// Unresolved steps show as "?" and dots separate the steps, as in "address.?".
			sb.append((queryable == null) ? "?" : queryable.getName());
			if (stream.hasNext()) {
				sb.append('.');
			}
		}
		return sb.toString();
	}
}

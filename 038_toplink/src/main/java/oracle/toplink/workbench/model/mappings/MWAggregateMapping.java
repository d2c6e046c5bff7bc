/*
 * Models an aggregate mapping, whose reference descriptor is forced to be an aggregate descriptor
 * or null, and keeps one path-to-field object for each field description reachable through that
 * descriptor's mappings. updatePathsToFields builds these paths, recursing into nested aggregate
 * mappings, and merges them into the current collection so that paths which still exist keep their
 * bound database fields. setReferenceDescriptor rebuilds the paths, then binds default field names
 * to real fields of the owning class descriptor, then registers this mapping as a listener on the
 * new descriptor. Later "aggregateDescriptorMappingsChanged" events from that descriptor trigger
 * another rebuild. Removed mappings, fields and tables, and replaced tables, are passed on to the
 * paths.
 */
package oracle.toplink.workbench.model.mappings;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.Vector;

import oracle.toplink.publicinterface.DescriptorEvent;
import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.utility.ResourceBundleManager;
import oracle.toplink.workbench.model.db.MWDatabaseField;
import oracle.toplink.workbench.model.db.MWTable;
import oracle.toplink.workbench.model.desc.MWAggregateDescriptor;
import oracle.toplink.workbench.model.desc.MWClassDescriptor;
import oracle.toplink.workbench.model.desc.MWDescriptor;
import oracle.toplink.workbench.model.desc.MWInheritancePolicy;
import oracle.toplink.workbench.model.desc.MWMappingDescriptor;
import oracle.toplink.workbench.model.meta.MWClassAttribute;
import oracle.toplink.workbench.model.query.MWQueryable;

/**
 *  Aggregate mappings link two descriptors together in a one-to-one relationship.
 */
public class MWAggregateMapping
	extends MWReferenceMapping
	implements MWQueryable, PropertyChangeListener
{
	/**
	 * Loaded in initializeResourceBundle; supplies the exception text in findRealFieldsForDefaults
	 * and the generated-code comments in initialValue.
	 */
	private ResourceBundle resourceBundle;
	/**
	 * When false, initialValue produces a generated initializer for the aggregate instead of the
	 * superclass value; initialize does not set it, so it starts false.
	 */
	private boolean allowsNull;
		public static final String ALLOWS_NULL_PROPERTY = "allowsNull";
		public static final String PATHS_TO_FIELDS_COLLECTION = "pathsToFields";
	/**
	 * Holds MWAggregatePathToField objects; created as a Vector in initialize and reported as
	 * children through addChildrenTo.
	 */
	private Collection pathsToFields;
	/**
	 * Maps a default field name to a substituted name; translatedFieldName passes names without an
	 * entry through unchanged.
	 */
	private Map defaultFieldNameTranslations;
	
	/**
	 * Fired without old or new values after the reference descriptor is replaced or the
	 * aggregate's mappings change.
	 */
	public static final String AGGREGATE_CHANGE = "AggregateChange";
	
	public static final String MAPPING_ID = "mapping.aggregate";


	private MWAggregateMapping() {
		super();
	}
	
	MWAggregateMapping(MWMappingDescriptor owningDescriptor, MWClassAttribute attribute) {
		super(owningDescriptor, attribute);
	}
	
	public MWAggregateMapping asMWAggregateMapping () {
		return this;
	}
	
	protected void addChildrenTo(Collection theChildren) {
		super.addChildrenTo(theChildren);
		theChildren.addAll(this.pathsToFields);
	}
	
	public void addDefaultFieldNameTranslation(String defaultName, String substitutedName) {
		this.getDefaultFieldNameTranslations().put(defaultName, substitutedName);
	}
	
	public boolean allowsNull() {
		return this.allowsNull;
	}
	
	/**
	 * Only paths that have no field yet are filled; the name comes from the leaf mapping's default
	 * for the path's description and is looked up on the owning descriptor, and a name that is not
	 * found leaves the path unbound. Unlike replaceDefaultField, no translation is applied.
	 */
	public void findRealFieldsForDefaults() {
		if (this.isInAggregateDescriptor()) throw new RuntimeException(this.resourceBundle.getString("cannotFindFieldsInAnAggregate"));
		if (this.getDescriptor() == null) return;
		
		Iterator pathToFieldIterator = this.pathsToFields();
		while (pathToFieldIterator.hasNext()) {
			MWAggregatePathToField pathToField = (MWAggregatePathToField) pathToFieldIterator.next();
			if (pathToField.getField() == null) {
				MWClassDescriptor owner = (MWClassDescriptor) this.getDescriptor();
				
				String fieldName = pathToField.getLeafMapping().getDefaultFieldName(pathToField.getFieldDescription());
				if (fieldName != null) {
					MWDatabaseField realField = owner.getFieldNamed(fieldName);
					if (realField != null) pathToField.setField(realField);
				}
			}
		}
	}
	
	/**
	 * Returns a copy, so the superclass map is not changed; a "Class Indicator Field" entry from
	 * the root of the aggregate's inheritance hierarchy is added only when the key is absent or
	 * maps to null, so an explicit entry wins.
	 */
	protected Map getDefaultFieldNames() {
		Map copy = new HashMap(super.getDefaultFieldNames());
		
		// if we have default fields from the aggregate then we have to add in the field
		// from the root descriptor of the aggregate's inheritance hierarchy
		if (this.getReferenceDescriptor() != null) {
			MWInheritancePolicy inheritancePolicy = this.getReferenceMappingDescriptor().getInheritancePolicy();
			if (inheritancePolicy != null) {
				MWMappingDescriptor rootDescriptor = inheritancePolicy.getRootDescriptor();
				if (rootDescriptor != null) {
					MWInheritancePolicy rootInheritancePolicy = rootDescriptor.getInheritancePolicy();
					String fieldDescription = "Class Indicator Field";
					if (copy.get(fieldDescription) == null) {
						copy.put(fieldDescription, rootInheritancePolicy.getClassIndicatorPolicy().getDefaultFieldName());
					}
				}
			}
		}
		
		return copy;
	}
	
	protected Map getDefaultFieldNameTranslations() {
		return this.defaultFieldNameTranslations;
	}
	
	/**
	 * Return the <code>MWDatabaseField</code>s used by this mapping.
	 */
	public Set getFieldsUsed() {
		// A set, so several paths bound to the same field yield it once; unbound paths are
		// skipped.
		Set fieldsUsed = new HashSet();
		Iterator pathsToFields = this.pathsToFields();
		while (pathsToFields.hasNext()) {
			MWAggregatePathToField pathToField = (MWAggregatePathToField) pathsToFields.next();
			if (pathToField.getField() != null) fieldsUsed.add(pathToField.getField());
		}
		return fieldsUsed;
	}
	
	protected Collection getPathsToFields() {
		return this.pathsToFields;
	} 
	
	/**
	 * New list, same path objects.
	 */
	public Collection getPathsToFieldsCopy() {
		return new ArrayList(this.getPathsToFields());
	}
	
	/**
	 * Each path is copied, so callers can change the result without touching this mapping's own
	 * paths.
	 */
	public Collection getPathsToFieldsDeepCopy() {
		Collection thePathsToFields = new ArrayList(this.getPathsToFields().size());
		for (Iterator stream = this.pathsToFields(); stream.hasNext();) {
			MWAggregatePathToField pathToField = (MWAggregatePathToField)stream.next();
			thePathsToFields.add(pathToField.copy());
		}
		return thePathsToFields;
	}
	
	public int getPathsToFieldsCount() {
		return this.getPathsToFields().size();
	}

	public MWAggregateDescriptor getReferenceAggregateDescriptor() {
		return (MWAggregateDescriptor) this.getReferenceDescriptor();
	}
	
	/**
	 * Order and duplicate removal depend on how the path objects compare; paths that compare equal
	 * collapse into one entry.
	 */
	public SortedSet getSortedPathsToFields() {
		return new TreeSet(this.getPathsToFields()); //the paths to fields know how to sort themselves
	}

	/**
	 * Must run before any path or translation method, since those dereference these collections
	 * without null checks.
	 */
	protected void initialize() {
		super.initialize();
		this.pathsToFields = new Vector();
		this.setDefaultFieldNameTranslations(new HashMap());
	}
	
	protected void initializeResourceBundle() {
		super.initializeResourceBundle();
		this.resourceBundle = ResourceBundleManager.getManager().load("oracle.toplink.workbench.model.mappings.ModelMappingsBundle");
	}
	
	protected void initializeOn(MWMapping newMapping) {
		newMapping.initializeFromMWAggregateMapping(this);
	}

	/**
	 * return the initial value for this mapping
	 */
	public String initialValue() {
		// With allowsNull true the superclass value is returned unchanged. Otherwise the value is
		// built from the reference class, and an empty value becomes a bundle comment followed by
		// a line holding "null". The result is always prefixed, giving "\n\t\t<comment naming this
		// mapping>\n\t\t<value>".
		String initialValue = super.initialValue();
		if (!this.allowsNull()) {
			if (this.getReferenceAggregateDescriptor() != null) {
				initialValue = getInstanceVariable().initialValue(getReferenceDescriptor().getMWClass());
			}
			if ("".equals(initialValue)) {
				initialValue = new StringBuffer()
										.append(this.resourceBundle.getString("CODE_GEN_COMMENT_FOR_AGGREGATE_MAPPING_THAT_DOES_NOT_ALLOW_NULL_IMPLEMENTATION_CLASS_NOT_DETERMINED"))
										.append(System.getProperty("line.separator"))
										.append("\t\t")
										.append((Object) null)
										.toString();
			}
			initialValue = new StringBuffer()
										.append(System.getProperty("line.separator"))
										.append("\t\t")
										.append(this.resourceBundle.getString("CODE_GEN_COMMENT_FOR_AGGREGATE_MAPPING_THAT_DOES_NOT_ALLOW_NULL", new Object[] { this.getName() }))
										.append(System.getProperty("line.separator"))
										.append("\t\t")
										.append(initialValue)
										.toString();
		}
		return initialValue;
	}
	
	/**
	 * A descriptor that is not an aggregate clears the reference instead of being set.
	 */
	protected void resetReferenceDescriptor(MWDescriptor newDescriptor) {
		if (newDescriptor.isAggregateDescriptor()) {
			this.setReferenceDescriptor(newDescriptor);
		}
		else {
			this.setReferenceDescriptor(null);
		}
	}

	/**
	 * insert a root mapping node into all the aptfs in the collection and 
	 * change the parent of the aptfs to be this 
	 */
	protected void insertRootNodeIntoAll(MWMapping rootNode, Collection subAPTFs) {
		Iterator iterator = subAPTFs.iterator();
		while (iterator.hasNext()) {
			MWAggregatePathToField aptf = (MWAggregatePathToField) iterator.next();
			aptf.insertRootMappingNode(rootNode);
			// Reparenting makes the copied paths belong to this mapping rather than to the nested
			// aggregate mapping they came from.
			aptf.setParent(this);
		}
	}

	
	public boolean isAggregateMapping () {
		return true;
	}
	
	/**
	 * return true if the two aptfs have equivalent contents
	 */
	private boolean compareAPTFs(MWAggregatePathToField aptf1, MWAggregatePathToField aptf2) {
		// Node lists are compared as sets in both directions, so [A, B] and [B, A] count as
		// equivalent; the field descriptions must also be equal.
		return (aptf1.getMappingNodes().containsAll(aptf2.getMappingNodes()) &&
		aptf2.getMappingNodes().containsAll(aptf1.getMappingNodes()) &&
		aptf1.getFieldDescription().equals(aptf2.getFieldDescription()));
	}
	
	/**
	 * Remove the first aptf equivalent to the given one from the collection;
	 * return whether one was found
	 */
	private boolean collectionRemoveAPTF(Collection collection, MWAggregatePathToField aptf) {
		Iterator iterator = collection.iterator();
		while (iterator.hasNext()) {
			MWAggregatePathToField collectionAPTF = (MWAggregatePathToField) iterator.next();
			if (compareAPTFs(collectionAPTF, aptf)) {
				// Only the first match is removed, so each existing path consumes at most one
				// recalculated path.
				iterator.remove();
				return true;
			}
		}
		return false;
	}
	
	/**
	 *  Remove the aptfs that are not found in recalculatedPathsToFields from 
	 *  this.getPathsToFields().  Then add any new aptfs found in
	 *  recalculatedPathsToFields.
	 */
	protected void mergePathsToFields(Collection recalculatedPathsToFields) {
		// The recalculated collection is changed in place. Existing paths with a match stay,
		// keeping their fields, and the match is dropped; existing paths without a match are
		// removed; the recalculated paths left over are appended. Example: existing {p1, p2},
		// recalculated {p1', p3} gives {p1, p3}.
		Iterator iterator = this.getPathsToFields().iterator();
		while (iterator.hasNext()) {
			MWAggregatePathToField aptf = (MWAggregatePathToField) iterator.next();
			if (this.collectionRemoveAPTF(recalculatedPathsToFields, aptf) == false) {
				iterator.remove();
			}
		} 
		this.getPathsToFields().addAll(recalculatedPathsToFields);
		// Fired after every merge, even when nothing changed.
		firePropertyChange(PATHS_TO_FIELDS_COLLECTION, this.getPathsToFields());		
	}
	
	public Iterator pathsToFields() {
		return this.getPathsToFields().iterator();
	}
	
	/**
	 * After the mapping is built, registers with the reference descriptor in the same way
	 * setReferenceDescriptor does, so that mapping changes there reach propertyChange.
	 */
	protected void postBuild(DescriptorEvent event) {
		super.postBuild(event);
		if (this.getReferenceDescriptor() != null) {
			this.getReferenceDescriptor().addPropertyChangeListener(this);
		}
	}
	
	public void propertyChange(PropertyChangeEvent evt) {
		super.propertyChange(evt);
		
		// A change in the aggregate's mappings rebuilds the paths before listeners are told
		// through AGGREGATE_CHANGE.
		if (evt.getPropertyName() == "aggregateDescriptorMappingsChanged") {
			this.updatePathsToFields();
			firePropertyChange(AGGREGATE_CHANGE);
		}
	}
		
	public void removedMapping(MWMapping mapping) {
		super.removedMapping(mapping);
		// Each path handles the removed mapping itself.
		Iterator pathFieldIterator = this.getPathsToFields().iterator();
		while (pathFieldIterator.hasNext()) {
			MWAggregatePathToField pathToField = (MWAggregatePathToField) pathFieldIterator.next();
			pathToField.removedMapping(mapping);
		}
	}
	
	public void removedField(MWDatabaseField field) {
		Iterator iterator = this.pathsToFields();
		while (iterator.hasNext()) {
			MWAggregatePathToField pathToField = (MWAggregatePathToField) iterator.next();
			// Matched by identity; the path is kept but unbound so it can be rebound later.
			if (pathToField.getField() != null && pathToField.getField() == field) {
				pathToField.setField(null);
			}
		}
	}
	
	public void removedTable(MWTable removedTable) {
		super.removedTable(removedTable);

		Iterator iterator = this.pathsToFields();
		while (iterator.hasNext()) {
			MWAggregatePathToField pathToField = (MWAggregatePathToField) iterator.next();
			// Paths whose field sits in the removed table lose their field but stay in the
			// collection.
			if (pathToField.getField() != null && pathToField.getField().getTable() == removedTable) {
				pathToField.setField(null);
			}
		}
	}
	
	public void replacedTable(MWTable oldTable, MWTable newTable) {
		super.replacedTable(oldTable, newTable);
		
		for (Iterator ptfIter = this.pathsToFields(); ptfIter.hasNext(); ) {
			((MWAggregatePathToField) ptfIter.next()).replacedTable(oldTable, newTable);
		}
	}
	
	/**
	 * Binds realField to every path whose leaf default name, after translation, equals
	 * defaultFieldName, replacing any field it already had. Example: with the translation "ADDR"
	 * to "HOME_ADDR", a path whose default is "ADDR" is bound when called with "HOME_ADDR". A null
	 * field does nothing.
	 */
	public void replaceDefaultField(String defaultFieldName, MWDatabaseField realField) {
		if (realField == null) return;
		
		Iterator pathToFieldIterator = this.pathsToFields();
		while (pathToFieldIterator.hasNext()) {
			MWAggregatePathToField pathToField = (MWAggregatePathToField) pathToFieldIterator.next();
			String fieldDescription = pathToField.getFieldDescription();
			String currentDefaultName = pathToField.getLeafMapping().getDefaultFieldName(fieldDescription);
			String translatedDefaultName = this.translatedFieldName(currentDefaultName);
			if (translatedDefaultName != null && translatedDefaultName.equals(defaultFieldName)) {
				pathToField.setField(realField);
			}
		}
	}
	
	public void setAllowsNull(boolean newValue) {
		boolean oldValue = this.allowsNull;
		this.allowsNull = newValue;
		this.firePropertyChange(ALLOWS_NULL_PROPERTY, oldValue, newValue);
	}
	
	public void setDefaultFieldName(String fieldDescription, String defaultFieldName) {
		// Writes into the superclass map itself, not the copy that getDefaultFieldNames returns.
		super.getDefaultFieldNames().put(fieldDescription, defaultFieldName);

		// For the class indicator, the name is also pushed to the root descriptor's class
		// indicator policy; this needs a reference descriptor with an inheritance policy.
		if (fieldDescription.equals("Class Indicator Field") && this.getReferenceMappingDescriptor().getInheritancePolicy().getRootDescriptor() != null) {
			this.getReferenceMappingDescriptor().getInheritancePolicy().getRootDescriptor().getInheritancePolicy().getClassIndicatorPolicy().setDefaultFieldName(defaultFieldName);
		}
	}
	
	protected void setDefaultFieldNameTranslations(Map newDefaultFieldNameTranslations) {
		this.defaultFieldNameTranslations = newDefaultFieldNameTranslations;
	}
	
	/**
	 * No effect when the same descriptor is passed. A non-aggregate descriptor is stored as null.
	 */
	public void setReferenceDescriptor(MWDescriptor newReferenceDescriptor) {
		if (this.getReferenceDescriptor() != newReferenceDescriptor) {
			if (newReferenceDescriptor != null && !newReferenceDescriptor.isAggregateDescriptor()) {
				newReferenceDescriptor = null;
			}
			
			super.setReferenceDescriptor(newReferenceDescriptor);
			// Paths are rebuilt before binding fields, since the binding walks the new paths;
			// binding runs only inside a class descriptor because findRealFieldsForDefaults throws
			// inside an aggregate descriptor.
			this.updatePathsToFields();
			if (this.isInClassDescriptor()) {
				this.findRealFieldsForDefaults();
			}
			
			if (newReferenceDescriptor != null) newReferenceDescriptor.addPropertyChangeListener(this);
			this.firePropertyChange(AGGREGATE_CHANGE);
		}
	}

	/**
	 * Example: with {"ADDR" -> "HOME_ADDR"}, "ADDR" gives "HOME_ADDR" and "CITY" gives "CITY".
	 */
	protected String translatedFieldName(String originalFieldName) {
		String translatedFieldName = (String) this.getDefaultFieldNameTranslations().get(originalFieldName);
		if (translatedFieldName != null) {
			return translatedFieldName;
		}

		return originalFieldName;
	}
	
	/**
	 * build a new aptf with the mapping node and
	 * the field description.
	 */
	private MWAggregatePathToField buildAPTF(MWMapping node, String fieldDescription) {
		// The new path is parented to this mapping and starts with a single node.
		MWAggregatePathToField newAPTF = new MWAggregatePathToField(this);
		newAPTF.addMappingNode(node);
		newAPTF.setFieldDescription(fieldDescription);

		return newAPTF;
	}
	
	/**
	 *  Add aptfs to the paths to field collection for each of 
	 *  un-aggregated mappings found in the aggregate descriptor.
	 *  If the mapping is an aggregate mapping then recurse and 
	 *  get the un-aggregated mappings and construct the aptf
	 *  from these reusing the ones found in the sub aggregate.
	 *  Then merge this collection of aptfs with the ones being
	 *  held by the aggregate mapping.
	 */
	public void updatePathsToFields() {
		// With no reference descriptor the list stays empty, so the merge removes every path.
		ArrayList newAPTFs = new ArrayList();
		if (this.getReferenceDescriptor() != null){
			
			Iterator fieldDescriptionIterator = this.fieldDescriptions();
			while (fieldDescriptionIterator.hasNext()) {
				// This mapping's own field descriptions get paths whose only node is this mapping.
				newAPTFs.add(this.buildAPTF(this, (String) fieldDescriptionIterator.next()));
			} 
			
			Iterator subMappingIterator = this.getReferenceAggregateDescriptor().mappingsIncludingInherited();
			while (subMappingIterator.hasNext()) {
				MWMapping subMapping = (MWMapping) subMappingIterator.next();
				if (subMapping.isAggregateMapping()) {
					MWAggregateMapping subAggregateMapping = (MWAggregateMapping) subMapping;
					// The nested mapping is brought up to date first, then its paths are
					// deep-copied so that prefixing them below leaves the nested mapping's own
					// paths unchanged.
					subAggregateMapping.updatePathsToFields();
					Collection subAPTFs = subAggregateMapping.getPathsToFieldsDeepCopy();
					this.insertRootNodeIntoAll(subMapping, subAPTFs);
					newAPTFs.addAll(subAPTFs);
				}
				else {
					Iterator subFieldDescriptionIterator = subMapping.fieldDescriptions();
					while (subFieldDescriptionIterator.hasNext()) {
						// Plain mappings get one single-node path for each of their field
						// descriptions.
						newAPTFs.add(this.buildAPTF(subMapping, (String) subFieldDescriptionIterator.next()));
					}
				}
			}
		}
		this.mergePathsToFields(newAPTFs);
	}
	
	public String getMappingType() {
		return MAPPING_ID;
	}
	
	public MWMappingDescriptor getParentDescriptor () {
		return (MWMappingDescriptor) getParent ();
	}
	
	//MWQueryable Implementation
	public boolean allowsChildren() {
		return true;
	}
	
	public boolean allowsOuterJoin() {
		return false;
	}
	
	/**
	 * A leaf when there is no reference aggregate or it has no queryables.
	 */
	public boolean isLeaf() {
		return this.subQueryableElements().size() == 0;
	}

	public List subQueryableElements() {
		List subQueryableElements = new ArrayList();
		// Returns the descriptor's list itself when present, otherwise a new empty list.
		if (getReferenceAggregateDescriptor() != null) subQueryableElements = getReferenceAggregateDescriptor().getQueryables();
		return subQueryableElements;
	}

	public MWQueryable subQueryableElementAt(int index) {
		// The index must be below the size of subQueryableElements, otherwise List.get throws.
		return (MWQueryable) subQueryableElements().get(index);
	}
	
	public boolean usesAnyOf() {
		return false;
	}
	
	public String iconKey() {
		return MAPPING_ID;
	}
	
}

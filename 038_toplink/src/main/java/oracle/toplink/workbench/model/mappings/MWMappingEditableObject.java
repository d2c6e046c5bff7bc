/*
 * Adapts one MWMapping model object into an editable item, supplying its display string, icon key,
 * accessible name and a subtype constant chosen from the mapping's kind. While the item is
 * attached, between addNotify and removeNotify, one shared listener watches the mapping's "Mapping
 * Identity" property. When that property fires, the listener moves itself onto the replacement
 * mapping and rewraps it via setObject so the subtype is recomputed. It then fires a state change.
 */
package oracle.toplink.workbench.model.mappings;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import oracle.toplink.utility.Assertion;
import oracle.toplink.utility.ResourceBundleManager;
import oracle.toplink.workbench.model.MWEditableModelObject;

public class MWMappingEditableObject extends MWEditableModelObject {

	public static final String TYPE = "mapping";

	/**
	 * Created lazily and then reused, so removeNotify and the handler detach the very instance
	 * that was attached; a fresh listener would not match and would stay registered.
	 */
	private PropertyChangeListener propertyChangeListener;

	public static final String AGGREGATE = "mapping.aggregate";
    public static final String DIRECT_COLLECTION = "mapping.directCollection";
	public static final String DIRECT_TO_FIELD = "mapping.directToField";
	public static final String MANY_TO_MANY = "mapping.manyToMany";
	public static final String OBJECT_TYPE = "mapping.objectType";
	public static final String ONE_TO_MANY = "mapping.oneToMany";
	public static final String ONE_TO_ONE = "mapping.oneToOne";
	public static final String SERIALIZED = "mapping.serialized";
	public static final String TRANSFORMATION = "mapping.transformation";
	public static final String TYPE_CONVERSION = "mapping.typeConversion";
	public static final String UNMAPPED = "mapping.unmapped";
	public static final String VARIABLE_ONE_TO_ONE = "mapping.variableOneToOne";

	public MWMappingEditableObject() {
		super(TYPE);
	}

	public MWMappingEditableObject(Object object) {
		super(TYPE, object);
	}

	public void addNotify() {
		super.addNotify();

		PropertyChangeListener listener = this.getPropertyChangeListener();
		// Balanced by removeNotify, which removes this same listener from whatever mapping is
		// wrapped at that time.
		this.getMapping().addPropertyChangeListener("Mapping Identity", listener);
	}

	public String getAccessibleName() {
		// The subtype constant is the bundle key and the display string is passed along with it,
		// so the result depends on the subtype last set by updateSubType.
		return ResourceBundleManager.getManager().getString("oracle.toplink.workbench.model.mappings.ModelMappingsBundle", this.getSubType(), this.getDisplayString());
	}
	
	public String getDisplayString() {
		return this.getMapping().displayString();
	}

	public String getIconKey() {
        MWMapping mapping = this.getMapping();
		// Base key plus suffixes: needy takes precedence over inactive, and inherited is added
		// independently. For example, a needy inherited mapping gives its key followed by
		// ".needy.inherited", while an active, non-needy, non-inherited one gives the bare key.
		StringBuffer sb = new StringBuffer();
		sb.append(mapping.iconKey());

		if (mapping.isNeedy()) {
			sb.append(".needy");
		} else if ( ! mapping.isActive()) {
			sb.append(".inactive");
		}
		if (mapping.isInherited()) {
			sb.append(".inherited");
		}
	
		return sb.toString();
	}

	public MWMapping getMapping() {
		return (MWMapping) this.getObject();
	}

	protected PropertyChangeListener getPropertyChangeListener() {
		if (this.propertyChangeListener == null) {
			this.propertyChangeListener = new PropertyChangeHandler();
		}
		return this.propertyChangeListener;
	}

	public boolean isNeedy() {
		return this.getMapping().isNeedy();
	}

	public void removeNotify() {
		super.removeNotify();

		PropertyChangeListener listener = this.getPropertyChangeListener();
		this.getMapping().removePropertyChangeListener("Mapping Identity", listener);
	}

	public void setObject(Object object) {
		// The subtype is recomputed after every object change, so a replacement mapping of another
		// kind gets the matching constant.
		super.setObject(object);
		this.updateSubType();
	}

	private void updateSubType() {
		MWMapping mapping = this.getMapping();

		// Checks run top to bottom and the first match wins, so the isXxx tests take precedence
		// over the instanceof tests below. A mapping matching none reaches the assertion.
		if (mapping.isAggregateMapping()) {
			this.setSubType(AGGREGATE);
		} else if (mapping.isDirectCollectionMapping()) {
		    this.setSubType(DIRECT_COLLECTION);
        } else if (mapping.isManyToManyMapping()) {
			this.setSubType(MANY_TO_MANY);
		} else if (mapping.isOneToManyMapping()) {
			this.setSubType(ONE_TO_MANY);
		} else  if (mapping.isOneToOneMapping()) {
			this.setSubType(ONE_TO_ONE);
		} else  if (mapping.isUnmapped()) {
			this.setSubType(UNMAPPED);
		} else if (mapping instanceof MWDirectToFieldMapping) {
			this.setSubType(DIRECT_TO_FIELD);
		} else if (mapping instanceof MWVariableOneToOneMapping) {
			this.setSubType(VARIABLE_ONE_TO_ONE);
		} else if (mapping instanceof MWTypeConversionMapping) {
			this.setSubType(TYPE_CONVERSION);
		} else if (mapping instanceof MWSerializedMapping) {
			this.setSubType(SERIALIZED);
		} else if (mapping instanceof MWObjectTypeMapping) {
			this.setSubType(OBJECT_TYPE);
		} else if (mapping instanceof MWTransformationMapping) {
			this.setSubType(TRANSFORMATION);
		} else {
			Assertion.ASSERT("The mapping type is unknown for " + mapping);
		}
	}

	private class PropertyChangeHandler implements PropertyChangeListener {

		public void propertyChange(PropertyChangeEvent e) {

			// Both event values must be non-null MWMapping instances; a null here would fail at
			// the listener calls below.
			MWMapping oldMapping = (MWMapping) e.getOldValue();
			MWMapping newMapping = (MWMapping) e.getNewValue();

			// The listener follows the identity change, leaving the old mapping and joining the
			// new one, so later events and removeNotify act on the mapping now wrapped.
			oldMapping.removePropertyChangeListener("Mapping Identity", this);
			newMapping.addPropertyChangeListener("Mapping Identity", this);

			// setObject recomputes the subtype before listeners are told the state changed.
			MWMappingEditableObject.this.setObject(newMapping);
			MWMappingEditableObject.this.fireStateChanged();
		}
	}
}

package oracle.toplink.workbench.model.desc;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;
import java.util.Vector;

import oracle.toplink.exceptions.ConversionException;
import oracle.toplink.internal.helper.ConversionManager;
import oracle.toplink.workbench.model.MWModelObject;
import oracle.toplink.workbench.model.db.MWDatabaseField;
import oracle.toplink.workbench.model.db.MWFieldHandle;
import oracle.toplink.workbench.model.db.MWTable;
import oracle.toplink.workbench.model.meta.MWClass;
import oracle.toplink.workbench.model.meta.MWClassHandle;
import oracle.toplink.workbench.model.meta.MWMethod;
import oracle.toplink.workbench.model.meta.MWMethodHandle;
import oracle.toplink.workbench.tools.iterators.NullIterator;

/**
 *  MWClassIndicatorPolicy is a sub-part of the overall MWInheritancePolicy
 *  containing just aspects about validation for the discriminator field and
 *  other definable attributes, methods for discriminating descriptors.
 */

public class MWClassIndicatorPolicy extends MWModelObject 
{
	/**
	 * Indicator values are held only while a class indicator field with a typed indicator is in
	 * use. Switching to the class name or an extraction method sets the type to null, and that
	 * clears every value.
	 */
	private boolean classNameIsIndicator;
	public static final String CLASS_NAME_IS_INDICATOR_PROPERTY = "classNameIsIndicator";
		
	private boolean useClassExtractionMethod;
	public static final String USE_CLASS_EXTRACTION_METHOD_PROPERTY = "useClassExtractionMethod";

	private String defaultFieldName;
	public static final String DEFAULT_FIELD_NAME_PROPERTY = "defaultFieldName";

	public static final String FIELD_DESCRIPTION = "Class Indicator Field";
	
	private MWClassHandle indicatorTypeHandle;
	public static final String INDICATOR_TYPE_PROPERTY = "indicatorType";

	private MWMethodHandle classExtractionMethodHandle;
	public static final String CLASS_EXTRACTION_METHOD_PROPERTY = "classExtractionMethod";

	private List classIndicatorValues;
	public static final String CLASS_INDICATOR_VALUES_PROPERTY = "classIndicatorValues";
		
	private MWFieldHandle fieldHandle;
	public static final String FIELD_PROPERTY = "field";

	/*  The legacy type of the indicator values */
	private Class legacyIndicatorType;
	
	private ConversionManager conversionManager;

	/**
	 * The allowed indicator types.
	 */
	public static Class[] ALLOWED_INDICATOR_TYPES = new Class[] { String.class, Integer.class, Boolean.class, Long.class };
	
	public static Class DEFAULT_INDICATOR_TYPE = String.class;

	private MWClassIndicatorPolicy() {
		super();
	}

	public MWClassIndicatorPolicy(
		MWModelObject parent) {
		// The empty iterator means no placeholder indicator values are created.
		this(parent, NullIterator.instance());
	}

	MWClassIndicatorPolicy(
		MWModelObject parent,
		Iterator descriptorsAvailableForIndication) {
		
		super(parent);
		setDescriptorsAvailableForIndicatorDictionary(descriptorsAvailableForIndication);
	}	

	protected void addChildrenTo(Collection children) {
		super.addChildrenTo(children);
		children.add(indicatorTypeHandle);
		children.add(classExtractionMethodHandle);
		children.add(fieldHandle);
		children.addAll(classIndicatorValues);
	}
	/**
	 * Add a new class indication value to the various descriptors available 
	 * for inheritance for later indication.
	 */
		public void addIndicator(Object value, MWDescriptor descriptor) {
		// A null value marks a placeholder for a descriptor whose indicator is not yet defined.
		MWClassIndicatorValue indicator = new MWClassIndicatorValue(this, descriptor, value);
		classIndicatorValues.add(indicator);
		fireItemAdded(CLASS_INDICATOR_VALUES_PROPERTY, indicator);
	}
	
	/**
	 * Throws ConversionException when there is no indicator type or its class cannot be loaded.
	 * Conversion errors from the conversion manager propagate unchanged.
	 */
	public Object buildIndicatorValueFromString(String valueString) {
		MWClass bldrClass = this.getIndicatorType();
		if (bldrClass != null) {
			try {
				Class javaClass = Class.forName(bldrClass.getName());
				return getConversionManager().convertObject(valueString, javaClass);
			} catch (ClassNotFoundException ex) {
			}
		}
		throw ConversionException.couldNotBeConverted(valueString, null);
	}
	/**
	 * return True if the Class Indication Name is used along with the Type on
	 * the Class Indicator Field.
	 */
	public boolean classNameIsIndicator() {
		return classNameIsIndicator;
	}
	
	public void clearIndicatorValues() {
		// copy the list, since removing an indicator modifies it
		Iterator i = new Vector(classIndicatorValues).iterator();
		while(i.hasNext()) {
			MWClassIndicatorValue value = (MWClassIndicatorValue) i.next();
			this.removeIndicator(value);
		}		
	}
	/**
	 * Convert the indicator values to the current indicator type.
	 */
	public void convertValues() {
		// Clearing here empties the list, so the loop below never reaches
		// getIndicatorType().getName() with a null type.
		if(this.getIndicatorType() == null) {
			this.clearIndicatorValues();
		}
		Iterator i = this.classIndicatorValues();
		while (i.hasNext()) {
			MWClassIndicatorValue  value   = (MWClassIndicatorValue) i.next();
			Object                 before  = value.getIndicatorValue();
			
			if (before != null) {
				try {
					// If the class cannot be loaded, the value is left as it was. If conversion
					// fails, the value becomes null, turning the entry back into a placeholder.
					Object                 after   = this.getConversionManager().convertObject(before, Class.forName(this.getIndicatorType().getName()));					
					value.setIndicatorValue(after);
				} catch (ClassNotFoundException ex) {
				} catch (ConversionException ex) {
					value.setIndicatorValue(null);
				}
			}
		}
	}

	
	
	
	/**
	 * Getter method for the classExtractionMethod property.
	 * @see #setClassExtractionMethod(MWMethod)
	 */
	public MWMethod getClassExtractionMethod() {
		return classExtractionMethodHandle.getMethod();
	}


	/**
	 * Answer the indicator value for the descriptor.
	 * Return null if none.
	 */
	public MWClassIndicatorValue getClassIndicatorValueForDescriptor(MWDescriptor descriptor) {
		Iterator i = classIndicatorValues();
		
		while ( i.hasNext() ) {
			MWClassIndicatorValue indicatorValue = (MWClassIndicatorValue) i.next();
			
			// Matches by equals. removeIndicator(MWDescriptor) matches by identity instead.
			if (indicatorValue.getDescriptorValue().equals(descriptor)) {
				return indicatorValue;
			}
		}
		
		return null;
	}

	/**
	 * Getter method for the classIndicatorValues property.
	 */
	public Iterator classIndicatorValues() {
		return classIndicatorValues.iterator();
	}
	
	public Iterator orderedClassIndicatorValues() {
		// Ordering relies on MWClassIndicatorValue being comparable. Entries that compare equal
		// collapse into one.
		return new TreeSet(classIndicatorValues).iterator();
	}
	
	public int classIndicatorValuesSize() {
		return classIndicatorValues.size();
	}
	
	
	/**
	 * Lazily create the conversion manager.
	 */
	public ConversionManager getConversionManager() {
		if(conversionManager == null) {			
			conversionManager = new ConversionManager();			
		}
		return conversionManager;
	}
	
	public String getDefaultFieldName() {
		return defaultFieldName;
	}

	/**
	 * Answer the descriptor corresponding to the indicator.
	 * Return null if no match.
	 */
	public MWDescriptor getDescriptorForIndicator(Object indicator) {

		// Only included values are searched, and placeholders with a null value never match.
		Iterator i = this.includedClassIndicatorValues();

		while ( i.hasNext() ) {
			MWClassIndicatorValue indicatorValue = (MWClassIndicatorValue) i.next();
			
			if (indicatorValue.getIndicatorValue() != null) {
				if (indicatorValue.getIndicatorValue().equals(indicator)) {
					return indicatorValue.getDescriptorValue();
				}
			}
		}

		return null;
	}
	
	public MWDatabaseField getField() {
		return fieldHandle.getField();
	}

	/**
	 * Answer the indicator value at the given index.  
	 */
	public MWClassIndicatorValue getIndicatorAt(int index) {		 
		return (MWClassIndicatorValue) classIndicatorValues.get(index);
	}

	/**
	 * Answer the indicator value for the descriptor.
	 * Return null if none.
	 */
	public Object getIndicatorForDescriptor(MWDescriptor descriptor) {
		Iterator i = classIndicatorValues();

		while ( i.hasNext() ) {
			MWClassIndicatorValue indicatorValue = (MWClassIndicatorValue) i.next();
			
			if (indicatorValue.getDescriptorValue().equals(descriptor)) {
				return indicatorValue.getIndicatorValue();
			}
		}
		return null;
	}


	
	/**
	 * Getter method for the indicatorType property.
	 * @see #setIndicatorType(MWClass)
	 */
	public oracle.toplink.workbench.model.meta.MWClass getIndicatorType() {
		return this.indicatorTypeHandle.getMWClass();
	}

	
	/**
	 * Answer a subset of the class indicator values which the TopLink
	 * engine will work with.
	 */
	public Iterator includedClassIndicatorValues() {
		return getIndicatorValuesForTopLink().iterator();
	}

	protected void initialize() {
		super.initialize();
		this.indicatorTypeHandle               = new MWClassHandle(this);
		this.classExtractionMethodHandle       = new MWMethodHandle(this);
		this.fieldHandle                       = new MWFieldHandle(this);
		this.classIndicatorValues              = new ArrayList();
		this.useClassExtractionMethod          = false;
		this.defaultFieldName                  = "";
	}
	
	protected void initialize(MWModelObject parent) {
		super.initialize(parent);

		// The default String type can be set only here, after initialize() has created the handle.
		this.indicatorTypeHandle.setMWClass(this.typeNamed(DEFAULT_INDICATOR_TYPE.getName()));
	}

	
	/**
	 * Answer whether the given indicator has already been used.
	 * Note, a dummy indicator value will return false.
	 */
	public boolean isRepeatedIndicatorValue(Object indicatorValue) {
		Iterator i = classIndicatorValues.iterator();

		while ( i.hasNext() ) {
			Object thisIndicatorValue = ( (MWClassIndicatorValue) i.next()).getIndicatorValue();
			// Null placeholders never count as repeats, and a null argument always answers false.
			if	((thisIndicatorValue != null) && (thisIndicatorValue.equals(indicatorValue))) {
				return true;
			}
		}

		return false;
	}

	/*
	 * Conversion methods for legacy projects.
	 */
	private void legacy35SetFieldTable(MWTable newFieldTable) {

		this.fieldHandle.legacy35SetFieldTable(newFieldTable);
	}
	private void legacy35SetFieldName(String newFieldName) {
		
		this.fieldHandle.legacy35SetFieldName(newFieldName);
	}
	private MWTable legacy35GetFieldTable() {
		throw new UnsupportedOperationException();

	}
	
	private String legacy35GetFieldName() {
		throw new UnsupportedOperationException();
	}	
	
	private void legacy3XSetClassExtractionMethodClass(MWClass methodClass) {
		this.classExtractionMethodHandle.legacy3XSetMethodClass(methodClass);
	}
	
	private void legacy3XSetClassExtractionMethodSignature(String methodSignature) {
		this.classExtractionMethodHandle.legacy3XSetMethodSignature(methodSignature);
	}
	
	private MWClass legacy3XGetClassExtractionMethodClass() {
		throw new UnsupportedOperationException();
	}	
	
	private String legacy3XGetClassExtractionMethodSignature() {
		throw new UnsupportedOperationException();
	}	

	public void legacy45SetIndicatorType(Class indicatorType) {
		legacyIndicatorType = indicatorType;
	}
	
	public Class legacy45GetIndicatorType() {
		throw new UnsupportedOperationException();
	}
	
	public void removedField(MWDatabaseField field) {
		super.removedField(field);
		if(this.getField() == field) {
			this.setField(null);
		}
	}

	public void removedMethod(MWMethod removedMethod) {

		super.removedMethod(removedMethod);
		this.classExtractionMethodHandle.removedMethod(removedMethod);
	}
		
	public void removedTable(MWTable table) {

		super.removedTable(table);
		// Clears the field when the table that owns it is removed.
		if(this.getField() != null && this.getField().getTable() == table ) {
			this.setField(null);
		}
	}

	public void removeIndicator(MWClassIndicatorValue indicator) {
		classIndicatorValues.remove(indicator);
		fireItemRemoved(CLASS_INDICATOR_VALUES_PROPERTY, indicator);
   	}
	
	/**
	 * Remove the indicator value for the indicated descriptor.
	 */
	public void removeIndicator(
		MWDescriptor descriptor) {
		Iterator stream = classIndicatorValues();

		// Removes only the first value for the descriptor, matched by identity.
		while ( stream.hasNext () ) {
			MWClassIndicatorValue value = (MWClassIndicatorValue) stream.next();
	
			if (value.getDescriptorValue() == descriptor) {
				this.removeIndicator(value);
				return;
			}
		}
	}

	public void replacedDescriptor(MWDescriptor oldDescriptor, MWDescriptor newDescriptor) {
		super.replacedDescriptor(oldDescriptor, newDescriptor);
		Iterator stream = this.classIndicatorValues();
		while(stream.hasNext()) {
			((MWClassIndicatorValue) stream.next()).replacedDescriptor(oldDescriptor, newDescriptor);
		} 
	}

	/**
	 * Remove indicator values that have a null descriptor value
	 * or whose descriptor has no package.
	 */
	protected void legacy35PostProjectBuild() {
		super.legacy35PostProjectBuild();
		// Matches are collected first and removed afterwards, to avoid modifying the list while
		// iterating it. Removal bypasses removeIndicator, so no item-removed events are fired.
		Collection indicatorValuesToRemove = new Vector();

		Iterator classIndicatorValues = this.classIndicatorValues();
		while(classIndicatorValues.hasNext()) {
			MWClassIndicatorValue value = (MWClassIndicatorValue) classIndicatorValues.next();
			if(value.getDescriptorValue() == null || value.getDescriptorValue().getPackage() == null) {
				indicatorValuesToRemove.add(value);
			}
		}
		this.classIndicatorValues.removeAll(indicatorValuesToRemove);	
	}

	/**
	 * Remove indicator values that have a null descriptor value.
	 */
	protected void legacy40PostProjectBuild() {
		super.legacy40PostProjectBuild();
		Collection indicatorValuesToRemove = new Vector();

		Iterator classIndicatorValues = this.classIndicatorValues();
		while(classIndicatorValues.hasNext()) {
			MWClassIndicatorValue value = (MWClassIndicatorValue) classIndicatorValues.next();
			if(value.getDescriptorValue() == null) {
				indicatorValuesToRemove.add(value);
			}
		}
		this.classIndicatorValues.removeAll(indicatorValuesToRemove);	
	}
	/**
	 * Remove indicator values that have a null descriptor value.
	 */
	protected void legacy45PostProjectBuild() {
		super.legacy45PostProjectBuild();
		Collection indicatorValuesToRemove = new Vector();

		Iterator classIndicatorValues = this.classIndicatorValues();
		while(classIndicatorValues.hasNext()) {
			MWClassIndicatorValue value = (MWClassIndicatorValue) classIndicatorValues.next();
			if(value.getDescriptorValue() == null) {
				indicatorValuesToRemove.add(value);
			}
		}
		this.classIndicatorValues.removeAll(indicatorValuesToRemove);	
	}

	/**
	 * Build the new indicator type from the legacy one and convert the values.
	 */
	protected void postProjectBuild() {
		super.postProjectBuild();
		// The legacy type is applied only while a typed indicator field is in use. It is then
		// cleared, so the conversion runs once.
		if(this.legacyIndicatorType != null) {
			if (this.useClassIndicatorField() && !this.classNameIsIndicator()) {
				this.setIndicatorType(this.typeNamed(this.legacyIndicatorType.getName()));
				this.convertValues();
			}
			this.legacyIndicatorType = null;
		}
	}
	
	
	

	/**
	 * Answer a list of the class indicator values which the TopLink
	 * engine will work with.
	 */
	private List getIndicatorValuesForTopLink() {
		List topLinkValues = new ArrayList();
			
		Iterator values = classIndicatorValues();
		while ( values.hasNext() ) {
			MWClassIndicatorValue value = (MWClassIndicatorValue) values.next();
			
			if (value.isInclude()) {
				topLinkValues.add(value);
			}
		}
	
		return topLinkValues;
	}

	/**
	 * Set the indicator values TopLink will work with.  Make it so
	 * they will all come back.
	 */
	private void setIndicatorValuesForTopLink(List indicatorValues) {
		Iterator values = indicatorValues.iterator();

		while ( values.hasNext() ) {
			MWClassIndicatorValue value = (MWClassIndicatorValue) values.next();
			// After this, every value in the list is included, so includedClassIndicatorValues
			// answers all of them.
			value.setInclude(true);
		}

		this.classIndicatorValues = indicatorValues;	
	}

	/**
	 * Set the descriptors which can be indicated by a discriminator.
	 * This is used by the user to help keep on top of indicaror values
	 * which have yet to be defined for a descriptor.
	 */
	public void setDescriptorsAvailableForIndicatorDictionary(Iterator descriptors) {
		// Setting the type to null clears all existing values. Otherwise, a null placeholder is
		// added for each descriptor that has no value yet, and existing values are kept. Each
		// descriptor must be an MWMappingDescriptor.
		if (this.useClassExtractionMethod() || this.classNameIsIndicator()) {
			this.setIndicatorType(null);
		} else {			
			while ( descriptors.hasNext() ) {
				MWMappingDescriptor descriptor = (MWMappingDescriptor) descriptors.next();
				if (getClassIndicatorValueForDescriptor(descriptor) == null) {
					this.addIndicator(null, descriptor);
				}
			}
		}
	}		
	
	/**
	 * Answer a new set of descriptors which can be discriminated by indicator values.
	 * This is used by the user to help keep on top of indicaror values
	 * which have yet to be defined for a descriptor.
	 */
	public void resetDescriptorAvailableForIndication(Iterator descriptors) {
		//Clone the list so we avoid concurrentModificationExceptions
		Iterator currentIndicators = new ArrayList(classIndicatorValues).iterator();
		while(currentIndicators.hasNext()) {
			MWClassIndicatorValue value = (MWClassIndicatorValue) currentIndicators.next();
			this.removeIndicator(value);
		}
		// All values, including defined ones, are discarded before placeholders are rebuilt.
		this.setDescriptorsAvailableForIndicatorDictionary(descriptors);
	}
		
	/** 
	 * Remove the indicator value of the removed descriptor.
	 */	
	protected void removedDescriptor(MWDescriptor descriptor) {
		super.removedDescriptor(descriptor);
		// Only the first value for the descriptor is removed.
		this.removeIndicator(descriptor);
	}
			
	/**
	 * Setter method for the classExtractionMethod property.
	 * @see #getClassExtractionMethod()
	 */
	public void setClassExtractionMethod(MWMethod classExtractionMethod) {	
		MWMethod oldValue = this.getClassExtractionMethod();
		this.classExtractionMethodHandle.setMethod(classExtractionMethod);
		firePropertyChange(CLASS_EXTRACTION_METHOD_PROPERTY, oldValue, classExtractionMethod);
	}
	
	/**
	 * Set whether the class name is an indicator.  If this is true, 
	 * then disable all of the various indicator components.
	 * 
	 * @see #classNameIsIndicator()
	 */
	public void setClassNameIsIndicator(boolean classNameIsIndicator) {
		boolean oldValue = this.classNameIsIndicator;
		this.classNameIsIndicator = classNameIsIndicator;

		// The flag is stored before the type changes, so
		// setDescriptorsAvailableForIndicatorDictionary sees the new state. Turning it off
		// restores the String type and repopulates placeholders. The parent must be an
		// MWInheritancePolicy.
		if (classNameIsIndicator) 
			this.setIndicatorType(null);			
		else {
			this.setIndicatorType(this.typeNamed(DEFAULT_INDICATOR_TYPE.getName()));
			// populate indicator values for the descriptors available for indication
			this.setDescriptorsAvailableForIndicatorDictionary(		
				((MWInheritancePolicy) this.getParent()).getAllDescriptorsAvailableForIndicatorDictionary().iterator());
		}			
		firePropertyChange(CLASS_NAME_IS_INDICATOR_PROPERTY, oldValue, classNameIsIndicator);
	}

	public void setDefaultFieldName(String newDefaultFieldName) {
		String oldFieldName = defaultFieldName;
		defaultFieldName = newDefaultFieldName;
		firePropertyChange(DEFAULT_FIELD_NAME_PROPERTY, oldFieldName, defaultFieldName);
	}

	public void setField(MWDatabaseField newField) {
		oracle.toplink.workbench.model.db.MWDatabaseField oldField = this.getField();		
		this.fieldHandle.setField(newField);
		firePropertyChange(FIELD_PROPERTY, oldField, newField);		
	}

	/**
	 * Setter method for the indicatorType property.
	 * @see #getIndicatorType()
	 */
	public void setIndicatorType(MWClass newIndicatorType) {
		MWClass oldValue = this.getIndicatorType();
    this.indicatorTypeHandle.setMWClass(newIndicatorType);
    // Values are converted before the event fires, so listeners see values of the new type. A null
    // type removes all values.
    this.convertValues();
		firePropertyChange(INDICATOR_TYPE_PROPERTY, oldValue, newIndicatorType);
	}

	/**
	 * Setter method for the useClassExtractionMethod property.
	 * @see #useClassExtractionMethod()
	 */
	public void setUseClassExtractionMethod(
		boolean newUseClassExtractionMethod) {
		boolean oldValue = useClassExtractionMethod;
		useClassExtractionMethod = newUseClassExtractionMethod;

		// Turning the extraction method off does not restore an indicator type.
		if (useClassExtractionMethod) 
			this.setIndicatorType(null);
					
		firePropertyChange(USE_CLASS_EXTRACTION_METHOD_PROPERTY, oldValue, newUseClassExtractionMethod);
	}
	/**
	 * Getter method for the useClassExtractionMethod property.
	 * @see #setUseClassExtractionMethod(boolean)
	 */
	public boolean useClassExtractionMethod() {
		return useClassExtractionMethod;
	}
	
	public boolean useClassIndicatorField() {
		// Simply the opposite of useClassExtractionMethod. There is no separate flag.
		return !this.useClassExtractionMethod();
	}

	/**
	 * Set the indicator type by its name.  Useful for setting from a file.
	 */
	private void setIndicatorTypeNameForTopLink(String indicatorTypeName) {
		indicatorTypeHandle.setMWClassName(indicatorTypeName);
	}

	/**
	 * Answer the name of the indicator type.
	 */
	private String getIndicatorTypeNameForTopLink() {
		return indicatorTypeHandle.getMWClassName();
	}
}

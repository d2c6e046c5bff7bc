/*
 * English resource table for the descriptor actions, holding labels, tooltips and confirmation
 * texts under the keys the actions pass to the resource helper. An ampersand in a label marks its
 * mnemonic letter, and each .toolTipText entry sits beside the label with the same base key. The
 * table is built once in the constructor, and getContents hands that array to ListResourceBundle,
 * which reads it to answer lookups.
 */
package oracle.toplink.addin.ui.action.descriptor;

import java.util.ListResourceBundle;

public final class DescriptorActionResourceBundle extends ListResourceBundle {
	private Object[][] contents;

	/**
	 * Must run before getContents is first called, or contents is still null; the constructor
	 * guarantees this.
	 */
	void initContents() {
		contents = new Object[][] {

		{"activateDescriptor",			"A&ctivate Descriptor"},
		{"deactivateDescriptor",		"Deacti&vate Descriptor"},		
		{"advancedProperties",			"Advanced &Properties"},
		{"advancedProperties.toolTipText", "Advanced Properties"},
		{"afterLoadingPolicy",			"&After Load"},
		{"copyPolicy",					"&Copy"},		
		{"eventsPolicy",				"&Events"},		
		{"identityPolicy",				"&Identity"},	
		{"inheritancePolicy",			"I&nheritance"},		
		{"instantiationPolicy",			"In&stantiation"},		
		{"lockingPolicy",				"&Locking"},		
		{"interfaceAliasPolicy",		"In&terface Alias"},	
		{"multiTableInfoPolicy",		"&Multitable Info"},		
		{"automap",			 "&Automap"},
		{"automap.toolTipText", "Launch the Automap Wizard"},
		{"unmap",			 "&Unmap"},
		{"unmap.toolTipText", "Unmap the selected nodes"},
		{"aggregate-descriptor", "&Aggregate Descriptor"},
		{"class-descriptor", "&Class Descriptor"},
		{"descriptorType",                       "&Descriptor Type"},
		{"descriptorType.toolTipText",           "Change Descriptor Type"},
		{"mapInheritedAttributes",                         "&Inherited Fields"},
		{"mapInheritedAttributes.toSuperclass", "&Map To Superclass"},
		{"mapInheritedAttributes.toRootMinusOne", "M&ap To Root Minus One"},                  
		{"mapInheritedAttributes.toSelectedClass", "Ma&p To Selected Class..."},
		{"mapInheritedAttributes.unmapInheritedAttributes", "&Unmap All"},
		{"remove",                       "&Remove"},
		{"removeSelectedDescriptors.many.message",  "Do you want to remove the descriptors from the TopLink Mappings project?"},
		{"removeSelectedDescriptors.many.title",        "Remove Descriptors"},
		{"removeSelectedDescriptors.one.message",  "Do you want to remove the descriptor from the TopLink Mappings project?"},
		{"removeSelectedDescriptors.one.title",        "Remove Descriptor"},	
    };
  }  public Object[][] getContents() {
    // Returns the stored array itself, so the table is built only once per bundle instance.
    return contents;
  }  public DescriptorActionResourceBundle() {
    // Fills the table here so it exists before ListResourceBundle first asks for it.
    initContents();
  }

	
}

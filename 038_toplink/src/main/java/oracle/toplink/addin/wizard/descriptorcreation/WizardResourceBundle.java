/*
 * English bundle mapping the wizard's five resource keys: the name, used as the short label and
 * title; the gallery long label; the dialog title; the header text; and the missing-map error.
 * Each {0} in the header is filled with a line separator. The contents are built in the
 * constructor because ListResourceBundle reads getContents on the first lookup, and a null array
 * at that point would fail.
 */
package oracle.toplink.addin.wizard.descriptorcreation;

import java.util.ListResourceBundle;

public final class WizardResourceBundle
	extends ListResourceBundle
{
	private Object[][] contents;
	
	/**
	 * Each key here needs a matching entry in WizardResourceBundle_ja so the Japanese locale does
	 * not fall back to English.
	 */
	void initContents()
	{
		contents = new Object[][]
		{
			{"descriptorCreationWizard.name", "TopLink Object-Relational Descriptors"},
			{"descriptorCreationWizard.gallery.longLabel", "Launches the Create Object-Relational Descriptors wizard, with which you can create descriptors for existing Java objects into a TopLink Map."},
			{"descriptorCreationWizard.descriptorSelection.title", "Create TopLink Object-Relational Descriptors"},
			{"descriptorCreationWizard.descriptorSelection.header", "Select the TopLink Map to which descriptors should be added, and the classes to be mapped.{0}{0}Adding descriptors for classes requires that the associated TopLink Map be saved.  Click OK to complete the save.  Canceling will result in the descriptors not being added."},
			{"descriptorCreationWizard.error.noTlMapSelected", "You must select a TopLink Map."}
		};		
	}
	public Object[][] getContents()
	{
		return contents;
	}
	public WizardResourceBundle()
	{
		super();
		initContents();
	}
}

package oracle.toplink.workbench.model.meta;

import java.util.Collection;

import oracle.toplink.workbench.external.meta.ExternalField;

public abstract class AbstractMWClassRefreshPolicy implements MWClassRefreshPolicy {
	/**
	 * Refresh the class's attributes from the external fields, then resolve
	 * the attributes that no external field matched.
	 */
	public void refreshAttributes(MWClass mwClass, ExternalField[] externalFields) {
		// Starts with every attribute of the class. Each matched one is removed, so what remains
		// after the loop are the attributes that no external field named.
		Collection missingAttributes = mwClass.getAttributesCopy();

		for (int i = 0; i < externalFields.length; i++) {
			ExternalField field = externalFields[i];

			refreshAttribute(mwClass, field, missingAttributes);
		}

		resolveMissingAttributes(mwClass, missingAttributes);
	}

	/**
	 * Refresh the attribute matching the ExternalField, or add a new one if there is none.
	 * Synthetic fields are skipped.
	 */
	void refreshAttribute(MWClass mwClass, ExternalField externalField, Collection missingAttributes) {
		// Synthetic fields neither add nor refresh an attribute, and they leave missingAttributes
		// unchanged.
		if (externalField.isSynthetic()) {
			return;
		}

		// does attribute already exist?
		MWClassAttribute existingAttribute = mwClass.attributeNamed(externalField.getName());

		// Attributes added here were never in missingAttributes, so only attributes that existed
		// before the refresh can be resolved as missing.
		if (existingAttribute == null) {
			// add a new attribute to the class
			mwClass.addAttribute(externalField);
		}
		else {
			existingAttribute.refresh(externalField);
			missingAttributes.remove(existingAttribute);
		}
	}

	/**
	 * Resolve any attributes not found in the external class.
	 */
	protected abstract void resolveMissingAttributes(MWClass mwClass, Collection missingAttributes);
}

package oracle.toplink.workbench.model.meta;

import oracle.toplink.publicinterface.Descriptor;
import oracle.toplink.workbench.model.MWModelObject;

/**
 * A reference to an attribute of a class that survives storing: it is
 * stored as the declaring type's name plus the attribute's name and resolved
 * again once the project is built.
 */
public final class MWAttributeHandle
	extends MWModelObject
{
	private MWClassAttribute attribute;
	private String attributeDeclaringType;
	private String attributeName;

	public static Descriptor buildDescriptor() {
		Descriptor descriptor = buildStandardDescriptor();
		descriptor.descriptorIsAggregate();
		descriptor.setJavaClass(MWAttributeHandle.class);
		descriptor.setTableName("attribute-handle");
		descriptor.addDirectMapping("attributeDeclaringType", "getAttributeDeclaringType", "setAttributeDeclaringType", "attribute-declaring-type");
		descriptor.addDirectMapping("attributeName", "getAttributeName", "setAttributeName", "attribute-name");
		return descriptor;
	}

	private MWAttributeHandle() {
		super();
	}

	public MWAttributeHandle(MWModelObject parent) {
		super(parent);
	}

	public MWClassAttribute getAttribute() {
		return this.attribute;
	}

	public void setAttribute(MWClassAttribute attribute) {
		this.attribute = attribute;
	}

	private String getAttributeDeclaringType() {
		if (this.attributeDeclaringType != null) {
			return this.attributeDeclaringType;
		}
		return (this.attribute == null) ? null : this.attribute.getDeclaringType().getName();
	}

	private void setAttributeDeclaringType(String attributeDeclaringType) {
		this.attributeDeclaringType = attributeDeclaringType;
	}

	private String getAttributeName() {
		if (this.attributeName != null) {
			return this.attributeName;
		}
		return (this.attribute == null) ? null : this.attribute.getName();
	}

	private void setAttributeName(String attributeName) {
		this.attributeName = attributeName;
	}

	/**
	 * Find the attribute again: in the declaring type as stored, refreshing a
	 * type that has no members yet from the class path.
	 */
	protected void postProjectBuild() {
		super.postProjectBuild();
		if (this.attributeDeclaringType != null && this.attributeName != null) {
			MWClass declaringType = this.typeNamed(this.attributeDeclaringType);
			if ( ! declaringType.hasMembers()) {
				try {
					declaringType.refresh();
				} catch (oracle.toplink.workbench.external.meta.ExternalClassNotFoundException ex) {
					// the attribute stays unresolved
				}
			}
			this.attribute = declaringType.attributeNamed(this.attributeName);
		}
		this.attributeDeclaringType = null;
		this.attributeName = null;
	}

	protected void toString(java.io.PrintWriter pw) {
		pw.print(this.getAttributeName());
	}
}

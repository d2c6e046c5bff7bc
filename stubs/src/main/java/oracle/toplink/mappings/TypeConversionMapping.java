// Stand-in for the mapping runtime's type-conversion mapping (oracle.toplink.mappings.TypeConversionMapping).
package oracle.toplink.mappings;

public class TypeConversionMapping extends DirectToFieldMapping
{
	public void setFieldClassificationName(String className)
	{
		this.setSetting("field-classification", className);
	}
}

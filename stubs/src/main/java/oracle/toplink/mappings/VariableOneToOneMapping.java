// Stand-in for the mapping runtime's variable one-to-one mapping (oracle.toplink.mappings.VariableOneToOneMapping).
package oracle.toplink.mappings;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * References one object of any class implementing an interface, through query
 * keys the implementors share and a type field naming the class.
 */
public class VariableOneToOneMapping extends ForeignReferenceMapping
{
	/** source field -> query key name */
	private final Map foreignQueryKeys = new LinkedHashMap();
	private String typeFieldName;
	/** indicator value -> class name */
	private final Map typeIndicators = new LinkedHashMap();

	public void addForeignQueryKeyName(String sourceFieldName, String queryKeyName)
	{
		this.foreignQueryKeys.put(sourceFieldName, queryKeyName);
	}

	public Map getForeignQueryKeys()
	{
		return this.foreignQueryKeys;
	}

	public void addTargetForeignQueryKeyName(String queryKeyName, String sourceFieldName)
	{
		this.foreignQueryKeys.put(sourceFieldName, queryKeyName);
	}

	public void setTypeFieldName(String fieldName)
	{
		this.typeFieldName = fieldName;
	}

	public String getTypeFieldName()
	{
		return this.typeFieldName;
	}

	public void addClassNameIndicator(String className, Object indicator)
	{
		this.typeIndicators.put(indicator, className);
	}

	public Map getTypeIndicators()
	{
		return this.typeIndicators;
	}
}

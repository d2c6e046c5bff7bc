// Stand-in for the mapping runtime's direct-collection mapping (oracle.toplink.mappings.DirectCollectionMapping).
package oracle.toplink.mappings;

import java.util.LinkedHashMap;
import java.util.Map;

public class DirectCollectionMapping extends CollectionMapping
{
	private String referenceTableName;
	private String directFieldName;
	/** reference field -> source key field */
	private final Map referenceKeyFields = new LinkedHashMap();

	public void setReferenceTableName(String name)
	{
		this.referenceTableName = name;
	}

	public String getReferenceTableName()
	{
		return this.referenceTableName;
	}

	public void setDirectFieldName(String name)
	{
		this.directFieldName = name;
	}

	public String getDirectFieldName()
	{
		return this.directFieldName;
	}

	public void addReferenceKeyFieldName(String referenceFieldName, String sourceFieldName)
	{
		this.referenceKeyFields.put(referenceFieldName, sourceFieldName);
	}

	/**
	 * The runtime returns a vector of fields here; this stub returns reference-to-source field
	 * names.
	 */
	public Map getReferenceKeyFields()
	{
		return this.referenceKeyFields;
	}
}

// Stand-in for the mapping runtime's many-to-many mapping (oracle.toplink.mappings.ManyToManyMapping).
package oracle.toplink.mappings;

import java.util.LinkedHashMap;
import java.util.Map;

public class ManyToManyMapping extends CollectionMapping
{
	private String relationTableName;
	/** relation field -> source key field */
	private final Map sourceRelationKeyFields = new LinkedHashMap();
	/** relation field -> target key field */
	private final Map targetRelationKeyFields = new LinkedHashMap();

	public void setRelationTableName(String name)
	{
		this.relationTableName = name;
	}

	public String getRelationTableName()
	{
		return this.relationTableName;
	}

	public void addSourceRelationKeyFieldName(String relationFieldName, String sourceFieldName)
	{
		this.sourceRelationKeyFields.put(relationFieldName, sourceFieldName);
	}

	public void addTargetRelationKeyFieldName(String relationFieldName, String targetFieldName)
	{
		this.targetRelationKeyFields.put(relationFieldName, targetFieldName);
	}

	/**
	 * The runtime returns a vector of fields here; this stub returns relation-to-source field
	 * names.
	 */
	public Map getSourceRelationKeyFields()
	{
		return this.sourceRelationKeyFields;
	}

	public Map getTargetRelationKeyFields()
	{
		return this.targetRelationKeyFields;
	}
}

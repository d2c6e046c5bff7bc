// Stand-in for the mapping runtime's one-to-many mapping (oracle.toplink.mappings.OneToManyMapping).
package oracle.toplink.mappings;

import java.util.LinkedHashMap;
import java.util.Map;

public class OneToManyMapping extends CollectionMapping
{
	/** target foreign key field -> source key field */
	private final Map targetForeignKeyFields = new LinkedHashMap();

	public void addTargetForeignKeyFieldName(String targetFieldName, String sourceFieldName)
	{
		this.targetForeignKeyFields.put(targetFieldName, sourceFieldName);
	}

	public Map getTargetForeignKeyFields()
	{
		return this.targetForeignKeyFields;
	}
}

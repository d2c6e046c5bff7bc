// Stand-in for the mapping runtime's serialized-object mapping (oracle.toplink.mappings.SerializedObjectMapping).
package oracle.toplink.mappings;

public class SerializedObjectMapping extends DirectToFieldMapping
{
}

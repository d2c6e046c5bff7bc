// Stand-in for the IDE's XML metadata library: where an XML model gets the metadata (grammars, display settings) of its documents; the stand-in holds none.
package oracle.bali.xml.metadata;

public interface MetadataProvider
{
}

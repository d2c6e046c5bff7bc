// Stand-in for the IDE's XML metadata library: evaluates the metadata of a model's keys; the stand-in has no metadata, so it evaluates nothing.
package oracle.bali.xml.metadata;

public class MetadataEvaluator
{
}

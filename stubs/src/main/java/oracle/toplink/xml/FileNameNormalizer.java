// Stand-in for the mapping runtime's file name normalizer (oracle.toplink.xml.FileNameNormalizer).
package oracle.toplink.xml;

/**
 * Turns a document's key into the name of the file that holds the document.
 */
public interface FileNameNormalizer
{
	String normalize(String unnormalizedFileName);
}

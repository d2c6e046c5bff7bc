// Stand-in for the IDE's XML metadata library: the base of the providers of XML metadata (a layer over a base provider).
package oracle.bali.xml.metadata;

public abstract class XmlMetadataProvider
  extends LayeredMetadataProvider
{
  protected XmlMetadataProvider()
  {
    this(null);
  }

  protected XmlMetadataProvider(MetadataProvider base)
  {
    super(base);
  }
}

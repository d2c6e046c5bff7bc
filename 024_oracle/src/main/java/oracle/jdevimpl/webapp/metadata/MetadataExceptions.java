package oracle.jdevimpl.webapp.metadata;

/**
 * Anchors the metadata resources of the web-page markups (the DTDs and their exception lists,
 * under dtds/ beside this class), which MetaResourceLocator reads.
 */
public class MetadataExceptions
{
}

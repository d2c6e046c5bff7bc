/*
 * Default XML file accessor policy whose only change is normalizing file names with
 * FileNameNormalizerThatWorks.
 */
package oracle.toplink.addin.persistence;

import oracle.toplink.xml.DefaultXMLFileAccessorFilePolicy;
import oracle.toplink.xml.FileNameNormalizer;

public class XMLFilePolicyWithGoodNormalizer extends DefaultXMLFileAccessorFilePolicy {
    protected FileNameNormalizer buildDefaultFileNameNormalizer() {
        return new FileNameNormalizerThatWorks();
    }
}

/*
 * Project-file policy for a base directory and file extension that differs from its superclass
 * only in normalizing file names with FileNameNormalizerThatWorks.
 */
package oracle.toplink.addin.persistence;

import java.io.File;

import oracle.toplink.workbench.persistence.MWProjectXMLFilePolicy;
import oracle.toplink.xml.FileNameNormalizer;

/**
 * For normalizing file names.
 */
public class MWJDeveloperXMLFilePolicy extends MWProjectXMLFilePolicy {
    public MWJDeveloperXMLFilePolicy(File baseDirectory, String classFileExtension) {
        super(baseDirectory, classFileExtension);
    }

    protected FileNameNormalizer buildDefaultFileNameNormalizer() {
        return new FileNameNormalizerThatWorks();
    }
}

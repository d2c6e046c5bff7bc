package oracle.toplink.addin.persistence;

import oracle.toplink.xml.FileNameNormalizer;

/**
 * Turns a document key into a file name that every file system takes: the
 * characters a file name may not hold on some system (\ / : * ? " < > | and
 * control characters) become '_'; the rest of the key is kept as it is.
 */
class FileNameNormalizerThatWorks implements FileNameNormalizer {

    FileNameNormalizerThatWorks() {
        super();
    }

    public String normalize(String unnormalizedFileName) {
        StringBuffer sb = new StringBuffer(unnormalizedFileName.length());
        for (int i = 0; i < unnormalizedFileName.length(); i++) {
            char c = unnormalizedFileName.charAt(i);
            sb.append(((c < ' ') || ("\\/:*?\"<>|".indexOf(c) != -1)) ? '_' : c);
        }
        return sb.toString();
    }
}

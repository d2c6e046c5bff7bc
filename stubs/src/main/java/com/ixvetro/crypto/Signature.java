// Stands in for the signature of the third-party crypto toolkit (com.ixvetro.crypto): names the digest-encryption algorithm of a signing key.
package com.ixvetro.crypto;

import com.ixvetro.ASN1.ASN1ObjectID;

public class Signature {

    private final String keyAlgorithm;
    private final AlgorithmIdentifier digestEncryptionAlgID;

    private Signature(String keyAlgorithm, AlgorithmIdentifier digestEncryptionAlgID) {
        this.keyAlgorithm = keyAlgorithm;
        this.digestEncryptionAlgID = digestEncryptionAlgID;
    }

    /** The signature for a key: RSA (rsaEncryption) or DSA (id-dsa-with-sha1). */
    public static Signature getInstance(PrivateKey key) throws AlgorithmIdentifierException {
        String algorithm = key.getKey().getAlgorithm();
        if (algorithm.equals("RSA"))
            return new Signature("RSA", new AlgorithmIdentifier(new ASN1ObjectID("1.2.840.113549.1.1.1")));
        if (algorithm.equals("DSA"))
            return new Signature("DSA", new AlgorithmIdentifier(new ASN1ObjectID("1.2.840.10040.4.3")));
        throw new AlgorithmIdentifierException("No signature algorithm for " + algorithm + " keys");
    }

    public AlgorithmIdentifier getDigestEncryptionAlgID() {
        return digestEncryptionAlgID;
    }

    /** The JCA name of signing with this key after the given digest, e.g. SHA1withRSA. */
    public String getJcaName(AlgorithmIdentifier digestAlgID) throws AlgorithmIdentifierException {
        return MessageDigest.jcaName(digestAlgID).replace("-", "") + "with" + keyAlgorithm;
    }
}

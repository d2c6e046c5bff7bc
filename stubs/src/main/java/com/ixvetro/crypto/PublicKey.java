// Stands in for the public key of the third-party crypto toolkit (com.ixvetro.crypto): holds a JCA public key.
package com.ixvetro.crypto;

import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;

public class PublicKey {

    private final java.security.PublicKey key;

    public PublicKey(java.security.PublicKey key) {
        this.key = key;
    }

    public java.security.PublicKey getKey() {
        return key;
    }

    /** The algorithm of the key as its certificate names it (e.g. rsaEncryption). */
    public AlgorithmIdentifier getAlgID() {
        return new AlgorithmIdentifier(
            new org.bouncycastle.asn1.x509.AlgorithmIdentifier(
                SubjectPublicKeyInfo.getInstance(key.getEncoded()).getAlgorithm().getAlgorithm()));
    }
}

// Stands in for the message digest of the third-party crypto toolkit (com.ixvetro.crypto), handing on to the JCA digests.
package com.ixvetro.crypto;

import java.security.NoSuchAlgorithmException;

public class MessageDigest {

    private final java.security.MessageDigest digest;

    protected MessageDigest(String jcaName) {
        try {
            digest = java.security.MessageDigest.getInstance(jcaName);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e.getMessage());
        }
    }

    public static MessageDigest getInstance(AlgorithmIdentifier algID) throws AlgorithmIdentifierException {
        return new MessageDigest(jcaName(algID));
    }

    /** The JCA name of a digest algorithm (MD5, SHA-1, SHA-256). */
    public static String jcaName(AlgorithmIdentifier algID) throws AlgorithmIdentifierException {
        String oid = algID.getOID().toString();
        if (oid.equals("1.2.840.113549.2.5"))
            return "MD5";
        if (oid.equals("1.3.14.3.2.26"))
            return "SHA-1";
        if (oid.equals("2.16.840.1.101.3.4.2.1"))
            return "SHA-256";
        throw new AlgorithmIdentifierException("Unknown digest algorithm " + oid);
    }

    public byte[] computeDigest(byte[] data) {
        digest.reset();
        return digest.digest(data);
    }
}

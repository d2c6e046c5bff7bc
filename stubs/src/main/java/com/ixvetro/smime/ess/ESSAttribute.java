// Stands in for the common part of the ESS (RFC 2634) signed attributes of the third-party crypto toolkit (com.ixvetro.smime.ess).
package com.ixvetro.smime.ess;

import java.io.IOException;
import java.util.Arrays;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Encoding;
import org.bouncycastle.asn1.ASN1Primitive;

import com.ixvetro.ASN1.ASN1ObjectID;
import com.ixvetro.cert.cms.CMSSignerInfo;
import com.ixvetro.utils.InvalidInputException;

/** A signed attribute read from a signer info; two are equal when their DER encodings are. */
abstract class ESSAttribute {

    private final byte[] encoded;

    ESSAttribute(CMSSignerInfo signerInfo, String oid, String name) throws InvalidInputException {
        ASN1Encodable value = signerInfo.getSignedAttribute(new ASN1ObjectID(oid));
        if (value == null)
            throw new InvalidInputException("Signer gave no " + name);
        try {
            check(value.toASN1Primitive());
            encoded = value.toASN1Primitive().getEncoded(ASN1Encoding.DER);
        } catch (IOException | RuntimeException e) {
            throw new InvalidInputException("Malformed " + name + ": " + e);
        }
    }

    /** Throws when the value does not have the attribute's structure. */
    abstract void check(ASN1Primitive value);

    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass() && Arrays.equals(((ESSAttribute) o).encoded, encoded);
    }

    public int hashCode() {
        return Arrays.hashCode(encoded);
    }
}

// Stands in for the ESS security label attribute (RFC 2634 ESSSecurityLabel) of the third-party crypto toolkit (com.ixvetro.smime.ess).
package com.ixvetro.smime.ess;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Set;

import com.ixvetro.cert.cms.CMSSignerInfo;
import com.ixvetro.utils.InvalidInputException;

/** ESSSecurityLabel ::= SET { security-policy-identifier OID, classification, privacy-mark, categories } */
public class ESSSecurityLabel extends ESSAttribute {

    public ESSSecurityLabel(CMSSignerInfo signerInfo) throws InvalidInputException {
        super(signerInfo, "1.2.840.113549.1.9.16.2.2", "ESSSecurityLabel");
    }

    void check(ASN1Primitive value) {
        checkLabel(value);
    }

    static void checkLabel(ASN1Encodable value) {
        int policies = 0;
        for (ASN1Encodable element : ASN1Set.getInstance(value))
            if (element instanceof ASN1ObjectIdentifier)
                policies++;
        if (policies != 1)
            throw new IllegalArgumentException("a security label names one security policy");
    }
}

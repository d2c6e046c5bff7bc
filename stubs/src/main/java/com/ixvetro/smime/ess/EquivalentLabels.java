// Stands in for the ESS equivalent labels attribute (RFC 2634 EquivalentLabels) of the third-party crypto toolkit (com.ixvetro.smime.ess).
package com.ixvetro.smime.ess;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;

import com.ixvetro.cert.cms.CMSSignerInfo;
import com.ixvetro.utils.InvalidInputException;

/** EquivalentLabels ::= SEQUENCE OF ESSSecurityLabel */
public class EquivalentLabels extends ESSAttribute {

    public EquivalentLabels(CMSSignerInfo signerInfo) throws InvalidInputException {
        super(signerInfo, "1.2.840.113549.1.9.16.2.9", "EquivalentLabels");
    }

    void check(ASN1Primitive value) {
        for (ASN1Encodable label : ASN1Sequence.getInstance(value))
            ESSSecurityLabel.checkLabel(label);
    }
}

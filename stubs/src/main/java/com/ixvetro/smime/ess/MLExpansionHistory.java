// Stands in for the ESS mailing list expansion history attribute (RFC 2634 MLExpansionHistory) of the third-party crypto toolkit (com.ixvetro.smime.ess).
package com.ixvetro.smime.ess;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1GeneralizedTime;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;

import com.ixvetro.cert.cms.CMSSignerInfo;
import com.ixvetro.utils.InvalidInputException;

/** MLExpansionHistory ::= SEQUENCE SIZE (1..MAX) OF MLData { mailListIdentifier, expansionTime, mlReceiptPolicy OPTIONAL } */
public class MLExpansionHistory extends ESSAttribute {

    public MLExpansionHistory(CMSSignerInfo signerInfo) throws InvalidInputException {
        super(signerInfo, "1.2.840.113549.1.9.16.2.3", "MLExpansionHistory");
    }

    void check(ASN1Primitive value) {
        ASN1Sequence history = ASN1Sequence.getInstance(value);
        if (history.size() == 0)
            throw new IllegalArgumentException("an expansion history has at least one entry");
        for (ASN1Encodable data : history)
            ASN1GeneralizedTime.getInstance(ASN1Sequence.getInstance(data).getObjectAt(1));
    }
}

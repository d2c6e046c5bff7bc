// Stands in for the ESS receipt request attribute (RFC 2634 ReceiptRequest) of the third-party crypto toolkit (com.ixvetro.smime.ess).
package com.ixvetro.smime.ess;

import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1TaggedObject;

import com.ixvetro.cert.cms.CMSSignerInfo;
import com.ixvetro.utils.InvalidInputException;

/** ReceiptRequest ::= SEQUENCE { signedContentIdentifier OCTET STRING, receiptsFrom [0]|[1], receiptsTo SEQUENCE OF GeneralNames } */
public class ReceiptRequest extends ESSAttribute {

    public ReceiptRequest(CMSSignerInfo signerInfo) throws InvalidInputException {
        super(signerInfo, "1.2.840.113549.1.9.16.2.1", "ReceiptRequest");
    }

    void check(ASN1Primitive value) {
        ASN1Sequence request = ASN1Sequence.getInstance(value);
        ASN1OctetString.getInstance(request.getObjectAt(0));
        ASN1TaggedObject.getInstance(request.getObjectAt(1));
        ASN1Sequence.getInstance(request.getObjectAt(2));
    }
}

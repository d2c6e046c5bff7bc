// Stands in for the ESS signing certificate attribute (RFC 2634 SigningCertificate) of the third-party crypto toolkit (com.ixvetro.smime.ess).
package com.ixvetro.smime.ess;

import org.bouncycastle.asn1.ASN1Primitive;

import com.ixvetro.cert.cms.CMSSignerInfo;
import com.ixvetro.utils.InvalidInputException;

/** SigningCertificate ::= SEQUENCE { certs SEQUENCE OF ESSCertID, policies OPTIONAL } */
public class SigningCertificate extends ESSAttribute {

    public SigningCertificate(CMSSignerInfo signerInfo) throws InvalidInputException {
        super(signerInfo, "1.2.840.113549.1.9.16.2.12", "SigningCertificate");
    }

    void check(ASN1Primitive value) {
        org.bouncycastle.asn1.ess.SigningCertificate.getInstance(value).getCerts();
    }
}

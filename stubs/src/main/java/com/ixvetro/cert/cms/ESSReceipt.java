// Stands in for the ESS receipt content (RFC 2634 Receipt) of the third-party crypto toolkit (com.ixvetro.cert.cms).
package com.ixvetro.cert.cms;

import java.io.IOException;

import org.bouncycastle.asn1.ASN1Encoding;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.cms.ContentInfo;

import com.ixvetro.ASN1.ASN1ObjectID;
import com.ixvetro.utils.InvalidInputException;

/**
 * Receipt ::= SEQUENCE { version, contentType, signedContentIdentifier, originatorSignatureValue }
 */
public class ESSReceipt extends CMSContentInfo {

    private final byte[] receipt;

    /** Reads the DER encoded Receipt. */
    public ESSReceipt(byte[] receipt) throws InvalidInputException {
        try {
            ASN1Sequence s = ASN1Sequence.getInstance(ASN1Primitive.fromByteArray(receipt));
            ASN1Integer.getInstance(s.getObjectAt(0));
            ASN1ObjectIdentifier.getInstance(s.getObjectAt(1));
            ASN1OctetString.getInstance(s.getObjectAt(2));
            ASN1OctetString.getInstance(s.getObjectAt(3));
        } catch (IOException | RuntimeException e) {
            throw new InvalidInputException("Not an ESS receipt: " + e);
        }
        this.receipt = receipt;
    }

    /** The DER encoded Receipt. */
    public byte[] getReceipt() {
        return receipt;
    }

    public ASN1ObjectID getContentType() {
        return CMS.id_ct_receipt;
    }

    protected byte[] getEncoded() throws IOException {
        return new ContentInfo(CMS.id_ct_receipt.getIdentifier(), ASN1Primitive.fromByteArray(receipt))
            .getEncoded(ASN1Encoding.DER);
    }
}

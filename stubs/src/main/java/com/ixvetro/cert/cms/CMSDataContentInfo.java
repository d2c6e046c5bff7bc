// Stands in for the CMS data content of the third-party crypto toolkit (com.ixvetro.cert.cms): plain bytes, or none (degenerate).
package com.ixvetro.cert.cms;

import java.io.IOException;

import org.bouncycastle.asn1.ASN1Encoding;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.cms.ContentInfo;

import com.ixvetro.ASN1.ASN1ObjectID;

public class CMSDataContentInfo extends CMSContentInfo {

    private final byte[] data;

    /** A degenerate data content: no bytes. */
    public CMSDataContentInfo() {
        this.data = null;
    }

    public CMSDataContentInfo(byte[] data) {
        this.data = data;
    }

    static CMSDataContentInfo fromContentInfo(byte[] encoded) throws IOException {
        ContentInfo ci = ContentInfo.getInstance(ASN1Primitive.fromByteArray(encoded));
        if (ci.getContent() == null)
            return new CMSDataContentInfo();
        return new CMSDataContentInfo(ASN1OctetString.getInstance(ci.getContent()).getOctets());
    }

    /** The bytes, or null when degenerate. */
    public byte[] getData() {
        return data;
    }

    public boolean isDegenerate() {
        return data == null;
    }

    public ASN1ObjectID getContentType() {
        return CMS.id_data;
    }

    protected byte[] getEncoded() throws IOException {
        return new ContentInfo(CMS.id_data.getIdentifier(), data == null ? null : new DEROctetString(data))
            .getEncoded(ASN1Encoding.DER);
    }
}

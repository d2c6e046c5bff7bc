// Stands in for the CMS ContentInfo base of the third-party crypto toolkit (com.ixvetro.cert.cms): one content type, DER encoded.
package com.ixvetro.cert.cms;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.cms.ContentInfo;

import com.ixvetro.ASN1.ASN1Object;
import com.ixvetro.ASN1.ASN1ObjectID;
import com.ixvetro.utils.InvalidInputException;

public abstract class CMSContentInfo implements ASN1Object {

    /** The content type of this content info. */
    public abstract ASN1ObjectID getContentType();

    /** The DER encoding of the whole ContentInfo. */
    protected abstract byte[] getEncoded() throws IOException;

    /** Reads a ContentInfo and gives the class for its content type. */
    public static CMSContentInfo inputInstance(InputStream in) throws IOException {
        byte[] encoded = in.readAllBytes();
        ASN1ObjectID type;
        try {
            type = new ASN1ObjectID(ContentInfo.getInstance(ASN1Primitive.fromByteArray(encoded)).getContentType());
        } catch (RuntimeException e) {
            throw new InvalidInputException(e);
        }
        if (type.equals(CMS.id_signedData))
            return new CMSSignedDataContentInfo(new ByteArrayInputStream(encoded));
        if (type.equals(CMS.id_envelopedData))
            return new CMSEnvelopedDataContentInfo(new ByteArrayInputStream(encoded));
        if (type.equals(CMS.id_ct_compressedData))
            return new CMSCompressedDataContentInfo(new ByteArrayInputStream(encoded));
        if (type.equals(CMS.id_data))
            return CMSDataContentInfo.fromContentInfo(encoded);
        throw new InvalidInputException("Unsupported CMS content type " + type);
    }

    public void output(OutputStream out) throws IOException {
        out.write(getEncoded());
    }

    public int length() {
        try {
            return getEncoded().length;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}

// Stands in for the CMS CompressedData content (RFC 3274, zlib) of the third-party crypto toolkit (com.ixvetro.cert.cms), by BouncyCastle's CMS.
package com.ixvetro.cert.cms;

import java.io.IOException;
import java.io.InputStream;

import org.bouncycastle.asn1.ASN1Encoding;
import org.bouncycastle.cms.CMSCompressedData;
import org.bouncycastle.cms.CMSCompressedDataGenerator;
import org.bouncycastle.cms.CMSException;
import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.jcajce.ZlibCompressor;
import org.bouncycastle.cms.jcajce.ZlibExpanderProvider;

import com.ixvetro.ASN1.ASN1ObjectID;
import com.ixvetro.crypto.AlgorithmIdentifier;
import com.ixvetro.crypto.AlgorithmIdentifierException;
import com.ixvetro.utils.InvalidInputException;

public class CMSCompressedDataContentInfo extends CMSContentInfo {

    private final CMSCompressedData compressed;

    public CMSCompressedDataContentInfo(CMSDataContentInfo content, AlgorithmIdentifier compressionAlgID)
        throws AlgorithmIdentifierException {
        if (!compressionAlgID.equals(CMS.id_alg_zlibCompress))
            throw new AlgorithmIdentifierException("Unsupported compression algorithm " + compressionAlgID);
        try {
            compressed = new CMSCompressedDataGenerator()
                .generate(new CMSProcessableByteArray(content.getData()), new ZlibCompressor());
        } catch (CMSException e) {
            throw new AlgorithmIdentifierException("Cannot compress: " + e.getMessage());
        }
    }

    /** Reads a ContentInfo holding CompressedData. */
    public CMSCompressedDataContentInfo(InputStream in) throws IOException {
        try {
            compressed = new CMSCompressedData(in);
        } catch (CMSException | RuntimeException e) {
            throw new InvalidInputException("Invalid CompressedData: " + e);
        }
    }

    /** Decompresses the content. */
    public CMSContentInfo getEnclosed() throws AlgorithmIdentifierException, InvalidInputException {
        if (!getCompressionAlgID().equals(CMS.id_alg_zlibCompress))
            throw new AlgorithmIdentifierException("Unsupported compression algorithm " + getCompressionAlgID());
        try {
            return new CMSDataContentInfo(compressed.getContent(new ZlibExpanderProvider()));
        } catch (CMSException e) {
            throw new InvalidInputException("Cannot decompress: " + e.getMessage());
        }
    }

    public AlgorithmIdentifier getCompressionAlgID() {
        return new AlgorithmIdentifier(
            org.bouncycastle.asn1.cms.CompressedData.getInstance(compressed.toASN1Structure().getContent())
                .getCompressionAlgorithmIdentifier());
    }

    public ASN1ObjectID getContentType() {
        return CMS.id_ct_compressedData;
    }

    protected byte[] getEncoded() throws IOException {
        return compressed.toASN1Structure().getEncoded(ASN1Encoding.DER);
    }
}

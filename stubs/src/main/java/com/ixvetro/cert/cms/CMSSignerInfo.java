// Stands in for the CMS SignerInfo of the third-party crypto toolkit (com.ixvetro.cert.cms): made and checked by BouncyCastle's CMS.
package com.ixvetro.cert.cms;

import java.security.cert.CertificateEncodingException;
import java.util.Hashtable;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSet;
import org.bouncycastle.asn1.cms.Attribute;
import org.bouncycastle.asn1.cms.AttributeTable;
import org.bouncycastle.asn1.cms.CMSAttributes;
import org.bouncycastle.cms.CMSAttributeTableGenerator;
import org.bouncycastle.cms.CMSException;
import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.cms.CMSSignedDataGenerator;
import org.bouncycastle.cms.SignerInformation;
import org.bouncycastle.cms.jcajce.JcaSignerInfoGeneratorBuilder;
import org.bouncycastle.operator.OperatorCreationException;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.operator.jcajce.JcaDigestCalculatorProviderBuilder;

import javax.security.auth.x500.X500Principal;

import com.ixvetro.ASN1.ASN1ObjectID;
import com.ixvetro.cert.AttributeSet;
import com.ixvetro.cert.IssuerAndSerialNo;
import com.ixvetro.cert.X509;
import com.ixvetro.crypto.AlgorithmIdentifier;
import com.ixvetro.crypto.AlgorithmIdentifierException;
import com.ixvetro.crypto.InvalidKeyException;
import com.ixvetro.crypto.PrivateKey;
import com.ixvetro.crypto.Signature;
import com.ixvetro.crypto.SignatureException;

public class CMSSignerInfo {

    private final SignerInformation info;

    /**
     * Signs the content: the signed attributes are the content type, the message digest and the
     * given attributes (none when null); unsigned attributes are added when given.
     */
    public CMSSignerInfo(CMSContentInfo content, AttributeSet signedAttributes, PrivateKey key, X509 signer,
                         AlgorithmIdentifier digestAlgID, AlgorithmIdentifier digestEncryptionAlgID,
                         AttributeSet unsignedAttributes)
        throws AlgorithmIdentifierException, InvalidKeyException, SignatureException {
        byte[] data = CMSSignedDataContentInfo.contentBytes(content);
        if (data == null)
            throw new SignatureException("No content to sign");
        String algorithm = Signature.getInstance(key).getJcaName(digestAlgID);
        final Hashtable attributes = signedAttributes == null ? new Hashtable() : signedAttributes.toHashtable();
        CMSAttributeTableGenerator signedGenerator = parameters -> {
            Hashtable table = new Hashtable(attributes);
            ASN1ObjectIdentifier type = (ASN1ObjectIdentifier) parameters.get(CMSAttributeTableGenerator.CONTENT_TYPE);
            table.put(CMSAttributes.contentType, new Attribute(CMSAttributes.contentType, new DERSet(type)));
            byte[] digest = (byte[]) parameters.get(CMSAttributeTableGenerator.DIGEST);
            table.put(CMSAttributes.messageDigest,
                      new Attribute(CMSAttributes.messageDigest, new DERSet(new DEROctetString(digest))));
            return new AttributeTable(table);
        };
        try {
            JcaSignerInfoGeneratorBuilder builder =
                new JcaSignerInfoGeneratorBuilder(new JcaDigestCalculatorProviderBuilder().build())
                    .setSignedAttributeGenerator(signedGenerator);
            if (unsignedAttributes != null) {
                final AttributeTable unsigned = new AttributeTable(unsignedAttributes.toHashtable());
                builder.setUnsignedAttributeGenerator(parameters -> unsigned);
            }
            CMSSignedDataGenerator generator = new CMSSignedDataGenerator();
            generator.addSignerInfoGenerator(
                builder.build(new JcaContentSignerBuilder(algorithm).build(key.getKey()), signer.getCertificate()));
            CMSSignedData signed = generator.generate(
                new CMSProcessableByteArray(content.getContentType().getIdentifier(), data), false);
            info = signed.getSignerInfos().getSigners().iterator().next();
        } catch (OperatorCreationException e) {
            throw new InvalidKeyException(e.getMessage());
        } catch (CertificateEncodingException | CMSException | RuntimeException e) {
            throw new SignatureException(e.toString());
        }
    }

    CMSSignerInfo(SignerInformation info) {
        this.info = info;
    }

    SignerInformation getSignerInformation() {
        return info;
    }

    /** The issuer and serial number of the signer's certificate. */
    public IssuerAndSerialNo getIssuerAndSerialNo() {
        try {
            return new IssuerAndSerialNo(new X500Principal(info.getSID().getIssuer().getEncoded()),
                                         info.getSID().getSerialNumber());
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The value of a signed attribute, or null when the signer gave none. */
    public ASN1Encodable getSignedAttribute(ASN1ObjectID type) {
        AttributeTable table = info.getSignedAttributes();
        if (table == null)
            return null;
        Attribute attribute = table.get(type.getIdentifier());
        if (attribute == null || attribute.getAttrValues().size() == 0)
            return null;
        return attribute.getAttrValues().getObjectAt(0);
    }
}

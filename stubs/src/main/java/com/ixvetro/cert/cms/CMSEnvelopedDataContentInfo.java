// Stands in for the CMS EnvelopedData content of the third-party crypto toolkit (com.ixvetro.cert.cms): key transport to RSA recipients, by BouncyCastle's CMS.
package com.ixvetro.cert.cms;

import java.io.IOException;
import java.io.InputStream;
import java.security.cert.CertificateEncodingException;
import java.util.Enumeration;
import java.util.Vector;

import javax.security.auth.x500.X500Principal;

import org.bouncycastle.asn1.ASN1Encoding;
import org.bouncycastle.asn1.cms.EnvelopedData;
import org.bouncycastle.cms.CMSEnvelopedData;
import org.bouncycastle.cms.CMSEnvelopedDataGenerator;
import org.bouncycastle.cms.CMSException;
import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.KeyTransRecipientId;
import org.bouncycastle.cms.RecipientInformation;
import org.bouncycastle.cms.jcajce.JceCMSContentEncryptorBuilder;
import org.bouncycastle.cms.jcajce.JceKeyTransEnvelopedRecipient;
import org.bouncycastle.cms.jcajce.JceKeyTransRecipientId;
import org.bouncycastle.cms.jcajce.JceKeyTransRecipientInfoGenerator;

import com.ixvetro.ASN1.ASN1ObjectID;
import com.ixvetro.cert.IssuerAndSerialNo;
import com.ixvetro.cert.X509;
import com.ixvetro.crypto.AlgID;
import com.ixvetro.crypto.AlgorithmIdentifier;
import com.ixvetro.crypto.AlgorithmIdentifierException;
import com.ixvetro.crypto.CipherException;
import com.ixvetro.crypto.InvalidKeyException;
import com.ixvetro.crypto.PrivateKey;
import com.ixvetro.utils.InvalidInputException;

public class CMSEnvelopedDataContentInfo extends CMSContentInfo {

    private final CMSDataContentInfo content;
    private final AlgorithmIdentifier contentEncryptionAlgID;
    private final Vector recipientCerts = new Vector();
    // the encrypted form; made again after each new recipient
    private CMSEnvelopedData enveloped;

    /** Data to be encrypted with the given content encryption algorithm (DES-EDE3-CBC, DES-CBC, RC2-CBC). */
    public CMSEnvelopedDataContentInfo(CMSDataContentInfo content, AlgorithmIdentifier contentEncryptionAlgID)
        throws AlgorithmIdentifierException, CipherException {
        if (!(contentEncryptionAlgID.equals(CMS.des_ede3_cbc) || contentEncryptionAlgID.equals(AlgID.desCBC)
              || contentEncryptionAlgID.equals(CMS.rc2_cbc)))
            throw new AlgorithmIdentifierException("Unsupported content encryption algorithm " + contentEncryptionAlgID);
        if (content.isDegenerate())
            throw new CipherException("No content to encrypt");
        this.content = content;
        this.contentEncryptionAlgID = contentEncryptionAlgID;
    }

    /** Reads a ContentInfo holding EnvelopedData. */
    public CMSEnvelopedDataContentInfo(InputStream in) throws IOException {
        try {
            this.enveloped = new CMSEnvelopedData(in);
        } catch (CMSException | RuntimeException e) {
            throw new InvalidInputException("Invalid EnvelopedData: " + e);
        }
        this.content = null;
        this.contentEncryptionAlgID = new AlgorithmIdentifier(enveloped.getContentEncryptionAlgorithm());
    }

    /** Adds a recipient whose certificate's RSA key transports the content key. */
    public void addRecipient(X509 certificate, AlgorithmIdentifier keyEncryptionAlgID)
        throws AlgorithmIdentifierException, CipherException, InvalidKeyException {
        if (content == null)
            throw new CipherException("Recipients can be added only to data being encrypted");
        if (!keyEncryptionAlgID.equals(CMS.rsaEncryption))
            throw new AlgorithmIdentifierException("Unsupported key encryption algorithm " + keyEncryptionAlgID);
        if (!certificate.getPublicKey().getAlgID().equals(CMS.rsaEncryption))
            throw new InvalidKeyException("Recipient key is not an RSA key");
        recipientCerts.addElement(certificate);
        enveloped = null;
    }

    private CMSEnvelopedData enveloped() throws CipherException {
        if (enveloped == null) {
            if (recipientCerts.isEmpty())
                throw new CipherException("No recipients");
            try {
                CMSEnvelopedDataGenerator generator = new CMSEnvelopedDataGenerator();
                for (int i = 0; i < recipientCerts.size(); i++)
                    generator.addRecipientInfoGenerator(
                        new JceKeyTransRecipientInfoGenerator(((X509) recipientCerts.elementAt(i)).getCertificate()));
                enveloped = generator.generate(new CMSProcessableByteArray(content.getData()),
                    new JceCMSContentEncryptorBuilder(contentEncryptionAlgID.getOID().getIdentifier()).build());
            } catch (CMSException | CertificateEncodingException | RuntimeException e) {
                throw new CipherException("Cannot encrypt: " + e);
            }
        }
        return enveloped;
    }

    /** Decrypts the content with the recipient's private key. */
    public CMSContentInfo getEnclosed(PrivateKey key, X509 certificate)
        throws AlgorithmIdentifierException, InvalidKeyException, UnknownRecipientException, CipherException {
        RecipientInformation recipient =
            enveloped().getRecipientInfos().get(new JceKeyTransRecipientId(certificate.getCertificate()));
        if (recipient == null)
            throw new UnknownRecipientException("Not encrypted for " + certificate);
        try {
            return new CMSDataContentInfo(recipient.getContent(new JceKeyTransEnvelopedRecipient(key.getKey())));
        } catch (CMSException e) {
            throw new CipherException("Cannot decrypt: " + e.getMessage());
        }
    }

    public AlgorithmIdentifier getContentEncryptionAlgID() {
        return contentEncryptionAlgID;
    }

    /** The recipients, by the issuer and serial number of their certificates (IssuerAndSerialNo). */
    public Enumeration recipients() {
        Vector ids = new Vector();
        try {
            for (RecipientInformation r : enveloped().getRecipientInfos().getRecipients()) {
                KeyTransRecipientId id = (KeyTransRecipientId) r.getRID();
                ids.addElement(new IssuerAndSerialNo(new X500Principal(id.getIssuer().getEncoded()), id.getSerialNumber()));
            }
        } catch (CipherException | IOException e) {
            throw new IllegalStateException(e.getMessage());
        }
        return ids.elements();
    }

    public byte[] getEncryptedContent() {
        try {
            return EnvelopedData.getInstance(enveloped().toASN1Structure().getContent())
                .getEncryptedContentInfo().getEncryptedContent().getOctets();
        } catch (CipherException e) {
            throw new IllegalStateException(e.getMessage());
        }
    }

    public ASN1ObjectID getContentType() {
        return CMS.id_envelopedData;
    }

    protected byte[] getEncoded() throws IOException {
        try {
            return enveloped().toASN1Structure().getEncoded(ASN1Encoding.DER);
        } catch (CipherException e) {
            throw new IOException(e.getMessage());
        }
    }
}

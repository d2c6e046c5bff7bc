// Stands in for the CMS SignedData content of the third-party crypto toolkit (com.ixvetro.cert.cms): built, encoded and verified with BouncyCastle's CMS.
package com.ixvetro.cert.cms;

import java.io.IOException;
import java.io.InputStream;
import java.security.cert.CRLException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Vector;

import org.bouncycastle.asn1.ASN1Encoding;
import org.bouncycastle.cert.X509CRLHolder;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cert.jcajce.JcaX509CRLConverter;
import org.bouncycastle.cert.jcajce.JcaX509CRLHolder;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509CertificateHolder;
import org.bouncycastle.cms.CMSAbsentContent;
import org.bouncycastle.cms.CMSException;
import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.cms.CMSSignedDataGenerator;
import org.bouncycastle.cms.CMSTypedData;
import org.bouncycastle.cms.SignerInformation;
import org.bouncycastle.cms.SignerInformationStore;
import org.bouncycastle.cms.jcajce.JcaSimpleSignerInfoVerifierBuilder;
import org.bouncycastle.operator.OperatorCreationException;

import com.ixvetro.cert.AttributeSet;
import com.ixvetro.cert.CRL;
import com.ixvetro.cert.CertificateTrustPolicy;
import com.ixvetro.cert.CertificateVerifier;
import com.ixvetro.cert.IssuerAndSerialNo;
import com.ixvetro.cert.X509;
import com.ixvetro.crypto.AlgorithmIdentifier;
import com.ixvetro.crypto.AlgorithmIdentifierException;
import com.ixvetro.crypto.AuthenticationException;
import com.ixvetro.crypto.InvalidKeyException;
import com.ixvetro.crypto.PrivateKey;
import com.ixvetro.crypto.SignatureException;
import com.ixvetro.utils.InvalidInputException;

public class CMSSignedDataContentInfo extends CMSContentInfo {

    private final CMSContentInfo enclosed;
    private final Vector certificates = new Vector();
    private final Vector crls = new Vector();
    private final Vector signerInfos = new Vector();

    /** An empty SignedData around the given content (degenerate data for detached signatures). */
    public CMSSignedDataContentInfo(CMSContentInfo enclosed) {
        this.enclosed = enclosed;
    }

    /** Reads a ContentInfo holding SignedData. */
    public CMSSignedDataContentInfo(InputStream in) throws IOException {
        try {
            CMSSignedData signed = new CMSSignedData(in);
            byte[] content = signed.getSignedContent() == null ? null : (byte[]) signed.getSignedContent().getContent();
            if (content == null)
                enclosed = new CMSDataContentInfo();
            else if (signed.getSignedContentTypeOID().equals(CMS.id_ct_receipt.toString()))
                enclosed = new ESSReceipt(content);
            else
                enclosed = new CMSDataContentInfo(content);
            JcaX509CertificateConverter certConverter = new JcaX509CertificateConverter();
            for (Object holder : signed.getCertificates().getMatches(null))
                certificates.addElement(new X509(certConverter.getCertificate((X509CertificateHolder) holder)));
            JcaX509CRLConverter crlConverter = new JcaX509CRLConverter();
            for (Object holder : signed.getCRLs().getMatches(null))
                crls.addElement(new CRL(crlConverter.getCRL((X509CRLHolder) holder)));
            for (SignerInformation info : signed.getSignerInfos().getSigners())
                signerInfos.addElement(new CMSSignerInfo(info));
        } catch (CMSException | CertificateException | CRLException | RuntimeException e) {
            throw new InvalidInputException("Invalid SignedData: " + e);
        }
    }

    static byte[] contentBytes(CMSContentInfo content) {
        if (content instanceof CMSDataContentInfo)
            return ((CMSDataContentInfo) content).getData();
        if (content instanceof ESSReceipt)
            return ((ESSReceipt) content).getReceipt();
        return null;
    }

    public CMSContentInfo getEnclosed() {
        return enclosed;
    }

    public com.ixvetro.ASN1.ASN1ObjectID getEnclosedContentType() {
        return enclosed.getContentType();
    }

    public com.ixvetro.ASN1.ASN1ObjectID getContentType() {
        return CMS.id_signedData;
    }

    public void addCertificate(X509 cert) {
        certificates.addElement(cert);
    }

    public void addCRL(CRL crl) {
        crls.addElement(crl);
    }

    public Vector getCertificates() {
        return certificates;
    }

    public Vector getCRLs() {
        return crls;
    }

    /** The signer infos (CMSSignerInfo). */
    public Enumeration signers() {
        return signerInfos.elements();
    }

    /** Signs the enclosed content and adds the signer. */
    public void addSignature(AttributeSet signedAttributes, PrivateKey key, X509 signer,
                             AlgorithmIdentifier digestAlgID, AlgorithmIdentifier digestEncryptionAlgID,
                             AttributeSet unsignedAttributes)
        throws InvalidKeyException, SignatureException, AlgorithmIdentifierException {
        addSignerInfo(signer, new CMSSignerInfo(enclosed, signedAttributes, key, signer, digestAlgID,
                                                digestEncryptionAlgID, unsignedAttributes));
    }

    /** Adds a signer info made elsewhere (over detached content); the signer's certificate is not added. */
    public void addSignerInfo(X509 signer, CMSSignerInfo signerInfo) {
        signerInfos.addElement(signerInfo);
    }

    /** The signer info of the given certificate. */
    public CMSSignerInfo getSignerInfo(X509 signer) throws UnknownSignerException {
        IssuerAndSerialNo id = signer.getIssuerAndSerialNo();
        for (int i = 0; i < signerInfos.size(); i++) {
            CMSSignerInfo info = (CMSSignerInfo) signerInfos.elementAt(i);
            if (info.getIssuerAndSerialNo().equals(id))
                return info;
        }
        throw new UnknownSignerException("No signature by " + signer);
    }

    /** Verifies the signature of the signer over the enclosed content. */
    public void verifySignature(X509 signer)
        throws AuthenticationException, UnknownSignerException, AlgorithmIdentifierException {
        verifySignature(signer, (CMSContentInfo) null);
    }

    /** Verifies the signature of the signer over the given (detached) content. */
    public void verifySignature(X509 signer, CMSContentInfo content)
        throws AuthenticationException, UnknownSignerException, AlgorithmIdentifierException {
        CMSSignerInfo info = getSignerInfo(signer);
        check(info, signer, content);
    }

    /** Verifies every signature, each with the certificate the trust policy finds valid for it. */
    public void verify(CertificateTrustPolicy policy) throws AuthenticationException {
        verify(policy, null);
    }

    public void verify(CertificateTrustPolicy policy, CMSContentInfo content) throws AuthenticationException {
        if (signerInfos.isEmpty())
            throw new AuthenticationException("No signatures");
        CertificateVerifier verifier = policy.makeCertificateVerifier(certificates, crls);
        for (int i = 0; i < signerInfos.size(); i++) {
            CMSSignerInfo info = (CMSSignerInfo) signerInfos.elementAt(i);
            X509 cert = verifier.getValidCertificate(info.getIssuerAndSerialNo());
            if (cert == null)
                throw new UnknownSignerException("No valid certificate for signer " + info.getIssuerAndSerialNo());
            try {
                check(info, cert, content);
            } catch (AlgorithmIdentifierException e) {
                throw new AuthenticationException(e.getMessage());
            }
        }
    }

    private void check(CMSSignerInfo info, X509 signer, CMSContentInfo content)
        throws AuthenticationException, AlgorithmIdentifierException {
        byte[] data = contentBytes(content == null ? enclosed : content);
        if (data == null)
            throw new AuthenticationException("No content to verify the signature against");
        try {
            // bind the signer info to the content so that its message digest is checked against it
            CMSSignedData signed = new CMSSignedData(new CMSProcessableByteArray(data), getEncoded(List.of(info)));
            SignerInformation bound = signed.getSignerInfos().getSigners().iterator().next();
            if (!bound.verify(new JcaSimpleSignerInfoVerifierBuilder().build(signer.getCertificate())))
                throw new AuthenticationException("Signature does not verify");
        } catch (OperatorCreationException e) {
            throw new AlgorithmIdentifierException(e.getMessage());
        } catch (CMSException | IOException | RuntimeException e) {
            throw new AuthenticationException("Signature does not verify: " + e.getMessage());
        }
    }

    protected byte[] getEncoded() throws IOException {
        return getEncoded(signerInfos);
    }

    private byte[] getEncoded(List infos) throws IOException {
        try {
            CMSSignedDataGenerator generator = new CMSSignedDataGenerator();
            List<SignerInformation> signers = new ArrayList<SignerInformation>();
            for (Object info : infos)
                signers.add(((CMSSignerInfo) info).getSignerInformation());
            generator.addSigners(new SignerInformationStore(signers));
            for (int i = 0; i < certificates.size(); i++)
                generator.addCertificate(new JcaX509CertificateHolder(((X509) certificates.elementAt(i)).getCertificate()));
            for (int i = 0; i < crls.size(); i++)
                generator.addCRL(new JcaX509CRLHolder(((CRL) crls.elementAt(i)).getCRL()));
            byte[] data = contentBytes(enclosed);
            CMSTypedData content = data == null
                ? new CMSAbsentContent(enclosed.getContentType().getIdentifier())
                : new CMSProcessableByteArray(enclosed.getContentType().getIdentifier(), data);
            return generator.generate(content, data != null).toASN1Structure().getEncoded(ASN1Encoding.DER);
        } catch (CMSException | CertificateException | CRLException e) {
            throw new IOException("Cannot encode SignedData: " + e.getMessage());
        }
    }
}

// Stands in for the PKCS#10 certificate request of the third-party crypto toolkit (com.ixvetro.cert), parsed by BouncyCastle.
package com.ixvetro.cert;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.bouncycastle.pkcs.PKCS10CertificationRequest;

import com.ixvetro.utils.InvalidInputException;

public class CertificateRequest {

    private final PKCS10CertificationRequest request;

    /** Reads a DER encoded request. */
    public CertificateRequest(InputStream in) throws IOException {
        try {
            request = new PKCS10CertificationRequest(in.readAllBytes());
        } catch (RuntimeException e) {
            throw new InvalidInputException(e);
        }
    }

    public PKCS10CertificationRequest getRequest() {
        return request;
    }

    public void output(OutputStream out) throws IOException {
        out.write(request.getEncoded());
    }
}

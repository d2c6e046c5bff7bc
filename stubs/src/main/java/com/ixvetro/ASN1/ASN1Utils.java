// Stands in for the ASN.1 helpers of the third-party crypto toolkit (com.ixvetro.ASN1); encodings are handled by BouncyCastle.
package com.ixvetro.ASN1;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Encoding;
import org.bouncycastle.asn1.ASN1Primitive;

public final class ASN1Utils {

    /** PKCS arc 1.2.840.113549.1 */
    public static final ASN1ObjectID pkcsID = new ASN1ObjectID("1.2.840.113549.1");

    private ASN1Utils() {
    }

    /** Reads the next DER value of the stream, whatever its type. */
    public static ASN1Object inputASN1Object(InputStream in) throws IOException {
        return new Encoded(readDER(in));
    }

    /** Reads one DER value (tag, length and contents) from the stream and returns its bytes. */
    public static byte[] readDER(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int tag = readByte(in);
        out.write(tag);
        if ((tag & 0x1f) == 0x1f) {
            int b;
            do {
                b = readByte(in);
                out.write(b);
            } while ((b & 0x80) != 0);
        }
        int first = readByte(in);
        out.write(first);
        long length;
        if (first < 0x80) {
            length = first;
        } else if (first == 0x80) {
            throw new IOException("Indefinite length encoding is not DER");
        } else {
            int count = first & 0x7f;
            if (count > 4)
                throw new IOException("ASN.1 length too long");
            length = 0;
            for (int i = 0; i < count; i++) {
                int b = readByte(in);
                out.write(b);
                length = (length << 8) | b;
            }
        }
        byte[] buffer = new byte[4096];
        while (length > 0) {
            int n = in.read(buffer, 0, (int) Math.min(buffer.length, length));
            if (n < 0)
                throw new EOFException("ASN.1 value is truncated");
            out.write(buffer, 0, n);
            length -= n;
        }
        return out.toByteArray();
    }

    private static int readByte(InputStream in) throws IOException {
        int b = in.read();
        if (b < 0)
            throw new EOFException("Unexpected end of ASN.1 data");
        return b;
    }

    /** The DER encoding of a value. */
    public static byte[] toDER(ASN1Object value) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            value.output(out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** A value as a BouncyCastle primitive. */
    public static ASN1Primitive toPrimitive(ASN1Object value) {
        try {
            return ASN1Primitive.fromByteArray(toDER(value));
        } catch (IOException e) {
            throw new IllegalArgumentException("Not a DER value: " + e.getMessage());
        }
    }

    /** A BouncyCastle value as a toolkit value. */
    public static ASN1Object fromEncodable(ASN1Encodable value) {
        try {
            return new Encoded(value.toASN1Primitive().getEncoded(ASN1Encoding.DER));
        } catch (IOException e) {
            throw new IllegalArgumentException(e.getMessage());
        }
    }

    private static final class Encoded implements ASN1Object {
        private final byte[] der;

        Encoded(byte[] der) {
            this.der = der;
        }

        public void output(OutputStream out) throws IOException {
            out.write(der);
        }

        public int length() {
            return der.length;
        }
    }
}

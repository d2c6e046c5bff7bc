// Stand-in for the directory helper library's Base64 codec (oracle.ldap.util), handing on to java.util.Base64.
package oracle.ldap.util;

import java.nio.charset.StandardCharsets;

public class Base64
{
    public Base64()
    {
    }

    public byte[] encode(String data)
    {
        return java.util.Base64.getEncoder().encode(data.getBytes(StandardCharsets.UTF_8));
    }

    public byte[] decode(String data)
    {
        return java.util.Base64.getDecoder().decode(data);
    }
}

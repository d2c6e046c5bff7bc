package oracle.jdevimpl.runner.profile;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

/**
 * One message from the profiling agent: its id and its payload, read in order by getInt and
 * getString (ints are four bytes, big-endian; strings are modified UTF-8 with a two-byte length).
 */
final class ProfilerMessage
{
  private final int messageId;
  private final DataInputStream payload;

  ProfilerMessage(int messageId, byte[] data)
  {
    this.messageId = messageId;
    payload = new DataInputStream(new ByteArrayInputStream(data));
  }

  int getMessageId()
  {
    return messageId;
  }

  int getInt() throws IOException
  {
    return payload.readInt();
  }

  String getString() throws IOException
  {
    return payload.readUTF();
  }
}

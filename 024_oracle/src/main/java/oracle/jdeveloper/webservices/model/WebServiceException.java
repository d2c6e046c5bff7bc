package oracle.jdeveloper.webservices.model;

import java.util.HashSet;
import java.util.Set;

public class WebServiceException extends Exception {
    private String[] m_allMessages;

    public WebServiceException(String message) {
        super(message);
        m_allMessages = new String[] {message};
    }

    public WebServiceException(String message, Throwable cause) {
        super(message, cause);
        m_allMessages = new String[] {message};
    }

    /**
     * The first array entry becomes getMessage(), so an empty array throws. Duplicates are dropped
     * via a HashSet, and the array order is not kept in getAllMessages.
     */
    public WebServiceException(String[] multiMessages) {
        super(multiMessages[0]);
        Set allMsgs = new HashSet();

        for (int i = 0; i < multiMessages.length; i++) {
            allMsgs.add(multiMessages[i]);
        }

        m_allMessages = (String[])allMsgs.toArray(new String[allMsgs.size()]);
    }

    /**
     * Return all messages associated with this exception.  Callers will
     * mostly be interested in the first message.
     *
     * @return An array of messages indicating why this exception was thrown.
     */
    public String[] getAllMessages() {
        return m_allMessages;
    }
}

package zendesk.commonui;

/**
 * Receives the action chosen in a message's options menu, with the id of that message.
 */
interface MessageActionListener {
    /**
     * Each action gets only the message id; the listener finds the message from it.
     */
    void retryMessage(String messageId);

    void deleteMessage(String messageId);

    void copyMessage(String messageId);
}

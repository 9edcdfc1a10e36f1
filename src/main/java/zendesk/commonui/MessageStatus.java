/*
 * Enumerates three states a message can be in: pending, delivered or failed.
 */
package zendesk.commonui;

public enum MessageStatus {
    PENDING,
    DELIVERED,
    FAILED
}

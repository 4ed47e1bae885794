/*
 * Holds one contact's id, name and number.
 */
package app.sms.model;

public class ContactSummary {
    public int contactId;
    public String contactName;
    public String contactNumber;
}

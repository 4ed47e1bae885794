/*
 * Plain row holder that SmsDao fills from either message table.
 */
package app.sms.database;

public class Message {
    public int messageId;
    public String text;
    public String phoneNumber;
    public String contactName;
    public String time;
    public String isRead;
    public byte[] photo;
}

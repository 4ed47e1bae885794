/*
 * SmsRepository fills date only from sendsms rows, and isRead and photo only from Newsms rows.
 */
package app.sms.model;

public class ChatMessage {
    public int messageId;
    public String text;
    public String phoneNumber;
    public String contactName;
    public String time;
    public String date;
    public String isRead;
    public String direction;
    public byte[] photo;
}

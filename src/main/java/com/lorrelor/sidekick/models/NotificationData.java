package com.lorrelor.sidekick.models;

/**
 * A local notification scheduled through NotificationReceiver; stored and handed to the alarm as
 * Gson JSON. The date is the time to show it in epoch milliseconds; the icons are drawable names.
 */
public class NotificationData
{
    /** A timed food mission has ended; the value is the food category code. */
    public static final int TYPE_FOOD = 101;

    private int type;
    private String title;
    private String content;
    private String titleIcon;
    private String largeIcon;
    private int notificationId;
    private long date;

    public NotificationData(int type, String title, String content, String titleIcon, String largeIcon,
                            int notificationId, long date)
    {
        this.type = type;
        this.title = title;
        this.content = content;
        this.titleIcon = titleIcon;
        this.largeIcon = largeIcon;
        this.notificationId = notificationId;
        this.date = date;
    }

    public int getType()
    {
        return type;
    }

    public String getTitle()
    {
        return title;
    }

    public String getContent()
    {
        return content;
    }

    public String getTitleIcon()
    {
        return titleIcon;
    }

    public String getLargeIcon()
    {
        return largeIcon;
    }

    public int getNotificationId()
    {
        return notificationId;
    }

    public long getDate()
    {
        return date;
    }
}

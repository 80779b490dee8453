package com.prirenia.members.models.common;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * 未読数取得API取得結果
 */
@Root(name = "data", strict = false)
public class GetUnreadModel implements Serializable {
    // 未読ニュースの数
    @Element(name = "news_unread_count")
    private int newsUnreadCount;

    // 未読インフォメーションの数
    @Element(name = "notice_unread_count")
    private int noticeUnreadCount;

    /**
     * The default constructor of GetUnreadModel used by simple framework
     */
    public GetUnreadModel() {
        // Default Constructor for GetUnreadModel used by Simple Framework
    }

    /**
     * Constructor to instantiate the model from the XML factory
     *
     * @param newsUnreadCount   Number of news after app was opened the last time
     * @param noticeUnreadCount Number of notice after app was opened the last time
     */
    public GetUnreadModel(int newsUnreadCount, int noticeUnreadCount) {
        // Sets both counts directly. When parsing XML, both elements are required, so a missing
        // count makes parsing fail rather than yielding 0.
        this.newsUnreadCount = newsUnreadCount;
        this.noticeUnreadCount = noticeUnreadCount;
    }

    /**
     * This function returns the number of unread news after the app was opened the last time
     *
     * @return number of unread news after the app was opened the last time
     */
    public int getNewsUnreadCount() {
        return newsUnreadCount;
    }

    /**
     * This function returns the number of unread notice after the app was opened the last time
     *
     * @return number of unread notice after the app was opened the last time
     */
    public int getNoticeUnreadCount() {
        return noticeUnreadCount;
    }
}

/*
 * Pairs two UnreadCount values built from plain ints, so each badge can ask existsUnread and get
 * its text separately.
 */
package com.prirenia.members.models.common;

/**
 * The unread news and info (notice) counts.
 */
public class UnreadModel {

    private final UnreadCount unreadNewsCount;
    private final UnreadCount unreadInfoCount;

    public UnreadModel(int newsCount, int infoCount) {
        // A negative count is kept as given, and existsUnread reports false for it.
        this.unreadNewsCount = new UnreadCount(newsCount);
        this.unreadInfoCount = new UnreadCount(infoCount);
    }

    /**
     * Nothing unread.
     */
    public static UnreadModel getDefault() {
        // Builds a new instance on each call rather than sharing one.
        return new UnreadModel(0, 0);
    }

    public UnreadCount getUnreadNewsCount() {
        return unreadNewsCount;
    }

    public UnreadCount getUnreadInfoCount() {
        return unreadInfoCount;
    }
}

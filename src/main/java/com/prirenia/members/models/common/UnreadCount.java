package com.prirenia.members.models.common;

/**
 * One unread count, as the menu and header badges show it.
 */
public class UnreadCount {

    private final int count;

    public UnreadCount(int count) {
        this.count = count;
    }

    public boolean existsUnread() {
        return count > 0;
    }

    public String getCount() {
        return String.valueOf(count);
    }
}

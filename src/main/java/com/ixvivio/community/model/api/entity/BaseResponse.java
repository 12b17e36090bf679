package com.ixvivio.community.model.api.entity;

/**
 * Reply envelope of the community API: the payload comes as the "data" member.
 */
public class BaseResponse<T> {

    private T data;

    /** Unread issue notifications, which the feedback service's unread query fills. */
    private IssueNotifications issueNotifications;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public IssueNotifications getIssueNotifications() {
        return issueNotifications;
    }

    public static class IssueNotifications {
        private int count;

        public int count() {
            return count;
        }
    }
}

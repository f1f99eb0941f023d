/*
 * Carries one feedback submission as a mutable bean that callers fill through its setters. Of its
 * six fields, only appSource has a getter.
 */
package com.apoow.cndjje.fhjeje;

/**
 * The feedback form as the feedback server receives it (sent as JSON).
 */
public class FeedbackRequest {
    private String appSource;
    private String appVersion;
    private String deviceId;
    private String content;
    private String contactInformation;
    /**
     * An unset feedbackType stays at the int default 0, since no null can mark it absent.
     */
    private int feedbackType;

    public String getAppSource() { return appSource; }
    public void setAppSource(String appSource) { this.appSource = appSource; }
    public void setAppVersion(String appVersion) { this.appVersion = appVersion; }
    public void setDeviceId(String deviceId) { this.deviceId = deviceId; }
    public void setContent(String content) { this.content = content; }
    public void setContactInformation(String contactInformation) { this.contactInformation = contactInformation; }
    public void setFeedbackType(int feedbackType) { this.feedbackType = feedbackType; }
}

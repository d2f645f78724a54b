/*
 * Plain immutable holder for six text fields of a notification, set once in the constructor and
 * never changed. It has no Gson annotations and is not Serializable, so it is built only by
 * calling the constructor.
 */
package com.zalratra.teleconsultpatientdev.models.notifications.notify;

/**
 * An e-mail style notification shown by NotifyDetailDialog, read from a push bundle or from a
 * notification's data. detailContent is HTML.
 */
public class EdmNotification {

    private String type;

    private String title;

    private String subtitle;

    private String detailContent;

    private String image;

    private String link;

    /**
     * Arguments are stored as given, with no null checks, and detailContent is kept as raw HTML,
     * not escaped.
     */
    public EdmNotification(String type, String title, String subtitle, String detailContent, String image, String link) {
        this.type = type;
        this.title = title;
        this.subtitle = subtitle;
        this.detailContent = detailContent;
        this.image = image;
        this.link = link;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getDetailContent() {
        return detailContent;
    }

    public String getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }
}

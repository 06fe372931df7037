/*
 * A plain bean for an ad: a link and its text. Session stores it and reads it back.
 */
package es.tortalia.arabeta7adoth.model;

public class AdsEnigma {
    private String link;
    private String text;

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}

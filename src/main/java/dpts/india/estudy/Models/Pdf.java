/*
 * Holds a PDF's title and URL as two strings, set together by the constructor and changeable
 * through setters, with no validation of either.
 */
package dpts.india.estudy.Models;

public class Pdf {
    private String pdf_title;
    private String pdf_url;

    public String getPdf_title() {
        return pdf_title;
    }

    public void setPdf_title(String pdf_title) {
        this.pdf_title = pdf_title;
    }

    public String getPdf_url() {
        return pdf_url;
    }

    public void setPdf_url(String pdf_url) {
        this.pdf_url = pdf_url;
    }

    public Pdf(String pdf_title, String pdf_url) {
        this.pdf_title = pdf_title;
        this.pdf_url = pdf_url;
    }
}

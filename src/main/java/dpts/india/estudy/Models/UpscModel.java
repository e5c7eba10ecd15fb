package dpts.india.estudy.Models;

/**
 * One subject of a course: the course id, the subject name and the subject's record number.
 */
public class UpscModel {
    private String categ_id;
    private String categ_name;
    private String trno;

    public String getCateg_id() {
        return categ_id;
    }

    public String getCateg_name() {
        return categ_name;
    }

    public String getTrno() {
        return trno;
    }

    public UpscModel(String categ_id, String categ_name, String trno) {
        this.categ_id = categ_id;
        this.categ_name = categ_name;
        this.trno = trno;
    }
}

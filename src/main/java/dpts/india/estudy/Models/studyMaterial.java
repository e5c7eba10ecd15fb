package dpts.india.estudy.Models;

/**
 * One subject of a study-material category: its id and its name.
 */
public class studyMaterial {
    private String categ_id;
    private String categ_name;

    public String getCateg_id() {
        return categ_id;
    }

    public String getCateg_name() {
        return categ_name;
    }

    public studyMaterial(String categ_id, String categ_name) {
        this.categ_id = categ_id;
        this.categ_name = categ_name;
    }
}

/*
 * Holds a main category's id and name as strings; since the id is text rather than a number,
 * comparisons must use string equality, and neither field is checked for null.
 */
package dpts.india.estudy.Models;

public class StudyCategory {
    private String maincateg_id;
    private String maincateg_name;

    public String getMaincateg_id() {
        return maincateg_id;
    }

    public void setMaincateg_id(String maincateg_id) {
        this.maincateg_id = maincateg_id;
    }

    public String getMaincateg_name(){
        return maincateg_name;
    }

    public void setMaincateg_name(String maincateg_name){
        this.maincateg_name=maincateg_name;
    }

    public StudyCategory(String maincateg_id, String maincateg_name) {
        this.maincateg_id=maincateg_id;
        this.maincateg_name=maincateg_name;
    }
}

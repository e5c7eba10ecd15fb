/*
 * Pairs a trno value with a course name, both strings set by the constructor and replaceable
 * through setters, with no check for null or empty values.
 */
package dpts.india.estudy.Models;

public class Country {
    private String trno;
    private String course_name;

    public String getTrno() {
        return trno;
    }

    public void setTrno(String trno) {
        this.trno = trno;
    }

    public String getCourse_name(){
        return course_name;
    }

    public void setCourse_name(String course_name){
        this.course_name=course_name;
    }

    public Country(String trno, String course_name) {
        this.trno=trno;
        this.course_name=course_name;
    }
}

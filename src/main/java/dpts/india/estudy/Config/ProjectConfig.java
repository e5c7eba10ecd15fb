/*
 * Holds the app's shared network constants: one base address and a set of endpoint strings, each
 * built at class initialisation by appending a script name to that base.
 */
package dpts.india.estudy.Config;

public class ProjectConfig {

    /**
     * Public, static and not final, so any code can reassign it at run time and every reader sees
     * the latest value.
     */
    public static String GCMIID = "";

    /**
     * Every endpoint below concatenates this value, so changing it moves all of them together.
     */
    public static final String MAINURL = "https://estudy-portal.example/appaccess/ws/";

    public static final String login = MAINURL + "userLogin.php";
    public static final String register = MAINURL + "userRegister.php";
    public static final String userVisitorRegister = MAINURL + "userVisitorRegister.php";
    public static final String userLoginUpdateFcmid = MAINURL + "userLoginUpdateFcmid.php";
    public static final String getCourseCategory = MAINURL + "getCourseCategory.php";
    public static final String getSubject = MAINURL + "getSubject.php";
    public static final String getDashboardVideo = MAINURL + "getDashboardVideo.php";
    public static final String getStudyMaterialPdf = MAINURL + "getStudyMaterialPdf.php";
    public static final String getStudyMaterialVideo = MAINURL + "getStudyMaterialVideo.php";
    public static final String getAdvertisement = MAINURL + "getAdvertisement.php";
}

/*
 * Carries one dashboard video record as six strings (trno, video_title, video_info, video_url,
 * video_time, video_quepdf), all supplied by the constructor and individually replaceable by
 * setters. None of them is parsed or validated, so video_time and video_quepdf stay as whatever
 * text the caller passes.
 */
package dpts.india.estudy.Models;

public class DashVideos {
    private String trno;
    private String video_title;
    private String video_info;
    private String video_url;
    private String video_time;
    private String video_quepdf;

    public String getVideo_quepdf() {
        return video_quepdf;
    }

    public void setVideo_quepdf(String video_quepdf) {
        this.video_quepdf = video_quepdf;
    }

    public String getVideo_time() {
        return video_time;
    }

    public void setVideo_time(String video_time) {
        this.video_time = video_time;
    }

    public String getTrno() {
        return trno;
    }

    public void setTrno(String trno) {
        this.trno = trno;
    }

    public String getVideo_title() {
        return video_title;
    }

    public void setVideo_title(String video_title) {
        this.video_title = video_title;
    }

    public String getVideo_info() {
        return video_info;
    }

    public void setVideo_info(String video_info) {
        this.video_info = video_info;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    /**
     * All six parameters are strings, so swapping two, such as url and info, compiles without
     * error and silently stores them in the wrong fields; note that info comes before url here.
     */
    public DashVideos(String trno, String video_title, String video_info, String video_url, String video_time, String video_quepdf) {
        this.trno = trno;
        this.video_title = video_title;
        this.video_info = video_info;
        this.video_url = video_url;
        this.video_time = video_time;
        this.video_quepdf = video_quepdf;
    }
}

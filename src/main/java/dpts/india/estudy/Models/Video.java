/*
 * Carries one study video record as five strings, the fields of DashVideos without trno, set by
 * the constructor and replaceable by setters. No field is parsed or validated.
 */
package dpts.india.estudy.Models;

public class Video {
    private String video_title;
    private String video_url;
    private String video_info;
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

    public String getVideo_info() {
        return video_info;
    }

    public void setVideo_info(String video_info) {
        this.video_info = video_info;
    }

    public String getVideo_title() {
        return video_title;
    }

    public void setVideo_title(String video_title) {
        this.video_title = video_title;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    /**
     * Takes url second and info third, the reverse of DashVideos, so callers moving between the
     * two classes must reorder these arguments.
     */
    public Video(String video_title, String video_url, String video_info, String video_time, String video_quepdf) {
        this.video_title = video_title;
        this.video_url = video_url;
        this.video_info = video_info;
        this.video_time = video_time;
        this.video_quepdf = video_quepdf;
    }
}

package dpts.india.estudy;

import dpts.india.estudy.Activities.VideoPlayerActivity;

/**
 * Plays a dashboard video; dashboard rows give no question PDF, so the player hides its button.
 */
public class DashVideoPlayerActivity extends VideoPlayerActivity {
}

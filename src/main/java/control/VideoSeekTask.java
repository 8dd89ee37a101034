package control;

// A pending relative seek (ms) on the video screen.
public class VideoSeekTask {

    public long offset;
    public Object activity;
}

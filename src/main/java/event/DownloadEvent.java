package event;

import download.Download;

// Posted on the bus when a download is done (error null) or failed.
public class DownloadEvent {
    private final Download task;
    private final Exception error;

    public DownloadEvent(Download task) {
        this(task, null);
    }

    public DownloadEvent(Download task, Exception error) {
        this.task = task;
        this.error = error;
    }

    public Download getTask() {
        return task;
    }

    public Exception getError() {
        return error;
    }
}

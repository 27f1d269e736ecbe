package events;

/**
 * The downloader's store of unfinished downloads. This app keeps none, so it has nothing to do.
 */
public class EventSink {
}

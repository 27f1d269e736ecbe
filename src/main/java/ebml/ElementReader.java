package ebml;

/**
 * Stands for ExoPlayer's package-private mkv.EbmlReader interface, which {@link EbmlReader} copies;
 * the copy keeps none of its methods.
 */
public interface ElementReader {
}
